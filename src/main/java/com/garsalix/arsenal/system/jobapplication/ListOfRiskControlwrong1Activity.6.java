package com.garsalix.arsenal.system.jobapplication;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.android.frame.adapter.CommonAdapter;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.bean.DataDictbean;
import com.garsalix.arsenal.system.bean.WorkCardDetailBean;
import com.garsalix.arsenal.system.view.ChildListView;
import com.garsalix.arsenal.system.view.LinePathView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ListOfRiskControlwrong1Activity extends TwoBaseAty {

    /**
     * Records which adapter action was started last: 1 is an add from the main list, 2 an open or
     * delete there, 3 an add from the sub list, 4 an open or delete there. Both detail screens use
     * request code 0, so only this value tells them apart.
     */
    private int tag = 0;


    /**
     * Passed unchanged into every detail screen, add request and delete request started from the
     * list rows.
     */
    private int wrfSn, finishStatus, userType;
    private LetterofApt letterofApt;
    ArrayList<WorkCardDetailBean.RowsBean> bigparentlist = new ArrayList<>();

    /**
     * @description：修改单个双栏子表单
     */
    public class SubPopWindowDidApt extends CommonAdapter<DataDictbean.RowsBean> {
        private List<DataDictbean.RowsBean> mList;

        public SubPopWindowDidApt(Context context, List<DataDictbean.RowsBean> list, int layoutId) {
            super(context, list, layoutId);
            mList = list;
        }

        @Override
        public void convert(com.android.frame.adapter.ViewHolder vh, DataDictbean.RowsBean item, int i) {
            TextView tv_nowtime = vh.getView(2131297687);
            CheckBox cb_work = vh.getView(2131296443);
            // The name is captured when the row is bound and written back when the box is checked.
            // An unchecked row keeps an empty dName, so dName doubles as the selected value.
            final String dtName = mList.get(i).getdName();
            final DataDictbean.RowsBean rowsBean = mList.get(i);
            tv_nowtime.setText(dtName);
            cb_work.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // setChecked with the state the box already has does not fire this listener
                    // again, so these calls do not recurse.
                    if (isChecked) {
                        cb_work.setChecked(true);
                        rowsBean.setSelect(true);
                        rowsBean.setdName(dtName);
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
     * @description：修改单个下拉子表单
     */
    public class PopWindowDidApt extends CommonAdapter<DataDictbean.RowsBean> {

        private List<DataDictbean.RowsBean> mList;

        public PopWindowDidApt(Context context, List<DataDictbean.RowsBean> list, int layoutId) {
            super(context, list, layoutId);
            mList = list;
        }

        @Override
        public void convert(com.android.frame.adapter.ViewHolder vh, DataDictbean.RowsBean item, int i) {
            TextView tv_danxuanwork = vh.getView(2131297381);
            tv_danxuanwork.setText(mList.get(i).getdName());
        }
    }

    /**
     * @description：危险作业子适配器
     */
    public class SubLetterofApt extends CommonAdapter<WorkCardDetailBean.RowsBean.SubWFormItemListBean> {
        /**
         * itemId identifies the parent form item and is sent with every row's detail, add and
         * delete request.
         */
        private final int itemId;
        private final String itemValuename;
        private List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> mList;

        public SubLetterofApt(Context context, List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> list, int layoutId, int itemId, String itemValuename) {
            super(context, list, layoutId);
            mList = list;
            this.itemId = itemId;
            this.itemValuename = itemValuename;

        }

        @Override
        public void convert(com.android.frame.adapter.ViewHolder vh, final WorkCardDetailBean.RowsBean.SubWFormItemListBean item, final int positon) {
            TextView tv_nowtime = vh.getView(2131297482);
            RelativeLayout re_sure = vh.getView(2131297175);

            ImageView addnum1 = vh.getView(2131296388);
            ImageView addnum2 = vh.getView(2131296496);
            TextView tv_confirm = vh.getView(2131297529);
            TextView tv_delet = vh.getView(2131297527);
            ImageView img_url = vh.getView(2131296726);
            // only the last row shows the add button
            if (positon < mList.size() - 1) {
                addnum1.setVisibility(View.GONE);
            } else {
                addnum1.setVisibility(View.VISIBLE);
            }
            // Row numbers are 1-based: position 0 shows "1".
            tv_nowtime.setText((positon + 1) + "");
            // Each row needs at least two entries in its item list; entry 1 holds the displayed
            // value, and a shorter list throws IndexOutOfBoundsException.
            String itemValue = mList.get(positon).getItemList().get(1).getItemValue();
            // With no value only the label is shown, followed by two spaces.
            if (TextUtils.isEmpty(itemValue)) {
                img_url.setVisibility(View.GONE);
                tv_delet.setText(itemValuename + "  ");
            } else {
                // A value containing the aliyuncs.com host is treated as an image URL and loaded
                // into img_url. Any other non-empty value is shown as text after the label.
                if (itemValue.contains("aliyuncs.com")) {
                    tv_delet.setText(itemValuename + "  ");
                    img_url.setVisibility(View.VISIBLE);
                    RequestCreator loa = Picasso.with(ListOfRiskControlwrong1Activity.this).load(Uri.parse(itemValue));
                    // Shown while Picasso loads the image.
                    loa.placeholder(2131624023);
                    loa.into(img_url);
                } else {
                    img_url.setVisibility(View.GONE);
                    tv_delet.setText(itemValuename + "  " + itemValue);
                }
            }
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Drops a second tap that comes too soon, so the detail screen is not started
                    // twice.
                    if (Utils.isFastClicker()) {
                        return;
                    }
                    // Set before starting the screen so the result handler sees 4 when this row's
                    // screen returns.
                    tag = 4;
                    Bundle bnd = new Bundle();
                    // The detail screen gets the row position, not the clusterNo, so it depends on
                    // this list's order.
                    bnd.putInt("Position", positon);
                    bnd.putInt("wrfSn", wrfSn);
                    bnd.putInt("itemId", itemId);
                    bnd.putInt("finishStatus", finishStatus);
                    bnd.putInt("userType", userType);
                    startActivityForResult(SubLetter0fCommitment1Activity.class, bnd, 0);
                }
            });
            addnum2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(ListOfRiskControlwrong1Activity.this);
                    builder.setMessage("是否确定删除");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("删除",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // clusterNo is read before the removal; afterwards positon
                                    // would point at the next row or past the end.
                                    int clusterNo = mList.get(positon).getClusterNo();
                                    // The row leaves the local list before the delete request is
                                    // sent.
                                    mList.remove(positon);
                                    letterofApt.notifyDataSetChanged();
                                    tag = 4;
                                    initdelSonForm(wrfSn, itemId, clusterNo);
                                }
                            });

                    builder.setNegativeButton("放弃",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }

                            });
                    builder.create().show();
                }


            });
            addnum1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(ListOfRiskControlwrong1Activity.this);
                    builder.setMessage("是否确定添加");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("添加",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Set before the request so the later refresh knows the add
                                    // came from the sub list.
                                    tag = 3;
                                    initAddSonForm(wrfSn, itemId);
                                }
                            });

                    builder.setNegativeButton("放弃",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }

                            });
                    builder.create().show();
                }


            });

        }
    }

    /**
     * @description：危险作业适配器
     */
    public class LetterofApt extends CommonAdapter<WorkCardDetailBean.RowsBean.SubWFormItemListBean> {
        /**
         * Same row binding as SubLetterofApt, but its actions set tag to 1 and 2 instead of 3 and
         * 4.
         */
        private final int itemId;
        private final String itemValuename;
        private List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> mList;

        public LetterofApt(Context context, List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> list, int layoutId, int itemId, String itemValuename) {
            super(context, list, layoutId);
            mList = list;
            this.itemId = itemId;
            this.itemValuename = itemValuename;

        }

        @Override
        public void convert(com.android.frame.adapter.ViewHolder vh, final WorkCardDetailBean.RowsBean.SubWFormItemListBean item, final int positon) {
            TextView tv_nowtime = vh.getView(2131297482);
            RelativeLayout re_sure = vh.getView(2131297175);
            ImageView addnum1 = vh.getView(2131296388);
            ImageView addnum2 = vh.getView(2131296496);
            TextView tv_confirm = vh.getView(2131297529);
            TextView tv_delet = vh.getView(2131297527);
            ImageView img_url = vh.getView(2131296726);
            // only the last row shows the add button
            if (positon < mList.size() - 1) {
                addnum1.setVisibility(View.GONE);
            } else {
                addnum1.setVisibility(View.VISIBLE);
            }
            tv_nowtime.setText((positon + 1) + "");
            // Needs at least two entries in the row's item list; entry 1 is the displayed value.
            String itemValue = mList.get(positon).getItemList().get(1).getItemValue();
            if (TextUtils.isEmpty(itemValue)) {
                img_url.setVisibility(View.GONE);
                tv_delet.setText(itemValuename + "  ");
            } else {
                // Same rule as the sub list: aliyuncs.com values load as an image, and other
                // values show as text.
                if (itemValue.contains("aliyuncs.com")) {
                    tv_delet.setText(itemValuename + "  ");
                    img_url.setVisibility(View.VISIBLE);
                    RequestCreator loa = Picasso.with(ListOfRiskControlwrong1Activity.this).load(Uri.parse(itemValue));
                    loa.placeholder(2131624023);
                    loa.into(img_url);
                } else {
                    img_url.setVisibility(View.GONE);
                    tv_delet.setText(itemValuename + "  " + itemValue);
                }
            }

            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Drops a second tap that comes too soon, so the detail screen is not started
                    // twice.
                    if (Utils.isFastClicker()) {
                        return;
                    }
                    // Set before starting the screen so the result handler sees 2 when this row's
                    // screen returns.
                    tag = 2;
                    Bundle bnd = new Bundle();
                    bnd.putInt("Position", positon);
                    bnd.putInt("wrfSn", wrfSn);
                    bnd.putInt("itemId", itemId);
                    bnd.putInt("userType", userType);
                    bnd.putInt("finishStatus", finishStatus);
                    startActivityForResult(SubLetter0fCommitment1Activity.class, bnd, 0);
                }
            });
            addnum2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(ListOfRiskControlwrong1Activity.this);
                    builder.setMessage("是否确定删除");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("删除",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Read before the removal; after it, positon no longer names
                                    // this row.
                                    int clusterNo = mList.get(positon).getClusterNo();
                                    mList.remove(positon);
                                    letterofApt.notifyDataSetChanged();
                                    tag = 2;
                                    initdelSonForm(wrfSn, itemId, clusterNo);
                                }
                            });

                    builder.setNegativeButton("放弃",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }

                            });
                    builder.create().show();
                }


            });
            addnum1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(ListOfRiskControlwrong1Activity.this);
                    builder.setMessage("是否确定添加");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("添加",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Marks an add from the main list for the later refresh.
                                    tag = 1;
                                    initAddSonForm(wrfSn, itemId);

                                }
                            });

                    builder.setNegativeButton("放弃",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }

                            });
                    builder.create().show();
                }


            });

        }
    }

    public class ViewHolder1 {
        RelativeLayout re_sure;
        ChildListView lv_form;
        WebView wb_work;
        ImageView addnum;
    }

    public class ViewHolder2 {
        EditText ed_work;
        ImageView tv_bgm;
    }

    public class ViewHolder3 {
        TextView tv_sign;
        ImageView img_sign, img_sign2, img_sign3;
        LinePathView signatureview;
    }

    public class ViewHolder4 {
        TextView tv_time;
        ImageView img_time1;
    }

    public class ViewHolder5 {
        TextView tv_delet;
        ImageView img_url;

    }

    public class ViewHolder6 {
        TextView tv_nowtime;
    }

    public class ViewHolder7 {
        TextView tv_danxuanwork;
        TextView tv_danxuanwork1;
    }

    public class ViewHolder8 {
        TextView tv_doublework;
        TextView tv_doublework1;

    }

    public class ViewHolder9 {
        TextView tv_nowtime;
    }

    public class ViewHolder10 {
        TextView tv_confirm;
    }

    /**
     * Row adapter for the whole form; each bean's item type picks the row layout.
     */
    public class WorkCardDetailListAdp2 extends BaseAdapter {
        private final List<WorkCardDetailBean.RowsBean> bigparentlist;
        private List<WorkCardDetailBean.RowsBean> mTypeList;
        private LayoutInflater inflater;

        public WorkCardDetailListAdp2(Context context, List<WorkCardDetailBean.RowsBean> list, List<WorkCardDetailBean.RowsBean> bigparentlist) {
            new HashMap<>();
            new HashMap<>();
            mTypeList = list;
            this.bigparentlist = bigparentlist;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // The row count comes from mTypeList, not from bigparentlist.
            return mTypeList.size();
        }


        @Override
        public int getItemViewType(int position) {
            // BaseAdapter requires this value to lie between 0 and getViewTypeCount() - 1.
            return mTypeList.get(position).getItemType();
        }
    }
}
