/*
 * A DialogFragment that shows a two-column list of label and value rows, sized to 80% of the
 * screen width and 40% of its height. When its DialogFlowControl asks for server data,
 * onViewCreated shows a spinner and sends the control's RequestBuilder through ImRegister's app
 * instance. The reply comes back as a local broadcast whose action is the apiType as a string. The
 * receiver is registered in onResume and unregistered in onPause. The receiver turns each
 * "paymentDetails" entry into a row, adds the rows not already present, and refreshes the adapter
 * or shows the no-data text. The adapter shares the fragment's list instance, so new rows appear
 * after notifyDataSetChanged.
 */
package com.valderix.im4a.dialogs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.object.PatientPaymentHistoryItem;
import com.valderix.im4a.object.PublicMessage;
import com.valderix.im4a.utils.RequestBuilder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DialogGenericListview extends DialogFragment implements View.OnClickListener {

    /**
     * Obtained from the activity in onCreate and used by onCreateView in place of the inflater
     * passed to it.
     */
    private LayoutInflater mInflater = null;
    /**
     * The same list object is handed to the adapter. Rows are only ever appended, and equal rows
     * are skipped.
     */
    private ArrayList<GenericListViewItem> listGenericItems;
    private GenericListViewAdapter genericListViewAdapter;
    private ListView lvGenericListView;
    /**
     * Null when the no-argument constructor is used, in which case the server request in
     * onViewCreated is skipped.
     */
    private DialogFlowControl dialogFlowControl;

    private Button btnOk;
    private Context mContext;

    TextView txtVw_noData;

    /**
     * Stays 0 unless the control gives a non-zero value. It becomes the broadcast action, for
     * example 12 registers for the action "12".
     */
    private int apiType;

    private ProgressBar progressLoadGenericItems;
    private boolean isDataRequiredFromServer;

    /**
     * Leaves the context and control null and isDataRequiredFromServer false, so this instance
     * never requests data and its list stays empty.
     */
    public DialogGenericListview() {
        this.listGenericItems = new ArrayList<>();
    }

    /**
     * dialogFlowControl must not be null, because getApiType is called on it without a check.
     */
    public DialogGenericListview(Context mContext, DialogFlowControl dialogFlowControl) {
        this.listGenericItems = new ArrayList<>();
        this.mContext = mContext;
        this.dialogFlowControl = dialogFlowControl;
        // A control apiType of 0 leaves the field at its default of 0, so the guard changes
        // nothing for that value.
        if(dialogFlowControl.getApiType() != 0) {
            this.apiType = dialogFlowControl.getApiType();
        }
        this.isDataRequiredFromServer = dialogFlowControl.isDataRequiredFromServer();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guards keep an inflater or adapter that already exists rather than creating a new one on
        // each onCreate.
        if (mInflater == null) {
            mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        if(genericListViewAdapter == null) {
            genericListViewAdapter = new GenericListViewAdapter(getActivity(), listGenericItems);
        }
    }

    /**
     * The arguments bundle is empty; all state travels through the constructor's fields instead.
     */
    public static DialogGenericListview newInstance(Context mContext, DialogFlowControl dialogFlowControl) {
        DialogGenericListview mDialogGenericListView = new DialogGenericListview(mContext, dialogFlowControl);
        Bundle args = new Bundle();
        mDialogGenericListView.setArguments(args);
        return mDialogGenericListView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutPaidConversation = mInflater.inflate(R.layout.layout_dialog_generic_listview, container, false);
        // Centres the dialog window and drops its title bar before the layout is returned.
        getDialog().getWindow().getAttributes().gravity = Gravity.CENTER;
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.rav_SlideUpDialogAnimation);
        return layoutPaidConversation;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lvGenericListView = (ListView) view.findViewById(R.id.lv_generic);
        txtVw_noData = (TextView) view.findViewById(R.id.txtVw_noData);
        lvGenericListView.setAdapter(genericListViewAdapter);
        progressLoadGenericItems = (ProgressBar) view.findViewById(R.id.progress_load_generic_items);
        btnOk = (Button) view.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(this);
        // Without server data, the spinner stays at its layout default and the list stays empty.
        if(isDataRequiredFromServer) {
            progressLoadGenericItems.setVisibility(View.VISIBLE);
            if (dialogFlowControl != null) {
                RequestBuilder mRequestBuilder = dialogFlowControl.getmRequestBuilder();
                // If no app instance is registered, no request is sent and the spinner stays
                // visible. The reply is read later by onReceiveApiData.
                ImRegister.RavenRegisterInterface appInstance = ImRegister.getAppInstance();
                if (appInstance != null) {
                    appInstance.getAppDataFromApi(PublicMessage.class, mRequestBuilder, null);
                }
            }
        }
    }

    @Override
    public void onClick(View tappedView) {
        int id = tappedView.getId();
        if(id == btnOk.getId()) {
            if(isVisible()) {
                dismiss();
            }
        }
    }

    /**
     * Backed by the caller's list reference, so changes made by the fragment show up after
     * notifyDataSetChanged.
     */
    public static class GenericListViewAdapter extends BaseAdapter {

        private Context mContext;
        private LayoutInflater mInflater;
        private ArrayList<GenericListViewItem> listGenericItems;

        public GenericListViewAdapter(Context _mContext, ArrayList<GenericListViewItem> _listGenericItems) {
            this.mContext = _mContext;
            this.listGenericItems = _listGenericItems;
            if(mInflater == null) {
                mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }
        }

        @Override
        public int getCount() {
            return listGenericItems.size();
        }

        @Override
        public Object getItem(int position) {
            return listGenericItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the id, so ids are not stable if rows are inserted before
            // others.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder genericItemHolder;
            // New rows are inflated once and their two TextViews cached in a ViewHolder tag.
            // Recycled rows reuse the tag and skip findViewById.
            if(convertView == null) {
                genericItemHolder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.layout_list_item_type_2_columns, parent, false);
                genericItemHolder.tvLabel = (TextView) convertView.findViewById(R.id.tv_generic_item_label);
                genericItemHolder.tvLabelValue = (TextView) convertView.findViewById(R.id.tv_generic_item_value);
                convertView.setTag(genericItemHolder);
            } else {
                genericItemHolder = (ViewHolder) convertView.getTag();
            }
            GenericListViewItem genericListViewItem = listGenericItems.get(position);
            // Null or empty label and value strings are set to "" explicitly, so a recycled row
            // never keeps text from its previous item.
            if(!TextUtils.isEmpty(genericListViewItem.getItemLabel())) {
                genericItemHolder.tvLabel.setText(genericListViewItem.getItemLabel());
            } else {
                genericItemHolder.tvLabel.setText("");
            }
            if(!TextUtils.isEmpty(genericListViewItem.getItemValue())) {
                genericItemHolder.tvLabelValue.setText(genericListViewItem.getItemValue());
            } else {
                genericItemHolder.tvLabelValue.setText("");
            }
            return convertView;
        }

        class ViewHolder {
            TextView tvLabel;
            TextView tvLabelValue;
        }
    }

    /**
     * Equality on both label and value lets listGenericItems.contains skip rows that a repeated
     * broadcast delivers again.
     */
    public class GenericListViewItem {

        private String itemLabel;
        private String itemValue;

        public GenericListViewItem(String _itemLabel, String _itemValue) {
            this.itemLabel = _itemLabel;
            this.itemValue = _itemValue;
        }

        public String getItemLabel() {
            return itemLabel;
        }

        public String getItemValue() {
            return itemValue;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof GenericListViewItem)) {
                return false;
            }
            GenericListViewItem that = (GenericListViewItem) other;
            // TextUtils.equals treats two null strings as equal, so rows with matching null fields
            // compare equal.
            return TextUtils.equals(itemLabel, that.itemLabel) && TextUtils.equals(itemValue, that.itemValue);
        }

        @Override
        public int hashCode() {
            // Combines both strings with multiplier 31, null counting as 0; a row with both fields
            // null hashes to 0.
            int result = itemLabel != null ? itemLabel.hashCode() : 0;
            result = 31 * result + (itemValue != null ? itemValue.hashCode() : 0);
            return result;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so broadcasts that arrive while the dialog is
        // paused are not received.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(onReceiveApiData);
    }

    @Override
    public void onResume() {
        super.onResume();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;
        // For example, a 1080 by 1920 pixel display gives a dialog 864 pixels wide and 768 pixels
        // tall.
        int dialogWidth = (int) (width * 0.8);
        int dialogHeight = (int) (height * 0.4);
        getDialog().getWindow().setLayout(dialogWidth, dialogHeight);
        // Registration happens on every resume, after the size is applied, and matches the
        // unregister in onPause.
        registerLocalBroadCastManager();
    }

    private void registerLocalBroadCastManager() {
        IntentFilter intentFilter = new IntentFilter(String.valueOf(apiType));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(onReceiveApiData, intentFilter);
    }

    private BroadcastReceiver onReceiveApiData = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent incomingIntent) {
            // A missing or malformed "response" extra ends in one of the catch blocks below,
            // leaving the list and spinner unchanged.
            String response = incomingIntent.getStringExtra("response");
            try {
                JSONObject responseData = new JSONObject(response);
                // Replies without a "paymentDetails" key are ignored entirely, so the spinner
                // stays visible.
                if (responseData.has("paymentDetails")) {
                    PatientPaymentHistoryItem patientPaymentHistoryItem;
                    JSONArray patientPaymentHistoryItems = responseData.getJSONArray("paymentDetails");
                    if (patientPaymentHistoryItems != null && patientPaymentHistoryItems.length() != 0) {
                        for (int i = 0; i < patientPaymentHistoryItems.length(); i++) {
                            // Each array entry becomes one row: the label comes from
                            // PatientPaymentHistoryItem.getFormattedLabel and the value from
                            // getFormattedPaymentDate.
                            patientPaymentHistoryItem = new PatientPaymentHistoryItem(patientPaymentHistoryItems.getJSONObject(i));
                            GenericListViewItem genericListViewItem = new GenericListViewItem(PatientPaymentHistoryItem.getFormattedLabel(patientPaymentHistoryItem), patientPaymentHistoryItem.getFormattedPaymentDate());
                            // A row equal to one already listed is skipped, so receiving the same
                            // reply twice does not double the list.
                            if(!listGenericItems.contains(genericListViewItem)) {
                                listGenericItems.add(genericListViewItem);
                            }
                        }
                        if(listGenericItems!=null && listGenericItems.size() > 0){
                            if(genericListViewAdapter != null) {
                                // The spinner is hidden only if it is currently shown, and then
                                // the adapter redraws with the appended rows.
                                if(progressLoadGenericItems.isShown()) {
                                    progressLoadGenericItems.setVisibility(View.GONE);
                                }
                                genericListViewAdapter.notifyDataSetChanged();
                            }
                        }else{
                            txtVw_noData.setVisibility(View.VISIBLE);
                            if(progressLoadGenericItems != null && progressLoadGenericItems.isShown()){
                                progressLoadGenericItems.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // An empty "paymentDetails" array shows the no-data text and hides the
                        // spinner.
                        txtVw_noData.setVisibility(View.VISIBLE);
                        if(progressLoadGenericItems != null && progressLoadGenericItems.isShown()) {
                            progressLoadGenericItems.setVisibility(View.GONE);
                        }
                    }
                }
            } catch(JSONException jsonEx) {
                // JSON parse errors are printed to the log; any other exception is caught without
                // output.
                jsonEx.printStackTrace();
            } catch(Exception ex) {

            }
        }
    };

    /**
     * Carries the settings passed to the dialog's constructor: whether to fetch data, the request
     * to send, and the apiType whose string form becomes the broadcast action.
     */
    public static class DialogFlowControl {

        private boolean isDataRequiredFromServer;
        private RequestBuilder mRequestBuilder;
        private int apiType;

        public DialogFlowControl(boolean _isDataRequiredFromServer, RequestBuilder _mRequestBuilder, int _apiType) {
            this.isDataRequiredFromServer = _isDataRequiredFromServer;
            this.mRequestBuilder = _mRequestBuilder;
            this.apiType = _apiType;
        }

        public boolean isDataRequiredFromServer() {
            return isDataRequiredFromServer;
        }

        public RequestBuilder getmRequestBuilder() {
            return mRequestBuilder;
        }

        public int getApiType() {
            return apiType;
        }
    }
}
