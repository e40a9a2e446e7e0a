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
import com.garsalix.arsenal.R;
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

public class ListOfRiskControlwrongActivity extends TwoBaseAty {

    //子表listview适配器（第二组）
    public class SubLetterofApt extends CommonAdapter<WorkCardDetailBean.RowsBean.SubWFormItemListBean>{
        private List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> mList;
        private final int itemId;
        private final String itemValuename;

        public SubLetterofApt(Context context, List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> mList, int layoutId,int itemId,String itemValuename) {
            super(context, mList, layoutId);
            this.mList=mList;
            this.itemId=itemId;
            this.itemValuename=itemValuename;
        }
        @Override
        public void convert(com.android.frame.adapter.ViewHolder holder, WorkCardDetailBean.RowsBean.SubWFormItemListBean data, final int positon) {
            TextView tv_num=(TextView) holder.getView(R.id.tv_num);
            RelativeLayout re_lv=(RelativeLayout) holder.getView(R.id.re_lvmr);
            ImageView addnum=(ImageView) holder.getView(R.id.addnum);
            ImageView img_sub=(ImageView) holder.getView(R.id.img_sub);
            TextView xgmr=(TextView) holder.getView(R.id.tv_tab2);
            TextView tv_text=(TextView) holder.getView(R.id.tv_text);
            ImageView img_xgmr=(ImageView) holder.getView(R.id.img_xgmr);

            // Only the last row shows the add button, so new rows are always added from the end.
            // With three rows, positions 0 and 1 hide it and position 2 shows it. An empty list
            // binds no rows and therefore shows no add button.
            if (positon<mList.size()-1) addnum.setVisibility(View.GONE);
            else addnum.setVisibility(View.VISIBLE);

            // Row numbers are shown starting from 1.
            tv_num.setText((positon+1)+ "");
            // Requires each row's item list to hold at least two entries. The second entry's value
            // decides the display below.
            String str2 = mList.get(positon).getItemList().get(1).getItemValue();
            // An empty value shows the label alone. A value containing aliyuncs.com is loaded as
            // an image into img_xgmr. Any other value is appended to the label as text.
            if (TextUtils.isEmpty(str2)) {
                img_xgmr.setVisibility(View.GONE);
                xgmr.setText(itemValuename + "  ");
            }else if (str2.contains("aliyuncs.com")) {
                xgmr.setText(itemValuename + "  ");
                img_xgmr.setVisibility(View.VISIBLE);
                RequestCreator picasso = Picasso.with(ListOfRiskControlwrongActivity.this).load(Uri.parse(str2));
                picasso.placeholder(2131624023);
                picasso.into(img_xgmr);
            } else {// 其他情况
                img_xgmr.setVisibility(View.GONE);
                xgmr.setText(itemValuename + "  " + str2);
            }
            tv_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps that follow too closely on an earlier one are dropped, so the detail
                    // screen is not opened twice.
                    if (Utils.isFastClicker()) {
                        return;
                    } else {
                        // In this second group, tag is 4 for editing and deleting a row and 3 for
                        // adding one. The first group uses 2 and 1 for the same actions.
                        tag=4;
                        Bundle bundle=new Bundle();
                        // The detail screen gets the row position, the work card id, the item id,
                        // finishStatus and userType. It is started with request code 0, the same
                        // code the first group uses.
                        bundle.putInt("Position",positon);
                        bundle.putInt("wrfSn",wrfSn);
                        bundle.putInt("itemId",itemId);
                        bundle.putInt("finishStatus", finishStatus);
                        bundle.putInt("userType",userType);
                        startActivityForResult(SubLetter0fCommitment1Activity.class, bundle,0);
                    }

                }
            });
            img_sub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //是否删除此条数据；
                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(ListOfRiskControlwrongActivity.this);
                    builder.setMessage("是否确定删除");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();//弹窗消失的
                            // The clusterNo is read before the row is removed. After the removal,
                            // this index would point at the next row or run past the end.
                            int clusterNo = mList.get(positon).getClusterNo();
                            mList.remove(positon);
                            letterofApt.notifyDataSetChanged();
                            tag=4;

                            // The list is updated and redrawn before the delete request goes out,
                            // using the clusterNo captured above.
                            initdelSonForm(wrfSn, itemId, clusterNo);
                        }

                    });
                    builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            });
            addnum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //是否添加；
                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(ListOfRiskControlwrongActivity.this);
                    builder.setMessage("是否确定添加");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("添加", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();//弹窗消失的
                            tag=3;
                            initAddSonForm(wrfSn, itemId);
                        }
                    });
                    builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            });
        }
    }

    //子表listview适配器
    public class LetterofApt extends CommonAdapter<WorkCardDetailBean.RowsBean.SubWFormItemListBean>{
        private List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> mList;
        private final int itemId;
        private final String itemValuename;

        public LetterofApt(Context context, List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> mList, int layoutId,int itemId,String itemValuename) {
            super(context, mList, layoutId);
            this.mList=mList;
            this.itemId=itemId;
            this.itemValuename=itemValuename;
        }
        @Override
        public void convert(com.android.frame.adapter.ViewHolder holder, WorkCardDetailBean.RowsBean.SubWFormItemListBean data, final int positon) {
            TextView tv_num=(TextView) holder.getView(R.id.tv_num);
            RelativeLayout re_lv=(RelativeLayout) holder.getView(R.id.re_lvmr);
            ImageView addnum=(ImageView) holder.getView(R.id.addnum);
            ImageView img_sub=(ImageView) holder.getView(R.id.img_sub);
            TextView xgmr=(TextView) holder.getView(R.id.tv_tab2);
            TextView tv_text=(TextView) holder.getView(R.id.tv_text);
            ImageView img_xgmr=(ImageView) holder.getView(R.id.img_xgmr);

            if (positon<mList.size()-1) addnum.setVisibility(View.GONE);
            else addnum.setVisibility(View.VISIBLE);

            tv_num.setText((positon+1)+ "");
            String str2 = mList.get(positon).getItemList().get(1).getItemValue();
            if (TextUtils.isEmpty(str2)) {
                img_xgmr.setVisibility(View.GONE);
                xgmr.setText(itemValuename + "  ");
            }else if (str2.contains("aliyuncs.com")) {
                xgmr.setText(itemValuename + "  ");
                img_xgmr.setVisibility(View.VISIBLE);
                RequestCreator picasso = Picasso.with(ListOfRiskControlwrongActivity.this).load(Uri.parse(str2));
                picasso.placeholder(2131624023);
                picasso.into(img_xgmr);
            } else {// 其他情况
                img_xgmr.setVisibility(View.GONE);
                xgmr.setText(itemValuename + "  " + str2);
            }
            tv_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Utils.isFastClicker()) {
                        return;
                    } else {
                        // In this first group, tag is 2 for editing and deleting a row and 1 for
                        // adding one.
                        tag=2;
                        Bundle bundle=new Bundle();
                        bundle.putInt("Position",positon);
                        bundle.putInt("wrfSn",wrfSn);
                        bundle.putInt("itemId",itemId);
                        bundle.putInt("userType",userType);
                        bundle.putInt("finishStatus", finishStatus);
                        startActivityForResult(SubLetter0fCommitment1Activity.class, bundle,0);
                    }

                }
            });
            img_sub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //是否删除此条数据；
                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(ListOfRiskControlwrongActivity.this);
                    builder.setMessage("是否确定删除");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();//弹窗消失的
                            // The clusterNo is read before the row is removed, for the same reason
                            // as in the second group.
                            int clusterNo = mList.get(positon).getClusterNo();
                            mList.remove(positon);
                            letterofApt.notifyDataSetChanged();
                            tag=2;

                            initdelSonForm(wrfSn, itemId, clusterNo);
                        }

                    });
                    builder.setNegativeButton("放弃", new DialogInterface.OnClickListener()                                                    {
                        public void onClick(DialogInterface dialog,int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            });
            addnum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //是否添加；
                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(ListOfRiskControlwrongActivity.this);
                    builder.setMessage("是否确定添加");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("添加", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();//弹窗消失的
                            // Adding sends only the work card id and item id. Nothing is inserted
                            // into the local list here.
                            tag=1;
                            initAddSonForm(wrfSn, itemId);
                        }
                    });
                    builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            });
        }
    }
    /**
     * Holders for the views of the different parent row kinds. They only group view references and
     * hold no logic.
     */
    public class ViewHolder1 {
        ChildListView lv_form;
        ImageView addnum;
        RelativeLayout re_sure;
        WebView wb_work;
    }
    public class ViewHolder2 {
        ImageView tv_bgm;//图标
        EditText ed_work;
    }
    public class ViewHolder3 {
        ImageView img_sign;//图标
        TextView tv_sign;
        ImageView img_sign2;//签名图片
        ImageView img_sign3;//签名图片
        LinePathView signatureview;//手写面板.
    }

    public class ViewHolder4 {
        TextView tv_time;
        ImageView img_time1;
    }

    public class ViewHolder5 {
        ImageView img_url;
        TextView tv_delet;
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
        TextView tv_nowtime;//时间
    }
    public class ViewHolder10 {
        TextView tv_confirm;
    }

    //字典多选列表适配器
    public class SubPopWindowDidApt extends CommonAdapter<DataDictbean.RowsBean> {
        private List<DataDictbean.RowsBean> mList;

        public SubPopWindowDidApt(Context context, List<DataDictbean.RowsBean> mList, int layoutId) {
            super(context, mList, layoutId);
            this.mList = mList;
        }

        @Override
        public void convert(com.android.frame.adapter.ViewHolder holder, DataDictbean.RowsBean data, int position) {
            TextView tv_name = (TextView) holder.getView(2131297687);
            final CheckBox cb_work = (CheckBox) holder.getView(2131296443);
            // The name is captured once per bind so that unchecking and checking again can put it
            // back.
            final String dtName = mList.get(position).getdName();
            final DataDictbean.RowsBean rowsBean = mList.get(position);
            tv_name.setText(dtName);
            cb_work.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // setChecked with the state the box already has does not fire this listener
                    // again, so these calls cannot loop.
                    if (isChecked) {
                        cb_work.setChecked(true);
                        rowsBean.setSelect(true);
                        rowsBean.setdName(dtName);
                    } else {
                        cb_work.setChecked(false);
                        rowsBean.setSelect(false);
                        // The name is cleared when the box is unchecked, so dName is non-empty
                        // only for selected rows. Checking the box again restores the name
                        // captured when the row was bound.
                        rowsBean.setdName("");
                    }
                }
            });
        }
    }

    //字典单选列表适配器
    public class PopWindowDidApt extends CommonAdapter<DataDictbean.RowsBean> {
        private List<DataDictbean.RowsBean> mList;

        public PopWindowDidApt(Context context, List<DataDictbean.RowsBean> mList, int layoutId) {
            super(context, mList, layoutId);
            this.mList = mList;
        }

        @Override
        public void convert(com.android.frame.adapter.ViewHolder holder, DataDictbean.RowsBean data, int position) {
            ((TextView) holder.getView(2131297381)).setText(mList.get(position).getdName());
        }
    }

        //列表数据
        ArrayList<WorkCardDetailBean.RowsBean> bigparentlist = new ArrayList<WorkCardDetailBean.RowsBean>();//父表的全部数据
    /**
     * Adapter for the parent list. It has one row per entry of mTypeList, and each row's view type
     * is that entry's item type. BaseAdapter requires every view type to lie between 0 and
     * getViewTypeCount() minus 1.
     */
    public class WorkCardDetailListAdp2 extends BaseAdapter  {

        /**
         * This field hides the activity's field of the same name. Inside the adapter it refers to
         * the list passed to the constructor.
         */
        private final List<WorkCardDetailBean.RowsBean> bigparentlist;
        private List<WorkCardDetailBean.RowsBean> mTypeList;//父亲列表的数据
        private LayoutInflater inflater;

        public WorkCardDetailListAdp2(Context context,
                                      List<WorkCardDetailBean.RowsBean> mTypeList,List<WorkCardDetailBean.RowsBean> bigparentlist) {
            super();
            new HashMap<String, Object>();
            new HashMap<String, Integer>();
            this.mTypeList = mTypeList;
            this.bigparentlist=bigparentlist;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // An empty mTypeList gives an empty list view.
            return mTypeList.size();
        }
        @Override
        public int getItemViewType(int position) {
            return mTypeList.get(position).getItemType();
        }


    }




    /**
     * The last action started from one of the sub-form lists, using the values 1 to 4 set in the
     * two adapters.
     */
    private int tag;
    private int finishStatus;
    /**
     * Sent with every detail, add and delete request for a sub-form row.
     */
    private int wrfSn;            //工作卡ID 表的ID
    private int userType;
    /**
     * Both adapters call notifyDataSetChanged on this one after a delete.
     */
    private LetterofApt letterofApt;


}
