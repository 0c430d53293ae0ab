/*
 * Connects the consultation row's views to the holder. Four display views are looked up and cast.
 * The start button and root layout also get debounced click listeners that call the holder's
 * matching click method. Those two views are kept in fields so unbind can remove their listeners;
 * unbind then nulls the holder's fields, and a repeat unbind throws.
 */
package com.valderix.view_holder.privateConversation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.widget.CustomFontTextView;

public class UpcomingAudioVideoChatHolder_ViewBinding implements Unbinder {
  private UpcomingAudioVideoChatHolder target;

  /**
   * Keeps the start button so that unbind can remove its listener.
   */
  private View view2131298859;

  /**
   * Keeps the root layout for the same reason.
   */
  private View view2131297352;

  public UpcomingAudioVideoChatHolder_ViewBinding(final UpcomingAudioVideoChatHolder target,
      View source) {
    this.target = target;

    // Reused for both clickable views: each is fetched first as a plain View so it can be stored,
    // cast into the holder field and given a listener.
    View view;
    target.imgChatType = Utils.findRequiredViewAsType(source, R.id.img_chat_type, "field 'imgChatType'", ImageView.class);
    target.txtPatientName = Utils.findRequiredViewAsType(source, R.id.txt_patient_name, "field 'txtPatientName'", CustomFontTextView.class);
    target.txtChatType = Utils.findRequiredViewAsType(source, R.id.txt_chat_type, "field 'txtChatType'", CustomFontTextView.class);
    target.txtChatTime = Utils.findRequiredViewAsType(source, R.id.txt_chat_time, "field 'txtChatTime'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.txtVw_start_consultation, "field 'txtStartConsultation' and method 'onTxtStartConsultationClicked'");
    target.txtStartConsultation = Utils.castView(view, R.id.txtVw_start_consultation, "field 'txtStartConsultation'", CustomFontTextView.class);
    view2131298859 = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap triggers one call instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtStartConsultationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_root, "field 'layoutRoot' and method 'onLayoutRootClicked'");
    target.layoutRoot = Utils.castView(view, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    view2131297352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutRootClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UpcomingAudioVideoChatHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind reach the exception above.
    this.target = null;

    target.imgChatType = null;
    target.txtPatientName = null;
    target.txtChatType = null;
    target.txtChatTime = null;
    target.txtStartConsultation = null;
    target.layoutRoot = null;

    // Removing the listeners stops the row's views from calling back into a holder whose fields
    // are now null.
    view2131298859.setOnClickListener(null);
    view2131298859 = null;
    view2131297352.setOnClickListener(null);
    view2131297352 = null;
  }
}
