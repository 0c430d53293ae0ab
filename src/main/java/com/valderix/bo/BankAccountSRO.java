/*
 * Carries a bank-accounts reply as a status block plus a list of accounts. The list starts empty,
 * so a freshly built object returns an empty list from getAccounts rather than null.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Response of the all-bank-accounts call.
 */
@JsonObject
public class BankAccountSRO extends BaseResponseModel {
    @JsonField(name = "status")
    public BaseResponseModel.Status status;
    @JsonField(name = "accounts")
    public List<Account> accounts = new ArrayList<>();

    public BaseResponseModel.Status getStatus() {
        return status;
    }

    public List<Account> getAccounts() {
        return accounts;
    }
}
