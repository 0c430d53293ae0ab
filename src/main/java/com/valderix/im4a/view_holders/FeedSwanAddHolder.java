/*
 * Binds one sponsored feed item, a SwanContentBean, into a RecyclerView row: an optional tag, a
 * body, a trimmed HTML description, a person header and a ViewPager carousel of media.
 * loadDataIntoUi fills the row's views on every bind and rewires their listeners, so a recycled
 * row keeps nothing from its previous item. The nested SwanCarouselAdapter builds one page per
 * media entry. Taps reach the SwanClickListener as deep-link strings or CTA objects. Many taps
 * also fire a click pixel and an analytics event through sendLocalyticsEvents, which reads the
 * shared static bean that each listener sets just before calling it.
 */
package com.valderix.im4a.view_holders;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.object.BaseCommonModel;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.im4a.object.SwanContentResponse;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.im4a.widget.CustomFontTextView;

import java.util.List;

public class FeedSwanAddHolder extends RecyclerView.ViewHolder {

    /**
     * This is static, so it holds whichever item was last bound or clicked, across every holder.
     * sendLocalyticsEvents and onDescriptionClick read this field, so each row's listeners store
     * their own bean in it first.
     */
    private static SwanContentResponse.SwanContentBean swanContentBean;
    private CardView cardView;
    private AvatarView imageVwProfile;
    private LinearLayout rootLayoutSwan;
    private CustomFontTextView txtVwFeedType, txtVwDocEducation, txtVwDocName, txtVwBody;
    private BaselineGridTextView txtVwDescription;
    private ConstraintLayout layoutPersonInfo;
    private ViewPager viewPager;
    private SwanCarouselAdapter carouselAdapter;
    private Context context;
    private SwanClickListener swanClickListener;
    /**
     * True while the description shows the full text. It is reset to false on each bind because
     * the holder is reused for other items.
     */
    private boolean isDescriptionExpanded = false;
    /**
     * Elevation the card has when inflated. It is restored for rows without media after a media
     * row set it to zero.
     */
    private float defaultCardElevation;
    /**
     * Number of characters getTrimmedBodyText keeps before the ellipsis. loadDataIntoUi sets it to
     * 300 or 120 before trimming, and onDescriptionClick reuses the same value when it collapses
     * the text again.
     */
    private int trimLength = 300;

    public FeedSwanAddHolder(View itemView, Context context, SwanClickListener swanClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.swanClickListener = swanClickListener;
        setUpView();
        // This must run after setUpView, because cardView is only looked up there and would still
        // be null before it.
        defaultCardElevation = cardView.getCardElevation();
    }

    /**
     * Layout resource whose views setUpView looks up by id.
     */
    public static int getMainLayout() {
        return R.layout.row_feed_swan_add;
    }

    private static void sendLocalyticsEvents(String cardPosition, String mediaType) {
        // The click pixel fires only when the bean has an extPixelsBean with a non-empty CLKD
        // value.
        if (swanContentBean.extPixelsBean != null) {
            if (swanContentBean.extPixelsBean.CLKD != null && !swanContentBean.extPixelsBean.CLKD.isEmpty()) {
                ImRegister.getAppInstance().hitPixelApi(swanContentBean.extPixelsBean.CLKD, swanContentBean.code, swanContentBean.type, "CLKD");
            }
        }

        ArrayMap<String, String> map = new ArrayMap<>();
        // Code and type are added only when non-null, but position, page type, card position and
        // media type are always put into the "Swan Ad" event.
        if (swanContentBean.code != null) map.put("Ad SubCampaign code", swanContentBean.code);
        if (swanContentBean.type != null) map.put("Ad Type", swanContentBean.type);
        map.put("Ad Position", String.valueOf(swanContentBean.position));
        map.put("Page Type", swanContentBean.pageType);
        map.put("Card Position", cardPosition);
        map.put("Media Type", mediaType);
        ImRegister.getAppInstance().sendLocalyticsEvent("Swan Ad", map);
    }

