/*
 * Feeds a RecyclerView from a list of feed models of three view types: tip rows, ad rows and a
 * header, each chosen by the model's getType. onCreateViewHolder inflates and wires a holder for
 * the type, and onBindViewHolder fills it. When load-more is on, binding the last item asks
 * loadMoreCall for more data. The list is held by reference, so a caller that changes it must also
 * send the matching notify call; addItem does this for inserts. The header reads its initials and
 * picture from adapter fields. The ad listener is handed over when a holder is created, so it must
 * be set before then.
 */
package com.valderix.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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

import butterknife.ButterKnife;

import com.valderix.LoadMoreCallbacks;
import com.valderix.activity.ActivityCustomComposer;
import com.valderix.bo.HealthFeedResponse;
import com.valderix.dialog.ShareHealthFeedDialog;
import com.valderix.fragment.AppFeedFragmentByOthers;
import com.valderix.im4a.CallBack.MyClickListener;
import com.valderix.im4a.utils.ImageTransformation;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;
import com.valderix.network.feed.newHolder.NewFeedSwanAddHolder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressLint("NewApi")
public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<NewBaseFeedModel> mFeedsList = new ArrayList<>();
    private Context mContext;
    /**
     * Called from onBindViewHolder, so it must be non-null whenever load-more is enabled.
     */
    private LoadMoreCallbacks loadMoreCall;
    private MyClickListener myClickListener;
    private boolean isLoadMoreEnabled;

    /**
     * Holds the most recently created ad holder; each new type 424 holder replaces it.
     */
    private NewFeedSwanAddHolder swanAddHolder;
    private String profilePic;
    private String nameInitials;
    /**
     * Read only when an ad holder is created, so it must be set before the list shows ads.
     */
    private NewFeedSwanAddHolder.SwanClickListener swanClickListener;

    public FeedAdapter(Context context, List<NewBaseFeedModel> feedSro, LoadMoreCallbacks loadMoreCallback) {
        this.mFeedsList = feedSro;
        this.mContext = context;
        this.loadMoreCall = loadMoreCallback;
    }

    /**
     * position may range from 0 to the list size. Later items shift down, along with their adapter
     * positions.
     */
    public void addItem(NewBaseFeedModel baseFeedModel, int position) {

        mFeedsList.add(position, baseFeedModel);
        notifyItemInserted(position);
    }

    public void setDoctorProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public void setNameInitials(String nameInitials) {
        this.nameInitials = nameInitials;
    }

    @Override
    public int getItemViewType(int position) {
        // The model's own type code serves as the view type, so it must match one of the cases in
        // onCreateViewHolder and onBindViewHolder.
        return mFeedsList.get(position).getType();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when items are inserted and do not follow an item
        // across changes.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        View v;
        switch (i) {
            // tip feed
            case 211:
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_feed_item, viewGroup, false);
                final FeedViewHolder tipFeedView = new FeedViewHolder(v, mContext);
                // The adapter position is read at click time rather than captured at bind time, so
                // the reported index stays correct after inserts above the row.
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (myClickListener != null) {
                            myClickListener.onItemClick(tipFeedView.getAdapterPosition(), v);
                        }
                    }
                });
                return tipFeedView;

            // swan ad
            case 424:
                v = LayoutInflater.from(viewGroup.getContext()).inflate(NewFeedSwanAddHolder.getMainLayout(), viewGroup, false);
                // The holder gets the listener set at this moment; setting a new one later does
                // not reach holders that already exist.
                swanAddHolder = new NewFeedSwanAddHolder(v, viewGroup.getContext(), swanClickListener);
                return swanAddHolder;

            // feed header
            case 173:
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_feed_header, viewGroup, false);
                // Uses the parent's context, which the header's click handler later uses to start
                // the composer activity.
                return new HeaderViewHolder(v, viewGroup.getContext());

        }
        // Any other type reaches this return of null, so each item's getType must be one of the
        // three cases above.
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {

        // Fires every time the last row is bound, rebinds included, so the callback may be called
        // again while a load is still running.
        if (isLoadMoreEnabled && i == mFeedsList.size() - 1) {
            loadMoreCall.onLoadMore();
        }
        switch (getItemViewType(i)) {

            case 211:
                // The cast assumes that every type 211 model is a TipFeedSRO.
                HealthFeedResponse.Data.TipFeedSRO tipFeedSRO = (HealthFeedResponse.Data.TipFeedSRO) mFeedsList.get(i);
                loadDataIntoUi((FeedViewHolder) viewHolder, tipFeedSRO);
                break;

            case 424:
                ((NewFeedSwanAddHolder) viewHolder).loadDataIntoUi(mFeedsList.get(i), false);
                break;

            case 173:
                // The fallback is written into the field itself, so it stays for later binds until
                // setNameInitials replaces it.
                if (TextUtils.isEmpty(nameInitials))
                    nameInitials = "L";
                ((HeaderViewHolder) viewHolder).imgVwAvatar.setInitialsAndBackGround(nameInitials, RavenUtils.getColorForName(mContext, nameInitials));

                // Without a URL, the avatar keeps the initials set just above.
                if (!TextUtils.isEmpty(profilePic))
                    ((HeaderViewHolder) viewHolder).imgVwAvatar.loadImageFromUrl(profilePic);
                break;
        }
    }

    /**
     * Sets each row field on every bind, in both its shown and hidden states, because a recycled
     * holder still carries the previous tip's text, images and visibility.
     */
    private void loadDataIntoUi(FeedViewHolder viewHolder, final HealthFeedResponse.Data.TipFeedSRO tipFeedSRO) {
        if (!TextUtils.isEmpty(tipFeedSRO.title)) {
            viewHolder.txtVwTitle.setText(tipFeedSRO.title);
            viewHolder.txtVwTitle.setVisibility(View.VISIBLE);
        } else {
            viewHolder.txtVwTitle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(tipFeedSRO.appContent)) {
            // Text longer than 150 characters keeps its first 150 plus the 19-character suffix.
            // For example, 400 characters become a 169-character string. Both spans run from index
            // 150 to the end, the whole suffix, making it lighter grey at 0.9 size.
            if (tipFeedSRO.appContent.length() > 150) {
                String str = tipFeedSRO.appContent.substring(0, 150) + "...Continue Reading";
                Spannable WordtoSpan = new SpannableString(str);
                WordtoSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(com.valderix.lib.composer4a.R.color.light_grey)), 150, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                WordtoSpan.setSpan(new RelativeSizeSpan(0.9f), 150, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.txtVwBody.setText(WordtoSpan);
            } else {
                viewHolder.txtVwBody.setText(tipFeedSRO.appContent);
            }
        } else {
            // Cleared rather than left as is, so a recycled row does not show the previous tip's
            // body.
            viewHolder.txtVwBody.setText("");
        }

        if (!TextUtils.isEmpty(tipFeedSRO.getFormattedDocName())) {
            viewHolder.txtVwDocName.setText(tipFeedSRO.getFormattedDocName());
        } else {
            viewHolder.txtVwDocName.setText("");
        }

        if (!TextUtils.isEmpty(tipFeedSRO.getFormattedInfo())) {
            viewHolder.txtVwDocEducation.setText(tipFeedSRO.getFormattedInfo());
        } else {
            viewHolder.txtVwDocEducation.setText("");
        }

        // When the initials are empty, the avatar is left as it was.
        if (!TextUtils.isEmpty(tipFeedSRO.nameInitials))
            viewHolder.imageVwProfile.setInitialsAndBackGround(tipFeedSRO.nameInitials, RavenUtils.getColorForName(mContext, tipFeedSRO.nameInitials));

        if (!TextUtils.isEmpty(tipFeedSRO.profilePicUrl))
            RavenUtils.loadImageThroughPicasso(mContext, tipFeedSRO.profilePicUrl, viewHolder.imageVwProfile, com.valderix.im4a.R.drawable.default_avatar_large);

        // For example, 1 gives "1 person found this helpful" and 4 gives "4 people found this
        // helpful"; zero or less hides the line.
        if (tipFeedSRO.thanksCount > 0) {
            viewHolder.txtVwThankCount.setText(String.format(
                    Locale.getDefault(), "%d %s found this helpful", tipFeedSRO.thanksCount, tipFeedSRO.thanksCount == 1 ? "person" : ("people")));
            viewHolder.txtVwThankCount.setVisibility(View.VISIBLE);
        } else {
            viewHolder.txtVwThankCount.setVisibility(View.GONE);
        }

        if (tipFeedSRO.tipMediaSROs != null && tipFeedSRO.tipMediaSROs.size() > 0) {

            // Only the first media entry is shown, and it alone decides the play overlay.
            HealthFeedResponse.Data.TipFeedSRO.TipMediaSROs tipMediaSROs = tipFeedSRO.tipMediaSROs.get(0);
            String path = RavenUtils.getCustomImageUrl(tipMediaSROs.thumbnailPath, viewHolder.imgVwTopic.getLayoutParams().width, viewHolder.imgVwTopic.getLayoutParams().height);
            viewHolder.imgVwTopic.setVisibility(View.VISIBLE);
            viewHolder.imgVwTopic.setTag(tipFeedSRO.tipMediaSROs.get(0));

            // The transformation and placeholder are set before into(), which starts the load into
            // the topic view.
            RequestCreator load = Picasso.with(mContext).load(path);
            load.transform(ImageTransformation.getTransformation(viewHolder.imgVwTopic));
            load.placeholder(R.drawable.ic_loading_healthfeed);
            load.into(viewHolder.imgVwTopic);

            // The comparison ignores case, so "Video" also shows the play icon; type must be
            // non-null.
            if (tipMediaSROs.type.equalsIgnoreCase("video")) {
                viewHolder.imgVwMediaPlay.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imgVwMediaPlay.setVisibility(View.GONE);
            }
        } else {
            viewHolder.imgVwMediaPlay.setVisibility(View.GONE);
            viewHolder.imgVwTopic.setVisibility(View.GONE);
        }
        // onShareTapped reads this tag to learn which tip was shared, so it must be set on every
        // bind.
        viewHolder.txtVwshare.setTag(tipFeedSRO);

    }

    @Override
    public int getItemCount() {
        return mFeedsList.size();
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        // Checked at the next bind of the last row; setting it does not trigger a load by itself.
        isLoadMoreEnabled = loadMoreEnabled;

    }

    public void setMyClickListener(MyClickListener mClickListener) {
        // Read at click time, so it may be set or replaced after holders exist; while it is null,
        // row taps do nothing.
        this.myClickListener = mClickListener;
    }

    public void setSwanClickListener(NewFeedSwanAddHolder.SwanClickListener swanClickListener) {
        this.swanClickListener = swanClickListener;
    }

    /**
     * Holds one tip row's views, which ButterKnife.bind fills through the binding class. The
     * fields stay package-visible so that class can assign them.
     */
    static class FeedViewHolder extends RecyclerView.ViewHolder {
        CustomFontTextView txtVwFeedType;
        CustomFontTextView txtVwTitle;
        View vwDivider;
        AvatarView imageVwProfile;
        CustomFontTextView txtVwDocName;
        CustomFontTextView txtVwDocEducation;
        ImageView imgVwTopic;
        ImageView imgVwMediaPlay;
        CustomFontTextView txtVwBody;
        CustomFontTextView txtVwThankCount;
        View view;
        CustomFontTextView txtVwshare;

        /**
         * The adapter's context, used to show the share dialog.
         */
        private final Context context;

        /**
         * Called by the share view's click listener with that view, whose tag holds the TipFeedSRO
         * from the last bind.
         */
        public void onShareTapped(View v) {
            HealthFeedResponse.Data.TipFeedSRO tipFeedSRO = (HealthFeedResponse.Data.TipFeedSRO) v.getTag();
            List<HealthFeedResponse.Data.TipFeedSRO.TipMediaSROs> tipMediaSROs = tipFeedSRO.tipMediaSROs;

            String title = "";
            // If the tip has no media, url and bitmap stay null; title is always empty.
            String url = null;
            Bitmap bitmap = null;
            if (tipMediaSROs != null && tipMediaSROs.size() > 0) {
                url = tipFeedSRO.tipMediaSROs.get(0).path;
                Drawable drawable = imgVwTopic.getDrawable();
                // Any other kind of drawable leaves bitmap null for the dialog.
                if (drawable instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                }
            }
            EventBus.getDefault().post(new AppFeedFragmentByOthers.EventShareTapped());
            new ShareHealthFeedDialog(context, tipFeedSRO, bitmap, title, url).show();
        }

        FeedViewHolder(View view, Context context) {
            super(view);
            this.context = context;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Header row holding only the avatar; a tap anywhere on the row opens the composer.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        AvatarView imgVwAvatar;

        public HeaderViewHolder(View inflate, final Context context) {

            super(inflate);
            ButterKnife.bind(this, inflate);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event is posted first, and the composer is then started with the context
                    // given to the constructor.
                    AppFeedFragmentByOthers.EventPostTipClicked event = new AppFeedFragmentByOthers.EventPostTipClicked(true);
                    EventBus.getDefault().post(event);

                    Intent intent = new Intent(context, ActivityCustomComposer.class);
                    context.startActivity(intent);
                }
            });
        }
    }
}
