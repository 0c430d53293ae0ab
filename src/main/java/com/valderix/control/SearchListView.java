/*
 * Sliding list that holds search text, adapter and cursor fields, and fetches the database adapter
 * from the application component when constructed.
 */
package com.valderix.control;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.util.AttributeSet;

import com.valderix.Valderix;
import com.valderix.database.DBAdapter;

public class SearchListView extends SlideListView {

	public abstract class SearchAdapter extends CursorAdapter
	{
		protected SearchAdapter() {
			// Built with no context or cursor yet, and with automatic requery turned off.
			super(null, null, false);
		}
	}
	
	String mSearchText = "";
	int mLength = 0;
	SearchAdapter mSearchAdapter = null;

	Cursor mSearchCursor = null;
	DBAdapter db;

	public SearchListView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// The cast requires the application object to be Valderix.
		db = ((Valderix) getContext().getApplicationContext()).getComponent().dbAdapter();
	}
}
