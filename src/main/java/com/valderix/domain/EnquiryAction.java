/*
 * Contract for applying an action to an enquiry, which answers with a conversation code on success
 * or a bare failure signal.
 */
package com.valderix.domain;

public interface EnquiryAction {

  interface EnquiryActionCallback {
    void onActionSuccessful(String conversationCode);

    void onActionFailed();
  }

  void takeAction(String enquiryId, String refCodeType, String action, EnquiryActionCallback enquiryActionCallback);
}
