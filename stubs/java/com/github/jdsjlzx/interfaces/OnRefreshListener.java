// Stand-in for LRecyclerView's (com.github.jdsjlzx) refresh listener, a library that can't be had here.
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
