/*
 * Declares the add and edit operations for an answer, both reporting only success or failure
 * through one shared callback interface.
 */
package com.valderix.im4a.domain;

public interface AddOrEditResponse {

    void addResponse(String messageCode,String answer,String qSource,AddResponseCallback addResponseCallback);

    public interface AddResponseCallback {
         void onSuccessful();
         void onActionFailed();
    }

    void editResponse(String answerCode,String answer,String qSource,AddResponseCallback addResponseCallback);
}
