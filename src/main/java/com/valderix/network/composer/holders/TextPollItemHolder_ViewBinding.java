/*
 * Connects TextPollItemHolder to its row layout. The constructor looks up the text field and the
 * cancel icon, stores them in the holder's fields, and routes text changes and debounced clicks to
 * the holder's methods; unbind undoes each of these steps. The found views and the watcher are
 * kept here so that unbind can detach exactly the listeners it added.
 */
package com.valderix.network.composer.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.network.R;

public class TextPollItemHolder_ViewBinding implements Unbinder {
  private TextPollItemHolder target;

  private View edtTxtPollView;
  private TextWatcher edtTxtPollTextWatcher;
  private View imgCancelView;

  @UiThread
  public TextPollItemHolder_ViewBinding(final TextPollItemHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks this id, so a layout
    // mismatch surfaces at bind time.
    view = Utils.findRequiredView(source, R.id.edtTxt_poll, "field 'edtTxtPoll' and method 'onEditTextTextChange'");
    target.edtTxtPoll = Utils.castView(view, R.id.edtTxt_poll, "field 'edtTxtPoll'", EditText.class);
    edtTxtPollView = view;
    edtTxtPollTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEditTextTextChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

      }

      @Override
      public void afterTextChanged(Editable p0) {

      }
    };
    ((TextView) view).addTextChangedListener(edtTxtPollTextWatcher);
    view = Utils.findRequiredView(source, R.id.img_cancel, "field 'imgCancel' and method 'onCancelClick'");
    target.imgCancel = Utils.castView(view, R.id.img_cancel, "field 'imgCancel'", ImageView.class);
    imgCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TextPollItemHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtTxtPoll = null;
    target.imgCancel = null;

    ((TextView) edtTxtPollView).removeTextChangedListener(edtTxtPollTextWatcher);
    edtTxtPollTextWatcher = null;
    edtTxtPollView = null;

    imgCancelView.setOnClickListener(null);
    imgCancelView = null;
  }
}
