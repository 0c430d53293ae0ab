/*
 * Shows a full-screen dialog for reporting a problem with a conversation. A fixed JSON list of
 * issue labels becomes a single-choice radio group, and the checked label is kept in a string
 * field. Pressing continue sends that label and the typed feedback through
 * RavenUtils.sendReportedIssue, then closes the dialog. The constructor sets up the window and
 * content view, and onCreate then binds the views and builds the options. Choosing "Others"
 * requires non-blank feedback; any other choice is sent even when the feedback is blank.
 */
package com.valderix.im4a.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valderix.im4a.R;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.CustomFontTextView;

import org.json.JSONArray;
import org.json.JSONException;

public class DialogReportIssue extends Dialog implements View.OnClickListener {

    EditText edtTxt_feedback;
    Button btn_continue;
    View vw_divider;
    ImageView imgVw_close;
    CustomFontTextView txtVw_title, txtVw_subTitle;
    LinearLayout lnrLyt_issues;
    /**
     * Label of the checked option, copied by the radio group listener; it stays empty until the
     * user picks something, and onClick refuses to send while it is empty.
     */
    String issueRadioButtonString = "";
    String mDocSlugUserName;
    String mConversationCode;
    Context mContext;
    protected String title;
    protected String subTitle;
    /**
     * Issue labels in display order; each label's array index becomes its radio button id (0 to 8
     * for these nine entries), and the last entry is the one onClick treats as needing an
     * explanation.
     */
    private String CURRENT_CONSULT_JSON = "[\"I did not get any response\",\"I did not get response to follow-up questions\",\"I am not satisfied with the answers\",\"I found the doctor unprofessional\",\"I am being asked for more money\",\"I cannot upload pictures/reports\",\"I did not get a prescription\",\"I am facing technical issues\",\"Others\"]";


    public DialogReportIssue(Context context,String conversationCode, String title, String subtitle) {
        super(context, R.style.full_screen_dialog);
        this.mContext=context;
        this.mConversationCode=conversationCode;
        this.title=title;
        this.subTitle=subtitle;
        // The title feature has to be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//Remove title bar
        setContentView(R.layout.dialog_report_issue);
        getWindow().getAttributes().windowAnimations = R.style.rav_SlideUpDialogAnimation;
        // Full screen width, height wrapped to the content, and centred vertically.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUIElements();
    }

    /**
     * Runs from onCreate, after the content view set in the constructor exists, so every
     * findViewById here resolves against dialog_report_issue.
     */
    void setUIElements()
    {
        lnrLyt_issues=(LinearLayout)findViewById(R.id.lnrLyt_issues);
        txtVw_subTitle=(CustomFontTextView)findViewById(R.id.txtVw_subTitle);
        txtVw_subTitle.setText(subTitle);
        txtVw_title=(CustomFontTextView)findViewById(R.id.txtVw_title);
        txtVw_title.setText(title);
        imgVw_close=(ImageView)findViewById(R.id.imgVw_close);
        edtTxt_feedback=(EditText)findViewById(R.id.edtTxt_feedback);
        btn_continue=(Button)findViewById(R.id.btn_continue);
        vw_divider =findViewById(R.id.vw_divider);
        btn_continue.setOnClickListener(this);
        imgVw_close.setOnClickListener(this);

        // Stays null if parsing fails, and createRadioButton then leaves the issue list empty.
        JSONArray currentConsultArray = null;
        try {
            currentConsultArray=new JSONArray(CURRENT_CONSULT_JSON);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        createRadioButton(currentConsultArray);
    }

    /**
     * Clears the container before adding, so a repeated call does not stack a second group.
     * Putting every button in one RadioGroup means checking one unchecks the others.
     */
    private void createRadioButton(JSONArray issueArray) {
        lnrLyt_issues.removeAllViews();
        if (issueArray != null) {
            try {
                RadioGroup rg = new RadioGroup(mContext);
                LinearLayout.LayoutParams rgParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                rgParams.gravity = Gravity.CENTER_HORIZONTAL;
                rg.setLayoutParams(rgParams);

                for (int index = 0; index < issueArray.length(); index++) {
                    RadioButton radioBtn = new RadioButton(mContext);
                    radioBtn.setText(issueArray.getString(index));
                    // A transparent button drawable hides the radio circle, so each option shows
                    // only its text.
                    radioBtn.setButtonDrawable(android.R.color.transparent);
                    radioBtn.setGravity(Gravity.CENTER_VERTICAL);
                    // The id is the array index, for example 2 for the third label; the
                    // checked-change listener matches checkedId against these ids.
                    radioBtn.setId(index);
                    radioBtn.setTextColor(mContext.getResources().getColor(R.color.dark_grey));
                    // Converts 3dp to pixels once per button for equal top and bottom padding.
                    int threeDP = (int) RavenUtils.convertDpToPixels(3f, mContext);
                    radioBtn.setPadding(0, threeDP, 0, threeDP);
                    radioBtn.setTextSize(14f);
                    LinearLayout.LayoutParams rbParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    rbParams.gravity = Gravity.RIGHT;
                    radioBtn.setLayoutParams(rbParams);
                    rg.addView(radioBtn);
                }
                lnrLyt_issues.addView(rg);
                // Capture RadioButton state change
                rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Get the selected Radiobutton
                        int childCount = group.getChildCount();
                        // Finds the child whose id equals checkedId and stores its text; with ids
                        // 0 to 8, checkedId 8 yields "Others".
                        for (int x = 0; x < childCount; x++) {
                            RadioButton btn = (RadioButton) group.getChildAt(x);
                            if (btn.getId() == checkedId) {
                                issueRadioButtonString = (String) btn.getText();
                            }
                        }
                    }
                });
            } catch (Exception ex) {
                // The group is added to the container only after the loop, so an exception here
                // leaves the issue list empty.
                ex.printStackTrace();
            }
        }

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_continue) {
            // An empty label means no option has been checked yet, so the user is asked to pick
            // one.
            if(issueRadioButtonString.length()>0)
            {
                if(issueRadioButtonString.equalsIgnoreCase("Others"))
                {
                    if(edtTxt_feedback.getText().toString().trim().length()>0)
                    {
                        // For "Others" with the feedback "App crashes", the text sent is "Others;
                        // Explanation- App crashes".
                        String issue=issueRadioButtonString+"; "+"Explanation-"+" "+edtTxt_feedback.getText().toString().trim();
                        // The report is tagged "PrivateChat" with the conversation code, and the
                        // success string resource is passed for display.
                        RavenUtils.sendReportedIssue(issue,mDocSlugUserName, "PrivateChat",mConversationCode,mContext,mContext.getResources().getString(R.string.private_chat_report_issue_success));
                        dismiss();
                    }
                    else
                    {
                        RavenUtils.showToast(mContext, "Please enter your issue.");
                    }
                }
                else
                {
                    String issue=issueRadioButtonString+"; "+"Explanation-"+" "+edtTxt_feedback.getText().toString().trim();
                    RavenUtils.sendReportedIssue(issue,mDocSlugUserName, "PrivateChat",mConversationCode,mContext,mContext.getResources().getString(R.string.private_chat_report_issue_success));
                    dismiss();
                }
            }
            else
            {
                RavenUtils.showToast(mContext, "Please select an issue. ");
            }
        } else if (id == R.id.imgVw_close) {
            dismiss();
        }
    }

}
