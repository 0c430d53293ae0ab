/*
 * Shows one patient's details, passed in as a Parcelable intent extra, in a screen with a custom
 * action-bar title and back button. onCreate unpacks the PatientDetails extra and fills the name,
 * free-text information, a horizontal strip of attachment images and three repeating sections
 * (allergies, medical conditions, medications). Each section is either filled by
 * addPatientDetailSubItemView or hidden. PatientDetails is built through PatientDetailsBuilder on
 * the sending side and rebuilt from the Parcel here, so its write and read orders must match.
 */
package com.valderix.im4a.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valderix.im4a.R;
import com.valderix.im4a.View.HorizontalListView;
import com.valderix.im4a.object.PatientAdditionalDataItem;
import com.valderix.im4a.patientqna.BaseActionBarActivity;
import com.valderix.im4a.utils.RavenUtils;

import java.util.ArrayList;

/**
 * The back button in the custom action bar is its own click listener target, handled in onClick.
 */
public class ActivityPatientDetail extends BaseActionBarActivity implements View.OnClickListener {

    public static final String TAG = ActivityPatientDetail.class.getSimpleName();

    private ImageView ivBack;
    private Context mContext;
    /**
     * Kept as a field, unlike the other lists, which are locals of onCreate.
     */
    private ArrayList<PatientAdditionalDataItem> patientMedicationList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enter animation; onPause plays the matching reverse pair.
        this.overridePendingTransition(R.anim.rav_push_activity_in, R.anim.scale_activity_down);
        mContext = this;
        setContentView(R.layout.activity_patient_details);

        // The theme must provide a support action bar, because the result is used without a null
        // check.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);

        LayoutInflater mInflater = LayoutInflater.from(this);

        // Inflated without a parent and attached only through setCustomView below.
        View mCustomView = mInflater.inflate(R.layout.custom_actionbar_patient_detail,
                null);
        TextView tvPatientName = (TextView) mCustomView.findViewById(R.id.tv_patient_name);

        ivBack = (ImageView) mCustomView.findViewById(R.id.basetab_button_back);
        ivBack.setOnClickListener(this);
        actionBar.setCustomView(mCustomView);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        // The custom view's parent is cast to Toolbar; clearing its content insets lets the custom
        // layout start at the left edge instead of after the toolbar's default inset.
        Toolbar parent = (Toolbar) actionBar.getCustomView().getParent();
        if (parent != null) {
            parent.setContentInsetsAbsolute(0, 0);
        }

        LinearLayout linearAllergies = (LinearLayout) findViewById(R.id.linear_patient_allergies);
        LinearLayout layoutMedications = (LinearLayout) findViewById(R.id.linear_patient_medications);
        LinearLayout linearMedicalConditions = (LinearLayout) findViewById(R.id.linear_patient_medical_conditions);
        HorizontalListView hListViewPatientMedicalAttachmets = (HorizontalListView) findViewById(R.id.hListView_patient_attachments);
        LinearLayout layoutPatientMedicalAttachments = (LinearLayout) findViewById(R.id.layout_patient_medical_attachments);
        LinearLayout externalLayoutAllergies = (LinearLayout) findViewById(R.id.layout_patient_allergies);
        LinearLayout externalLayoutlayoutMedicalConditions = (LinearLayout) findViewById(R.id.layout_patient_medical_conditions);
        LinearLayout externalLayoutMedications = (LinearLayout) findViewById(R.id.layout_patient_medications);
        LinearLayout externalLayoutPatientDetails = (LinearLayout) findViewById(R.id.layout_patient_personal_details);
        TextView tvPatientDetails = (TextView) findViewById(R.id.tv_patient_personal_details);
        PatientDetails mPatientDetails;

