/*
 * Builds an editable form for one service, whose detail items are read from the local database,
 * and returns the entered values to the calling activity as a result. onCreate loads the service
 * by the category and service ids passed in the intent, sorts its items by display order, and
 * getView turns each item into a CustomView that is kept in controls and added to the screen. When
 * Done is pressed, onClick reads every control through getControlValues and adds price,
 * consultant, share and discount extras. For an eye prescription item, getControlValues also fills
 * eyeprsctnValText as a side effect. A consultant is chosen by starting SearchActivity with
 * request code 100, and the choice is picked up in onActivityResult.
 */
package com.valderix.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.valderix.Valderix;
import com.valderix.bo.ConsultantSRO;
import com.valderix.control.ToothView;
import com.valderix.database.DBAdapter;
import com.valderix.network.R;
import com.valderix.object.MasterServiceItemDetailSRO;
import com.valderix.object.MasterServiceSRO;
import com.valderix.utils.ValderixLogger;
import com.valderix.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

public class TreatmentDescriptionActivity extends Activity implements
        OnClickListener {
    Context mContext;
    View mBtnBack;
    View mBtnDone;
    private Button mBtnSearchConsulant;
    private EditText mEtConsultant;
    private EditText mEtShareAmount;
    private Spinner mSpShareType;
    private EditText mEtDiscountAmount;
    private Spinner mSpDiscountType;
    MasterServiceSRO mServiceSRO = null;
    DBAdapter db = null;
    LayoutInflater mInflater = null;
    EditText mEtPrice = null;
    /**
     * Readable summary of the eye prescription; it stays empty unless getControlValues has run for
     * an eye prescription control.
     */
    String eyeprsctnValText = "";
    private ImageView mIvClearConsultant;
    /**
     * Last values read by getControlValues from the eye prescription form; a spinner left on its
     * header entry is stored as an empty string.
     */
    String reSphereSpinnerVal = "";
    String leSphereSpinnerVal = "";
    String reCylinderSpinnerVal = "";
    String leCylinderSpinnerVal = "";
    String reAddtnlPowerSpinnerVal = "";
    String rePplDistSpinnerVal = "";
    String leAddtnlPowerSpinnerVal = "";
    String lePplDistSpinnerVal = "";
    String reAxisVal = "";
    String leAxisVal = "";
    RadioGroup bifocalOptionGroup;
    RadioButton bifocalYes;
    RadioButton bifocalNo;
    /**
     * Notes from the bifocal section, read only while that section is attached to the form.
     */
    String addonNotes = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.treatment_desc_tab);
        db = ((Valderix) getApplication()).getComponent().dbAdapter();
        initView();
        mBtnDone = findViewById(R.id.basetab_button_done);
        mBtnDone.setVisibility(View.VISIBLE);
        mBtnDone.setOnClickListener(this);
        mBtnBack = findViewById(R.id.basetab_button_back);
        mBtnBack.setVisibility(View.VISIBLE);
        mBtnBack.setOnClickListener(this);

        // Share fields belong to the consultant section, which is shown only while a consultant is
        // set; the discount fields are read on Done in every case.
        mEtShareAmount = (EditText) findViewById(R.id.share_value);
        mSpShareType = (Spinner) findViewById(R.id.share_type);
        mEtDiscountAmount = (EditText) findViewById(R.id.discount_value);
        mSpDiscountType = (Spinner) findViewById(R.id.discount_type);

        mInflater = getLayoutInflater();
        Intent i = getIntent();
        // Both ids come from the starting intent and select the service row loaded below.
        String categoryId = i.getStringExtra("categoryId");
        String serviceId = i.getStringExtra("serviceId");

        // If the service cannot be found, a NullPointerException lands here and the screen closes
        // with a toast instead of building an empty form; the return keeps onCreate from touching
        // mServiceSRO afterwards.
        try {
            mServiceSRO = db.getMasterServiceSRO(categoryId, serviceId);
            mServiceSRO.setServiceItemDetailSROs(db
                    .getMasterServiceItemDetailSROs(mServiceSRO.getId(),
                            mServiceSRO.getCategoryID()));
        } catch (NullPointerException e) {
            Utils.showToast(mContext, "Unable to locate service.");
            finish();
            return;
        }

        // Items are shown, and later returned, in ascending display order; see Sort.
        Collections.sort(mServiceSRO.getServiceItemDetailSROs(), new Sort());

        ((TextView) findViewById(R.id.basetab_textview_header)).setText(mServiceSRO.getName());
        // controls keeps the same order as the views added to the container, which is also the
        // order of the values array returned on Done.
        controls = new ArrayList<CustomView>();
        LinearLayout llContainer = (LinearLayout) findViewById(R.id.treatment_desc_tab);

        for (MasterServiceItemDetailSRO item : mServiceSRO.getServiceItemDetailSROs()) {
            CustomView temp = getView(item);
            controls.add(temp);
            llContainer.addView(temp.view);
        }
        // Looked up across the whole window after the item views are attached, so these lookups
        // replace the references that getEyeprsctn stored in the same fields.
        bifocalOptionGroup = (RadioGroup) findViewById(R.id.bifocal);
        bifocalYes = (RadioButton) findViewById(R.id.bifocal_yes);
        bifocalNo = (RadioButton) findViewById(R.id.bifocal_no);
        // The field starts with the service's stored price, but that text is replaced just below
        // by the "price" extra from the caller.
        View priceView = getPriceInputText(mServiceSRO.getPrice());
        LinearLayout priceContainer = (LinearLayout) findViewById(R.id.treatment_price_view);
        mEtPrice = (EditText) priceView.findViewById(R.id.edit_text);
        // Nine digits at most keeps the price within int range (999,999,999 is below
        // 2,147,483,647), which the discount calculation in onClick needs when it parses the price
        // with Integer.valueOf.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(9);
        mEtPrice.setFilters(FilterArray);
        mEtPrice.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEtPrice.setText(getIntent().getStringExtra("price"));
        priceContainer.addView(priceView);
    }

    private void initView() {
        mEtConsultant = (EditText) findViewById(R.id.et_consultant);
        // Changes to the consultant text decide whether the share section and the search button
        // are shown.
        mEtConsultant.addTextChangedListener(searchConsultantTextWatcher);
        mBtnSearchConsulant = (Button) findViewById(R.id.btn_search_consultant);
        mBtnSearchConsulant.setOnClickListener(this);
        mIvClearConsultant = (ImageView) findViewById(R.id.iv_clear_consultant);
        mIvClearConsultant.setOnClickListener(this);
    }

    private TextWatcher searchConsultantTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // A non-empty name means a consultant is set, so the field is locked, the clear icon
            // and the share section (linearLayout) appear, and the search button is hidden.
            // Emptying the field, as the clear icon does, reverses all of this and also hides the
            // field itself.
            if (mEtConsultant.getText().toString().trim().length() > 0) {
                mIvClearConsultant.setVisibility(View.VISIBLE);
                mEtConsultant.setEnabled(false);
                hideSearchOrAddNewButtons();
                mEtConsultant.setVisibility(View.VISIBLE);
                findViewById(R.id.linearLayout).setVisibility(View.VISIBLE);
            } else {
                mIvClearConsultant.setVisibility(View.GONE);
                mEtConsultant.setEnabled(true);
                mEtConsultant.setVisibility(View.GONE);
                showSearchOrAddNewButtons();
                findViewById(R.id.linearLayout).setVisibility(View.GONE);
            }

        }
    };

    private void hideSearchOrAddNewButtons() {
        mBtnSearchConsulant.setVisibility(View.GONE);
    }

    private void showSearchOrAddNewButtons() {
        mBtnSearchConsulant.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search can return no intent; in that case nothing changes.
        if (data == null)
            return;
        switch (resultCode) {

            case Activity.RESULT_OK:
                switch (requestCode) {
                    // 100 is the request code used when SearchActivity is started from onClick.
                    case 100:
                        if (data.getExtras() != null
                                && data.getExtras().containsKey("consultantSRO")) {
                            ConsultantSRO consultantSRO = (ConsultantSRO) data.getExtras().get("consultantSRO");
                            // The tag is set before the text because setText runs the text watcher
                            // at once, which shows the share section; onClick later reads the
                            // consultant id from this tag.
                            mEtConsultant.setTag(consultantSRO);
                            mEtConsultant.setText(consultantSRO.getName());
                            // The share defaults to the consultant's default cut, with the first
                            // share type selected, which onClick sends as "percentage".
                            mEtShareAmount.setText(consultantSRO.getDefaultCut() + "");
                            mSpShareType.setSelection(0);
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the bifocal section. Each eye gets an additional power spinner and a pupillary
     * distance spinner, and each list starts with a header entry that getControlValues treats as
     * no selection.
     */
    private View getBifocalView() {
        View bifocalPowerView = mInflater.inflate(R.layout.bifocal_power_view, null, false);
        Spinner reAddtnlPowerSpinner = (Spinner) bifocalPowerView.findViewById(R.id.re_bifocal_addtnl_power);
        Spinner rePplDistSpinner = (Spinner) bifocalPowerView.findViewById(R.id.re_bifocal_ppl_dist);
        Spinner leAddtnlPowerSpinner = (Spinner) bifocalPowerView.findViewById(R.id.le_bifocal_addtnl_power);
        Spinner lePplDistSpinner = (Spinner) bifocalPowerView.findViewById(R.id.le_bifocal_ppl_dist);

        ArrayList<Double> addtnlPowerValues = new ArrayList<Double>();
        ArrayList<Double> pplDistanceValues = new ArrayList<Double>();

        Double startPowerVal = 0.75;
        Double endPowerVal = 3.5;
        Double startPplDistVal = 25.0;
        Double endPplDistVal = 36.5;
        Double pplDistIncrement = 0.5;
        Double incrementVal = 0.25;
        // From 0.75 up to 3.5 in steps of 0.25 gives 12 values; quarter steps are exact in binary
        // floating point, so the repeated additions reach 3.5 without drift.
        for (double power = startPowerVal; power <= endPowerVal; ) {
            addtnlPowerValues.add(power);
            power = power + incrementVal;
        }

        // From 25.0 up to 36.5 in steps of 0.5 gives 24 values.
        for (double distance = startPplDistVal; distance <= endPplDistVal; ) {
            pplDistanceValues.add(distance);
            distance = distance + pplDistIncrement;
        }

        // Each array has one extra slot for the header entry at index 0.
        String addtnlallPowerVals[] = new String[addtnlPowerValues.size() + 1];
        String pplDistallVals[] = new String[pplDistanceValues.size() + 1];
        int addtnlpowerIndex = 0;
        addtnlallPowerVals[addtnlpowerIndex++] = "Additional Power";
        for (Double value : addtnlPowerValues) {
            // Positive values get a leading plus, so 0.75 becomes "+0.75" and 25.0 becomes
            // "+25.0"; every value in both ranges is positive.
            if (value > 0) {
                addtnlallPowerVals[addtnlpowerIndex++] = "+" + value + "";
            } else {
                addtnlallPowerVals[addtnlpowerIndex++] = String.valueOf(value);
            }
        }

        int pplDistIndex = 0;
        pplDistallVals[pplDistIndex++] = "Pupillary Distance";
        for (Double value : pplDistanceValues) {
            if (value > 0) {
                pplDistallVals[pplDistIndex++] = "+" + value + "";
            } else {
                pplDistallVals[pplDistIndex++] = String.valueOf(value);
            }
        }

        ArrayAdapter<String> addtnlPowerVal = new ArrayAdapter<String>(this,
                R.layout.custom_spinner_item,
                addtnlallPowerVals);


        ArrayAdapter<String> pplDistVal = new ArrayAdapter<String>(this,
                R.layout.custom_spinner_item,
                pplDistallVals);
        addtnlPowerVal
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        pplDistVal
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // One adapter is shared by the right and left eye spinners, so both eyes offer identical
        // lists.
        reAddtnlPowerSpinner.setAdapter(addtnlPowerVal);


        rePplDistSpinner.setAdapter(pplDistVal);


        leAddtnlPowerSpinner.setAdapter(addtnlPowerVal);


        lePplDistSpinner.setAdapter(pplDistVal);

        return bifocalPowerView;
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen without setting a result.
        if (v.getId() == mBtnBack.getId()) {
            finish();
        } else if (v.getId() == mBtnDone.getId()) {
            // Each entry is the item id and its value joined by a bar; a dropdown item with id 12
            // set to Moderate gives "12|Moderate".
            String values[] = new String[controls.size()];
            int i = 0;
            for (CustomView c : controls) {
                String cValues = c.item.getServiceItemId() + "|" + getControlValues(c);
                values[i++] = cValues;
            }
            // The result intent is filled after the loop because eyeprsctnValText is only set
            // while getControlValues reads the eye prescription control.
            Intent data = new Intent();
            data.putExtra("values", values);
            data.putExtra("eyeprsctntext", eyeprsctnValText);
            // An empty or blank price is sent as "0".
            if (mEtPrice.getText().toString().trim().equals("")) {
                data.putExtra("price", "0");
            } else {
                data.putExtra("price", mEtPrice.getText().toString());
            }
            // The service id comes from the loaded service, not from the intent extra.
            data.putExtra("serviceId", mServiceSRO.getId());
            // Only a consultant chosen through the search sets this tag; the clear icon sets it
            // back to null.
            if (mEtConsultant.getTag() != null) {
                if (mEtConsultant.getTag() instanceof ConsultantSRO) {
                    ConsultantSRO consultantSRO = (ConsultantSRO) mEtConsultant.getTag();
                    data.putExtra("consultantID", consultantSRO.getId() + "");
                }
            }
            // The share section is visible only while a consultant name is shown, so share and
            // amountType are sent only together with a consultant.
            if (findViewById(R.id.linearLayout).getVisibility() == View.VISIBLE) {
                data.putExtra("share", mEtShareAmount.getText().toString().trim());
                if (mSpShareType.getSelectedItemPosition() == 0) {
                    data.putExtra("amountType", "percentage");
                } else {
                    data.putExtra("amountType", "amount");
                }
            }

            if (mEtDiscountAmount.getText().toString().trim().length() != 0) {
                // first discount type is a percentage of the price
                if (mSpDiscountType.getSelectedItemPosition() == 0) {
                    // A percentage discount is turned into an amount: price times percent, divided
                    // by 100 with integer truncation. For example, price 999 at 5 gives 4995 / 100
                    // = 49. With no price entered, no discount extra is sent. The cast makes the
                    // product a long, so two large ints cannot overflow when multiplied.
                    if (mEtPrice.getText().toString().trim().length() != 0) {
                        long disc = ((long) Integer.valueOf(mEtPrice.getText().toString()) * Integer.valueOf(mEtDiscountAmount.getText().toString()));
                        disc = disc / 100;
                        data.putExtra("discount", disc + "");
                    }
                } else {
                    // Any other discount type sends the entered text as a fixed amount.
                    data.putExtra("discount", mEtDiscountAmount.getText().toString().trim());
                }
            }
            setResult(Activity.RESULT_OK, data);
            finish();
        } else if (v.getId() == mBtnSearchConsulant.getId()) {
            Intent intent = new Intent(TreatmentDescriptionActivity.this, SearchActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("search", "searchConsultant");
            intent.putExtras(bundle);
            // The chosen consultant comes back through onActivityResult under request code 100.
            startActivityForResult(intent, 100);
        } else if (v.getId() == mIvClearConsultant.getId()) {
            // The tag is cleared first; setting empty text then triggers the watcher, which
            // unlocks the field and shows the search button again.
            mEtConsultant.setTag(null);
            mEtConsultant.setText("");
        }
    }

    /**
     * Holds one entry per service item, in display order; filled in onCreate and read on Done.
     */
    ArrayList<CustomView> controls;

    /**
     * Pairs a service item with the view built for it and with the Type that tells
     * getControlValues how to read that view.
     */
    class CustomView {
        Type type;
        View view;
        MasterServiceItemDetailSRO item;

        public CustomView(Type t, View v, MasterServiceItemDetailSRO i) {
            this.type = t;
            this.view = v;
            this.item = i;
        }
    }

    /**
     * Maps the item's display type text to a Type and builds the matching view; any text other
     * than the four known ones becomes a read-only text area.
     */
    CustomView getView(MasterServiceItemDetailSRO item) {
        Type type;
        String dt = item.getDisplayType();

        if (dt.equals("dropdown")) {
            type = Type.DROPDOWN;
        } else if (dt.equals("textinput")) {
            type = Type.INPUT;
        } else if (dt.equals("eyeprsctn")) {
            type = Type.EYEPRSCTN;
        } else if (dt.equals("tooth")) {
            type = Type.TOOTH;
        } else {
            type = Type.TEXTAREA;
        }

        if (type == Type.DROPDOWN) {
            return new CustomView(type, getDropdown(item), item);
        }
        if (type == Type.INPUT) {
            return new CustomView(type, getInput(item), item);
        }
        if (type == Type.TEXTAREA) {
            return new CustomView(type, getTextArea(item), item);
        }
        if (type == Type.TOOTH) {
            return new CustomView(type, getTooth(item), item);
        }
        if (type == Type.EYEPRSCTN) {
            return new CustomView(type, getEyeprsctn(item), item);
        }
        return null;
    }

    /**
     * Reads the current value out of a control's view according to its type. For an eye
     * prescription it returns JSON and also updates eyeprsctnValText and the per-eye fields.
     */
    String getControlValues(CustomView custom) {
        Type type = custom.type;
        if (type == Type.DROPDOWN) {
            Spinner spnr = (Spinner) custom.view.findViewById(R.id.spinner);
            // Returns the text of the selected entry, which is one of the item's comma-separated
            // default values.
            return spnr.getItemAtPosition(spnr.getSelectedItemPosition()).toString();
        }
        if (type == Type.INPUT) {
            EditText txt = (EditText) custom.view.findViewById(R.id.edit_text);
            return txt.getText().toString();
        }
        if (type == Type.TEXTAREA) {
            // Text areas are read-only labels, so this returns the item's default values exactly
            // as shown.
            TextView txt = (TextView) custom.view.findViewById(R.id.label2);
            return txt.getText().toString();
        }
        if (type == Type.TOOTH) {
            ToothView tooth = (ToothView) custom.view.findViewById(R.id.tooth_Chart);
            // Returns the selected teeth joined with commas, as ToothView produces them.
            return tooth.getSelectedToothsCommaSeparated();
        }
        if (type == Type.EYEPRSCTN) {
            EditText reAxis = (EditText) custom.view.findViewById(R.id.re_axis);
            EditText leAxis = (EditText) custom.view.findViewById(R.id.le_axis);
            Spinner reSphereSpinner = (Spinner) custom.view.findViewById(R.id.re_sphere);
            Spinner leSphereSpinner = (Spinner) custom.view.findViewById(R.id.le_sphere);
            Spinner reCylinderSpinner = (Spinner) custom.view.findViewById(R.id.re_cylinder);
            Spinner leCylinderSpinner = (Spinner) custom.view.findViewById(R.id.le_cylinder);


            Spinner reAddtnlPowerSpinner = (Spinner) custom.view.findViewById(R.id.re_bifocal_addtnl_power);
            Spinner rePplDistSpinner = (Spinner) custom.view.findViewById(R.id.re_bifocal_ppl_dist);

            Spinner leAddtnlPowerSpinner = (Spinner) custom.view.findViewById(R.id.le_bifocal_addtnl_power);
            Spinner lePplDistSpinner = (Spinner) custom.view.findViewById(R.id.le_bifocal_ppl_dist);
            EditText addonNotesBox = (EditText) custom.view.findViewById(R.id.addon_notes);


            // A spinner still on its header entry ("Sphere" or "Cylinder") counts as no value and
            // is stored as empty.
            reSphereSpinnerVal = "Sphere".equalsIgnoreCase(reSphereSpinner.getSelectedItem().toString()) ? "" : reSphereSpinner.getSelectedItem().toString();
            reCylinderSpinnerVal = "Cylinder".equalsIgnoreCase(reCylinderSpinner.getSelectedItem().toString()) ? "" : reCylinderSpinner.getSelectedItem().toString();
            reAxisVal = reAxis.getText().toString();


            leSphereSpinnerVal = "Sphere".equalsIgnoreCase(leSphereSpinner.getSelectedItem().toString()) ? "" : leSphereSpinner.getSelectedItem().toString();
            leCylinderSpinnerVal = "Cylinder".equalsIgnoreCase(leCylinderSpinner.getSelectedItem().toString()) ? "" : leCylinderSpinner.getSelectedItem().toString();
            leAxisVal = leAxis.getText().toString();

            // bifocal spinners exist only while the bifocal view is attached
            if (lePplDistSpinner != null) {
                // Only the left pupillary distance spinner is checked above; all four bifocal
                // spinners live in one section that is attached and removed as a whole.
                reAddtnlPowerSpinnerVal = "Additional Power".equalsIgnoreCase(reAddtnlPowerSpinner.getSelectedItem().toString()) ? "" : reAddtnlPowerSpinner.getSelectedItem().toString();
                rePplDistSpinnerVal = "Pupillary Distance".equalsIgnoreCase(rePplDistSpinner.getSelectedItem().toString()) ? "" : rePplDistSpinner.getSelectedItem().toString();

                leAddtnlPowerSpinnerVal = "Additional Power".equalsIgnoreCase(leAddtnlPowerSpinner.getSelectedItem().toString()) ? "" : leAddtnlPowerSpinner.getSelectedItem().toString();
                lePplDistSpinnerVal = "Pupillary Distance".equalsIgnoreCase(lePplDistSpinner.getSelectedItem().toString()) ? "" : lePplDistSpinner.getSelectedItem().toString();

                addonNotes = addonNotesBox.getText().toString();
            }
            // Empty values are left out of the summary entirely. For example, a right sphere of
            // "+1.25" with nothing else set gives "Eye Power : Right Eye ( +1.25 Sphere Bifocal
            // Additional Power :  )Left Eye ( Bifocal Additional Power :  )".
            StringBuilder sb = new StringBuilder("");
            sb.append("Eye Power : ");
            sb.append("Right Eye ( ");
            sb.append("".equalsIgnoreCase(reSphereSpinnerVal) ? "" : reSphereSpinnerVal + " Sphere");
            sb.append("".equalsIgnoreCase(reCylinderSpinnerVal) ? "" : " " + reCylinderSpinnerVal + " Cylinder");
            sb.append("".equalsIgnoreCase(reAxisVal) ? "" : " " + reAxisVal + " Axis");
            sb.append(" Bifocal Additional Power : ");
            sb.append("".equalsIgnoreCase(reAddtnlPowerSpinnerVal) ? "" : " " + reAddtnlPowerSpinnerVal + " Additional Power");
            sb.append("".equalsIgnoreCase(rePplDistSpinnerVal) ? "" : " " + rePplDistSpinnerVal + " Pupillary Distance");
            sb.append(" )");
            sb.append("Left Eye (");
            sb.append("".equalsIgnoreCase(leSphereSpinnerVal) ? "" : leSphereSpinnerVal + " Sphere");
            sb.append("".equalsIgnoreCase(leCylinderSpinnerVal) ? "" : " " + leCylinderSpinnerVal + " Cylinder");
            sb.append("".equalsIgnoreCase(leAxisVal) ? "" : " " + leAxisVal + " Axis");
            sb.append(" Bifocal Additional Power : ");
            sb.append("".equalsIgnoreCase(leAddtnlPowerSpinnerVal) ? "" : " " + leAddtnlPowerSpinnerVal + " Additional Power");
            sb.append("".equalsIgnoreCase(lePplDistSpinnerVal) ? "" : " " + lePplDistSpinnerVal + " Pupillary Distance");
            sb.append(" )");

            eyeprsctnValText = sb.toString();
            ValderixLogger.d("String", eyeprsctnValText);
            // The JSON holds regPower and biPower, each with right and left objects (sph, cyl and
            // axi, or addpow and pupdist), plus bifocal as the string "true" or "false" and
            // addonNotes.
            JSONObject eyeprsctnVal = new JSONObject();
            try {
                JSONObject regPower = new JSONObject();
                JSONObject rightPower = new JSONObject();
                rightPower.put("sph", reSphereSpinnerVal);
                rightPower.put("cyl", reCylinderSpinnerVal);
                rightPower.put("axi", reAxisVal);

                regPower.put("right", rightPower);
                JSONObject leftPower = new JSONObject();
                leftPower.put("sph", leSphereSpinnerVal);
                leftPower.put("cyl", leCylinderSpinnerVal);
                leftPower.put("axi", leAxisVal);
                regPower.put("left", leftPower);
                eyeprsctnVal.put("regPower", regPower);


                JSONObject biPower = new JSONObject();
                JSONObject rightBiPower = new JSONObject();
                rightBiPower.put("addpow", reAddtnlPowerSpinnerVal);
                rightBiPower.put("pupdist", rePplDistSpinnerVal);
                biPower.put("right", rightBiPower);
                JSONObject leftBiPower = new JSONObject();
                leftBiPower.put("addpow", leAddtnlPowerSpinnerVal);
                leftBiPower.put("pupdist", lePplDistSpinnerVal);
                biPower.put("left", leftBiPower);
                eyeprsctnVal.put("biPower", biPower);
                // The bifocal flag follows the Yes radio button held in bifocalYes.
                boolean bifocal = true;
                if (bifocalYes.isChecked()) {
                    bifocal = true;
                } else {
                    bifocal = false;
                }
                eyeprsctnVal.put("bifocal", String.valueOf(bifocal));
                eyeprsctnVal.put("addonNotes", addonNotes);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ValderixLogger.d("json", eyeprsctnVal.toString());
            return eyeprsctnVal.toString();
        }
        // Not reached for any of the five Type values.
        return "";
    }

    /**
     * The options are the item's default values split on commas; "Mild,Moderate,Severe" gives
     * three entries, with the first one selected.
     */
    View getDropdown(MasterServiceItemDetailSRO item) {
        View layout = mInflater.inflate(R.layout.h_spinner, null);
        TextView header = (TextView) layout.findViewById(R.id.spinner_label);
        header.setText(item.getName());
        Spinner dropdown = (Spinner) layout.findViewById(R.id.spinner);
        ArrayAdapter<String> values = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item,
                item.getDefaultValues().split(","));
        values.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dropdown.setAdapter(values);
        return layout;
    }

    /**
     * The label shows the item name, and the text box is prefilled with the item's default values,
     * which become the returned value if left unchanged.
     */
    View getInput(MasterServiceItemDetailSRO item) {
        View layout = mInflater.inflate(R.layout.h_text_box, null);
        TextView label = (TextView) layout.findViewById(R.id.label);
        label.setText(item.getName());
        EditText text = (EditText) layout.findViewById(R.id.edit_text);
        text.setText(item.getDefaultValues());
        return layout;
    }

    /**
     * Both lines are plain labels, the name above and the default values below, with nothing
     * editable.
     */
    View getTextArea(MasterServiceItemDetailSRO item) {
        View layout = mInflater.inflate(R.layout.h_info_box, null);
        TextView label1 = (TextView) layout.findViewById(R.id.label1);
        label1.setText(item.getName());
        TextView label2 = (TextView) layout.findViewById(R.id.label2);
        label2.setText(item.getDefaultValues());
        return layout;
    }

    /**
     * The chart starts as the adult chart, and the switch text toggles between the adult and kid
     * charts.
     */
    View getTooth(MasterServiceItemDetailSRO item) {
        View layout = mInflater.inflate(R.layout.tooth_chart, null);
        TextView label1 = (TextView) layout.findViewById(R.id.tooth_chart_label);
        label1.setText(item.getName());
        final ToothView tooth = (ToothView) layout.findViewById(R.id.tooth_Chart);
        tooth.initTooth(ToothView.TYPE_ADULT);
        TextView chartSwitch = (TextView) layout.findViewById(R.id.tooth_chart_switch);
        chartSwitch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A label mentioning "adult" requests the adult chart, which is drawn while the
                // label changes to offer the kid chart; otherwise the child chart is drawn and the
                // label offers the adult one.
                if (((TextView) v).getText().toString().contains("adult")) {
                    ((TextView) v).setText("Switch to kid chart");
                    tooth.initTooth(ToothView.TYPE_ADULT);
                } else {
                    ((TextView) v).setText("Switch to adult chart");
                    tooth.initTooth(ToothView.TYPE_CHLD);
                }
            }
        });

        return layout;
    }

    /**
     * Builds the eye prescription form: sphere and cylinder spinners for each eye, axis text
     * fields, and a yes/no bifocal choice that attaches or removes the bifocal section.
     */
    View getEyeprsctn(MasterServiceItemDetailSRO item) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final LinearLayout view = (LinearLayout) inflater.inflate(R.layout.eyeprsctn_view, null, false);
        Spinner reSphereSpinner = (Spinner) view.findViewById(R.id.re_sphere);
        Spinner leSphereSpinner = (Spinner) view.findViewById(R.id.le_sphere);


        final EditText reAxis = (EditText) view.findViewById(R.id.re_axis);

        // The axis cursor stays hidden until the field is tapped.
        reAxis.setCursorVisible(false);
        reAxis.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                reAxis.setCursorVisible(true);

            }
        });
        Spinner reCylinderSpinner = (Spinner) view.findViewById(R.id.re_cylinder);
        Spinner leCylinderSpinner = (Spinner) view.findViewById(R.id.le_cylinder);


        final EditText leAxis = (EditText) view.findViewById(R.id.le_axis);

        leAxis.setCursorVisible(false);
        leAxis.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                leAxis.setCursorVisible(true);
            }
        });
        ArrayList<Double> eyeSphereValues = new ArrayList<Double>();
        ArrayList<Double> cylinderSphereValues = new ArrayList<Double>();

        Double startSphereVal = -12.0;
        Double endSphereVal = 8.0;
        Double startCylinderVal = -5.0;
        Double endCylinderVal = 5.0;
        Double incrementVal = 0.25;
        // Sphere runs from -12.0 to 8.0 in quarter steps, which gives 81 values; cylinder below
        // runs from -5.0 to 5.0, which gives 41 values.
        for (double i = startSphereVal; i <= endSphereVal; ) {
            eyeSphereValues.add(i);
            i = i + incrementVal;
        }

        for (double i = startCylinderVal; i <= endCylinderVal; ) {
            cylinderSphereValues.add(i);
            i = i + incrementVal;
        }

        String sphereallVals[] = new String[eyeSphereValues.size() + 1];
        String cylinderallVals[] = new String[cylinderSphereValues.size() + 1];


        int sphereIndex = 0;
        sphereallVals[sphereIndex++] = "Sphere";
        for (Double value : eyeSphereValues) {
            // Zero and negative values keep their plain form, such as "0.0" and "-12.0", while
            // positive values gain a plus, such as "+0.25".
            if (value > 0) {
                sphereallVals[sphereIndex++] = "+" + value + "";
            } else {
                sphereallVals[sphereIndex++] = String.valueOf(value);
            }
        }

        int cylinderIndex = 0;
        cylinderallVals[cylinderIndex++] = "Cylinder";
        for (Double value : cylinderSphereValues) {
            if (value > 0) {
                cylinderallVals[cylinderIndex++] = "+" + value + "";
            } else {
                cylinderallVals[cylinderIndex++] = String.valueOf(value);
            }
        }

        ArrayAdapter<String> cylinderVal = new ArrayAdapter<String>(this,
                R.layout.custom_spinner_item,
                cylinderallVals);


        ArrayAdapter<String> sphereVal = new ArrayAdapter<String>(this,
                R.layout.custom_spinner_item,
                sphereallVals);
        cylinderVal
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        sphereVal
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        reSphereSpinner.setAdapter(sphereVal);
        leSphereSpinner.setAdapter(sphereVal);

        reCylinderSpinner.setAdapter(cylinderVal);
        leCylinderSpinner.setAdapter(cylinderVal);

        // These references are stored in fields that getControlValues reads for the bifocal flag.
        bifocalOptionGroup = (RadioGroup) view.findViewById(R.id.bifocal);
        bifocalYes = (RadioButton) view.findViewById(R.id.bifocal_yes);
        bifocalNo = (RadioButton) view.findViewById(R.id.bifocal_no);

        // Bifocal starts as No, so the bifocal section is built here but not yet attached.
        bifocalOptionGroup.check(R.id.bifocal_no);
        final View bifocalView = getBifocalView();
        bifocalView.setVisibility(View.GONE);
        bifocalYes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visibility check keeps the section from being added twice; adding a view
                // that already has a parent throws IllegalStateException.
                if (bifocalView.getVisibility() == View.GONE) {
                    view.addView(bifocalView);
                    bifocalView.setVisibility(View.VISIBLE);
                }
            }
        });
        bifocalNo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bifocalView.getVisibility() == View.VISIBLE) {
                    // Once the section is removed, getControlValues no longer finds the bifocal
                    // spinners and skips their values.
                    view.removeView(bifocalView);
                    bifocalView.setVisibility(View.GONE);
                }
            }
        });

        return view;
    }

    /**
     * The price field reuses the text box layout with a fixed "Price" label; onCreate then
     * restricts it to numbers.
     */
    View getPriceInputText(String price) {
        View layout = mInflater.inflate(R.layout.h_text_box, null);
        TextView label = (TextView) layout.findViewById(R.id.label);
        label.setText("Price");
        EditText text = (EditText) layout.findViewById(R.id.edit_text);
        text.setText(price);
        return layout;
    }

    /**
     * One kind per display type; it decides both which view getView builds and how
     * getControlValues reads that view.
     */
    enum Type {
        DROPDOWN, INPUT, TOOTH, TEXTAREA, EYEPRSCTN
    }

    /**
     * Orders service items by display order parsed as an int, in ascending order; equal orders
     * compare as 0, and a non-numeric order makes parseInt throw.
     */
    class Sort implements Comparator<MasterServiceItemDetailSRO> {

        @Override
        public int compare(MasterServiceItemDetailSRO sro1, MasterServiceItemDetailSRO sro2) {
            int first = Integer.parseInt(sro1.getDisplayOrder());
            int second = Integer.parseInt(sro2.getDisplayOrder());

            if (first > second) {
                return 1;
            } else if (first == second) {
                return 0;
            } else {
                return -1;
            }

        }
    }
}
