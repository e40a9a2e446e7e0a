package com.garsalix.arsenal.system.supervision.inspection;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.bean.RectificationListBean;
import com.garsalix.arsenal.system.view.ChildListView;
import com.garsalix.arsenal.system.view.LinePathView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * The view fields below stay null until ButterKnife binding has run, so they must not be touched
 * before that.
 */
public class HiddenRectificationDetailActivity extends TwoBaseAty {
    private String rUserId;

    private int sn;
    private String orgId;
    private int orgType;
    private ProgressDialog mProgressDialog;
    File fileDir;
    private String rUsername;
    private String rDuetime;

    // Builds a timestamped .png path inside the given directory
    private String getFilePath(File fileDir) {
        // Names have one-second resolution, so two calls within the same second return the same
        // path. The pattern gives 14 digits, year through second, in the default time zone; with
        // ".png" the name is 18 characters.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        String fileName = df.format(new Date()) + ".png";
        Log.e("filename", "---" + fileName);
        // fileDir here is the parameter, which shadows the field of the same name. If it is null,
        // File treats the name as a relative path, and getAbsolutePath resolves it against the
        // process working directory.
        File file = new File(fileDir, fileName);
        return file.getAbsolutePath();
    }

    @BindView(2131296756)
    ImageView img_takephoto1;
    @BindView(2131297680)
    TextView tv_vision7;
    @BindView(2131297681)
    TextView tv_vision8;
    @BindView(2131297682)
    TextView tv_vision9;
    @BindView(2131297672)
    TextView tv_vision10;
    @BindView(2131297673)
    TextView tv_vision11;
    @BindView(2131297674)
    TextView tv_vision12;
    @BindView(2131296925)
    LinearLayout le_takephoto1;
    @BindView(2131296759)
    ImageView img_takephoto2;
    @BindView(2131296760)
    ImageView img_takephoto3;
    @BindView(2131296761)
    ImageView img_takephoto4;
    @BindView(2131296762)
    ImageView img_takephoto5;
    @BindView(2131296763)
    ImageView img_takephoto6;
    @BindView(2131297700)
    TextView tv_zheng;
    @BindView(2131297701)
    TextView tv_zheng2;
    @BindView(2131297702)
    TextView tv_zheng3;
    @BindView(2131297703)
    TextView tv_zheng4;
    @BindView(2131297704)
    TextView tv_zheng5;
    @BindView(2131297705)
    TextView tv_zheng6;
    @BindView(2131296924)
    LinearLayout le_takephoto;
    @BindView(2131296769)
    ImageView img_takephotosub6;
    @BindView(2131296770)
    ImageView img_takephotosub7;
    @BindView(2131296771)
    ImageView img_takephotosub8;
    @BindView(2131296772)
    ImageView img_takephotosub9;
    @BindView(2131296767)
    ImageView img_takephotosub10;
    @BindView(2131297720)
    TextView tv_zhengsub4;
    @BindView(2131297721)
    TextView tv_zhengsub5;
    @BindView(2131297722)
    TextView tv_zhengsub6;
    @BindView(2131297723)
    TextView tv_zhengsub7;
    @BindView(2131297724)
    TextView tv_zhengsub8;
    @BindView(2131297508)
    TextView tv_noshenhe;
    @BindView(2131297172)
    RelativeLayout re_shenhe;
    @BindView(2131296741)
    ImageView img_shenhesign2;
    @BindView(2131297586)
    TextView tv_shenhedate1;
    @BindView(2131297589)
    TextView tv_shenhetag1;
    @BindView(2131297591)
    TextView tv_shenheusersign1;
    @BindView(2131297585)
    TextView tv_shenhe;

    @BindView(2131297217)
    ScrollView scrollview;

