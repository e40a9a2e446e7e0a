/*
 * Shows one work application form as a list of typed rows fetched by the form's serial number,
 * lets the user fill them in, and then saves or submits the values row by row. requestData stores
 * wrfSn and userType in a private preferences file; every edit handler reads them back from there,
 * and onDestroy clears it. The rows land in cardlist, which WorkCardDetailListAdp renders by item
 * type and edits in place. Each edit sends a save request through Login with a request code, and
 * onSuccess and onError branch on that code, so a submit chains field saves, then a confirmation
 * call, then finish. Sub-form entries, dictionary pop-ups, signature uploads and the date picker
 * all write into the same row objects before saving.
 */
package com.garsalix.arsenal.system.jobapplication;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.FileUtil;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.bean.CheckBean;
import com.garsalix.arsenal.system.bean.DataDictbean;
import com.garsalix.arsenal.system.bean.WorkCardDetailBean;
import com.garsalix.arsenal.system.bean.WriterBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.thirdparty.oss.OSSUpFileListener;
import com.garsalix.arsenal.system.view.ChildListView;
import com.garsalix.arsenal.system.view.LinePathView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.githang.statusbar.StatusBarCompat;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 新增作业申请
 */
public class FiresyndromeActivity extends TwoBaseAty {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_savejob)
    TextView tv_savejob;
    @BindView(R.id.tv_newjob)
    TextView tv_newjob;
    @BindView(R.id.tv_name)
    TextView tv_name;
    /**
     * Shows the form rows; its adapter is replaced on each load, and tv_newjob is shown only while
     * this list rests at its bottom.
     */
    @BindView(R.id.lv_detail)
    ListView lv_detail;

    /**
     * Every row of the loaded form in server order. The adapter holds this same list, so values
     * set while binding or from pop-ups land here, and these are the values the save buttons send.
     */
    ArrayList<WorkCardDetailBean.RowsBean> cardlist = new ArrayList<>();
    /**
     * Scratch list rebuilt by each save or submit click: the rows of cardlist whose item type is
     * not 1, in the same order.
     */
    ArrayList<WorkCardDetailBean.RowsBean> cardsavelist = new ArrayList<>();
    /**
     * Dictionary entries of whichever choice pop-up fetched last; both pop-ups clear and refill
     * this one list, and the multi-choice confirm button reads the selection flags from it.
     */
    ArrayList<DataDictbean.RowsBean> didlist = new ArrayList<>();
    /**
     * Sub-form entries gathered from every row whose itemId equals JobInterConfig.JOB_ITEMID8; it
     * is cleared before each regather, and LetterofApt removes entries from it directly on delete.
     */
    ArrayList<WorkCardDetailBean.RowsBean.SubWFormItemListBean> subwformtemList = new ArrayList<>();
    /**
     * Set in initData to a timestamped .jpg path under the external cache image folder; save()
     * uses this path as the parent directory, creating it when absent and writing each signature
     * PNG inside it.
     */
    File fileDir;
    private WorkCardDetailListAdp workCardDetailListAdp;
    /**
     * The sub-form adapter most recently created by getView; the delete handler calls
     * notifyDataSetChanged on this field.
     */
    private LetterofApt letterofApt;
    /**
     * Created only when a single-choice fetch returns entries; the pop-up's item click reads the
     * tapped entry from it.
     */
    private PopWindowDidApt popWindowDidApt;
    private SubPopWindowDidApt subPopWindowDidApt;
    /**
     * Shared by both choice pop-ups; each show replaces it, and the listeners dismiss whichever
     * window was created last.
     */
    private PopupWindow mDidPopWindow;
    /**
     * Last result of isListViewReachBottomEdge, refreshed each time scrolling comes to rest.
     */
    private boolean flag;

    /**
     * Parses the HTML with jsoup and sets width="100%" and height="auto" on every img element, so
     * an image whose markup says width 800 is scaled to the WebView's width instead. The whole
     * document is serialized back, including the html and body wrapper it was given.
     */
    private String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }

        return doc.toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detailmeetiong;
    }

    /**
     * Asks the server to add a sub-form entry under the given form and item; request code 6 makes
     * onSuccess toast and reload the rows, and makes onError show the server's message.
     */
    private void initAddSonForm(int wrfSn, Integer itemId) {
        new Login().getaddSonForm(wrfSn, itemId, this, 6);
    }

    /**
     * Asks the server to remove the sub-form entry with the given cluster number; request code 5
     * leads to a toast and a reload on success.
     */
    private void initdelSonForm(int wrfSn, Integer itemId, int clusterNo) {
        new Login().getdelSonForm(wrfSn, itemId, clusterNo, this, 5);
    }

    /**
     * Saves one row's value by its sn with request code 2, for which onSuccess has no branch and
     * onError shows the server's message. Callers set itemValue on the row first, so the list and
     * the server hold the same text.
     */
    private void initsavaWork(List<WorkCardDetailBean.RowsBean> mList, int position, String itemvalue) {
        new Login().getsaveWorkreg(mList.get(position).getSn(), itemvalue, this, 2);
    }

    /**
     * Writes the drawn signature to a PNG under fileDir and uploads it; the upload callback, not
     * this method, puts the returned URL into the row and saves it. An untouched pad only shows a
     * prompt dialog, and nothing is written or sent.
     */
    private void save(LinePathView signatureview, File fileDir, List<WorkCardDetailBean.RowsBean> mList, int position) {
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        // The file name is the current time to the second in the pattern yyyyMMddHHmmss followed
        // by .png, so two saves within the same second target the same file.
        String filename = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".png";
        File mFile = new File(fileDir, filename);
        String mPath = mFile.getAbsolutePath();
        if (signatureview.getTouched()) {
            try {
                signatureview.save(mPath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Runs after the write attempt whether or not it threw; the type value 15 is passed
            // through to HelpUtil.uploadFile as is.
            uploadFile(this, mFile, 15, mList, position);
        } else {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage("请先签名或修改签名");
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }


    /**
     * Opens a full-screen pop-up listing the dictionary entries of dtId; a tap stores the chosen
     * name in the row, saves it and shows it in tv_doublework. The window is shown before the
     * entries are fetched, so the list starts empty and fills when the request returns, and a tap
     * can only happen once that response has set popWindowDidApt.
     */
    private void showSingleelectionPopwindow(String doubleworkname, TextView tv_doublework, int dtId, List<WorkCardDetailBean.RowsBean> mTypeList, int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_window_did, null);
        // The last argument makes the window focusable, so it takes touch and key input until
        // dismissed.
        mDidPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ListView lv_did = view.findViewById(R.id.lv_did);
        TextView tv_title = view.findViewById(R.id.tv_title);
        // doubleworkname is the value of the row before the one being edited, used here as the
        // title prefix.
        tv_title.setText(doubleworkname + "选择");
        lv_did.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mDidPopWindow.dismiss();
                String dName = popWindowDidApt.getItem(i).getdName();
                // The row value is set before initsavaWork, so the in-memory row and the saved
                // value match.
                mTypeList.get(position).setItemValue(dName);
                initsavaWork(mTypeList, position, dName);
                tv_doublework.setText(dName);
            }
        });
        mDidPopWindow.showAtLocation(tv_doublework, Gravity.CENTER, 0, 0);
        // Same dictionary endpoint as the multi-choice pop-up; dtId comes from the row being
        // edited.
        String url = AppInterfaceConfig.BASE_URL + "sys/dataDict/findByDtId/" + dtId;
        RequestParams params = new RequestParams(url);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                DataDictbean did = JSON.parseObject(result, DataDictbean.class);
                List<DataDictbean.RowsBean> disrows = did.getRows();
                // didlist is cleared even when the response is empty, so an empty result leaves no
                // entries from an earlier pop-up and the list gets no adapter.
                didlist.clear();
                if (disrows.size() == 0) {
                    lv_did.setAdapter(null);
                } else {
                    didlist.addAll(disrows);
                    popWindowDidApt = new PopWindowDidApt(FiresyndromeActivity.this, didlist, R.layout.list_pop_did_item);
                    lv_did.setAdapter(popWindowDidApt);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a network failure the pop-up stays open and empty, with only a toast.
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

    /**
     * Multi-choice counterpart of showSingleelectionPopwindow: entries come with checkboxes
     * through SubPopWindowDidApt, and nothing is stored until the confirm button is pressed;
     * cancel dismisses without touching the row.
     */
    private void showmostleelectionPopwindow(String dntechnologyname, TextView tvdonbleworktype, int dtId, List<WorkCardDetailBean.RowsBean> mTypeList, int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_window_mostdid, null);
        mDidPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ChildListView lv_did = view.findViewById(R.id.lv_did);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(dntechnologyname + "选择");
        TextView retv_sure = view.findViewById(R.id.retv_sure);
        TextView retv_cancel = view.findViewById(R.id.retv_cancel);
        retv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDidPopWindow.dismiss();
            }
        });
        retv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the names of the entries flagged as selected, in dictionary order.
                ArrayList<String> choosanilist = new ArrayList<>();
                choosanilist.clear();
                for (int i = 0; i < didlist.size(); i++) {
                    if (didlist.get(i).isSelect()) {
                        choosanilist.add(didlist.get(i).getdName());
                    }
                }
                // The names are appended with no separator: selecting "A" and "C" stores "AC".
                // With nothing selected, the row value becomes the empty string, and that is still
                // saved.
                String allitem = "";
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < choosanilist.size(); i++) {
                    sb.append(choosanilist.get(i));
                    allitem = sb.toString();
                }
                mTypeList.get(position).setItemValue(allitem);
                initsavaWork(mTypeList, position, allitem);
                tvdonbleworktype.setText(allitem);
                mDidPopWindow.dismiss();

            }
        });
        mDidPopWindow.showAtLocation(tvdonbleworktype, Gravity.CENTER, 0, 0);
        String url = AppInterfaceConfig.BASE_URL + "sys/dataDict/findByDtId/" + dtId;
        RequestParams params = new RequestParams(url);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                DataDictbean did = JSON.parseObject(result, DataDictbean.class);
                List<DataDictbean.RowsBean> disrows = did.getRows();
                // Same refill as the single-choice pop-up; the entries are fresh objects from the
                // parse, so ticks from an earlier opening do not carry over.
                didlist.clear();
                if (disrows.size() == 0) {
                    lv_did.setAdapter(null);
                } else {
                    didlist.addAll(disrows);
                    subPopWindowDidApt = new SubPopWindowDidApt(FiresyndromeActivity.this, didlist, R.layout.list_pop_sondid_item);
                    lv_did.setAdapter(subPopWindowDidApt);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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

    /**
     * Formats the picker's choice as year-month-day hour:minute, with a new SimpleDateFormat per
     * call that uses the device's default locale and time zone.
     */
    public String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * listview滚动监听
     */
    @Override
    public void initData() {
        // Colours the status bar, prepares fileDir and installs the scroll listener; the form rows
        // themselves are loaded by requestData.
        StatusBarCompat.setStatusBarColor(FiresyndromeActivity.this, Color.parseColor("#10659B"));
        fileDir = new File(FileUtil.checkDirPath(this.getExternalCacheDir() + "/image/"), System.currentTimeMillis() + ".jpg");

        lv_detail.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Visibility is re-evaluated only when scrolling stops, so the submit button keeps
                // its previous state while the list is moving.
                if (i == SCROLL_STATE_IDLE) {
                    flag = isListViewReachBottomEdge(absListView);

                    if (flag) {
                        tv_newjob.setVisibility(View.VISIBLE);
                    } else {
                        tv_newjob.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
    }

    /**
     * True only when the last adapter item is visible and its view's bottom edge lies within the
     * list's height. Example: 12 items with positions 8 to 11 on screen give child index 11 - 8 =
     * 3; for a list 900 px tall, that child's bottom at 880 gives true, and at 920 the last row is
     * cut off and the result is false.
     */
    public boolean isListViewReachBottomEdge(final AbsListView absListView) {
        boolean result = false;
        if (absListView.getLastVisiblePosition() == (absListView.getCount() - 1)) {
            final View bottomChildView = absListView.getChildAt(absListView.getLastVisiblePosition() - absListView.getFirstVisiblePosition());
            result = (absListView.getHeight() >= bottomChildView.getBottom());
        }
        return result;
    }

    /**
     * Reloads the form rows like requestData but without the loading dialog, taking wrfSn from the
     * preferences file instead of the intent. It is called after a sub-form entry is added,
     * deleted or edited, and it rebuilds cardlist and subwformtemList and installs a new adapter.
     */
    public void nofyAdapterdata() {
        SharedPreferences sp = getSharedPreferences("FiresyndromeActivity", Context.MODE_PRIVATE);
        // 0 is the default when the key is missing, for example after onDestroy has cleared the
        // file.
        int wrfSn = sp.getInt("wrfSn", 0);
        String url = AppInterfaceConfig.BASE_URL + "sys/workFormItem/findByWrfSn/" + wrfSn;
        RequestParams params = new RequestParams(url);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                WorkCardDetailBean workCardDetailBean = JSON.parseObject(result, WorkCardDetailBean.class);
                List<WorkCardDetailBean.RowsBean> chitchatrows = workCardDetailBean.getRows();
                cardlist.clear();
                // An empty result removes the list's adapter; subwformtemList then keeps its
                // earlier entries, because it is cleared only in the non-empty branch.
                if (chitchatrows.size() == 0) {
                    lv_detail.setAdapter(null);
                } else {
                    cardlist.addAll(chitchatrows);
                    subwformtemList.clear();
                    for (int i = 0; i < cardlist.size(); i++) {
                        // Only rows with this itemId carry sub-form entries, and a null entry list
                        // is skipped.
                        if (cardlist.get(i).getItemId() == JobInterConfig.JOB_ITEMID8) {
                            if (cardlist.get(i).getSubWFormItemList() != null) {
                                subwformtemList.addAll(cardlist.get(i).getSubWFormItemList());
                            }
                        }
                    }
                    workCardDetailListAdp = new WorkCardDetailListAdp(FiresyndromeActivity.this, cardlist, subwformtemList);
                    lv_detail.setAdapter(workCardDetailListAdp);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the one used when the sub-form editor is opened, and result code 1 is
        // taken as a change that needs a reload; any other result leaves the rows as they are.
        if (requestCode == 0 && resultCode == 1) {
            nofyAdapterdata();
        }
    }

    /**
     * Save and submit both post every row whose type is not 1, one request each. They differ only
     * in the code given to the last request: 1 for save, 3 for submit. So only one success toast,
     * or one confirmation call, follows a click.
     */
    @Override
    @OnClick({R.id.img_back, R.id.tv_savejob, R.id.tv_newjob})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_newjob:
                // Submit first checks the required rows (mfMark 1) of types 2, 6 and 7 in list
                // order and stops with a toast at the first empty one, sending nothing. The value
                // of the row just before supplies the label in the message.
                for (int i = 0; i < cardlist.size(); i++) {
                    if (cardlist.get(i).getItemType() == 2 && cardlist.get(i).getMfMark() == 1) {
                        if (TextUtils.isEmpty(cardlist.get(i).getItemValue())) {
                            // Labels longer than 20 characters are cut to their first 20 plus
                            // "...": a 25-character label shows characters 0 to 19.
                            if (cardlist.get(i - 1).getItemValue().length() > 20) {
                                showToast(cardlist.get(i - 1).getItemValue().substring(0, 20) + "...,是必填项请填写");
                            } else {
                                showToast(cardlist.get(i - 1).getItemValue() + ",是必填项请填写");
                            }
                            return;
                        }
                    } else if (cardlist.get(i).getItemType() == 6 && cardlist.get(i).getMfMark() == 1) {
                        if (TextUtils.isEmpty(cardlist.get(i).getItemValue())) {
                            showToast(cardlist.get(i - 1).getItemValue() + ",是必填项请签名");
                            return;
                        }
                    } else if (cardlist.get(i).getItemType() == 7 && cardlist.get(i).getMfMark() == 1) {
                        if (TextUtils.isEmpty(cardlist.get(i).getItemValue())) {
                            showToast(cardlist.get(i - 1).getItemValue() + ",是必填项请选择");
                            return;
                        }
                    }

                }
                cardsavelist.clear();
                for (int i = 0; i < cardlist.size(); i++) {
                    if (cardlist.get(i).getItemType() != 1) {
                        cardsavelist.add(cardlist.get(i));
                    }
                }
                // Example with three rows to save: the codes are 2, 2, 3. The confirmation is
                // started by the success of the code 3 request alone. A single row sends only code
                // 3, and an empty list sends nothing.
                for (int i = 0; i < cardsavelist.size(); i++) {
                    if (i < cardsavelist.size() - 1) {
                        new Login().getsaveWorkreg(cardsavelist.get(i).getSn(), cardsavelist.get(i).getItemValue(), this, 2);
                    } else {
                        new Login().getsaveWorkreg(cardsavelist.get(i).getSn(), cardsavelist.get(i).getItemValue(), this, 3);
                    }
                }
                break;
            case R.id.tv_savejob:
                cardsavelist.clear();
                for (int i = 0; i < cardlist.size(); i++) {
                    if (cardlist.get(i).getItemType() != 1) {
                        cardsavelist.add(cardlist.get(i));
                    }
                }
                for (int i = 0; i < cardsavelist.size(); i++) {
                    if (i < cardsavelist.size() - 1) {
                        new Login().getsaveWorkreg(cardsavelist.get(i).getSn(), cardsavelist.get(i).getItemValue(), this, 2);
                    } else {
                        new Login().getsaveWorkreg(cardsavelist.get(i).getSn(), cardsavelist.get(i).getItemValue(), this, 1);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Empties the shared preferences file, so wrfSn and userType read later default to 0 until
     * requestData writes them again.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SharedPreferences sp = getSharedPreferences("FiresyndromeActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.clear();
        edit.commit();
    }

    /**
     * Each request code from 1 to 6 shows the same dialog, with the msg field that fastjson parses
     * from the error body; other codes show nothing here. The base class is called afterwards in
     * every case.
     */
    @Override
    public void onError(String result, Call call, Response response, int requestCode) {
        if (requestCode == 1) {
            CheckBean check = JSON.parseObject(result, CheckBean.class);
            String msg = check.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (requestCode == 2) {
            CheckBean check = JSON.parseObject(result, CheckBean.class);
            String msg = check.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (requestCode == 3) {
            CheckBean check = JSON.parseObject(result, CheckBean.class);
            String msg = check.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (requestCode == 4) {
            CheckBean check = JSON.parseObject(result, CheckBean.class);
            String msg = check.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (requestCode == 5) {
            CheckBean check = JSON.parseObject(result, CheckBean.class);
            String msg = check.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (requestCode == 6) {
            CheckBean check = JSON.parseObject(result, CheckBean.class);
            String msg = check.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
        super.onError(result, call, response, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Code 2, the single-row save, has no branch here, so per-field saves give no feedback on
     * success. Code 3 reads wrfSn and userType back from preferences and sends the confirmation
     * with code 4; code 4 toasts and closes the screen; codes 5 and 6 reload the rows so the
     * sub-form list matches the server.
     */
    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        if (requestCode == 1) {
            showToast("保存成功");
        } else if (requestCode == 3) {
            SharedPreferences sp = getSharedPreferences("FiresyndromeActivity", Context.MODE_PRIVATE);
            int wrfSn = sp.getInt("wrfSn", 0);
            int userType = sp.getInt("userType", 0);
            new Login().getsureWorkreg(wrfSn, userType, this, 4);
        } else if (requestCode == 4) {
            showToast("提交成功");
            finish();
        } else if (requestCode == 5) {
            showToast("删除成功");
            nofyAdapterdata();
        } else if (requestCode == 6) {
            showToast("添加成功");
            nofyAdapterdata();
        }
        super.onSuccess(result, call, response, requestCode);
    }

    /**
     * Expects the intent extras to carry wrfSn, userType and formName. It writes the first two to
     * the preferences file before any handler reads them, then fetches the rows behind a loading
     * dialog that both callbacks dismiss.
     */
    @Override
    public void requestData() {
        Bundle bundle = getIntent().getExtras();
        int wrfSn = bundle.getInt("wrfSn");
        int userType = bundle.getInt("userType");
        String formName = bundle.getString("formName");
        SharedPreferences sp = getSharedPreferences("FiresyndromeActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt("wrfSn", wrfSn);
        edit.putInt("userType", userType);
        // commit writes synchronously, so the values are in place before the fetch starts.
        edit.commit();
        tv_name.setText(formName);
        showLoadingDialog("");
        String url = AppInterfaceConfig.BASE_URL + "sys/workFormItem/findByWrfSn/" + wrfSn;
        RequestParams params = new RequestParams(url);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dismissLoadingDialog();
                WorkCardDetailBean workCardDetailBean = JSON.parseObject(result, WorkCardDetailBean.class);
                List<WorkCardDetailBean.RowsBean> chitchatrows = workCardDetailBean.getRows();
                cardlist.clear();
                if (chitchatrows.size() == 0) {
                    lv_detail.setAdapter(null);
                } else {
                    cardlist.addAll(chitchatrows);
                    subwformtemList.clear();
                    for (int i = 0; i < cardlist.size(); i++) {
                        // Same sub-form gathering as in nofyAdapterdata.
                        if (cardlist.get(i).getItemId() == JobInterConfig.JOB_ITEMID8) {
                            if (cardlist.get(i).getSubWFormItemList() != null) {
                                subwformtemList.addAll(cardlist.get(i).getSubWFormItemList());
                            }
                        }
                    }
                    workCardDetailListAdp = new WorkCardDetailListAdp(FiresyndromeActivity.this, cardlist, subwformtemList);
                    lv_detail.setAdapter(workCardDetailListAdp);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dismissLoadingDialog();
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

    /**
     * Uploads the signature file. On success it stores the returned access URL in the row before
     * switching to the UI thread, where it toasts and saves the URL with request code 2. On
     * failure the row keeps its earlier value and only a toast is shown.
     */
    public void uploadFile(Context context, File file, int type, List<WorkCardDetailBean.RowsBean> mTypeList, int position) {
        HelpUtil.uploadFile(context, file, type, new OSSUpFileListener() {
            @Override
            public void onFail(String msg) {
                // 回调不在主线程，提示切回主线程显示
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("签名保存失败");
                    }
                });
            }

            @Override
            public void onSuccess(WriterBean.DataBean dataBean) {
                // Set before runOnUiThread, so a rebind of this row finds the URL; getView keeps
                // such a value only if it contains the substring it checks for signature images.
                String objectAcsUrl = dataBean.getObjectAcsUrl();
                mTypeList.get(position).setItemValue(objectAcsUrl);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("签名保存成功");
                        initsavaWork(mTypeList, position, objectAcsUrl);
                    }
                });
            }
        });
    }

    /**
     * Holder for type 1 rows: the HTML view, plus the nested sub-form list, the empty-state box
     * and that box's add button.
     */
    public class ViewHolder1 {
        WebView wb_work;
        ChildListView lv_form;
        RelativeLayout re_sure;
        ImageView addnum;
    }

    /**
     * Holder for type 2 text rows; watcher keeps the listener of the last bind so it can be
     * removed before the next one is added.
     */
    public class ViewHolder2 {
        EditText ed_work;
        ImageView tv_bgm;
        TextWatcher watcher;
    }

    /**
     * Holder for type 6 signature rows: the pad, the saved image, the re-sign and save controls,
     * and the img_sign3 cover shown to users without permission.
     */
    public class ViewHolder3 {
        TextView tv_sign;
        ImageView img_sign, img_sign2, img_sign3;
        LinePathView signatureview;
    }

    /**
     * Holder for type 7 date-time rows.
     */
    public class ViewHolder4 {
        TextView tv_time;
        ImageView img_time1;
    }

    /**
     * Holder for type 5 image rows.
     */
    public class ViewHolder5 {
        ImageView img_url;
    }

    /**
     * Holder for type 8 rows, which show a date.
     */
    public class ViewHolder6 {
        TextView tv_nowtime;
    }

    /**
     * Holder for type 9 rows, which show a date with hours and minutes on the same layout as type
     * 8.
     */
    public class ViewHolder9 {
        TextView tv_nowtime;
    }

    /**
     * Holder for type 3 single-choice rows: the value text and the tap target that opens the
     * pop-up.
     */
    public class ViewHolder7 {
        TextView tv_danxuanwork1;
        TextView tv_danxuanwork;
    }

    /**
     * Holder for type 4 multi-choice rows: the value text and the tap target that opens the
     * multi-choice pop-up.
     */
    public class ViewHolder8 {
        TextView tv_doublework, tv_doublework1;
    }

    /**
     * Lists the sub-form entries inside the type 1 row with JOB_ITEMID8, numbered from 1, with
     * open, delete and add actions gated by fuType. It keeps the list it was given, the activity's
     * subwformtemList, so a delete also removes the entry from that shared list.
     */
    public class LetterofApt extends CommonAdapter<WorkCardDetailBean.RowsBean.SubWFormItemListBean> {
        private final String fuType;
        private List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> mList;

        public LetterofApt(Context mContext, List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> mList,
                           int mLayoutId, String fuType) {
            super(mContext, mList, mLayoutId);
            this.mList = mList;
            this.fuType = fuType;
        }

        @Override
        public void convert(ViewHolder holder, WorkCardDetailBean.RowsBean.SubWFormItemListBean rowlistBean,
                            int positon) {
            TextView tv_num = holder.getView(R.id.tv_num);
            RelativeLayout re_sure = holder.getView(R.id.re_sure);
            ImageView addnum = holder.getView(R.id.addnum);
            ImageView delnum = holder.getView(R.id.delnum);

            TextView tv_itemcommitname1 = holder.getView(R.id.tv_itemcommitname1);
            TextView reid_mainscontent = holder.getView(R.id.reid_mainscontent);
            // Only the last entry shows the add button: with 3 entries, positions 0 and 1 hide it
            // and position 2 shows it.
            if (positon < mList.size() - 1) {
                addnum.setVisibility(View.GONE);
            } else {
                addnum.setVisibility(View.VISIBLE);
            }
            tv_num.setText((positon + 1) + "");
            // Each entry is expected to hold at least two items; the one at index 1 holds the main
            // safety measures text shown after the fixed label.
            String mainscontent = mList.get(positon).getItemList().get(1).getItemValue();
            if (TextUtils.isEmpty(mainscontent)) {
                reid_mainscontent.setText("主要安全措施:");
            } else {
                reid_mainscontent.setText("主要安全措施:" + mainscontent);
            }
            tv_itemcommitname1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClicker()) {
                        return;
                    } else {
                        SharedPreferences sp = getSharedPreferences("FiresyndromeActivity", Context.MODE_PRIVATE);
                        int userType = sp.getInt("userType", 0);
                        // Permission is a substring test of userType inside fuType: with fuType
                        // "2,13", userType 2, 1 and 3 all pass, because "1" and "3" occur in "13".
                        if (fuType.contains(userType + "")) {
                            int wrfSn = sp.getInt("wrfSn", 0);
                            Bundle it = new Bundle();
                            it.putInt("Position", positon);
                            it.putInt("wrfSn", wrfSn);
                            it.putInt("itemId", JobInterConfig.JOB_ITEMID8);
                            it.putInt("userType", userType);
                            // Request code 0 ties the editor's result to onActivityResult, which
                            // reloads the rows when the editor returns result code 1.
                            startActivityForResult(SubLetter0fCommitmentActivity.class, it, 0);
                        } else {
                            showToast("没有权限编辑");
                        }
                    }

                }
            });
            delnum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences sp = getSharedPreferences("FiresyndromeActivity", Context.MODE_PRIVATE);
                    int userType = sp.getInt("userType", 0);
                    if (fuType.contains(userType + "")) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(FiresyndromeActivity.this);
                        builder.setMessage("是否确定删除");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The cluster number is read before the entry is removed, because
                                // after the removal positon may point at another entry or past the
                                // end.
                                int clusterNo = mList.get(positon).getClusterNo();
                                // The entry disappears locally at once; the server delete then
                                // runs with code 5, and its success reloads everything from the
                                // server.
                                mList.remove(positon);
                                letterofApt.notifyDataSetChanged();
                                SharedPreferences sp = getSharedPreferences("FiresyndromeActivity",
                                        Context.MODE_PRIVATE);
                                int wrfSn = sp.getInt("wrfSn", 0);
                                initdelSonForm(wrfSn, JobInterConfig.JOB_ITEMID8, clusterNo);
                            }
                        });
                        builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    } else {
                        showToast("没有权限删除");
                    }
                }
            });
            addnum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences sp = getSharedPreferences("FiresyndromeActivity", Context.MODE_PRIVATE);
                    int userType = sp.getInt("userType", 0);
                    if (fuType.contains(userType + "")) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(FiresyndromeActivity.this);
                        builder.setMessage("是否确定添加序号");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("添加", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                SharedPreferences sp = getSharedPreferences("FiresyndromeActivity",
                                        Context.MODE_PRIVATE);
                                int wrfSn = sp.getInt("wrfSn", 0);
                                // Nothing is added locally; the new entry appears only when code 6
                                // succeeds and the rows are reloaded.
                                initAddSonForm(wrfSn, JobInterConfig.JOB_ITEMID8);
                            }
                        });
                        builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    } else {
                        showToast("没有权限添加");
                    }

                }
            });

        }
    }

    /**
     * Checkbox list for the multi-choice pop-up. Each checkbox writes its state into the entry's
     * select flag, which the confirm button reads from didlist; unchecking also blanks the entry's
     * name.
     */
    public class SubPopWindowDidApt extends CommonAdapter<DataDictbean.RowsBean> {
        private List<DataDictbean.RowsBean> mList;

        public SubPopWindowDidApt(Context mContext, List<DataDictbean.RowsBean> mList, int mLayoutId) {
            super(mContext, mList, mLayoutId);
            this.mList = mList;
        }

        @Override
        public void convert(ViewHolder holder, DataDictbean.RowsBean item, int position) {
            TextView tv_work = holder.getView(R.id.tv_work);
            CheckBox cb_work = holder.getView(R.id.cb_work);
            String dName = mList.get(position).getdName();
            DataDictbean.RowsBean rowsBean = mList.get(position);
            tv_work.setText(dName);
            // A new listener is set at every bind, capturing the entry at this position, so a
            // recycled checkbox updates the entry it currently shows.
            cb_work.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        cb_work.setChecked(true);
                        rowsBean.setSelect(true);
                        rowsBean.setdName(dName);
                    } else {
                        cb_work.setChecked(false);
                        rowsBean.setSelect(false);
                        rowsBean.setdName("");
                    }
                }
            });
        }
    }

    /**
     * Plain list of dictionary names for the single-choice pop-up; taps are handled by the
     * pop-up's item listener.
     */
    public class PopWindowDidApt extends CommonAdapter<DataDictbean.RowsBean> {
        private List<DataDictbean.RowsBean> mList;

        public PopWindowDidApt(Context mContext, List<DataDictbean.RowsBean> mList, int mLayoutId) {
            super(mContext, mList, mLayoutId);
            this.mList = mList;
        }

        @Override
        public void convert(ViewHolder holder, DataDictbean.RowsBean item, int position) {
            TextView tv_title = holder.getView(R.id.tv_title);
            tv_title.setText(mList.get(position).getdName());
        }
    }

    /**
     * Renders each form row by its item type, with one layout and holder per type, and edits the
     * row objects of the list it was given, the activity's cardlist. Types 2, 3, 4, 6 and 7 are
     * editable when the user's type appears in the row's fuType; types 5, 8 and 9 only display;
     * type 1 shows HTML and, for the sub-form item, the nested entry list.
     */
    public class WorkCardDetailListAdp extends BaseAdapter {
        private List<WorkCardDetailBean.RowsBean> mTypeList;
        private final List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> msubformlist;
        private LayoutInflater inflater;

        public WorkCardDetailListAdp(Context context,
                                     List<WorkCardDetailBean.RowsBean> mList,
                                     List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> msubformlist
        ) {
            this.mTypeList = mList;
            this.msubformlist = msubformlist;
            inflater = LayoutInflater.from(context);

        }

        @Override
        public int getCount() {
            return mTypeList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * The server's item type is used directly as the view type, so recycling only hands a row
         * a view that was inflated for the same type.
         */
        @Override
        public int getItemViewType(int position) {
            return mTypeList.get(position).getItemType();

        }

        /**
         * ListView requires every getItemViewType result to be at least 0 and below this count.
         * Row types here run from 1 to 9, so 10 covers them whatever the number of rows.
         */
        @Override
        public int getViewTypeCount() {
            return 10;
        }

        /**
         * On first use of a view it inflates the layout and tags a new holder; otherwise it takes
         * the tag. It then binds the row in a second switch on the same type. Only types 1 to 9
         * have a case.
         */
        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            final int viewType = getItemViewType(position);
            ViewHolder1 holder1 = null;
            ViewHolder2 holder2 = null;
            ViewHolder3 holder3 = null;
            ViewHolder4 holder4 = null;
            ViewHolder5 holder5 = null;
            ViewHolder6 holder6 = null;
            ViewHolder9 holder9 = null;
            ViewHolder7 holder7 = null;
            ViewHolder8 holder8 = null;
            if (view == null) {
                switch (viewType) {
                    case 1:
                        holder1 = new ViewHolder1();
                        view = inflater.inflate(R.layout.detailmeeting_item1, null);
                        holder1.wb_work = (WebView) view.findViewById(R.id.wb_work);
                        holder1.lv_form = (ChildListView) view.findViewById(R.id.lv_form);
                        holder1.re_sure = (RelativeLayout) view.findViewById(R.id.re_sure);
                        holder1.addnum = (ImageView) view.findViewById(R.id.addnum);
                        // File access, password saving and form data are turned off and the listed
                        // JavaScript bridges removed before JavaScript is enabled for the server's
                        // HTML.
                        holder1.wb_work.getSettings().setAllowFileAccess(false);
                        holder1.wb_work.getSettings().setSavePassword(false);
                        holder1.wb_work.getSettings().setSaveFormData(false);
                        holder1.wb_work.removeJavascriptInterface("searchBoxJavaBridge_");
                        holder1.wb_work.removeJavascriptInterface("accessibility");
                        holder1.wb_work.removeJavascriptInterface("accessibilityTraversal");
                        holder1.wb_work.getSettings().setAllowFileAccessFromFileURLs(false);
                        holder1.wb_work.getSettings().setJavaScriptEnabled(true);
                        holder1.wb_work.setHorizontalScrollBarEnabled(false);//水平不显示
                        holder1.wb_work.setVerticalScrollBarEnabled(false); //垂直不显示
                        // Returning true stops every link tap inside the row from loading
                        // anything, so the content stays on the form.
                        holder1.wb_work.setWebViewClient(new WebViewClient() {
                            /*拦截页面内的链接跳转*/
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                                return true;
                            }
                        });
                        view.setTag(holder1);
                        break;
                    case 2:
                        holder2 = new ViewHolder2();
                        view = inflater.inflate(R.layout.detailmeeting_item2, null);
                        holder2.ed_work = (EditText) view.findViewById(R.id.ed_work);
                        holder2.tv_bgm = (ImageView) view.findViewById(R.id.tv_bgm);
                        view.setTag(holder2);
                        break;
                    case 6:
                        holder3 = new ViewHolder3();
                        view = inflater.inflate(R.layout.detailmeeting_item5, null);
                        holder3.img_sign = (ImageView) view.findViewById(R.id.img_sign);
                        holder3.img_sign2 = (ImageView) view.findViewById(R.id.img_sign2);
                        holder3.img_sign3 = (ImageView) view.findViewById(R.id.img_sign3);
                        holder3.tv_sign = (TextView) view.findViewById(R.id.tv_sign);
                        holder3.signatureview = (LinePathView) view.findViewById(R.id.signatureview);
                        view.setTag(holder3);
                        break;
                    case 7:
                        holder4 = new ViewHolder4();
                        view = inflater.inflate(R.layout.detailmeeting_tiemstyle, null);
                        holder4.tv_time = (TextView) view.findViewById(R.id.tv_time);
                        holder4.img_time1 = (ImageView) view.findViewById(R.id.img_time1);
                        view.setTag(holder4);
                        break;
                    case 5:
                        holder5 = new ViewHolder5();
                        view = inflater.inflate(R.layout.detailmeeting_urlimg, null);
                        holder5.img_url = (ImageView) view.findViewById(R.id.img_url);
                        view.setTag(holder5);
                        break;
                    case 8:
                        holder6 = new ViewHolder6();
                        view = inflater.inflate(R.layout.detailmeeting_nowtiem, null);
                        holder6.tv_nowtime = (TextView) view.findViewById(R.id.tv_nowtime);
                        view.setTag(holder6);
                        break;
                    case 9:
                        holder9 = new ViewHolder9();
                        view = inflater.inflate(R.layout.detailmeeting_nowtiem, null);
                        holder9.tv_nowtime = (TextView) view.findViewById(R.id.tv_nowtime);
                        view.setTag(holder9);
                        break;
                    case 3:
                        holder7 = new ViewHolder7();
                        view = inflater.inflate(R.layout.detailmeeting_danxuanwork, null);
                        holder7.tv_danxuanwork = (TextView) view.findViewById(R.id.tv_danxuanwork);
                        holder7.tv_danxuanwork1 = (TextView) view.findViewById(R.id.tv_danxuanwork1);
                        view.setTag(holder7);
                        break;
                    case 4:
                        holder8 = new ViewHolder8();
                        view = inflater.inflate(R.layout.detailmeeting_doublework, null);
                        holder8.tv_doublework = (TextView) view.findViewById(R.id.tv_doublework);
                        holder8.tv_doublework1 = (TextView) view.findViewById(R.id.tv_doublework1);
                        view.setTag(holder8);
                        break;
                }
            } else {
                switch (viewType) {
                    case 1:
                        holder1 = (ViewHolder1) view.getTag();
                        break;
                    case 2:
                        holder2 = (ViewHolder2) view.getTag();
                        break;
                    case 6:
                        //签名图片
                        holder3 = (ViewHolder3) view.getTag();
                        break;
                    case 7:
                        //时间类型
                        holder4 = (ViewHolder4) view.getTag();
                        break;
                    case 5:
                        //图片
                        holder5 = (ViewHolder5) view.getTag();
                        break;
                    case 8:
                        holder6 = (ViewHolder6) view.getTag();
                        break;
                    case 9:
                        holder9 = (ViewHolder9) view.getTag();
                        break;
                    case 3:
                        holder7 = (ViewHolder7) view.getTag();
                        break;
                    case 4:
                        holder8 = (ViewHolder8) view.getTag();
                        break;
                }
            }

            switch (viewType) {
                case 1:
                    // The value is wrapped in html and body tags and passed through getNewContent
                    // so images fit the width; no base URL is given.
                    String value = mTypeList.get(position).getItemValue();
                    if (!TextUtils.isEmpty(value)) {
                        String newText = "<html><body>" + value + "</body></html>";
                        holder1.wb_work.loadDataWithBaseURL(null, getNewContent(newText), "text/html", "utf-8", null);
                    }
                    // Only the sub-form item shows the nested list or, while it has no entries
                    // yet, the add box; other type 1 rows hide both.
                    if (mTypeList.get(position).getItemId() == JobInterConfig.JOB_ITEMID8) {
                        String fuType = mTypeList.get(position).getFuType();
                        // With no entries, re_sure and its add button stand in for the list;
                        // adding uses code 6, and the reload that follows shows the list.
                        if (msubformlist.size() == 0) {
                            holder1.re_sure.setVisibility(View.VISIBLE);
                            holder1.lv_form.setVisibility(View.GONE);
                            holder1.addnum.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SharedPreferences sp = getSharedPreferences("FiresyndromeActivity", Context.MODE_PRIVATE);
                                    int userType = sp.getInt("userType", 0);
                                    if (fuType.contains(userType + "")) {
                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(FiresyndromeActivity.this);
                                        builder.setMessage("是否确定添加序号");
                                        builder.setTitle("提示:");
                                        builder.setPositiveButton("添加", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                SharedPreferences sp = getSharedPreferences("FiresyndromeActivity",
                                                        Context.MODE_PRIVATE);
                                                int wrfSn = sp.getInt("wrfSn", 0);
                                                initAddSonForm(wrfSn, JobInterConfig.JOB_ITEMID8);
                                            }
                                        });
                                        builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.create().show();
                                    } else {
                                        showToast("没有权限添加");
                                    }
                                }
                            });
                        } else {
                            holder1.lv_form.setVisibility(View.VISIBLE);
                            holder1.re_sure.setVisibility(View.GONE);
                            // A new LetterofApt is made on every bind and stored in letterofApt,
                            // which the delete handler then uses.
                            letterofApt = new LetterofApt(FiresyndromeActivity.this, msubformlist, R.layout.list_letterof_apt, fuType);
                            holder1.lv_form.setAdapter(letterofApt);
                        }

                    } else {
                        holder1.lv_form.setVisibility(View.GONE);
                        holder1.re_sure.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    // rowHeight sets the input's line count; 0 and 1 both mean a single line, and
                    // the boolean passed is true only in that case.
                    int mWordCount2 = mTypeList.get(position).getRowHeight();
                    if (mWordCount2 == 0 || mWordCount2 == 1) {
                        Utils.setEdittexthigh(1, holder2.ed_work, true);
                    } else {
                        Utils.setEdittexthigh(mWordCount2, holder2.ed_work, false);
                    }
                    final String seditexthigh2 = mTypeList.get(position).getFuType();
                    // tv_bgm is a cover over the input, shown only to users whose type is missing
                    // from fuType; tapping it tells them they may not type here.
                    holder2.tv_bgm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SharedPreferences sp = getSharedPreferences("FiresyndromeActivity",
                                    Context.MODE_PRIVATE);
                            int userType = sp.getInt("userType", 0);
                            if (seditexthigh2.contains(userType + "")) {
                            } else {
                                showToast("没有权限输入");
                            }
                        }
                    });
                    // Read at bind time to decide whether the cover shows; the click handler above
                    // reads the preferences again at tap time.
                    SharedPreferences sp5 = getSharedPreferences("FiresyndromeActivity",
                            Context.MODE_PRIVATE);
                    int userType5 = sp5.getInt("userType", 0);
                    if (seditexthigh2.contains(userType5 + "")) {
                        holder2.tv_bgm.setVisibility(View.GONE);
                    } else {
                        holder2.tv_bgm.setVisibility(View.VISIBLE);
                        // The cover is sized to the same line count as the input, so it hides the
                        // whole field.
                        if (mWordCount2 == 0 || mWordCount2 == 1) {
                            Utils.setimgviewhigh(1, holder2.tv_bgm);
                        } else {
                            Utils.setimgviewhigh(mWordCount2, holder2.tv_bgm);
                        }
                    }
                    // The position is stored on the input so the watcher, which outlives this
                    // bind, writes to the row this view shows now.
                    holder2.ed_work.setTag(position);
                    // Drops any focus a recycled input may carry over from the row it showed
                    // before.
                    holder2.ed_work.clearFocus();
                    final ViewHolder2 finalHolder2 = holder2;
                    // The watcher is attached before setText below, so filling the field during
                    // binding also passes through afterTextChanged and sends initsavaWork with
                    // that value. Each keystroke sends a save request as well. The watcher of the
                    // last bind is taken off, so a reused input has one watcher and sends one save
                    // per change.
                    holder2.ed_work.removeTextChangedListener(holder2.watcher);
                    holder2.ed_work.addTextChangedListener(holder2.watcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            Integer pos = (Integer) finalHolder2.ed_work.getTag();
                            mTypeList.get(pos).setItemValue(s.toString());
                            initsavaWork(mTypeList, pos, s.toString());
                        }
                    });
                    // A null or empty value is normalised to the empty string in the row.
                    if (!TextUtils.isEmpty(mTypeList.get(position).getItemValue())) {
                        holder2.ed_work.setText(mTypeList.get(position).getItemValue());
                        mTypeList.get(position).setItemValue(mTypeList.get(position).getItemValue());
                    } else {
                        holder2.ed_work.setText("");
                        mTypeList.get(position).setItemValue("");
                    }

                    break;
                case 6:
                    //签名图片
                    final String sdartworkname = mTypeList.get(position).getFuType();
                    // img_sign3 is the cover for users without permission; tapping it only
                    // explains that they may not sign.
                    holder3.img_sign3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences sp = getSharedPreferences("FiresyndromeActivity",
                                    Context.MODE_PRIVATE);
                            int userType = sp.getInt("userType", 0);
                            if (sdartworkname.contains(userType + "")) {

                            } else {
                                showToast("没有权限签字");
                            }
                        }
                    });
                    // A stored value counts as a signature only if it contains the checked
                    // substring. Otherwise the row value is reset to the empty string, which the
                    // required-field check on submit treats as missing, and the pad is left for
                    // drawing.
                    String imgurl2 = mTypeList.get(position).getItemValue();
                    if (!TextUtils.isEmpty(imgurl2) && imgurl2.contains("aliyuncs")) {
                        holder3.img_sign2.setVisibility(View.VISIBLE);
                        holder3.img_sign3.setVisibility(View.GONE);
                        RequestCreator img = Picasso.with(FiresyndromeActivity.this).load(Uri.parse(imgurl2));
                        img.placeholder(R.drawable.ic_gf_default_photo);
                        img.into(holder3.img_sign2);
                        mTypeList.get(position).setItemValue(imgurl2);
                    } else {
                        holder3.img_sign2.setVisibility(View.GONE);
                        mTypeList.get(position).setItemValue("");
                        SharedPreferences sp = getSharedPreferences("FiresyndromeActivity",
                                Context.MODE_PRIVATE);
                        int userType = sp.getInt("userType", 0);
                        if (sdartworkname.contains(userType + "")) {
                            holder3.img_sign3.setVisibility(View.GONE);
                        } else {
                            holder3.img_sign3.setVisibility(View.VISIBLE);
                        }
                    }
                    final ViewHolder3 finalHolder3 = holder3;
                    // Re-signing hides the stored image and clears the pad; the row value stays
                    // until a new signature is uploaded.
                    holder3.img_sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences sp = getSharedPreferences("FiresyndromeActivity",
                                    Context.MODE_PRIVATE);
                            int userType = sp.getInt("userType", 0);
                            if (sdartworkname.contains(userType + "")) {
                                finalHolder3.img_sign2.setVisibility(View.GONE);
                                finalHolder3.signatureview.clear();
                            } else {
                                showToast("没有权限重签");
                            }
                        }
                    });
                    holder3.tv_sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SharedPreferences sp = getSharedPreferences("FiresyndromeActivity",
                                    Context.MODE_PRIVATE);
                            int userType = sp.getInt("userType", 0);
                            if (sdartworkname.contains(userType + "")) {
                                // position is captured at bind time, and the upload callback
                                // writes the URL into that row.
                                save(finalHolder3.signatureview, fileDir, mTypeList, position);
                            } else {
                                showToast("没有权限签字保存");
                            }
                        }
                    });

                    break;
                case 7:
                    //时间类型
                    String tvtime = mTypeList.get(position).getItemValue();
                    final String subdotypefu3 = mTypeList.get(position).getFuType();
                    // The date-time row shows its stored value or nothing; only the picker changes
                    // it.
                    if (TextUtils.isEmpty(tvtime)) {
                        holder4.tv_time.setText("");
                    } else {
                        holder4.tv_time.setText(tvtime);
                        mTypeList.get(position).setItemValue(tvtime);
                    }
                    final ViewHolder4 finalHolder4 = holder4;
                    holder4.img_time1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences sp = getSharedPreferences("FiresyndromeActivity",
                                    Context.MODE_PRIVATE);
                            int userType = sp.getInt("userType", 0);
                            if (subdotypefu3.contains(userType + "")) {
                                showDateYearpopwindow(finalHolder4.tv_time, mTypeList, position);
                            } else {
                                showToast("没有权限选择");
                            }
                        }
                    });
                    break;
                case 5:
                    //图片
                    String imgurl = mTypeList.get(position).getItemValue();
                    if (!TextUtils.isEmpty(imgurl)) {
                        holder5.img_url.setVisibility(View.VISIBLE);
                        // Picasso shows a placeholder while the URL downloads; an empty value
                        // hides the image instead.
                        RequestCreator img = Picasso.with(FiresyndromeActivity.this).load(Uri.parse(imgurl));
                        img.placeholder(R.drawable.ic_gf_default_photo);
                        img.into(holder5.img_url);
                    } else {
                        if (TextUtils.isEmpty(imgurl)) {
                            holder5.img_url.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 8:
                    String nowdate = mTypeList.get(position).getItemValue();
                    // An empty date row is filled with today's date at bind time and stored in the
                    // row, but not sent; it reaches the server with the next save or submit of all
                    // rows.
                    if (TextUtils.isEmpty(nowdate)) {
                        Date date = new Date(System.currentTimeMillis());
                        // SimpleDateFormat uses the device's default locale and time zone.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
                        nowdate = formatter.format(date);
                        holder6.tv_nowtime.setText(nowdate);
                        mTypeList.get(position).setItemValue(nowdate);
                    } else {
                        holder6.tv_nowtime.setText(nowdate);
                        mTypeList.get(position).setItemValue(nowdate);
                    }
                    break;
                case 9:
                    String nowdate2 = mTypeList.get(position).getItemValue();
                    // Same as type 8 but with hours and minutes. The time is taken when the row is
                    // first bound with an empty value and stays fixed after that.
                    if (TextUtils.isEmpty(nowdate2)) {
                        Date date = new Date(System.currentTimeMillis());
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                        nowdate2 = formatter.format(date);
                        holder9.tv_nowtime.setText(nowdate2);
                        mTypeList.get(position).setItemValue(nowdate2);
                    } else {
                        holder9.tv_nowtime.setText(nowdate2);
                        mTypeList.get(position).setItemValue(nowdate2);
                    }
                    break;
                case 3:
                    String dorconwork = mTypeList.get(position).getItemValue();
                    final String subdotypefu = mTypeList.get(position).getFuType();
                    // The value of the row before is used as the label in the pop-up title.
                    String tvdtName = mTypeList.get(position - 1).getItemValue();
                    if (!TextUtils.isEmpty(dorconwork)) {
                        holder7.tv_danxuanwork.setText(dorconwork);
                        mTypeList.get(position).setItemValue(dorconwork);
                    } else {
                        holder7.tv_danxuanwork.setText("");
                        mTypeList.get(position).setItemValue("");
                    }
                    final ViewHolder7 finalHolder7 = holder7;
                    // dtId selects the dictionary whose entries are offered in the pop-up.
                    int dtId3 = mTypeList.get(position).getDtId();
                    holder7.tv_danxuanwork1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences sp = getSharedPreferences("FiresyndromeActivity",
                                    Context.MODE_PRIVATE);
                            int userType = sp.getInt("userType", 0);
                            if (subdotypefu.contains(userType + "")) {
                                showSingleelectionPopwindow(tvdtName, finalHolder7.tv_danxuanwork, dtId3,
                                        mTypeList, position);
                            } else {
                                showToast("没有权限选择");
                            }
                        }
                    });
                    break;
                case 4:
                    String dotworkname = mTypeList.get(position).getItemValue();
                    final String dotypefu = mTypeList.get(position).getFuType();
                    // Same pairing as type 3: the previous row's value titles the multi-choice
                    // pop-up.
                    String dobletvname = mTypeList.get(position - 1).getItemValue();
                    if (!TextUtils.isEmpty(dotworkname)) {
                        holder8.tv_doublework.setText(dotworkname);
                        mTypeList.get(position).setItemValue(dotworkname);
                    } else {
                        holder8.tv_doublework.setText("");
                        mTypeList.get(position).setItemValue("");
                    }
                    final ViewHolder8 finalHolder8 = holder8;
                    int dtId = mTypeList.get(position).getDtId();
                    holder8.tv_doublework1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences sp = getSharedPreferences("FiresyndromeActivity",
                                    Context.MODE_PRIVATE);
                            int userType = sp.getInt("userType", 0);
                            if (dotypefu.contains(userType + "")) {
                                showmostleelectionPopwindow(dobletvname, finalHolder8.tv_doublework, dtId,
                                        mTypeList, position);
                            } else {
                                showToast("没有权限选择");
                            }
                        }
                    });
                    break;
            }
            return view;
        }

        /**
         * Opens a wheel picker for year, month, day, hour and minute, starting at the current
         * time. Confirming formats the choice with getTime, shows it, stores it in the row and
         * saves it at once with code 2; cancelling or tapping outside changes nothing.
         */
        private void showDateYearpopwindow(final TextView tv_time, final List<WorkCardDetailBean.RowsBean> mTypeList, final int position) {
            TimePickerBuilder builder = new TimePickerBuilder(FiresyndromeActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    String time = getTime(date);
                    tv_time.setText(time);
                    mTypeList.get(position).setItemValue(time);
                    initsavaWork(mTypeList, position, time);
                }
            });
            // The six flags stand for year, month, day, hour, minute and second; seconds are off,
            // so getTime's minute precision loses nothing. isCyclic lets each wheel wrap from its
            // last value back to its first.
            builder.setType(new boolean[]{true, true, true, true, true, false})//分别对应年月日时分秒
                    .setCancelText("取消")
                    .setSubmitText("确定")
                    .setTitleSize(20)
                    .setTitleText("请选择日期")
                    .setOutSideCancelable(true)
                    .isCyclic(true)
                    .setTextColorCenter(Color.parseColor("#767676"))
                    .setTitleColor(Color.parseColor("#767676"))
                    .setSubmitColor(Color.parseColor("#1F80C4"))
                    .setCancelColor(Color.parseColor("#1F80C4"))
                    .isCenterLabel(false);
            TimePickerView pvTime = builder.build();
            Calendar calendar = Calendar.getInstance();
            pvTime.setDate(calendar);
            pvTime.show();
        }
    }
}