        // When the extra is absent or null, nothing is hidden and the layout's default texts and
        // sections stay as inflated.
        if (getIntent().hasExtra("patient_details")) {
            mPatientDetails = getIntent().getParcelableExtra("patient_details");

            if (mPatientDetails != null) {

                String patientName = mPatientDetails.getPatientName();
                mPatientDetails.getPatientInitials();
                String patientInformation = mPatientDetails.getPatientInformation();
                ArrayList<PatientAdditionalDataItem> patientAllergyList = mPatientDetails.getPatientAllergyList();
                final ArrayList<String> patientMedicalAttachmentList = mPatientDetails.getPatientMedicalAttachmentList();
                final ArrayList<PatientAdditionalDataItem> patientMedicalConditionList = mPatientDetails.getPatientMedicalConditionList();
                // The PatientDetails constructor stores null for an empty name, so both a missing
                // and an empty name show "Patient".
                patientName = (patientName == null) ? "Patient" : patientName;
                tvPatientName.setText(patientName);

                // An empty or null information string hides the whole personal-details block, not
                // just the text view.
                if (!TextUtils.isEmpty(patientInformation)) {
                    tvPatientDetails.setText(patientInformation);
                } else {
                    externalLayoutPatientDetails.setVisibility(View.GONE);
                }

                // Both null and empty attachment lists hide the attachment strip; the adapter is
                // only created when there is at least one path.
                if (patientMedicalAttachmentList != null && patientMedicalAttachmentList.size() > 0) {

                    CustomHorizontalListAdapter customHorizontalListAdapter = new CustomHorizontalListAdapter(mContext, patientMedicalAttachmentList);

                    if (hListViewPatientMedicalAttachmets != null) {
                        hListViewPatientMedicalAttachmets.setAdapter(customHorizontalListAdapter);
                        customHorizontalListAdapter.notifyDataSetChanged();
                    }
                } else {
                    layoutPatientMedicalAttachments.setVisibility(View.GONE);
                }

                // Only null hides this section; an empty list leaves it visible with no rows,
                // because the loop below adds nothing. The same holds for the two sections after
                // it.
                if (patientAllergyList != null) {
                    addPatientDetailSubItemView(linearAllergies, patientAllergyList);
                } else {
                    externalLayoutAllergies.setVisibility(View.GONE);
                }

                if (patientMedicalConditionList != null) {
                    addPatientDetailSubItemView(linearMedicalConditions, patientMedicalConditionList);
                } else {
                    externalLayoutlayoutMedicalConditions.setVisibility(View.GONE);
                }

                // Read through the private field directly, which Java allows because
                // PatientDetails is nested in this class.
                patientMedicationList = mPatientDetails.patientMedicationList;
                if (patientMedicationList != null) {
                    addPatientDetailSubItemView(layoutMedications, patientMedicationList);
                } else {
                    externalLayoutMedications.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.scale_activity_up, R.anim.rav_push_activity_out);
    }

    /**
     * Appends one vertical row per item to externalLayout, in list order. Each row holds a
     * separator and a name only when the name is non-empty, and a notes line only when the notes
     * are non-empty. The list must be non-null, which every caller checks first.
     */
    private void addPatientDetailSubItemView(LinearLayout externalLayout, ArrayList<PatientAdditionalDataItem> patientAdditionalDataItemList) {

        LinearLayout subItemViewLayout;
        TextView tvSubItemName = null;
        TextView tvSubItemNotes = null;
        // A single params object is reused for every row: full width, height wrapping its content.
        LinearLayout.LayoutParams subItemViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Converted once before the loop and cast to int at each use, which drops any fraction,
        // e.g. 27.5 becomes 27.
        float dp_10 = RavenUtils.pxFromDp(mContext, 10.0F);


        for (int i = 0; i < patientAdditionalDataItemList.size(); i++) {
            subItemViewLayout = new LinearLayout(this);
            subItemViewLayout.setOrientation(LinearLayout.VERTICAL);
            PatientAdditionalDataItem patientAdditionalDataItem = patientAdditionalDataItemList.get(i);

            String subItemName = patientAdditionalDataItem.getItemName();
            String subItemNotes = patientAdditionalDataItem.getItemNotes();
            // A one-pixel-high dark grey line, created for every item but only added when the item
            // has a name.
            View seperatorView = new View(this);
            seperatorView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            seperatorView.setBackgroundColor(mContext.getResources().getColor(R.color.dark_grey));

            // Name text gets 10dp padding on all sides and the 17sp style.
            if (!TextUtils.isEmpty(subItemName)) {
                tvSubItemName = new TextView(this);
                tvSubItemName.setVisibility(View.VISIBLE);
                tvSubItemName.setPadding((int) dp_10, (int) dp_10, (int) dp_10, (int) dp_10);
                addAttributesForSubItemTextView(tvSubItemName, true);
                tvSubItemName.setText(subItemName);
            } else {
                // Clears the view left over from an earlier item, so an unnamed item never re-adds
                // the previous item's name view.
                if (tvSubItemName != null) {
                    tvSubItemName = null;
                }
            }

            if (!TextUtils.isEmpty(subItemNotes)) {
                tvSubItemNotes = new TextView(this);
                tvSubItemNotes.setVisibility(View.VISIBLE);
                // No top padding, so the notes sit directly under the name's bottom padding.
                tvSubItemNotes.setPadding((int) dp_10, 0, (int) dp_10, (int) dp_10);
                addAttributesForSubItemTextView(tvSubItemNotes, false);
                tvSubItemNotes.setText(subItemNotes);
            } else {
                if (tvSubItemNotes != null) {
                    tvSubItemNotes = null;
                }
            }

            // The emptiness test is repeated here, so a view from an earlier iteration is never
            // added even if it were still set.
            if (tvSubItemName != null && !TextUtils.isEmpty(subItemName)) {
                subItemViewLayout.addView(seperatorView);
                subItemViewLayout.addView(tvSubItemName);
            }
            if (tvSubItemNotes != null && !TextUtils.isEmpty(subItemNotes)) {
                subItemViewLayout.addView(tvSubItemNotes);
            }
            // A row is added even when both name and notes are empty; it then has no children and
            // wraps to zero height.
            externalLayout.addView(subItemViewLayout, subItemViewParams);
        }
    }

    /**
     * Sets the shared text colour, then picks 17sp for names and 14sp for notes.
     */
    private void addAttributesForSubItemTextView(TextView txtView, boolean isSubItemName) {
        txtView.setTextColor(mContext.getResources().getColor(R.color.darkest_grey));

        if (isSubItemName) {
            txtView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0F);
        } else {
            txtView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View tappedView) {
        int tappedViewId = tappedView.getId();

        if (tappedViewId == ivBack.getId()) {
            finish();
        }

    }

    /**
     * Backs the horizontal attachment strip with a list of image paths; every item is one image
     * view.
     */
    public static class CustomHorizontalListAdapter extends BaseAdapter {
        private Context mContext;
        private LayoutInflater mInflater;
        private ArrayList<String> listPatientMedicalAttachments = null;

        public CustomHorizontalListAdapter(Context mContext, ArrayList<String> listPatientMedicalAttachments) {
            this.mContext = mContext;
            this.listPatientMedicalAttachments = listPatientMedicalAttachments;

            // The inflater is fetched once per adapter from the given context.
            if (mInflater == null) {
                mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }
        }

        @Override
        public int getCount() {
            return listPatientMedicalAttachments.size();
        }

        @Override
        public Object getItem(int position) {
            return listPatientMedicalAttachments.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id, since paths carry no id of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder patientMedicalAttachmentHolder;

            if (convertView == null) {
                patientMedicalAttachmentHolder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.layout_list_item_imageview, parent, false);
                patientMedicalAttachmentHolder.ivPatientMedicalAttachment = (ImageView) convertView.findViewById(R.id.iv_patient_medical_attachment);
                convertView.setTag(patientMedicalAttachmentHolder);
            } else {
                patientMedicalAttachmentHolder = (ViewHolder) convertView.getTag();
            }

            String patientMedicalAttachmentImagePath = listPatientMedicalAttachments.get(position);

            // Empty or null paths are skipped and no image load is started for that position.
            if (!TextUtils.isEmpty(patientMedicalAttachmentImagePath)) {
                RavenUtils.loadImageThroughPicasso(mContext, patientMedicalAttachmentImagePath, patientMedicalAttachmentHolder.ivPatientMedicalAttachment, R.drawable.ic_loading_healthfeed);
            }

            return convertView;
        }

        /**
         * Caches the row's ImageView so getView avoids a view lookup on recycled rows.
         */
        private static class ViewHolder {
            ImageView ivPatientMedicalAttachment;
        }

    }

