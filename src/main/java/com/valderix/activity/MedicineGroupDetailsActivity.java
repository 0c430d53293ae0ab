/*
 * Edits or deletes a medicine group. The screen shows the group name and one row per medicine;
 * saving posts the name and the comma-joined medicine ids to the server, then stores the returned
 * group in the local database. When started with a "medicine_group" extra, it loads that group's
 * medicines and shows the delete button; otherwise it starts empty. Medicines join the selection
 * through a create screen and a search screen, and each row can reopen the create screen for
 * editing or be removed. Every path writes to the id list mSelectedMedicines, which the save
 * request reads, and replies return through the request listener callbacks, matched by the request
 * code each request was built with.
 */
package com.valderix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valderix.Valderix;
import com.valderix.bo.MedicineGroupSRO;
import com.valderix.bo.MedicineSRO;
import com.valderix.database.DBAdapter;
import com.valderix.jsonparser.JsonParser;
import com.valderix.jsonparser.ParsingManager;
import com.valderix.network.R;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.AsyncHttpRequest;
import com.valderix.utils.StringUtils;
import com.valderix.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Serves as the click listener for the form and header views and as the listener for its own HTTP
 * requests, so replies are routed by request code: 150 for delete, 160 for save.
 */
public class MedicineGroupDetailsActivity extends AppCompatActivity implements
        View.OnClickListener,
        AsyncHttpRequest.RequestListener {

    private EditText mEtMedicineGroupName;
    /**
     * Ids of the medicines in the group, in the order they were added. Adds append without
     * checking for an existing id, and removes take out the first matching entry; validateInputs
     * counts this list and updateMedicineGroup sends it.
     */
    private List<Long> mSelectedMedicines;
    private RelativeLayout mLayoutMainSelectedMedicine;
    /**
     * Medicines added during this session from the search or create screen, keyed by id; together
     * with mMediMap1 it decides whether the selection panel is shown.
     */
    private HashMap<Long, MedicineSRO> mMediMap;
    private LinearLayout mLayoutItemSelectedMedicine;
    private MedicineGroupSRO medicineGroupSRO;
    private DBAdapter mDBAdapter;
    private Button mBtnDelete;
    private ImageView mIvRightAction;
    private ProgressBar pbActionProgress;
    /**
     * Medicines that came with the group passed in the start intent, keyed by id.
     */
    private HashMap<Long, MedicineSRO> mMediMap1;
    /**
     * Id of the medicine whose edit screen is open; it is out of mSelectedMedicines during the
     * edit, and onActivityResult puts it back and resets this to null.
     */
    private Long mEditingMedicineId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before init, because init writes the name and rows into views that
        // initView looks up; initHeaderView depends on the custom view that initActionbar
        // installs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.medicine_group_details);
        initView();
        init();
        initActionbar();
        initHeaderView();
    }

    private void initView() {
        ImageView mIvAddNewMedicine = (ImageView) findViewById(R.id.iv_add_new_medicine);
        mIvAddNewMedicine.setOnClickListener(this);
        mLayoutMainSelectedMedicine = (RelativeLayout) findViewById(R.id.layout_main_selected_medicine);
        mLayoutItemSelectedMedicine = (LinearLayout) findViewById(R.id.layout_item_selected_medicine);
        View mEtSearchMedicine = findViewById(R.id.et_search_medicine);
        mEtSearchMedicine.setOnClickListener(this);
        mEtMedicineGroupName = (EditText) findViewById(R.id.et_medicine_group_name);
        mBtnDelete = (Button) findViewById(R.id.btnDelete);
        mBtnDelete.setOnClickListener(this);
    }

    /**
     * Without extras the screen starts as a new group with an empty selection and no group object,
     * so no later request carries a groupId.
     */
    private void init() {
        mSelectedMedicines = new ArrayList<>();
        mMediMap = new HashMap<>();
        mMediMap1 = new HashMap<>();
        mDBAdapter = ((Valderix) getApplication()).getComponent().dbAdapter();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            medicineGroupSRO = extras.getParcelable("medicine_group");
            mEtMedicineGroupName.setText(medicineGroupSRO.getMedicineName());
            List<MedicineSRO> medicines = medicineGroupSRO.getMedicines();
            if (medicines != null) {
                for (MedicineSRO medicineSRO : medicines) {
                    // Each medicine of the passed group gets a row through addSelectedMedicine,
                    // which records it in mMediMap1 and in the id list.
                    addSelectedMedicine(medicineSRO);
                }
            }
            mBtnDelete.setVisibility(View.VISIBLE);
        }
    }

    private void initActionbar() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setCustomView(R.layout.custom_actionbar_header);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
    }

    private void initHeaderView() {
        // Reads the custom header installed by initActionbar, so this must run after it.
        View mHeaderView = getSupportActionBar().getCustomView();
        TextView mTvTitle = (TextView) mHeaderView.findViewById(R.id.basetab_textview_header);
        mTvTitle.setText("Medicine Group");
        ImageView ivBack = (ImageView) mHeaderView.findViewById(R.id.basetab_button_back);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);

        // The right header icon is the save action; it shares its slot with pbActionProgress, and
        // setIntermediateVisibility swaps the two while a request runs.
        mIvRightAction = (ImageView) mHeaderView.findViewById(R.id.history_right);
        mIvRightAction.setVisibility(View.VISIBLE);
        mIvRightAction.setOnClickListener(this);
        pbActionProgress = (ProgressBar) mHeaderView.findViewById(R.id.progress_bar);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add_new_medicine:
                Intent medicineIntent = new Intent(MedicineGroupDetailsActivity.this, AddMedicineActivity.class);
                // Request code 120 marks a newly created medicine; onActivityResult turns the
                // returned medicine into a new row.
                startActivityForResult(medicineIntent, 120);
                break;

            case R.id.et_search_medicine:
                Intent searchMedicineintent = new Intent(MedicineGroupDetailsActivity.this, SearchActivity.class);
                Bundle bundle = new Bundle();
                // Sends the current id list so the search screen knows what is already chosen; its
                // result comes back under code 110.
                bundle.putSerializable("selectedMedicines", (Serializable) mSelectedMedicines);
                bundle.putString("search", "searchMedicine");
                searchMedicineintent.putExtras(bundle);
                startActivityForResult(searchMedicineintent, 110);
                break;

            case R.id.btnDelete:
                deleteGroup();
                break;

            case R.id.basetab_button_back:
                finish();
                break;

            case R.id.history_right:
                updateMedicineGroup();
                break;
        }
        // Runs after every click, including the back case, which has already called finish.
        Utils.hideKeyboard(v, this);
    }

    private void deleteGroup() {
        // Posts a remove request with the auth token and, when a group was passed in, its id;
        // handleDelete reads the reply under code 150.
        String url = Valderix.BASE_URL + getString(R.string.medicine_group_remove);
        Bundle requestParams = new Bundle();
        requestParams.putString("authToken", AppPreferences.getAuthToken(this));
        if (medicineGroupSRO != null) {
            requestParams.putString("groupId", String.valueOf(medicineGroupSRO.getId()));
        }
        AsyncHttpRequest mUpdateAccountRequest = new AsyncHttpRequest(this, url, requestParams, 150,
                AsyncHttpRequest.Type.POST);
        mUpdateAccountRequest.setRequestListener(this);
        mUpdateAccountRequest.execute();
    }

    public void updateMedicineGroup() {
        // If validateInputs fails, nothing is sent and the screen stays open.
        if (!validateInputs()) {
            return;
        }
        String url = Valderix.BASE_URL + getString(R.string.medicine_group_edit);

        Bundle requestParams = new Bundle();
        requestParams.putString("authToken", AppPreferences.getAuthToken(this));
        requestParams.putString("groupName", mEtMedicineGroupName.getText().toString());
        // Joins the ids with commas, adding a comma before every id except the first while ids is
        // still empty; for example, a selection of 4, 9 and 12 gives "4,9,12".
        String ids = "";
        for (Long id : mSelectedMedicines) {
            if (!StringUtils.isEmpty(ids)) {
                ids += ",";
            }
            ids += id;
        }
        // A new group sends no groupId, so the same edit endpoint receives either an update or a
        // group without an id.
        if (medicineGroupSRO != null) {
            requestParams.putString("groupId", String.valueOf(medicineGroupSRO.getId()));
        }
        requestParams.putString("medicineIds", ids);
        AsyncHttpRequest mUpdateAccountRequest = new AsyncHttpRequest(this, url, requestParams, 160,
                AsyncHttpRequest.Type.POST);
        mUpdateAccountRequest.setRequestListener(this);
        mUpdateAccountRequest.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The edited medicine goes back into the selection unless the edit screen deleted it,
        // which returns RESULT_OK with no data.
        if ((requestCode == 130 || requestCode == 140) && mEditingMedicineId != null
                && (resultCode != RESULT_OK || data != null)) {
            mSelectedMedicines.add(mEditingMedicineId);
            mEditingMedicineId = null;
        }
        // Results for 110 and 120 are read only on RESULT_OK, so a cancelled child screen adds no
        // row.
        if (resultCode == RESULT_OK && requestCode == 120) {
            sengleMedicineAdded(data);
        } else if (resultCode == RESULT_OK && requestCode == 110) {
            // A search can return one medicine or a whole group; for a group, each of its
            // medicines becomes its own session row in mMediMap.
            if (data.getExtras() != null && data.getExtras().containsKey("medicineBase")) {
                Object object = data.getExtras().get("medicineBase");
                if (object instanceof MedicineSRO) {
                    MedicineSRO medicineSearchSRO = (MedicineSRO) object;
                    addMedicineToView(medicineSearchSRO);

                } else if (object instanceof MedicineGroupSRO) {
                    // This local shadows the field, so the group being edited is not replaced by
                    // the searched group.
                    MedicineGroupSRO medicineGroupSRO = (MedicineGroupSRO) object;
                    List<MedicineSRO> listMedicineSROs = medicineGroupSRO.getMedicines();
                    if (listMedicineSROs != null) {
                        for (MedicineSRO medicineSRO : listMedicineSROs) {
                            addMedicineToView(medicineSRO);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a row for a searched medicine, adds its id to the selection and the object to
     * mMediMap, and ties the row's edit and delete buttons to the object stored as each button's
     * tag.
     */
    private void addMedicineToView(MedicineSRO medicineSearchSRO) {
        final View view = LayoutInflater.from(this).inflate(R.layout.layout_medicine_row, null);
        TextView tvMedicineName = (TextView) view
                .findViewById(R.id.tv_medicine_name);
        tvMedicineName.setText(medicineSearchSRO.getMedicineName());
        mSelectedMedicines.add(medicineSearchSRO.getId());
        mMediMap.put(medicineSearchSRO.getId(), medicineSearchSRO);
        mLayoutMainSelectedMedicine.setVisibility(View.VISIBLE);
        TextView tvEditMedicine = (TextView) view
                .findViewById(R.id.tv_edit_btn);
        tvEditMedicine.setTag(medicineSearchSRO);
        tvEditMedicine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() != null) {

                    Intent editMedicineIntent = new Intent(MedicineGroupDetailsActivity.this, AddMedicineActivity.class);
                    Bundle bundle = new Bundle();
                    MedicineSRO medicineSearchSRO = (MedicineSRO) v.getTag();
                    // The edit screen gets a new MedicineSRO, filled field by field from the
                    // tagged object.
                    MedicineSRO medicineSRO = new MedicineSRO();
                    medicineSRO.setId(medicineSearchSRO.getId());
                    medicineSRO.setMedicineName(medicineSearchSRO.getMedicineName());
                    medicineSRO.setMedicineType(medicineSearchSRO.getMedicineType());
                    medicineSRO.setInstruction(medicineSearchSRO.getInstruction());
                    medicineSRO.setMedicineDosage(medicineSearchSRO.getMedicineDosage());
                    medicineSRO.setMedicineTakeTime(medicineSearchSRO.getMedicineTakeTime());
                    medicineSRO.setMedicineFrequency(medicineSearchSRO.getMedicineFrequency());
                    medicineSRO.setMedicineDuration(medicineSearchSRO.getMedicineDuration());
                    medicineSRO.setMedicineDosageType(medicineSearchSRO.getMedicineDosageType());
                    medicineSRO.setMedicineDurationType(medicineSearchSRO.getMedicineDurationType());
                    // The id leaves the selection while the edit screen is open; onActivityResult
                    // restores it under code 140.
                    mSelectedMedicines.remove(((MedicineSRO) v.getTag()).getId());
                    mEditingMedicineId = ((MedicineSRO) v.getTag()).getId();
                    bundle.putParcelable("medicineSRO", medicineSRO);
                    // Request code 140 with deleteMedicine set to false tells the create screen
                    // this is an edit of a session medicine.
                    bundle.putBoolean("deleteMedicine", false);
                    editMedicineIntent.putExtras(bundle);
                    startActivityForResult(editMedicineIntent, 140);

                }
            }
        });


        TextView tvDeleteMedicine = (TextView) view
                .findViewById(R.id.tv_delete_btn);
        tvDeleteMedicine.setTag(medicineSearchSRO);
        tvDeleteMedicine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() != null && v.getTag() instanceof MedicineSRO) {
                    // Removing the row, the map entry and the id together keeps the panel
                    // visibility check and the saved id list in step with the rows on screen.
                    mLayoutItemSelectedMedicine.removeView(view);
                    mMediMap.remove(((MedicineSRO) v.getTag()).getId());
                    mSelectedMedicines.remove(((MedicineSRO) v.getTag()).getId());
                    setSelectedMedicineViewVisibility();
                }
            }
        });
        mLayoutItemSelectedMedicine.addView(view);
    }

    /**
     * Builds the same row as addMedicineToView, but for medicines of the passed group: the object
     * goes to mMediMap1, and edits use request code 130 with no deleteMedicine extra.
     */
    private void addSelectedMedicine(MedicineSRO medicineSearchSRO) {
        final View view = LayoutInflater.from(this).inflate(R.layout.layout_medicine_row, null);
        mMediMap1.put(medicineSearchSRO.getId(), medicineSearchSRO);
        TextView tvMedicineName = (TextView) view
                .findViewById(R.id.tv_medicine_name);
        tvMedicineName.setText(medicineSearchSRO.getMedicineName());
        mSelectedMedicines.add(medicineSearchSRO.getId());
        mLayoutMainSelectedMedicine.setVisibility(View.VISIBLE);
        TextView tvEditMedicine = (TextView) view
                .findViewById(R.id.tv_edit_btn);
        tvEditMedicine.setTag(medicineSearchSRO);
        tvEditMedicine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() != null) {

                    Intent editMedicineIntent = new Intent(MedicineGroupDetailsActivity.this, AddMedicineActivity.class);
                    Bundle bundle = new Bundle();
                    MedicineSRO medicineSearchSRO = (MedicineSRO) v.getTag();
                    MedicineSRO medicineSRO = new MedicineSRO();
                    medicineSRO.setId(medicineSearchSRO.getId());
                    medicineSRO.setMedicineName(medicineSearchSRO.getMedicineName());
                    medicineSRO.setMedicineType(medicineSearchSRO.getMedicineType());
                    medicineSRO.setInstruction(medicineSearchSRO.getInstruction());
                    medicineSRO.setMedicineDosage(medicineSearchSRO.getMedicineDosage());
                    medicineSRO.setMedicineTakeTime(medicineSearchSRO.getMedicineTakeTime());
                    medicineSRO.setMedicineFrequency(medicineSearchSRO.getMedicineFrequency());
                    medicineSRO.setMedicineDuration(medicineSearchSRO.getMedicineDuration());
                    medicineSRO.setMedicineDosageType(medicineSearchSRO.getMedicineDosageType());
                    medicineSRO.setMedicineDurationType(medicineSearchSRO.getMedicineDurationType());
                    // Like the session rows, the id is held in mEditingMedicineId until
                    // onActivityResult handles code 130.
                    mSelectedMedicines.remove(((MedicineSRO) v.getTag()).getId());
                    mEditingMedicineId = ((MedicineSRO) v.getTag()).getId();
                    bundle.putParcelable("medicineSRO", medicineSRO);
                    editMedicineIntent.putExtras(bundle);
                    startActivityForResult(editMedicineIntent, 130);

                }
            }
        });


        TextView tvDeleteMedicine = (TextView) view
                .findViewById(R.id.tv_delete_btn);
        tvDeleteMedicine.setTag(medicineSearchSRO);
        tvDeleteMedicine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() != null && v.getTag() instanceof MedicineSRO) {
                    // Deleting a loaded medicine clears it from mMediMap1 and from the id list.
                    // The visibility check runs between the two but reads only the maps, so the
                    // order does not change its outcome.
                    mLayoutItemSelectedMedicine.removeView(view);
                    mMediMap1.remove(((MedicineSRO) v.getTag()).getId());
                    setSelectedMedicineViewVisibility();
                    mSelectedMedicines.remove(((MedicineSRO) v.getTag()).getId());
                } else if (v.getTag() != null && v.getTag() instanceof MedicineSRO) {

                    mLayoutItemSelectedMedicine.removeView(view);
                    mMediMap.remove(((MedicineSRO) v.getTag()).getId());
                    mSelectedMedicines.remove(((MedicineSRO) v.getTag()).getId());
                    setSelectedMedicineViewVisibility();
                }
            }
        });
        mLayoutItemSelectedMedicine.addView(view);
    }

    /**
     * Adds a medicine returned by the create screen under code 120. Nothing happens when the
     * result has no medicineSRO extra.
     */
    private void sengleMedicineAdded(Intent data) {
        if (data.getExtras() != null && data.getExtras().containsKey("medicineSRO")) {
            final MedicineSRO medicineSRO = (MedicineSRO) data.getExtras().get("medicineSRO");
            final View view = LayoutInflater.from(this).inflate(R.layout.layout_medicine_row, null);
            mMediMap.put(medicineSRO.getId(), medicineSRO);
            TextView tvMedicineName = (TextView) view
                    .findViewById(R.id.tv_medicine_name);
            tvMedicineName.setText(medicineSRO.getMedicineName());
            mSelectedMedicines.add(medicineSRO.getId());
            mLayoutMainSelectedMedicine.setVisibility(View.VISIBLE);
            TextView tvEditMedicine = (TextView) view
                    .findViewById(R.id.tv_edit_btn);
            tvEditMedicine.setTag(medicineSRO);
            tvEditMedicine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getTag() != null) {
                        mSelectedMedicines.remove(((MedicineSRO) v.getTag()).getId());
                        mEditingMedicineId = ((MedicineSRO) v.getTag()).getId();
                        Intent editMedicineIntent = new Intent(MedicineGroupDetailsActivity.this, AddMedicineActivity.class);
                        Bundle bundle = new Bundle();
                        // Unlike the other two row builders, this one gives the edit screen the
                        // tagged object itself instead of a copy built field by field.
                        bundle.putParcelable("medicineSRO", (MedicineSRO) v.getTag());
                        bundle.putBoolean("deleteMedicine", false);
                        editMedicineIntent.putExtras(bundle);
                        startActivityForResult(editMedicineIntent, 140);
                    }
                }
            });

            TextView tvDeleteMedicine = (TextView) view
                    .findViewById(R.id.tv_delete_btn);
            tvDeleteMedicine.setTag(medicineSRO);
            tvDeleteMedicine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getTag() != null) {
                        // The final view captured here is this row, so delete removes exactly the
                        // row whose button was tapped.
                        mLayoutItemSelectedMedicine.removeView(view);
                        mMediMap.remove(((MedicineSRO) v.getTag()).getId());
                        mSelectedMedicines.remove(((MedicineSRO) v.getTag()).getId());
                        setSelectedMedicineViewVisibility();
                    }
                }
            });
            mLayoutItemSelectedMedicine.addView(view);
        }
    }

    private void setSelectedMedicineViewVisibility() {
        // The panel is hidden only when both maps are empty. For example, after deleting the last
        // searched medicine while one loaded medicine remains, mMediMap1 still holds one entry and
        // the panel stays visible.
        if (mMediMap.isEmpty() && mMediMap1.isEmpty()) {
            mLayoutMainSelectedMedicine.setVisibility(View.GONE);
        } else {
            mLayoutMainSelectedMedicine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestCompleted(String response, int requestCode) {
        // Restores the save icon before dispatch, so it comes back whether the reply then succeeds
        // or fails.
        setIntermediateVisibility(false);
        switch (requestCode) {
            case 160:
                // The name and selection are checked before the save request is sent. A failed
                // check leaves the screen open and sends nothing.
                handleAddEdit(response);
                break;
            case 150:
                handleDelete(response);
                break;
        }
    }

    private void handleDelete(String response) {
        // Any exception from verifyResponse or the local delete skips the rest: the message is
        // toasted, no result is set, and the screen stays open. On success the caller gets
        // RESULT_OK.
        try {
            new JsonParser().verifyResponse(response);
            mDBAdapter.deleteMedicineGroup(medicineGroupSRO);
            Toast.makeText(MedicineGroupDetailsActivity.this, "Medical group deleted.", Toast.LENGTH_LONG).show();
            setResult(RESULT_OK);
            finish();
        } catch (Exception e) {
            Toast.makeText(MedicineGroupDetailsActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    private boolean validateInputs() {

        // The name is checked first, so with an empty name the empty-selection toast is not shown;
        // Utils.isEmptyText receives the message to use for the name.
        if (Utils.isEmptyText(mEtMedicineGroupName, "Group keyword can not be empty.")) {
            return false;
        } else if (mSelectedMedicines.size() == 0) {
            Toast.makeText(MedicineGroupDetailsActivity.this, "Please select atleast one medicine.", Toast.LENGTH_LONG)
                    .show();
            return false;
        }
        return true;
    }

    private void handleAddEdit(String response) {
        // The reply is read twice, once by verifyResponse and again to extract the
        // medicineGroupSRO string. ParsingManager turns that string into the group stored in the
        // local database.
        try {
            new JsonParser().verifyResponse(response);
            Class<MedicineGroupSRO> c = MedicineGroupSRO.class;
            String medicineGroup = new JSONObject(response).getString("medicineGroupSRO");
            // This local shadows the field, so the database gets the server's version of the
            // group, not the one passed in.
            MedicineGroupSRO medicineGroupSRO = ParsingManager.doParsing(c, medicineGroup);
            mDBAdapter.addMedicineGroup(medicineGroupSRO);
            setResult(RESULT_OK);
            finish();
        } catch (Exception e) {
            Toast.makeText(MedicineGroupDetailsActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestError(Exception error, int requestCode) {
        // A transport failure shows a generic retry message and restores the save icon; unlike a
        // rejected reply, no exception text is shown.
        Toast.makeText(MedicineGroupDetailsActivity.this, R.string.please_try_again_later, Toast.LENGTH_LONG).show();
        setIntermediateVisibility(false);
    }

    @Override
    public void onRequestStarted(int requestCode) {
        // Hiding the save icon while the spinner shows keeps it from being tapped again until the
        // reply or error arrives.
        setIntermediateVisibility(true);
    }

    private void setIntermediateVisibility(boolean visible) {
        if (visible) {
            mIvRightAction.setVisibility(View.GONE);
            pbActionProgress.setVisibility(View.VISIBLE);
        } else {
            mIvRightAction.setVisibility(View.VISIBLE);
            pbActionProgress.setVisibility(View.GONE);
        }
    }
}
