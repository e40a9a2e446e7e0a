/*
 * Robolectric tests that drive the app's account screens against the backend served by
 * BackendTest. The screens covered are personal, quick and organisation registration, password
 * reset, profile edits, face photo upload and the department picker. Each test types into views,
 * taps through the helpers below, and then checks the outcome twice: on the screen, and in the
 * backend through a direct pLogin call or rows read from server.store(). The helpers keep the
 * order the screens need: an SMS code is read only after the send toast appears, and a dialog is
 * answered only after it has been shown.
 */
package com.garsalix.arsenal.system.subactivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garsalix.arsenal.system.BackendTest;
import com.garsalix.arsenal.system.MainActivity;
import com.garsalix.arsenal.system.NewPhotoActivity;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.bean.LoginUserBean;
import com.garsalix.arsenal.system.fragment.NoticeFragment;
import com.garsalix.arsenal.system.jobapplication.JobApplicationActivity;
import com.garsalix.arsenal.system.ui.fragment.ConsultFragment;
import com.garsalix.arsenal.system.ui.fragment.ManageFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test starts screens by hand from the intents they start, because Robolectric does not
 * launch follow-on activities; results are fed back with receiveResult.
 */
public class AccountTest extends BackendTest {

    /** The backend's answer to a login with this mobile and password. */
    static JSONObject pLogin(String mobile, String pwd) throws Exception {
        // Posts the three form fields the app's login sends, with loginTrml fixed at 1; the path
        // is appended directly to server.baseUrl().
        Request request = new Request.Builder().url(server.baseUrl() + "sys/userAccount/pLogin")
                .post(new FormBody.Builder().add("userMobile", mobile).add("userPwd", pwd).add("loginTrml", "1").build()).build();
        // Runs synchronously on the test thread with a fresh client and parses the whole body,
        // from which tests read result, msg and data.
        return JSON.parseObject(new OkHttpClient().newCall(request).execute().body().string());
    }

