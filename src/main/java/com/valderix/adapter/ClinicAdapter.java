/*
 * Shows a list of clinic locations that can grow. Each row has a name, address, info text and up
 * to four photo thumbnails; the fourth carries a count of the photos that are not shown. Callers
 * append pages with addItems or empty the list with clear, and each method sends the matching
 * RecyclerView range notification. A tap on the row calls onItemClick, and a tap on any photo slot
 * calls onClinicPhotoClick. Both go to the listener that was set when that holder was created.
 */
package com.valderix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.valderix.R;
import com.valderix.bo.UserClinicLocationMapping;
import com.valderix.im4a.CallBack.MyClickListener;
import com.valderix.im4a.object.Photo;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.CustomFontTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ClinicAdapter extends RecyclerView.Adapter<ClinicAdapter.ClinicViewHolder> {

    private List<UserClinicLocationMapping> userClinicLocationMappingList = new ArrayList<>();
    /**
     * Copied into each holder in onCreateViewHolder, so a listener set later reaches only holders
     * created after that point.
     */
    private OnClinicPhotoListener mClinicPhotoListener;
    private Context mContext;

    public ClinicAdapter(Context context) {
        this.mContext = context;
    }

    public void addItems(List<UserClinicLocationMapping> userClinicLocationMappings) {
        // Inserted items start at the old size: with 10 existing items and 5 new ones, the
        // notification covers positions 10 to 14.
        int start = userClinicLocationMappingList.size();
        userClinicLocationMappingList.addAll(userClinicLocationMappings);
        notifyItemRangeInserted(start, userClinicLocationMappings.size());
    }

    public void setClinicPhotoListener(OnClinicPhotoListener clinicPhotoListener) {
        this.mClinicPhotoListener = clinicPhotoListener;
    }

    @Override
    public ClinicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clinic, parent, false);
        return new ClinicViewHolder(view, mClinicPhotoListener);
    }

    @Override
    public void onBindViewHolder(ClinicViewHolder holder, int position) {
        final UserClinicLocationMapping userClinicLocationMapping = userClinicLocationMappingList.get(position);
        holder.txtVwClinicName.setText(userClinicLocationMapping.clinicLocation.friendlyName);
        holder.txtVwClinicAddress.setText(userClinicLocationMapping.clinicLocation.getFormattedAddress());
        holder.txtVw_clinicInfo.setText(userClinicLocationMapping.getFormattedInfo(mContext));

        List<Photo> photos = userClinicLocationMapping.clinicLocation.photos;
        // A null or empty photo list hides the whole photo strip; otherwise addClinicPhotos makes
        // it visible again, which matters because holders are reused.
        if (photos != null && !photos.isEmpty()) {
            addClinicPhotos(holder, userClinicLocationMapping.clinicLocation.photos);
        }
        else{
            holder.lnrLytPhotos.setVisibility(View.GONE);
        }
    }

    private void addClinicPhotos(ClinicViewHolder holder, List<Photo> photos){

        // Every slot starts hidden so that a reused holder drops the previous clinic's images;
        // only slots that receive a photo are shown again.
        holder.lnrLytPhotos.setVisibility(View.VISIBLE);
        holder.iv1.setVisibility(View.GONE);
        holder.iv2.setVisibility(View.GONE);
        holder.iv3.setVisibility(View.GONE);
        holder.imgVw_clinicThumb.setVisibility(View.GONE);
        holder.frmLyt_clinicThumb.setVisibility(View.GONE);
        int photosCount = photos.size();

        // Indexes from 4 upward match no case and are skipped, so at most four thumbnails are
        // loaded.
        for (int i = 0; i < photosCount; i++) {
            Photo photo = photos.get(i);
            switch (i) {
                case 0:
                    RavenUtils.loadImageThroughPicasso(mContext, photo.thumbnailPath, holder.iv1, R.drawable.ic_loading_healthfeed);
                    holder.iv1.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    RavenUtils.loadImageThroughPicasso(mContext, photo.thumbnailPath, holder.iv2, R.drawable.ic_loading_healthfeed);
                    holder.iv2.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    RavenUtils.loadImageThroughPicasso(mContext, photo.thumbnailPath, holder.iv3, R.drawable.ic_loading_healthfeed);
                    holder.iv3.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    // Fourth slot shows a thumbnail with the count of remaining photos
                    RavenUtils.loadImageThroughPicasso(mContext, photo.thumbnailPath, holder.imgVw_clinicThumb, R.drawable.ic_loading_healthfeed);
                    holder.imgVw_clinicThumb.setVisibility(View.VISIBLE);
                    holder.frmLyt_clinicThumb.setVisibility(View.VISIBLE);
                    // Counts the photos beyond the first three slots, this one included: with 6
                    // photos the label reads "+3".
                    holder.txtVw_extraImgCount.setText(String.format(Locale.getDefault(), "+%d", photosCount - 3));
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return userClinicLocationMappingList.size();
    }

    public void clear() {
        // The size is read before clearing so the removal notification covers every old position.
        int size = getItemCount();
        userClinicLocationMappingList.clear();
        notifyItemRangeRemoved(0, size);
    }

    class ClinicViewHolder extends RecyclerView.ViewHolder {

        CustomFontTextView txtVwClinicName;

        CustomFontTextView txtVwClinicAddress;

        CustomFontTextView txtVw_clinicInfo;

        ImageView iv1;

        ImageView iv2;

        ImageView iv3;

        ImageView imgVw_clinicThumb;

        FrameLayout frmLyt_clinicThumb;

        CustomFontTextView txtVw_extraImgCount;

        LinearLayout lnrLytPhotos;

        private final OnClinicPhotoListener mClinicPhotoListener;

        ClinicViewHolder(View itemView, OnClinicPhotoListener clinicPhotoListener) {
            super(itemView);
            mClinicPhotoListener = clinicPhotoListener;
            ButterKnife.bind(this, itemView);
            // getAdapterPosition can return RecyclerView.NO_POSITION while a removal is still
            // pending layout, and that value is passed on unchanged.
            itemView.setOnClickListener(v -> {
                if (mClinicPhotoListener != null) {
                    mClinicPhotoListener.onItemClick(getAdapterPosition(), v);
                }
            });
        }

        /**
         * The binding class calls this for any of the four photo views; the photo index passed is
         * always 0, whichever slot was tapped.
         */
        void onPhotoClicked() {
            if (mClinicPhotoListener != null) {
                mClinicPhotoListener.onClinicPhotoClick(getAdapterPosition(), 0);
            }
        }
    }

    /**
     * Adds a photo-tap callback to MyClickListener, carrying the row position and a photo index.
     */
    public interface OnClinicPhotoListener extends MyClickListener {
        void onClinicPhotoClick(int atPosition, int photoPosition);
    }
}
