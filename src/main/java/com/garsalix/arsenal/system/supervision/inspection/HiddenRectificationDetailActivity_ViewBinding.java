/*
 * Connects a HiddenRectificationDetailActivity to the views of an already inflated layout through
 * ButterKnife's Unbinder contract. The constructor finds each view by its R.id inside source and
 * checks its class. It stores the view straight into the matching field of the activity. Clickable
 * views also get a DebouncingOnClickListener that forwards the tap to the activity's single
 * onClick(View), and this object keeps its own reference to each of them. unbind reverses this: it
 * clears the activity's fields, then detaches every listener through the kept references. It may
 * run only once per binding.
 */
package com.garsalix.arsenal.system.supervision.inspection;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.R;
import com.garsalix.arsenal.system.view.ChildListView;
import com.garsalix.arsenal.system.view.LinePathView;

/**
 * Holds the binding state from construction until unbind. A new instance is needed for each
 * inflated layout, because the constructor is the only place views are looked up and unbind works
 * only once.
 */
public class HiddenRectificationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set back to null by unbind. A null value marks the binding as
   * already released, which is how a second unbind is detected, so nothing else should clear it.
   */
  private HiddenRectificationDetailActivity target;

  /**
   * Same View object that is cast into target.img_back. It is kept here because unbind nulls the
   * activity's fields before it detaches listeners, and it still needs each clickable view at that
   * point. Every other field ending in View below follows this pattern for its own id.
   */
  private View imgBackView;

  private View imgTakephotoView;

  private View tvCheckView;

  private View imgTakephoto1View;

  private View tvCheck2View;

  private View imgTakephoto2View;

  private View tvCheck3View;

  private View imgTakephoto3View;

  private View tvCheck4View;

  private View imgTakephoto4View;

  private View tvCheck5View;

  private View imgTakephoto5View;

  private View tvVision8View;

  private View tvVision10View;

  private View tvVision12View;

  private View tvSavevisionView;

  private View tvRectificationvisionView;

  /**
   * Paired with the activity field acHiddenRectificationDetailTvApplyDelay, whose layout id is
   * spelled ac_hidden_rectification_detail_tv_apply_delay. Only the R.id passed in the constructor
   * decides which view is found; the field name and the id need not match.
   */
  private View acHiddenRectificationDetailTvApplyDelayView;

  private View acHrdTvDelayListView;

  private View imgTakephoto6View;

  private View tvZhengView;

  private View imgTakephoto7View;

  private View tvZheng2View;

  private View imgTakephoto8View;

  private View tvZheng3View;

  private View imgTakephoto9View;

  private View tvZheng4View;

  private View imgTakephoto10View;

  private View tvZheng5View;

  private View imgTakephoto11View;

  private View imgSignView;

  private View tvSavezhengaiView;

  private View tvZhengaisureView;

  private View imgTakephotosub6View;

  private View tvZhengsub4View;

  private View imgTakephotosub7View;

  private View tvZhengsub5View;

  private View imgTakephotosub8View;

  private View tvZhengsub6View;

  private View imgTakephotosub9View;

  private View tvZhengsub7View;

  private View imgTakephotosub10View;

  private View tvZhengsub8View;

  private View imgSignsubView;

  private View tvSavezhengaisubView;

  private View tvZhengaisuresubView;

  /**
   * imgShenhesignView, tvNoshenheView and tvShenheView hold the clickable views of the group under
   * re_shenhe, the last group the constructor binds.
   */
  private View imgShenhesignView;

  private View tvNoshenheView;

  /**
   * Last of the kept clickable views. A clickable view added to the constructor needs its own
   * field here and a matching release in unbind. Otherwise its listener stays attached and keeps
   * holding the activity for as long as the view lives.
   */
  private View tvShenheView;

  /**
   * source must already contain every id looked up below. A missing id, or a view of the wrong
   * class, makes Utils throw IllegalStateException with the given description string. The lookups
   * that ran before the failure stay assigned, and their listeners stay attached.
   */
  public HiddenRectificationDetailActivity_ViewBinding(HiddenRectificationDetailActivity target,
      View source) {
    // Stored first so that unbind can reach the activity. The listeners below capture the
    // constructor parameter target, not this field, so clearing this field alone does not release
    // the activity from the views.
    this.target = target;

    // Reused for each clickable element: it is found once with findRequiredView, cast into the
    // activity field, kept in the matching field of this object, then given its listener.
    View view;
    // The description names both the field and the onClick method, so a failure message points at
    // both uses of this id.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    // castView throws IllegalStateException if the element with id img_back is not an ImageView or
    // a subclass. A layout change to another widget class therefore fails here at bind time, not
    // later inside the activity.
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    // Recorded before the listener is set, so that unbind can call setOnClickListener(null) on
    // this exact view.
    imgBackView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable step runs on the
    // main thread. A quick double tap on img_back therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // doClick is the hook DebouncingOnClickListener calls once a click passes its debounce
      // check. p0 is the view that was tapped.
      @Override
      public void doClick(View p0) {
        // A tap on the back image calls target.onClick with p0 being the same object as
        // target.img_back. Every listener in this constructor makes this same call, so onClick has
        // to tell the views apart from p0 alone.
        target.onClick(p0);
      }
    });
    // Views with no click handling are found and cast in one call with findRequiredViewAsType. No
    // reference is kept in this object, because there is no listener to remove later.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.tv_hidden = Utils.findRequiredViewAsType(source, R.id.tv_hidden, "field 'tv_hidden'", TextView.class);
    target.tv_hidden1 = Utils.findRequiredViewAsType(source, R.id.tv_hidden1, "field 'tv_hidden1'", TextView.class);
    // The element with id ed_hidden must be an EditText or a subclass, or binding stops here with
    // IllegalStateException.
    target.ed_hidden = Utils.findRequiredViewAsType(source, R.id.ed_hidden, "field 'ed_hidden'", EditText.class);
    // img_takephoto and the text and image views after it, up to img_takephoto5, are each bound
    // with the same steps and all forward to onClick. They differ only in the id and in the
    // activity field they fill.
    view = Utils.findRequiredView(source, R.id.img_takephoto, "field 'img_takephoto' and method 'onClick'");
    target.img_takephoto = Utils.castView(view, R.id.img_takephoto, "field 'img_takephoto'", ImageView.class);
    imgTakephotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A TextView can take clicks as well. castView checks only the class, and setOnClickListener
    // makes the view clickable even if the layout did not.
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'tv_check' and method 'onClick'");
    target.tv_check = Utils.castView(view, R.id.tv_check, "field 'tv_check'", TextView.class);
    tvCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_takephoto1, "field 'img_takephoto1' and method 'onClick'");
    target.img_takephoto1 = Utils.castView(view, R.id.img_takephoto1, "field 'img_takephoto1'", ImageView.class);
    imgTakephoto1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check2, "field 'tv_check2' and method 'onClick'");
    target.tv_check2 = Utils.castView(view, R.id.tv_check2, "field 'tv_check2'", TextView.class);
    tvCheck2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_takephoto2, "field 'img_takephoto2' and method 'onClick'");
    target.img_takephoto2 = Utils.castView(view, R.id.img_takephoto2, "field 'img_takephoto2'", ImageView.class);
    imgTakephoto2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check3, "field 'tv_check3' and method 'onClick'");
    target.tv_check3 = Utils.castView(view, R.id.tv_check3, "field 'tv_check3'", TextView.class);
    tvCheck3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_takephoto3, "field 'img_takephoto3' and method 'onClick'");
    target.img_takephoto3 = Utils.castView(view, R.id.img_takephoto3, "field 'img_takephoto3'", ImageView.class);
    imgTakephoto3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check4, "field 'tv_check4' and method 'onClick'");
    target.tv_check4 = Utils.castView(view, R.id.tv_check4, "field 'tv_check4'", TextView.class);
    tvCheck4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_takephoto4, "field 'img_takephoto4' and method 'onClick'");
    target.img_takephoto4 = Utils.castView(view, R.id.img_takephoto4, "field 'img_takephoto4'", ImageView.class);
    imgTakephoto4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check5, "field 'tv_check5' and method 'onClick'");
    target.tv_check5 = Utils.castView(view, R.id.tv_check5, "field 'tv_check5'", TextView.class);
    tvCheck5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_takephoto5, "field 'img_takephoto5' and method 'onClick'");
    target.img_takephoto5 = Utils.castView(view, R.id.img_takephoto5, "field 'img_takephoto5'", ImageView.class);
    imgTakephoto5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_check6 ends the first photo group but gets no listener, unlike tv_check through
    // tv_check5, so a tap on it never reaches onClick.
    target.tv_check6 = Utils.findRequiredViewAsType(source, R.id.tv_check6, "field 'tv_check6'", TextView.class);
    // castView is given LinearLayout.class, so the activity field le_takephoto must be a
    // LinearLayout or a supertype for this assignment to compile.
    target.le_takephoto = Utils.findRequiredViewAsType(source, R.id.le_takephoto, "field 'le_takephoto'", LinearLayout.class);
    target.tv_vision7 = Utils.findRequiredViewAsType(source, R.id.tv_vision7, "field 'tv_vision7'", TextView.class);
    // Of tv_vision7 to tv_vision12, only tv_vision8, tv_vision10 and tv_vision12 forward clicks.
    // tv_vision7, tv_vision9 and tv_vision11 are bound for display only.
    view = Utils.findRequiredView(source, R.id.tv_vision8, "field 'tv_vision8' and method 'onClick'");
    target.tv_vision8 = Utils.castView(view, R.id.tv_vision8, "field 'tv_vision8'", TextView.class);
    tvVision8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_vision9 = Utils.findRequiredViewAsType(source, R.id.tv_vision9, "field 'tv_vision9'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_vision10, "field 'tv_vision10' and method 'onClick'");
    target.tv_vision10 = Utils.castView(view, R.id.tv_vision10, "field 'tv_vision10'", TextView.class);
    tvVision10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // re_parent is looked up between tv_vision10 and tv_vision11. Each lookup searches the whole
    // source hierarchy, so the order here need not follow the layout tree.
    target.re_parent = Utils.findRequiredViewAsType(source, R.id.re_parent, "field 're_parent'", RelativeLayout.class);
    target.tv_vision11 = Utils.findRequiredViewAsType(source, R.id.tv_vision11, "field 'tv_vision11'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_vision12, "field 'tv_vision12' and method 'onClick'");
    target.tv_vision12 = Utils.castView(view, R.id.tv_vision12, "field 'tv_vision12'", TextView.class);
    tvVision12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_savevision and tv_Rectificationvision both forward to onClick. The capital R in
    // tv_Rectificationvision must match the layout id exactly, because R.id names are case
    // sensitive.
    view = Utils.findRequiredView(source, R.id.tv_savevision, "field 'tv_savevision' and method 'onClick'");
    target.tv_savevision = Utils.castView(view, R.id.tv_savevision, "field 'tv_savevision'", TextView.class);
    tvSavevisionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Rectificationvision, "field 'tv_Rectificationvision' and method 'onClick'");
    target.tv_Rectificationvision = Utils.castView(view, R.id.tv_Rectificationvision, "field 'tv_Rectificationvision'", TextView.class);
    tvRectificationvisionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // re_zhenggai and acHiddenRectificationDetailLl are containers fetched for the activity's own
    // use; neither takes clicks here.
    target.re_zhenggai = Utils.findRequiredViewAsType(source, R.id.re_zhenggai, "field 're_zhenggai'", RelativeLayout.class);
    target.acHiddenRectificationDetailLl = Utils.findRequiredViewAsType(source, R.id.ac_hidden_rectification_detail_ll, "field 'acHiddenRectificationDetailLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ac_hidden_rectification_detail_tv_apply_delay, "field 'acHiddenRectificationDetailTvApplyDelay' and method 'onClick'");
    target.acHiddenRectificationDetailTvApplyDelay = Utils.castView(view, R.id.ac_hidden_rectification_detail_tv_apply_delay, "field 'acHiddenRectificationDetailTvApplyDelay'", TextView.class);
    acHiddenRectificationDetailTvApplyDelayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id acHrdTvDelayList is written in camelCase, so the field and the id share the same
    // spelling here, unlike the apply-delay view just above.
    view = Utils.findRequiredView(source, R.id.acHrdTvDelayList, "field 'acHrdTvDelayList' and method 'onClick'");
    target.acHrdTvDelayList = Utils.castView(view, R.id.acHrdTvDelayList, "field 'acHrdTvDelayList'", TextView.class);
    acHrdTvDelayListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ChildListView is a project class. The element with id lv_zhenggai must be declared as that
    // class or a subclass, or castView throws.
    target.lv_zhenggai = Utils.findRequiredViewAsType(source, R.id.lv_zhenggai, "field 'lv_zhenggai'", ChildListView.class);
    target.tv_zhenggai = Utils.findRequiredViewAsType(source, R.id.tv_zhenggai, "field 'tv_zhenggai'", TextView.class);
    target.tv_zhenggai1 = Utils.findRequiredViewAsType(source, R.id.tv_zhenggai1, "field 'tv_zhenggai1'", TextView.class);
    target.tv_zhenggai2 = Utils.findRequiredViewAsType(source, R.id.tv_zhenggai2, "field 'tv_zhenggai2'", TextView.class);
    target.ed_zhenggai = Utils.findRequiredViewAsType(source, R.id.ed_zhenggai, "field 'ed_zhenggai'", EditText.class);
    // img_takephoto6 through img_takephoto11 alternate with tv_zheng through tv_zheng5 in the same
    // click pattern as the first photo group. img_takephoto11 has no clickable text after it, and
    // tv_zheng6 is bound without a listener.
    view = Utils.findRequiredView(source, R.id.img_takephoto6, "field 'img_takephoto6' and method 'onClick'");
    target.img_takephoto6 = Utils.castView(view, R.id.img_takephoto6, "field 'img_takephoto6'", ImageView.class);
    imgTakephoto6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zheng, "field 'tv_zheng' and method 'onClick'");
    target.tv_zheng = Utils.castView(view, R.id.tv_zheng, "field 'tv_zheng'", TextView.class);
    tvZhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_takephoto7, "field 'img_takephoto7' and method 'onClick'");
    target.img_takephoto7 = Utils.castView(view, R.id.img_takephoto7, "field 'img_takephoto7'", ImageView.class);
    imgTakephoto7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zheng2, "field 'tv_zheng2' and method 'onClick'");
    target.tv_zheng2 = Utils.castView(view, R.id.tv_zheng2, "field 'tv_zheng2'", TextView.class);
    tvZheng2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_takephoto8, "field 'img_takephoto8' and method 'onClick'");
    target.img_takephoto8 = Utils.castView(view, R.id.img_takephoto8, "field 'img_takephoto8'", ImageView.class);
    imgTakephoto8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zheng3, "field 'tv_zheng3' and method 'onClick'");
    target.tv_zheng3 = Utils.castView(view, R.id.tv_zheng3, "field 'tv_zheng3'", TextView.class);
    tvZheng3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_takephoto9, "field 'img_takephoto9' and method 'onClick'");
    target.img_takephoto9 = Utils.castView(view, R.id.img_takephoto9, "field 'img_takephoto9'", ImageView.class);
    imgTakephoto9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zheng4, "field 'tv_zheng4' and method 'onClick'");
    target.tv_zheng4 = Utils.castView(view, R.id.tv_zheng4, "field 'tv_zheng4'", TextView.class);
    tvZheng4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_takephoto10, "field 'img_takephoto10' and method 'onClick'");
    target.img_takephoto10 = Utils.castView(view, R.id.img_takephoto10, "field 'img_takephoto10'", ImageView.class);
    imgTakephoto10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zheng5, "field 'tv_zheng5' and method 'onClick'");
    target.tv_zheng5 = Utils.castView(view, R.id.tv_zheng5, "field 'tv_zheng5'", TextView.class);
    tvZheng5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_takephoto11, "field 'img_takephoto11' and method 'onClick'");
    target.img_takephoto11 = Utils.castView(view, R.id.img_takephoto11, "field 'img_takephoto11'", ImageView.class);
    imgTakephoto11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_zheng6 = Utils.findRequiredViewAsType(source, R.id.tv_zheng6, "field 'tv_zheng6'", TextView.class);
    target.le_takephoto1 = Utils.findRequiredViewAsType(source, R.id.le_takephoto1, "field 'le_takephoto1'", LinearLayout.class);
    // signatureview1 must be a LinePathView. This binding attaches no listener to it.
    target.signatureview1 = Utils.findRequiredViewAsType(source, R.id.signatureview1, "field 'signatureview1'", LinePathView.class);
    // img_sign forwards taps to onClick, while img_sign2, bound right after it, is display only.
    view = Utils.findRequiredView(source, R.id.img_sign, "field 'img_sign' and method 'onClick'");
    target.img_sign = Utils.castView(view, R.id.img_sign, "field 'img_sign'", ImageView.class);
    imgSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_sign2 = Utils.findRequiredViewAsType(source, R.id.img_sign2, "field 'img_sign2'", ImageView.class);
    // tv_savezhengai and tv_zhengaisure both call the same onClick, so the activity tells a tap on
    // one from the other only through p0.
    view = Utils.findRequiredView(source, R.id.tv_savezhengai, "field 'tv_savezhengai' and method 'onClick'");
    target.tv_savezhengai = Utils.castView(view, R.id.tv_savezhengai, "field 'tv_savezhengai'", TextView.class);
    tvSavezhengaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhengaisure, "field 'tv_zhengaisure' and method 'onClick'");
    target.tv_zhengaisure = Utils.castView(view, R.id.tv_zhengaisure, "field 'tv_zhengaisure'", TextView.class);
    tvZhengaisureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_usersign = Utils.findRequiredViewAsType(source, R.id.tv_usersign, "field 'tv_usersign'", TextView.class);
    // re_zhenggai1 opens a second set of views whose names repeat the first set with sub inserted,
    // such as tv_zhenggaisub, ed_zhenggaisub and img_takephotosub6. They have their own ids and
    // activity fields, so a change to one set is not mirrored in the other.
    target.re_zhenggai1 = Utils.findRequiredViewAsType(source, R.id.re_zhenggai1, "field 're_zhenggai1'", RelativeLayout.class);
    target.tv_zhenggaisub = Utils.findRequiredViewAsType(source, R.id.tv_zhenggaisub, "field 'tv_zhenggaisub'", TextView.class);
    target.tv_zhenggaisub1 = Utils.findRequiredViewAsType(source, R.id.tv_zhenggaisub1, "field 'tv_zhenggaisub1'", TextView.class);
    target.tv_zhenggaisub2 = Utils.findRequiredViewAsType(source, R.id.tv_zhenggaisub2, "field 'tv_zhenggaisub2'", TextView.class);
    target.ed_zhenggaisub = Utils.findRequiredViewAsType(source, R.id.ed_zhenggaisub, "field 'ed_zhenggaisub'", EditText.class);
    // In this set the photo images run from img_takephotosub6 to img_takephotosub10, and the
    // clickable texts from tv_zhengsub4 to tv_zhengsub8. Each pair is bound and forwarded exactly
    // like the pairs in the first set.
    view = Utils.findRequiredView(source, R.id.img_takephotosub6, "field 'img_takephotosub6' and method 'onClick'");
    target.img_takephotosub6 = Utils.castView(view, R.id.img_takephotosub6, "field 'img_takephotosub6'", ImageView.class);
    imgTakephotosub6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhengsub4, "field 'tv_zhengsub4' and method 'onClick'");
    target.tv_zhengsub4 = Utils.castView(view, R.id.tv_zhengsub4, "field 'tv_zhengsub4'", TextView.class);
    tvZhengsub4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_takephotosub7, "field 'img_takephotosub7' and method 'onClick'");
    target.img_takephotosub7 = Utils.castView(view, R.id.img_takephotosub7, "field 'img_takephotosub7'", ImageView.class);
    imgTakephotosub7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhengsub5, "field 'tv_zhengsub5' and method 'onClick'");
    target.tv_zhengsub5 = Utils.castView(view, R.id.tv_zhengsub5, "field 'tv_zhengsub5'", TextView.class);
    tvZhengsub5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_takephotosub8, "field 'img_takephotosub8' and method 'onClick'");
    target.img_takephotosub8 = Utils.castView(view, R.id.img_takephotosub8, "field 'img_takephotosub8'", ImageView.class);
    imgTakephotosub8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhengsub6, "field 'tv_zhengsub6' and method 'onClick'");
    target.tv_zhengsub6 = Utils.castView(view, R.id.tv_zhengsub6, "field 'tv_zhengsub6'", TextView.class);
    tvZhengsub6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_takephotosub9, "field 'img_takephotosub9' and method 'onClick'");
    target.img_takephotosub9 = Utils.castView(view, R.id.img_takephotosub9, "field 'img_takephotosub9'", ImageView.class);
    imgTakephotosub9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhengsub7, "field 'tv_zhengsub7' and method 'onClick'");
    target.tv_zhengsub7 = Utils.castView(view, R.id.tv_zhengsub7, "field 'tv_zhengsub7'", TextView.class);
    tvZhengsub7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_takephotosub10, "field 'img_takephotosub10' and method 'onClick'");
    target.img_takephotosub10 = Utils.castView(view, R.id.img_takephotosub10, "field 'img_takephotosub10'", ImageView.class);
    imgTakephotosub10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhengsub8, "field 'tv_zhengsub8' and method 'onClick'");
    target.tv_zhengsub8 = Utils.castView(view, R.id.tv_zhengsub8, "field 'tv_zhengsub8'", TextView.class);
    tvZhengsub8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // signatureviewsub1, img_signsub, img_signsub2, tv_savezhengaisub and tv_zhengaisuresub mirror
    // the signature, save and confirm views of the first set. Only img_signsub and the two text
    // views take clicks.
    target.signatureviewsub1 = Utils.findRequiredViewAsType(source, R.id.signatureviewsub1, "field 'signatureviewsub1'", LinePathView.class);
    view = Utils.findRequiredView(source, R.id.img_signsub, "field 'img_signsub' and method 'onClick'");
    target.img_signsub = Utils.castView(view, R.id.img_signsub, "field 'img_signsub'", ImageView.class);
    imgSignsubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_signsub2 = Utils.findRequiredViewAsType(source, R.id.img_signsub2, "field 'img_signsub2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_savezhengaisub, "field 'tv_savezhengaisub' and method 'onClick'");
    target.tv_savezhengaisub = Utils.castView(view, R.id.tv_savezhengaisub, "field 'tv_savezhengaisub'", TextView.class);
    tvSavezhengaisubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhengaisuresub, "field 'tv_zhengaisuresub' and method 'onClick'");
    target.tv_zhengaisuresub = Utils.castView(view, R.id.tv_zhengaisuresub, "field 'tv_zhengaisuresub'", TextView.class);
    tvZhengaisuresubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_usersignsub and tv_zhenggaisub5 are display only, so this object keeps no reference to
    // them.
    target.tv_usersignsub = Utils.findRequiredViewAsType(source, R.id.tv_usersignsub, "field 'tv_usersignsub'", TextView.class);
    target.tv_zhenggaisub5 = Utils.findRequiredViewAsType(source, R.id.tv_zhenggaisub5, "field 'tv_zhenggaisub5'", TextView.class);
    // re_shenhe opens the last group: three display texts, a clickable img_shenhesign,
    // signatureview2, img_shenhesign2, then the clickable tv_noshenhe and tv_shenhe, and finally
    // lv_shenhe.
    target.re_shenhe = Utils.findRequiredViewAsType(source, R.id.re_shenhe, "field 're_shenhe'", RelativeLayout.class);
    target.tv_shenheusersign1 = Utils.findRequiredViewAsType(source, R.id.tv_shenheusersign1, "field 'tv_shenheusersign1'", TextView.class);
    target.tv_shenhedate1 = Utils.findRequiredViewAsType(source, R.id.tv_shenhedate1, "field 'tv_shenhedate1'", TextView.class);
    target.tv_shenhetag1 = Utils.findRequiredViewAsType(source, R.id.tv_shenhetag1, "field 'tv_shenhetag1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_shenhesign, "field 'img_shenhesign' and method 'onClick'");
    target.img_shenhesign = Utils.castView(view, R.id.img_shenhesign, "field 'img_shenhesign'", ImageView.class);
    imgShenhesignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // signatureview2 and img_shenhesign2 sit between two clickable views but get no listener
    // themselves.
    target.signatureview2 = Utils.findRequiredViewAsType(source, R.id.signatureview2, "field 'signatureview2'", LinePathView.class);
    target.img_shenhesign2 = Utils.findRequiredViewAsType(source, R.id.img_shenhesign2, "field 'img_shenhesign2'", ImageView.class);
    // tv_noshenhe and tv_shenhe both call the same onClick, so which of the two was tapped is
    // known only from p0.
    view = Utils.findRequiredView(source, R.id.tv_noshenhe, "field 'tv_noshenhe' and method 'onClick'");
    target.tv_noshenhe = Utils.castView(view, R.id.tv_noshenhe, "field 'tv_noshenhe'", TextView.class);
    tvNoshenheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shenhe, "field 'tv_shenhe' and method 'onClick'");
    target.tv_shenhe = Utils.castView(view, R.id.tv_shenhe, "field 'tv_shenhe'", TextView.class);
    tvShenheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the final lookup. Any failure above throws before reaching it, so lv_shenhe is set
    // only when every earlier view was found with the right class.
    target.lv_shenhe = Utils.findRequiredViewAsType(source, R.id.lv_shenhe, "field 'lv_shenhe'", ChildListView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local, so the field can be cleared while the method still works on the activity.
    HiddenRectificationDetailActivity target = this.target;
    // On a second call this.target is already null, so the method throws instead of clearing
    // fields and listeners again. The sequence bind, unbind, unbind throws IllegalStateException
    // on the last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared at once, so this object no longer holds the activity and any later call fails the
    // check above.
    this.target = null;

    // Nulls each view field the constructor filled, in the same order. After this, any dereference
    // of these fields in the activity throws NullPointerException. A field added to the
    // constructor belongs in this list too.
    target.img_back = null;
    target.scrollview = null;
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
    target.acHiddenRectificationDetailLl = null;
    target.acHiddenRectificationDetailTvApplyDelay = null;
    target.acHrdTvDelayList = null;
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
    // Fields bound without a listener, such as signatureview1 and img_sign2, need only this
    // nulling step and have no entry in the listener list below.
    target.signatureview1 = null;
    target.img_sign = null;
    target.img_sign2 = null;
    target.tv_savezhengai = null;
    target.tv_zhengaisure = null;
    target.tv_usersign = null;
    target.re_zhenggai1 = null;
    target.tv_zhenggaisub = null;
    target.tv_zhenggaisub1 = null;
    target.tv_zhenggaisub2 = null;
    target.ed_zhenggaisub = null;
    target.img_takephotosub6 = null;
    target.tv_zhengsub4 = null;
    target.img_takephotosub7 = null;
    target.tv_zhengsub5 = null;
    target.img_takephotosub8 = null;
    target.tv_zhengsub6 = null;
    target.img_takephotosub9 = null;
    target.tv_zhengsub7 = null;
    target.img_takephotosub10 = null;
    target.tv_zhengsub8 = null;
    target.signatureviewsub1 = null;
    target.img_signsub = null;
    target.img_signsub2 = null;
    target.tv_savezhengaisub = null;
    target.tv_zhengaisuresub = null;
    target.tv_usersignsub = null;
    target.tv_zhenggaisub5 = null;
    target.re_shenhe = null;
    target.tv_shenheusersign1 = null;
    target.tv_shenhedate1 = null;
    target.tv_shenhetag1 = null;
    target.img_shenhesign = null;
    target.signatureview2 = null;
    target.img_shenhesign2 = null;
    target.tv_noshenhe = null;
    target.tv_shenhe = null;
    // lv_shenhe is the last activity field the constructor set, so the activity holds none of the
    // bound views after this line.
    target.lv_shenhe = null;

    // Removes each listener through the reference this object kept. Each anonymous listener
    // captured the target passed to the constructor, so this is the step that drops the views'
    // hold on the activity.
    imgBackView.setOnClickListener(null);
    // Clearing the kept reference ends this object's hold on the view once its listener is gone.
    imgBackView = null;
    imgTakephotoView.setOnClickListener(null);
    imgTakephotoView = null;
    tvCheckView.setOnClickListener(null);
    tvCheckView = null;
    imgTakephoto1View.setOnClickListener(null);
    imgTakephoto1View = null;
    tvCheck2View.setOnClickListener(null);
    tvCheck2View = null;
    imgTakephoto2View.setOnClickListener(null);
    imgTakephoto2View = null;
    tvCheck3View.setOnClickListener(null);
    tvCheck3View = null;
    imgTakephoto3View.setOnClickListener(null);
    imgTakephoto3View = null;
    tvCheck4View.setOnClickListener(null);
    tvCheck4View = null;
    imgTakephoto4View.setOnClickListener(null);
    imgTakephoto4View = null;
    tvCheck5View.setOnClickListener(null);
    tvCheck5View = null;
    imgTakephoto5View.setOnClickListener(null);
    imgTakephoto5View = null;
    tvVision8View.setOnClickListener(null);
    tvVision8View = null;
    tvVision10View.setOnClickListener(null);
    tvVision10View = null;
    tvVision12View.setOnClickListener(null);
    tvVision12View = null;
    tvSavevisionView.setOnClickListener(null);
    tvSavevisionView = null;
    tvRectificationvisionView.setOnClickListener(null);
    tvRectificationvisionView = null;
    // The removals follow the constructor's order of clickable views. A clickable view left out of
    // this list keeps its listener, and through it the activity, for as long as the view lives.
    acHiddenRectificationDetailTvApplyDelayView.setOnClickListener(null);
    acHiddenRectificationDetailTvApplyDelayView = null;
    acHrdTvDelayListView.setOnClickListener(null);
    acHrdTvDelayListView = null;
    imgTakephoto6View.setOnClickListener(null);
    imgTakephoto6View = null;
    tvZhengView.setOnClickListener(null);
    tvZhengView = null;
    imgTakephoto7View.setOnClickListener(null);
    imgTakephoto7View = null;
    tvZheng2View.setOnClickListener(null);
    tvZheng2View = null;
    imgTakephoto8View.setOnClickListener(null);
    imgTakephoto8View = null;
    tvZheng3View.setOnClickListener(null);
    tvZheng3View = null;
    imgTakephoto9View.setOnClickListener(null);
    imgTakephoto9View = null;
    tvZheng4View.setOnClickListener(null);
    tvZheng4View = null;
    imgTakephoto10View.setOnClickListener(null);
    imgTakephoto10View = null;
    tvZheng5View.setOnClickListener(null);
    tvZheng5View = null;
    imgTakephoto11View.setOnClickListener(null);
    imgTakephoto11View = null;
    imgSignView.setOnClickListener(null);
    imgSignView = null;
    tvSavezhengaiView.setOnClickListener(null);
    tvSavezhengaiView = null;
    tvZhengaisureView.setOnClickListener(null);
    tvZhengaisureView = null;
    imgTakephotosub6View.setOnClickListener(null);
    imgTakephotosub6View = null;
    tvZhengsub4View.setOnClickListener(null);
    tvZhengsub4View = null;
    imgTakephotosub7View.setOnClickListener(null);
    imgTakephotosub7View = null;
    tvZhengsub5View.setOnClickListener(null);
    tvZhengsub5View = null;
    imgTakephotosub8View.setOnClickListener(null);
    imgTakephotosub8View = null;
    tvZhengsub6View.setOnClickListener(null);
    tvZhengsub6View = null;
    imgTakephotosub9View.setOnClickListener(null);
    imgTakephotosub9View = null;
    tvZhengsub7View.setOnClickListener(null);
    tvZhengsub7View = null;
    imgTakephotosub10View.setOnClickListener(null);
    imgTakephotosub10View = null;
    tvZhengsub8View.setOnClickListener(null);
    tvZhengsub8View = null;
    imgSignsubView.setOnClickListener(null);
    imgSignsubView = null;
    tvSavezhengaisubView.setOnClickListener(null);
    tvSavezhengaisubView = null;
    tvZhengaisuresubView.setOnClickListener(null);
    tvZhengaisuresubView = null;
    imgShenhesignView.setOnClickListener(null);
    imgShenhesignView = null;
    tvNoshenheView.setOnClickListener(null);
    tvNoshenheView = null;
    // tvShenheView is the last clickable view the constructor bound, so after this line none of
    // the views still carries a listener from this binding.
    tvShenheView.setOnClickListener(null);
    tvShenheView = null;
  }
}
