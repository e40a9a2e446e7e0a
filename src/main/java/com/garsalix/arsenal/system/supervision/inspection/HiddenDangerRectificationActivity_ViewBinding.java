/*
 * Binds the hidden-danger rectification screen: findings text and an input box with six
 * photo/check pairs, a row of action texts, a rectification section with its own list, input, six
 * photo/check pairs and a signature pad, plus save and confirm buttons. The constructor resolves
 * every view from source by id and casts it to the field's type, failing on the first one that is
 * missing or mistyped. Nine clickable views also get a debounced listener that calls the
 * activity's single onClick, which must tell them apart by view id. Each clickable view is kept in
 * a field here so unbind can remove its listener after the activity's references are nulled.
 */
package com.garsalix.arsenal.system.supervision.inspection;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.view.ChildListView;
import com.garsalix.arsenal.system.view.LinePathView;

public class HiddenDangerRectificationActivity_ViewBinding implements Unbinder {
  private HiddenDangerRectificationActivity target;

  /**
   * Each of these nine fields holds one clickable view: back, three action texts, the save and
   * rectification texts, the sign image, and the two final buttons. Without them unbind would have
   * no way to reach the views and detach their listeners.
   */
  private View view2131296672;

  private View view2131297681;

  private View view2131297672;

  private View view2131297674;

  private View view2131297575;

  private View view2131297349;

  private View view2131296742;

  private View view2131297576;

  private View view2131297706;