    /**
     * Patient data carried between activities as a Parcelable; it is created through
     * PatientDetailsBuilder and read back by the CREATOR.
     */
    public static class PatientDetails implements Parcelable {

        private String patientName;
        private String patientInformation;
        private String patientInitials;
        private ArrayList<String> patientMedicalAttachmentList;
        private ArrayList<PatientAdditionalDataItem> patientAllergyList;
        private ArrayList<PatientAdditionalDataItem> patientMedicalConditionList;
        private ArrayList<PatientAdditionalDataItem> patientMedicationList;

        //Constructor for new PatientDetails
        public PatientDetails(PatientDetailsBuilder patientDetailsBuilder) {

            // Copies only non-empty strings and non-null lists from the builder; anything else
            // stays null, which the activity treats as absent and hides.
            if (!TextUtils.isEmpty(patientDetailsBuilder.patientName)) {
                this.patientName = patientDetailsBuilder.patientName;
            }

            if (!TextUtils.isEmpty(patientDetailsBuilder.patientInformation)) {
                this.patientInformation = patientDetailsBuilder.patientInformation;
            }

            if (!TextUtils.isEmpty(patientDetailsBuilder.patientInitials)) {
                this.patientInitials = patientDetailsBuilder.patientInitials;
            }

            if (patientDetailsBuilder.patientMedicationList != null) {
                this.patientMedicationList = patientDetailsBuilder.patientMedicationList;
            }

            if (patientDetailsBuilder.patientMedicalConditionList != null) {
                this.patientMedicalConditionList = patientDetailsBuilder.patientMedicalConditionList;
            }

            if (patientDetailsBuilder.patientAllergyList != null) {
                this.patientAllergyList = patientDetailsBuilder.patientAllergyList;
            }

            if (patientDetailsBuilder.patientMedicalAttachmentList != null) {
                this.patientMedicalAttachmentList = patientDetailsBuilder.patientMedicalAttachmentList;
            }

        }

