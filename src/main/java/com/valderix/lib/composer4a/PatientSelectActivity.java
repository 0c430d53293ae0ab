/*
 * Lets the user pick patients from the contact list provided through ComposerRegister, with a
 * search box that filters by name and a header checkbox that selects or clears everything.
 * Selection is kept in step in three places: each SharedContact's selected flag,
 * selectedPatientList, and the selectionArr boolean array indexed by contact id. A previous
 * selection arrives through intent extras. Pressing done stores the chosen contacts in the
 * ComposerRegister instance and returns the updated array in the result intent, so the next launch
 * can restore it.
 */
package com.valderix.lib.composer4a;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.TextView;

import com.valderix.lib.composer4a.callbacks.ComposerRegister;
import com.valderix.lib.composer4a.callbacks.GetApplicationData;
import com.valderix.lib.composer4a.model.SharedContact;

import java.util.ArrayList;
import java.util.Arrays;

public class PatientSelectActivity extends AppCompatActivity implements GetApplicationData, SearchView.OnQueryTextListener, AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener
{
    private ArrayList<SharedContact> patientSharedContact;
    private ArrayList<SharedContact> selectedPatientList = new ArrayList<>();
    private boolean[] selectionArr;
    private ContactsSelectionAdapter contactsSelectionAdapter;
    private ListView patientContactList;
    private MenuItem itemDone;
    private ComposerRegister composerRegisterInstance;
    private CheckBox cbSelectAll;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pick_patient_screen);
        // initData must run before initView, which restores the check marks from the selection
        // array and list read here.
        initData();
        initView();
        initActionBar();
    }

    private void initData()
    {
        Bundle intent = getIntent().getExtras();
        if (intent != null)
        {
            //Get already selected patients before the activity begin
            selectedPatientList = (ArrayList<SharedContact>) getIntent().getSerializableExtra("selection_state");
            selectionArr = (boolean[]) getIntent().getSerializableExtra("selected_state");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.composer_menu, menu);
        MenuItem mSearch = menu.findItem(R.id.action_search);
        SearchView mSearchView = (SearchView) MenuItemCompat.getActionView(mSearch);
        mSearchView.setOnQueryTextListener(this);
        // itemDone is only set once the menu is built, and onOptionsItemSelected compares against
        // it.
        itemDone = menu.findItem(R.id.action_done);

        return true;
    }

    private void initActionBar()
    {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setIcon(getResources().getDrawable(R.drawable.ic_doctor_mnemonic));
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.menumic_red_color)));
        actionBar.setTitle(R.string.select_patients);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setIcon(R.drawable.ic_doctor_mnemonic);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            finish();
        }
        // Done both stores the result and finishes; the home button finishes without setting a
        // result.
        if (itemDone.getItemId() == item.getItemId())
        {
            setActivityResult();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Initialize the view
     */
    private void initView()
    {
        ComposerRegister.AppRegisterInterface appInterface = ComposerRegister.getAppInstance();
        if (patientSharedContact == null)
        {
            patientSharedContact = new ArrayList<>();
        }
        // Contacts come from the app interface registered with ComposerRegister; with no interface
        // or no data the list stays empty.
        if (appInterface != null)
        {
            ArrayList<SharedContact> sharedContacts = appInterface.getAppData(SharedContact.class);
            if (sharedContacts != null)
            {
                patientSharedContact.addAll(appInterface.getAppData(SharedContact.class));
            }
        }
        int contactCount = patientSharedContact.size();
        if (selectionArr == null)
        {
            // Without a saved array the selection starts all false, with one slot per contact.
            selectionArr = new boolean[contactCount];
        }
        if (selectedPatientList == null)
        {
            selectedPatientList = new ArrayList<>();
        }
        // Flags are restored by list position, while clicks and select-all index selectionArr by
        // getId, so the two agree only while each contact's id equals its position, as with the
        // row positions FetchContact assigns.
        for (int i = 0; i < patientSharedContact.size(); i++)
        {
            SharedContact msharedContact = patientSharedContact.get(i);
            if (selectionArr[i])
            {
                //Restore the earlier selection
                msharedContact.setSelected(true);
            }
            else
            {
                msharedContact.setSelected(false);
            }
        }
        patientContactList = (ListView) findViewById(R.id.lv_patient_selection);
        patientContactList.setOnItemClickListener(this);
        // The adapter is given the same list object, so filtering later rewrites
        // patientSharedContact itself.
        contactsSelectionAdapter = new ContactsSelectionAdapter(patientSharedContact, this);
        patientContactList.setAdapter(contactsSelectionAdapter);
        cbSelectAll = (CheckBox) findViewById(R.id.cb_header_checkall);
        cbSelectAll.setOnCheckedChangeListener(this);
        TextView tvHeaderTitle = (TextView) findViewById(R.id.tv_header_title);
        tvHeaderTitle.setText(R.string.patients);

        // Ticking the box here fires onCheckedChanged, because the listener is already attached,
        // and that rebuilds the selection from the full list; with 3 contacts all preselected, the
        // list is cleared and the same 3 are added back.
        if (selectedPatientList.size() == patientSharedContact.size() && patientSharedContact.size() > 0)
        {
            cbSelectAll.setChecked(true);
        }
    }

    @Override
    public boolean onQueryTextChange(String newText)
    {
        // Filtering runs asynchronously and its result replaces the adapter's visible list;
        // returning false leaves SearchView's default handling in place.
        contactsSelectionAdapter.getFilter().filter(newText);
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query)
    {
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The row's tag is the contact set in getView, so it matches the item shown at this
        // position even after filtering.
        SharedContact contact = (SharedContact) view.getTag();
        CheckBox cbIsUserSelected = (CheckBox) view.findViewById(R.id.cb_contact_name);

        if (!contact.isSelected())
        {
            cbIsUserSelected.setChecked(true);
            selectedPatientList.add(contact);
            contact.setSelected(true);
            selectionArr[contact.getId()] = true;
        }
        else
        {
            selectedPatientList.remove(contact);
            cbIsUserSelected.setChecked(false);
            contact.setSelected(false);
            selectionArr[contact.getId()] = false;
        }
        // The count is compared with the full list, not the filtered one, so select-all is ticked
        // only when every contact is chosen; if the box was unchecked, ticking it fires
        // onCheckedChanged, which resets the selection to the full list.
        if (selectedPatientList.size() == contactsSelectionAdapter.contactListCopy.size())
        {
            cbSelectAll.setChecked(true);
        }
        else
        {
            // The listener is detached while unchecking so that onCheckedChanged(false) does not
            // clear the whole selection; with 5 contacts all chosen and one tapped off, the other
            // 4 stay selected.
            cbSelectAll.setOnCheckedChangeListener(null);
            cbSelectAll.setChecked(false);
            cbSelectAll.setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // Select-all replaces the whole selection in one step, ticking or clearing every contact
        // in the full contact list.
        Arrays.fill(selectionArr, false);
        int counter = 0;
        // Walks contactListCopy, the full list, so rows hidden by an active search are changed
        // too.
        for (int i = 0; i < contactsSelectionAdapter.contactListCopy.size(); i++)
        {
            SharedContact shareContact = contactsSelectionAdapter.contactListCopy.get(i);
            shareContact.setSelected(isChecked);
            contactsSelectionAdapter.notifyDataSetChanged();
            selectionArr[shareContact.getId()] = isChecked;
            counter++;
        }
        // The list is cleared before refilling, so a repeated select-all tap does not add contacts
        // twice.
        if (isChecked)
        {
            selectedPatientList.clear();
            selectedPatientList.addAll(contactsSelectionAdapter.contactListCopy);
        }
        else
        {
            selectedPatientList.clear();
        }
    }

    /**
     * Send the result to the calling class
     */
    private void setActivityResult()
    {
        // The launching intent is reused as the result, so its original extras travel back along
        // with the new array.
        Intent returnIntent = getIntent();
        composerRegisterInstance = ComposerRegister.getComposerRegisterInstance();
        // Selected contacts go back through the ComposerRegister instance rather than the intent;
        // only the boolean array goes in the result, under the same key initData reads.
        composerRegisterInstance.setContactsData(selectedPatientList);
        returnIntent.putExtra("selected_state", selectionArr);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @SuppressLint("DefaultLocale")
    private class ContactsSelectionAdapter extends BaseAdapter implements Filterable
    {
        private Context mContext;
        private LayoutInflater mInflater;
        private ArrayList<SharedContact> contactsList;
        /**
         * Snapshot of every contact taken at construction; filtering works from it, while
         * contactsList holds what is currently shown.
         */
        private ArrayList<SharedContact> contactListCopy = new ArrayList<>();

        public ContactsSelectionAdapter(ArrayList<SharedContact> contacts, Context context)
        {
            this.contactsList = contacts;
            contactListCopy.addAll(contacts);
            this.mContext = context;
            this.mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount()
        {
            return contactsList.size();
        }

        @Override
        public SharedContact getItem(int position)
        {
            return contactsList.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // Rows are recycled, so every field below is set on each call, including visibility
            // and check state, to avoid showing a previous contact's values.
            if (convertView == null)
            {
                convertView = mInflater.inflate(R.layout.contact_list_item, null);
            }

            SharedContact contact = getItem(position);

            TextView tvContactName = (TextView) convertView.findViewById(R.id.tv_contact_name);
            TextView tvContactNumber = (TextView) convertView.findViewById(R.id.tv_contact_number);
            CheckBox cbIsUserSelected = (CheckBox) convertView.findViewById(R.id.cb_contact_name);

            String contactName = contact.getContactName();
            if (!TextUtils.isEmpty(contactName))
            {
                tvContactName.setVisibility(View.VISIBLE);
                tvContactName.setText(contactName);
            }
            else
            {
                tvContactName.setVisibility(View.GONE);
            }

            String contactNumber = contact.getContactNumber();
            if (!TextUtils.isEmpty(contactNumber))
            {
                tvContactNumber.setText(contactNumber);
                tvContactNumber.setVisibility(View.VISIBLE);
            }
            else
            {
                tvContactNumber.setVisibility(View.GONE);
            }

            if (contact.isSelected())
            {
                cbIsUserSelected.setChecked(true);
                contact.setSelected(true);
            }
            else
            {
                cbIsUserSelected.setChecked(false);
                contact.setSelected(false);
            }

            // The tag lets onItemClick find the contact for a tapped row without going through the
            // adapter position.
            convertView.setTag(contact);

            return convertView;
        }

        @Override
        public Filter getFilter()
        {
            return new Filter()
            {
                @Override
                protected FilterResults performFiltering(CharSequence constraint)
                {
                    final FilterResults oReturn = new FilterResults();
                    final ArrayList<SharedContact> results = new ArrayList<>();
                    // A null or empty query returns the full snapshot. Otherwise names are matched
                    // as case-insensitive substrings and contacts with a null name are skipped, so
                    // a query of "AB" matches any name containing "ab" anywhere.
                    if (constraint != null && constraint.toString().length() > 0)
                    {
                        for (int i = 0; i < contactListCopy.size(); i++)
                        {
                            SharedContact speciality = contactListCopy.get(i);
                            String name = speciality.getContactName();

                            if (name != null && name.toLowerCase().contains(constraint.toString().toLowerCase()))
                            {
                                results.add(speciality);
                            }
                        }
                        oReturn.values = results;
                        oReturn.count = results.size();
                    }
                    else
                    {
                        oReturn.values = contactListCopy;
                        oReturn.count = contactListCopy.size();
                    }
                    return oReturn;
                }

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results)
                {

                    // contactsList is cleared and refilled in place instead of reassigned, because
                    // it is also the activity's list; when the results are contactListCopy, this
                    // restores every contact.
                    contactsList.clear();
                    contactsList.addAll((ArrayList<SharedContact>) results.values);
                    notifyDataSetChanged();

                }
            };
        }
    }
}
