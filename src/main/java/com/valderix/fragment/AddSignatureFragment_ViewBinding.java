/*
 * Binds the four signature-screen views of an AddSignatureFragment from a root view in the
 * constructor, and clears them in unbind. It uses Butter Knife's required-view lookup, which fails
 * when an id is missing or the view has another type.
 */
package com.valderix.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderix.im4a.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddSignatureFragment_ViewBinding implements Unbinder {
    private AddSignatureFragment target;

    public AddSignatureFragment_ViewBinding(AddSignatureFragment target, View source) {
        this.target = target;

        target.tvSignatureHelp = Utils.findRequiredViewAsType(source, R.id.tv_signature_help, "field 'tvSignatureHelp'", TextView.class);
        target.ivSignatureHolder = Utils.findRequiredViewAsType(source, R.id.iv_signature_holder, "field 'ivSignatureHolder'", ImageView.class);
        target.btnAddSignature = Utils.findRequiredViewAsType(source, R.id.btn_add_signature, "field 'btnAddSignature'", Button.class);
        target.btnRemoveSignature = Utils.findRequiredViewAsType(source, R.id.btn_remove_signature, "field 'btnRemoveSignature'", Button.class);
    }

    @Override
    public void unbind() {
        AddSignatureFragment target = this.target;
        // A second unbind finds this.target already null and throws. Nulling this.target first is
        // what makes each binding instance unbindable only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSignatureHelp = null;
        target.ivSignatureHolder = null;
        target.btnAddSignature = null;
        target.btnRemoveSignature = null;
    }
}
