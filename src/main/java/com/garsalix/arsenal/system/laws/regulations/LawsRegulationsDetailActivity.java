/*
 * Shows one courseware item fetched from the server in a WebView and lets the user search its
 * text. initData sets up the WebView, reads the item number and a search key from the Intent
 * extras, and wires the search box to WebView find-in-page. requestData then fetches the item and
 * shows its name. It sends the HTML body through a worker thread and the main-thread handler,
 * where images are resized before loading. One second after a successful fetch, the stored key is
 * written into the search box, which starts the search and fills the match counter, and the
 * previous and next buttons step through the matches.
 */
package com.garsalix.arsenal.system.laws.regulations;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.bean.CourseDetailBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.githang.statusbar.StatusBarCompat;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class LawsRegulationsDetailActivity extends TwoBaseAty {

    @BindView(2131297753)
    WebView web;
    @BindView(2131296667)
    ImageView img_Courseback;
    @BindView(2131297385)
    TextView tv_courseName;
    @BindView(2131296543)
    EditText et_key;
    @BindView(2131297556)
    TextView tv_position;
    @BindView(2131296431)
    ImageView btn_pre;
    @BindView(2131296430)
    ImageView btn_next;
    /**
     * Item number from the Intent extra 'csn', appended to the request path in requestData; getInt
     * gives 0 when the extra is absent.
     */
    private int csn;
    /**
     * Search text from the Intent extra 'keystr'; mRunnable writes it into et_key after the fetch
     * succeeds.
     */
    private String keystr;
    private Handler mHandler = new Handler();
    /**
     * Setting the text fires et_key's TextWatcher, so this both fills the box and starts a
     * find-in-page for the key; the cursor then moves past the last character so further typing
     * appends.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            et_key.setText(keystr);
            setEditTextCursorLocation(et_key);
        }
    };
    /**
     * Created during construction on the main thread, so the no-argument Handler binds to the main
     * Looper and handleMessage runs where the WebView may be touched, even though runn sends from
     * a worker thread.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Reads the 'value' key that runn stores and wraps the fragment in an html/body shell
            // before Jsoup rewrites it.
            String data = "<html><body>" + msg.getData().getString("value") + "</body></html>";
            web.loadDataWithBaseURL(null, getNewContent(data), "text/html", "utf-8", null);
        }
    };


    /**
     * Parses the page with Jsoup, sets width 100% and height auto on every img so images scale to
     * the WebView width, and returns the reserialized HTML; with no img tags the markup comes back
     * only as Jsoup reformats it.
     */
    private String getNewContent(String htmltext) {

        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {

            element.attr("width", "100%").attr("height", "auto");

        }
        return doc.toString();

    }

    /**
     * Hides the soft keyboard before the screen closes; it does nothing when the input method is
     * not active or no focused view has a window token.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));

        // 禁止访问文件
        web.getSettings().setAllowFileAccess(false);
        // 不保存密码
        web.getSettings().setSavePassword(false);
        // 不保存表单数据
        web.getSettings().setSaveFormData(false);
        // 去除搜索框漏洞
        web.removeJavascriptInterface("searchBoxJavaBridge_");
        web.removeJavascriptInterface("accessibility");
        web.removeJavascriptInterface("accessibilityTraversal");
        //如果webview用来展示本地的资源，则禁用file协议可以降低被攻击的风险，
        //但是禁用后本地的js代码也会受影响导致无法执行
        //如果本地资源位于/android_asset/或/android_res/则不受影响。
        web.getSettings().setAllowFileAccessFromFileURLs(false);

        // 设置 JavaScript 可用
        web.getSettings().setJavaScriptEnabled(true);
        // 隐藏滚动条
        web.setHorizontalScrollBarEnabled(false);
        web.setVerticalScrollBarEnabled(false);
        // 当加载的网页需要重定向的时候就会回调这个函数告知我们应用程序是否需要接管控制网页加载,如果应用程序接管,
        // 则返回true,不接管则返回false
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                return true;
            }
        });
        Bundle extras = getIntent().getExtras();
        csn = extras.getInt("csn");
        keystr = extras.getString("keystr");
        et_key.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit reruns the search on the whole box text; findAllAsync reports through
                // the find listener set next.
                web.findAllAsync(s.toString());
                // Setting the listener on each edit replaces the previous one, so only one
                // listener is active.
                web.setFindListener(new WebView.FindListener() {
                    @Override
                    public void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting) {
                        // activeMatchOrdinal is zero-based, so the third of five matches shows
                        // '3/5'; with no matches the text is '0/0'.
                        tv_position.setText((numberOfMatches == 0 ? 0 : activeMatchOrdinal + 1) + "/" + numberOfMatches);
                    }
                });
            }
        });

    }

    @Override
    public void requestData() {
        // GET on BASE_URL plus 'course/courseware/findBySn/' plus csn; for example, csn 12 ends
        // the path with '/findBySn/12'.
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "course/courseware/findBySn/" + csn);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CourseDetailBean courseBean = (CourseDetailBean) JSON.parseObject(result, CourseDetailBean.class);
                CourseDetailBean.DataBean data = courseBean.getData();
                String coursewareName = data.getCoursewareName();
                if (!TextUtils.isEmpty(coursewareName)) {
                    tv_courseName.setText(coursewareName);
                }
                String coursewareContent = data.getCoursewareContent();
                if (!TextUtils.isEmpty(coursewareContent)) {
                    // Content goes through runn and the main-thread handler; an empty body leaves
                    // the WebView without content.
                    new Thread(new runn(coursewareContent)).start();
                }
                // The one-second delay gives the content posted above time to load before
                // mRunnable's text change starts the search; it is scheduled even when the content
                // was empty.
                mHandler.postDelayed(mRunnable, 1000);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure only shows a toast, and the screen keeps whatever it already
                // had.
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return 2131492924;
    }

    @Override
    @OnClick({2131296667, 2131296431, 2131296430})
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131296667:
                hintKbTwo();
                finish();
                break;
            case 2131296431:
                // findNext(false) moves to the previous match and findNext(true) to the next; the
                // find listener then updates the counter.
                web.findNext(false);
                break;
            case 2131296430:
                web.findNext(true);
                break;
        }
    }

    /**
     * Carries the content to handler in a Message bundle under 'value', the key handleMessage
     * reads, so the two keys must stay in step.
     */
    public class runn implements Runnable {
        String content;

        public runn(String content) {
            this.content = content;
        }

        @Override
        public void run() {
            Message msg = new Message();
            Bundle data = new Bundle();

            data.putString("value", content);
            msg.setData(data);

            handler.sendMessage(msg);
        }
    }

    @Override
    protected void onDestroy() {
        // Removing a pending mRunnable keeps it from writing to et_key after the activity is gone,
        // for example when the user leaves within the one-second delay.
        mHandler.removeCallbacks(mRunnable);//释放资源
        super.onDestroy();
    }

    /**
     * 将光标移到文本末尾
     */
    public void setEditTextCursorLocation(EditText editText) {
        Spannable spannable = editText.getText();
        if (spannable instanceof Spannable) {
            // Setting the selection at the text length puts the cursor after the last character,
            // for example at 3 for a three-letter key.
            Selection.setSelection(spannable, spannable.length());
        }
    }
}
