/*
 * The contract SignInPresenter uses to read the email and password fields and to drive the screen:
 * button state, prompts, dialogs, credential saving and the Google client.
 */
package com.valderix.presenter;

public interface SignInView extends BaseView {

    public void loginSuccessful();

    public void changeSignInButtonState(boolean isEnabled);

    String getEmail();

    public String getPassword();

    public void showEnterEmailID();

    void initializeGoogleClient();

    public void invalidEmailId(boolean ignored);

    public void showRegisterNowDialog();
    
    public void saveCredentials();
}
