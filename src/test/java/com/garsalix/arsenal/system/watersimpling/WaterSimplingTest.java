/*
 * Robolectric tests of the water sampling module, served by BackendTest's fake server: the monthly
 * task list, a task's step process, the form edit screen and the photo enclosure screen. Helpers
 * open each screen with the Intent extras the app passes and read rows by view id. They also
 * confirm the latest dialog through its positive button and drive a month picker, which they find
 * by walking the dialog's view tree. Tests poll with waitFor until asynchronous answers fill the
 * lists, act on rows, and then check the shown texts, the started Intents and the rows in the
 * server's store. The class runs on a tall screen so that all step rows are laid out at once; two
 * tests switch to a phone's height to exercise scrolling and the list's reuse of row views.
 */
package com.garsalix.arsenal.system.watersimpling;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.BackendTest;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.bean.LoginUserBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so that every step of a task is laid out at once. */
@Config(qualifiers = "h2000dp")
public class WaterSimplingTest extends BackendTest {

    /** Logs in through the backend as LoginActivity does and keeps the answer as the app's user. */
    private static void login(String mobile, String pwd) throws Exception {
        // This is the same login request the exam tests send, but here the answer goes only into
        // UserManger and nothing is written to preferences.
        Request request = new Request.Builder().url(server.baseUrl() + "sys/userAccount/pLogin")
                .post(new FormBody.Builder().add("userMobile", mobile).add("userPwd", pwd).add("loginTrml", "1").build()).build();
        // The call is synchronous, so the user is set before any screen is built.
        String body = new OkHttpClient().newCall(request).execute().body().string();
        UserManger.setUserInfo(JSON.parseObject(body, LoginUserBean.class));
    }

    /** The Intent ManageFragment builds for the water sampling module. */
    private static WaterSimplingActivity openList() {
        // The extras keep the types put here: flowId is a string, while orgType and userType are
        // ints.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WaterSimplingActivity.class);
        intent.putExtra("orgId", "ORG1");
        intent.putExtra("orgName", "示范化工有限公司");
        intent.putExtra("flowId", "21");
        intent.putExtra("orgType", 1);
        intent.putExtra("userType", 21);
        // setup() runs create, start and resume, so the list's first request has already been sent
        // when this method returns.
        return Robolectric.buildActivity(WaterSimplingActivity.class, intent).setup().get();
    }

    /** The names shown in the list's rows, top to bottom. */
    private static List<String> shownNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children without the name view are skipped, so only task rows are counted.
            TextView name = list.getChildAt(i).findViewById(R.id.item_tv_name);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    private static void confirmLatestDialog() {
        // This assumes the latest dialog has a tishi_positive view; if another kind of dialog was
        // shown last, findViewById returns null and the click throws.
        ShadowDialog.getLatestDialog().findViewById(R.id.tishi_positive).performClick();
    }

