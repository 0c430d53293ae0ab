/*
 * Request body that sends a list of address book contacts along with the base service request
 * fields.
 */
package com.valderix.data.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.bo.AddressBookContact;
import com.valderix.network.data.request.BaseServiceRequest;

import java.util.List;

@JsonObject
public class ContactSyncRequest extends BaseServiceRequest {
    @JsonField(name = "contacts")
    public List<AddressBookContact> contacts;
}
