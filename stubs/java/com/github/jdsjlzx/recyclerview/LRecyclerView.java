// Stand-in for LRecyclerView (com.github.jdsjlzx), a library that can't be had here.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

/** A RecyclerView that refreshes when pulled down at the top and asks for more when scrolled to its end. */
public class LRecyclerView extends RecyclerView {

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private LRecyclerViewAdapter mWrapAdapter;
    private View mEmptyView;
    private boolean mLoadMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingData;
    private boolean mNoMore;
    private String mLoadingHint = "Loading...";
    private String mNoMoreHint = "No more";
    private int mFooterTextColor = 0xFF666666;
    private int mFooterBackgroundColor;
    private float mDownY = -1;

    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkEmpty();
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            checkEmpty();
        }

        @Override
        public void onItemRangeRemoved(int start, int count) {
            checkEmpty();
        }
    };

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mWrapAdapter != null) {
            mWrapAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mWrapAdapter = adapter instanceof LRecyclerViewAdapter ? (LRecyclerViewAdapter) adapter : null;
        super.setAdapter(adapter);
        if (mWrapAdapter != null) {
            mWrapAdapter.registerAdapterDataObserver(mDataObserver);
        }
        updateFooter();
        checkEmpty();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
        updateFooter();
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        checkEmpty();
    }

    /** Colours are colour resource ids: the footer's progress indicator (no indicator here), its text and its background. */
    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        mFooterTextColor = getContext().getColor(hintColor);
        mFooterBackgroundColor = getContext().getColor(backgroundColor);
        updateFooter();
    }

    /** The network-error hint is never shown here: a failed request leaves the footer as it was. */
    public void setFooterViewHint(String loading, String noMore, String noNetWork) {
        mLoadingHint = loading;
        mNoMoreHint = noMore;
        updateFooter();
    }

    public void refresh() {
        if (mRefreshListener == null) {
            return;
        }
        mRefreshing = true;
        mLoadingData = false;
        mNoMore = false;
        updateFooter();
        scrollToPosition(0);
        mRefreshListener.onRefresh();
    }

    public void refreshComplete(int pageSize) {
        mRefreshing = false;
        mLoadingData = false;
        updateFooter();
    }

    public void setNoMore(boolean noMore) {
        mLoadingData = false;
        mNoMore = noMore;
        updateFooter();
    }

    private void updateFooter() {
        if (mWrapAdapter == null) {
            return;
        }
        CharSequence text = null;
        if (mLoadMoreEnabled && mLoadingData) {
            text = mLoadingHint;
        } else if (mLoadMoreEnabled && mNoMore && mWrapAdapter.getInnerItemCount() > 0) {
            text = mNoMoreHint;
        }
        mWrapAdapter.footerText = text;
        mWrapAdapter.footerTextColor = mFooterTextColor;
        mWrapAdapter.footerBackgroundColor = mFooterBackgroundColor;
        mWrapAdapter.footerChanged();
    }

    private void checkEmpty() {
        if (mEmptyView == null || mWrapAdapter == null) {
            return;
        }
        boolean empty = mWrapAdapter.getInnerItemCount() == 0;
        mEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    private void loadMoreIfAtEnd() {
        if (mLoadMoreListener == null || !mLoadMoreEnabled || mRefreshing || mLoadingData || mNoMore
                || mWrapAdapter == null || mWrapAdapter.getInnerItemCount() == 0
                || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        if (last >= mWrapAdapter.getInnerItemCount() - 1) {
            mLoadingData = true;
            updateFooter();
            mLoadMoreListener.onLoadMore();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0 && getScrollState() == SCROLL_STATE_IDLE) {
            loadMoreIfAtEnd();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            loadMoreIfAtEnd();
        }
    }

    /**
     * No refresh header follows the finger in this stub, unlike the library, which drags its
     * refresh header down during the pull; here the distance is only measured when the finger
     * lifts.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = canScrollVertically(-1) ? -1 : e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && mDownY >= 0) {
            // A pull of 80dp or more from the top of the list refreshes it.
            if (e.getY() - mDownY > 80 * getResources().getDisplayMetrics().density && !mRefreshing) {
                refresh();
            }
            mDownY = -1;
        }
        return super.onTouchEvent(e);
    }
}