        public String getPatientName() {
            return this.patientName;
        }

        public String getPatientInformation() {
            return this.patientInformation;
        }

        public String getPatientInitials() {
            return this.patientInitials;
        }

        public ArrayList<String> getPatientMedicalAttachmentList() {
            return this.patientMedicalAttachmentList;
        }

        public ArrayList<PatientAdditionalDataItem> getPatientAllergyList() {
            return this.patientAllergyList;
        }

        public ArrayList<PatientAdditionalDataItem> getPatientMedicalConditionList() {
            return this.patientMedicalConditionList;
        }

        /**
         * Fields must be read in exactly the order writeToParcel writes them: name, initials,
         * information, attachments, allergies, conditions, medications.
         */
        protected PatientDetails(Parcel in) {
            patientName = in.readString();
            patientInitials = in.readString();
            patientInformation = in.readString();
            patientMedicalAttachmentList = in.readArrayList(String.class.getClassLoader());
            patientAllergyList = in.readArrayList(PatientAdditionalDataItem.class.getClassLoader());
            patientMedicalConditionList = in.readArrayList(PatientAdditionalDataItem.class.getClassLoader());
            patientMedicationList = in.readArrayList(PatientAdditionalDataItem.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Any change to this order must be mirrored in the Parcel constructor, or fields would be
         * read into the wrong slots.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(patientName);
            dest.writeString(patientInitials);
            dest.writeString(patientInformation);
            dest.writeList(patientMedicalAttachmentList);
            dest.writeList(patientAllergyList);
            dest.writeList(patientMedicalConditionList);
            dest.writeList(patientMedicationList);
        }

        /**
         * Used by Intent.getParcelableExtra to rebuild the object on the receiving side.
         */
        public static final Creator<PatientDetails> CREATOR = new Creator<PatientDetails>() {
            @Override
            public PatientDetails createFromParcel(Parcel in) {
                return new PatientDetails(in);
            }

            @Override
            public PatientDetails[] newArray(int size) {
                return new PatientDetails[size];
            }
        };

        /**
         * Collects the values the PatientDetails constructor copies; name and initials are set on
         * creation, the rest through with-methods.
         */
        public static class PatientDetailsBuilder {
            private String patientName;
            private String patientInitials;
            private String patientInformation;
            private ArrayList<String> patientMedicalAttachmentList;
            private ArrayList<PatientAdditionalDataItem> patientAllergyList;
            private ArrayList<PatientAdditionalDataItem> patientMedicalConditionList;
            private ArrayList<PatientAdditionalDataItem> patientMedicationList;

            public PatientDetailsBuilder(String patientName, String patientInitials) {
                this.patientName = patientName;
                this.patientInitials = patientInitials;
            }

            /**
             * Static factory that does the same as calling the constructor.
             */
            public static PatientDetailsBuilder getPatientDetailsBuilderInstance(String patientName, String patientInitials) {
                return new PatientDetailsBuilder(patientName, patientInitials);
            }


            /**
             * Each with-method stores its value and returns this, so calls can be chained before
             * passing the builder to PatientDetails.
             */
            public PatientDetailsBuilder withPatientInformation(String patientInformation) {
                this.patientInformation = patientInformation;
                return this;
            }

            public PatientDetailsBuilder withPatientMedicalAttachmentList(ArrayList<String> patientMedicalAttachmentList) {
                this.patientMedicalAttachmentList = patientMedicalAttachmentList;
                return this;
            }

        }

    }
}
