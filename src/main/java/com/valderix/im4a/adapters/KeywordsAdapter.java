/*
 * Shows keywords in a RecyclerView, each row holding a name and a check box, and filters them by a
 * case-insensitive substring of the name. replaceList loads a new set into both the full list and
 * the shown list, and keeps the filter's own copy in step. getFilter builds that filter on first
 * use. The filter searches its own LinkedList copy on Filter's worker thread, and publishResults
 * copies the matches into filteredkeywords and refreshes the rows. Selection is not stored here:
 * check box changes go to KeywordAdapterListener by adapter position.
 */
package com.valderix.im4a.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.valderix.im4a.R;
import com.valderix.im4a.object.GetKeywordsResponse.KeywordSubscription.Keywords;
import com.valderix.im4a.widget.CustomFontTextView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class KeywordsAdapter extends RecyclerView.Adapter<KeywordsAdapter.KeywordViewHolder> implements Filterable {
    private KeywordsFilter keywordsFilter;
    /**
     * Full keyword set from the last replaceList. The filter keeps a separate copy of it.
     */
    private List<Keywords> originalKeywords = new ArrayList<Keywords>();
    /**
     * Rows currently shown. Positions reported to the listener index this list, not
     * originalKeywords.
     */
    private List<Keywords> filteredkeywords = new ArrayList<Keywords>();
    private KeywordAdapterListener keywordAdapterListener;

    public KeywordsAdapter(KeywordAdapterListener keywordAdapterListner) {
        this.keywordAdapterListener = keywordAdapterListner;
    }

    @Override
    public KeywordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_keyword_item, parent, false);
        return new KeywordViewHolder(view, keywordAdapterListener);
    }

    @Override
    public void onBindViewHolder(final KeywordViewHolder holder, int position) {
        final Keywords keyword = filteredkeywords.get(position);
        holder.txtVwKeyword.setText(keyword.name);
        // setChecked fires the holder's checked-change listener when the state changes, so binding
        // a row can also report a selection to the listener.
        holder.checkboxKeyword.setChecked(keyword.selected);

    }

    @Override
    public int getItemCount() {
        return filteredkeywords.size();
    }

    static class KeywordViewHolder extends RecyclerView.ViewHolder {
        private final KeywordAdapterListener keywordAdapterListener;

        @BindView(R.id.txtVw_keyword)
        CustomFontTextView txtVwKeyword;
        @BindView(R.id.checkbox_keyword)
        CheckBox checkboxKeyword;

        @OnClick(R.id.txtVw_keyword)
        public void onKeywordSelected() {
            // Tapping the text toggles the check box, which then reports the change through
            // onCheckChanged.
            checkboxKeyword.setChecked(!checkboxKeyword.isChecked());
        }

        @OnCheckedChanged({R.id.checkbox_keyword})
        public void onCheckChanged(boolean selected) {
            keywordAdapterListener.onKeywordSelected(getAdapterPosition(), selected);
        }

        KeywordViewHolder(View view, KeywordAdapterListener keywordAdapterListener) {
            super(view);
            // The listener is stored before bind, because bind wires the text click and the check
            // change to the two methods above.
            this.keywordAdapterListener = keywordAdapterListener;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Resets the shown list to the full set, which drops any active filter. There is no
     * notifyDataSetChanged call here, so the caller must refresh the view. getFilter creates the
     * filter if needed, and its copy is then replaced with the new list.
     */
    public void replaceList(List<Keywords> keywordsList) {
        this.originalKeywords.clear();
        this.originalKeywords.addAll(keywordsList);
        filteredkeywords.clear();
        filteredkeywords.addAll(originalKeywords);
        ((KeywordsFilter)getFilter()).replaceOriginalList(keywordsList);
    }

    /**
     * The filter is created only once. Its constructor copies originalKeywords at that moment, so
     * later changes reach it only through replaceOriginalList.
     */
    @Override
    public Filter getFilter() {
        if (keywordsFilter == null) {
            keywordsFilter = new KeywordsFilter(this, originalKeywords);
        }
        return keywordsFilter;
    }

    private static class KeywordsFilter extends Filter {
        private final KeywordsAdapter adapter;
        private final List<Keywords> originalList;
        private final List<Keywords> filteredList;

        private KeywordsFilter(KeywordsAdapter adapter, List<Keywords> originalList) {
            super();
            this.adapter = adapter;
            // A separate copy of the adapter's list; performFiltering reads only this copy.
            this.originalList = new LinkedList<>(originalList);
            this.filteredList = new ArrayList<>();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A new filteredList is built on every call. publishResults copies it into the adapter, so
            // the adapter never holds this list itself.
            final ArrayList<Keywords> filteredList = new ArrayList<>();
            final FilterResults results = new FilterResults();
            // An empty constraint returns every keyword. Otherwise the trimmed, lower-cased text
            // must appear inside a keyword's lower-cased name, so "Card" matches "cardiology" and
            // "Pericardium". Keywords with an empty name never match a non-empty constraint.
            if (constraint.length() == 0) {
                filteredList.addAll(originalList);
            } else {
                final String filterPattern = constraint.toString().toLowerCase().trim();
                for (final Keywords patientSRO : originalList) {
                    if (!TextUtils.isEmpty(patientSRO.name) && patientSRO.name.toLowerCase().contains(filterPattern)) {
                        filteredList.add(patientSRO);
                    }
                }
            }
            results.values = filteredList;
            results.count = filteredList.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            adapter.filteredkeywords.clear();
            adapter.filteredkeywords.addAll((ArrayList<Keywords>) results.values);
            adapter.notifyDataSetChanged();
        }

        /**
         * Called from replaceList so that later filtering searches the new set.
         */
        void replaceOriginalList(List<Keywords> patientSROList) {
            originalList.clear();
            originalList.addAll(patientSROList);
        }
    }

    /**
     * Implemented by the owner to track selection. position indexes the filtered rows.
     */
    public interface KeywordAdapterListener {
        void onKeywordSelected(int position, boolean selected);
    }
}
