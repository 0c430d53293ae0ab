/*
 * Binds a UserInfoBean to a feed row header that shows a person's avatar, name, up to two subtitle
 * lines, a membership badge and a follow button, and passes taps on to the
 * NewStoryElementClickListener. loadDataIntoUi first hides every optional view and then shows
 * again only what the bean supports, because a RecyclerView reuses holders across rows. It also
 * stores personId, isAddPost, isAnonymousPost and isStaticFeed, which the click handlers read
 * later, so a bind must happen before any tap. For a shared post, getSpannabelNameText builds a
 * name line with two tappable regions: the sharer's name opens that person's profile, and the rest
 * opens the parent post held in the name view's tag.
 */
package com.valderix.network.feed.newHolder;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.object.GetMembershipConfigResponse;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;
import com.valderix.network.data.response.newFeed.StoryBean;
import com.valderix.network.data.response.newFeed.UserInfoBean;
import com.valderix.network.feed.NewStoryElementClickListener;
import com.valderix.network.utils.Utils;

public class NewFeedPersonStripHolder extends NewBaseFeedHolder {


    private Context context;
    private final NewStoryElementClickListener storyElementClickListener;

    /**
     * Pixel sizes converted from dp once per holder; eightDp and oneDp set the row's top margin in
     * loadDataIntoUi.
     */
    private final int sixteenDp, eightDp, fourDp, seventyTwoDp, oneDp;
    /**
     * Copied from the bound bean on each bind; either flag being true makes openUserProfile do
     * nothing.
     */
    private boolean isAddPost = false, isAnonymousPost = false;
    private Typeface tfNormal, tfBold;
    AvatarView avatarView;
    CustomFontTextView txtVwName;
    CustomFontTextView txtVwSubtext;
    CustomFontTextView txtVwSubtext2;
    LinearLayout lnrLytText;
    Button buttonFollow;
    LinearLayout lnrLytRoot;
    View vwDividerTop;
    View vWLeftDividerPerson;
    View vwRightDividerPerson;
    ImageView imgVwMembershipLevel;
    /**
     * Person uid of the last bound bean; while it is null, profile taps are ignored.
     */
    private String personId;
    /**
     * When true, the follow button opens the verification blocker instead of toggling follow
     * state.
     */
    private boolean isStaticFeed = false;

    public NewFeedPersonStripHolder(View itemView, Context context, NewStoryElementClickListener storyElementClickListener) {
        super(itemView);
        this.context = context;
        this.storyElementClickListener = storyElementClickListener;
        sixteenDp = RavenUtils.dipToPix(context.getResources(), 16);
        eightDp = RavenUtils.dipToPix(context.getResources(), 8);
        fourDp = RavenUtils.dipToPix(context.getResources(), 4);
        seventyTwoDp = RavenUtils.dipToPix(context.getResources(), 72);
        oneDp = RavenUtils.dipToPix(context.getResources(), 1);

        // Loaded once per holder: tfNormal is used for the shared-post name line, and tfBold for a
        // plain name and for the clickable spans.
        tfNormal = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        tfBold = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");

        // LinkMovementMethod is what lets the ClickableSpans set by getSpannabelNameText receive
        // taps; without it the spans would only be styled text.
        txtVwName.setMovementMethod(LinkMovementMethod.getInstance());
        txtVwSubtext.setMovementMethod(LinkMovementMethod.getInstance());
        txtVwSubtext2.setMovementMethod(LinkMovementMethod.getInstance());

        // A tap anywhere else on the row reports its adapter position; the listener may be null
        // here.
        itemView.setOnClickListener(v -> {
            if (storyElementClickListener != null)
                storyElementClickListener.onItemClick(getAdapterPosition(), v);
        });

    }

    public static int getMainLayout() {
        return R.layout.row_new_feed_person_strip;
    }

    @Override
    public void loadDataIntoUi(NewBaseFeedModel newBaseFeedModel, boolean isStaticFeed) {
        this.isStaticFeed = isStaticFeed;
        // Resets the optional views so that a recycled holder does not keep visibility left over
        // from a previous row.
        buttonFollow.setVisibility(View.GONE);
        txtVwSubtext.setVisibility(View.GONE);
        txtVwSubtext2.setVisibility(View.GONE);
        vwDividerTop.setVisibility(View.GONE);
        vWLeftDividerPerson.setVisibility(View.GONE);
        vwRightDividerPerson.setVisibility(View.GONE);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) lnrLytRoot.getLayoutParams();

