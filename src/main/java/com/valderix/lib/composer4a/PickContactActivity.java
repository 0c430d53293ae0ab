/*
 * Lets the user tick contacts from the device's phone contacts, with a search box and a select-all
 * header, and returns the per-row selection as a boolean array. Once READ_CONTACTS is granted, a
 * CursorLoader queries phone rows sorted by name. FetchContact turns the cursor into SharedContact
 * objects and passes them back through getContact, which binds them to the list adapter. Selection
 * lives in three places that the click handlers update together: each contact's selected flag, the
 * static selectedList, and selectionArr indexed by contact id. The Done menu item puts
 * selectionArr on the launching intent as the result and finishes.
 */
package com.valderix.lib.composer4a;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderix.lib.composer4a.model.SharedContact;

import java.util.ArrayList;
import java.util.Arrays;

public class PickContactActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<Cursor>, SearchView.OnQueryTextListener,
		AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener, FetchContact.FetchContactListener {

	private ListView contactList;
	private TextView txtPermissionDeclined;
    final String[] emailProjection = {
            ContactsContract.CommonDataKinds.Email.ADDRESS,
            ContactsContract.CommonDataKinds.Email.TYPE
    };

	private ArrayList<SharedContact> sharedContact;
	/**
	 * Static, so it outlives this activity and is shared by every instance; loading only creates
	 * it when null and does not clear it, so entries from an earlier pick remain until the header
	 * checkbox is toggled.
	 */
	public static ArrayList<SharedContact> selectedList = new ArrayList<>();
	private View pick_contact_header;
	private CheckBox cbSelectAll;
	private ProgressBar progressLoadContacts;
	private MenuItem itemDone;
	/**
	 * Per-row selection flags seeded from the "selected_state" extra, replaced in onLoadFinished
	 * unless its length equals the cursor row count, and indexed by SharedContact.getId(), so
	 * every id must be below that count.
	 */
	private boolean[] selectionArr;
	private ContactsSelectionAdapter contactsSelectionAdapter;
	/**
	 * Handed to FetchContact; stays true unless the "isEmailRequired" extra supplies another
	 * value.
	 */
	private boolean shouldSyncEmail = true;

	/**
	 * Queried against the Phone table, so a contact with two numbers yields two rows and two list
	 * entries.
	 */
	public static final String[] PROJECTION = new String[] {
			ContactsContract.CommonDataKinds.Phone._ID,
			ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
			ContactsContract.Contacts.CONTACT_STATUS,
			ContactsContract.Contacts.DISPLAY_NAME,
			ContactsContract.CommonDataKinds.Phone.NUMBER,
			ContactsContract.CommonDataKinds.Email.ADDRESS
	};
	private RelativeLayout layout_main;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pick_contact_screen);
		progressLoadContacts = (ProgressBar) findViewById(R.id.progress_contacts_load);
		initView();
		initActionBar();
		initData();
		// With the permission already held the dispatcher loads at once; otherwise
		// ContactSyncDialog is shown first, and only its button starts the system permission
		// request.
		if (isReadContactPermissionGranted(this)) {
			PickContactActivityPermissionsDispatcher.getContactsAndRenderWithCheck(this);
		} else {
			ContactSyncDialog contactSyncDialog = new ContactSyncDialog(this, new ContactSyncDialog.OnGetContactPermission() {
				@Override
				public void onGetContactPermissionTapped() {
					PickContactActivityPermissionsDispatcher.getContactsAndRenderWithCheck(PickContactActivity.this);
				}
			});
			contactSyncDialog.show();
		}
	}

	private void initData() {
		Bundle bundle = getIntent().getExtras();
		if(bundle != null && bundle.containsKey("isEmailRequired")) {
			shouldSyncEmail = bundle.getBoolean("isEmailRequired");
		}

		if (bundle != null) {
			// May stay null when the extra is absent; onLoadFinished then allocates a fresh array.
			selectionArr = (boolean[]) bundle.get("selected_state");
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.composer_menu, menu);
		MenuItem searchItem = menu.findItem(R.id.action_search);
		SearchView mSearchView = (SearchView) MenuItemCompat.getActionView(searchItem);
		// The search magnifier is hidden by clearing its drawable and limiting its width to zero,
		// leaving only the query field.
		ImageView icon = (ImageView) mSearchView.findViewById(R.id.search_mag_icon);
		icon.setImageResource(R.drawable.ic_search_white_24dp);
		icon.setAdjustViewBounds(true);
		icon.setMaxWidth(0);
		icon.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT
		));
		icon.setImageDrawable(null);
		mSearchView.setOnQueryTextListener(this);
		// Kept so onOptionsItemSelected can recognise the Done item by id.
		itemDone = menu.findItem(R.id.action_done);

		return true;
	}

	private void initActionBar() {
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(R.string.select_contacts);
		actionBar.setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The two checks are independent and both fall through to super; Home just finishes with
		// no result, while Done finishes through setActivityResults after setting RESULT_OK.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		if (itemDone.getItemId() == item.getItemId()) {
			setActivityResults();
		}
		return super.onOptionsItemSelected(item);
	}

	private void initView() {
		contactList = (ListView) findViewById(R.id.lv_contacts_selection);
		// Toggles visibility from isShown, which is false when any ancestor is hidden, so the
		// outcome depends on the layout's state at this point in onCreate.
		hideShowProgressBar();
		pick_contact_header = findViewById(R.id.pick_contact_header);
		cbSelectAll = (CheckBox) findViewById(R.id.cb_header_checkall);
		txtPermissionDeclined = (TextView) findViewById(R.id.txtPermissionDeclined);
		layout_main = (RelativeLayout) findViewById(R.id.layout_main);
		// Registered before contacts arrive, so the setChecked calls in getContact run
		// onCheckedChanged and apply select-all to the loaded list.
		cbSelectAll.setOnCheckedChangeListener(this);
		/*
		 * New ArrayList to add the content of cursor
		 */
		sharedContact = new ArrayList<>();
		pick_contact_header.setVisibility(View.GONE);
		txtPermissionDeclined.setVisibility(View.GONE);
		layout_main.setVisibility(View.VISIBLE);
	}

	public void getContactsAndRender() {
		// The loader starts one second later on the main thread rather than immediately.
		Handler handler = new Handler(Looper.getMainLooper());
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				LoaderManager mLoaderManager = getSupportLoaderManager();
				// Loader id 0 with no args; initLoader reuses an existing loader with that id
				// instead of creating a new one.
				mLoaderManager.initLoader(0, null, PickContactActivity.this);
			}
		}, 1000);
	}


	/**
	 * Called by the dispatcher when the request is refused: the message replaces the whole list
	 * area.
	 */
	public void onContactsPermissionDenied() {
		txtPermissionDeclined.setVisibility(View.VISIBLE);
		layout_main.setVisibility(View.GONE);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		PickContactActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
	}

	private void hideShowProgressBar() {
		if (progressLoadContacts.isShown()) {
			progressLoadContacts.setVisibility(View.GONE);
		} else {
			progressLoadContacts.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Queries all phone rows with no selection, sorted by display name ascending; each row carries
	 * the contact id, name, status, number and the address column.
	 */
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {

		// Create new loader to fetch all contacts.
		// On UI thread
		return new CursorLoader(this,
				/* The table to query */
				ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				/* The columns to return for each row */
				PROJECTION,
				/* Optional WHERE clause (none for all rows) */
				null,
				/* Optional WHERE clause replacement values (none for all rows) */
				null,
				/* Sort order */
				"DISPLAY_NAME ASC");
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		// First move the cursor to the first row
		cursor.moveToFirst();
		// Size the selection array to the number of rows returned
		int cursorSize = cursor.getCount();
		// Restored state is kept only when it matches the row count; for example, 5 saved flags
		// against 6 rows are dropped for six false entries.
		if (selectionArr == null || selectionArr.length != cursorSize) {
			selectionArr = new boolean[cursorSize];
		}
		if (selectedList == null) {
			selectedList = new ArrayList<>();
		}
		changeCursorToContact(cursor);
	}

	private void changeCursorToContact(Cursor cursor) {
		// The same selectionArr array object is handed to FetchContact, which reports back through
		// getContact.
		FetchContact fetchContact = new FetchContact(this, shouldSyncEmail, selectionArr, this);
		fetchContact.execute(cursor);
	}


	@Override
	public void onLoaderReset(Loader<Cursor> loader) {

	}


	@Override
	public void getContact(ArrayList<SharedContact> sharedContacts) {
		// A null delivery is ignored, leaving the spinner up and the header hidden.
		if (sharedContacts != null) {
			// Replaces the rows, so a second delivery does not repeat the earlier ones.
			sharedContact.clear();
			sharedContact.addAll(sharedContacts);
			// The adapter is given sharedContact itself, so filtering later rewrites this
			// activity's list; it keeps a separate full copy for searching.
			contactsSelectionAdapter = new ContactsSelectionAdapter(sharedContact, this);
			contactList.setAdapter(contactsSelectionAdapter);
			contactList.setOnItemClickListener(this);
			progressLoadContacts.setVisibility(View.GONE);
			// Example: 3 loaded contacts and 3 entries already in selectedList check the header,
			// which through onCheckedChanged marks all three and rebuilds selectedList.
			if (selectedList.size() == sharedContact.size() && sharedContact.size() > 0) {
				cbSelectAll.setChecked(true);
			}
			// Only the key's presence matters; its value is not read.
			if (getIntent().hasExtra("select_all")) {
				cbSelectAll.setChecked(true);
			}
			pick_contact_header.setVisibility(View.VISIBLE);
		}
	}

	@SuppressLint("InflateParams")
	private class ContactsSelectionAdapter extends BaseAdapter implements Filterable {

		/**
		 * contactsList is what the list shows and is refilled by each filter pass; contactListCopy
		 * is the full set taken at construction and is the source for filtering and select-all.
		 */
		private ArrayList<SharedContact> contactsList, contactListCopy;
		private Context mContext;
		private LayoutInflater mInflater;

		public ContactsSelectionAdapter(ArrayList<SharedContact> contacts, Context context) {
			contactListCopy = new ArrayList<>();
			this.contactsList = contacts;
			this.contactListCopy.addAll(contacts);
			this.mContext = context;
			mInflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return this.contactsList.size();
		}

		@Override
		public SharedContact getItem(int position) {
			return this.contactsList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Ids are positions in the current filtered list, so they shift when a search changes
			// the rows.
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Rows are recycled; every branch below sets both visibility and state, so a reused
			// row never keeps the previous contact's name, number or check.
			if (convertView == null) {
				convertView = mInflater.inflate(
						R.layout.contact_list_item,
						null);
			}

			SharedContact contact = getItem(position);
			TextView tvContactName = (TextView) convertView.findViewById(R.id.tv_contact_name);
			TextView tvContactNumber = (TextView) convertView.findViewById(R.id.tv_contact_number);
			CheckBox cbIsUserSelected = (CheckBox) convertView.findViewById(R.id.cb_contact_name);
            /*
             * Show the contact name in the first text view, if there is one
             */
			final String contactName = contact.getContactName();
			if (!TextUtils.isEmpty(contactName)) {
				tvContactName.setVisibility(View.VISIBLE);
				tvContactName.setText(contactName);
			} else {
				tvContactName.setVisibility(View.GONE);
			}
			/**
			 * Set the contact number to the second text view.
			 */
			final String number = contact.getContactNumber();
			if (!TextUtils.isEmpty(number)) {
				tvContactNumber.setText(number);
				tvContactNumber.setVisibility(View.VISIBLE);
			} else {
				tvContactNumber.setVisibility(View.GONE);
			}
			if (contact.isSelected()) {
				cbIsUserSelected.setChecked(true);
				contact.setSelected(true);
			} else {
				cbIsUserSelected.setChecked(false);
				contact.setSelected(false);
			}
			// The tag carries the contact so onItemClick reads it from the clicked row rather than
			// from a position that filtering may have shifted.
			convertView.setTag(contact);
			return convertView;
		}


		@Override
		public Filter getFilter() {

			return new Filter() {

				@Override
				protected FilterResults performFiltering(CharSequence prefix) {
					FilterResults results = new FilterResults();
					ArrayList<SharedContact> filteredList = new ArrayList<>();
					// Matching is a case-insensitive substring test on the name, not a prefix
					// test: "an" matches "Joanna".
					if (prefix != null && prefix.toString().length() > 0) {
						for (int i = 0; i < contactListCopy.size(); i++) {
							SharedContact contact = contactListCopy.get(i);
							if (contact.getContactName().toLowerCase().contains(prefix.toString().toLowerCase())) {
								filteredList.add(contact);
							}
						}
						results.values = filteredList;
						results.count = filteredList.size();
					} else {
						// An empty or null query restores every contact from the full copy.
						results.values = contactListCopy;
						results.count = contactListCopy.size();
					}

					return results;
				}

				// Runs on the UI thread after performFiltering; clearing and refilling
				// contactsList in place also changes the activity's sharedContact, which is the
				// same list.
				@Override
				protected void publishResults(CharSequence constraint, FilterResults filteredResults) {
                    /*
                     * Clear old items from data list.
                     */
					contactsList.clear();
                    /*
                     * Add filtered list to show this.
                     */
					contactsList.addAll((ArrayList<SharedContact>) filteredResults.values);
                    /*
                     * Notify adapter that the list has got some rows to show.
                     */
					ContactsSelectionAdapter.this.notifyDataSetChanged();
				}
			};
		}

	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// The adapter exists only once the contacts have been loaded
		if (contactsSelectionAdapter != null) {
			// Returning false leaves SearchView's default handling of the text change in place.
			contactsSelectionAdapter.getFilter().filter(newText);
		}
		return false;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		return false;
	}

	private void setActivityResults() {
		final Intent mIntent = getIntent();
		// The launching intent is reused as the result, so its original extras go back with the
		// updated "selected_state" array.
		mIntent.putExtra("selected_state", selectionArr);
		setResult(RESULT_OK, mIntent);
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The contact comes from the row tag set in getView.
		SharedContact contact = (SharedContact) view.getTag();
		CheckBox cbIsUserSelected = (CheckBox) view.findViewById(R.id.cb_contact_name);
		if (!contact.isSelected()) {
			cbIsUserSelected.setChecked(true);
			selectedList.add(contact);
			contact.setSelected(true);
			// Writes the flag at the contact's id; an id at or beyond selectionArr's length would
			// throw here.
			selectionArr[contact.getId()] = true;
		} else {
			selectedList.remove(contact);
			cbIsUserSelected.setChecked(false);
			contact.setSelected(false);
			selectionArr[contact.getId()] = false;
		}
		// The listener is detached so onCheckedChanged does not change the selection; the header
		// is checked only when every contact, filtered or not, is selected.
		if (selectedList.size() == contactsSelectionAdapter.contactListCopy.size()) {
			cbSelectAll.setOnCheckedChangeListener(null);
			cbSelectAll.setChecked(true);
			cbSelectAll.setOnCheckedChangeListener(this);
		} else {
			cbSelectAll.setOnCheckedChangeListener(null);
			cbSelectAll.setChecked(false);
			cbSelectAll.setOnCheckedChangeListener(this);
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		int counter = 0;
		if (selectionArr != null) {
			// The array is cleared first and then rewritten entry by entry for every contact in
			// the full copy.
			Arrays.fill(selectionArr, false);
		}
		// Walks the full copy, not the filtered rows, so select-all and clear-all affect contacts
		// hidden by a search too.
		for (SharedContact contact : contactsSelectionAdapter.contactListCopy) {
			contact.setSelected(isChecked);
			contactsSelectionAdapter.notifyDataSetChanged();
			selectionArr[contact.getId()] = isChecked;
			counter++;
		}
		// selectedList is rebuilt from the full copy when checked and emptied when unchecked,
		// keeping it in step with the flags set above.
		if(isChecked) {
			selectedList.clear();
			selectedList.addAll(contactsSelectionAdapter.contactListCopy);
		} else {
			selectedList.clear();
		}
	}

	/**
	 * Whether the READ_CONTACTS permission has been granted.
	 */
	public boolean isReadContactPermissionGranted(final Context context) {
		final String readContact = Manifest.permission.READ_CONTACTS;
		// checkCallingOrSelfPermission also counts a permission held by the caller of an IPC in
		// progress, not only this app.
		final int res = context.checkCallingOrSelfPermission(readContact);
		return (res == PackageManager.PERMISSION_GRANTED);
	}
}
