/*
 * View contract for the mobile verification step: a sign-in button state, a registration prompt
 * and the country list.
 */
package com.valderix.presenter;

import com.valderix.im4a.object.CountryCode;

import java.util.List;

public interface VerificationView extends BaseView {

    void changeSignInButtonState(boolean enabled, boolean loading);

    void showRegisterNowDialog();

    void setCountryData(List<CountryCode.Data.CountrySROs> countryData);
}
