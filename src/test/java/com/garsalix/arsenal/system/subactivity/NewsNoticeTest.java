/*
 * Drives the news, notice, laws-and-regulations and document screens under Robolectric against the
 * test backend. It checks the rows those screens load and the intents their rows start. Static
 * helpers log in over HTTP and store the chosen organisation in shared preferences, host a
 * fragment in a bare activity, start an activity from an intent, and read text from views and list
 * rows. Each test builds its screen and waits on a condition that only the loaded data can meet.
 * It then taps a row and builds the next screen from the intent that tap started.
 */
package com.garsalix.arsenal.system.subactivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.BackendTest;
import com.garsalix.arsenal.system.NewsDetailActivity;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.bean.CourseItemBean;
import com.garsalix.arsenal.system.bean.LoginUserBean;
import com.garsalix.arsenal.system.checkdoc.ViewDocumentActivity;
import com.garsalix.arsenal.system.fragment.NoticeFragment;
import com.garsalix.arsenal.system.laws.regulations.LawsRegulationsActivity;
import com.garsalix.arsenal.system.laws.regulations.LawsRegulationsDetailActivity;
import com.garsalix.arsenal.system.ui.fragment.ConsultFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** News, notices, laws and documents: lists from the backend and the detail screens they open. */
public class NewsNoticeTest extends BackendTest {

    /** Logs in through the backend as LoginActivity does, with the organisation HomeFragment stores. */
    public static void login(String mobile, String pwd) throws Exception {
        // The form carries the mobile, the password and a fixed loginTrml of "1". The URL is built
        // on server.baseUrl(), so the call reaches the test backend.
        Request request = new Request.Builder().url(server.baseUrl() + "sys/userAccount/pLogin")
                .post(new FormBody.Builder().add("userMobile", mobile).add("userPwd", pwd).add("loginTrml", "1").build()).build();
        // The whole response body is parsed into a LoginUserBean and handed to
        // UserManger.setUserInfo. No status code is read first.
        UserManger.setUserInfo(JSON.parseObject(new OkHttpClient().newCall(request).execute().body().string(), LoginUserBean.class));
        // commit() writes synchronously, so orgId and orgName are in the preferences before the
        // next screen is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("StaticData", Context.MODE_PRIVATE).edit()
                .putString("orgId", "ORG1").putString("orgName", "示范化工有限公司").commit();
    }

    /**
     * Builds, starts and resumes a plain FragmentActivity, then adds the fragment to its content
     * frame with commitNow. Because of commitNow the fragment's view exists when this returns, and
     * callers call getView() on it right away.
     */
    public static <T extends Fragment> T host(T fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The text of a view with the given id in each row of a list that has one, top to bottom. */
    public static List<String> rows(android.view.ViewGroup list, int id) {
        // Only children attached to the list at the time of the call are read. Rows not yet laid
        // out are missing, which is why the tests wait on a row count before reading texts.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            // Children without a view of this id are skipped, so they add nothing to the count.
            if (view != null) out.add(view.getText().toString());
        }
        return out;
    }

