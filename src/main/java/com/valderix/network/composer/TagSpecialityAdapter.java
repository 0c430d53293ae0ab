/*
 * Keeps its own list of the latest speciality results and binds each row's keyword text. Taps come
 * back as adapter positions through a MyClickListener, and the caller resolves them with
 * getItemAtPosition. The listener must be set before rows are created, because each view holder
 * captures it when it is built.
 */
package com.valderix.network.composer;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valderix.im4a.CallBack.MyClickListener;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.network.data.response.GetKeywordsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the speciality search results on the tagging screen; a tap reports the row's position.
 */
public class TagSpecialityAdapter extends RecyclerView.Adapter<TagSpecialityAdapter.TagSpecialityViewHolder> {

    private MyClickListener myClickListener;
    /**
     * The list starts empty, so getItemCount is 0 before the first results arrive. addItems copies
     * entries into this list, so later changes to the caller's list are not seen.
     */
    private List<GetKeywordsResponse.Keywords> keywordsList = new ArrayList<>();

    @Override
    public TagSpecialityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_keyword_item, parent, false);
        return new TagSpecialityViewHolder(view, myClickListener);
    }

    /**
     * Replaces the items with the latest search results.
     */
    void addItems(List<GetKeywordsResponse.Keywords> keywordsList) {
        this.keywordsList.clear();
        this.keywordsList.addAll(keywordsList);
        // Every row is redrawn because the whole list may differ. A null argument throws from
        // addAll after the old items have already been cleared.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(TagSpecialityViewHolder holder, int position) {
        holder.txtVwName.setText(keywordsList.get(position).keyword);
    }

    @Override
    public int getItemCount() {
        return keywordsList.size();
    }

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    /**
     * A position from a click is valid for this list only until the next addItems.
     */
    public GetKeywordsResponse.Keywords getItemAtPosition(int position) {
        return keywordsList.get(position);
    }

    static class TagSpecialityViewHolder extends RecyclerView.ViewHolder {
        CustomFontTextView txtVwName;

        TagSpecialityViewHolder(View view, final MyClickListener myClickListener) {
            super(view);
            txtVwName = view.findViewById(R.id.txtVw_name);
            // The row layout is shared with the city list; only the name is shown here.
            view.findViewById(R.id.imageVw_item).setVisibility(View.GONE);
            view.findViewById(R.id.txtVw_type).setVisibility(View.GONE);
            view.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // NO_POSITION is reported when a row is tapped during a data change before layout,
                // for example right after addItems. Such taps are dropped instead of indexing the
                // list with -1.
                if (position != RecyclerView.NO_POSITION)
                    myClickListener.onItemClick(position, v);
            });
        }
    }
}
