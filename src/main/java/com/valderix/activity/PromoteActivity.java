package com.valderix.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.object.IcssSRO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Lets the user pick phone contacts. Done returns them as "selectedContacts" with RESULT_OK; back
 * returns nothing.
 */
public class PromoteActivity extends ChooseContactActivity {

    private static final int MENU_DONE = 1;

    private final ArrayList<IcssSRO> contacts = new ArrayList<>();
    private ContactAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Choose Contacts");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        loadContacts();
        adapter = new ContactAdapter();
        recyclerVwContacts.setLayoutManager(new LinearLayoutManager(this));
        recyclerVwContacts.setAdapter(adapter);
        updateSelectedCount();
    }

    @Override
    protected int getMainLayout() {
        return R.layout.activity_choose_contact;
    }

    @Override
    public void injectComponent(ApplicationComponent applicationComponent) {

    }

    @Override
    public void initializePresenter() {

    }

    /**
     * Reads every contact with a phone number, one entry per contact holding all its numbers.
     */
    private void loadContacts() {
        Map<Long, ArrayList<String>> numbers = new LinkedHashMap<>();
        Map<Long, String> names = new LinkedHashMap<>();
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        if (cursor == null)
            return;
        try {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                names.put(id, cursor.getString(1));
                if (!numbers.containsKey(id))
                    numbers.put(id, new ArrayList<String>());
                numbers.get(id).add(cursor.getString(2));
            }
        } finally {
            cursor.close();
        }
        for (Map.Entry<Long, String> entry : names.entrySet()) {
            contacts.add(new IcssSRO(entry.getKey(), entry.getValue(), null, null,
                    numbers.get(entry.getKey()), null, null, null));
        }
    }

    private ArrayList<IcssSRO> getSelectedContacts() {
        ArrayList<IcssSRO> selected = new ArrayList<>();
        for (IcssSRO contact : contacts) {
            if (contact.isSelected())
                selected.add(contact);
        }
        return selected;
    }

    private void updateSelectedCount() {
        int count = getSelectedContacts().size();
        txtVwSelectedCount.setText(count + (count == 1 ? " contact selected" : " contacts selected"));
        checkboxSelectAll.setChecked(!contacts.isEmpty() && count == contacts.size());
    }

    /**
     * Select all: selects every contact, or clears them all when all are already selected.
     */
    @Override
    public void onClick() {
        boolean selectAll = getSelectedContacts().size() != contacts.size();
        for (IcssSRO contact : contacts) {
            contact.setSelected(selectAll);
        }
        adapter.notifyDataSetChanged();
        updateSelectedCount();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, MENU_DONE, 0, "Done").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_DONE) {
            Intent data = new Intent();
            data.putParcelableArrayListExtra("selectedContacts", getSelectedContacts());
            setResult(RESULT_OK, data);
            finish();
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private class ContactAdapter extends RecyclerView.Adapter<ContactHolder> {

        @Override
        public ContactHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ContactHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.nav_contacts, parent, false));
        }

        @Override
        public void onBindViewHolder(ContactHolder holder, int position) {
            IcssSRO contact = contacts.get(position);
            holder.name.setText(contact.getICSSName());
            holder.number.setText(contact.getPhoneNumbers().isEmpty() ? "" : contact.getPhoneNumbers().get(0));
            holder.checkBox.setChecked(contact.isSelected());
        }

        @Override
        public int getItemCount() {
            return contacts.size();
        }
    }

    private class ContactHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView number;
        final CheckBox checkBox;

        ContactHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.contact_name);
            number = itemView.findViewById(R.id.contact_number);
            checkBox = itemView.findViewById(R.id.row_checkbox);
            // The whole row toggles the contact; the box itself only shows the state.
            checkBox.setClickable(false);
            itemView.setOnClickListener(v -> {
                IcssSRO contact = contacts.get(getAdapterPosition());
                contact.setSelected(!contact.isSelected());
                checkBox.setChecked(contact.isSelected());
                updateSelectedCount();
            });
        }
    }
}
