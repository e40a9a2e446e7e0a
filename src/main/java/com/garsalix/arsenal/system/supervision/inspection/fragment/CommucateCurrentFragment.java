/*
 * Shows one organization's departments as a collapsible list, each with its people and nested
 * sub-departments, and lets a tap on a person open the phone dialer. initData copies orgId from
 * the fragment arguments. requestData then sends a request tagged 1, with this fragment as
 * callback, and onSuccess, matching that tag, either attaches CommucateCurrentAdapter or shows the
 * empty-state text. Each department row builds a CommucateUserAdapter for its people and a
 * CommucateChildrenAdapter for its sub-departments, which nests itself again, so the tree goes as
 * deep as the reply does. A failed request shows the server's message in a dialog.
 */
package com.garsalix.arsenal.system.supervision.inspection.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.R;
import com.garsalix.arsenal.system.TwoBaseFgt;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.bean.CheckBean;
import com.garsalix.arsenal.system.bean.UserDepartFindTelBean;
import com.garsalix.arsenal.system.http.Login;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CommucateCurrentFragment extends TwoBaseFgt{

    /**
     * Department list, made visible only when the reply holds at least one row.
     */
    @BindView(R.id.fg_commucate_current_rv)
    RecyclerView fgCommucateCurrentRv;
    /**
     * Empty-state text, shown in place of the list when the reply's rows are null or empty.
     */
    @BindView(R.id.fg_commucate_current_tv)
    TextView fgCommucateCurrentTv;

    /**
     * Organization id sent with the request; it stays empty until initData copies it from the
     * arguments.
     */
    private String orgId = "";
    private String deptName = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_commucate_current;
    }

    @Override
    public void initData() {
        // Both values are read from the fragment's arguments bundle, so the fragment has to be
        // created with a bundle holding these keys.
        orgId = getArguments().getString("orgId");
        deptName = getArguments().getString("deptName");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onError(String id, Call call, Response response, int requestId) {
        super.onError(id, call, response, requestId);
        // The string passed as id carries the error body; it is parsed as a CheckBean and its msg
        // is shown in a prompt dialog.
        CheckBean cb = JSON.parseObject(id, CheckBean.class);
        String msg = cb.getMsg();
        HelpUtil.showTiShiDialog(getContext(), msg);
    }

    @Override
    public void onSuccess(String id, Call call, Response response, int requestId) {
        super.onSuccess(id, call, response, requestId);
        // Only tag 1, the tag set in sysUserDeptFindTel, is handled here; replies with any other
        // tag are ignored.
        if (requestId == 1){
            UserDepartFindTelBean udftb = JSON.parseObject(id, UserDepartFindTelBean.class);
            List<UserDepartFindTelBean.RowsBean> rows = udftb.getRows();
            // A null or empty row list takes the else branch. Both branches set the list and the
            // text view as a pair, so exactly one of the two is visible after each reply.
            if (rows != null && rows.size() > 0){
                LinearLayoutManager lm = new LinearLayoutManager(getContext());
                fgCommucateCurrentRv.setLayoutManager(lm);
                CommucateCurrentAdapter ccca = new CommucateCurrentAdapter(getContext(), rows);
                fgCommucateCurrentRv.setAdapter(ccca);
                fgCommucateCurrentRv.setVisibility(View.VISIBLE);
                fgCommucateCurrentTv.setVisibility(View.GONE);
            }else {
                fgCommucateCurrentRv.setVisibility(View.GONE);
                fgCommucateCurrentTv.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void requestData() {
        // Loads the department data using the orgId that initData stored, so initData has to run
        // before this for the right organization to be sent.
        sysUserDeptFindTel();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false leaves the touch event unconsumed, so it still reaches other handlers.
        return false;
    }

    private void sysUserDeptFindTel(){
        Login sUserDFlogin = new Login();
        // Passes this fragment as the callback and 1 as the request tag that onSuccess checks; the
        // two "1" string arguments are sent as given.
        sUserDFlogin.sysUserDepartFindTel(orgId, "1", "1", this, 1);
    }

    /**
     * Binds the top-level departments. Each row's expanded state is kept on its RowsBean rather
     * than on the view, so it survives scrolling and rebinding.
     */
    class CommucateCurrentAdapter extends RecyclerView.Adapter<CommucateCurrentAdapter.ViewHolder>{
        private Context context;
        private List<UserDepartFindTelBean.RowsBean> lists;

        public CommucateCurrentAdapter(Context context, List<UserDepartFindTelBean.RowsBean> lists) {
            this.context = context;
            this.lists = lists;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_user_detail_commucate, parent, false);
            return new CommucateCurrentAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            UserDepartFindTelBean.RowsBean rowsBean = lists.get(position);
            holder.tvDeptName.setText(rowsBean.getDeptName());

            // Both layouts are set in each branch because row views are reused; without the else,
            // a recycled row could keep showing the previous department's people.
            if (rowsBean.getUserList() != null && rowsBean.getUserList().size() > 0){
                LinearLayoutManager lmu = new LinearLayoutManager(getContext());
                holder.rvUser.setLayoutManager(lmu);
                CommucateCurrentFragment.CommucateUserAdapter ccua = new CommucateUserAdapter(getContext(), rowsBean.getUserList());
                holder.rvUser.setAdapter(ccua);
                holder.llHasData.setVisibility(View.VISIBLE);
                holder.llNoData.setVisibility(View.GONE);
            }else {
                holder.llHasData.setVisibility(View.GONE);
                holder.llNoData.setVisibility(View.VISIBLE);
            }

            if (rowsBean.getChildren() != null && rowsBean.getChildren().size() > 0){
                LinearLayoutManager lmc = new LinearLayoutManager(getContext());
                holder.rvDepart.setLayoutManager(lmc);
                CommucateCurrentFragment.CommucateChildrenAdapter ccca = new CommucateChildrenAdapter(getContext(), rowsBean.getChildren());
                holder.rvDepart.setAdapter(ccca);
            }else {
                // Clearing the adapter stops a reused row from still showing the sub-departments
                // of the department it last displayed.
                holder.rvDepart.setAdapter(null);
            }

            // isShow chooses the arrow icon and whether llSub, which holds the nested lists, is
            // shown. For example, a collapsed row gets main_down and a hidden llSub, and one tap
            // flips it to main_up with llSub visible.
            if (rowsBean.isShow()){
                holder.ivArrow.setImageResource(R.mipmap.main_up);
                holder.llSub.setVisibility(View.VISIBLE);
            }else {
                holder.ivArrow.setImageResource(R.mipmap.main_down);
                holder.llSub.setVisibility(View.GONE);
            }

            // toggles the expanded state of this department
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rowsBean.setShow(!rowsBean.isShow());
                    // Rebinding every row redraws the arrow and llSub from the flipped flag. It
                    // also rebuilds every row's nested adapters.
                    notifyDataSetChanged();
                }
            });

        }

        @Override
        public int getItemCount() {
            return lists.size();
        }

        /**
         * Caches the row's views once, at creation, so binding does no view lookups.
         */
        public class ViewHolder extends RecyclerView.ViewHolder{
            private TextView tvDeptName;
            private LinearLayout llHasData;
            private RecyclerView rvUser;
            private RecyclerView rvDepart;
            private LinearLayout llNoData;
            private LinearLayout llSub;
            private ImageView ivArrow;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ivArrow = itemView.findViewById(R.id.item_user_detail_commucate_iv_arrow);
                llSub = itemView.findViewById(R.id.item_user_detail_commucate_ll_sub);
                llHasData = itemView.findViewById(R.id.item_user_detail_commucate_ll_has_data);
                llNoData = itemView.findViewById(R.id.item_user_detail_commucate_ll_no_data);
                tvDeptName = itemView.findViewById(R.id.item_user_detail_commucate_tv_dept_name);
                rvUser = itemView.findViewById(R.id.item_user_detail_commucate_rv_user);
                rvDepart = itemView.findViewById(R.id.item_user_detail_commucate_rv_depart);
            }
        }
    }

    /**
     * Binds sub-departments with the same people and child lists as a top-level row, but with no
     * arrow or collapse. Any children get another CommucateChildrenAdapter, so nesting repeats
     * until a level has none.
     */
    class CommucateChildrenAdapter extends RecyclerView.Adapter<CommucateChildrenAdapter.ViewHolder>{
        private Context context;
        private List<UserDepartFindTelBean.RowsBean.ChildrenBean> lists;

        public CommucateChildrenAdapter(Context context, List<UserDepartFindTelBean.RowsBean.ChildrenBean> lists) {
            this.context = context;
            this.lists = lists;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_user_detail_commucate_children, parent, false);
            return new CommucateChildrenAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.tvDeptName.setText(lists.get(position).getDeptName());

            // Same paired visibility and adapter reset as in the top-level rows, for the same
            // view-reuse reason.
            if (lists.get(position).getUserList() != null && lists.get(position).getUserList().size() > 0){
                LinearLayoutManager lmu = new LinearLayoutManager(getContext());
                holder.rvUser.setLayoutManager(lmu);
                CommucateCurrentFragment.CommucateUserAdapter ccua = new CommucateUserAdapter(getContext(), lists.get(position).getUserList());
                holder.rvUser.setAdapter(ccua);
                holder.llHasData.setVisibility(View.VISIBLE);
                holder.llNoData.setVisibility(View.GONE);
            }else {
                holder.llHasData.setVisibility(View.GONE);
                holder.llNoData.setVisibility(View.VISIBLE);
            }

            if (lists.get(position).getChildren() != null && lists.get(position).getChildren().size() > 0){
                LinearLayoutManager lmc = new LinearLayoutManager(getContext());
                holder.rvDepart.setLayoutManager(lmc);
                CommucateCurrentFragment.CommucateChildrenAdapter ccca = new CommucateChildrenAdapter(getContext(), lists.get(position).getChildren());
                holder.rvDepart.setAdapter(ccca);
            }else {
                holder.rvDepart.setAdapter(null);
            }

        }

        @Override
        public int getItemCount() {
            return lists.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder{
            private TextView tvDeptName;
            private LinearLayout llHasData;
            private RecyclerView rvUser;
            private RecyclerView rvDepart;
            private LinearLayout llNoData;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                llHasData = itemView.findViewById(R.id.item_user_detail_commucate_children_ll_has_data);
                llNoData = itemView.findViewById(R.id.item_user_detail_commucate_children_ll_no_data);
                tvDeptName = itemView.findViewById(R.id.item_user_detail_commucate_children_tv_dept_name);
                rvUser = itemView.findViewById(R.id.item_user_detail_commucate_children_rv_user);
                rvDepart = itemView.findViewById(R.id.item_user_detail_commucate_children_rv_depart);
            }
        }
    }

    /**
     * Lists the people of one department as rows of name, post and mobile number.
     */
    class CommucateUserAdapter extends RecyclerView.Adapter<CommucateUserAdapter.ViewHolder>{
        private Context context;
        private List<UserDepartFindTelBean.RowsBean.UserListBean> lists;

        public CommucateUserAdapter(Context context, List<UserDepartFindTelBean.RowsBean.UserListBean> lists) {
            this.context = context;
            this.lists = lists;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_user_detail_commucate_user, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Rows alternate by position: even positions (0, 2, 4) get the pale blue tint and odd
            // ones (1, 3) get white, giving a striped table.
            if (position % 2 == 0){
                holder.llLayout.setBackgroundColor(Color.parseColor("#F4FAFF"));
            }else {
                holder.llLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            // The mobile is read once for display; the click handler below reads it again from the
            // list when tapped.
            String userMobile = lists.get(position).getUserMobile();
            holder.tvName.setText(lists.get(position).getUserName());
            holder.tvPosition.setText(lists.get(position).getUserPost());
            holder.tvMobile.setText(userMobile);

            // opens the dialer with this user's number
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call. The position used is the one captured when this row was
                    // bound.
                    Uri data = Uri.parse("tel:" + lists.get(position).getUserMobile());
                    intent.setData(data);
                    // Calls the enclosing fragment's startActivity, since this adapter is an inner
                    // class of it.
                    startActivity(intent);
                }
            });

        }

        @Override
        public int getItemCount() {
            return lists.size();
        }

        /**
         * Holds the row container, which gets the stripe colour, and the three text fields.
         */
        public class ViewHolder extends RecyclerView.ViewHolder{
            private LinearLayout llLayout;
            private TextView tvName;
            private TextView tvPosition;
            private TextView tvMobile;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                llLayout = itemView.findViewById(R.id.item_user_detail_commucate_user_ll_layout);
                tvName = itemView.findViewById(R.id.item_user_detail_commucate_user_tv_name);
                tvPosition = itemView.findViewById(R.id.item_user_detail_commucate_user_tv_position);
                tvMobile = itemView.findViewById(R.id.item_user_detail_commucate_user_tv_mobile);
            }
        }
    }
}
