/*
 * Binds and releases the three views of a selected-keyword chip holder. The constructor looks each
 * id up under the given root and stores it in the holder's fields, and unbind sets them back to
 * null. A binding can be unbound only once.
 */
package com.valderix.view_holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.R;
import com.valderix.im4a.widget.CustomFontTextView;

public class AddSymptomsHolder$ViewHolder2_ViewBinding implements Unbinder {
    private AddSymptomsHolder.ViewHolder2 target;

    @UiThread
    public AddSymptomsHolder$ViewHolder2_ViewBinding(AddSymptomsHolder.ViewHolder2 target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing under source or the view is not of the
        // named class, so a layout without these views fails here rather than later.
        target.txtSymptom = Utils.findRequiredViewAsType(source, R.id.txtSymptom, "field 'txtSymptom'", CustomFontTextView.class);
        target.imgCross = Utils.findRequiredViewAsType(source, R.id.img_cross, "field 'imgCross'", ImageView.class);
        target.clKeyword = Utils.findRequiredViewAsType(source, R.id.clKeyword, "field 'clKeyword'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddSymptomsHolder.ViewHolder2 target = this.target;
        if (target == null) {
            // A second unbind reaches this throw because the stored target was cleared by the
            // first.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.txtSymptom = null;
        target.imgCross = null;
        target.clKeyword = null;
    }
}
