/*
 * Connects a NewFeedSwanAddHolder to its layout: nine views are looked up by id and stored
 * directly in the holder, and the description text view also gets a click listener that calls the
 * holder's onDescriptionClick. Only that view is kept in a field, because it is the only one whose
 * listener must be removed in unbind. unbind clears all ten holder fields and then the listener,
 * and throws if called a second time.
 */
package com.valderix.network.feed.newHolder;

import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class NewFeedSwanAddHolder_ViewBinding implements Unbinder {
    private NewFeedSwanAddHolder target;

    private View view2131428399;

    public NewFeedSwanAddHolder_ViewBinding(final NewFeedSwanAddHolder target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the source view or the view is not of the
        // given class; seperator is taken as a plain View, so it gets no type check.
        target.txtVwFeedType = Utils.findRequiredViewAsType(source, R.id.txtVw_feedType, "field 'txtVwFeedType'", CustomFontTextView.class);
        target.txtVwBody = Utils.findRequiredViewAsType(source, R.id.txtVw_body, "field 'txtVwBody'", CustomFontTextView.class);
        target.imageVwProfile = Utils.findRequiredViewAsType(source, R.id.imageVw_profile, "field 'imageVwProfile'", AvatarView.class);
        target.txtVwDocName = Utils.findRequiredViewAsType(source, R.id.txtVw_docName, "field 'txtVwDocName'", CustomFontTextView.class);
        target.txtVwDocEducation = Utils.findRequiredViewAsType(source, R.id.txtVw_docEducation, "field 'txtVwDocEducation'", CustomFontTextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.seperator = Utils.findRequiredView(source, R.id.seperator, "field 'seperator'");
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
        target.layoutPersonInfo = Utils.findRequiredViewAsType(source, R.id.layout_person_info, "field 'layoutPersonInfo'", ConstraintLayout.class);
        // The description view is found once and then cast, so the same object both fills the
        // field and receives the listener.
        view = Utils.findRequiredView(source, R.id.txtVw_description, "field 'txtVwDescription' and method 'onDescriptionClick'");
        target.txtVwDescription = Utils.castView(view, R.id.txtVw_description, "field 'txtVwDescription'", BaselineGridTextView.class);
        view2131428399 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on, since onDescriptionClick takes no arguments.
                target.onDescriptionClick();
            }
        });
    }

    @Override
    public void unbind() {
        NewFeedSwanAddHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtVwFeedType = null;
        target.txtVwBody = null;
        target.imageVwProfile = null;
        target.txtVwDocName = null;
        target.txtVwDocEducation = null;
        target.viewPager = null;
        target.seperator = null;
        target.cardView = null;
        target.layoutPersonInfo = null;
        target.txtVwDescription = null;

        view2131428399.setOnClickListener(null);
        view2131428399 = null;
    }
}
