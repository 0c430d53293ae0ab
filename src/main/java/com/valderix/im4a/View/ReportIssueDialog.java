/*
 * Full-screen dialog that asks the user to pick one reason for a problem with a consultation and
 * then sends it. IssueType decides which fixed list of reasons, parsed from a JSON array string,
 * is turned into radio buttons. The group's listener keeps the chosen text in
 * issueRadioButtonString. The continue button checks it and sends it with the typed explanation
 * through RavenUtils.sendReportedIssue. For "Others", an explanation must be typed first.
 */
package com.valderix.im4a.View;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valderix.im4a.R;
import com.valderix.im4a.utils.RavenUtils;

import org.json.JSONArray;

public class ReportIssueDialog extends Dialog implements View.OnClickListener{		

	Context mContext;	
	LinearLayout lnrLyt_issues;
	EditText edtTxt_feedback;
	TextView txtVw_title,txtVw_subTitle;
	ImageView imgVw_close;
	Button btn_continue;
	View vw_divider;
	/**
	 * Picks the reason list in setUIElements; a value outside the two handled cases shows no
	 * reasons.
	 */
	IssueType mEnum;
	String mAnswerCode;
	protected String title,subTitle;
	protected String codeParam;
	String mDocSlugUserName;
	String mDocName;
	String mPatientName;
	/**
	 * Starts empty, which is how onClick knows that no reason has been chosen yet.
	 */
	String issueRadioButtonString = "";
	/**
	 * JSON arrays of the reasons shown for each IssueType. The last entry in each, "Others", is
	 * the one that makes an explanation required in onClick.
	 */
	private String CONSULT_CLOSED__NOT_HELPFUL_JSON = "[\"I did not get any response\",\"I did not get response to follow-up questions\",\"I am not satisfied with the answers\",\"I found the doctor unprofessional\",\"I did not get a prescription\",\"I faced technical issues\",\"I closed the conversation by mistake\",\"Others\"]";
	private String CURRENT_CONSULT_JSON = "[\"I did not get any response\",\"I did not get response to follow-up questions\",\"I am not satisfied with the answers\",\"I found the doctor unprofessional\",\"I am being asked for more money\",\"I cannot upload pictures/reports\",\"I did not get a prescription\",\"I am facing technical issues\",\"Others\"]";

