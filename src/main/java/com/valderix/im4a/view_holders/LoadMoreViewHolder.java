/*
 * Holds a "load more" footer row, looking up its text, progress bar and loading container once
 * when the holder is created.
 */
package com.valderix.im4a.view_holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valderix.im4a.R;

public class LoadMoreViewHolder extends RecyclerView.ViewHolder {
    private TextView textView1;
    private ProgressBar progressBar1;
    private LinearLayout lnrLyt_loading;

    public LoadMoreViewHolder(View itemView) {
        super(itemView);
        // These views are found once per holder and kept for reuse. Nothing in this class changes
        // their state.
        textView1 = (TextView) itemView.findViewById(R.id.textView1);
        progressBar1 = (ProgressBar) itemView.findViewById(R.id.progressBar1);
        lnrLyt_loading = (LinearLayout) itemView.findViewById(R.id.lnrLyt_loading);
    }
}
