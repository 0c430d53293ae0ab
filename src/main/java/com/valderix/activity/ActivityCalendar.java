/*
 * Hosts a NewCalendarFragment in the calendar container under a "Calendar" action bar title, with
 * the Up button acting as Back.
 */
package com.valderix.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.valderix.fragment.NewCalendarFragment;
import com.valderix.network.R;

public class ActivityCalendar extends BaseActionBarActivity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setupActionBar();
		setContentView(R.layout.activity_calendar);
		// The fragment is added only on first creation; after recreation the FragmentManager
		// restores the existing one, and adding another would stack a second copy.
		if (savedInstanceState == null)
		{
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction remove = fm.beginTransaction();

			NewCalendarFragment activeFragment = new NewCalendarFragment();
			// The "calendarFragment" tag lets the hosted fragment be found again by that name.
			remove.add(R.id.calendar_container, activeFragment, "calendarFragment");
			remove.commit();
		}
	}

	private void setupActionBar()
	{
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle("Calendar");
		actionBar.setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			// Respond to the action bar's Up/Home button
			case android.R.id.home:
				onBackPressed();
				return true;
		}

		return super.onOptionsItemSelected(item);
	}

}
