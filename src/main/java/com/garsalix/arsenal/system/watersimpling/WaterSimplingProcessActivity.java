/*
 * Shows the process steps of one water-sampling task, whose serial number arrives as the int extra
 * "sn", and lets the user mark a step complete or revoke a completed one. onResume calls
 * requestData, which asks Login.taskFindForT for the steps with request id 1. onSuccess then
 * computes index, the first step whose status is not 6, and binds ProcressAdapter. Each step row
 * nests ChildPressAdapter for its forms, and for finished steps that adapter fetches either form
 * items (WaterSimplingEditAdapter) or attachment URLs (GridRecyclerView). Tapping an attachment
 * opens a zoomable full-screen popup, and a complete or revoke reply (id 2) triggers a fresh
 * reload.
 */
package com.garsalix.arsenal.system.watersimpling;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.bean.TaskFindAttUrlBean;
import com.garsalix.arsenal.system.bean.TaskFormItemBean;
import com.garsalix.arsenal.system.bean.WaterSimplingFindforTBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.jobapplication.photoview.PhotoView;
import com.garsalix.arsenal.system.view.LinePathView;
import com.githang.statusbar.StatusBarCompat;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

//取水采样-进展查看页面
public class WaterSimplingProcessActivity extends TwoBaseAty {


    /**
     * Back button. It is also the anchor view passed to showAtLocation, so the image popup can
     * only open while this view is attached to the window.
     */
    @BindView(R.id.img_safeback)
    ImageView imgSafeback;
    /**
     * Outer list holding one row per process step. onSuccess gives it a new LinearLayoutManager
     * and ProcressAdapter on every id-1 reply.
     */
    @BindView(R.id.ac_water_sampling_process_rv)
    RecyclerView acWaterSimplingProcessRv;
    /**
     * Holds the most recent image popup so the image's own click listener can dismiss it. Each
     * call to showimgviewPopwindow replaces it with a new window.
     */
    private PopupWindow mPopWindow;
    /**
     * Task serial number kept as text. initData sets it, and every requestData call sends it, so
     * it stays "" until initData has run.
     */
    private String sn = "";
    /**
     * Position of the first step whose status is not 6, or rows.size() + 1 when every step is 6.
     * ProcressAdapter compares each row position against it. It is 0 before the first reply, and
     * an empty reply leaves the previous value in place.
     */
    private int index = 0;
    /**
     * Last step list received. onSuccess clears the old list and then points this field at the new
     * rows.
     */
    private List<WaterSimplingFindforTBean.RowsBean> findForTLists = new ArrayList<>();

    //进展列表
    public class ProcressAdapter extends RecyclerView.Adapter<ProcressAdapter.ViewHolder> {

        private Context context;
        private List<WaterSimplingFindforTBean.RowsBean> lists;