    @BindView(2131297706)
    TextView tv_zhengaisure;
    @BindView(2131297707)
    TextView tv_zhengaisuresub;
    @BindView(2131296740)
    ImageView img_shenhesign;
    @BindView(2131297239)
    LinePathView signatureview1;
    @BindView(2131297240)
    LinePathView signatureview2;
    @BindView(2131297180)
    RelativeLayout re_zhenggai;
    @BindView(2131297181)
    RelativeLayout re_zhenggai1;
    @BindView(2131297708)
    TextView tv_zhenggai;
    @BindView(2131297709)
    TextView tv_zhenggai1;

    @BindView(2131296534)
    EditText ed_zhenggai;
    @BindView(2131296535)
    EditText ed_zhenggaisub;
    @BindView(2131296990)
    ChildListView lv_shenhe;
    @BindView(2131296996)
    ChildListView lv_zhenggai;

    @BindView(2131296528)
    EditText ed_hidden;
    @BindView(2131297454)
    TextView tv_hidden;
    @BindView(2131297455)
    TextView tv_hidden1;

    @BindView(2131297654)
    TextView tv_usersign;
    @BindView(2131296742)
    ImageView img_sign;
    @BindView(2131296744)
    ImageView img_sign2;
    @BindView(2131297710)
    TextView tv_zhenggai2;
    @BindView(2131296764)
    ImageView img_takephoto7;
    @BindView(2131296765)
    ImageView img_takephoto8;
    @BindView(2131296766)
    ImageView img_takephoto9;
    @BindView(2131296757)
    ImageView img_takephoto10;
    @BindView(2131296758)
    ImageView img_takephoto11;

    @BindView(2131297242)
    LinePathView signatureviewsub1;
    @BindView(2131296746)
    ImageView img_signsub;
    @BindView(2131297655)
    TextView tv_usersignsub;
    @BindView(2131296747)
    ImageView img_signsub2;


    @BindView(2131296755)
    ImageView img_takephoto;
    @BindView(2131297714)
    TextView tv_zhenggaisub;
    @BindView(2131297715)
    TextView tv_zhenggaisub1;
    @BindView(2131297716)
    TextView tv_zhenggaisub2;
    @BindView(2131297719)
    TextView tv_zhenggaisub5;

    @BindView(2131297367)
    TextView tv_check;
    @BindView(2131297368)
    TextView tv_check2;
    @BindView(2131297369)
    TextView tv_check3;
    @BindView(2131297370)
    TextView tv_check4;
    @BindView(2131297371)
    TextView tv_check5;
    @BindView(2131297372)
    TextView tv_check6;

    @BindView(2131297349)
    TextView tv_Rectificationvision;
    @BindView(2131297575)
    TextView tv_savevision;
    @BindView(2131297576)
    TextView tv_savezhengai;
    @BindView(2131297577)
    TextView tv_savezhengaisub;

    @BindView(2131296315)
    LinearLayout acHiddenRectificationDetailLl;

    @BindView(2131296672)
    ImageView img_back;

    @BindView(2131297150)
    RelativeLayout re_parent;


    @BindView(2131296316)
    TextView acHiddenRectificationDetailTvApplyDelay;
    @BindView(2131296317)
    TextView acHrdTvDelayList;

    private RectifiacationVisionApt superVisionApt;

    /**
     * These lists start empty rather than null, so they can be iterated or cleared before any rows
     * arrive.
     */
    private ArrayList<RectificationListBean.RowsBean> rectficationlist = new ArrayList<>();
    private ArrayList<RectificationListBean.RowsBean> norectficationlist = new ArrayList<>();

    private ArrayList<RectificationListBean.RowsBean> dairectficationlist = new ArrayList<>();
    private ArrayList<RectificationListBean.RowsBean> daiweirectficationlist = new ArrayList<>();


    private ArrayList<RectificationListBean.RowsBean> shenherectficationlist = new ArrayList<>();
    private ArrayList<RectificationListBean.RowsBean> weishenherectficationlist = new ArrayList<>();


}
