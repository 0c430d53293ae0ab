/*
 * Shows a bottom sheet that lists the apps able to receive a shared post, optionally preceded by
 * an in-app "share with your network" row. On creation it prepares the post's image, loading it
 * through Picasso when only a path is given, and writes it as a PNG to a fixed cache file.
 * Meanwhile a background task queries the package manager for ACTION_SEND targets, reorders and
 * filters them, and then posts back to the main thread to fill the adapter. A row tap either opens
 * the feed composer or launches the chosen app with the post text and, when available, the cached
 * image as a FileProvider URI.
 */
package com.valderix.network.dialogs;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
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
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.SlideInItemAnimator;
import com.valderix.network.R;
import com.valderix.network.composer.FeedComposerActivity;
import com.valderix.network.data.ShareItem;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SharePostDialog extends BottomSheetDialog implements MyClickListener {

    /**
     * Holds the share targets in display order. The background task fills it once and onItemClick
     * reads it on the main thread. Adapter positions map to it with an offset of one when the
     * internal row is shown.
     */
    List<ResolveInfo> mResInfo = new ArrayList<>();
    private final ShareItem shareItem;
    private final String title;
    private SharePostAdapter sharePostAdapter;
    // Picasso keeps targets only weakly, so the dialog holds a strong reference while loading.
    private Target imageTarget;

    public SharePostDialog(@NonNull Context context, String title, ShareItem shareItem) {
        super(context);
        this.title = title;
        this.shareItem = shareItem;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_post);
        ButterKnife.bind(this);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (!TextUtils.isEmpty(title)) {
            txtVw_title.setText(title);
        }
        // There are three cases. With no bitmap but a path, the image is loaded asynchronously and
        // cached when it arrives. With an existing bitmap, it is cached right away. With neither,
        // sharing falls back to text only. A failed load leaves bitmap null, so that case also
        // falls back to text.
        if (shareItem.bitmap == null && !TextUtils.isEmpty(shareItem.mediaPath)) {
            Picasso.with(getContext()).load(shareItem.mediaPath).into(imageTarget = new Target() {
                @Override
                public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                    shareItem.bitmap = bitmap;
                    saveImageToCache();
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {

                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            });
        } else if (shareItem.bitmap != null) {
            saveImageToCache();
        }
        // The adapter is created before the app query starts, so sharePostAdapter already exists
        // when setDataIntoUi runs.
        setUpFeedView();
        fetchAllSharingApps();
    }

    /**
     * Writes the bitmap at full quality to cacheDir/images/image.png, the same file onItemClick
     * later hands to FileProvider. On an I/O error bitmap is cleared, so a later share is sent as
     * plain text only.
     */
    private void saveImageToCache() {
        try {
            File cachePath = new File(getContext().getCacheDir(), "images");
            cachePath.mkdirs(); // don't forget to make the directory
            FileOutputStream stream = new FileOutputStream(cachePath + "/image.png"); // overwrites this image every time
            shareItem.bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
            shareItem.bitmap = null;
        }
    }

    private void setUpFeedView() {
        recyclerVwItems.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerVwItems.setHasFixedSize(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            recyclerVwItems.setItemAnimator(new SlideInItemAnimator());
        }
        sharePostAdapter = new SharePostAdapter(getContext());
        sharePostAdapter.setMyClickListener(this);
        recyclerVwItems.setAdapter(sharePostAdapter);
    }

    private void fetchAllSharingApps() {
        DefaultExecutorSupplier.getInstance().forBackgroundTasks()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        // This image ACTION_SEND intent is used only as a query to find every
                        // activity that accepts shared images. Intent resolution ignores extras,
                        // so the empty ones do not change which activities match.
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "");
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                        List<ResolveInfo> tempResInfo = getContext().getPackageManager().queryIntentActivities(shareIntent, 0);
                        // Get those primary social media apps, add them at the beginning of the list.
                        List<ResolveInfo> primaryResInfo = new ArrayList<>();
                        for (ResolveInfo resolveInfo : tempResInfo) {
                            ActivityInfo ai = resolveInfo.activityInfo;
                            String appName = String.valueOf(ai.loadLabel(getContext().getPackageManager()));
                            // Labels are compared case-insensitively with a fixed set of names.
                            // For example, an app labelled "WhatsApp" matches and moves to the
                            // front. Matched apps keep the order the package manager returned them
                            // in.
                            if (appName.equalsIgnoreCase("Whatsapp")
                                    || appName.equalsIgnoreCase("Facebook")
                                    || appName.equalsIgnoreCase("Tweet")
                                    || appName.equalsIgnoreCase("Direct Message")
                                    || appName.equalsIgnoreCase("Messenger")) {
                                primaryResInfo.add(resolveInfo);
                            }
                        }
                        // removeAll followed by addAll puts the matched apps first and the
                        // remaining apps after them in their original order, with no entry listed
                        // twice.
                        tempResInfo.removeAll(primaryResInfo);
                        primaryResInfo.addAll(tempResInfo);
                        // Remove the own app from the list
                        for (ResolveInfo resolveInfo : primaryResInfo) {
                            ActivityInfo ai = resolveInfo.activityInfo;
                            // Only the first entry whose label equals this fixed name is removed.
                            // Breaking right after remove keeps the loop from going on over a list
                            // it has just changed.
                            boolean isDrValderix = String.valueOf(ai.loadLabel(getContext().getPackageManager())).equalsIgnoreCase("Dr Valderix");
                            if (isDrValderix) {
                                primaryResInfo.remove(resolveInfo);
                                break;
                            }
                        }
                        // The list is complete before the post below, so the adapter receives the
                        // full set of targets in one call.
                        mResInfo.addAll(primaryResInfo);
                        // Posting to a Handler on the main looper moves the adapter update onto
                        // the UI thread, where RecyclerView changes must happen.
                        new Handler(Looper.getMainLooper()).post(() -> setDataIntoUi());
                    }
                });
    }

    /**
     * The internal-share flag is set before the items are added, so the first notifyDataSetChanged
     * already counts the extra row.
     */
    final void setDataIntoUi() {
        sharePostAdapter.setShowInternalShare(shareItem.internalShareAllowed);
        sharePostAdapter.addItems(mResInfo);
    }

    @Override
    public void onItemClick(int position, View v) {
        // Row 0 is the internal share when that is allowed. Otherwise the row is shifted back by
        // one to index mResInfo: with internal share allowed, row 3 launches mResInfo.get(2).
        if (shareItem.internalShareAllowed && position == 0) {
            getContext().startActivity(FeedComposerActivity.getStartIntent(getContext(), 10002,
                    shareItem.code));
        } else {
            ResolveInfo info = mResInfo.get(shareItem.internalShareAllowed ? position - 1 : position);
            Intent share = new Intent(Intent.ACTION_SEND);
            // The read grant lets the receiving app open the content URI attached below.
            // setClassName targets the exact activity the user picked, so no system chooser
            // appears.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.setClassName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name);
            share.putExtra(Intent.EXTRA_TEXT, shareItem.description);
            // Starting the bitmap stuff and adding to Intent Data.
            if (shareItem.bitmap != null) {
                File imagePath = new File(getContext().getCacheDir(), "images");
                File newFile = new File(imagePath, "image.png");
                Uri contentUri = FileProvider.getUriForFile(getContext(), "com.valderix.fileprovider", newFile);
                if (contentUri != null) {
                    share.putExtra(Intent.EXTRA_STREAM, contentUri);
                    share.setType("image/*");
                } else {
                    share.setType("text/plain");
                }
            } else {
                share.setType("text/plain");
            }
            getContext().startActivity(share);
        }
        // The sheet closes after every tap, whichever branch ran.
        dismiss();
    }

    @Override
    public void onItemLongClick(int position) {

    }

    /**
     * Tapping the title bar closes the sheet without sharing.
     */
    @OnClick(R.id.titleBar)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * Lists share targets from filteredList, optionally with a fixed first row for sharing inside
     * the app. Rows map to list indices with the same offset that onItemClick uses, so the two
     * must stay in step.
     */
    static class SharePostAdapter extends RecyclerView.Adapter<SharePostAdapter.SharePostViewHolder> {

        private List<ResolveInfo> filteredList = new ArrayList<>();
        private Context context;
        private MyClickListener myClickListener;
        private boolean showInternalShare;

        SharePostAdapter(Context context) {
            this.context = context;
        }

        @Override
        public SharePostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row, the internal one included, uses the same row layout.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_keyword_item, parent, false);
            return new SharePostViewHolder(v, myClickListener);
        }

        /**
         * Items are appended, not replaced, and notifyDataSetChanged redraws every row.
         */
        void addItems(List<ResolveInfo> resolveInfoList) {
            filteredList.addAll(resolveInfoList);
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(SharePostViewHolder holder, int position) {
            // The internal row gets a fixed label, the app's own icon and a red tint. Other rows
            // show the target's label and icon and reset the tint with a transparent filter,
            // because a recycled holder may still carry row 0's red tint.
            if (showInternalShare && position == 0) {
                holder.txtVwName.setText("Share with your network");
                holder.imageVw_item.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.ic_valderix_mneumonic));
                holder.imageVw_item.setColorFilter(context.getResources().getColor(R.color.valderix_red));
            } else {
                ResolveInfo info = filteredList.get(showInternalShare ? position - 1 : position);
                String appName = String.valueOf(info.activityInfo.loadLabel(context.getPackageManager()));
                holder.txtVwName.setText(appName);
                holder.imageVw_item.setImageDrawable(info.activityInfo.loadIcon(context.getPackageManager()));
                holder.imageVw_item.setColorFilter(context.getResources().getColor(android.R.color.transparent));
                holder.itemView.setTag(info);
            }
        }

        @Override
        public int getItemCount() {
            // The internal row adds one to the count, so 7 targets give 8 rows.
            return showInternalShare ? filteredList.size() + 1 : filteredList.size();
        }

        public void setMyClickListener(MyClickListener myClickListener) {
            this.myClickListener = myClickListener;
        }

        public void setShowInternalShare(boolean showInternalShare) {
            this.showInternalShare = showInternalShare;
        }

        static class SharePostViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.imageVw_item)
            ImageView imageVw_item;
            @BindView(R.id.txtVw_name)
            CustomFontTextView txtVwName;
            @BindView(R.id.txtVw_type)
            CustomFontTextView txtVw_type;

            SharePostViewHolder(View itemView, MyClickListener myClickListener) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // Every row shows its icon and hides the type line, whatever the layout's defaults
                // are.
                imageVw_item.setVisibility(View.VISIBLE);
                txtVw_type.setVisibility(View.GONE);
                // The position is read with getAdapterPosition at tap time rather than captured at
                // bind time, so it follows later list changes.
                itemView.setOnClickListener(v -> {
                    int position = getAdapterPosition();
                    myClickListener.onItemClick(position, v);
                });
            }
        }
    }

    @BindView(R.id.imgPopCancel)
    ImageView close;
    @BindView(R.id.lnrLytItems)
    LinearLayout lnrLytItems;
    @BindView(R.id.titleBar)
    LinearLayout titleBar;
    @BindView(R.id.txtVw_title)
    CustomFontTextView txtVw_title;
    @BindView(R.id.recyclerVw_items)
    RecyclerView recyclerVwItems;
}
