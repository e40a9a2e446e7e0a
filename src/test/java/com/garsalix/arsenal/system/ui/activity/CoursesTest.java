/*
 * Robolectric tests that walk the course screens against the fake backend that BackendTest
 * provides. The free course-type grid leads to a course list, and the list leads to a course
 * detail screen. Each test passes the exact intent one tap started into the next screen it opens,
 * so that screen gets the extras the tap put in. Tests edit rows of server.store() first, then
 * build a screen, use waitFor to wait for its answers from the backend, and check views, dialogs
 * or the document path from FileParseUtil.getFilePath.
 */
package com.garsalix.arsenal.system.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsalix.arsenal.system.BackendTest;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.Utils.FileParseUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.garsalix.arsenal.system.online.exam.OnlineExamTest.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CoursesTest extends BackendTest {

    /**
     * Runs create, start and resume through setup(). A null intent becomes a plain explicit intent
     * for the screen, so only screens that need extras have to be handed an intent.
     */
    private static <T extends android.app.Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent == null ? new Intent(RuntimeEnvironment.getApplication(), screen) : intent).setup().get();
    }

    /**
     * A missing id or a view that is not a TextView fails the test with an exception, not an
     * assertion message.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void freeCourseTypeOpensItsCoursesAndACourseDetail() {
        FreeCourseTypeActivity types = open(FreeCourseTypeActivity.class, null);
        GridView grid = types.findViewById(R.id.fg_free_course_type_sgv_course);
        // The adapter is set only once the backend answers, so a bare null check would pass too
        // early. The count of 2 matches the seeded course types.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        // Builds the second cell straight from the adapter, so the test does not depend on the
        // grid having been laid out.
        View row = grid.getAdapter().getView(1, null, grid);
        assertEquals("危化品安全", text(row, R.id.tv_type_name));
        row.performClick();
        // getNextStartedActivity consumes the intent, so each tap's intent can be read only once.
        Intent started = shadowOf(types).getNextStartedActivity();
        assertEquals(OpenClassActivity.class.getName(), started.getComponent().getClassName());

        OpenClassActivity courses = open(OpenClassActivity.class, started);
        RecyclerView list = courses.findViewById(R.id.ac_open_class_rv);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("动火作业安全要点", text(list.getChildAt(0), R.id.course_title));
        assertEquals("浏览：35", text(list.getChildAt(0), R.id.course_read_no));
        list.getChildAt(0).performClick();
        started = shadowOf(courses).getNextStartedActivity();
        // Course 4 is the same courseware row that the later tests edit with find("courseware",
        // "sn", 4).
        assertEquals(4, started.getIntExtra("csn", 0));

        OpenClassCourseDetailActivity detail = open(OpenClassCourseDetailActivity.class, started);
        TextView name = detail.findViewById(R.id.tv_coursename);
        RecyclerView questions = detail.findViewById(R.id.lv_coursedetail);
        // Both the title and the quiz adapter must be present before the detail checks run.
        waitFor(() -> name.getText().toString().equals("动火作业安全要点") && questions.getAdapter() != null);
        assertEquals("课程时长:20分钟", ((TextView) detail.findViewById(R.id.tv_courselength)).getText().toString());
        assertEquals(1, questions.getAdapter().getItemCount());
        assertTrue(scrolledIntoView(questions.getChildAt(0)));
        // The seeded course 4 has no audio, document or video address, so all three media views
        // stay hidden.
        assertFalse(detail.findViewById(R.id.playOrPauseFab).isShown());   // no audio, so no play button
        assertEquals(View.GONE, detail.findViewById(R.id.pdfView).getVisibility());   // nor a document
        assertEquals(View.GONE, detail.findViewById(R.id.jc_video).getVisibility());   // no video for this course
        View back = detail.findViewById(R.id.img_Courseback);
        assertTrue(scrolledIntoView(back));
        tapShown(back);
        // The back image must close the screen itself; isFinishing turns true only once finish has
        // been asked.
        assertEquals(true, detail.isFinishing());
    }

    @Test
    public void industryClassListsTheDemonstrationCourses() {
        // The sn extra selects the industry whose seeded list holds one course.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenIndustyClassActivity.class).putExtra("sn", 1);
        OpenIndustyClassActivity activity = open(OpenIndustyClassActivity.class, intent);
        RecyclerView list = activity.findViewById(R.id.ac_open_class_rv);
        waitFor(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("危险化学品安全基础", text(row, R.id.open_class_list_name));
        assertEquals("平台上传", text(row, R.id.open_class_list_type));
        assertEquals("10分钟", text(row, R.id.open_class_list_length));
        tapShown(row);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, started.getIntExtra("csn", 0));
        android.webkit.WebView page = open(OpenClassCourseDetailActivity.class, started).findViewById(R.id.web);
        // The course text reaches the page through loadDataWithBaseURL, so the shadow's last such
        // call holds the HTML checked below.
        waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("危险化学品是指"));

        // Emptying the courseware table and reopening with the same intent tests the empty-list
        // state.
        server.store().clear("courseware");
        OpenIndustyClassActivity empty = open(OpenIndustyClassActivity.class, intent);
        // The wait is on the list going GONE because noData is already visible before loading
        // ends, so waiting on it would pass at once.
        waitFor(() -> empty.findViewById(R.id.ac_open_class_rv).getVisibility() == View.GONE);   // noData shows from the start
        assertEquals(View.VISIBLE, empty.findViewById(R.id.noData).getVisibility());
    }

    @Test
    public void courseVideoIsSetUpAndItsDocumentDownloadedToTheDevice() throws Exception {
        // A minimal file with a PDF header. Only its byte length is compared after the download.
        byte[] pdf = "%PDF-1.4\n%%EOF\n".getBytes("UTF-8");
        server.store().putFile("files/dhzy.pdf", pdf);
        server.store().find("courseware", "sn", 4).put("fileUrl", server.baseUrl() + "files/dhzy.pdf");
        // Only dhzy.pdf is put in the store. This address just has to make the video view show.
        server.store().find("courseware", "sn", 4).put("accessVideoUrl", server.baseUrl() + "files/dhzy.mp4");
        server.store().find("courseware", "sn", 4).put("accessAudioUrl", playableAudio("dhzy.mp3"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenClassCourseDetailActivity.class).putExtra("csn", 4);
        OpenClassCourseDetailActivity detail = open(OpenClassCourseDetailActivity.class, intent);
        String url = server.baseUrl() + "files/dhzy.pdf";
        // Once downloaded, the screen finds the document on the device instead of the address.
        waitFor(() -> !FileParseUtil.getFilePath(detail, url, "动火作业安全要点").startsWith("http"));
        // The path can switch to the device before the copy is complete, so a second wait checks
        // that the full length has been written.
        waitFor(() -> new java.io.File(FileParseUtil.getFilePath(detail, url, "动火作业安全要点")).length() == pdf.length);
        assertTrue(scrolledIntoView(detail.findViewById(R.id.jc_video)) && scrolledIntoView(detail.findViewById(R.id.pdfView)));
        assertAudioPlaysPausesAndResumes(detail);
        // Closes the screen while audio is loaded and the video is set up.
        detail.onBackPressed();
    }

    @Test
    public void aDocumentTheServerLacksIsNotKeptAsDownloaded() {
        // No file is ever put at none.pdf, so the download fails.
        String url = server.baseUrl() + "files/none.pdf";
        server.store().find("courseware", "sn", 4).put("fileUrl", url);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenClassCourseDetailActivity.class).putExtra("csn", 4);
        OpenClassCourseDetailActivity detail = open(OpenClassCourseDetailActivity.class, intent);
        // dialogText comes from OnlineExamTest and reads the latest dialog's text.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && dialogText().contains("文件下载失败"));
        // An address still starting with http shows that no local copy was recorded for the failed
        // download.
        assertTrue(FileParseUtil.getFilePath(detail, url, "动火作业安全要点").startsWith("http"));
    }
}