    /** Picks year and month in the month picker the date label opens. */
    private static void pickMonth(WaterSimplingActivity activity, int year, int month) {
        activity.findViewById(R.id.tv_date).performClick();
        // The cast assumes the date label opens a platform AlertDialog.
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> pickers = new ArrayList<>();
        // Pickers are collected depth first in layout order; the code then takes index 0 as the
        // year and index 1 as the month.
        collect(dialog.getWindow().getDecorView(), pickers);
        pickers.get(0).setValue(year);
        pickers.get(1).setValue(month);
        // Only the positive button applies the picked month and reloads the list.
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * A NumberPicker is itself a ViewGroup, but it is matched first, so the walk does not search
     * its inner views.
     */
    private static void collect(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) out.add((NumberPicker) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void listShowsTheMonthsTasksAndAnEmptyStore() {
        WaterSimplingActivity activity = openList();
        RecyclerView list = activity.findViewById(R.id.ac_water_simpling_lrv);
        pickMonth(activity, 2024, 5);
        // Two task rows appear once the picked month loads; the next assertion shows they come
        // newest first.
        waitFor(() -> shownNames(list).size() == 2);
        assertEquals("2024年05月", ((TextView) activity.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("[水质取样202405130900, 水质取样202405060900]", shownNames(list).toString());
        assertEquals("2024-05-13 09:40", ((TextView) list.getChildAt(0).findViewById(R.id.item_tv_time)).getText().toString());

        // Tapping the second, older row opens its process screen with that task's sn, which is 1.
        list.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WaterSimplingProcessActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("sn", 0));

        // Emptying the task table and then refreshing proves that the list drops its old rows when
        // the answer is empty.
        server.store().clear("task");
        ((com.github.jdsjlzx.recyclerview.LRecyclerView) list).refresh();
        waitFor(() -> shownNames(list).isEmpty());
    }

    @Test
    public void addedTaskIsStoredAndListedInTheCurrentMonth() throws Exception {
        login("13800000002", "654321");
        WaterSimplingActivity activity = openList();
        RecyclerView list = activity.findViewById(R.id.ac_water_simpling_lrv);
        activity.findViewById(R.id.ac_water_simpling_tv_add).performClick();
        confirmLatestDialog();
        waitFor(() -> shownNames(list).size() == 1);
        // A count of three, with the new task at sn 3, shows that the add wrote exactly one task.
        assertEquals(3, server.store().table("task").size());
        // The new task records the logged-in user, U2.
        assertEquals("U2", server.store().find("task", "sn", 3).getString("userId"));
        // Only the date part of the name is compared, because the rest depends on the clock; the
        // date shows the task lands in the current month.
        assertTrue(shownNames(list).get(0).startsWith("水质取样" + new SimpleDateFormat("yyyyMMdd").format(new Date())));
    }

    /** The step rows of the process screen: "name status button" each. */
    private static List<String> steps(WaterSimplingProcessActivity activity) {
        // Each row gives its name and status, plus the button text only when the button is
        // visible, so a step without a button yields two words.
        RecyclerView rv = activity.findViewById(R.id.ac_water_sampling_process_rv);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            TextView cancel = row.findViewById(R.id.item_process_cancel);
            out.add(((TextView) row.findViewById(R.id.item_process_tv)).getText() + " "
                    + ((TextView) row.findViewById(R.id.item_process_status)).getText()
                    + (cancel.getVisibility() == View.VISIBLE ? " " + cancel.getText() : ""));
        }
        return out;
    }

    private static WaterSimplingProcessActivity openProcess(int taskSn) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WaterSimplingProcessActivity.class);
        intent.putExtra("sn", taskSn);
        return Robolectric.buildActivity(WaterSimplingProcessActivity.class, intent).setup().get();
    }

    private static void clickStepButton(WaterSimplingProcessActivity activity, int step) {
        RecyclerView rv = activity.findViewById(R.id.ac_water_sampling_process_rv);
        // The step is chosen by child index, which matches the step only while every row is laid
        // out, as on the tall screen.
        rv.getChildAt(step).findViewById(R.id.item_process_cancel).performClick();
        // The button first asks for confirmation; nothing changes until the dialog's positive
        // button is clicked.
        confirmLatestDialog();
    }

    @Test
    public void stepsAreCompletedAndUndone() throws Exception {
        login("13800000002", "654321");
        WaterSimplingProcessActivity activity = openProcess(2);
        // Task 2 has two steps: the first is in progress and the second has not started.
        waitFor(() -> steps(activity).size() == 2);
        assertEquals("[现场采样 进行中 完成, 送样检测 未开始]", steps(activity).toString());

        // Completing step one marks it done with an undo button and starts step two.
        clickStepButton(activity, 0);
        waitFor(() -> steps(activity).get(0).equals("现场采样 已完成 撤销"));
        assertEquals("送样检测 进行中 完成", steps(activity).get(1));
        // Process row 3 stores the status 6 and the user who completed the step.
        assertEquals("6", server.store().find("taskProcess", "sn", 3).getString("finishStatus"));
        assertEquals("U2", server.store().find("taskProcess", "sn", 3).getString("userId"));

        // Undoing restores both steps and sets the stored status back to 2.
        clickStepButton(activity, 0);
        waitFor(() -> steps(activity).get(0).equals("现场采样 进行中 完成"));
        assertEquals("送样检测 未开始", steps(activity).get(1));
        assertEquals("2", server.store().find("taskProcess", "sn", 3).getString("finishStatus"));
    }

