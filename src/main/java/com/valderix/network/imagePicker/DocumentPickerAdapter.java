/*
 * Feeds PDF entries to a RecyclerView and filters them by name prefix. originalMediaSROList holds
 * every item added, while mediaSROList holds the rows currently shown. addItems appends to both,
 * discards the cached filter and runs an empty query, so the display is rebuilt from a fresh
 * snapshot. The filter computes matches off the main thread from its own copy, then on publish
 * refills mediaSROList and notifies the view. Each row shows a name plus a size-and-date line, and
 * taps go to the registered MyClickListener.
 */
package com.valderix.network.imagePicker;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valderix.im4a.CallBack.MyClickListener;
import com.valderix.im4a.object.MediaSRO;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.network.utils.FileUtils;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class DocumentPickerAdapter extends RecyclerView.Adapter<DocumentPickerAdapter.DocumentViewHolder> implements Filterable {
    /**
     * The list rows are bound from; only addItems and publishResults change it.
     */
    private List<MediaSRO> mediaSROList = new ArrayList<>();
    /**
     * Every item ever added, never filtered; it is the source for each new filter snapshot.
     */
    private List<MediaSRO> originalMediaSROList = new ArrayList<>();
    private MyClickListener myClickListener;
    private DocumentPickerFilter documentPickerFilter;
    /**
     * Formats dates in the device locale's medium style.
     */
    private SimpleDateFormat simpleDateFormat = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.MEDIUM);

    void addItems(ArrayList<MediaSRO> mediaSROList) {
        // The empty-query filter below later replaces mediaSROList with a copy of all items when
        // it publishes, so the shown list ends up holding every item and any earlier query is
        // dropped.
        this.mediaSROList.addAll(mediaSROList);
        this.originalMediaSROList.addAll(mediaSROList);
        // Without this reset, getFilter would return the old filter, whose snapshot predates the
        // items just added.
        documentPickerFilter = null;
        getFilter().filter("");
    }

    @Override
    public DocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_document_picker, parent, false);
        // Each holder captures the listener at creation, so setMyClickListener must be called
        // before rows are created to have any effect on them.
        return new DocumentViewHolder(view, myClickListener);
    }

    @Override
    public void onBindViewHolder(DocumentViewHolder holder, int position) {
        MediaSRO mediaSRO = mediaSROList.get(position);
        holder.txtVwName.setText(mediaSRO.getName());
        setDescription(mediaSRO, holder);
    }

    private void setDescription(MediaSRO mediaSRO, DocumentViewHolder holder) {
        File file = new File(mediaSRO.getMediaPath());
        StringBuilder stringBuilder = new StringBuilder();
        // Builds text like "size • date". A file that does not exist has length 0, so only its
        // size text appears before the bullet.
        stringBuilder.append(FileUtils.getReadableFileSize((int) file.length()));
        stringBuilder.append(" \u2022 ");
        // A dateAdded of 0 or less leaves just the size and the bullet.
        if (mediaSRO.getDateAdded() > 0) {
            // dateAdded is taken as seconds and scaled to milliseconds; for example, 1,000,000,000
            // becomes 1,000,000,000,000 ms.
            stringBuilder.append(simpleDateFormat.format(new Date(mediaSRO.getDateAdded() * 1000L)));
        }
        holder.txtVwDescription.setText(stringBuilder);
    }

    @Override
    public int getItemCount() {
        return mediaSROList.size();
    }

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public MediaSRO getItemAtPosition(int position) {
        // Returns null for any out-of-range index, such as -1 or getItemCount().
        if (position < 0 || position >= getItemCount()) {
            return null;
        }
        return mediaSROList.get(position);
    }

    @Override
    public Filter getFilter() {
        // Created on demand and reused until addItems adds items. It copies originalMediaSROList
        // at the moment it is created.
        if (documentPickerFilter == null) {
            documentPickerFilter = new DocumentPickerFilter(DocumentPickerAdapter.this, originalMediaSROList);
        }
        return documentPickerFilter;
    }

    static class DocumentViewHolder extends RecyclerView.ViewHolder {
        ImageView imageVwType;
        CustomFontTextView txtVwName;
        CustomFontTextView txtVwDescription;

        DocumentViewHolder(View view, MyClickListener myClickListener) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(v -> {
                if (myClickListener != null) {
                    // The position is read at click time so it matches the current, possibly
                    // filtered, list; it can be -1 when the holder is no longer bound.
                    myClickListener.onItemClick(getAdapterPosition(), v);
                }
            });
        }
    }

    private static class DocumentPickerFilter extends Filter {
        private final DocumentPickerAdapter adapter;
        private final List<MediaSRO> originalList;

        private DocumentPickerFilter(DocumentPickerAdapter feedViewAdapter, List<MediaSRO> originalList) {
            this.adapter = feedViewAdapter;
            // A private copy, so items added later do not appear in this filter's results.
            this.originalList = new LinkedList<>(originalList);
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // A new list on every call, so a later run cannot change one that publishResults copies.
            final List<MediaSRO> filteredList = new ArrayList<>();
            final FilterResults results = new FilterResults();

            // An empty query returns the whole snapshot, including items with no name. The query
            // must be non-null, since its length is read here.
            if (charSequence.length() == 0) {
                filteredList.addAll(originalList);
            }
            else {
                // Lower-cased and trimmed before a prefix match: "  Rep" matches "report.pdf" but
                // not "myreport.pdf". A query of only spaces trims to "", so it matches every
                // named item but drops unnamed ones.
                final String filterPattern = charSequence.toString().toLowerCase().trim();
                for (final MediaSRO mediaSRO : originalList) {
                    // Items with a null or empty name never match a non-empty query, and the
                    // contains check skips entries equal to one already taken.
                    if (!TextUtils.isEmpty(mediaSRO.getName()) && mediaSRO.getName().toLowerCase().startsWith(filterPattern) && !filteredList.contains(mediaSRO)) {
                        filteredList.add(mediaSRO);
                    }
                }
            }
            results.values = filteredList;
            results.count = filteredList.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            adapter.mediaSROList.clear();
            // Runs on the main thread. The cast holds because performFiltering always stores an
            // ArrayList, and the existing list instance is refilled rather than replaced.
            adapter.mediaSROList.addAll((ArrayList<MediaSRO>) filterResults.values);
            adapter.notifyDataSetChanged();
        }
    }
}
