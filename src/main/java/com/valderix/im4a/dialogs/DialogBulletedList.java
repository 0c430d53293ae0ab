/*
 * A dialog fragment that shows a title, an optional header paragraph and a list of text rows, all
 * read from its arguments Bundle. newInstance stores the Bundle. onCreate reads the keys title,
 * header_content and list_bullet_items and wraps the list in a BulletedListAdapter. onCreateView
 * inflates the layout and a header view, and onViewCreated attaches the header and adapter to the
 * ListView and wires the dismiss button. BulletItem is the Parcelable row type carried in the
 * Bundle.
 */
package com.valderix.im4a.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.valderix.im4a.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class DialogBulletedList extends DialogFragment implements View.OnClickListener {

    /**
     * The header is inflated in onCreateView and added to the list in onViewCreated, so it scrolls
     * with the rows.
     */
    private View headerView;
    private Button btnDialogDismiss;
    private BulletedListAdapter mBulletedListAdapter;
    private String bulletedHeaderContent;
    private String dialogTitle;
    /**
     * Taken from the activity in onCreate and used for all inflation in onCreateView in place of
     * the inflater argument.
     */
    private LayoutInflater mInflater;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The Bundle must carry list_bullet_items as a Parcelable ArrayList of BulletItem; without
     * that key onCreate dismisses the dialog.
     */
    public static DialogBulletedList newInstance(Bundle extras) {
        DialogBulletedList mBulletedListDialog = new DialogBulletedList();
        mBulletedListDialog.setArguments(extras);
        return mBulletedListDialog;
    }

    public static class BulletedListAdapter extends BaseAdapter {

        private WeakReference<Context> activityContextWeakRef;
        private LayoutInflater mInflater;
        private ArrayList<BulletItem> listBulletedItems;

        /**
         * The inflater is taken from the given context right away, so the context must be
         * non-null.
         */
        public BulletedListAdapter(ArrayList<BulletItem> listBulletedItems, Context mContext) {
            this.listBulletedItems = listBulletedItems;
            activityContextWeakRef = new WeakReference<>(mContext);
            mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return listBulletedItems.size();
        }
        @Override
        public Object getItem(int position) {
            return listBulletedItems.get(position);
        }
        @Override
        public long getItemId(int position) {
            // Row ids are plain positions, so they change whenever the list is reordered.
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder bulletItemHolder;
            // A null convertView means there is no row to recycle, so one is inflated and its
            // TextView cached in a tag. Otherwise the cached holder is reused and findViewById is
            // skipped.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.layout_list_item_bullet, parent, false);
                bulletItemHolder = new ViewHolder();
                bulletItemHolder.tvBulletItem = (TextView) convertView.findViewById(R.id.tv_bullet_item);
                convertView.setTag(bulletItemHolder);
            } else {
                bulletItemHolder = (ViewHolder) convertView.getTag();
            }

            BulletItem mBulletItem = listBulletedItems.get(position);
            // When the text is null or empty the TextView is cleared, so a recycled row does not
            // keep the text it showed before.
            if (!TextUtils.isEmpty(mBulletItem.getBulletText())) {
                bulletItemHolder.tvBulletItem.setText(mBulletItem.getBulletText());
            } else {
                bulletItemHolder.tvBulletItem.setText("");
            }

            return convertView;
        }

        static class ViewHolder {
            TextView tvBulletItem;
        }
    }

    /**
     * Travels inside the arguments Bundle, so it is written to and read from a Parcel as a single
     * string.
     */
    public static class BulletItem implements android.os.Parcelable {

        private String bulletText;

        public BulletItem(String bulletText) {
            this.bulletText = bulletText;
        }

        public String getBulletText() {
            return bulletText;
        }

        protected BulletItem(Parcel in) {
            // Reads back the one string that writeToParcel wrote; if fields are added, reads and
            // writes must keep the same order.
            bulletText = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(bulletText);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<BulletItem> CREATOR = new Creator<BulletItem>() {
            @Override
            public BulletItem createFromParcel(Parcel in) {
                return new BulletItem(in);
            }

            @Override
            public BulletItem[] newArray(int size) {
                return new BulletItem[size];
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The inflater is fetched only once per fragment instance, and getActivity must be
        // non-null at this point.
        if (mInflater == null)
            mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ArrayList<BulletItem> listBulletItemsToDisplay;
        // With no arguments at all, nothing is read and the adapter stays null, so onViewCreated
        // sets a null adapter.
        if (getArguments() != null) {
            Bundle dialogContentExtras = getArguments();
            if (dialogContentExtras.containsKey("header_content"))
                bulletedHeaderContent = dialogContentExtras.getString("header_content");
            // For example, a Bundle with title and list_bullet_items but no header_content gives a
            // titled list whose header TextView stays as inflated.
            if (dialogContentExtras.containsKey("list_bullet_items")) {
                listBulletItemsToDisplay = dialogContentExtras.getParcelableArrayList("list_bullet_items");
                // The adapter is built only once, so a later onCreate on the same instance keeps
                // the first list.
                if (mBulletedListAdapter == null) {
                    mBulletedListAdapter = new BulletedListAdapter(listBulletItemsToDisplay, getActivity());
                }
            } else {
                // A Bundle without the list key dismisses the dialog at once.
                dismiss();
            }
            if (dialogContentExtras.containsKey("title"))
                dialogTitle = dialogContentExtras.getString("title");
        }
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Uses the slide-up style as the window's enter and exit animation.
        dialog.getWindow().getAttributes().windowAnimations = R.style.rav_SlideUpDialogAnimation;
        return dialog;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View genericDialogLayout = mInflater.inflate(R.layout.layout_bulleted_dialog, container, false);

        headerView = mInflater.inflate(R.layout.layout_bulleted_dialog_header, container, false);
        TextView tvHeaderContent = (TextView) headerView.findViewById(R.id.tv_bulleted_dialog_header);
        // Header text is set only when non-empty; otherwise the TextView keeps the text it was
        // inflated with.
        if (!TextUtils.isEmpty(bulletedHeaderContent)) {
            tvHeaderContent.setText(bulletedHeaderContent);
        }

        WindowManager.LayoutParams wmlp = getDialog().getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER;
        wmlp.gravity = Gravity.FILL_HORIZONTAL;
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Makes the dialog window fill the screen in both directions.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.rav_SlideUpDialogAnimation);

        return genericDialogLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ListView lvBulletedList = (ListView) view.findViewById(R.id.lv_bulleted_list);

        // The header is added before setAdapter, since ListView has required that order on older
        // platform releases.
        if (headerView != null)
            lvBulletedList.addHeaderView(headerView);
        lvBulletedList.setAdapter(mBulletedListAdapter);
        // The null check covers arguments that were absent or lacked the list key.
        if (mBulletedListAdapter != null)
            mBulletedListAdapter.notifyDataSetChanged();

        btnDialogDismiss = (Button) view.findViewById(R.id.btn_dialog_dismiss);
        btnDialogDismiss.setOnClickListener(this);

        TextView tvDialogTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        if (!TextUtils.isEmpty(dialogTitle)) {
            tvDialogTitle.setText(dialogTitle);
        }

    }

    @Override
    public void onClick(View tappedView) {
        int tappedViewId = tappedView.getId();
        // Only the dismiss button is routed here, and the isVisible check skips dismissing a
        // dialog that is not showing.
        if (tappedViewId == btnDialogDismiss.getId()) {
            if (isVisible()) {
                this.dismiss();
            }
        }
    }


}
