/*
 * Lists the sub-organisations of the organisation whose id arrives in the fragment arguments; each
 * row expands into its departments and their staff. requestData depends on orgId, which initData
 * fills in. The list query answers through onSuccess with request code 1, which builds
 * SubOrgListAdapter. Expanding an organisation row posts a second request for that organisation
 * and feeds CommucateCurrentAdapter. Its department rows nest CommucateChildrenAdapter for
 * sub-departments, recursively, and CommucateUserAdapter for people. Tapping a person opens the
 * phone dialer with their mobile number.
 */
package com.garsalix.arsenal.system.supervision.inspection.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.garsalix.arsenal.system.TwoBaseFgt;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.bean.CheckBean;
import com.garsalix.arsenal.system.bean.CompanyListBean;
import com.garsalix.arsenal.system.bean.UserDepartFindTelBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.http.Login;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 通讯录 子机构
 */
public class CommucateSubOrgFragment extends TwoBaseFgt {

    /**
     * Recycler for the sub-organisation rows; hidden whenever the query returns zero rows.
     */
    @BindView(2131296559)
    RecyclerView fgCommucateSubOrgRv;

    /**
     * Empty-state text, shown in place of the recycler when the query returns zero rows.
     */
    @BindView(2131296560)
    TextView fgCommucateSubOrgTv;
    /**
     * Organisation whose children are queried; empty until initData copies the "orgId" argument
     * into it.
     */
    private String orgId = "";
    private String deptName = "";


    // 查询子机构列表
    private void sysOrgFindByFilter() {
        // The result comes back asynchronously to this fragment's onSuccess or onError; the
        // trailing 1 is the request code that onSuccess checks to recognise this query.
        new Login().sysOrgFindByFilter(orgId, "3", null, null, this, 1);
    }

    @Override
    public void requestData() {
        // Each call sends a fresh query, so the list is rebuilt from the server response instead
        // of being kept between calls.
        sysOrgFindByFilter();
    }

    @Override
    public void onError(String ex, Call call, Response response, int code) {
        super.onError(ex, call, response, code);
        // Treats the error text as a JSON body with a msg field and shows that message in a prompt
        // dialog.
        CheckBean checkBean = JSON.parseObject(ex, CheckBean.class);
        String msg = checkBean.getMsg();
        HelpUtil.showTiShiDialog(getContext(), msg);
    }