    @Test
    public void missingTaskIsReported() {
        openProcess(99);
        // The toast follows the server's answer, so the test polls for it instead of checking
        // once.
        waitFor(() -> "该任务不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void finishedStepShowsItsFormValuesAndPhotos() {
        // Form 2 is the photo form of task 1's finished step.
        com.alibaba.fastjson.JSONObject photos = server.store().find("taskProcessForm", "sn", 2);
        for (int i = 1; i <= 4; i++) {
            // Each file is stored on the fake server and the form points at it by an OSS URL, so
            // the screen loads real bytes as thumbnails.
            server.store().putFile("water/site" + i + ".jpg", new byte[]{1, 2, 3});
            photos.put("attUrl" + i, OSS + "water/site" + i + ".jpg");
        }
        WaterSimplingProcessActivity activity = openProcess(1);
        waitFor(() -> steps(activity).size() == 2);
        assertEquals("[现场采样 已完成 撤销, 送样检测 进行中 完成]", steps(activity).toString());
        RecyclerView forms = ((RecyclerView) activity.findViewById(R.id.ac_water_sampling_process_rv))
                .getChildAt(0).findViewById(R.id.item_process_rv);
        RecyclerView values = forms.getChildAt(0).findViewById(R.id.item_press_child_lv_detail);
        // Four value rows; below, row 0 is read through a title view and rows 1 and 3 through a
        // value view.
        waitFor(() -> values.getChildCount() == 4);
        assertEquals("采样地点", ((TextView) values.getChildAt(0).findViewById(R.id.item_title)).getText().toString());
        assertEquals("1号排放口", ((TextView) values.getChildAt(1).findViewById(R.id.tv_date)).getText().toString());
        assertEquals("李取样", ((TextView) values.getChildAt(3).findViewById(R.id.tv_date)).getText().toString());

        // the photo form shows its four photos, two rows of thumbnails; one opens full size
        RecyclerView thumbnails = forms.getChildAt(1).findViewById(R.id.item_press_child_gv);
        waitFor(() -> thumbnails.getChildCount() == 4);
        // Tapping a thumbnail is expected to show the full-size image in a popup window.
        thumbnails.getChildAt(3).findViewById(R.id.item_dynamic_image).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void finishedStepShowsAChoiceFirstASignatureRowAndADate() {
        // The asserts expect rows in seqNo order: the choice at seqNo 0 shows first, and the date
        // at seqNo 6 shows last of seven.
        server.store().insert("taskProcessFormItem", JSON.parseObject("{\"tpfSn\":1,\"seqNo\":0,\"itemType\":3,\"itemValue\":\"合格\",\"mfMark\":0,\"itemId\":8,\"rowHeight\":1}"));   // a choice made, first
        server.store().insert("taskProcessFormItem", JSON.parseObject("{\"tpfSn\":1,\"seqNo\":5,\"itemType\":6,\"itemValue\":\"\",\"mfMark\":0,\"itemId\":7,\"rowHeight\":1}"));   // a signature row, none saved
        server.store().insert("taskProcessFormItem", JSON.parseObject("{\"tpfSn\":1,\"seqNo\":6,\"itemType\":7,\"itemValue\":\"2024-05-06\",\"mfMark\":0,\"itemId\":11,\"rowHeight\":1}"));   // a date chosen
        WaterSimplingProcessActivity activity = openProcess(1);
        waitFor(() -> !steps(activity).isEmpty());   // the finished step's rows can push the next step below the screen
        RecyclerView values = ((RecyclerView) ((RecyclerView) activity.findViewById(R.id.ac_water_sampling_process_rv))
                .getChildAt(0).findViewById(R.id.item_process_rv)).getChildAt(0).findViewById(R.id.item_press_child_lv_detail);
        // Seven rows are the form's four items plus the three inserted here.
        waitFor(() -> values.getChildCount() == 7);
        assertEquals("合格", ((TextView) values.getChildAt(0).findViewById(R.id.tv_danxuanwork_one)).getText().toString());
        assertEquals("2024-05-06", ((TextView) values.getChildAt(6).findViewById(R.id.item_font_msg)).getText().toString());
    }

    @Test
    public void formValuesAreCheckedAndSaved() throws Exception {
        login("13800000002", "654321");
        // A signature row with no value is added to form 4; the save below still succeeds with it
        // left empty.
        server.store().insert("taskProcessFormItem", JSON.parseObject("{\"tpfSn\":4,\"seqNo\":5,\"itemType\":6,\"itemValue\":\"\",\"mfMark\":0,\"itemId\":7,\"rowHeight\":1}"));   // a signature row, none saved
        WaterSimplingProcessActivity process = openProcess(2);
        waitFor(() -> steps(process).size() == 2);
        RecyclerView forms = ((RecyclerView) process.findViewById(R.id.ac_water_sampling_process_rv))
                .getChildAt(0).findViewById(R.id.item_process_rv);
        // The first form's edit button starts the edit screen, which is then built from that
        // Intent so its extras are the ones the process screen set.
        forms.getChildAt(0).findViewById(R.id.item_press_child_edit).performClick();
        Intent started = shadowOf(process).getNextStartedActivity();
        assertEquals(WaterSimplingEditActivity.class.getName(), started.getComponent().getClassName());
        WaterSimplingEditActivity edit = Robolectric.buildActivity(WaterSimplingEditActivity.class, started).setup().get();
        assertEquals("采样记录", ((TextView) edit.findViewById(R.id.tv_name)).getText().toString());
        ListView rows = edit.findViewById(R.id.lv_detail);
        // Five rows are the form's four items plus the inserted signature row.
        waitFor(() -> rows.getChildCount() == 5);

        // Saving while the required place field is empty is refused with a toast that names the
        // field.
        edit.findViewById(R.id.tv_newjob).performClick();
        assertEquals("采样地点,是必填项请填写", ShadowToast.getTextOfLatestToast());
        ((EditText) rows.getChildAt(1).findViewById(R.id.ed_work)).setText("2号排放口");
        rows.requestLayout();   // as when the keyboard resizes the list: its rows are laid out again
        // Shrinking the bounds by one pixel forces a real relayout, so the typed text must survive
        // the rows being bound again.
        rows.layout(rows.getLeft(), rows.getTop(), rows.getRight(), rows.getBottom() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        edit.findViewById(R.id.tv_newjob).performClick();
        // The screen finishing marks a successful save.
        waitFor(edit::isFinishing);
        // Item 8 gets the typed value and item 10 keeps its stored value, so the save writes back
        // untouched rows unchanged.
        assertEquals("2号排放口", server.store().find("taskProcessFormItem", "sn", 8).getString("itemValue"));
        assertEquals("李取样", server.store().find("taskProcessFormItem", "sn", 10).getString("itemValue"));
    }

    /** A phone's height, where the six photo slots and 无误提交 fit only as the slots scroll. */
    @Test
    @Config(qualifiers = "h470dp")
    public void enclosurePhotoIsRequiredUploadedAndShownAgain() throws Exception {
        login("13800000002", "654321");
        server.store().insert("taskProcessFormItem", JSON.parseObject("{\"tpfSn\":4,\"seqNo\":5,\"itemType\":6,\"itemValue\":\"\",\"mfMark\":0,\"itemId\":7,\"rowHeight\":1}"));   // a signature row, none saved
        WaterSimplingProcessActivity process = openProcess(2);
        waitFor(() -> steps(process).size() == 2);
        RecyclerView forms = ((RecyclerView) process.findViewById(R.id.ac_water_sampling_process_rv))
                .getChildAt(0).findViewById(R.id.item_process_rv);
        // The second form is the photo form, which opens in the enclosure screen.
        forms.getChildAt(1).findViewById(R.id.item_press_child_edit).performClick();
        Intent started = shadowOf(process).getNextStartedActivity();
        WaterSimplingEnclosureActivity enclosure = Robolectric.buildActivity(WaterSimplingEnclosureActivity.class, started).setup().get();
        assertEquals("现场照片", ((TextView) enclosure.findViewById(R.id.tvName)).getText().toString());
        // Submitting with no photo is refused with a toast.
        enclosure.findViewById(R.id.ysh).performClick();
        assertEquals("请上传附件", ShadowToast.getTextOfLatestToast());
        // Idling runs the toast and any posted work before the next tap.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // A photo picked from the gallery is uploaded and shown in the first slot.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Thread.sleep(600);  // the slot ignores a tap right after another
        enclosure.findViewById(R.id.imgTakephoto).performClick();
        // Tapping the popup's iv_photo option makes the screen start an activity, whose result the
        // test answers below.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_photo).performClick();
        Intent chooser = shadowOf(enclosure).getNextStartedActivity();
        // A 40 by 30 JPEG written to the cache directory gives the screen a readable file to
        // upload.
        java.io.File photo = new java.io.File(enclosure.getCacheDir(), "water.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The bytes are kept so the test can check afterwards that processing did not overwrite
        // the picked file.
        byte[] picked = java.nio.file.Files.readAllBytes(photo.toPath());
        // The result is delivered for the same Intent the screen started, as if the user had
        // chosen this file.
        shadowOf(enclosure).receiveResult(chooser, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(photo)));
        // The first slot's view turns visible once the picked photo is shown there.
        waitFor(() -> enclosure.findViewById(R.id.tv_job1).getVisibility() == View.VISIBLE);
        assertTrue(java.util.Arrays.equals(picked, java.nio.file.Files.readAllBytes(photo.toPath())));   // the user's own picture stays as it was

        enclosure.findViewById(R.id.ysh).performClick();
        confirmLatestDialog();
        waitFor(enclosure::isFinishing);
        // Form 5 gets only attUrl1; assertStored checks that this URL names a file the server
        // holds.
        String url = server.store().find("taskProcessForm", "sn", 5).getString("attUrl1");
        assertStored(url);
        assertTrue(android.text.TextUtils.isEmpty(server.store().find("taskProcessForm", "sn", 5).getString("attUrl2")));

        // Reusing the Intent with type 2 opens the same form read-only, so the submit view is
        // hidden.
        started.putExtra("type", 2);
        WaterSimplingEnclosureActivity detail = Robolectric.buildActivity(WaterSimplingEnclosureActivity.class, started).setup().get();
        assertEquals(View.GONE, detail.findViewById(R.id.ysh).getVisibility());
        waitFor(() -> detail.findViewById(R.id.tv_job1).getVisibility() == View.VISIBLE);
        // Slot two stays invisible rather than gone, since only one photo was saved.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.tv_job2).getVisibility());
    }

    /** A form of more text fields than a phone shows: a field the list reuses for a later row keeps to that row. */
    @Test
    @Config(qualifiers = "h470dp")
    public void eachTextRowKeepsItsOwnTextWhenTheListReusesItsField() throws Exception {
        login("13800000002", "654321");
        List<com.alibaba.fastjson.JSONObject> fields = new ArrayList<>();
        // Twelve text items, seqNo 5 to 16, make the list taller than the phone screen.
        for (int seqNo = 5; seqNo <= 16; seqNo++) {
            fields.add(server.store().insert("taskProcessFormItem", JSON.parseObject("{\"tpfSn\":4,\"seqNo\":" + seqNo
                    + ",\"itemType\":2,\"itemValue\":\"\",\"mfMark\":0,\"itemId\":9,\"rowHeight\":1}")));
        }
        WaterSimplingProcessActivity process = openProcess(2);
        waitFor(() -> steps(process).size() == 2);
        ((RecyclerView) ((RecyclerView) process.findViewById(R.id.ac_water_sampling_process_rv)).getChildAt(0)
                .findViewById(R.id.item_process_rv)).getChildAt(0).findViewById(R.id.item_press_child_edit).performClick();
        WaterSimplingEditActivity edit = Robolectric.buildActivity(WaterSimplingEditActivity.class,
                shadowOf(process).getNextStartedActivity()).setup().get();
        ListView rows = edit.findViewById(R.id.lv_detail);
        waitFor(() -> rows.getChildCount() > 0);
        // Row 1 is the place field, as in the previous test.
        EditText field = rows.getChildAt(1).findViewById(R.id.ed_work);
        field.setText("2号排放口");

        // The list scrolls half its height at a time, idling the main looper so rows are recycled,
        // until position 15 is visible.
        while (rows.getLastVisiblePosition() < 15) {
            rows.scrollListBy(rows.getHeight() / 2);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // getPositionForView reports which row the recycled field now serves, which must lie past
        // the first screen.
        int later = rows.getPositionForView(field);   // the first field's view now shows a later, empty row
        assertTrue(later > 4);
        assertEquals("", field.getText().toString());
        field.setText("水样清澈");
        tapShown(edit.findViewById(R.id.tv_newjob));
        waitFor(edit::isFinishing);
        assertEquals("2号排放口", server.store().find("taskProcessFormItem", "sn", 8).getString("itemValue"));
        // fields holds the inserted items in seqNo order from list position 4, so index later - 4
        // is the row the recycled field now shows; only that item may hold the new text and all
        // others must stay empty.
        for (int i = 0; i < fields.size(); i++) {
            String value = fields.get(i).getString("itemValue");
            assertTrue(value, i == later - 4 ? "水样清澈".equals(value) : android.text.TextUtils.isEmpty(value));
        }
    }

    /** The server fails to answer the form: 提交 then sends nothing and the screen stays. */
    @Test
    public void submitOfAFormThatDidNotLoadSendsNothing() throws Exception {
        login("13800000002", "654321");
        server.store().table("taskProcessFormItem").add(null);   // a row the server can't read: it answers 500
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WaterSimplingEditActivity.class);
        // The sn extra is put as a string here.
        intent.putExtra("sn", "4");
        intent.putExtra("title", "采样记录");
        WaterSimplingEditActivity edit = Robolectric.buildActivity(WaterSimplingEditActivity.class, intent).setup().get();
        // Nothing on screen changes when the load fails, so the test waits a fixed time and then
        // idles the main looper to run the error callback.
        Thread.sleep(500);   // the load's error comes back
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tapShown(edit.findViewById(R.id.tv_newjob));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // No rows were bound, and the screen stays open with every request answered, so the submit
        // left no call pending.
        assertEquals(0, ((ListView) edit.findViewById(R.id.lv_detail)).getChildCount());
        assertTrue(!edit.isFinishing() && requestsAnswered());
    }
}
