/*
 * Shows a webinar brand image in a feed row and, outside the post-detail screen, passes taps to
 * the content-strip listener with the post's code and type. WebinarBrandImageHolder_ViewBinding
 * fills imageBrand before loadDataIntoUi is called. Each bind either loads the image and sets its
 * sizing and click handler, or clears both so a reused row shows nothing stale.
 */
package com.valderix.network.feed.newHolder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valderix.im4a.utils.RavenUtils;
import com.valderix.network.R;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;
import com.valderix.network.data.response.newFeed.WebinarBrandImageModel;

public class WebinarBrandImageHolder extends NewBaseFeedHolder {

    /**
     * Assigned by WebinarBrandImageHolder_ViewBinding from the row's image_brand view.
     */
    ImageView imageBrand;

    private Context context;
    /**
     * May be null; the click handler checks it before use.
     */
    private NewContentStripHolder.onContentStripClickListener onContentStripClickListener;

    public WebinarBrandImageHolder(View itemView, Context context, NewContentStripHolder.onContentStripClickListener onContentStripClickListener) {
        super(itemView);
        this.context = context;
        this.onContentStripClickListener = onContentStripClickListener;
    }

    public static int getMainLayout() {
        return R.layout.row_webinar_brand_image;
    }

    /**
     * Binds only when the model has a brand image URL; otherwise the image view is cleared and its
     * click handler removed.
     */
    @Override
    public void loadDataIntoUi(NewBaseFeedModel baseFeedModel, boolean staticFeed) {
        // The cast throws ClassCastException if a model of another type is passed in.
        final WebinarBrandImageModel model = (WebinarBrandImageModel) baseFeedModel;
        if (model != null) {
            if (!TextUtils.isEmpty(model.webinarBrandImage)) {
                RavenUtils.loadImageThroughPicasso(context, model.webinarBrandImage, imageBrand, R.drawable.ic_loading_healthfeed);

                // Post detail shows the image at its own size, centered; the feed fills the row
                // and crops, with bounds adjusted to the image.
                if (model.isPostDetail) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    imageBrand.setLayoutParams(params);
                    imageBrand.setScaleType(ImageView.ScaleType.CENTER);
                    imageBrand.setAdjustViewBounds(false);
                } else {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    imageBrand.setLayoutParams(params);
                    imageBrand.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageBrand.setAdjustViewBounds(true);
                }

                imageBrand.setOnClickListener(v -> {
                    // isPostDetail is read when the tap happens, so taps on the detail screen do
                    // nothing.
                    if (!model.isPostDetail && onContentStripClickListener != null)
                        onContentStripClickListener.onContentClick(model.postCode, model.postType);
                });
            } else {
                imageBrand.setImageDrawable(null);
                imageBrand.setOnClickListener(null);
            }
        }
    }
}