    /**
     * setup() runs create, start and resume with the given intent, so its extras are there when
     * the activity is created.
     */
    public static <T extends Activity> T open(Class<T> screen, Intent started) {
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    public static String text(Activity activity, int id) {
        // The cast assumes a TextView. A missing id ends in a NullPointerException, and another
        // view type ends in a ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void newsListOpensTheNewsDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsItemActivity.class).putExtra("orgId", "ORG1");
        NewsItemActivity list = open(NewsItemActivity.class, intent);
        RecyclerView rv = list.findViewById(R.id.listview_message);
        // The rows appear only after the backend answers, so the count of two is the condition
        // waited on before the titles are compared.
        waitFor(() -> rows(rv, R.id.text_newsname).size() == 2);
        assertEquals("[水处理车间完成年度应急演练, 公司开展夏季安全大检查]", rows(rv, R.id.text_newsname).toString());

        // Clicking the second row starts the detail screen with the int extra sn set to 1. That
        // intent is then used as it stands to build NewsDetailActivity.
        rv.getChildAt(1).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(1, started.getIntExtra("sn", 0));
        NewsDetailActivity detail = open(NewsDetailActivity.class, started);
        // The title starts empty and is filled only after the detail request answers, so a
        // non-empty title is the condition waited on.
        waitFor(() -> text(detail, R.id.detail_tv_title).length() > 0);
        assertEquals("公司开展夏季安全大检查", text(detail, R.id.detail_tv_title));
        assertEquals("2024-05-06 10:00", text(detail, R.id.detail_tv_time));
    }

    @Test
    public void consultFragmentListsTheNewsWhenHosted() throws Exception {
        // Logging in first puts the user and the orgId preference in place before the fragment is
        // hosted and loads.
        login("13800000001", "123456");
        ConsultFragment fragment = host(new ConsultFragment());
        RecyclerView rv = fragment.getView().findViewById(R.id.fg_consult_rv);
        waitFor(() -> rows(rv, R.id.item_title).size() == 2);
        rv.getChildAt(0).performClick();
        Intent started = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), started.getComponent().getClassName());
        // The first row of the fragment's list carries sn 2, while the second row of the news list
        // above carried sn 1.
        assertEquals(2, started.getIntExtra("sn", 0));
    }

    @Test
    public void openingANoticeRecordsTheFirstView() throws Exception {
        login("13800000001", "123456");
        NoticeFragment fragment = host(new NoticeFragment());
        RecyclerView rv = fragment.getView().findViewById(R.id.listview_message);
        waitFor(() -> rows(rv, R.id.item_content).size() == 1);
        assertEquals("关于五月份取样计划的通知", rows(rv, R.id.item_content).get(0));
        // Before the notice is opened, its row shows the red dot.
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.iv_red_dot).getVisibility());

        rv.getChildAt(0).performClick();
        Intent started = shadowOf(fragment.getActivity()).getNextStartedActivity();
        NoticeDetailActivity detail = open(NoticeDetailActivity.class, started);
        // Opening the detail screen adds one noticeUser row for U1. The test waits on the store,
        // not on the screen.
        waitFor(() -> server.store().table("noticeUser").size() == 1);
        assertEquals("关于五月份取样计划的通知", text(detail, R.id.detail_tv_title));
        assertEquals("U1", server.store().table("noticeUser").get(0).getString("userId"));

        // onResume is called by hand so the fragment loads again. The row then hides its red dot
        // and shows a first-view date line.
        fragment.onResume();
        waitFor(() -> rv.getChildCount() > 0 && rv.getChildAt(0).findViewById(R.id.iv_red_dot).getVisibility() == View.GONE);
        assertTrue(rows(rv, R.id.item_first_time).get(0).startsWith("首次查看日期："));
    }

    @Test
    public void lawsAreListedByTypeAndFoundByKeyword() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LawsRegulationsActivity.class)
                .putExtra("orgId", "ORG1").putExtra("orgName", "示范化工有限公司").putExtra("flowId", "0");
        LawsRegulationsActivity activity = open(LawsRegulationsActivity.class, intent);
        ListView types = activity.findViewById(R.id.laws_lv_type);
        ListView laws = activity.findViewById(R.id.laws_lv_law);
        waitFor(() -> laws.getAdapter().getCount() == 2);
        // The type list holds four entries, and "全部" comes first at position 0.
        assertEquals(4, types.getAdapter().getCount());
        assertEquals("全部", types.getAdapter().getItem(0));

        // Position and id are both 3, and the law list narrows to a single entry.
        types.performItemClick(null, 3, 3);     // 行政法规
        waitFor(() -> laws.getAdapter().getCount() == 1);
        ((EditText) activity.findViewById(R.id.laws_et_key)).setText("生命和财产安全");
        // With a keyword typed, picking "全部" again lists all types filtered by that keyword. The
        // one law left has sn 2.
        types.performItemClick(null, 0, 0);
        waitFor(() -> laws.getAdapter().getCount() == 1 && ((CourseItemBean.RowsBean) laws.getAdapter().getItem(0)).getSn() == 2);

        laws.performItemClick(null, 0, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The typed keyword travels to the detail screen as the keystr extra.
        assertEquals("生命和财产安全", started.getStringExtra("keystr"));
        LawsRegulationsDetailActivity detail = open(LawsRegulationsDetailActivity.class, started);
        waitFor(() -> text(detail, R.id.tv_courseName).length() > 0);
        assertEquals("中华人民共和国安全生产法", text(detail, R.id.tv_courseName));

        ((EditText) activity.findViewById(R.id.laws_et_key)).setText("没有这个词");
        // A keyword that matches nothing leaves the adapter with zero rows, and the empty-state
        // view becomes visible.
        activity.findViewById(R.id.laws_tv_search).performClick();
        waitFor(() -> laws.getAdapter().getCount() == 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.laws_tv_empty).getVisibility());
    }

    @Test
    public void documentsOfTheOrganisationOpenFromTheServer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewDocumentActivity.class).putExtra("orgId", "ORG1");
        ViewDocumentActivity activity = open(ViewDocumentActivity.class, intent);
        ListView files = activity.findViewById(R.id.document_lv);
        waitFor(() -> files.getAdapter().getCount() == 2);
        // The second document opens as an ACTION_VIEW intent whose data is the file's URL under
        // the server's base address.
        files.performItemClick(null, 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(server.baseUrl() + "files/aqsczrz.pdf", started.getDataString());
        // The address answers the document, a one-page PDF.
        okhttp3.Response document = new OkHttpClient().newCall(new Request.Builder().url(started.getDataString()).build()).execute();
        assertEquals("application/pdf", document.header("Content-Type"));
        String pdf = document.body().string();
        // The body must begin with the PDF header and carry a page count of one.
        assertTrue(pdf.startsWith("%PDF-") && pdf.contains("/Count 1"));
    }
}
