/*
 * Runs on a background thread to turn each row of a phone-contacts cursor into a SharedContact.
 * When email sync is on, it also looks up the first email address for each contact with a separate
 * query. It marks each entry selected from the given boolean array. The finished list is handed to
 * FetchContactListener on the main thread in onPostExecute. The task consumes and closes the
 * passed cursor, so the caller must not reuse it.
 */
package com.valderix.lib.composer4a;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v4.content.CursorLoader;
import android.util.Log;

import com.valderix.lib.composer4a.model.SharedContact;

import java.util.ArrayList;

/**
 * Reads the contacts from the given cursor into SharedContact entries.
 */
public class FetchContact extends AsyncTask<Cursor, Void, ArrayList<SharedContact>>
{
    private FetchContactListener mFetchContactListener;
    private Context mContext;
    /**
     * Accumulates results across the loop and is returned as is, so a failure part way through
     * still yields the contacts read before it; a cursor that is already closed yields the empty
     * list.
     */
    private ArrayList<SharedContact> mSharedContact = new ArrayList<>();
    private boolean mShouldSyncEmail;
    private String[] emailProjection = new String[]{
            ContactsContract.CommonDataKinds.Email.DATA1,
            ContactsContract.CommonDataKinds.Email.DATA2
    };
    /**
     * Indexed by row position, so it must hold at least as many entries as the cursor has rows.
     */
    private boolean[] mSelectionArr;

    public FetchContact(Context context, boolean shouldSyncEmail, boolean[] selectionArr, FetchContactListener fetchContactListener)
    {
        mContext = context;
        mShouldSyncEmail = shouldSyncEmail;
        mSelectionArr = selectionArr;
        mFetchContactListener = fetchContactListener;
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
    }

    @Override
    protected ArrayList<SharedContact> doInBackground(Cursor... params)
    {
        if (!params[0].isClosed())
        {
            int contactCount = params[0].getCount();

            try
            {
                // Building a CursorLoader creates a Handler, which needs a Looper on this worker
                // thread, so one is prepared if the thread has none.
                if (Looper.myLooper() == null)
                {
                    Looper.prepare();
                }
                // The loop reads the current row before advancing, so the cursor must already sit
                // on its first row when the task starts.
                for (int i = 0; i < contactCount; i++)
                {
                    SharedContact contact = new SharedContact();
                    String id = params[0].getString(params[0].getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));

                    // The id is the row position, not the contact id, so it lines up with
                    // mSelectionArr and with the selection array the patient picker indexes by
                    // getId.
                    contact.setId(i);
                    contact.setContactName(params[0].getString(params[0].getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)));
                    contact.setContactNumber(params[0].getString(params[0].getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1)));
                    contact.setContactType("type_doctor");
                    if (mShouldSyncEmail)
                    {

                        // One query runs per contact when email sync is on; it filters the email
                        // table by the contact id read from this row.
                        Cursor emailCursor = new CursorLoader(mContext,
                                ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                                emailProjection,
                                ContactsContract.CommonDataKinds.Email.CONTACT_ID + "= ?",
                                new String[]{String.valueOf(id)}, null)
                                .loadInBackground();
                        try
                        {
                            // Only the first email row is used; a contact with no email rows is
                            // left without an email being set.
                            if (emailCursor.moveToFirst())
                            {
                                contact.setContactEmail(emailCursor.getString(emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA1)));
                                Log.d("email", emailCursor.getString(emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA1)));
                            }
                        }
                        catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
                        finally
                        {
                            // The email cursor is closed in finally so each per-contact query is
                            // released even when reading it fails.
                            emailCursor.close();
                        }
                    }
                    if (mSelectionArr[i])
                    {
                        contact.setSelected(true);
                    }
                    else
                    {
                        contact.setSelected(false);
                    }
                    mSharedContact.add(contact);
                    params[0].moveToNext();
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
            finally
            {
                // The caller's cursor is closed here whether or not the loop finished.
                params[0].close();
            }
        }
        return mSharedContact;
    }

    @Override
    protected void onProgressUpdate(Void... values)
    {
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPostExecute(ArrayList<SharedContact> sharedContactSuggestionModels)
    {
        super.onPostExecute(sharedContactSuggestionModels);
        if (mFetchContactListener != null)
        {
            // doInBackground never returns null, so this check only guards the listener call.
            if (sharedContactSuggestionModels != null)
            {
                /**
                 * interface to communicate with calling class.
                 */
                mFetchContactListener.getContact(sharedContactSuggestionModels);
            }
        }
    }

    /**
     * Interface for communication with the base class.
     */
    public interface FetchContactListener
    {
        void getContact(ArrayList<SharedContact> sharedContact);
    }
}