        /**
         * Keeps a reference to the caller's list, not a copy, so item count and every click
         * handler read whatever that list holds at the time.
         */
        public ProcressAdapter(Context context, List<WaterSimplingFindforTBean.RowsBean> lists) {
            this.context = context;
            this.lists = lists;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing the parent with attachToRoot false lets the row take its layout params from
            // the RecyclerView without being added twice.
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_water_sampling_process_item, parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            // Step numbers shown to the user are 1-based: position 0 shows "1".
            holder.num.setText((position + 1) + "");
            // The last row hides item_process_hemistich1. INVISIBLE rather than GONE keeps that
            // view's space, so the last row lays out like the others.
            if (position == lists.size() - 1) {
                holder.view.setVisibility(View.INVISIBLE);
            } else {
                holder.view.setVisibility(View.VISIBLE);
            }
            holder.processName.setText(lists.get(position).getProcessName());
            // The nested form list is built only when the step has a form list. The step's own
            // finishStatus goes into the child adapter and decides whether the forms show an edit
            // action or read-only details.
            if (lists.get(position).getFormList() != null) {
                LinearLayoutManager lm = new LinearLayoutManager(context);
                holder.parentRv.setLayoutManager(lm);
                ChildPressAdapter adapter = new ChildPressAdapter(context,
                        lists.get(position).getFormList(), lists.get(position).getFinishStatus());
                holder.parentRv.setAdapter(adapter);

            }
            // Status 1: only the row at index is shown as active with the 完成 button. Example:
            // statuses [6, 1, 1] give index 1, so row 1 shows 进行中 and row 2 shows 未开始 with its
            // forms hidden.
            if (lists.get(position).getFinishStatus() == 1) {
                if (index == position) {
                    holder.cancel.setVisibility(View.VISIBLE);
                    holder.cancel.setText("完成");
                    holder.cancel.setBackground(getResources().getDrawable(R.drawable.shape_oval_false));
                    holder.status.setText("进行中");
                    holder.status.setBackgroundColor(getResources().getColor(R.color.color_red));
                    holder.parentRv.setVisibility(View.VISIBLE);
                } else {
                    holder.parentRv.setVisibility(View.GONE);
                    holder.cancel.setVisibility(View.GONE);
                    holder.status.setText("未开始");
                    holder.status.setBackgroundColor(getResources().getColor(R.color.color_grey));
                }
            } else if (lists.get(position).getFinishStatus() == 2) {
                // Status 2: rows at or before index show as active, and rows after index show as
                // not started. Example: statuses [2, 2] give index 0, so row 0 is active and row 1
                // is not started.
                if (position > index) {
                    holder.cancel.setVisibility(View.GONE);
                    holder.status.setText("未开始");
                    holder.status.setBackgroundColor(getResources().getColor(R.color.color_grey));
                    holder.parentRv.setVisibility(View.GONE);
                } else {
                    holder.cancel.setVisibility(View.VISIBLE);
                    holder.cancel.setText("完成");
                    holder.cancel.setBackground(getResources().getDrawable(R.drawable.shape_oval_false));
                    holder.status.setText("进行中");
                    holder.status.setBackgroundColor(getResources().getColor(R.color.color_red));
                    holder.parentRv.setVisibility(View.VISIBLE);
                }
            } else if (lists.get(position).getFinishStatus() == 6) {
                // Status 6: rows at or before index show 已完成 with a 撤销 button. If every step is 6,
                // index is size + 1, so every row takes this branch.
                if (position > index) {
                    holder.cancel.setVisibility(View.GONE);
                    holder.status.setText("未开始");
                    holder.status.setBackgroundColor(getResources().getColor(R.color.color_grey));
                    holder.parentRv.setVisibility(View.GONE);
                } else {
                    holder.cancel.setVisibility(View.VISIBLE);
                    holder.cancel.setText("撤销");
                    holder.cancel.setBackground(getResources().getDrawable(R.drawable.shape_oval_true));
                    holder.status.setText("已完成");
                    holder.status.setBackgroundColor(getResources().getColor(R.color.color_green));
                    holder.parentRv.setVisibility(View.VISIBLE);
                }
            }

            // Status values other than 1, 2 or 6 match none of the branches above, so a recycled
            // holder keeps the texts and visibility from the row it last showed. The click handler
            // reads the status again when tapped, not at bind time.
            holder.cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A finished step (6) asks to revoke and sends status "2". Any other status
                    // asks to confirm completion and sends "6". Both send request id 2, which
                    // onSuccess answers by reloading the whole list.
                    if (lists.get(position).getFinishStatus() == 6) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(context);
                        builder.setMessage("是否撤销");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The user id is read from UserManger each time the dialog is
                                // confirmed, not cached when the row is bound.
                                String finalemergentId = UserManger.getUserInfo().getData().getUserId();
                                Log.e("测试", "onClick: " + lists.get(position).getSn() + " " + finalemergentId);
                                // Passing this activity with id 2 routes the reply to this
                                // activity's onSuccess/onError under id 2.
                                new Login().taskUpdateStatus("2", lists.get(position).getSn() + "", finalemergentId, WaterSimplingProcessActivity.this, 2);
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    } else {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(context);
                        builder.setMessage("是否确认完成");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                String finalemergentId = UserManger.getUserInfo().getData().getUserId();
                                // Same call as the revoke path, with target status "6" instead of
                                // "2".
                                new Login().taskUpdateStatus("6", lists.get(position).getSn() + "", finalemergentId, WaterSimplingProcessActivity.this, 2);
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }

                }
            });
        }


        @Override
        public int getItemCount() {
            return lists.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView processName, status, cancel, num;
            private View view;
            private RecyclerView parentRv;

            public ViewHolder(View itemView) {
                super(itemView);
                processName = (TextView) itemView.findViewById(R.id.item_process_tv);
                status = (TextView) itemView.findViewById(R.id.item_process_status);
                cancel = (TextView) itemView.findViewById(R.id.item_process_cancel);
                num = (TextView) itemView.findViewById(R.id.item_process_num);
                view = itemView.findViewById(R.id.item_process_hemistich1);
                parentRv = (RecyclerView) itemView.findViewById(R.id.item_process_rv);
            }
        }
    }

    /**
     * Lists the forms of one step. For a step with status 6 it hides the edit action and fills
     * each row with read-only details fetched from the server. A form with formMark 1 shows its
     * items as a list, and any other form shows its attachments as a grid.
     */
    public class ChildPressAdapter extends RecyclerView.Adapter<ChildPressAdapter.ViewHolder> {
        private Context context;
        private List<WaterSimplingFindforTBean.RowsBean.FormListBean> lists;
        /**
         * Status of the parent step, fixed when the adapter is created. Each status-6 row fires
         * its network request every time that row is bound.
         */
        private int finishStatus;

        public ChildPressAdapter(Context context, List<WaterSimplingFindforTBean.RowsBean.FormListBean> lists, int finishStatus) {
            this.context = context;
            this.lists = lists;
            this.finishStatus = finishStatus;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_water_sampling_process_child_item, parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            holder.title.setText(lists.get(position).getFormName());
            // The edit action opens the form with "type" 1. formMark 1 opens
            // WaterSimplingEditActivity, and any other mark opens WaterSimplingEnclosureActivity,
            // both with the form's sn and name.
            holder.option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("sn", lists.get(position).getSn() + "");
                    bundle.putInt("type", 1);
                    bundle.putString("title", lists.get(position).getFormName());
                    if (lists.get(position).getFormMark() == 1) {
                        startActivity(WaterSimplingEditActivity.class, bundle);

                    } else {
                        startActivity(WaterSimplingEnclosureActivity.class, bundle);

                    }
                }
            });
            // Only status 6 changes the visibility of option, lvDetail and gv. For other statuses
            // those views keep their layout or recycled state.
            if (finishStatus == 6) {
                holder.option.setVisibility(View.GONE);

                // formMark 1 shows the item list and hides the grid. The detail link reopens the
                // same edit screen with "type" 2 instead of 1.
                if (lists.get(position).getFormMark() == 1) {
                    holder.lvDetail.setVisibility(View.VISIBLE);
                    holder.gv.setVisibility(View.GONE);
                    holder.seeDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("sn", lists.get(position).getSn() + "");
                            bundle.putInt("type", 2);
                            bundle.putString("title", lists.get(position).getFormName());
                            startActivity(WaterSimplingEditActivity.class, bundle);
                        }
                    });
                    // GET request with the form sn appended to the path. The callback fills the
                    // holder captured at bind time, so a late reply lands in whatever row that
                    // holder shows by then.
                    RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/taskProcessFormItem/findByTpfSn/" + lists.get(position).getSn());
                    x.http().get(params, new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            // Each reply gets a new LinearLayoutManager and a
                            // WaterSimplingEditAdapter over the returned rows. That adapter picks
                            // a row layout from each row's itemType.
                            TaskFormItemBean bean = JSON.parseObject(result, TaskFormItemBean.class);
                            List<TaskFormItemBean.RowsBean> rows = bean.getRows();
                            LinearLayoutManager lm = new LinearLayoutManager(context);
                            holder.lvDetail.setLayoutManager(lm);
                            WaterSimplingEditAdapter adapter = new WaterSimplingEditAdapter(context, rows);
                            holder.lvDetail.setAdapter(adapter);

                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            // A failed item request only shows a toast. The row's list stays as it
                            // was.
                            showToast("网络连接错误");
                        }

                        @Override
                        public void onCancelled(CancelledException cex) {

                        }

                        @Override
                        public void onFinished() {

                        }
                    });

                } else {
                    holder.lvDetail.setVisibility(View.GONE);
                    holder.gv.setVisibility(View.VISIBLE);
                    // Forms with any other formMark show attachments. Their detail link opens the
                    // enclosure screen with "type" 2.
                    holder.seeDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("sn", lists.get(position).getSn() + "");
                            bundle.putInt("type", 2);
                            bundle.putString("title", lists.get(position).getFormName());
                            startActivity(WaterSimplingEnclosureActivity.class, bundle);
                        }
                    });
                    // The POST body is {"sn": <number>}, so the string sn is parsed back to an
                    // Integer before it is put in the JSON.
                    JSONObject object = new JSONObject();
                    try {
                        object.put("sn", Integer.valueOf(lists.get(position).getSn()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // setAsJsonContent sends the body as JSON rather than form fields.
                    RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/taskProcessForm/findAttUrl");
                    params.setAsJsonContent(true);
                    params.setBodyContent(object.toString());
                    x.http().post(params, new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            // Collects the non-empty attUrl1..attUrl6 in field order, so at most
                            // six images. Example: only attUrl1 and attUrl3 set gives a two-item
                            // list, shown as two cells in the grid's first row.
                            List<String> dataList = new ArrayList<>();
                            TaskFindAttUrlBean taskAttUrlBean = JSON.parseObject(result, TaskFindAttUrlBean.class);
                            TaskFindAttUrlBean.DataBean data = taskAttUrlBean.getData();
                            if (!TextUtils.isEmpty(data.getAttUrl1())) {
                                dataList.add(data.getAttUrl1());
                            }
                            if (!TextUtils.isEmpty(data.getAttUrl2())) {
                                dataList.add(data.getAttUrl2());
                            }
                            if (!TextUtils.isEmpty(data.getAttUrl3())) {
                                dataList.add(data.getAttUrl3());
                            }
                            if (!TextUtils.isEmpty(data.getAttUrl4())) {
                                dataList.add(data.getAttUrl4());
                            }
                            if (!TextUtils.isEmpty(data.getAttUrl5())) {
                                dataList.add(data.getAttUrl5());
                            }
                            if (!TextUtils.isEmpty(data.getAttUrl6())) {
                                dataList.add(data.getAttUrl6());
                            }

                            // Three columns, so four URLs fill one full row and one cell of a
                            // second row.
                            GridLayoutManager gm = new GridLayoutManager(context, 3);
                            holder.gv.setLayoutManager(gm);
                            GridRecyclerView gridAdapter = new GridRecyclerView(context, dataList);
                            holder.gv.setAdapter(gridAdapter);
                        }

                        // Attachment failures are ignored, and the grid stays as it was.
                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {

                        }

                        @Override
                        public void onCancelled(CancelledException cex) {

                        }

                        @Override
                        public void onFinished() {

                        }
                    });
                }

            }
        }


        @Override
        public int getItemCount() {
            return lists.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            private TextView title, option, seeDetail;
            private RecyclerView lvDetail;
            private RecyclerView gv;

            public ViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.item_press_child_tv);
                option = itemView.findViewById(R.id.item_press_child_edit);
                lvDetail = itemView.findViewById(R.id.item_press_child_lv_detail);
                gv = itemView.findViewById(R.id.item_press_child_gv);
                seeDetail = itemView.findViewById(R.id.item_press_child_detail);

            }
        }
    }

    //表单
    public class WaterSimplingEditAdapter extends RecyclerView.Adapter {

        private Context context;
        private List<TaskFormItemBean.RowsBean> lists;

        /**
         * Read-only view of a form's items, where each row's itemType is also its view type. Most
         * rows simply show itemValue as text or load it as an image.
         */
        public WaterSimplingEditAdapter(Context context, List<TaskFormItemBean.RowsBean> lists) {
            this.context = context;
            this.lists = lists;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // View types 1 to 10 map to holders. Type 2 reuses ViewHolder10. Types 3 to 7 share
            // the item3 layout, and types 8, 9 and 10 share text_layout.
            if (viewType == 1) {
                View view = LayoutInflater.from(context).inflate(R.layout.activity_water_sampling_edit_item1, null);
                return new ViewHolder1(view);
            } else if (viewType == 2) {

                View view = LayoutInflater.from(context).inflate(R.layout.text_layout, null);

                return new ViewHolder10(view);
            } else if (viewType == 3) {
                View view = LayoutInflater.from(context).inflate(R.layout.activity_water_sampling_edit_item3, null);

                return new ViewHolder3(view);
            } else if (viewType == 4) {
                View view = LayoutInflater.from(context).inflate(R.layout.activity_water_sampling_edit_item3, null);

                return new ViewHolder4(view);

            } else if (viewType == 5) {
                View view = LayoutInflater.from(context).inflate(R.layout.activity_water_sampling_edit_item3, null);

                return new ViewHolder5(view);

            } else if (viewType == 6) {
                View view = LayoutInflater.from(context).inflate(R.layout.activity_water_sampling_edit_item3, null);

                return new ViewHolder6(view);

            } else if (viewType == 7) {
                View view = LayoutInflater.from(context).inflate(R.layout.activity_water_sampling_edit_item3, null);

                return new ViewHolder7(view);

            } else if (viewType == 8) {
                View view = LayoutInflater.from(context).inflate(R.layout.text_layout, null);

                return new ViewHolder8(view);

            } else if (viewType == 9) {
                View view = LayoutInflater.from(context).inflate(R.layout.text_layout, null);

                return new ViewHolder9(view);

            } else if (viewType == 10) {
                View view = LayoutInflater.from(context).inflate(R.layout.text_layout, null);

                return new ViewHolder10(view);

            }
            // Any itemType outside 1 to 10 reaches this line and returns null.
            return null;
        }

        @Override
        public int getItemViewType(int position) {
            // The row's itemType goes straight through as the view type, so it must fall within
            // the types onCreateViewHolder handles.
            return lists.get(position).getItemType();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Dispatches on the holder class rather than on itemType. Because type 2 and type 10
            // both build ViewHolder10, they bind the same way.
            if (holder instanceof ViewHolder1) {
                String itemValue = lists.get(position).getItemValue();
                ((ViewHolder1) holder).title.setText(itemValue);
            } else if (holder instanceof ViewHolder3) {
                String itemValue = lists.get(position).getItemValue();

                // Null or empty values show as an empty string and are written back to the row as
                // "", so later reads of this row see "" rather than null.
                if (!TextUtils.isEmpty(itemValue)) {
                    ((ViewHolder3) holder).tv_danxuanwork.setText(itemValue);
                    lists.get(position).setItemValue(itemValue);

                } else {
                    ((ViewHolder3) holder).tv_danxuanwork.setText("");
                    lists.get(position).setItemValue("");
                }


                ((ViewHolder3) holder).tv_danxuanwork1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharedPreferences sharedPreferences = getSharedPreferences("ListOfRiskControlwrongActivity", Context.MODE_PRIVATE);
                        sharedPreferences.getInt("userType", 0);
                        sharedPreferences.getInt("finishStatus", 0);
                        sharedPreferences.getInt("parentfinishStatus", 0);
                    }
                });
            } else if (holder instanceof ViewHolder4) {

                // Same normalisation as the ViewHolder3 branch, applied to tv_doublework.
                String itemValue2 = lists.get(position).getItemValue();

                if (!TextUtils.isEmpty(itemValue2)) {
                    ((ViewHolder4) holder).tv_doublework.setText(itemValue2);
                    lists.get(position).setItemValue(itemValue2);

                } else {
                    ((ViewHolder4) holder).tv_doublework.setText("");
                    lists.get(position).setItemValue("");
                }
                ((ViewHolder4) holder).tv_doublework1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharedPreferences sharedPreferences = getSharedPreferences("ListOfRiskControlwrongActivity", Context.MODE_PRIVATE);
                        sharedPreferences.getInt("userType", 0);
                        sharedPreferences.getInt("finishStatus", 0);
                        sharedPreferences.getInt("parentfinishStatus", 0);
                    }
                });

            } else if (holder instanceof ViewHolder5) {
                // A non-empty value is treated as an image URI and loaded by Picasso, showing
                // icon_imgdefault until it arrives. An empty or null value shows img_default, and
                // the row's value is stored as "".
                String itemValue = lists.get(position).getItemValue();
                if (!TextUtils.isEmpty(itemValue)) {
                    RequestCreator load = Picasso.with(WaterSimplingProcessActivity.this).load(Uri.parse(itemValue));
                    load.placeholder(R.mipmap.icon_imgdefault);
                    load.into(((ViewHolder5) holder).img_url);
                    lists.get(position).setItemValue(itemValue);
                } else if (TextUtils.isEmpty(itemValue)) {
                    ((ViewHolder5) holder).img_url.setImageResource(R.mipmap.img_default);
                    lists.get(position).setItemValue("");
                }


            } else if (holder instanceof ViewHolder6) {

                // Same image handling as ViewHolder5, applied to ViewHolder6's img_url.
                String itemValue = lists.get(position).getItemValue();
                if (!TextUtils.isEmpty(itemValue)) {
                    RequestCreator load = Picasso.with(WaterSimplingProcessActivity.this).load(Uri.parse(itemValue));
                    load.placeholder(R.mipmap.icon_imgdefault);
                    load.into(((ViewHolder6) holder).img_url);
                    lists.get(position).setItemValue(itemValue);

                } else if (TextUtils.isEmpty(itemValue)) {
                    ((ViewHolder6) holder).img_url.setImageResource(R.mipmap.img_default);
                    lists.get(position).setItemValue("");

                }

            } else if (holder instanceof ViewHolder7) {
                ((ViewHolder7) holder).paizhao.setText(lists.get(position).getItemValue());

            } else if (holder instanceof ViewHolder8) {
                ((ViewHolder8) holder).tv_nowtimeD.setText(lists.get(position).getItemValue());

            } else if (holder instanceof ViewHolder9) {
                ((ViewHolder9) holder).tv_nowtimeM.setText(lists.get(position).getItemValue());

            } else if (holder instanceof ViewHolder10) {
                ((ViewHolder10) holder).tv_userName.setText(lists.get(position).getItemValue());

            }

        }

        @Override
        public int getItemCount() {
            return lists.size();
        }

        /**
         * Type 1 row. It shows itemValue in item_title.
         */
        public class ViewHolder1 extends RecyclerView.ViewHolder {
            TextView title;

            public ViewHolder1(View itemView) {
                super(itemView);
                title = (TextView) itemView.findViewById(R.id.item_title);
            }
        }

        /**
         * Type 3 row. The first text view shows the value, and the second only carries a click
         * listener.
         */
        public class ViewHolder3 extends RecyclerView.ViewHolder {
            TextView tv_danxuanwork;
            TextView tv_danxuanwork1;

            public ViewHolder3(View itemView) {
                super(itemView);
                tv_danxuanwork = (TextView) itemView.findViewById(R.id.tv_danxuanwork_one);
                tv_danxuanwork1 = (TextView) itemView.findViewById(R.id.tv_danxuanwork_two);
            }
        }

        /**
         * Type 4 row. It is laid out like type 3, using the tv_doublework_one and
         * tv_doublework_two views.
         */
        public class ViewHolder4 extends RecyclerView.ViewHolder {
            TextView tv_doublework, tv_doublework1;

            public ViewHolder4(View itemView) {
                super(itemView);
                tv_doublework = (TextView) itemView.findViewById(R.id.tv_doublework_one);
                tv_doublework1 = (TextView) itemView.findViewById(R.id.tv_doublework_two);
            }
        }

        /**
         * Type 5 row. Of the views it looks up, only img_url is kept in a field for binding.
         */
        public class ViewHolder5 extends RecyclerView.ViewHolder {
            ImageView img_url;

            public ViewHolder5(View itemView) {
                super(itemView);
                img_url = (ImageView) itemView.findViewById(R.id.img_url);
                TextView livejc_img_name = itemView.findViewById(R.id.livejc_img_name);
            }
        }

        /**
         * Type 6 row. Only img_url is kept in a field, and the other views it looks up stay local
         * to the constructor.
         */
        public class ViewHolder6 extends RecyclerView.ViewHolder {
            ImageView img_url;

            public ViewHolder6(View itemView) {
                super(itemView);
                img_url = (ImageView) itemView.findViewById(R.id.img_url);
                ImageView item_open_photo = itemView.findViewById(R.id.item_open_photo);
                ImageView item_open_camera = itemView.findViewById(R.id.item_open_camera);
                LinePathView item_path = itemView.findViewById(R.id.item_path);
                ImageView item_back = itemView.findViewById(R.id.item_back);
                TextView tv_point_title = itemView.findViewById(R.id.tv_point_title);
            }
        }

        /**
         * Type 7 row. item_font_msg shows the value as text.
         */
        public class ViewHolder7 extends RecyclerView.ViewHolder {
            TextView paizhao;

            public ViewHolder7(View itemView) {
                super(itemView);
                paizhao = itemView.findViewById(R.id.item_font_msg);
                ImageView pictureUrl = itemView.findViewById(R.id.img_upload);


            }
        }

        /**
         * Holders 8, 9 and 10 all bind the tv_date view of text_layout, so these types differ only
         * in the holder class.
         */
        public class ViewHolder8 extends RecyclerView.ViewHolder {
            TextView tv_nowtimeD;

            public ViewHolder8(View itemView) {
                super(itemView);
                tv_nowtimeD = (TextView) itemView.findViewById(R.id.tv_date);
            }
        }

        public class ViewHolder9 extends RecyclerView.ViewHolder {
            TextView tv_nowtimeM;

            public ViewHolder9(View itemView) {
                super(itemView);
                tv_nowtimeM = (TextView) itemView.findViewById(R.id.tv_date);
            }
        }

        public class ViewHolder10 extends RecyclerView.ViewHolder {
            TextView tv_userName;

            public ViewHolder10(View itemView) {
                super(itemView);
                tv_userName = (TextView) itemView.findViewById(R.id.tv_date);
            }
        }

    }

    /**
     * Shows attachment URLs as image cells. Each cell loads its URL with Picasso and opens the
     * full-screen popup when tapped.
     */
    class GridRecyclerView extends RecyclerView.Adapter<GridRecyclerView.ViewHolder> {

        private Context context;
        private List<String> lists;

        public GridRecyclerView(Context context, List<String> lists) {
            this.context = context;
            this.lists = lists;
        }

        @Override
        public GridRecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.activity_quitter_edit_img, null);

            return new GridRecyclerView.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final GridRecyclerView.ViewHolder holder, final int position) {
            // Uses touxiang_1 as the placeholder while each image loads.
            RequestCreator load = Picasso.with(context).load(Uri.parse(lists.get(position)));
            load.placeholder(R.mipmap.touxiang_1);
            load.into(holder.iv);
            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time picks the URL, which goes to the popup
                    // unchanged.
                    showimgviewPopwindow(lists.get(position));
                }
            });

        }


        @Override
        public int getItemCount() {
            return lists.size();
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView iv;

            public ViewHolder(View itemView) {
                super(itemView);
                iv = itemView.findViewById(R.id.item_dynamic_image);
            }
        }
    }

    //显示大图的Popwindow
    private void showimgviewPopwindow(String imgobject) {
        // Builds a new full-screen popup for one image each time. Passing true makes the popup
        // focusable, so it takes touches and key events until dismissed.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_imgview, null);
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        PhotoView imgset = view.findViewById(R.id.tejia_imgset);
        // URLs containing "aliyuncs.com" load as given. Any other value is first passed through
        // AppInterfaceConfig.getRequestUrl.
        if (imgobject.contains("aliyuncs.com")) {

            RequestCreator load1 = Picasso.with(this).load(Uri.parse(imgobject));
            load1.placeholder(R.mipmap.icon_pic_default);
            load1.into(imgset);
        } else {

            RequestCreator load1 = Picasso.with(this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgobject)));
            load1.placeholder(R.mipmap.icon_pic_default);
            load1.into(imgset);
        }
        // imgSafeback only supplies the window token. Gravity.CENTER with zero offsets places the
        // full-size popup over the whole screen.
        mPopWindow.showAtLocation(imgSafeback, Gravity.CENTER, 0, 0);//全屏

        // Turns on pinch zoom for the PhotoView after the popup is shown.
        imgset.enable(); // 启用图片缩放功能

        imgset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the image closes the popup held in mPopWindow, which is the one opened
                // by this call.
                mPopWindow.dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_water_sampling_process;
    }

    @Override
    public void initData() {
        // The launching intent must carry extras. getInt returns 0 when "sn" is missing, and the
        // value is then sent as "0".
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        int emergentId = extras.getInt("sn");
        sn = emergentId + "";


    }

    @Override
    public void onError(String string, Call call, Response response, int id) {
        // The base class handles the error first. Here only the step query (id 1) is handled
        // further.
        super.onError(string, call, response, id);
        if (id == 1) {
            // The error body is parsed with the same bean as a success reply, and its msg is shown
            // as a toast.
            WaterSimplingFindforTBean waterSimplingFindforTBean = JSON.parseObject(string, WaterSimplingFindforTBean.class);
            showToast(this, waterSimplingFindforTBean.getMsg());

        }
    }

    @Override
    protected void onResume() {
        // Reloads on every resume, so returning from the edit or enclosure screens shows updated
        // statuses.
        super.onResume();
        requestData();
    }

    @Override
    public void onSuccess(String string, Call call, Response response, int id) {
        super.onSuccess(string, call, response, id);
        Log.e("测试", "onSuccess: " + string);
        // Id 1 is the step query sent by requestData. Id 2 is the complete or revoke reply sent
        // from ProcressAdapter.
        if (id == 1) {
            WaterSimplingFindforTBean waterSimplingFindforTBean = JSON.parseObject(string, WaterSimplingFindforTBean.class);
            List<WaterSimplingFindforTBean.RowsBean> rows = waterSimplingFindforTBean.getRows();
            LinearLayoutManager lm = new LinearLayoutManager(this);
            acWaterSimplingProcessRv.setLayoutManager(lm);

            // index: first step not yet finished, or past the end when all are finished
            for (int i = 0; i < rows.size(); i++) {
                // Example: statuses [6, 6, 2, 1] stop the loop at i = 2, so index is 2. Statuses
                // [6, 6] never break, so index ends as 3.
                if (rows.get(i).getFinishStatus() != 6) {
                    index = i;
                    break;
                } else {
                    index = rows.size() + 1;
                    continue;
                }
            }
            // clear() empties the previous list object, which the previous adapter still
            // references. The field is then pointed at the new rows.
            findForTLists.clear();
            findForTLists = rows;
            // A fresh adapter is created on every reload so rows bind against the index just
            // computed.
            ProcressAdapter adapter = new ProcressAdapter(this, rows);
            acWaterSimplingProcessRv.setAdapter(adapter);

        } else if (id == 2) {
            //撤销、完成
            requestData();

        }
    }

    @Override
    public void requestData() {
        // Sets the status bar colour on every request, including each reload after onResume.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        // Asks for the steps of task sn with request id 1, the id that onSuccess and onError match
        // as the step query.
        new Login().taskFindForT("1", sn, this, 1);
    }


    /**
     * Tapping the back image closes the activity.
     */
    @OnClick(R.id.img_safeback)
    public void onClick() {
        finish();
    }
}
