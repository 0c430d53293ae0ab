/*
 * Binds FragmentConversations' list, refresh, progress, empty-state and button fields to views
 * found under the source view, and wires three of those views to the fragment's click handlers.
 * The three clickable views are also kept in this object so unbind can remove their listeners
 * after nulling the fragment's fields. Unbind therefore relies on the constructor having finished.
 */
package com.valderix.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.R;

public class FragmentConversations_ViewBinding implements Unbinder {
  private FragmentConversations target;

  /**
   * Held only so unbind can detach the click listeners from these same views.
   */
  private View consultButtonView;
  private View bankDetailButtonView;
  private View whatsAppView;

  public FragmentConversations_ViewBinding(final FragmentConversations target, View source) {
    this.target = target;

    target.reclrVwchats =
        Utils.findRequiredViewAsType(source, R.id.reclrVw_chats, "field 'reclrVwchats'", RecyclerView.class);
    target.swipeLayoutPrivateChats = Utils.findRequiredViewAsType(source, R.id.swipe_layout_private_chats, "field 'swipeLayoutPrivateChats'", SwipeRefreshLayout.class);
    target.progressLoadUserChats = Utils.findRequiredViewAsType(source, R.id.progressLoad_userChats, "field 'progressLoadUserChats'", ProgressBar.class);
    target.buttonAction = Utils.findRequiredViewAsType(source, R.id.button_action, "field 'buttonAction'", Button.class);
    target.listEmptyView = Utils.findRequiredView(source, R.id.layout_empty_user_conversations, "field 'listEmptyView'");
    target.layout_consult_promote = Utils.findRequiredViewAsType(source, R.id.layout_consult_promote, "field 'layout_consult_promote'", LinearLayout.class);
    View view;
    // One lookup serves both the field and the handler: the view is found once, cast to the
    // field's class, stored for unbind and then given its listener.
    view = Utils.findRequiredView(source, R.id.btn_consult, "field 'btn_consult' and method 'onConsultButtonClicked'");
    target.btn_consult = Utils.castView(view, R.id.btn_consult, "field 'btn_consult'", Button.class);
    consultButtonView = view;
    // The debouncing listener ignores a second click that comes in quick succession, so a double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConsultButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bank_detail, "field 'btn_bank_detail' and method 'onBankDetailClicked'");
    target.btn_bank_detail = Utils.castView(view, R.id.btn_bank_detail, "field 'btn_bank_detail'", Button.class);
    bankDetailButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBankDetailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_whatsApp, "field 'btn_whatsApp' and method 'onWhatsAppClicked'");
    // This view is cast to LinearLayout rather than Button, to match the field's type.
    target.btn_whatsApp = Utils.castView(view, R.id.btn_whatsApp, "field 'btn_whatsApp'", LinearLayout.class);
    whatsAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWhatsAppClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentConversations target = this.target;
    // Throws on a second call, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reclrVwchats = null;
    target.swipeLayoutPrivateChats = null;
    target.progressLoadUserChats = null;
    target.buttonAction = null;
    target.listEmptyView = null;
    target.layout_consult_promote = null;
    target.btn_consult = null;
    target.btn_bank_detail = null;
    target.btn_whatsApp = null;

    // The listeners are removed so that, once the fields are cleared, these views no longer reach
    // the fragment through their click handlers.
    consultButtonView.setOnClickListener(null);
    consultButtonView = null;
    bankDetailButtonView.setOnClickListener(null);
    bankDetailButtonView = null;
    whatsAppView.setOnClickListener(null);
    whatsAppView = null;
  }
}
