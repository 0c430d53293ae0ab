/*
 * Binds the four views of a suggestion-chip holder from a given root into its fields and releases
 * them in unbind. unbind clears the stored target first, so a second unbind throws instead of
 * touching the holder again.
 */
package com.valderix.view_holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.widget.CustomFontTextView;

public class AddSymptomsHolder$ViewHolder_ViewBinding implements Unbinder {
    private AddSymptomsHolder.ViewHolder target;

    @UiThread
    public AddSymptomsHolder$ViewHolder_ViewBinding(AddSymptomsHolder.ViewHolder target, View source) {
        this.target = target;

        target.txtSymptomType = Utils.findRequiredViewAsType(source, R.id.txtSymptomType, "field 'txtSymptomType'", CustomFontTextView.class);
        // The separator is looked up as a plain View, so only its presence is checked. The other
        // three lookups also check the view against the named class.
        target.seperator = Utils.findRequiredView(source, R.id.seperator, "field 'seperator'");
        target.txtSymptom = Utils.findRequiredViewAsType(source, R.id.txtSymptom, "field 'txtSymptom'", CustomFontTextView.class);
        target.clKeyword = Utils.findRequiredViewAsType(source, R.id.clKeyword, "field 'clKeyword'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddSymptomsHolder.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.txtSymptomType = null;
        target.seperator = null;
        target.txtSymptom = null;
        target.clKeyword = null;
    }
}
