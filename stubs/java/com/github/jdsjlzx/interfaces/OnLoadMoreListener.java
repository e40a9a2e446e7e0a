// Stand-in for LRecyclerView's (com.github.jdsjlzx) load-more listener, a library that can't be had here.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
