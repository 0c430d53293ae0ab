/*
 * Renders a list of content items as cards in a RecyclerView, in one of two modes chosen by
 * isApprovedContent. In approved mode the footer actions and divider are hidden, and a live-info
 * line appears for items with a positive liveTime. Otherwise the footer and divider show and the
 * info line stays hidden. Taps on the footer's comment or approve rows reach the holder through
 * its binding class and are passed to OptionTappedListener with the holder's adapter position.
 */
package com.valderix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.valderix.R;
import com.valderix.bo.ContentPanelResponse;
import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.ExpandableTextView;

import java.util.List;

public class ContentPanelAdapter extends RecyclerView.Adapter<ContentPanelAdapter.ContentPanelViewHolder> {

    private final Context mContext;
    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it directly.
     */
    private final List<ContentPanelResponse.ContentSROs> contentList;
    private final OptionTappedListener optionTappedListener;
    private boolean isApprovedContent;

    public ContentPanelAdapter(Context context, List<ContentPanelResponse.ContentSROs> contentList, OptionTappedListener optionTappedListener, boolean isApprovedContent) {
        this.mContext = context;
        this.contentList = contentList;
        this.optionTappedListener = optionTappedListener;
        this.isApprovedContent = isApprovedContent;
    }

    @Override
    public ContentPanelAdapter.ContentPanelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content_panel, parent, false);
        ContentPanelViewHolder contentPanelViewHolder = new ContentPanelViewHolder(convertView, optionTappedListener);

        // Footer and divider visibility is set once per holder here, not on each bind, so it
        // reflects the flag at the time the holder was created.
        if(isApprovedContent){
            contentPanelViewHolder.lnrLytFooterCTAs.setVisibility(View.GONE);
            contentPanelViewHolder.vWDivider.setVisibility(View.GONE);
        }else {
            contentPanelViewHolder.lnrLytFooterCTAs.setVisibility(View.VISIBLE);
            contentPanelViewHolder.vWDivider.setVisibility(View.VISIBLE);
        }

        return contentPanelViewHolder;
    }

    @Override
    public void onBindViewHolder(ContentPanelAdapter.ContentPanelViewHolder holder, int position) {
        ContentPanelResponse.ContentSROs contentSRO = contentList.get(position);

        // When the type is empty the label text is cleared so a recycled holder does not keep
        // the previous item's type.
        if (!TextUtils.isEmpty(contentSRO.contentType)) {
            holder.txtVwType.setText(contentSRO.getFormattedType());
        } else {
            holder.txtVwType.setText("");
        }

        long created = contentSRO.created;

        // created is read as epoch milliseconds, and zero or negative hides the time row. For
        // example, created equal to now minus 300000 gives a label such as "5 minutes ago".
        if (created > 0) {
            String postedOn = DateUtils.getRelativeTimeSpanString(created, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, 0).toString();
            holder.txtVwTime.setText(postedOn);
            holder.txtVwTime.setVisibility(View.VISIBLE);
        } else {
            holder.txtVwTime.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(contentSRO.title)) {
            holder.txtVwTitle.setText(contentSRO.title);
            holder.txtVwTitle.setVisibility(View.VISIBLE);
        } else {
            holder.txtVwTitle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(contentSRO.plainText)) {
            holder.txtVwBody.setVisibility(View.VISIBLE);
            holder.txtVwBody.setText(contentSRO.plainText);
        } else {
            holder.txtVwBody.setVisibility(View.GONE);
        }

        // The info line needs both approved mode and a positive liveTime. Every other case hides
        // it, so a recycled holder does not show the previous item's text.
        if(isApprovedContent){
            if (contentSRO.liveTime > 0) {
                holder.txtVwOtherInfo.setText(contentSRO.getFormattedOtherInfo());
                holder.txtVwOtherInfo.setVisibility(View.VISIBLE);
            } else {
                holder.txtVwOtherInfo.setVisibility(View.GONE);
            }
        } else {
            holder.txtVwOtherInfo.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return contentList.size();
    }

    public interface OptionTappedListener {
        /**
         * action is true for a comment tap and false for an approve tap.
         */
        void onOptionTapped(boolean action, int position);
    }

    static class ContentPanelViewHolder extends RecyclerView.ViewHolder {
        private final OptionTappedListener optionTappedListener;
        CustomFontTextView txtVwType;
        CustomFontTextView txtVwTime;
        CustomFontTextView txtVwTitle;
        ExpandableTextView txtVwBody;
        BaselineGridTextView txtVwOtherInfo;
        View vWDivider;
        LinearLayout lnrLytComment;
        LinearLayout lnrLytApprove;
        LinearLayout lnrLytFooterCTAs;

        public void onCommentTapped() {
            // getAdapterPosition returns NO_POSITION (-1) when the holder has no current adapter
            // position, and that value is passed on unchanged.
            optionTappedListener.onOptionTapped(true, getAdapterPosition());
        }

        public void onApproveTapped() {
            optionTappedListener.onOptionTapped(false, getAdapterPosition());
        }

        ContentPanelViewHolder(View view, OptionTappedListener optionTappedListener) {
            super(view);
            // The bound fields are null until this call runs, so setTrimLength must come after it.
            ButterKnife.bind(this, view);
            txtVwBody.setTrimLength(200);
            this.optionTappedListener = optionTappedListener;
        }
    }


}
