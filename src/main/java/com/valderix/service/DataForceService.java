package com.valderix.service;

import android.app.IntentService;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.support.v4.util.LongSparseArray;

import com.valderix.Valderix;
import com.valderix.bo.AddressBookContact;
import com.valderix.data.request.ContactSyncRequest;
import com.valderix.utils.ApiController;

import java.util.ArrayList;

/**
 * Reads the phone's address book (names, phone numbers and emails) and uploads it to the server
 * in one contact sync request.
 */
public class DataForceService extends IntentService {

    private static final String LOG_TAG = DataForceService.class.getSimpleName();

    public DataForceService() {
        super(LOG_TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ContactSyncRequest request = new ContactSyncRequest();
        request.contacts = readContacts();
        ApiController apiController = ((Valderix) getApplication()).getComponent().apiController();
        try {
            apiController.getV2ApiFromApiType(2104, request).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ArrayList<AddressBookContact> readContacts() {
        LongSparseArray<AddressBookContact> contacts = new LongSparseArray<>();
        ContentResolver resolver = getContentResolver();
        Cursor cursor = resolver.query(ContactsContract.Data.CONTENT_URI,
                new String[]{ContactsContract.Data.CONTACT_ID, ContactsContract.Data.DISPLAY_NAME,
                        ContactsContract.Data.MIMETYPE, ContactsContract.Data.DATA1},
                ContactsContract.Data.MIMETYPE + "=? OR " + ContactsContract.Data.MIMETYPE + "=?",
                new String[]{ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                        ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE}, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                AddressBookContact contact = contacts.get(id);
                if (contact == null) {
                    contact = new AddressBookContact(id, cursor.getString(1));
                    contacts.put(id, contact);
                }
                if (ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE.equals(cursor.getString(2))) {
                    contact.addEmail(cursor.getString(3));
                } else {
                    contact.addPhone(cursor.getString(3));
                }
            }
            cursor.close();
        }
        ArrayList<AddressBookContact> list = new ArrayList<>();
        for (int i = 0; i < contacts.size(); i++) {
            list.add(contacts.valueAt(i));
        }
        return list;
    }
}