    /** Logs in as LoginActivity does: the answer becomes the app's user, ORG1 the current organisation. */
    static void login(String mobile, String pwd) throws Exception {
        // The answer is round-tripped through a string so fastjson maps it onto LoginUserBean;
        // screens opened later read this user from UserManger.
        UserManger.setUserInfo(JSON.parseObject(pLogin(mobile, pwd).toJSONString(), LoginUserBean.class));
        // commit() writes synchronously, so the next screen created already reads orgId ORG1 from
        // the StaticData preferences.
        RuntimeEnvironment.getApplication().getSharedPreferences("StaticData", 0).edit().putString("orgId", "ORG1").commit();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs create, start, resume and visible, so views exist and startup requests have
        // been issued when this returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A tap; the looper then runs, as between a user's taps (the bound views ignore a tap in the same frame). */
    static void click(Activity activity, int id) {
        // performClick runs the listener at once; idling the main looper then runs what it posted,
        // such as toasts and dialog shows, before the test asserts.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Once the screen says the code was sent: the code, as the user reads it from the text message. */
    static String sentCode(String mobile) {
        // The success toast shows the code request reached the backend; reading the store earlier
        // could find no smsCode row, and getString on null would throw.
        waitFor(() -> "验证码获取成功".equals(ShadowToast.getTextOfLatestToast()));
        return server.store().find("smsCode", "userMobile", mobile).getString("code");
    }

    /**
     * Returns null both when no dialog has been shown and when the latest one lacks tishi_message,
     * so it can be polled before the dialog appears.
     */
    static String latestDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(R.id.tishi_message);
        return message == null ? null : message.getText().toString();
    }

    /** Sets the picker's columns (year, month, day ...) and confirms. */
    public static void pick(int... values) {
        // The latest dialog must be an AlertDialog, or the cast throws ClassCastException.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> pickers = new ArrayList<>();
        // The depth-first walk keeps pickers in layout order, so pick(1990, 4, 15) on a date
        // dialog sets year, month and day and the screen shows 1990-04-15.
        collect(dialog.getWindow().getDecorView(), pickers);
        // Only the first values.length pickers are set; more values than pickers throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < values.length; i++) pickers.get(i).setValue(values[i]);
        // The positive button delivers the values; idling lets the screen write its text before
        // the caller asserts.
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collect(View view, List<NumberPicker> out) {
        // NumberPicker is itself a ViewGroup, so it is matched first and its inner children are
        // never walked.
        if (view instanceof NumberPicker) out.add((NumberPicker) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void registeredAccountLogsIn() throws Exception {
        RegisterActivity activity = open(RegisterActivity.class, intent(RegisterActivity.class));
        type(activity, R.id.et_registration, "王新");
        type(activity, R.id.et_registration2, "13900000009");
        // tv_code asks the backend to text a code; sentCode then waits for the confirmation toast.
        click(activity, R.id.tv_code);
        type(activity, R.id.et_registration5, sentCode("13900000009"));
        type(activity, R.id.et_registration7, "pw9");
        click(activity, R.id.tv_drregistration8);
        // The sex field opens a popup whose list holds the choices; item 1 gives the shown 女 and
        // the stored F.
        ListView sexes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list);
        shadowOf(sexes).performItemClick(1);
        assertEquals("女", text(activity, R.id.tv_drregistration8));
        // Ticks the agreement image; unticked, tv_sure stops at the agreement dialog, as the next
        // test shows.
        click(activity, R.id.ac_individual_reg_iv);
        click(activity, R.id.tv_sure);
        // Registration replies asynchronously; the screen finishing marks the successful reply.
        waitFor(activity::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("王新", pLogin("13900000009", "pw9").getJSONObject("data").getString("userName"));
        assertEquals("F", server.store().find("userAccount", "userMobile", "13900000009").getString("sex"));

        // Logged in without an organisation (orgId sent empty), the user sees no organisation's news, notices or modules.
        UserManger.setUserInfo(JSON.parseObject(pLogin("13900000009", "pw9").toJSONString(), LoginUserBean.class));
        // Each fragment is hosted and loads with the user set above; no orgId preference is
        // written in this test.
        RecyclerView news = NewsNoticeTest.host(new ConsultFragment()).getView().findViewById(R.id.fg_consult_rv);
        View notices = NewsNoticeTest.host(new NoticeFragment()).getView().findViewById(R.id.listview_message);
        GridView modules = NewsNoticeTest.host(new ManageFragment()).getView().findViewById(R.id.fg_manage_sgv);
        // The news adapter is set once its reply arrives, and the notice list is hidden when there
        // is nothing to show.
        waitFor(() -> news.getAdapter() != null && notices.getVisibility() == View.GONE);
        assertEquals(0, news.getAdapter().getItemCount());
        // The module request is answered once the app's request layer has no call left.
        waitFor(BackendTest::requestsAnswered);
        // No adapter at all means the module grid was never filled.
        assertNull(modules.getAdapter());
    }

    @Test
    public void registrationRefusesUnreadAgreementBadMobileAndWrongCode() {
        RegisterActivity activity = open(RegisterActivity.class, intent(RegisterActivity.class));
        // Seven digits fail the local mobile check, so no code is requested.
        type(activity, R.id.et_registration2, "1390000");
        click(activity, R.id.tv_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // Unticked, the agreement is checked before any field.
        click(activity, R.id.tv_sure);
        assertEquals("请阅读并同意《企安邦隐私协议》", latestDialogMessage());
        click(activity, R.id.ac_individual_reg_iv);
        // Once ticked, validation moves on to the fields, starting with the empty name.
        click(activity, R.id.tv_sure);
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_registration, "王新");
        type(activity, R.id.et_registration2, "13900000009");
        type(activity, R.id.et_registration7, "pw9");
        click(activity, R.id.tv_code);
        // Appending a digit makes the typed code surely differ from the stored one.
        type(activity, R.id.et_registration5, sentCode("13900000009") + "1");
        click(activity, R.id.tv_sure);
        waitFor(() -> "验证码错误".equals(latestDialogMessage()));
        // A refused code leaves the screen open and creates no account row for the mobile.
        assertFalse(activity.isFinishing());
        assertNull(server.store().find("userAccount", "userMobile", "13900000009"));
    }

    @Test
    public void quickRegistrationJoinsThePickedOrganisationAndDepartment() throws Exception {
        UserRegisActivity activity = open(UserRegisActivity.class, intent(UserRegisActivity.class));
        // The organisation label is filled asynchronously; waiting on a non-empty text avoids
        // asserting too early.
        waitFor(() -> text(activity, R.id.tv_real_jiguan_jg).length() > 0);
        assertEquals("示范化工有限公司", text(activity, R.id.tv_real_jiguan_jg));
        type(activity, R.id.et_real_name, "赵工");
        // A name alone fails on the missing department.
        click(activity, R.id.real_Sure);
        assertEquals("请选择您的部门", ShadowToast.getTextOfLatestToast());

        // The department comes back from ThisUnitActivity, opened with the organisation.
        click(activity, R.id.et_real_jiguan);
        // The department row starts ThisUnitActivity rather than picking in place; its intent
        // carries the organisation.
        Intent unitIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals("ORG1", unitIntent.getStringExtra("orgId"));
        ThisUnitActivity unit = open(ThisUnitActivity.class, unitIntent);
        ListView units = unit.findViewById(R.id.lv_unit);
        waitFor(() -> units.getAdapter() != null && units.getAdapter().getCount() == 2);
        // Tapping item_tv_area on row 1 descends into that department; the list shrinking to one
        // row marks the children loaded.
        units.getAdapter().getView(1, null, units).findViewById(R.id.item_tv_area).performClick();
        waitFor(() -> units.getAdapter().getCount() == 1);
        shadowOf(units).performItemClick(0);
        // The picker answers with result code 1, not RESULT_OK (-1), and that is what the caller
        // is fed below.
        assertEquals(1, shadowOf(unit).getResultCode());
        // Returns the picker's result as if it had finished, matched through the same intent the
        // request was started with.
        shadowOf(activity).receiveResult(unitIntent, 1, shadowOf(unit).getResultIntent());
        assertEquals("水处理车间", text(activity, R.id.et_real_jiguan));

        click(activity, R.id.et_real_xinxi_xsrq);
        pick(1990, 4, 15);
        assertEquals("1990-04-15", text(activity, R.id.et_real_xinxi_xsrq));
        type(activity, R.id.et_real_pwd, "C020");
        type(activity, R.id.et_real_einput_one_one_cen_tv, "pw8");
        type(activity, R.id.et_real_phone, "13900000008");
        click(activity, R.id.tv_real_yzm_yzm);
        type(activity, R.id.et_real_yzm_tv, sentCode("13900000008"));
        click(activity, R.id.real_Sure);
        waitFor(activity::isFinishing);
        // Quick registration also answers its caller with result code 1.
        assertEquals(1, shadowOf(activity).getResultCode());

        // The new account logs in with the typed password; its answer carries the work number and
        // organisation, while the department is checked in the userDept row keyed by the new
        // userId.
        JSONObject user = pLogin("13900000008", "pw8").getJSONObject("data");
        assertEquals("C020", user.getString("workNo"));
        assertEquals("ORG1", user.getJSONArray("cur_userOrg").getJSONObject(0).getString("orgId"));
        assertEquals("水处理车间", server.store().find("userDept", "userId", user.getString("userId")).getString("deptName"));
    }

    @Test
    public void organisationRegistrationCreatesTheEnterprise() throws Exception {
        OrganizationRegisActivity activity = open(OrganizationRegisActivity.class, intent(OrganizationRegisActivity.class));
        // The organisation id label fills asynchronously before the form is used.
        waitFor(() -> text(activity, R.id.ac_org_reg_tv_orgId).length() > 0);
        type(activity, R.id.ac_org_reg_et_org_name, "新星安装公司");
        type(activity, R.id.ac_org_reg_et_user_name, "钱经理");
        type(activity, R.id.ac_org_reg_et_id_number, "12345");
        // A five-digit ID number is refused locally with a toast before anything is sent.
        click(activity, R.id.ac_org_reg_tv_commit);
        assertEquals("身份证无效", ShadowToast.getTextOfLatestToast());

        // An 18-character number ending in X passes the check.
        type(activity, R.id.ac_org_reg_et_id_number, "11010519491231002X");
        type(activity, R.id.ac_org_reg_et_pwd, "pw7");
        type(activity, R.id.ac_org_reg_et_mobile, "13900000007");
        click(activity, R.id.ac_org_reg_tv_get_code);
        type(activity, R.id.acc_org_reg_et_code, sentCode("13900000007"));
        click(activity, R.id.ac_org_reg_tv_commit);
        waitFor(activity::isFinishing);
        assertEquals(1, shadowOf(activity).getResultCode());
        // The registering user's first organisation is the new enterprise.
        JSONObject org = pLogin("13900000007", "pw7").getJSONObject("data").getJSONArray("cur_userOrg").getJSONObject(0);
        assertEquals("新星安装公司", org.getString("orgName"));
        assertEquals(1, org.getIntValue("userType"));
        // The new organisation is stored with ORG1 as its parent.
        assertEquals("ORG1", server.store().find("organization", "orgName", "新星安装公司").getString("parOrgId"));
        // Below the fields, the back button is scrolled to, shows and closes the screen.
        OrganizationRegisActivity again = open(OrganizationRegisActivity.class, intent(OrganizationRegisActivity.class));
        // A fresh screen is used because the first one has finished; scrolledIntoView and tapShown
        // come from BackendTest.
        View back = again.findViewById(R.id.img_back);
        assertTrue(scrolledIntoView(back));
        tapShown(back);
        assertTrue(again.isFinishing());

        // A related party (type 2): its admin's 管理 has no modules yet and offers the type-2 shortcuts.
        assertEquals(2, org.getIntValue("orgType"));
        UserManger.setUserInfo(JSON.parseObject(pLogin("13900000007", "pw7").toJSONString(), LoginUserBean.class));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(com.garsalix.arsenal.system.LoginTest.MAIN_PERMISSIONS);
        MainActivity main = open(MainActivity.class, intent(MainActivity.class));
        // The home page showing the new name proves the login above took effect.
        waitFor(() -> "新星安装公司".equals(text(main, R.id.fg_home_tv_org_name)));
        click(main, R.id.radiobtn_manage);
        // The static block is looked up on each poll, since the manage fragment's views exist only
        // after the tab is selected.
        waitFor(() -> main.findViewById(R.id.fg_manage_ll_static) != null
                && main.findViewById(R.id.fg_manage_ll_static).getVisibility() == View.VISIBLE);
        click(main, R.id.fg_manage_ll_job_apply);
        // The job-apply shortcut passes the organisation id and its type 2 to
        // JobApplicationActivity.
        Intent apply = shadowOf(main).getNextStartedActivity();
        assertEquals(JobApplicationActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals(org.getString("orgId"), apply.getStringExtra("orgId"));
        assertEquals(2, apply.getIntExtra("orgType", 0));
    }

    @Test
    public void forgottenPasswordIsReplaced() throws Exception {
        ModifyPasswordActivity activity = open(ModifyPasswordActivity.class, intent(ModifyPasswordActivity.class));
        type(activity, R.id.et_phone, "13800000001");
        click(activity, R.id.tv_code);
        type(activity, R.id.et_code, sentCode("13800000001"));
        type(activity, R.id.et_pwd, "new-pw");
        // The confirmation differs by one character, which the screen catches locally.
        type(activity, R.id.et_pwd2, "new-pv");
        click(activity, R.id.tv_sure);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_pwd2, "new-pw");
        click(activity, R.id.tv_sure);
        waitFor(activity::isFinishing);
        // The new password logs in, and the old one, 123456, is refused with 密码错误 (wrong
        // password).
        assertTrue(pLogin("13800000001", "new-pw").getBooleanValue("result"));
        assertEquals("密码错误", pLogin("13800000001", "123456").getString("msg"));
    }

    @Test
    public void forgottenPasswordRefusesAWrongCode() throws Exception {
        ModifyPasswordActivity activity = open(ModifyPasswordActivity.class, intent(ModifyPasswordActivity.class));
        type(activity, R.id.et_phone, "13800000001");
        click(activity, R.id.tv_code);
        // An extra digit makes the code wrong, so the backend refuses the change.
        type(activity, R.id.et_code, sentCode("13800000001") + "9");
        type(activity, R.id.et_pwd, "new-pw");
        type(activity, R.id.et_pwd2, "new-pw");
        click(activity, R.id.tv_sure);
        waitFor(() -> "验证码错误".equals(latestDialogMessage()));
        // The old password still working shows nothing was changed.
        assertTrue(pLogin("13800000001", "123456").getBooleanValue("result"));
    }

    @Test
    public void profileChangesAreStoredAndShownAgain() throws Exception {
        login("13800000002", "654321");
        // The controller is kept so the screen can be paused and resumed later, which makes it
        // reload.
        ActivityController<PersonalInformationActivity> controller =
                Robolectric.buildActivity(PersonalInformationActivity.class, intent(PersonalInformationActivity.class)).setup();
        PersonalInformationActivity profile = controller.get();
        // tv_person10 shows the work number; once it is filled, the profile reply has been shown.
        waitFor(() -> text(profile, R.id.tv_person10).length() > 0);
        assertEquals("李取样", text(profile, R.id.tv_username));
        assertEquals("13800000002", text(profile, R.id.tv_phone));
        assertEquals("1992-07-19", text(profile, R.id.tv_birth));
        assertEquals("B017", text(profile, R.id.tv_person10));

        click(profile, R.id.re_person2);
        // Opened from the intent the profile started, since Robolectric does not launch it.
        BirthDayActivity birth = open(BirthDayActivity.class, shadowOf(profile).getNextStartedActivity());
        assertEquals("1992-07-19", text(birth, R.id.tv_birth));
        click(birth, R.id.tv_birth);
        pick(1993, 8, 20);
        click(birth, R.id.tv_phone2);
        // Saving the birthday ends the sub-screen once the backend has answered.
        waitFor(birth::isFinishing);

        Thread.sleep(600);  // the screen ignores a second tap within a moment
        click(profile, R.id.re_parent1);
        PhoneActivity phone = open(PhoneActivity.class, shadowOf(profile).getNextStartedActivity());
        assertEquals("13800000002", text(phone, R.id.ed_phone));
        // A single space is treated as empty, so the number is trimmed before checking.
        type(phone, R.id.ed_phone, " ");
        click(phone, R.id.tv_phone2);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.ed_phone, "13800000001");
        click(phone, R.id.tv_phone2);
        // 13800000001 belongs to another account, so the backend refuses the change with a dialog.
        waitFor(() -> "该手机号已被使用".equals(latestDialogMessage()));
        type(phone, R.id.ed_phone, "13900000022");
        click(phone, R.id.tv_phone2);
        waitFor(phone::isFinishing);

        Thread.sleep(600);
        click(profile, R.id.re_parent3);
        WorkNoActivity workNo = open(WorkNoActivity.class, shadowOf(profile).getNextStartedActivity());
        assertEquals("B017", text(workNo, R.id.ed_phone));
        type(workNo, R.id.ed_phone, "B099");
        click(workNo, R.id.tv_phone2);
        waitFor(workNo::isFinishing);

        // Pausing and resuming reloads the profile, which then shows all three new values.
        controller.pause().resume();
        waitFor(() -> text(profile, R.id.tv_person10).equals("B099"));
        assertEquals("1993-08-20", text(profile, R.id.tv_birth));
        assertEquals("13900000022", text(profile, R.id.tv_phone));
        // The changed mobile logs in with the unchanged password.
        assertTrue(pLogin("13900000022", "654321").getBooleanValue("result"));
    }

    /** Answers the gallery the screen just opened with a small JPEG. */
    private static File pickFromGallery(Activity activity, String name) throws Exception {
        // The gallery intent the screen started; the reply must name it for receiveResult to reach
        // the right request.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        File photo = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 30x40 bitmap saved as JPEG at quality 90 gives a real image file to upload.
            Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // A copy is made before the screen sees the file, so tests can compare bytes later and
        // prove the picked photo was left unchanged.
        File picked = new File(activity.getCacheDir(), "picked-" + name);
        Files.copy(photo.toPath(), picked.toPath());
        // Answers with a file URI of the original photo, not the copy.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        return picked;
    }

    private static String storedFace() {
        // Reads user U2's faceUrl straight from the backend store.
        return server.store().find("userAccount", "userId", "U2").getString("faceUrl");
    }

    @Test
    public void facePhotoIsUploadedStoredAndReplaced() throws Exception {
        login("13800000002", "654321");
        // The storage permission is granted before the screen opens so the gallery path is
        // offered.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        PersonalInformationActivity profile = open(PersonalInformationActivity.class, intent(PersonalInformationActivity.class));
        waitFor(() -> text(profile, R.id.tv_person10).length() > 0);
        // Without a photo the profile offers an upload.
        click(profile, R.id.re_person);
        // re_person opens a dialog; takephoto_album chooses the gallery.
        ShadowDialog.getLatestDialog().findViewById(R.id.takephoto_album).performClick();
        File picked = pickFromGallery(profile, "face1.jpg");
        // The upload is done once the store holds a faceUrl.
        waitFor(() -> storedFace() != null);
        // The photo picked from the gallery stays as it was.
        assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(new File(profile.getCacheDir(), "face1.jpg").toPath()));
        String first = storedFace();
        assertStored(first);

        // With one it opens the photo, which NewPhotoActivity replaces.
        waitFor(() -> first.equals(profile.getSharedPreferences("PersonalInformationActivity", 0).getString("photoUrl", "")));
        click(profile, R.id.re_person);
        Intent shown = shadowOf(profile).getNextStartedActivity();
        assertEquals(first, shown.getStringExtra("photoUrl"));
        NewPhotoActivity photo = open(NewPhotoActivity.class, shown);
        click(photo, R.id.tv_uponline);
        // In the photo screen the popup's tv_photo chooses the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_photo).performClick();
        File pickedAgain = pickFromGallery(photo, "face2.jpg");
        // A changed faceUrl shows the replacement was uploaded.
        waitFor(() -> !first.equals(storedFace()));
        assertStored(storedFace());
        // The picture picked from the gallery is left as it was.
        assertArrayEquals(Files.readAllBytes(pickedAgain.toPath()), Files.readAllBytes(new File(photo.getCacheDir(), "face2.jpg").toPath()));
    }

    @Test
    public void departmentPickerOpensSubDepartments() {
        Intent intent = intent(ThisUnitActivity.class);
        intent.putExtra("orgId", "ORG1");
        // Opened directly with the organisation id, as the quick registration screen does.
        ThisUnitActivity activity = open(ThisUnitActivity.class, intent);
        ListView units = activity.findViewById(R.id.lv_unit);
        // The top level lists each top department once; 水处理车间 is under 生产部.
        waitFor(() -> units.getAdapter() != null && units.getAdapter().getCount() == 2);
        assertEquals("安全环保部", ((TextView) units.getAdapter().getView(0, null, units).findViewById(R.id.item_tv_name)).getText().toString());
        assertEquals("生产部", ((TextView) units.getAdapter().getView(1, null, units).findViewById(R.id.item_tv_name)).getText().toString());
        // Row 1 descends into its sub-departments; the count falling to one marks them loaded.
        units.getAdapter().getView(1, null, units).findViewById(R.id.item_tv_area).performClick();
        waitFor(() -> units.getAdapter().getCount() == 1);
        // 水处理车间 has no sub-department: a toast says so, and its row stays to be picked.
        units.getAdapter().getView(0, null, units).findViewById(R.id.item_tv_area).performClick();
        waitFor(() -> "暂时下一级部门没有".equals(ShadowToast.getTextOfLatestToast()));
        // Picking the row returns deptName and sn as stored for it.
        shadowOf(units).performItemClick(0);
        assertEquals("水处理车间", shadowOf(activity).getResultIntent().getStringExtra("deptName"));
        assertEquals(3, shadowOf(activity).getResultIntent().getIntExtra("sn", 0));
    }
}
