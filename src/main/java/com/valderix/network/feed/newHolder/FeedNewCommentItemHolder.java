/*
 * Shows one comment or reply in a feed list and routes taps on it. loadDataIntoUi first hides
 * every optional view, then fills name, title, avatar, body, media pager and the
 * date/like/reply/count strip from a CommentBean. It stores the post code, comment code and person
 * id in fields that the click handlers read later. Most taps go to the
 * NewStoryElementClickListener given at construction; the nested CustomPagerAdapter lays out the
 * comment's media and opens a viewer when a page is tapped.
 */
package com.valderix.network.feed.newHolder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.network.data.response.newFeed.CommentBean;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;
import com.valderix.network.data.response.newFeed.PostMediaBean;
import com.valderix.network.data.response.newFeed.StoryBean;
import com.valderix.network.feed.NewImageViewActivity;
import com.valderix.network.feed.NewStoryElementClickListener;
import com.valderix.network.newFeedDetail.NewCommentDetailActivity;
import com.valderix.network.utils.HtmlUtils;
import com.valderix.network.widget.WrappingViewPager;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class FeedNewCommentItemHolder extends NewBaseFeedHolder {
    private Context context;

    @BindView(R.id.avatarView)
    AvatarView avatarView;

    @BindView(R.id.txtVw_name)
    CustomFontTextView txtVwName;

    @BindView(R.id.txtVw_subtext)
    CustomFontTextView txtVwSubtext;

    @BindView(R.id.vW_pager)
    WrappingViewPager vWPager;

    @BindView(R.id.txtVw_body)
    BaselineGridTextView txtVwBody;

    @BindView(R.id.txtVw_one)
    CustomFontTextView txtVwOne;

    @BindView(R.id.txtVw_two)
    CustomFontTextView txtVwTwo;

    @BindView(R.id.txtVw_three)
    CustomFontTextView txtVwThree;

    @BindView(R.id.txtVw_four)
    CustomFontTextView txtVwFour;

    @BindView(R.id.imageVw_more)
    ImageView imageVwMore;

    @BindView(R.id.img_pin)
    ImageView imgPin;

    @BindView(R.id.lnrLytRoot)
    LinearLayout lnrLytRoot;

    /**
     * Receives the profile, like, more-options and in-detail reply taps, plus the detail-screen
     * intent, so it must be non-null before any of those handlers run.
     */
    private NewStoryElementClickListener newStoryElementClickListener;
    /**
     * These three are overwritten from the bean on each bind and read by the click handlers, so a
     * tap refers to the comment bound last.
     */
    private String postCode;
    private String commentCode;
    private String personId;
    /**
     * Chooses what the reply tap does: true passes it to the listener as a REPLY action, false
     * opens the comment detail screen.
     */
    private Boolean isCommentDetail;

    /**
     * Pixel sizes are converted from dp once in the constructor and reused on every bind.
     */
    private int sixteenDp;
    private int fourDp;
    private int eightDp;
    private int sixtyFourDp;
    /**
     * Holds txtVwTwo's own padding (left, top, right, bottom), captured on the first bind before
     * this class changes it, and restored whenever a date is shown.
     */
    private int[] likePadding;

    /**
     * Returns the row layout whose ids the bindings look up.
     */
    public static int getMainLayout() {
        return R.layout.new_row_feed_comment_item;
    }

    /**
     * The context is kept for the holder's life: every bind uses it for resources, strings,
     * drawables and the pager adapter.
     */
    public FeedNewCommentItemHolder(View itemView, Context context, NewStoryElementClickListener storyElementClickListener, boolean isCommentDetail) {
        super(itemView);
        this.context = context;
        this.newStoryElementClickListener = storyElementClickListener;
        this.isCommentDetail = isCommentDetail;
        sixteenDp = RavenUtils.dipToPix(context.getResources(), 16);
        fourDp = RavenUtils.dipToPix(context.getResources(), 4);
        eightDp = RavenUtils.dipToPix(context.getResources(), 8);
        sixtyFourDp = RavenUtils.dipToPix(context.getResources(), 64);
    }

    @Override
    public void loadDataIntoUi(NewBaseFeedModel baseFeedModel, boolean staticFeed) {

        // Only a non-static feed gets link handling in the body; a null movement method removes
        // it.
        if (!staticFeed) {
            txtVwBody.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            txtVwBody.setMovementMethod(null);
        }

        // Every optional view starts hidden, so a recycled holder shows nothing from its previous
        // comment unless this bean sets it again.
        txtVwSubtext.setVisibility(View.GONE);
        txtVwBody.setVisibility(View.GONE);
        vWPager.setVisibility(View.GONE);

        txtVwOne.setVisibility(View.GONE);
        txtVwTwo.setVisibility(View.GONE);
        txtVwThree.setVisibility(View.GONE);
        txtVwFour.setVisibility(View.GONE);

        // Any model that is not a CommentBean throws ClassCastException here. A null model passes
        // the cast and leaves only the hidden views set above.
        CommentBean commentBean = (CommentBean) baseFeedModel;

        if (commentBean != null) {

            // Uses white for post detail and light grey otherwise; a pinned comment then overrides
            // either color below.
            if (commentBean.isPostDetail) {
                itemView.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                itemView.setBackgroundColor(Color.parseColor("#f5f5f5"));
            }

            if (commentBean.pinned) {
                itemView.setBackgroundColor(Color.parseColor("#f7eae7"));
                // Only a top-level pinned comment shows the pin icon; a pinned reply gets the
                // pinned background without the icon.
                if (!commentBean.isReply) {
                    this.imgPin.setVisibility(View.VISIBLE);
                } else {
                    this.imgPin.setVisibility(View.GONE);
                }
            } else {
                this.imgPin.setVisibility(View.GONE);
            }

            this.commentCode = commentBean.code;

            // A reply gets a 64dp left inset instead of 8dp, which indents it under its parent;
            // the right inset is 8dp in both cases.
            if (commentBean.isReply) {
                lnrLytRoot.setPadding(sixtyFourDp, 0, eightDp, 0);
            } else {
                lnrLytRoot.setPadding(eightDp, 0, eightDp, 0);
            }

            this.postCode = commentBean.postCode;
            // Reset before userInfo is read, so a bean without a person uid turns off profile taps
            // instead of reusing the previous row's id.
            this.personId = null;

            if (commentBean.userInfo != null) {
                if (commentBean.userInfo.personUid != null) {
                    this.personId = commentBean.userInfo.personUid;
                }
                txtVwName.setText(commentBean.userInfo.displayName);

                if (commentBean.userInfo.title != null && !commentBean.userInfo.title.isEmpty()) {
                    txtVwSubtext.setVisibility(View.VISIBLE);
                    txtVwSubtext.setText(commentBean.userInfo.title);
                } else {
                    txtVwSubtext.setVisibility(View.GONE);
                }

                if (commentBean.userInfo.profilePicUrl != null && !TextUtils.isEmpty(commentBean.userInfo.profilePicUrl)) {
                    avatarView.loadImageFromUrl(commentBean.userInfo.profilePicUrl);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    avatarView.setImageDrawable(context.getDrawable(R.drawable.ic_default_avatar));
                }
            }

            if (commentBean.richComment != null && !TextUtils.isEmpty(commentBean.richComment)) {
                txtVwBody.setVisibility(View.VISIBLE);
                // HtmlUtils turns an HTML body into styled text; any other body is shown as plain
                // text.
                if (HtmlUtils.isHtml(commentBean.richComment)) {
                    txtVwBody.setText(HtmlUtils.parseHtml(context, commentBean.richComment));
                } else {
                    txtVwBody.setText(commentBean.richComment);
                }
                txtVwBody.setPadding(0, 0, sixteenDp, 0);
            } else {
                txtVwBody.setVisibility(View.GONE);
            }

            // Each bind builds a fresh adapter holding the bean's single media item; pages are set
            // 16dp apart.
            if (commentBean.media != null) {
                vWPager.setVisibility(View.VISIBLE);
                CustomPagerAdapter customPagerAdapter = new CustomPagerAdapter(context);
                customPagerAdapter.addItems(commentBean.media);
                vWPager.setPageMargin(RavenUtils.dipToPix(context.getResources(), 16));
                vWPager.setAdapter(customPagerAdapter);
            } else {
                vWPager.setVisibility(View.GONE);
            }

            // Captured only once per holder, while txtVwTwo still has its layout padding. For
            // example, if the layout gives 8dp on all sides, a bind without a date sets (0, 4dp,
            // 4dp, 4dp), and a later bind with a date puts 8dp back on all sides.
            if (likePadding == null) {
                likePadding = new int[]{txtVwTwo.getPaddingLeft(), txtVwTwo.getPaddingTop(), txtVwTwo.getPaddingRight(), txtVwTwo.getPaddingBottom()};
            }
            // With a date, txtVwOne shows it and the like label keeps its normal padding; without
            // one, the like label loses its left padding and sits flush left.
            if (commentBean.created != null && !commentBean.created.isEmpty()) {
                txtVwOne.setVisibility(View.VISIBLE);
                txtVwOne.setText(String.valueOf(commentBean.created));
                txtVwTwo.setPadding(likePadding[0], likePadding[1], likePadding[2], likePadding[3]);
            } else {
                txtVwOne.setVisibility(View.GONE);
                txtVwTwo.setPadding(0, fourDp, fourDp, fourDp);
            }
            // The like label shows for every comment; only its color reflects commentBean.liked.
            txtVwTwo.setVisibility(View.VISIBLE);
            txtVwTwo.setText(context.getString(R.string.like));

            if (commentBean.liked) {
                // The bean is stored as the tag in both branches so onLikeViewClicked can read
                // back the bound comment from the clicked view.
                txtVwTwo.setTag(commentBean);
                txtVwTwo.setTextColor(context.getResources().getColor(R.color.valderix_red));
            } else {
                txtVwTwo.setTag(commentBean);
                txtVwTwo.setTextColor(context.getResources().getColor(R.color.darkest_grey));
            }

            // Replies get no reply action, so only top-level comments can be replied to from a
            // row.
            if (commentBean.isReply) {
                txtVwThree.setVisibility(View.GONE);
            } else {
                txtVwThree.setVisibility(View.VISIBLE);
                txtVwThree.setText(context.getString(R.string.reply));
                txtVwThree.setTag(commentBean);
            }

            // The count shows only when it is positive; zero hides it.
            if (commentBean.likeCount > 0) {
                txtVwFour.setVisibility(View.VISIBLE);
                txtVwFour.setText(String.valueOf(commentBean.likeCount));
            } else {
                txtVwFour.setVisibility(View.GONE);
            }
            // The more button carries the bean for onViewMoreClicked.
            imageVwMore.setTag(commentBean);
        }
    }

    @OnClick({R.id.avatarView})
    public void onAvatarViewClicked(View view) {
        // All three profile taps do nothing until a bind has supplied a person uid.
        if (this.personId != null) {
            openUserProfile();
        }
    }

    @OnClick({R.id.txtVw_name})
    public void onTxtVwNameClicked(View view) {
        if (this.personId != null) {
            openUserProfile();
        }
    }

    @OnClick({R.id.txtVw_subtext})
    public void onTxtVwSubtextClicked(View view) {
        if (this.personId != null) {
            openUserProfile();
        }
    }

    /**
     * Marks a new StoryBean with PERSON_INFO and no click URL, then hands it to the listener with
     * the person id and the row's current adapter position.
     */
    private void openUserProfile() {
        if (this.personId != null) {
            StoryBean storyBean = new StoryBean();
            storyBean.actionIconURL = "PERSON_INFO";
            storyBean.clickURL = null;
            newStoryElementClickListener.onElementClicked(storyBean, personId, getAdapterPosition());
        }
    }

    @OnClick({R.id.txtVw_two})
    public void onLikeViewClicked(View view) {
        // The tag is the same object passed to loadDataIntoUi, so setting LIKED changes that bean.
        // This method does not change liked or likeCount.
        CommentBean commentBean = (CommentBean) view.getTag();
        commentBean.actionIconURL = "LIKED";
        newStoryElementClickListener.commentElementTapped(commentBean, postCode, commentCode, getAdapterPosition());
    }

    @OnClick({R.id.txtVw_three})
    public void onViewClicked(View view) {
        // In comment detail the tap becomes a REPLY action on the tagged bean. Elsewhere the
        // detail screen is opened for a result through the listener, and only when both codes are
        // known.
        if (isCommentDetail) {
            CommentBean commentBean = (CommentBean) view.getTag();
            commentBean.contentType = "REPLY";
            newStoryElementClickListener.commentElementTapped(commentBean, postCode, commentCode, getAdapterPosition());
        } else {
            if (postCode != null && commentCode != null) {
                Intent intent = NewCommentDetailActivity.getStartIntent(context, postCode, commentCode, "COMMENT_DETAIL", false);
                if (intent != null) {
                    newStoryElementClickListener.moveToScreenForResult(intent, 103);
                }
            }
        }
    }

    @OnClick({R.id.imageVw_more})
    public void onViewMoreClicked(View view) {
        // Passes the tapped view together with the stored codes and the bean tagged during bind.
        CommentBean commentBean = (CommentBean) view.getTag();
        newStoryElementClickListener.commentMoreOptionsTapped(view, postCode, commentCode, commentBean, getAdapterPosition());
    }

    /**
     * Supplies pager pages for a comment's media. Each page is inflated on demand, shows an image,
     * a video preview or a PDF preview, and is removed when the pager releases it.
     */
    static class CustomPagerAdapter extends PagerAdapter {
        private List<PostMediaBean> postMediaList = new ArrayList<>();
        private Context context;
        /**
         * height is a fixed 160dp for multi-item pages; width is the screen width minus two
         * margins of maxHeight (16dp) each.
         */
        private final int height;
        private final int width;
        private final int maxHeight;

        public CustomPagerAdapter(Context context) {
            // Reads the default display size once. If dipToPix gives 48px for 16dp on a
            // 1080px-wide screen, width is 1080 - 96 = 984px.
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            height = RavenUtils.dipToPix(context.getResources(), 160);
            maxHeight = RavenUtils.dipToPix(context.getResources(), 16);
            width = size.x - (maxHeight * 2);
            this.context = context;
        }

        void addItems(PostMediaBean postMedia) {
            // The list is cleared first, so after this call it holds just the one given item.
            postMediaList.clear();
            postMediaList.add(postMedia);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Inflated without attaching; PagerAdapter requires the adapter to add the page to the
            // container itself, which happens below.
            View v = LayoutInflater.from(container.getContext()).inflate(R.layout.row_feed_media_item, container, false);
            ViewHolder viewHolder = new ViewHolder(v);
            PostMediaBean postMediaBean = postMediaList.get(position);
            v.setTag(postMediaBean);
            // With more than one item, each image gets a fixed 160dp height and full width so the
            // pages line up; a single item keeps its layout size.
            if (getCount() > 1) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewHolder.imgVwTopic.getLayoutParams();
                layoutParams.height = height;
                layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                viewHolder.imgVwTopic.setLayoutParams(layoutParams);
            }
            // The play icon and the PDF strip start hidden, and only their own media type shows
            // them.
            viewHolder.imgVwMediaPlay.setVisibility(View.GONE);
            viewHolder.lnrLytPdf.setVisibility(View.GONE);
            // An empty source gets no image request, but the page still gets its tap listener.
            if (postMediaBean.absoluteMediaSrc != null && !(TextUtils.isEmpty(postMediaBean.absoluteMediaSrc))) {
                if ("IMAGE".equalsIgnoreCase(postMediaBean.mediaType)) {
                    String url = RavenUtils.getCustomImageUrl(postMediaBean.absoluteMediaSrc, width, 0);
                    RequestCreator creator = Picasso.with(context)
                            .load(url);
                    creator.error(R.drawable.ic_loading_healthfeed);
                    // resize(width, 0) lets Picasso scale to the target width while keeping the
                    // aspect ratio; the same drawable serves as placeholder and error image.
                    creator.resize(width, 0);
                    creator.placeholder(R.drawable.ic_loading_healthfeed);
                    creator.into(viewHolder.imgVwTopic);
                } else if ("VIDEO".equalsIgnoreCase(postMediaBean.mediaType)) {
                    viewHolder.imgVwMediaPlay.setVisibility(View.VISIBLE);
                    // A video loads its preview from absoluteRmp instead of the media source, and
                    // the URL is requested with both width and height.
                    String url = RavenUtils.getCustomImageUrl(postMediaBean.absoluteRmp, width, height);
                    RequestCreator creator = Picasso.with(context)
                            .load(url);
                    creator.error(R.drawable.ic_loading_healthfeed);
                    creator.resize(width, 0);
                    creator.placeholder(R.drawable.ic_loading_healthfeed);
                    creator.into(viewHolder.imgVwTopic);
                } else if ("PDF".equalsIgnoreCase(postMediaBean.mediaType)) {
                    // A PDF page shows a file name guessed from the URL with the PDF MIME type,
                    // then loads a preview image from the same source.
                    viewHolder.txtVwName.setText(URLUtil.guessFileName(postMediaBean.absoluteMediaSrc, null, MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf")));
                    viewHolder.lnrLytPdf.setVisibility(View.VISIBLE);
                    // pdf
                    RequestCreator creator = Picasso.with(context)
                            .load(RavenUtils.getCustomImageUrl(postMediaBean.absoluteMediaSrc, width, 0));
                    creator.resize(width, 0);
                    creator.error(R.drawable.ic_loading_healthfeed);
                    creator.placeholder(R.drawable.ic_loading_healthfeed);
                    creator.into(viewHolder.imgVwTopic);
                }
            }
            // position is captured for each page so the tap handler knows which index was tapped.
            v.setOnClickListener(view -> onViewClicked(view, position));
            container.addView(v);
            return v;
        }

        /**
         * Dispatches on the tagged media type: an image opens the in-app viewer at this index with
         * the full media list, and a PDF or video opens an ACTION_VIEW chooser for its source URL.
         * Any other type does nothing.
         */
        private void onViewClicked(View view, int position) {
            PostMediaBean postMediaBean = (PostMediaBean) view.getTag();
            if ("IMAGE".equalsIgnoreCase(postMediaBean.mediaType)) {
                Intent intent = new Intent(view.getContext(), NewImageViewActivity.class);
                // The cast holds because postMediaList is created as an ArrayList, which
                // putParcelableArrayListExtra requires.
                intent.putParcelableArrayListExtra("storyElementsList", (ArrayList<PostMediaBean>) postMediaList);
                intent.putExtra("selectedPosition", position);
                context.startActivity(intent);
            } else if ("PDF".equalsIgnoreCase(postMediaBean.mediaType)) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(postMediaBean.absoluteMediaSrc));
                context.startActivity(Intent.createChooser(browserIntent, "Choose Viewer"));
            } else if ("VIDEO".equalsIgnoreCase(postMediaBean.mediaType)) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(postMediaBean.absoluteMediaSrc));
                context.startActivity(Intent.createChooser(browserIntent, "Choose Viewer"));
            }
        }

        @Override
        public int getCount() {
            return postMediaList.size();
        }

        @Override
        public float getPageWidth(int position) {
            // A width below 1 shows part of the next page beside the current one when there are
            // several items; a single item fills the pager.
            if (postMediaList != null && postMediaList.size() > 1) {
                return 0.85f;
            } else {
                return 1f;
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view returned by instantiateItem; the cast expects the media row
            // layout's root to be a FrameLayout.
            container.removeView((FrameLayout) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page object is the view itself, so an identity check is enough.
            return view == object;
        }

        /**
         * Holds the views of one media page, filled in its constructor by ButterKnife through the
         * matching binding class.
         */
        class ViewHolder {
            @BindView(R.id.imgVw_topic)
            ImageView imgVwTopic;
            @BindView(R.id.imgVw_mediaPlay)
            ImageView imgVwMediaPlay;
            @BindView(R.id.imgVw_action)
            ImageView imgVwAction;
            @BindView(R.id.txtVw_name)
            CustomFontTextView txtVwName;
            @BindView(R.id.lnrLyt_pdf)
            LinearLayout lnrLytPdf;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
