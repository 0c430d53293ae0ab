/*
 * Feeds a RecyclerView with enquiry rows, optionally preceded by a one-time introductory (NUX)
 * card. getItemViewType, getItemCount and onBindViewHolder all read showNUX, which is loaded from
 * AppPreferences at construction and cleared when the card's call-to-action is tapped. Binding a
 * data row fills its views from an EnquiryDetails through loadDataIntoUI. Binding near the end of
 * the list asks LoadMoreCallbacks for more when load-more is enabled. Row taps go to
 * OptionTappedListener with the holder's adapter position, not the list index.
 */
package com.valderix.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.valderix.LoadMoreCallbacks;
import com.valderix.bo.EnquiryDetails;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.lib.composer4a.R;
import com.valderix.utils.AppPreferences;

import java.util.List;

public class EnquiryPanelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private final int VIEW_TYPE_NUX = 1;
    private final int VIEW_TYPE_DATA = 2;
    private Context mContext;
    /**
     * Held by reference and read on every count and bind, so its size at that moment decides the
     * item count.
     */
    private final List<EnquiryDetails> mEnquiryList;
    private LoadMoreCallbacks loadMoreCallbacks;
    /**
     * False until setLoadMoreEnabled(true) is called, so no load-more request is made before that.
     */
    private boolean isLoadMoreEnabled;
    private final OptionTappedListener optionTappedListener;
    private boolean showNUX;

    public EnquiryPanelAdapter(Context context, List<EnquiryDetails> enquiryList, LoadMoreCallbacks loadMoreCallbacks,
                               final OptionTappedListener optionTappedListener) {
        this.mContext = context;
        this.mEnquiryList = enquiryList;
        this.loadMoreCallbacks = loadMoreCallbacks;
        this.optionTappedListener = optionTappedListener;
        // Read once here; afterwards only the call-to-action tap changes it.
        showNUX = AppPreferences.showDropEnquiryNux(mContext);
    }

    public void setLoadMoreEnabled(boolean isLoadMoreEnabled) {
        this.isLoadMoreEnabled = isLoadMoreEnabled;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two codes from getItemViewType reach here; any other value falls through to
        // return null.
        switch (viewType) {
            case VIEW_TYPE_NUX:
                View nuxView = LayoutInflater.from(parent.getContext()).inflate(R.layout.nux_layout, parent, false);
                return new NuxViewHolder(nuxView);
            case VIEW_TYPE_DATA:
                View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_enquiry, parent, false);
                return new EnquiryDataHolder(convertView, optionTappedListener);

        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // While the card is showing, position 0 is the card and every other position is a data
        // row.
        if (showNUX && position == 0){
            return VIEW_TYPE_NUX;
        }else{
            return VIEW_TYPE_DATA;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Fires when the bound position equals list size minus two, e.g. at position 8 for 10
        // enquiries. The comparison uses the raw position, without the card offset. Rebinding that
        // position, such as when scrolling back, calls the callback again.
        if (position == mEnquiryList.size() - 2) {
            if (isLoadMoreEnabled) {
                loadMoreCallbacks.onLoadMore();
            }
        }



        // Uses the holder's own view type, which onCreateViewHolder chose from getItemViewType.
        if (holder.getItemViewType() != VIEW_TYPE_NUX ) {
            EnquiryDataHolder dataViewHolder = (EnquiryDataHolder) holder;
            // The NUX card occupies position 0, so data items are shifted by one
            EnquiryDetails enquiryDetails = mEnquiryList.get(showNUX ? position-1 : position);
            loadDataIntoUI(dataViewHolder, enquiryDetails);
        }
        else {
            NuxViewHolder nuxViewHolder = (NuxViewHolder) holder;
            EnquiryPanelAdapter adapter = this;
            // Tapping the call-to-action stores the dismissal, clears showNUX and removes position
            // 0. From then on, positions map straight to list indices.
            nuxViewHolder.txtVw_ctaText.setOnClickListener((View view) -> {
                AppPreferences.setDropEnquiryNux(adapter.mContext);
                adapter.showNUX = false;
                adapter.notifyItemRemoved(0);
            });
        }

    }

    /**
     * Fills every view of a row for one enquiry. Rows are recycled, so each branch sets the
     * visible and hidden states or the text explicitly, leaving nothing from an earlier row.
     */
    private void loadDataIntoUI(EnquiryDataHolder dataViewHolder, EnquiryDetails enquiryDetails) {
        // Patient name
        if (!TextUtils.isEmpty(enquiryDetails.patientName)) {
            // A null or empty patient name shows a fixed placeholder instead of the formatted
            // name.
            dataViewHolder.txtVwName.setText(enquiryDetails.getFormattedName(mContext));
            dataViewHolder.txtVwName.setVisibility(View.VISIBLE);
        } else {
            dataViewHolder.txtVwName.setText("Healthdesk User");
            dataViewHolder.txtVwName.setVisibility(View.VISIBLE);
        }
        // Texts over 150 chars are cut to 150 and get a 19-char suffix. For example, 200 chars
        // become 169, and the grey, 0.9x span covers indices 150 to 169.
        if (enquiryDetails.contextString != null && enquiryDetails.contextString.length() > 150) {
            String minimizedText = enquiryDetails.contextString.substring(0, 150) + "...Continue Reading";
            Spannable wordToSpan = new SpannableString(minimizedText);
            int startIndex = 150;
            int endIndex = minimizedText.length();
            wordToSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.light_grey)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            wordToSpan.setSpan(new RelativeSizeSpan(0.9f), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            dataViewHolder.txtVwQuestion.setText(wordToSpan);
        } else {
            dataViewHolder.txtVwQuestion.setText(enquiryDetails.contextString);
        }
        // txtVwTime shows the formatted patient info and is hidden when that is empty.
        String patientInfo = enquiryDetails.getFormattedPatientInfo();
        if (!TextUtils.isEmpty(patientInfo)) {
            dataViewHolder.txtVwTime.setText(patientInfo);
            dataViewHolder.txtVwTime.setVisibility(View.VISIBLE);
        } else {
            dataViewHolder.txtVwTime.setVisibility(View.GONE);
        }


        // The basic-info text is only filled for a positive enquiryTime and is cleared otherwise.
        if (enquiryDetails.enquiryTime > 0) {
            dataViewHolder.txtVwBasicInfo.setText(enquiryDetails.getFormattedLocationAndTime());
        } else {
            dataViewHolder.txtVwBasicInfo.setText("");
        }
        if (enquiryDetails.contextString != null) {
            if (enquiryDetails.contextString.length() > 150) {
                String minimizedText = enquiryDetails.contextString.substring(0, 150) + "...Continue Reading";
                Spannable wordToSpan = new SpannableString(minimizedText);
                int startIndex = 150;
                int endIndex = minimizedText.length();
                wordToSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.light_grey)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                wordToSpan.setSpan(new RelativeSizeSpan(0.9f), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                dataViewHolder.txtVwQuestion.setText(wordToSpan);
            } else {
                dataViewHolder.txtVwQuestion.setText(enquiryDetails.contextString);
            }
        }


        // Shows the first call-history string; null or empty history hides the view, though the
        // expiry branch below can show it again.
        if (enquiryDetails.callHistoryStrings != null && enquiryDetails.callHistoryStrings.size() > 0) {
            dataViewHolder.txtVwStatus.setVisibility(View.VISIBLE);
            dataViewHolder.txtVwStatus.setText(enquiryDetails.callHistoryStrings.get(0));
        } else {
            dataViewHolder.txtVwStatus.setVisibility(View.GONE);
        }
        // A disallowed option disables its layout and label and tints the icon with light_gray; an
        // allowed one is re-enabled and tinted with light_grey.
        if (!enquiryDetails.callAllowed) {
            dataViewHolder.lnrLyt_call.setEnabled(false);
            dataViewHolder.txtVw_call.setEnabled(false);
            dataViewHolder.imageVw_call.setColorFilter(mContext.getResources().getColor(R.color.light_gray),
                    PorterDuff.Mode.SRC_ATOP);

        } else {
            dataViewHolder.lnrLyt_call.setEnabled(true);
            dataViewHolder.txtVw_call.setEnabled(true);
            dataViewHolder.imageVw_call.setColorFilter(mContext.getResources().getColor(R.color.light_grey),
                    PorterDuff.Mode.SRC_ATOP);

        }
        if (!enquiryDetails.chatAllowed) {
            dataViewHolder.lnrLyt_chat.setEnabled(false);
            dataViewHolder.txtVw_chat.setEnabled(false);
            dataViewHolder.imageVw_chat.setColorFilter(mContext.getResources().getColor(R.color.light_gray),
                    PorterDuff.Mode.SRC_ATOP);

        } else {
            dataViewHolder.lnrLyt_chat.setEnabled(true);
            dataViewHolder.txtVw_chat.setEnabled(true);
            dataViewHolder.imageVw_chat.setColorFilter(mContext.getResources().getColor(R.color.light_grey),
                    PorterDuff.Mode.SRC_ATOP);
        }

        // Must run after the status block: when both options are disallowed, it overrides that
        // block's text and visibility with the expiry message and hides the report-issue icon.
        if (!enquiryDetails.chatAllowed && !enquiryDetails.callAllowed) {
            dataViewHolder.txtVwStatus.setVisibility(View.VISIBLE);
            dataViewHolder.imgVwReportIssue.setVisibility(View.GONE);
            dataViewHolder.txtVwStatus.setText("Enquiry expired due to inaction for more than 7 days");
        } else {
            dataViewHolder.imgVwReportIssue.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // With the card on, the count is list size plus one, e.g. 5 enquiries give 6 items. An
        // empty list gives 0, so the card never shows alone.
        if (showNUX){
            if (mEnquiryList.size() > 0){
                return mEnquiryList.size() + 1;
            }
            return 0;
        }else{
            return mEnquiryList.size();
        }
    }

    /**
     * ButterKnife.bind fills these fields through the matching view binding, whose click listeners
     * call the three tap methods. Each tap method reports getAdapterPosition, which counts the
     * card while it shows.
     */
    static class EnquiryDataHolder extends RecyclerView.ViewHolder {
        ImageView imgVwReportIssue;
        CustomFontTextView txtVwName;
        CustomFontTextView txtVwBasicInfo;
        CustomFontTextView txtVwTime;
        CustomFontTextView txtVwQuestion;
        CustomFontTextView txtVwStatus;
        LinearLayout lnrLyt_call;
        CustomFontTextView txtVw_call;
        ImageView imageVw_call;
        LinearLayout lnrLyt_chat;
        ImageView imageVw_chat;
        CustomFontTextView txtVw_chat;
        private final OptionTappedListener optionTappedListener;

        public void onChatTapped() {
            // false marks a chat tap; onCallTapped passes true for a call.
            optionTappedListener.onOptionTapped(false, getAdapterPosition());
        }

        public void onCallTapped() {
            optionTappedListener.onOptionTapped(true, getAdapterPosition());
        }

        public void onReportIssueTapped() {
            optionTappedListener.onReportIssueTapped(getAdapterPosition());
        }

        EnquiryDataHolder(View view, OptionTappedListener optionTappedListener) {
            super(view);
            ButterKnife.bind(this, view);
            this.optionTappedListener = optionTappedListener;
            final EnquiryDataHolder holder = this;
            view.setOnClickListener((v) -> {
                // A null listener makes whole-row taps do nothing.
                if (optionTappedListener != null)
                    optionTappedListener.onItemClicked(holder.getAdapterPosition());
            });
        }
    }

    public class NuxViewHolder extends RecyclerView.ViewHolder {
        CustomFontTextView txtVw_ctaText;

        public NuxViewHolder(View itemView) {
            super(itemView);
            // Looked up with findViewById, so a missing ID leaves the field null instead of
            // failing here.
            txtVw_ctaText = (CustomFontTextView) itemView.findViewById(R.id.txtVw_ctaText);
        }
    }

    /**
     * Every position passed here is an adapter position; while the card shows, the list index is
     * one less.
     */
    public interface OptionTappedListener {
        void onOptionTapped(boolean isCall, int adapterPosition);

        void onReportIssueTapped(int adapterPosition);

        void onItemClicked(int adapterPosition);
    }
}