  /**
   * Lookups run in layout order and stop at the first failure, so a layout without one of these
   * ids cannot be bound at all. target is final because the anonymous listeners capture it.
   */
  public HiddenDangerRectificationActivity_ViewBinding(final HiddenDangerRectificationActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found as plain View first, so the same reference can be cast into the
    // field and then have a listener attached.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain fields are found and cast in one step, because no listener is attached to them.
    target.tv_hidden = Utils.findRequiredViewAsType(source, R.id.tv_hidden, "field 'tv_hidden'", TextView.class);
    target.tv_hidden1 = Utils.findRequiredViewAsType(source, R.id.tv_hidden1, "field 'tv_hidden1'", TextView.class);
    target.ed_hidden = Utils.findRequiredViewAsType(source, R.id.ed_hidden, "field 'ed_hidden'", EditText.class);
    // The six img_takephoto to tv_check pairs are looked up in turn; the first check text has no
    // number, and the rest run from 2 to 6.
    target.img_takephoto = Utils.findRequiredViewAsType(source, R.id.img_takephoto, "field 'img_takephoto'", ImageView.class);
    target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
    target.img_takephoto1 = Utils.findRequiredViewAsType(source, R.id.img_takephoto1, "field 'img_takephoto1'", ImageView.class);
    target.tv_check2 = Utils.findRequiredViewAsType(source, R.id.tv_check2, "field 'tv_check2'", TextView.class);
    target.img_takephoto2 = Utils.findRequiredViewAsType(source, R.id.img_takephoto2, "field 'img_takephoto2'", ImageView.class);
    target.tv_check3 = Utils.findRequiredViewAsType(source, R.id.tv_check3, "field 'tv_check3'", TextView.class);
    target.img_takephoto3 = Utils.findRequiredViewAsType(source, R.id.img_takephoto3, "field 'img_takephoto3'", ImageView.class);
    target.tv_check4 = Utils.findRequiredViewAsType(source, R.id.tv_check4, "field 'tv_check4'", TextView.class);
    target.img_takephoto4 = Utils.findRequiredViewAsType(source, R.id.img_takephoto4, "field 'img_takephoto4'", ImageView.class);
    target.tv_check5 = Utils.findRequiredViewAsType(source, R.id.tv_check5, "field 'tv_check5'", TextView.class);
    target.img_takephoto5 = Utils.findRequiredViewAsType(source, R.id.img_takephoto5, "field 'img_takephoto5'", ImageView.class);
    target.tv_check6 = Utils.findRequiredViewAsType(source, R.id.tv_check6, "field 'tv_check6'", TextView.class);
    target.le_takephoto = Utils.findRequiredViewAsType(source, R.id.le_takephoto, "field 'le_takephoto'", LinearLayout.class);
    target.tv_vision7 = Utils.findRequiredViewAsType(source, R.id.tv_vision7, "field 'tv_vision7'", TextView.class);
    // tv_vision8, tv_vision10 and tv_vision12 are clickable, while tv_vision7, 9 and 11 between
    // them are bound only as text fields.
    view = Utils.findRequiredView(source, R.id.tv_vision8, "field 'tv_vision8' and method 'onClick'");
    target.tv_vision8 = Utils.castView(view, R.id.tv_vision8, "field 'tv_vision8'", TextView.class);
    view2131297681 = view;
    // Every listener calls the same target.onClick with the clicked view, so adding a clickable
    // view here also needs a matching case in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_vision9 = Utils.findRequiredViewAsType(source, R.id.tv_vision9, "field 'tv_vision9'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_vision10, "field 'tv_vision10' and method 'onClick'");
    target.tv_vision10 = Utils.castView(view, R.id.tv_vision10, "field 'tv_vision10'", TextView.class);
    view2131297672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.re_parent = Utils.findRequiredViewAsType(source, R.id.re_parent, "field 're_parent'", RelativeLayout.class);
    target.tv_vision11 = Utils.findRequiredViewAsType(source, R.id.tv_vision11, "field 'tv_vision11'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_vision12, "field 'tv_vision12' and method 'onClick'");
    target.tv_vision12 = Utils.castView(view, R.id.tv_vision12, "field 'tv_vision12'", TextView.class);
    view2131297674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_savevision, "field 'tv_savevision' and method 'onClick'");
    target.tv_savevision = Utils.castView(view, R.id.tv_savevision, "field 'tv_savevision'", TextView.class);
    view2131297575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id keeps its capital R, and the field name matches it exactly.
    view = Utils.findRequiredView(source, R.id.tv_Rectificationvision, "field 'tv_Rectificationvision' and method 'onClick'");
    target.tv_Rectificationvision = Utils.castView(view, R.id.tv_Rectificationvision, "field 'tv_Rectificationvision'", TextView.class);
    view2131297349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The rectification section starts here with its container, a ChildListView, three texts and
    // an input box, followed by six more photo/text pairs.
    target.re_zhenggai = Utils.findRequiredViewAsType(source, R.id.re_zhenggai, "field 're_zhenggai'", RelativeLayout.class);
    target.lv_zhenggai = Utils.findRequiredViewAsType(source, R.id.lv_zhenggai, "field 'lv_zhenggai'", ChildListView.class);
    target.tv_zhenggai = Utils.findRequiredViewAsType(source, R.id.tv_zhenggai, "field 'tv_zhenggai'", TextView.class);
    target.tv_zhenggai1 = Utils.findRequiredViewAsType(source, R.id.tv_zhenggai1, "field 'tv_zhenggai1'", TextView.class);
    target.tv_zhenggai2 = Utils.findRequiredViewAsType(source, R.id.tv_zhenggai2, "field 'tv_zhenggai2'", TextView.class);
    target.ed_zhenggai = Utils.findRequiredViewAsType(source, R.id.ed_zhenggai, "field 'ed_zhenggai'", EditText.class);
    // img_takephoto6 to img_takephoto11 pair with tv_zheng, then tv_zheng2 to tv_zheng6.
    target.img_takephoto6 = Utils.findRequiredViewAsType(source, R.id.img_takephoto6, "field 'img_takephoto6'", ImageView.class);
    target.tv_zheng = Utils.findRequiredViewAsType(source, R.id.tv_zheng, "field 'tv_zheng'", TextView.class);
    target.img_takephoto7 = Utils.findRequiredViewAsType(source, R.id.img_takephoto7, "field 'img_takephoto7'", ImageView.class);
    target.tv_zheng2 = Utils.findRequiredViewAsType(source, R.id.tv_zheng2, "field 'tv_zheng2'", TextView.class);
    target.img_takephoto8 = Utils.findRequiredViewAsType(source, R.id.img_takephoto8, "field 'img_takephoto8'", ImageView.class);
    target.tv_zheng3 = Utils.findRequiredViewAsType(source, R.id.tv_zheng3, "field 'tv_zheng3'", TextView.class);
    target.img_takephoto9 = Utils.findRequiredViewAsType(source, R.id.img_takephoto9, "field 'img_takephoto9'", ImageView.class);
    target.tv_zheng4 = Utils.findRequiredViewAsType(source, R.id.tv_zheng4, "field 'tv_zheng4'", TextView.class);
    target.img_takephoto10 = Utils.findRequiredViewAsType(source, R.id.img_takephoto10, "field 'img_takephoto10'", ImageView.class);
    target.tv_zheng5 = Utils.findRequiredViewAsType(source, R.id.tv_zheng5, "field 'tv_zheng5'", TextView.class);
    target.img_takephoto11 = Utils.findRequiredViewAsType(source, R.id.img_takephoto11, "field 'img_takephoto11'", ImageView.class);
    target.tv_zheng6 = Utils.findRequiredViewAsType(source, R.id.tv_zheng6, "field 'tv_zheng6'", TextView.class);
    target.le_takephoto1 = Utils.findRequiredViewAsType(source, R.id.le_takephoto1, "field 'le_takephoto1'", LinearLayout.class);
    // The layout id and the field name differ here: the view with id signaturepad1 goes into the
    // field signatureview1.
    target.signatureview1 = Utils.findRequiredViewAsType(source, R.id.signaturepad1, "field 'signatureview1'", LinePathView.class);
    // Only the first sign image receives clicks; img_sign2 below is bound without a listener.
    view = Utils.findRequiredView(source, R.id.img_sign, "field 'img_sign' and method 'onClick'");
    target.img_sign = Utils.castView(view, R.id.img_sign, "field 'img_sign'", ImageView.class);
    view2131296742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.img_sign2 = Utils.findRequiredViewAsType(source, R.id.img_sign2, "field 'img_sign2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_savezhengai, "field 'tv_savezhengai' and method 'onClick'");
    target.tv_savezhengai = Utils.castView(view, R.id.tv_savezhengai, "field 'tv_savezhengai'", TextView.class);
    view2131297576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last clickable view. Its listener, like the others, forwards to the shared
    // onClick.
    view = Utils.findRequiredView(source, R.id.tv_zhengaisure, "field 'tv_zhengaisure' and method 'onClick'");
    target.tv_zhengaisure = Utils.castView(view, R.id.tv_zhengaisure, "field 'tv_zhengaisure'", TextView.class);
    view2131297706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HiddenDangerRectificationActivity target = this.target;
    // A second unbind finds target already null and throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset to null, so the activity does not keep views
    // alive once it is unbound.
    target.img_back = null;
    target.tv_hidden = null;
    target.tv_hidden1 = null;
    target.ed_hidden = null;
    target.img_takephoto = null;
    target.tv_check = null;
    target.img_takephoto1 = null;
    target.tv_check2 = null;
    target.img_takephoto2 = null;
    target.tv_check3 = null;
    target.img_takephoto3 = null;
    target.tv_check4 = null;
    target.img_takephoto4 = null;
    target.tv_check5 = null;
    target.img_takephoto5 = null;
    target.tv_check6 = null;
    target.le_takephoto = null;
    target.tv_vision7 = null;
    target.tv_vision8 = null;
    target.tv_vision9 = null;
    target.tv_vision10 = null;
    target.re_parent = null;
    target.tv_vision11 = null;
    target.tv_vision12 = null;
    target.tv_savevision = null;
    target.tv_Rectificationvision = null;
    target.re_zhenggai = null;
    target.lv_zhenggai = null;
    target.tv_zhenggai = null;
    target.tv_zhenggai1 = null;
    target.tv_zhenggai2 = null;
    target.ed_zhenggai = null;
    target.img_takephoto6 = null;
    target.tv_zheng = null;
    target.img_takephoto7 = null;
    target.tv_zheng2 = null;
    target.img_takephoto8 = null;
    target.tv_zheng3 = null;
    target.img_takephoto9 = null;
    target.tv_zheng4 = null;
    target.img_takephoto10 = null;
    target.tv_zheng5 = null;
    target.img_takephoto11 = null;
    target.tv_zheng6 = null;
    target.le_takephoto1 = null;
    target.signatureview1 = null;
    target.img_sign = null;
    target.img_sign2 = null;
    target.tv_savezhengai = null;
    target.tv_zhengaisure = null;

    // Listeners are removed in the same order they were set. Each field is then nulled so this
    // binding drops its view references too.
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131297681.setOnClickListener(null);
    view2131297681 = null;
    view2131297672.setOnClickListener(null);
    view2131297672 = null;
    view2131297674.setOnClickListener(null);
    view2131297674 = null;
    view2131297575.setOnClickListener(null);
    view2131297575 = null;
    view2131297349.setOnClickListener(null);
    view2131297349 = null;
    view2131296742.setOnClickListener(null);
    view2131296742 = null;
    view2131297576.setOnClickListener(null);
    view2131297576 = null;
    view2131297706.setOnClickListener(null);
    view2131297706 = null;
  }
}
