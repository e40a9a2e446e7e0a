/*
 * Drives the login screen, the launcher, the main tabs, the module grid, the settings and the
 * version offer through Robolectric against the backend replacement that BackendTest starts. Tests
 * sign in as user U1 (mobile 13800000001, password 123456) either through the screen or with
 * NewsNoticeTest.login, and read results from toasts, dialogs, StaticData preferences, started
 * intents and rows in the backend store. The helpers here type credentials, tap and then idle the
 * main looper, read the app's prompt dialog and pop the next started activity, so every assertion
 * sees the effects of the tap before it.
 */
package com.garsalix.arsenal.system;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.frame.config.BaseUserManger;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.bean.AppModule;
import com.garsalix.arsenal.system.fragment.MineFgt;
import com.garsalix.arsenal.system.jobapplication.JobApplicationAllActivity;
import com.garsalix.arsenal.system.jobapplication.progress.interested.parties.ProgressInterestedPartiesActivity;
import com.garsalix.arsenal.system.subactivity.AbountMeActivity;
import com.garsalix.arsenal.system.subactivity.ModifyPasswordActivity;
import com.garsalix.arsenal.system.subactivity.RegisterActivity;
import com.garsalix.arsenal.system.subactivity.SettingActivity;
import com.garsalix.arsenal.system.supervision.inspection.CommucateInformationActivity;
import com.garsalix.arsenal.system.supervision.inspection.EmployeeAuditActivity;
import com.garsalix.arsenal.system.supervision.inspection.EmployeeInspectActivity;
import com.garsalix.arsenal.system.ui.activity.TrueTopicActivity;
import com.garsalix.arsenal.system.ui.fragment.HomeFragment1;
import com.garsalix.arsenal.system.watersimpling.WaterSimplingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import static com.garsalix.arsenal.system.subactivity.NewsNoticeTest.host;
import static com.garsalix.arsenal.system.subactivity.NewsNoticeTest.login;
import static com.garsalix.arsenal.system.subactivity.NewsNoticeTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, login, the main tabs, the version check and the settings, against the backend replacement. */
public class LoginTest extends BackendTest {

    /**
     * setup runs create, start and resume, so the screen is laid out and its listeners are live;
     * with a stored user it starts SplashActivity at once, as the first test checks.
     */
    private static LoginActivity openLogin() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Sets both fields directly, with no key events; an empty string stands for a field the user
     * left blank.
     */
    private static void type(LoginActivity activity, String mobile, String pwd) {
        ((EditText) activity.findViewById(R.id.et_user_login)).setText(mobile);
        ((EditText) activity.findViewById(R.id.et_password_login)).setText(pwd);
    }

    /** A tap, then the main thread moves on (ButterKnife's listeners ignore a second tap before that). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the app's prompt layout (tishi_message) in the most recent dialog and returns an empty
     * string when no dialog was shown or the latest one has another layout, so a mismatch fails as
     * a readable string difference, not a NullPointerException.
     */
    private static String dialogMessage() {
        TextView message = ShadowDialog.getLatestDialog() == null ? null
                : (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tishi_message);
        return message == null ? "" : message.getText().toString();
    }

