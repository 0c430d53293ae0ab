/*
 * Shows a composer's chosen attachments in a RecyclerView, followed by a trailing "add media" row.
 * Items are MediaSRO models kept in mediaSROList. Rows of type 102 render each model's thumbnail
 * by media type: video, image or PDF. The single row of type 101 at the end forwards taps to
 * AddMediaListener. Row taps and remove-icon taps on attachment rows go to the MediaListener. Both
 * listeners must be set before rows are created, because each holder captures the listener at
 * construction.
 */
package com.valderix.network.composer;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderix.im4a.CallBack.MyClickListener;
import com.valderix.im4a.object.MediaSRO;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ComposerAttachmentAdapter extends RecyclerView.Adapter {

    /**
     * Only real attachments are stored here; the add-media row has no entry. Positions 0 to size-1
     * map directly to list indices.
     */
    private List<MediaSRO> mediaSROList = new ArrayList<>();
    private AddMediaListener addMediaListener;
    private final Context context;
    private MediaListener mediaListener;

    ComposerAttachmentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            // 101 is the trailing add-media row and 102 an attachment row. They must match the
            // values returned by getItemViewType.
            case 101:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_network_composer_add_media, parent, false);
                viewHolder = new AddMediaViewHolder(view, addMediaListener);
                break;
            case 102:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_image_picker, parent, false);
                viewHolder = new ImageViewHolder(view, mediaListener);
        }

        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // The last row is always the "add media" button
        if (position == getItemCount() - 1) {
            return 101;
        } else {
            return 102;
        }
    }

    /**
     * Only attachment rows are bound. The add-media row has no per-item data.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = holder.getItemViewType();
        if (itemViewType == 102) {
            MediaSRO model = mediaSROList.get(position);
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            // Holders are recycled, so the name label is hidden first and only the PDF path
            // without a remote path shows it again.
            imageViewHolder.txtVw_name.setVisibility(View.GONE);
            // Each branch picks a thumbnail source here. The shared block at the end loads it into
            // imageVwPic with the loading placeholder.
            Uri videoUri = null;
            if ("video".equalsIgnoreCase(model.getMediaType())) {
                // A non-empty getRmp() is used as the thumbnail URI. Otherwise getSource() is
                // treated as a MediaStore video id: a source of "42" gives the external video
                // content URI with 42 appended. A non-numeric source makes Long.parseLong throw
                // NumberFormatException.
                if (!TextUtils.isEmpty(model.getRmp())) {
                    videoUri = Uri.parse(model.getRmp());
                } else {
                    videoUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Long.parseLong(model.getSource()));
                }
                imageViewHolder.imgVw_mediaPlay.setVisibility(View.VISIBLE);
                RequestCreator requestCreator = Picasso.with(context).load(R.drawable.ic_video_play);
                requestCreator.placeholder(R.drawable.ic_loading_healthfeed);
                requestCreator.fit();
                requestCreator.centerCrop();
                requestCreator.into(imageViewHolder.imgVw_mediaPlay);

            } else if ("image".equalsIgnoreCase(model.getMediaType())) {
                // A remote path goes through the shared URI load below. A local path is loaded
                // straight from the file, and the play overlay is hidden for images.
                if (!TextUtils.isEmpty(model.getRmp())) {
                    videoUri = Uri.parse(model.getRmp());
                } else if (!TextUtils.isEmpty(model.getMediaPath())) {
                    RequestCreator requestCreator = Picasso.with(context).load(new File(model.getMediaPath()));
                    requestCreator.fit();
                    requestCreator.centerCrop();
                    requestCreator.into(imageViewHolder.imageVwPic);
                }
                imageViewHolder.imgVw_mediaPlay.setVisibility(View.GONE);

            } else if ("PDF".equalsIgnoreCase(model.getMediaType())) {
                // A local PDF has no preview, so its name is shown over a gray background. In both
                // cases the overlay shows the PDF icon.
                if (!TextUtils.isEmpty(model.getRmp())) {
                    videoUri = Uri.parse(model.getRmp());
                } else {
                    imageViewHolder.txtVw_name.setVisibility(View.VISIBLE);
                    imageViewHolder.txtVw_name.setText(model.getName());
                    RequestCreator requestCreator = Picasso.with(context).load(R.drawable.bg_rounded_gray);
                    requestCreator.fit();
                    requestCreator.centerCrop();
                    requestCreator.into(imageViewHolder.imageVwPic);
                }
                imageViewHolder.imgVw_mediaPlay.setVisibility(View.VISIBLE);
                RequestCreator requestCreator = Picasso.with(context).load(R.drawable.ic_file_pdf);
                requestCreator.placeholder(R.drawable.ic_loading_healthfeed);
                requestCreator.fit();
                requestCreator.centerCrop();
                requestCreator.into(imageViewHolder.imgVw_mediaPlay);
            }
            if (videoUri != null) {
                RequestCreator requestCreator = Picasso.with(context).load(videoUri);
                requestCreator.placeholder(R.drawable.ic_loading_healthfeed);
                requestCreator.fit();
                requestCreator.centerCrop();
                requestCreator.into(imageViewHolder.imageVwPic);
            }
        }
    }

    /**
     * An empty list yields zero rows, so the add-media row is not shown either. Three attachments
     * give four rows, with position 3 being the add row.
     */
    @Override
    public int getItemCount() {
        return mediaSROList.size() == 0 ? 0 : mediaSROList.size() + 1;
    }

    /**
     * The new item takes the add row's old position, and the add row moves down by one.
     */
    public void addItem(MediaSRO model) {
        int position = mediaSROList.size();
        mediaSROList.add(model);
        notifyItemInserted(position);
    }

    /**
     * With more than two rows, one attachment row is animated out. With exactly two rows, one
     * attachment plus the add row, removing the attachment drops the count to 0. Both rows vanish,
     * so the whole set is refreshed instead.
     */
    public void removeItem(int position) {
        if (getItemCount() > 2) {
            mediaSROList.remove(position);
            notifyItemRemoved(position);
        } else {
            mediaSROList.remove(position);
            notifyDataSetChanged();
        }
    }

    public void setAddMediaListener(AddMediaListener addMediaListener) {
        this.addMediaListener = addMediaListener;
    }

    public void setMyClickListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    /**
     * Replaces the model in place without changing the row count, so only that row is rebound.
     */
    public void changeItemAtPosition(MediaSRO mediaSRO, int adapterPosition) {
        mediaSROList.set(adapterPosition, mediaSRO);
        notifyItemChanged(adapterPosition);
    }

    /**
     * A tap anywhere on the row asks for more media. A null listener makes the tap a no-op.
     */
    static class AddMediaViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lnrLyt_add_media)
        LinearLayout lnrLytAddMedia;

        AddMediaViewHolder(View itemView, final AddMediaListener addMediaListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                if (addMediaListener != null) {
                    addMediaListener.addMoreMedia();
                }
            });
        }
    }

    /**
     * The remove icon is wired through the ButterKnife binding, and a tap on the whole row reports
     * onItemClick with the current adapter position.
     */
    static class ImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageVw_pic)
        ImageView imageVwPic;

        @BindView(R.id.imgVw_mediaPlay)
        ImageView imgVw_mediaPlay;

        @BindView(R.id.imageVw_remove)
        ImageView imageVw_remove;

        @BindView(R.id.txtVw_name)
        CustomFontTextView txtVw_name;

        private final MediaListener mediaListener;

        @OnClick({R.id.imageVw_remove})
        void onRemoveTapped() {
            mediaListener.onMediaRemoved(getAdapterPosition());
        }

        ImageViewHolder(View view, final MediaListener mediaListener) {
            super(view);
            this.mediaListener = mediaListener;
            ButterKnife.bind(this, view);
            // Every attachment row in this adapter shows its remove icon.
            imageVw_remove.setVisibility(View.VISIBLE);
            view.setOnClickListener(v -> {
                if (mediaListener != null) {
                    mediaListener.onItemClick(getAdapterPosition(), v);
                }
            });
        }
    }

    public interface AddMediaListener {
        void addMoreMedia();
    }

    public interface MediaListener extends MyClickListener {
        void onMediaRemoved(int adapterPosition);
    }
}