    private void setUpView() {

        rootLayoutSwan = itemView.findViewById(R.id.rootLayoutSwan);
        txtVwFeedType = itemView.findViewById(R.id.txtVw_feedType);
        txtVwBody = itemView.findViewById(R.id.txtVw_body);
        imageVwProfile = itemView.findViewById(R.id.imageVw_profile);
        txtVwDocName = itemView.findViewById(R.id.txtVw_docName);
        txtVwDocEducation = itemView.findViewById(R.id.txtVw_docEducation);
        viewPager = itemView.findViewById(R.id.viewPager);
        cardView = itemView.findViewById(R.id.cardView);
        layoutPersonInfo = itemView.findViewById(R.id.layout_person_info);
        txtVwDescription = itemView.findViewById(R.id.txtVw_description);
    }


    public void loadDataIntoUi(final BaseCommonModel baseFeedModel) {
        // The model must be a SwanContentBean, or this cast throws ClassCastException.
        final SwanContentResponse.SwanContentBean swanContent = (SwanContentResponse.SwanContentBean) baseFeedModel;
        swanContentBean = swanContent;
        isDescriptionExpanded = false;

        if (swanContent.tag != null && !swanContent.tag.isEmpty()) {
            txtVwFeedType.setText(swanContent.tag);
            txtVwFeedType.setVisibility(View.VISIBLE);
        } else {
            txtVwFeedType.setVisibility(View.GONE);
        }

        if (swanContent.body != null && !swanContent.body.isEmpty()) {
            txtVwBody.setText(swanContent.body);
            txtVwBody.setVisibility(View.VISIBLE);
        } else {
            txtVwBody.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(swanContent.description)) {
            txtVwDescription.setVisibility(View.VISIBLE);
            txtVwDescription.setMovementMethod(LinkMovementMethod.getInstance());
            // The trim length depends on the media. It is 300 when there is no usable image:
            // mediaList is null or empty, or it has a single entry whose path is empty or null.
            // Otherwise it is 120, because the carousel takes up the space. For example, one entry
            // with path "" gives 300, and two entries give 120.
            if (swanContent.mediaList == null) {
                trimLength = 300;
                txtVwDescription.setText(getTrimmedBodyText(Html.fromHtml(swanContent.description)));
            } else if (swanContent.mediaList.isEmpty()) {
                trimLength = 300;
                txtVwDescription.setText(getTrimmedBodyText(Html.fromHtml(swanContent.description)));
            } else if ((swanContent.mediaList.size() == 1) && (swanContent.mediaList.get(0).path != null) && (swanContent.mediaList.get(0).path.isEmpty())) {
                trimLength = 300;
                txtVwDescription.setText(getTrimmedBodyText(Html.fromHtml(swanContent.description)));
            } else if ((swanContent.mediaList.size() == 1) && (swanContent.mediaList.get(0).path == null)) {
                trimLength = 300;
                txtVwDescription.setText(getTrimmedBodyText(Html.fromHtml(swanContent.description)));
            } else {
                // This branch is reached for a single entry with a non-empty path, or for any list
                // of two or more entries.
                trimLength = 120;
                txtVwDescription.setText(getTrimmedBodyText(Html.fromHtml(swanContent.description)));
            }
        } else {
            txtVwDescription.setVisibility(View.GONE);
        }

        // The listener copies its own bean into the static field, because onDescriptionClick reads
        // the description from there rather than from this holder's bind.
        txtVwDescription.setOnClickListener(view -> {
            swanContentBean = swanContent;
            onDescriptionClick();
        });

        if (swanContent.person != null) {
            imageVwProfile.setVisibility(View.VISIBLE);
            txtVwDocName.setVisibility(View.VISIBLE);
            txtVwDocEducation.setVisibility(View.VISIBLE);

            txtVwDocName.setText(swanContent.person.firstName);
            // The education line joins speciality and city with ", ". Speciality "A" and city "B"
            // give "A, B", only a city gives "B", and neither gives an empty string.
            StringBuilder stringBuilder = new StringBuilder("");
            if (swanContent.person.speciality != null && !TextUtils.isEmpty(swanContent.person.speciality))
                stringBuilder.append(swanContent.person.speciality);
            if (swanContent.person.city != null && !TextUtils.isEmpty(swanContent.person.city)) {
                if (!TextUtils.isEmpty(stringBuilder.toString())) {
                    stringBuilder.append(", ");
                }
                stringBuilder.append(swanContent.person.city);
            }
            MinDoctorProfileSRO.setDoctorSpecialityText(txtVwDocEducation, stringBuilder.toString());
            // The initials are drawn first, so the avatar shows them until or unless a picture URL
            // loads over them.
            imageVwProfile.setInitialsAndBackGround(swanContent.person.nameInitials, RavenUtils.getColorForName(context, "I"));
            if (!TextUtils.isEmpty(swanContent.person.picUrl)) {
                imageVwProfile.loadImageFromUrl(swanContent.person.picUrl);
            }
            // dl is read at tap time, and nothing is forwarded when it is empty.
            layoutPersonInfo.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(swanContent.person.dl))
                    swanClickListener.onSwanHolderClickListener(swanContent.person.dl);
            });
        } else {
            imageVwProfile.setVisibility(View.GONE);
            txtVwDocName.setVisibility(View.GONE);
            txtVwDocEducation.setVisibility(View.GONE);
            // The listener is cleared so a recycled row does not keep the previous item's person
            // link.
            layoutPersonInfo.setOnClickListener(null);
        }

        if (swanContent.mediaList != null && swanContent.mediaList.size() > 0) {
            viewPager.setVisibility(View.VISIBLE);
            // A new adapter is built for each bind. contentBean is set on it so carousel taps can
            // restore this item into the shared static field before logging.
            carouselAdapter = new SwanCarouselAdapter(context, swanContent.mediaList, swanClickListener);
            carouselAdapter.contentBean = swanContent;
            viewPager.setAdapter(carouselAdapter);
            // A row with a carousel gets zero elevation. Otherwise the default captured in the
            // constructor is put back.
            cardView.setCardElevation(RavenUtils.dipToPix(0));
        } else {
            viewPager.setVisibility(View.GONE);
            cardView.setCardElevation(defaultCardElevation);
        }

        // A body tap logs card position "0" with the first media entry's type, but only when media
        // exists. It then forwards deepLink if that is non-empty.
        txtVwBody.setOnClickListener(v -> {
            swanContentBean = swanContent;
            if (swanContent.mediaList != null && swanContent.mediaList.size() > 0)
                sendLocalyticsEvents("0", swanContent.mediaList.get(0).type);

            if (!TextUtils.isEmpty(swanContent.deepLink))
                swanClickListener.onSwanHolderClickListener(swanContent.deepLink);
        });
    }


    /**
     * Toggles between the full HTML description and the version trimmed to the current trimLength.
     * It does nothing when the description is empty.
     */
    private void onDescriptionClick() {
        if (!TextUtils.isEmpty(swanContentBean.description)) {
            if (isDescriptionExpanded) {
                txtVwDescription.setText(getTrimmedBodyText(Html.fromHtml(swanContentBean.description)));
                isDescriptionExpanded = false;
            } else {
                txtVwDescription.setText(Html.fromHtml(swanContentBean.description));
                isDescriptionExpanded = true;
            }
        }
    }

    /**
     * Text no longer than trimLength is returned unchanged. With trimLength 300, a 450-character
     * text becomes its first 300 characters followed by "  ...Continue Reading" in grey. A text of
     * exactly 300 characters is left as is.
     */
    private CharSequence getTrimmedBodyText(CharSequence text) {
        CharSequence trimmedBodyText = text;
        final String readMore = "  ...Continue Reading";

        if (text != null && text.length() > trimLength) {
            trimmedBodyText = text.subSequence(0, trimLength);
            CharSequence ellipsis = Html.fromHtml("<font color=#9E9E9E>" + readMore + "</font>");
            return TextUtils.concat(trimmedBodyText, ellipsis);
        }
        return trimmedBodyText;
    }

    /**
     * Builds one carousel page per media entry. Page taps log analytics and hand deep links, CTAs
     * or videos to the holder's listener.
     */
    private static class SwanCarouselAdapter extends PagerAdapter {
        Context mContext;
        LayoutInflater mLayoutInflater;
        SwanClickListener swanCarouselClickListener;

        List<SwanContentResponse.SwanContentBean.MediaListBean> mBanners;
        boolean isSingleMedia;
        float pageWidth;
        SwanContentResponse.SwanContentBean contentBean;

        SwanCarouselAdapter(Context context, List<SwanContentResponse.SwanContentBean.MediaListBean> mediaCarouselSRO,
                            SwanClickListener swanCarouselClickListener) {

            this.mContext = context;
            try {
                this.mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.swanCarouselClickListener = swanCarouselClickListener;

            mBanners = mediaCarouselSRO;

            // With more than one entry, each page takes 85% of the pager width, so the next page
            // shows at the edge. A single entry fills the whole width.
            if (mediaCarouselSRO.size() > 1) {
                pageWidth = 0.85f;
                isSingleMedia = false;
            } else {
                pageWidth = 1;
                isSingleMedia = true;
            }
        }

        @Override
        public int getCount() {

            return mBanners.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // This works because instantiateItem returns the inflated page view itself as the key
            // object.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View itemView = mLayoutInflater.inflate(R.layout.row_swan_pager_carousel, container, false);
            DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
            // The image width is the page's share of the screen width minus 32dp, and the height
            // is two thirds of that width. With a 1080px screen, pageWidth 0.85, and 32dp
            // converting to 96px, the width is 918 - 96 = 822 and the height is 548.
            double width = (metrics.widthPixels * pageWidth) - (int) RavenUtils.convertDpToPixels(32, mContext);
            double height = (2 * width) / 3;
            FrameLayout.LayoutParams frameLytParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) height);
            final ImageView imageView = itemView.findViewById(R.id.imgVw_topic);
            imageView.setLayoutParams(frameLytParams);
            ImageView imgVw_mediaPlay = itemView.findViewById(R.id.imgVw_mediaPlay);
            CustomFontTextView txtVw_title = itemView.findViewById(R.id.txtVw_title);
            CustomFontTextView txtVw_subText = itemView.findViewById(R.id.txtVw_subText);
            CustomFontTextView btn_cta = itemView.findViewById(R.id.btn_cta);
            LinearLayout lnrLytFooter = itemView.findViewById(R.id.lnrLytFooter);
            final SwanContentResponse.SwanContentBean.MediaListBean mediaSRO = mBanners.get(position);

            // Only the first CTA in the list is shown and wired. Its tap logs this page's position
            // and type before forwarding the CTA.
            if (mediaSRO.ctas != null && mediaSRO.ctas.size() > 0) {
                final SwanContentResponse.SwanContentBean.CtasBean cta = mediaSRO.ctas.get(0);
                btn_cta.setText(cta.ctaText);
                btn_cta.setVisibility(View.VISIBLE);
                btn_cta.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        swanContentBean = contentBean;
                        sendLocalyticsEvents(String.valueOf(position), mBanners.get(position).type);
                        swanCarouselClickListener.onSwanCtaButtonClick(cta, true);
                    }
                });
            } else btn_cta.setVisibility(View.GONE);

            if (mediaSRO.st != null && !TextUtils.isEmpty(mediaSRO.st)) {
                txtVw_subText.setVisibility(View.VISIBLE);
                txtVw_subText.setText(mediaSRO.st);
            } else
                txtVw_subText.setVisibility(View.GONE);

            if (mediaSRO.t != null && !TextUtils.isEmpty(mediaSRO.t)) {
                txtVw_title.setVisibility(View.VISIBLE);
                txtVw_title.setText(mediaSRO.t);
            } else
                txtVw_title.setVisibility(View.GONE);

            // The footer is hidden only when st, t and ctas are all absent or empty. Any one of
            // them makes it visible.
            if (mediaSRO.st != null && !mediaSRO.st.isEmpty()) {
                lnrLytFooter.setVisibility(View.VISIBLE);
            } else if (mediaSRO.t != null && !mediaSRO.t.isEmpty()) {
                lnrLytFooter.setVisibility(View.VISIBLE);
            } else if (mediaSRO.ctas == null || mediaSRO.ctas.size() == 0) {
                lnrLytFooter.setVisibility(View.GONE);
            } else {
                lnrLytFooter.setVisibility(View.VISIBLE);
            }

            // A footer tap forwards the first CTA without logging an analytics event, unlike the
            // CTA button.
            lnrLytFooter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mediaSRO.ctas != null && mediaSRO.ctas.size() > 0) {
                        final SwanContentResponse.SwanContentBean.CtasBean cta = mediaSRO.ctas.get(0);
                        swanCarouselClickListener.onSwanCtaButtonClick(cta, true);
                    }
                }
            });

            // Video pages load rmp as the thumbnail and show the play overlay. A tap opens the
            // video player with the entry's path.
            if (mBanners.get(position).type.equals("video")) {
                imageView.setVisibility(View.VISIBLE);
                imgVw_mediaPlay.setVisibility(View.VISIBLE);

                RavenUtils.loadHealthFeedImageWithTransformation(mContext, mBanners.get(position).rmp, imageView, R.drawable.ic_loading_healthfeed);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        swanContentBean = contentBean;
                        sendLocalyticsEvents(String.valueOf(position), mBanners.get(position).type);
                        ImRegister.getAppInstance().openVideoFeedActivity(mContext, mBanners.get(position).path, null);
                    }
                });
            } else {
                imageView.setVisibility(View.VISIBLE);
                imgVw_mediaPlay.setVisibility(View.GONE);
                // For images, rmp is preferred and path is the fallback. With neither, the image
                // view is hidden, but its click listener is still set.
                if (mBanners.get(position).rmp != null && !TextUtils.isEmpty(mBanners.get(position).rmp)) {
                    RavenUtils.loadImageThroughIon(mContext, mBanners.get(position).rmp, imageView);
                } else if (mBanners.get(position).path != null && !TextUtils.isEmpty(mBanners.get(position).path)) {
                    RavenUtils.loadImageThroughIon(mContext, mBanners.get(position).path, imageView);
                } else {
                    imageView.setVisibility(View.GONE);
                }

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        swanContentBean = contentBean;
                        sendLocalyticsEvents(String.valueOf(position), mBanners.get(position).type);
                        swanCarouselClickListener.onSwanHolderClickListener(mediaSRO.dl);
                    }
                });
            }

            // The page must be added to the container here, because the pager only tracks the
            // returned object.
            container.addView(itemView);
            return itemView;
        }

        @Override
        public float getPageWidth(int position) {
            return pageWidth;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast expects the inflated page root to be a LinearLayout.
            container.removeView((LinearLayout) object);
        }
    }

    /**
     * Implemented by the screen hosting the feed. It receives plain deep-link strings from the
     * header, body and image taps, and CTA objects from the carousel buttons and footer.
     */
    public interface SwanClickListener {
        void onSwanHolderClickListener(String deepLink);

        void onSwanCtaButtonClick(SwanContentResponse.SwanContentBean.CtasBean cta, boolean isSwanContent);
    }
}
