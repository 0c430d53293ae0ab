/*
 * Plain holder for one bank account. All seven fields are public and annotated, so the JSON mapper
 * reads and writes them directly, and each getter just returns its field.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * One bank account of the user, as listed by the all-bank-accounts call.
 */
@JsonObject
public class Account {
    /**
     * A boxed Long, so a missing or null id stays null rather than becoming 0.
     */
    @JsonField(name = "id")
    public Long id;
    @JsonField(name = "accountHoldersName")
    public String accountHoldersName;
    @JsonField(name = "bankName")
    public String bankName;
    @JsonField(name = "ifscCode")
    public String ifscCode;
    @JsonField(name = "accountNumber")
    public String accountNumber;
    @JsonField(name = "accountType")
    public String accountType;
    /**
     * status is kept as the raw server text; no values are checked here.
     */
    @JsonField(name = "status")
    public String status;

    public Long getId() {
        return id;
    }

    public String getAccountHoldersName() {
        return accountHoldersName;
    }

    public String getBankName() {
        return bankName;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getStatus() {
        return status;
    }
}
