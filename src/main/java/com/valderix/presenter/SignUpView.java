/*
 * Callbacks a sign-up presenter uses to update its screen: button state, validation errors, an
 * existing-account modal, and country and name-prefix lists.
 */
package com.valderix.presenter;

import com.valderix.im4a.object.CountryCode;

import java.util.List;

public interface SignUpView extends BaseView {
    void changeSignInButtonState(boolean validName, boolean validId);
    void invalidName();
    void invalidEmailId(boolean value);
    void invalidNumber();
    void showAlreadyExistModal();
    void setCountryData(List<CountryCode.Data.CountrySROs> countrySROs);
    void setNamePrefixData(String [] prefixes);
}