    /**
     * 成功回调
     *
     * @param result
     * @param call
     * @param response
     * @param code
     */
    @Override
    public void onSuccess(String result, Call call, Response response, int code) {
        super.onSuccess(result, call, response, code);
        // Only request code 1, the sub-organisation query sent by sysOrgFindByFilter, is handled
        // here; other codes fall through with nothing changed.
        if (code == 1) {
            CompanyListBean companyListBean = JSON.parseObject(result, CompanyListBean.class);
            List<CompanyListBean.RowsBean> rows = companyListBean.getRows();
            // With one or more rows, a new layout manager and adapter are attached and the
            // recycler replaces the empty text; with zero rows the empty text is shown instead.
            if (rows.size() > 0) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                fgCommucateSubOrgRv.setLayoutManager(layoutManager);
                SubOrgListAdapter adapter = new SubOrgListAdapter(getContext(), rows);
                fgCommucateSubOrgRv.setAdapter(adapter);
                fgCommucateSubOrgRv.setVisibility(View.VISIBLE);
                fgCommucateSubOrgTv.setVisibility(View.GONE);
            } else {
                fgCommucateSubOrgRv.setVisibility(View.GONE);
                fgCommucateSubOrgTv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493067;
    }

    @Override
    public void initData() {
        // Reads the values the caller put into the argument bundle; only orgId and deptName are
        // kept in fields.
        Bundle bundle = getArguments();
        orgId = bundle.getString("orgId");
        bundle.getInt("flowId");
        bundle.getInt("deptSn");
        deptName = bundle.getString("deptName");
        bundle.getInt("userType");
        bundle.getInt("orgType");

    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch event unconsumed, so normal handling still receives it.
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Top-level adapter with one row per sub-organisation; a row's departments are fetched only
     * when it is expanded, into the recycler nested inside the row.
     */
    class SubOrgListAdapter extends RecyclerView.Adapter<SubOrgListAdapter.ViewHolder> {
        private Context context;
        private List<CompanyListBean.RowsBean> lists;

        public SubOrgListAdapter(Context context, List<CompanyListBean.RowsBean> lists) {
            this.context = context;
            this.lists = lists;
        }

        @Override
        public int getItemCount() {
            return lists.size();
        }

        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, int position) {
            final CompanyListBean.RowsBean rowsBean = lists.get(position);
            viewHolder.tvOrgName.setText(rowsBean.getOrgName());
            // Every bind restores the collapsed state: flag false, collapsed arrow image and no
            // nested adapter. A recycled holder therefore never shows another organisation's
            // departments, and an expanded row that scrolls away comes back collapsed.
            rowsBean.setShow(false);
            viewHolder.ivArrow.setImageResource(2131623972);
            viewHolder.subRecycler.setAdapter(null);

            // The listener captures this row's bean and holder; each tap flips the flag, then
            // either loads the departments or empties the nested list.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rowsBean.setShow(!rowsBean.isShow());
                    if (rowsBean.isShow()) {
                        viewHolder.ivArrow.setImageResource(2131624082);
                        // Request body for the phone-list endpoint: the tapped organisation's
                        // orgId, plus mark and secMark, both set to "1".
                        JSONObject paramsJson = new JSONObject();
                        try {
                            paramsJson.put("orgId", rowsBean.getOrgId());
                            paramsJson.put("mark", "1");
                            paramsJson.put("secMark", "1");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/userDept/findTelByOrgId");
                        // Sends the JSON string as the raw request body instead of as form fields.
                        requestParams.setAsJsonContent(true);
                        requestParams.setBodyContent(paramsJson.toString());
                        x.http().post(requestParams, new Callback.CommonCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                // 业务逻辑
                                UserDepartFindTelBean userDepartFindTelBean = JSON.parseObject(result, UserDepartFindTelBean.class);
                                // The response rows go into a new CommucateCurrentAdapter on this
                                // holder's own nested recycler, replacing whatever it showed
                                // before.
                                List<UserDepartFindTelBean.RowsBean> rows = userDepartFindTelBean.getRows();
                                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                                viewHolder.subRecycler.setLayoutManager(layoutManager);
                                CommucateCurrentAdapter adapter = new CommucateCurrentAdapter(getContext(), rows);
                                viewHolder.subRecycler.setAdapter(adapter);
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                dismissLoadingDialog();
                            }

                            @Override
                            public void onCancelled(Callback.CancelledException cex) {
                                dismissLoadingDialog();
                            }

                            @Override
                            public void onFinished() {
                                // onFinished runs after success, error or cancellation alike, so
                                // the loading dialog is dismissed whatever the outcome.
                                dismissLoadingDialog();
                            }

                        });
                    } else {
                        viewHolder.ivArrow.setImageResource(2131623972);
                        // Collapsing attaches an adapter over a new empty list, so the nested
                        // recycler shows nothing; the next expand fetches the data again.
                        List<UserDepartFindTelBean.RowsBean> lists = new ArrayList<>();
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                        viewHolder.subRecycler.setLayoutManager(layoutManager);
                        CommucateCurrentAdapter adapter = new CommucateCurrentAdapter(getContext(), lists);
                        viewHolder.subRecycler.setAdapter(adapter);
                    }

                }
            });
        }

        @Override
        public SubOrgListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
            View view = LayoutInflater.from(context).inflate(2131493102, viewGroup, false);
            return new SubOrgListAdapter.ViewHolder(view);
        }

        /**
         * Holds the organisation name, the expand arrow and the nested recycler that receives the
         * department list.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            private TextView tvOrgName;
            private ImageView ivArrow;
            private RecyclerView subRecycler;

            public ViewHolder(View view) {
                super(view);
                tvOrgName = (TextView) view.findViewById(2131296809);
                ivArrow = (ImageView) view.findViewById(2131296807);
                subRecycler = (RecyclerView) view.findViewById(2131296808);
            }
        }

    }


    // 本机构适配器
    class CommucateCurrentAdapter extends RecyclerView.Adapter<CommucateCurrentAdapter.ViewHolder> {
        /**
         * Department-level adapter for one expanded organisation; lists holds the department rows
         * from the phone-list response, and context is used for inflating rows.
         */
        private Context context;
        private List<UserDepartFindTelBean.RowsBean> lists;

        public CommucateCurrentAdapter(Context context, List<UserDepartFindTelBean.RowsBean> lists) {
            this.context = context;
            this.lists = lists;
        }

        @Override
        public int getItemCount() {
            return lists.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position) {
            // Unlike the organisation adapter, this adapter reads the bean's show flag and does
            // not reset it, so a department stays expanded across rebinding.
            final UserDepartFindTelBean.RowsBean rowsBean = lists.get(position);
            viewHolder.tvDeptName.setText(rowsBean.getDeptName());

            // People of this department go into rvUser; with a null or empty user list, the
            // no-data block takes the place of the has-data block.
            if (rowsBean.getUserList() != null && rowsBean.getUserList().size() > 0) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                viewHolder.rvUser.setLayoutManager(layoutManager);
                CommucateUserAdapter adapter = new CommucateUserAdapter(getContext(), rowsBean.getUserList());
                viewHolder.rvUser.setAdapter(adapter);
                viewHolder.llHasData.setVisibility(View.VISIBLE);
                viewHolder.llNoData.setVisibility(View.GONE);
            } else {
                viewHolder.llHasData.setVisibility(View.GONE);
                viewHolder.llNoData.setVisibility(View.VISIBLE);
            }

            // Sub-departments go to CommucateChildrenAdapter; with none, the adapter is cleared so
            // a recycled holder does not keep another department's children.
            if (rowsBean.getChildren() != null && rowsBean.getChildren().size() > 0) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                viewHolder.rvDepart.setLayoutManager(layoutManager);
                CommucateChildrenAdapter adapter = new CommucateChildrenAdapter(getContext(), rowsBean.getChildren());
                viewHolder.rvDepart.setAdapter(adapter);
            } else {
                viewHolder.rvDepart.setAdapter(null);
            }


            // llSub wraps the nested lists, and the flag decides whether it is shown, together
            // with the matching arrow image.
            if (rowsBean.isShow()) {
                viewHolder.ivArrow.setImageResource(2131624082);
                viewHolder.llSub.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivArrow.setImageResource(2131623972);
                viewHolder.llSub.setVisibility(View.GONE);
            }

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rowsBean.setShow(!rowsBean.isShow());
                    // Rebinding every row runs the show check above again, which is what opens or
                    // closes llSub for the tapped row.
                    notifyDataSetChanged();
                }
            });

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(2131493100, viewGroup, false);
            return new ViewHolder(view);
        }


        /**
         * Holds the department name, the arrow, the collapsible llSub block, the has-data and
         * no-data blocks, and the recyclers for people and sub-departments.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            private TextView tvDeptName;
            private RecyclerView rvDepart;
            private RecyclerView rvUser;
            private LinearLayout llSub;
            private LinearLayout llHasData;
            private LinearLayout llNoData;
            private ImageView ivArrow;

            public ViewHolder(View view) {
                super(view);
                llSub = (LinearLayout) view.findViewById(2131296801);
                llHasData = (LinearLayout) view.findViewById(2131296802);
                llNoData = (LinearLayout) view.findViewById(2131296803);
                tvDeptName = (TextView) view.findViewById(2131296806);
                rvUser = (RecyclerView) view.findViewById(2131296805);
                rvDepart = (RecyclerView) view.findViewById(2131296804);
                ivArrow = (ImageView) view.findViewById(2131296800);
            }
        }

    }


    // 子级adapter
    class CommucateChildrenAdapter extends RecyclerView.Adapter<CommucateChildrenAdapter.ViewHolder> {
        /**
         * Adapter for sub-departments nested under a department; its rows have no expand toggle,
         * so each row always lays out its people and deeper children.
         */
        private Context context;
        private List<UserDepartFindTelBean.RowsBean.ChildrenBean> lists;

        public CommucateChildrenAdapter(Context context, List<UserDepartFindTelBean.RowsBean.ChildrenBean> lists) {
            this.context = context;
            this.lists = lists;
        }

        @Override
        public int getItemCount() {
            return lists.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position) {
            UserDepartFindTelBean.RowsBean.ChildrenBean childrenBean = lists.get(position);
            viewHolder.tvDeptName.setText(childrenBean.getDeptName());

            // Same rule as the department level: a non-empty user list fills rvUser and shows the
            // has-data block; otherwise only the no-data block is visible.
            if (childrenBean.getUserList() != null && childrenBean.getUserList().size() > 0) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                viewHolder.rvUser.setLayoutManager(layoutManager);
                CommucateUserAdapter adapter = new CommucateUserAdapter(getContext(), childrenBean.getUserList());
                viewHolder.rvUser.setAdapter(adapter);
                viewHolder.llHasData.setVisibility(View.VISIBLE);
                viewHolder.llNoData.setVisibility(View.GONE);
            } else {
                viewHolder.llHasData.setVisibility(View.GONE);
                viewHolder.llNoData.setVisibility(View.VISIBLE);
            }

            // Recursion: a sub-department that has its own children gets another instance of this
            // adapter, so the nesting goes as deep as the data does. For example, department, then
            // section, then team gives two levels of this adapter.
            if (childrenBean.getChildren() != null && childrenBean.getChildren().size() > 0) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                viewHolder.rvDepart.setLayoutManager(layoutManager);
                CommucateChildrenAdapter adapter = new CommucateChildrenAdapter(getContext(), childrenBean.getChildren());
                viewHolder.rvDepart.setAdapter(adapter);
            } else {
                // Clearing the adapter stops a recycled holder from showing another
                // sub-department's children.
                viewHolder.rvDepart.setAdapter(null);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(2131493101, viewGroup, false);
            return new ViewHolder(view);
        }


        /**
         * Holds the sub-department name, the has-data and no-data blocks, and the recyclers for
         * its people and its own children.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private LinearLayout llHasData;
            private LinearLayout llNoData;
            private TextView tvDeptName;
            private RecyclerView rvDepart;
            private RecyclerView rvUser;

            public ViewHolder(View view) {
                super(view);
                llHasData = (LinearLayout) view.findViewById(2131296795);
                llNoData = (LinearLayout) view.findViewById(2131296796);
                tvDeptName = (TextView) view.findViewById(2131296799);
                rvDepart = (RecyclerView) view.findViewById(2131296797);
                rvUser = (RecyclerView) view.findViewById(2131296798);
            }
        }
    }

    // 最底层adapter
    class CommucateUserAdapter extends RecyclerView.Adapter<CommucateUserAdapter.ViewHolder> {
        /**
         * Leaf adapter listing people by name, post and mobile; tapping a row hands that mobile
         * number to the phone dialer.
         */
        private Context context;
        private List<UserDepartFindTelBean.RowsBean.UserListBean> lists;

        public CommucateUserAdapter(Context context, List<UserDepartFindTelBean.RowsBean.UserListBean> lists) {
            this.context = context;
            this.lists = lists;
        }

        @Override
        public int getItemCount() {
            return lists.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position) {


            // Striping by position: rows 0, 2, 4 get light blue #F4FAFF and rows 1, 3, 5 get
            // white. Both branches set a colour, so a recycled row never keeps the stripe of its
            // previous position.
            if (position % 2 == 0) {
                viewHolder.llLayout.setBackgroundColor(Color.parseColor("#F4FAFF"));
            } else {
                viewHolder.llLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }

            String userMobile = lists.get(position).getUserMobile();
            viewHolder.tvName.setText(lists.get(position).getUserName());
            viewHolder.tvPosition.setText(lists.get(position).getUserPost());
            viewHolder.tvMobile.setText(userMobile);

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // 系统拨号功能
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + lists.get(position).getUserMobile()));
                    startActivity(dialIntent);

                }
            });


        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(2131493103, viewGroup, false);
            return new ViewHolder(view);
        }

        /**
         * Holds the striped row container and the name, post and mobile texts.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView tvName;
            private TextView tvPosition;
            private TextView tvMobile;
            private LinearLayout llLayout;

            public ViewHolder(View view) {
                super(view);
                llLayout = (LinearLayout) view.findViewById(2131296811);
                tvName = (TextView) view.findViewById(2131296813);
                tvPosition = (TextView) view.findViewById(2131296814);
                tvMobile = (TextView) view.findViewById(2131296812);
            }
        }
    }


}