	public ReportIssueDialog(Context context, String answerCode, String title, String subtitle,String codeParam, IssueType rateDocEnum, String docName,String patientName,String docSlugName) {
		super(context,R.style.full_screen_dialog);
		mContext = context;	
		this.mAnswerCode = answerCode;
		this.title = title;
		this.subTitle = subtitle;
		this.codeParam = codeParam;
		this.mEnum = rateDocEnum;
		this.mDocSlugUserName = docSlugName;
		this.mDocName = docName;
		this.mPatientName = patientName;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_report_issue);
		// Setting the animation style on the window attributes before the dialog is shown makes it
		// slide up on entry.
		getWindow().getAttributes().windowAnimations = R.style.rav_SlideUpDialogAnimation;
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		getWindow().setGravity(Gravity.CENTER);
		setCancelable(true);			
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		setUIElements();
	}

	void setUIElements(){
		lnrLyt_issues = (LinearLayout) findViewById(R.id.lnrLyt_issues);
		txtVw_subTitle = (TextView) findViewById(R.id.txtVw_subTitle);
		txtVw_title = (TextView) findViewById(R.id.txtVw_title);
		imgVw_close = (ImageView) findViewById(R.id.imgVw_close);
		edtTxt_feedback = (EditText) findViewById(R.id.edtTxt_feedback);
		btn_continue = (Button) findViewById(R.id.btn_continue);
		vw_divider = findViewById(R.id.vw_divider);	
		int fiveDP =  (int) RavenUtils.convertDpToPixels(5, mContext);

		btn_continue.setOnClickListener(this);
		imgVw_close.setOnClickListener(this);

		// Both handled cases show the subtitle and build the buttons the same way; only the JSON
		// source differs.
		switch (mEnum) {

		case CURRENT_CONSULT:
			try {
				txtVw_subTitle.setText(subTitle);
				txtVw_subTitle.setVisibility(View.VISIBLE);
				JSONArray currentConsultArray = new JSONArray(CURRENT_CONSULT_JSON);
				createRadioButton(currentConsultArray);
			} catch (Exception e) {								
			}
			break;

		case CONSULT_CLOSED:
			try {
				txtVw_subTitle.setText(subTitle);
				txtVw_subTitle.setVisibility(View.VISIBLE);

				JSONArray notHelpFulArray = new JSONArray(CONSULT_CLOSED__NOT_HELPFUL_JSON);
				createRadioButton(notHelpFulArray);
			} catch (Exception e) {								
			}
			break;


		// For any other value the issue list stays empty, so continue can only show the "select an
		// issue" toast.
		default:
			break;
		}		
	}

	/**
	 * Builds one vertical RadioGroup holding one RadioButton per string in the array, in array
	 * order. A bad element ends the loop early, and the group is then never added to the layout.
	 */
	private void createRadioButton(JSONArray issues){
		// Clearing first means a repeated call replaces the list instead of stacking a second
		// group.
		lnrLyt_issues.removeAllViews();

		if(issues != null){			
			try {								
				RadioGroup rg = new RadioGroup(mContext); 

				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);				 
				params.gravity = Gravity.CENTER_HORIZONTAL;
				rg.setLayoutParams(params);
				for(int i=0;i<issues.length();i++){				
					RadioButton radioBtn = new RadioButton(mContext);
					radioBtn.setText(issues.getString(i));
					// A transparent button drawable hides the radio circle, so each choice appears
					// only as text.
					radioBtn.setButtonDrawable(android.R.color.transparent); 
					radioBtn.setGravity(Gravity.CENTER_VERTICAL);
					// The id equals the array index, for example 0 for the first reason. The
					// change listener matches checkedId against these ids.
					radioBtn.setId(i);
					radioBtn.setTextColor(mContext.getResources().getColor(R.color.dark_grey));				
					int padding =  (int) RavenUtils.convertDpToPixels(3, mContext);
					radioBtn.setPadding(0, padding, 0, padding);
					radioBtn.setTextSize(14);
					LinearLayout.LayoutParams rbParams = new LinearLayout.LayoutParams(
							LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					rbParams.gravity = Gravity.RIGHT;					
					radioBtn.setLayoutParams(rbParams);
					rg.addView(radioBtn);
				}

				lnrLyt_issues.addView(rg);

				// Copies the text of the checked button into issueRadioButtonString, so later
				// selections overwrite earlier ones.
				rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup rg, int checkedId) {
						for(int i=0; i<rg.getChildCount(); i++) {
							RadioButton btn = (RadioButton) rg.getChildAt(i);
							if(btn.getId() == checkedId) {
								issueRadioButtonString = (String) btn.getText();
							}
						}
					}
				});

			} catch (Exception e) {				
			}
		}
	}

	@Override
	public void onClick(View v) {		
		int i = v.getId();		
		// The sent text is built as "<reason>; Explanation- <trimmed feedback>", for example
		// "Others; Explanation- app froze". The dialog is dismissed only after a send is
		// attempted.
		if (i == R.id.btn_continue) {
			// validations
			if(issueRadioButtonString.length() > 0){
				// Matching ignores case. Only "Others" rejects an empty or whitespace-only
				// explanation with a toast and keeps the dialog open.
				if(issueRadioButtonString.equalsIgnoreCase("Others")){
					if(edtTxt_feedback.getText().toString().trim().length() > 0){				
						String sendIssue = issueRadioButtonString + "; Explanation- "+edtTxt_feedback.getText().toString().trim();
						RavenUtils.sendReportedIssue(sendIssue,mDocSlugUserName,"PrivateChat",mAnswerCode,mContext,mContext.getResources().getString(R.string.private_chat_report_issue_success));
						dismiss();
					}else{

						RavenUtils.showToast(mContext, "Please enter your issue.");
					}
				}else{
					String sendIssue = issueRadioButtonString + "; Explanation- "+edtTxt_feedback.getText().toString().trim();
					RavenUtils.sendReportedIssue(sendIssue,mDocSlugUserName,"PrivateChat",mAnswerCode,mContext,mContext.getResources().getString(R.string.private_chat_report_issue_success));
					dismiss();
				}

			}else{

				RavenUtils.showToast(mContext, "Please select an issue. ");

			}

		}else if(i == R.id.imgVw_close) {
			dismiss();
		}		
	}	

	/**
	 * Selects which reason list the dialog shows.
	 */
	public enum IssueType{
		CONSULT_CLOSED,
		CURRENT_CONSULT
	}

}
