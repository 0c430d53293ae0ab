/*
 * Shows the notification categories and reports which one the user taps. The settings list comes
 * in through the fragment arguments set by getInstance and is read in onCreate. onViewCreated
 * stores each setting as the tag of the text view for its event code, and each click handler reads
 * that tag back and passes it, with the view's text as title, to the hosting activity's
 * NotificationCategoryListener. updateNotificationSetting replaces an entry in the list after it
 * changes, but the view tags keep the objects set earlier.
 */
package com.valderix.notifications;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.BaseFragment;
import com.valderix.network.R;
import com.valderix.network.data.request.EventNotificationSettings;

import java.util.ArrayList;
import java.util.List;

public class NotificationCategoryFragment extends BaseFragment {

    /**
     * These views are never assigned in this class and must be set before onViewCreated and the
     * click handlers use them.
     */
    CustomFontTextView txtVwOthersInteraction;
    CustomFontTextView txtVwSelfInteraction;
    CustomFontTextView txtVwSelfFollow;
    CustomFontTextView txtVwOtherFollow;
    CustomFontTextView txtVwContactJoins;
    CustomFontTextView txtVwSelfTag;
    CustomFontTextView txtVwRecommendation;
    CustomFontTextView txtVwMutePush;

    /**
     * Set only in onAttach when the activity implements the interface; the click handlers call it
     * without a null check, so the host must implement it.
     */
    private NotificationCategoryListener notificationCategoryListener;
    private List<EventNotificationSettings> eventNotificationSettingsList;

    @Override
    protected void initializePresenter() {
    }

    /**
     * The cast means the list passed in must be an ArrayList of a Parcelable type, otherwise it
     * throws ClassCastException.
     */
    public static NotificationCategoryFragment getInstance(List<EventNotificationSettings> notificationSettings) {
        NotificationCategoryFragment fragment = new NotificationCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("notificationSettings", (ArrayList<? extends Parcelable>) notificationSettings);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void injectComponent() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof NotificationCategoryListener) {
            notificationCategoryListener = (NotificationCategoryListener) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the list stored by getInstance, so the fragment needs to be created through
        // that factory.
        eventNotificationSettingsList = getArguments().getParcelableArrayList("notificationSettings");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each event code goes to one view; codes not listed are skipped, and if a code appears
        // twice the later setting replaces the earlier tag.
        for (EventNotificationSettings eventNotificationSettings : eventNotificationSettingsList) {
            if ("MPE".equalsIgnoreCase(eventNotificationSettings.userNotificationEvent)) {
                txtVwOthersInteraction.setTag(eventNotificationSettings);
            } else if ("OPE".equalsIgnoreCase(eventNotificationSettings.userNotificationEvent)) {
                txtVwSelfInteraction.setTag(eventNotificationSettings);
            } else if ("FPC".equalsIgnoreCase(eventNotificationSettings.userNotificationEvent)) {
                txtVwSelfFollow.setTag(eventNotificationSettings);
            } else if ("SF".equalsIgnoreCase(eventNotificationSettings.userNotificationEvent)) {
                txtVwOtherFollow.setTag(eventNotificationSettings);
            } else if ("UJON".equalsIgnoreCase(eventNotificationSettings.userNotificationEvent)) {
                txtVwContactJoins.setTag(eventNotificationSettings);
            } else if ("UTAG".equalsIgnoreCase(eventNotificationSettings.userNotificationEvent)) {
                txtVwSelfTag.setTag(eventNotificationSettings);
            } else if ("GMDR".equalsIgnoreCase(eventNotificationSettings.userNotificationEvent)) {
                txtVwRecommendation.setTag(eventNotificationSettings);
            }
        }
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_notification_categories;
    }

    /**
     * The setting comes from the clicked view's tag, so a view whose code was not in the list
     * passes null to the listener.
     */
    public void onTxtVwOthersInteractionClicked(View view) {
        EventNotificationSettings eventNotificationSettings = (EventNotificationSettings) view.getTag();
        notificationCategoryListener.onCategorySelected(eventNotificationSettings, txtVwOthersInteraction.getText().toString());
    }

    public void onTxtVwSelfInteractionClicked(View view) {
        EventNotificationSettings eventNotificationSettings = (EventNotificationSettings) view.getTag();
        notificationCategoryListener.onCategorySelected(eventNotificationSettings, txtVwSelfInteraction.getText().toString());

    }

    public void onTxtVwSelfFollowClicked(View view) {
        EventNotificationSettings eventNotificationSettings = (EventNotificationSettings) view.getTag();
        notificationCategoryListener.onCategorySelected(eventNotificationSettings, txtVwSelfFollow.getText().toString());
    }

    public void onTxtVwOtherFollowClicked(View view) {
        EventNotificationSettings eventNotificationSettings = (EventNotificationSettings) view.getTag();
        notificationCategoryListener.onCategorySelected(eventNotificationSettings, txtVwOtherFollow.getText().toString());
    }

    public void onTxtVwContactJoinsClicked(View view) {
        EventNotificationSettings eventNotificationSettings = (EventNotificationSettings) view.getTag();
        notificationCategoryListener.onCategorySelected(eventNotificationSettings, txtVwContactJoins.getText().toString());
    }

    public void onTxtVwSelfTagClicked(View view) {
        EventNotificationSettings eventNotificationSettings = (EventNotificationSettings) view.getTag();
        notificationCategoryListener.onCategorySelected(eventNotificationSettings, txtVwSelfTag.getText().toString());
    }

    public void onTxtVwRecommendationClicked(View view) {
        EventNotificationSettings eventNotificationSettings = (EventNotificationSettings) view.getTag();
        notificationCategoryListener.onCategorySelected(eventNotificationSettings, txtVwRecommendation.getText().toString());
    }

    /**
     * Takes no View and does nothing, and txtVwMutePush is never given a tag in onViewCreated.
     */
    public void onTxtVwMutePushClicked() {
    }

    public void updateNotificationSetting(EventNotificationSettings eventNotificationSettings) {
        // indexOf relies on EventNotificationSettings.equals; if nothing matches, the update is
        // dropped. View tags still hold the old objects. Restored on the back stack after the
        // activity was recreated, this fragment has not run onCreate yet: the list is taken from
        // the arguments, where onCreate finds it too.
        if (eventNotificationSettingsList == null)
            eventNotificationSettingsList = getArguments().getParcelableArrayList("notificationSettings");
        int pos = eventNotificationSettingsList.indexOf(eventNotificationSettings);
        if (pos != -1) {
            // Writing the new object into the found slot keeps the list's order and size.
            eventNotificationSettingsList.set(pos, eventNotificationSettings);
        }
    }

    /**
     * The title is the tapped view's text.
     */
    public interface NotificationCategoryListener {
        void onCategorySelected(EventNotificationSettings eventNotificationSettings, String title);
    }
}
