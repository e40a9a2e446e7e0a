// Stand-in for LRecyclerView's (com.github.jdsjlzx) item click listener, a library that can't be had here.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