    /** The main screen asks for these a second after it starts; a user who granted them is asked nothing. */
    public static final String[] MAIN_PERMISSIONS = {android.Manifest.permission.CAMERA, android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Before
    public void grantMainScreenPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MAIN_PERMISSIONS);
    }

    /**
     * Pops, not peeks, the next started intent, so successive calls see successive starts; null
     * when none is left.
     */
    private static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * The statement must be read before login is accepted; a correct password then stores the user
     * and finishes the login screen with SplashActivity started next.
     */
    @Test
    public void accountWithItsPasswordLogsInAndTheLauncherThenOpensTheMainPage() {
        LoginActivity activity = openLogin();
        assertEquals("com.garsalix.arsenal.system.service.TBSService",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        click(activity, R.id.ac_individual_reg_tv_statement);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.pop_detail).performClick();      // reading the statement marks it read
        type(activity, "13800000001", "123456");
        click(activity, R.id.btn_login);
        // The login request is asynchronous; waiting on isFinishing runs the looper until its
        // response has been handled.
        waitFor(activity::isFinishing);

        assertEquals("张安全", UserManger.getUserInfo().getData().getUserName());
        assertTrue(BaseUserManger.isLogin());
        assertEquals("U1", activity.getSharedPreferences("StaticData", Context.MODE_PRIVATE).getString("userId", ""));
        Intent splash = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());

        SplashActivity launcher = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        // Advances the main looper clock by 1.5 s so a start the splash screen has posted with a
        // delay has run.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), nextStarted(launcher));
        // A stored user skips the login page.
        assertEquals(SplashActivity.class.getName(), nextStarted(openLogin()));
    }

    @Test
    public void wrongPasswordShowsTheBackendsMessage() {
        LoginActivity activity = openLogin();
        // Ticks the agreement first so the request is really sent and the refusal, 密码错误 in a
        // toast, comes from the backend.
        click(activity, R.id.ac_individual_reg_iv);
        type(activity, "13800000001", "000000");
        click(activity, R.id.btn_login);
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(BaseUserManger.isLogin());
        assertFalse(activity.isFinishing());
    }

    /**
     * Each refusal happens before any request, in this order: the statement check shows the app's
     * dialog, then the empty mobile and the empty password each show a toast.
     */
    @Test
    public void loginIsRefusedBeforeAnyRequestUntilStatementAndFieldsAreGiven() {
        LoginActivity activity = openLogin();
        type(activity, "13800000001", "123456");
        click(activity, R.id.btn_login);
        assertEquals("请阅读并同意《企安邦隐私协议》", dialogMessage());

        // ac_individual_reg_iv ticks the agreement so the field checks below are reached.
        click(activity, R.id.ac_individual_reg_iv);
        type(activity, "", "123456");
        click(activity, R.id.btn_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(activity, "13800000001", "");
        click(activity, R.id.btn_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // A null lastLoginDate on U1 shows that none of the refused taps reached the backend.
        assertNull(server.store().find("userAccount", "userId", "U1").get("lastLoginDate"));

        EditText pwd = activity.findViewById(R.id.et_password_login);
        // img_miwen toggles the password between shown and masked; the second tap restores the
        // mask.
        click(activity, R.id.img_miwen);
        assertTrue(pwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(activity, R.id.img_miwen);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);

        // Both links only start a screen; since nextStarted pops, the second check sees only the
        // second start.
        click(activity, R.id.img_regis);
        assertEquals(RegisterActivity.class.getName(), nextStarted(activity));
        click(activity, R.id.tv_forgetpassword);
        assertEquals(ModifyPasswordActivity.class.getName(), nextStarted(activity));
    }

    /**
     * Starts as a guest with permissions denied and checks the permission request and the login
     * prompts, then signs in and checks the home data and where each granted module in the manage
     * grid leads.
     */
    @Test
    public void tabsNeedAUserAndManageOpensTheGrantedModules() throws Exception {
        // Undoes the @Before grant so the main screen has something to ask for.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(MAIN_PERMISSIONS);
        MainActivity guest = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Soon after it starts, the screen asks for the permissions its tabs need; the user grants them.
        waitFor(() -> shadowOf(guest).getLastRequestedPermission() != null);
        String[] asked = shadowOf(guest).getLastRequestedPermission().requestedPermissions;
        assertEquals(android.Manifest.permission.CAMERA, asked[0]);
        // Pops whatever the guest screen started so far, so the later nextStarted checks see only
        // the login screen.
        shadowOf(guest).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        assertEquals("欢迎使用企安邦！", text(guest, R.id.fg_home_tv_user_name));
        click(guest, R.id.fg_home_ll_trueTopic);
        assertEquals("是否前往登录", dialogMessage());
        guest.onBackPressed();
        assertEquals("再按一次离开企安邦", ShadowToast.getTextOfLatestToast());
        // For a guest, manage and mine each start LoginActivity instead of switching tab.
        click(guest, R.id.radiobtn_manage);
        assertEquals(LoginActivity.class.getName(), nextStarted(guest));
        click(guest, R.id.radiobtn_mine);
        assertEquals(LoginActivity.class.getName(), nextStarted(guest));

        // A new MainActivity is built because the guest one loaded its home data without a user.
        login("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> "示范化工有限公司".equals(text(main, R.id.fg_home_tv_org_name)));
        assertEquals("您好，张安全", text(main, R.id.fg_home_tv_user_name));
        GridView courses = main.findViewById(R.id.fg_home_sgv_special);
        // The course grid fills from a request, so the wait runs the looper until both course
        // entries are in and the no-courses image is gone.
        waitFor(() -> courses.getAdapter() != null && courses.getAdapter().getCount() == 2);
        waitFor(() -> main.findViewById(R.id.fg_home_iv_no_spec).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.fg_home_mb).getVisibility());
        click(main, R.id.fg_home_ll_trueTopic);
        assertEquals(TrueTopicActivity.class.getName(), nextStarted(main));

        click(main, R.id.radiobtn_manage);
        waitFor(() -> main.findViewById(R.id.fg_manage_sgv) != null
                && ((GridView) main.findViewById(R.id.fg_manage_sgv)).getAdapter() != null);
        GridView modules = main.findViewById(R.id.fg_manage_sgv);
        // U1 in ORG1 is granted twelve modules; index 3 is 水质取样, the one tapped next.
        assertEquals(12, modules.getAdapter().getCount());
        assertEquals("水质取样", ((AppModule.RowsBean) modules.getAdapter().getItem(3)).getModuleName());
        // With an external dir present and all-files access set to ignored, tapping 水质取样 shows the
        // grant prompt and starts nothing.
        ShadowEnvironment.addExternalDir("sdcard");
        AppOpsManager appOps = RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class);
        int uid = RuntimeEnvironment.getApplication().getApplicationInfo().uid;
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, main.getPackageName(), AppOpsManager.MODE_IGNORED);
        modules.performItemClick(null, 3, 3);
        assertEquals("请前往授予文件访问权限", dialogMessage());
        assertNull(nextStarted(main));

        // Once the op is allowed, the same tap starts WaterSimplingActivity with flowId 21 and
        // orgId ORG1 as string extras.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, main.getPackageName(), AppOpsManager.MODE_ALLOWED);
        Thread.sleep(600);      // the grid ignores taps closer than 500 ms
        modules.performItemClick(null, 3, 3);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(WaterSimplingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("21", started.getStringExtra("flowId"));
        assertEquals("ORG1", started.getStringExtra("orgId"));

        // Job applications first look up the user's department; with one it opens directly.
        Thread.sleep(600);
        // Index 0 is job applications: the start waits for the department lookup, and U1's single
        // department 安全环保部 is passed along with flowId 11 as an int extra.
        modules.performItemClick(null, 0, 0);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        started = shadowOf(main).getNextStartedActivity();
        assertEquals(JobApplicationAllActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("安全环保部", started.getStringExtra("deptName"));
        assertEquals(11, started.getIntExtra("flowId", 0));

        // 作业进度, 员工检查, 员工审核 (after the same department lookup) and 通讯信息 open their screens.
        Class<?>[] screens = {ProgressInterestedPartiesActivity.class, EmployeeInspectActivity.class, EmployeeAuditActivity.class,
                CommucateInformationActivity.class};
        // Indices 8 to 11 map in order to the four screens in the array; each start must carry
        // orgId ORG1, and the started screen is then built from that intent through resume.
        for (int i = 0; i < screens.length; i++) {
            Thread.sleep(600);
            modules.performItemClick(null, 8 + i, 8 + i);
            waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
            started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals("ORG1", started.getStringExtra("orgId"));
            Robolectric.buildActivity(screens[i].asSubclass(Activity.class), started).setup();
        }
    }

    /**
     * Hosts MineFgt alone, picks a photo through the album option, and checks that the upload
     * gives U1 a faceUrl and that the fragment saves that same address under photoUrl.
     */
    @Test
    public void mineFgtUploadsThePhotoOfTheUserWhenHosted() throws Exception {
        login("13800000001", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        MineFgt mine = host(new MineFgt());
        Activity activity = mine.getActivity();
        waitFor(() -> "张安全".equals(text(activity, R.id.tv_mine3)));
        click(activity, R.id.fgt_circleview);
        ShadowDialog.getLatestDialog().findViewById(R.id.takephoto_album).performClick();
        // The album opens through a chooser intent; its result is fed back below with a file Uri
        // as data.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // A 30x40 JPEG written to the cache dir is the picked photo.
        File photo = new File(activity.getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The stored faceUrl appears first; only then is it compared with the address the fragment
        // keeps in its MineFgt preferences.
        waitFor(() -> server.store().find("userAccount", "userId", "U1").getString("faceUrl") != null);
        String face = server.store().find("userAccount", "userId", "U1").getString("faceUrl");
        waitFor(() -> face.equals(activity.getSharedPreferences("MineFgt", 0).getString("photoUrl", "")));
    }

    /**
     * The hosted fragment hides the title's back arrow and loads the assistant page from the
     * backend's resources/qabai path.
     */
    @Test
    public void homeFragment1ShowsTheAssistantWhenHosted() {
        HomeFragment1 fragment = host(new HomeFragment1());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.ac_white_title_iv_back).getVisibility());
        WebView wv = fragment.getView().findViewById(R.id.wv);
        assertEquals(server.baseUrl() + "resources/qabai/index.html", shadowOf(wv).getLastLoadedUrl());
    }

    /**
     * Gives U1 a second organisation (ORG2, orgType 2) so home shows the chooser; picking row 1
     * switches the shown name and writes orgId ORG2 and orgType 2 to StaticData.
     */
    @Test
    public void homeSwitchesAmongTheUsersOrganisations() throws Exception {
        JSONObject second = JSON.parseObject("{\"userId\":\"U1\",\"orgId\":\"ORG2\",\"orgName\":\"示范检修服务公司\","
                + "\"mark\":1,\"orgMark\":1,\"orgType\":2,\"userType\":11}");
        server.store().insert("userOrg", second);
        login("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The chooser shows only after the user's organisations have loaded, so the test waits for
        // it to become visible.
        waitFor(() -> main.findViewById(R.id.fg_home_tv_choose_org).getVisibility() == View.VISIBLE);
        click(main, R.id.fg_home_tv_choose_org);
        ListView orgs = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
        assertEquals(2, orgs.getAdapter().getCount());
        orgs.performItemClick(null, 1, 1);
        assertEquals("示范检修服务公司", text(main, R.id.fg_home_tv_org_name));
        assertEquals("ORG2", main.getSharedPreferences("StaticData", Context.MODE_PRIVATE).getString("orgId", ""));
        assertEquals(2, main.getSharedPreferences("StaticData", Context.MODE_PRIVATE).getInt("orgType", 0));
    }

    /**
     * A ROLE1 row is put at index 0 of userOrg and the org saved by login is cleared, so home has
     * to choose itself; it must still settle on ORG1 and its name, not the first row.
     */
    @Test
    public void homeKeepsTheOnlyOrganisationWhenARoleRowComesFirst() throws Exception {
        server.store().table("userOrg").add(0, JSON.parseObject("{\"userId\":\"U1\",\"orgId\":\"ROLE1\",\"orgName\":\"安全管理员\","
                + "\"mark\":2,\"orgMark\":1,\"orgType\":1,\"userType\":1}"));
        login("13800000001", "123456");
        android.content.SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("StaticData", Context.MODE_PRIVATE);
        prefs.edit().remove("orgId").remove("orgName").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> !prefs.getString("orgId", "").isEmpty());
        assertEquals("ORG1", prefs.getString("orgId", ""));
        assertEquals("示范化工有限公司", text(main, R.id.fg_home_tv_org_name));
    }

    /**
     * Mine shows U1 and links to About and Settings; in Settings the version check answers
     * 当前已是最新版本, and logging out clears the user, starts LoginActivity and finishes the main screen
     * too.
     */
    @Test
    public void mineShowsTheUserAndOpensSettingsWhereTheUserLogsOut() throws Exception {
        login("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.radiobtn_mine);
        waitFor(() -> main.findViewById(R.id.fg_mine_tvUserName) != null && "张安全".equals(text(main, R.id.fg_mine_tvUserName)));
        click(main, R.id.fg_mine_rlAbout);
        assertEquals(AbountMeActivity.class.getName(), nextStarted(main));
        click(main, R.id.fg_mine_rlSetting);
        assertEquals(SettingActivity.class.getName(), nextStarted(main));

        // Built separately because nextStarted only popped the intent that started it.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("V1.0", text(settings, R.id.tvCurrentVersionCode));
        click(settings, R.id.re_check);
        waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        click(settings, R.id.ac_setting_tv_outlogin);
        assertNull(UserManger.getUserInfo().getData());
        assertFalse(BaseUserManger.isLogin());
        assertEquals(LoginActivity.class.getName(), nextStarted(settings));
        assertTrue(main.isFinishing());
    }

    /**
     * Confirming account deletion in Settings sends the user to login; the same credentials then
     * get the 该账号不存在，请先注册 dialog and no login.
     */
    @Test
    public void aDeletedAccountCanNotLogInAgain() throws Exception {
        login("13800000001", "123456");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.re_account_del);
        ShadowDialog.getLatestDialog().findViewById(R.id.tishi_positive).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(settings));

        LoginActivity activity = openLogin();
        click(activity, R.id.ac_individual_reg_iv);
        type(activity, "13800000001", "123456");
        click(activity, R.id.btn_login);
        waitFor(() -> "该账号不存在，请先注册".equals(dialogMessage()));
        assertFalse(BaseUserManger.isLogin());
    }

    /**
     * Adds a version row with the caller's androidversion and androidforce plus the name 1.1 and a
     * message, then opens MainActivity and waits for the 发现新版本 alert, which it returns.
     */
    private static AlertDialog offerOf(JSONObject version) throws Exception {
        version.put("androidmsg", "修复已知问题");
        version.put("androidvname", "1.1");
        server.store().table("appVersion").add(version);
        Thread.sleep(600);      // the check ignores an offer closer than 500 ms to the last one
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString().startsWith("发现新版本"));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * With an update address set and package installs allowed, accepting a non-forced offer
     * downloads the file to the cache's update/app-1.1.apk and starts an intent with the APK mime
     * type.
     */
    @Test
    public void aHigherVersionIsDownloadedFromTheSettingAndInstalled() throws Exception {
        // Any bytes do here; only an unchanged copy is checked.
        byte[] apk = "new package".getBytes("UTF-8");
        server.store().putFile("app/qab-1.1.apk", apk);
        System.setProperty("app.update.url", server.baseUrl() + "app/qab-1.1.apk");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        JSONObject version = new JSONObject();
        version.put("androidversion", "2");
        version.put("androidforce", "0");
        AlertDialog offer = offerOf(version);
        assertEquals("发现新版本 1.1", shadowOf(offer).getTitle().toString());
        assertEquals("以后再说", offer.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertArrayEquals(apk, Files.readAllBytes(new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "update/app-1.1.apk").toPath()));
    }

    /**
     * androidforce 1 turns the negative button into 退出应用 and makes the offer not cancellable, so
     * back cannot dismiss it.
     */
    @Test
    public void aForcedVersionCanOnlyBeTakenOrQuit() throws Exception {
        JSONObject version = new JSONObject();
        version.put("androidversion", "3");
        version.put("androidforce", "1");
        AlertDialog offer = offerOf(version);
        assertEquals("退出应用", offer.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertFalse(shadowOf(offer).isCancelable());
    }

    /** The first-start consent dialog HomeFragment shows, if one is showing. */
    private static android.app.Dialog consentDialog() {
        // Scans every shown dialog rather than the latest, since others may open after the consent
        // one; isShowing skips a dismissed one.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_agreeProtect) != null) return dialog;
        }
        return null;
    }

    /**
     * The first MainActivity shows consent; agreeing closes it, stores isHintProtect in HintData
     * and initialises Fresco, and a second MainActivity then shows no dialog.
     */
    @Test
    public void homeAsksForConsentOnceAndStartsItsServicesOnAgreement() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        consentDialog().findViewById(R.id.tv_agreeProtect).performClick();
        assertNull(consentDialog());
        assertTrue(main.getSharedPreferences("HintData", Context.MODE_PRIVATE).getBoolean("isHintProtect", false));
        assertTrue(com.facebook.drawee.backends.pipeline.Fresco.hasBeenInitialized());

        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(consentDialog());
    }

    /**
     * Opens the camera from MineFgt in a plain FragmentActivity, recreates the activity while the
     * camera is out, then writes the shot and delivers the result to the new activity; the upload
     * must still reach the backend, so the output location has to survive recreation.
     */
    @Test
    public void mineFgtKeepsTheCameraShotWhenRecreatedWhileTheCameraIsOpen() throws Exception {
        login("13800000001", "123456");
        org.robolectric.android.controller.ActivityController<androidx.fragment.app.FragmentActivity> screen =
                Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
        // commitNow attaches the fragment synchronously so its views exist before the wait below.
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFgt()).commitNow();
        waitFor(() -> "张安全".equals(text(screen.get(), R.id.tv_mine3)));
        click(screen.get(), R.id.fgt_circleview);
        ShadowDialog.getLatestDialog().findViewById(R.id.takephoto_camera).performClick();
        Intent camera = shadowOf(screen.get()).getNextStartedActivity();
        // The user takes a while in the camera app, and the system recreates the screen meanwhile.
        Activity activity = screen.recreate().get();
        // shoot writes a 640x480 JPEG where EXTRA_OUTPUT points; the null result data matches a
        // camera that wrote only to that output.
        shoot(activity, camera);
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(() -> server.store().find("userAccount", "userId", "U1").getString("faceUrl") != null);
    }
}
