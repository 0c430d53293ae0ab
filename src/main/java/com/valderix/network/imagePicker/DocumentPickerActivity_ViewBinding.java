/*
 * Wires a DocumentPickerActivity to its layout. The list, search box, clear image, main layout and
 * permission text are stored in the activity, and each change to the search box's text is passed
 * to onTextChange. unbind nulls those fields and takes the watcher off the search box, and it
 * throws if the bindings were already cleared.
 */
package com.valderix.network.imagePicker;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class DocumentPickerActivity_ViewBinding implements Unbinder {
  private DocumentPickerActivity target;

  private View view2131296775;

  /**
   * Kept so unbind can remove the exact watcher it added, since removeTextChangedListener matches
   * by instance and a new watcher would not detach this one.
   */
  private TextWatcher view2131296775TextWatcher;

  public DocumentPickerActivity_ViewBinding(final DocumentPickerActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerVwItems = Utils.findRequiredViewAsType(source, R.id.recyclerVw_items, "field 'recyclerVwItems'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.editText_search, "field 'editTextSearch' and method 'onTextChange'");
    target.editTextSearch = Utils.castView(view, R.id.editText_search, "field 'editTextSearch'", EditText.class);
    view2131296775 = view;
    view2131296775TextWatcher = new TextWatcher() {
      // Only onTextChanged forwards the text, so the activity sees every edit as it happens,
      // including one that empties the box; the before and after callbacks do nothing.
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296775TextWatcher);
    target.imageVw_clear = Utils.findRequiredViewAsType(source, R.id.imageVw_clear, "field 'imageVw_clear'", ImageView.class);
    target.lnrLytMain = Utils.findRequiredViewAsType(source, R.id.lnrLyt_main, "field 'lnrLytMain'", LinearLayout.class);
    target.txtPermissionDeclined = Utils.findRequiredViewAsType(source, R.id.txtPermissionDeclined, "field 'txtPermissionDeclined'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    DocumentPickerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerVwItems = null;
    target.editTextSearch = null;
    target.imageVw_clear = null;
    target.lnrLytMain = null;
    target.txtPermissionDeclined = null;

    ((TextView) view2131296775).removeTextChangedListener(view2131296775TextWatcher);
    // The watcher comes off before the references are dropped, so typing in a view that is still
    // alive no longer calls into the unbound activity.
    view2131296775TextWatcher = null;
    view2131296775 = null;
  }
}