        // A model of any other type throws ClassCastException, while null passes the cast and
        // skips the whole bind.
        UserInfoBean userInfoBean = (UserInfoBean) newBaseFeedModel;
        if (userInfoBean != null) {

            // Top margin: the first row gets 8dp, a shared post elsewhere gets 0, and any other
            // row gets 1dp, which leaves a thin gap between cards.
            if (getAdapterPosition() == 0) {
                layoutParams.setMargins(0, eightDp, 0, 0);
                lnrLytRoot.setLayoutParams(layoutParams);
            } else {
                if (userInfoBean.isSharedPost) {
                    layoutParams.setMargins(0, 0, 0, 0);
                } else {
                    layoutParams.setMargins(0, oneDp, 0, 0);
                }
                lnrLytRoot.setLayoutParams(layoutParams);
            }

            isAddPost = userInfoBean.isSwanPost;

            // The badge is shown only when a membership level is configured for this type;
            // otherwise its listener is cleared as well, so a recycled row does not open the
            // dialog.
            GetMembershipConfigResponse.ConfigBean.LevelsBean levelsBean = Utils.getMembershipConfigByType(userInfoBean.membershipType);
            if (levelsBean != null) {
                imgVwMembershipLevel.setVisibility(View.VISIBLE);
                RavenUtils.loadImageThroughPicasso(context, levelsBean.icon, imgVwMembershipLevel, R.drawable.ic_loading_healthfeed);
                imgVwMembershipLevel.setOnClickListener(view -> {
                    storyElementClickListener.showMembershipInfoDialog();
                    ImRegister.getAppInstance().sendLocalyticsEvent("GoodMD MiniIcon Click", null);
                });
            } else {
                imgVwMembershipLevel.setVisibility(View.GONE);
                imgVwMembershipLevel.setOnClickListener(null);
            }

            // A non-null parentPost marks a shared post; the parent StoryBean is stored as the tag
            // that the name span's onClick reads. If the parent has no poster name and is not
            // anonymous, the name text is left unchanged.
            if (userInfoBean.parentPost != null) {
                txtVwName.setTag(userInfoBean.parentPost);
                txtVwName.setTypeface(tfNormal);
                if (userInfoBean.parentPost.postedBy != null && userInfoBean.parentPost.postedBy.displayName != null && !userInfoBean.parentPost.postedBy.displayName.isEmpty()) {
                    txtVwName.setText(getSpannabelNameText(userInfoBean.displayName, userInfoBean.parentPost.postedBy.displayName));
                } else if (userInfoBean.parentPost.anonymous) {
                    txtVwName.setText(getSpannabelNameText(userInfoBean.displayName, "an " + context.getString(R.string.anonymous)));
                }
            } else {
                // A null displayName leaves whatever text the view already had.
                if (userInfoBean.displayName != null) {
                    txtVwName.setText(userInfoBean.displayName);
                    txtVwName.setTypeface(tfBold);
                }
            }
            personId = userInfoBean.personUid;

            if (userInfoBean.title != null && !userInfoBean.title.isEmpty()) {
                txtVwSubtext.setVisibility(View.VISIBLE);
                txtVwSubtext.setText(userInfoBean.title);
            } else {
                txtVwSubtext.setVisibility(View.GONE);
            }
            // Context.getDrawable(int) exists only from API 21, so below that level an empty URL
            // leaves the avatar unchanged.
            if (userInfoBean.profilePicUrl == null || TextUtils.isEmpty(userInfoBean.profilePicUrl)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    avatarView.setImageDrawable(context.getDrawable(R.drawable.ic_default_avatar));
            } else
                avatarView.loadImageFromUrl(userInfoBean.profilePicUrl);
            // Follow is offered only for people not yet followed and not on swan posts; the bean
            // goes into the tag so that onButtonFollowClicked can change it.
            if (!userInfoBean.followee) {
                if (!userInfoBean.isSwanPost) {
                    buttonFollow.setTag(userInfoBean);
                    buttonFollow.setVisibility(View.VISIBLE);
                    buttonFollow.setText("FOLLOW");
                }
            } else buttonFollow.setVisibility(View.GONE);
            // The second subtitle prefers created and falls back to liveDate; if both are empty it
            // is hidden.
            if (userInfoBean.created != null && !userInfoBean.created.isEmpty()) {
                txtVwSubtext2.setVisibility(View.VISIBLE);
                txtVwSubtext2.setText(userInfoBean.created);
            } else {
                if (userInfoBean.liveDate != null && !TextUtils.isEmpty(userInfoBean.liveDate)) {
                    txtVwSubtext2.setVisibility(View.VISIBLE);
                    txtVwSubtext2.setText(userInfoBean.liveDate);
                } else {
                    txtVwSubtext2.setVisibility(View.GONE);
                }
            }

            // Runs after the name and avatar are set so that it overrides them; isAnonymousPost
            // then blocks profile taps.
            if (userInfoBean.isAnonymousPost) {
                txtVwName.setText(context.getString(R.string.anonymous));
                isAnonymousPost = true;
                txtVwName.setTypeface(tfBold);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    avatarView.setImageDrawable(context.getDrawable(R.drawable.ic_default_avatar));
            } else {
                isAnonymousPost = false;
            }

            if (userInfoBean.isSharedPost) {
                vwDividerTop.setVisibility(View.VISIBLE);
                vWLeftDividerPerson.setVisibility(View.VISIBLE);
                vwRightDividerPerson.setVisibility(View.VISIBLE);
            }
            // Applied last, so swan posts hide both subtitles even when the earlier branches
            // showed them.
            if (userInfoBean.isSwanPost) {
                txtVwSubtext.setVisibility(View.GONE);
                txtVwSubtext2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The avatar, name and both subtitle handlers all route to openUserProfile.
     */
    public void onAvatarViewClicked(View view) {
        openUserProfile();
    }

    public void onTxtVwNameClicked(View view) {
        openUserProfile();
    }

    public void onTxtVwSubtextClicked(View view) {
        openUserProfile();
    }

    public void onTxtVwSubtext2Clicked(View view) {
        openUserProfile();
    }

    /**
     * Sends a fresh StoryBean whose action is "PERSON_INFO", together with the stored personId,
     * and does nothing for swan or anonymous posts.
     */
    private void openUserProfile() {
        if (personId != null && !isAddPost && !isAnonymousPost) {
            StoryBean storyBean = new StoryBean();
            storyBean.actionIconURL = "PERSON_INFO";
            storyBean.clickURL = null;
            storyElementClickListener.onElementClicked(storyBean, personId, getAdapterPosition());
        }
    }

    /**
     * Flips followee on the tagged bean itself, so the model keeps the new state, and swaps the
     * label; the listener receives the state from before the tap. For example, with followee
     * false, a tap sets it to true, shows "FOLLOWING" and calls onFollowTapped(false, uid,
     * position).
     */
    public void onButtonFollowClicked(View view) {
        if (!isStaticFeed) {
            UserInfoBean userInfoBean = (UserInfoBean) view.getTag();
            if (!userInfoBean.followee) {
                userInfoBean.followee = true;
                buttonFollow.setText("FOLLOWING");
            } else {
                userInfoBean.followee = false;
                buttonFollow.setText("FOLLOW");
            }

            if (storyElementClickListener != null && userInfoBean.personUid != null) {
                storyElementClickListener.onFollowTapped(!userInfoBean.followee, userInfoBean.personUid, getAdapterPosition());
            }
        } else {
            if (storyElementClickListener != null) {
                storyElementClickListener.openVerificationBlocker();
            }
        }
    }

    /**
     * Builds "<parentUserName> shared <nameSt> post". For "X" and "Y" the text is "X shared Y
     * post", 15 characters long: the profile span covers 0 to 1 and the post span covers 9 to 15,
     * which takes in " post".
     */
    private SpannableString getSpannabelNameText(String parentUserName, String nameSt) {
        String finalText = parentUserName + " shared " + nameSt + " post";
        SpannableString ss = new SpannableString(finalText);
        ClickableSpan clickableSpanUserName = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                if (personId != null) {
                    openUserProfile();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Replaces ClickableSpan's default link look (link color and underline) with dark
                // grey bold text.
                ds.setColor(context.getResources().getColor(R.color.darkest_grey));
                ds.setUnderlineText(false);
                ds.setTypeface(tfBold);
            }
        };
        ClickableSpan clickableSpanName = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                // Reads the parent StoryBean that loadDataIntoUi stored as the tag, changes its
                // action to "COMMENT_COUNT", and opens it by its postCode.
                StoryBean storyBean = (StoryBean) textView.getTag();
                if (storyBean != null) {
                    storyBean.actionIconURL = "COMMENT_COUNT";
                    storyBean.clickURL = null;
                    storyElementClickListener.onElementClicked(storyBean, storyBean.postCode, getAdapterPosition());
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.darkest_grey));
                ds.setUnderlineText(false);
                ds.setTypeface(tfBold);
            }
        };
        // 8 is the length of " shared "
        ss.setSpan(clickableSpanUserName, 0, parentUserName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(tfNormal, parentUserName.length(), parentUserName.length() + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(clickableSpanName, parentUserName.length() + 8, finalText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }
}
