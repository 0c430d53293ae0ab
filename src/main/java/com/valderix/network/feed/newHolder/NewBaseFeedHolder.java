/*
 * Acts as the base of the feed row holders. Its constructor binds the runtime subclass's view
 * fields through ButterKnife, and subclasses draw a model in loadDataIntoUi. The staticFeed flag
 * is left for each subclass to interpret. setTextAppearance is a shared helper that maps a
 * line-type code to a text color and Roboto font.
 */
package com.valderix.network.feed.newHolder;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.valderix.im4a.utils.FontCache;
import com.valderix.network.R;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;

public abstract class NewBaseFeedHolder extends RecyclerView.ViewHolder {
    NewBaseFeedHolder(View itemView) {
        super(itemView);
        // Runs before the subclass's field initializers and constructor body. A bound field that
        // also has an initializer would therefore be overwritten after binding.
        ButterKnife.bind(this, itemView);
    }

    public abstract void loadDataIntoUi(NewBaseFeedModel baseFeedModel, boolean staticFeed);

    /**
     * Unknown codes fall to the default branch, which styles the text the same way as "PLT". A
     * null lineType throws NullPointerException from the string switch.
     */
    void setTextAppearance(Context context, String lineType, AppCompatTextView textView) {
        switch (lineType) {
            case "TAT":
                textView.setTextColor(context.getResources().getColor(R.color.valderix_red));
                textView.setTypeface(FontCache.get("fonts/Roboto-Regular.ttf", context));
                break;
            case "PLT":
                textView.setTextColor(context.getResources().getColor(R.color.darkest_grey));
                textView.setTypeface(FontCache.get("fonts/Roboto-Regular.ttf", context));
                break;
            case "BOT":
                textView.setTextColor(context.getResources().getColor(R.color.darkest_grey));
                textView.setTypeface(FontCache.get("fonts/Roboto-Medium.ttf", context));
                break;
            case "SPT1":
                textView.setTextColor(context.getResources().getColor(R.color.light_grey));
                textView.setTypeface(FontCache.get("fonts/Roboto-Regular.ttf", context));
                break;
            default:
                textView.setTextColor(context.getResources().getColor(R.color.darkest_grey));
                textView.setTypeface(FontCache.get("fonts/Roboto-Regular.ttf", context));
                break;
        }
    }
}
