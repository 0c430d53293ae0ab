/*
 * Binds a KeywordsAdapter.KeywordViewHolder to its row view with ButterKnife. The constructor
 * finds the keyword text and check box by id, stores them in the holder's fields and attaches
 * listeners that forward to the holder. A tap on the text goes through a debouncing click listener
 * to onKeywordSelected, and a check change passes the new checked state to onCheckChanged. unbind
 * clears the fields and listeners, and a second call throws IllegalStateException.
 */
package com.valderix.im4a.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.widget.CustomFontTextView;

public class KeywordsAdapter$KeywordViewHolder_ViewBinding implements Unbinder {
  private KeywordsAdapter.KeywordViewHolder target;

  /**
   * Kept so that unbind can remove the listeners from the same views after the holder fields are
   * set to null.
   */
  private View txtVwKeywordView;

  private View checkboxKeywordView;

  @UiThread
  public KeywordsAdapter$KeywordViewHolder_ViewBinding(KeywordsAdapter.KeywordViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, with a message naming the field and
    // method that need it.
    view = Utils.findRequiredView(source, R.id.txtVw_keyword, "field 'txtVwKeyword' and method 'onKeywordSelected'");
    target.txtVwKeyword = Utils.castView(view, R.id.txtVw_keyword, "field 'txtVwKeyword'", CustomFontTextView.class);
    txtVwKeywordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeywordSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_keyword, "field 'checkboxKeyword' and method 'onCheckChanged'");
    target.checkboxKeyword = Utils.castView(view, R.id.checkbox_keyword, "field 'checkboxKeyword'", CheckBox.class);
    checkboxKeywordView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged(p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KeywordsAdapter.KeywordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwKeyword = null;
    target.checkboxKeyword = null;

    txtVwKeywordView.setOnClickListener(null);
    txtVwKeywordView = null;
    ((CompoundButton) checkboxKeywordView).setOnCheckedChangeListener(null);
    checkboxKeywordView = null;
  }
}
