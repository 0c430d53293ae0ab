/*
 * Connects UsersActivity's view fields and two click handlers to a root view, and later releases
 * them. The constructor finds each required view by id and fails, naming the field, if one is
 * missing or of the wrong type. It also attaches listeners that call onCloseTapped and
 * onBottomSheetTapped. unbind nulls the activity's view fields and detaches both listeners; a
 * second call throws IllegalStateException.
 */
package com.valderix.network.profile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.BottomSheet;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class UsersActivity_ViewBinding implements Unbinder {
    private UsersActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View viewSource;
    private View viewSource1;

    public UsersActivity_ViewBinding(final UsersActivity target, View source) {
        this.target = target;

        target.pbLoader = Utils.findRequiredViewAsType(source, R.id.pbLoader, "field 'pbLoader'", ProgressBar.class);

        View view;
        view = Utils.findRequiredView(source, R.id.imageVw_close, "field 'imageVwClose' and method 'onCloseTapped'");
        target.imageVwClose = Utils.castView(view, R.id.imageVw_close, "field 'imageVwClose'",
                ImageView.class);
        viewSource = view;
        // DebouncingOnClickListener drops a rapid repeat click, so one tap calls onCloseTapped
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseTapped();
            }
        });
        target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", CustomFontTextView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", FrameLayout.class);
        target.recyclerViewItems = Utils.findRequiredViewAsType(source, R.id.recyclerView_items, "field 'recyclerViewItems'", RecyclerView.class);
        target.bottomSheetContent = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_content, "field 'bottomSheetContent'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.bottom_sheet, "field 'bottomSheet' and method 'onBottomSheetTapped'");
        target.bottomSheet = Utils.castView(view, R.id.bottom_sheet, "field 'bottomSheet'", BottomSheet.class);

        viewSource1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBottomSheetTapped();
            }
        });
    }

    @Override
    public void unbind() {
        UsersActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields are reset, so any later call hits the guard above.
        this.target = null;

        target.pbLoader = null;
        target.imageVwClose = null;
        target.txtVwTitle = null;
        target.titleBar = null;
        target.recyclerViewItems = null;
        target.bottomSheetContent = null;
        target.bottomSheet = null;

        // Removing the listeners stops the views from calling back into the released activity.
        viewSource.setOnClickListener(null);
        viewSource = null;

        viewSource1.setOnClickListener(null);
        viewSource1 = null;
    }
}
