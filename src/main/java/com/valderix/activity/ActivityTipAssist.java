/*
 * Shows a practice-tip prompt title and sends the user to ActivityCustomComposer. init runs its
 * steps in order: it reads the intent topic and loads the title templates before
 * initializeUiFields, because building the title needs both. It also sets the action bar's custom
 * view before initHeaderView looks up the header inside it. The post button and the back arrow
 * both open the composer and finish this screen.
 */
package com.valderix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderix.network.R;

import java.util.ArrayList;
import java.util.Random;

public class ActivityTipAssist extends AppCompatActivity implements View.OnClickListener{

	/***** GENERAL VARIABLES *****/
	private Context mContext;

	/**
	 * Set from the "topic" intent extra; stays null when the extra is missing or empty.
	 */
	private String tipTopic = null;
	private String tipAssistContentTitle = null;
	/**
	 * Filled from the assist_titles array; each entry is used as a String.format pattern that
	 * takes the topic.
	 */
	private ArrayList<String> listAssistTitles = new ArrayList<String>();

	private Button btnPostTip;
	private TextView tvTipAssistContentTitle;

	private ImageView ivBack;
	private ActionBar actionBar;

	/***** METHODS *****/
    
	/*----- ACTIVITY'S METHODS -----*/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mContext = this;

		setContentView(R.layout.activity_tip_assist);

		init();
	}

	private void init() {
		getDataFromIntent();
		buildDoctorComposeAssistTips();
		initializeUiFields();
		initActionbar();
		initHeaderView();
		setupClickListeners();
	}

	private void buildDoctorComposeAssistTips() {
		// Fetches the resource array again on each pass. The result is an in-order copy of the
		// array.
		for (int i = 0; i < getResources().getStringArray(R.array.assist_titles).length; i++) {
			listAssistTitles.add(getResources().getStringArray(R.array.assist_titles)[i]);
		}
	}

	private void getDataFromIntent() {
		if (getIntent().hasExtra("topic") && !TextUtils.isEmpty(getIntent().getStringExtra("topic"))) {
			tipTopic = getIntent().getStringExtra("topic");
		}
	}

	private void initActionbar() {
		actionBar = getSupportActionBar();
		actionBar.setCustomView(R.layout.custom_actionbar_header);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
	}

	private void initHeaderView() {
		View mHeaderView = actionBar.getCustomView();
		TextView headerText = (TextView) mHeaderView.findViewById(R.id.basetab_textview_header);
		headerText.setText(getString(R.string.practice_tip_assist));

		ivBack = (ImageView) mHeaderView.findViewById(R.id.basetab_button_back);
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(this);
	}

	private void initializeUiFields() {
		btnPostTip = (Button) findViewById(R.id.btn_post_tip);
		tvTipAssistContentTitle = (TextView) findViewById(R.id.tipAssistContentTitle);
		if (!TextUtils.isEmpty(tipTopic)) {
			// Picks a random index from 0 to 4 and formats that title with tipTopic, replacing any
			// format specifiers in it with the topic.
			tipAssistContentTitle = String.format(listAssistTitles.get(new Random().nextInt(5)), tipTopic);
		} else {
			// Without a topic, a fixed title string is used instead of a template.
			tipAssistContentTitle = mContext.getResources().getString(R.string.str_practice_tips_title);
		}
		tvTipAssistContentTitle.setText(tipAssistContentTitle);
	}

	private void setupClickListeners() {
		btnPostTip.setOnClickListener(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	/*----- END OF ACTIVITY'S METHODS -----*/


	/*----- EVENT LISTENER -----*/
	@Override
	public void onClick(View view) {
		int id = view.getId();

		// Branches on the clicked view's id. Both branches start the composer and finish this
		// screen, so the back arrow does not simply return to the previous screen.
		if (id == btnPostTip.getId()){
			Intent intent = new Intent(mContext, ActivityCustomComposer.class);
			startActivity(intent);
			ActivityTipAssist.this.finish();
		} else if (id == ivBack.getId()) {
			Intent intent = new Intent(mContext, ActivityCustomComposer.class);
			startActivity(intent);
			ActivityTipAssist.this.finish();
		}
	}
	/*----- END OF EVENT LISTENER -----*/
}
