/*
 * Hosts the notification settings screens in one container: a category list fragment first, and a
 * detail fragment for one event pushed on top when a category is chosen. The activity implements
 * both fragments' listener interfaces. A category pick opens the detail, and a save stores the
 * settings in the local database, updates the list and pops back. The Save button and title follow
 * which fragment is showing, and the button is visible only while the detail is present.
 */
package com.valderix.notifications;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.valderix.activity.BaseActivity;
import com.valderix.database.NotificationSettingsDataManager;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.network.data.request.EventNotificationSettings;

import java.util.List;

public class NotificationSettingsActivity extends BaseActivity implements NotificationCategoryFragment.NotificationCategoryListener, NotificationDetailFragment.NotificationDetailListener {

    CustomFontTextView txtVwTitle;

    Toolbar toolbar;

    AppBarLayout appbarMain;

    FrameLayout frmLytMain;

    Button buttonSave;

    private NotificationCategoryFragment categoryFragment;
    private NotificationDetailFragment detailFragment;

    /**
     * Created in injectComponent from an opened database adapter; onCreate reads through it, so it
     * must be set before that point.
     */
    private NotificationSettingsDataManager notificationSettingsDataManager;

    @Override
    protected int getMainLayout() {
        return R.layout.activity_notification_settings;
    }

    @Override
    public void injectComponent(ApplicationComponent daggerWrapper) {
        notificationSettingsDataManager = new NotificationSettingsDataManager(daggerWrapper.dbAdapter().open());
    }

    @Override
    public void initializePresenter() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Hidden by default; only a restored or newly opened detail fragment shows it.
        buttonSave.setVisibility(View.GONE);
        // After a restore the fragment manager has already re-added the fragments, so they are
        // found by the tags given to addFragment rather than recreated. The list is rebuilt from
        // the database only when no category fragment was restored.
        if (savedInstanceState != null) {
            categoryFragment = (NotificationCategoryFragment) getSupportFragmentManager().findFragmentByTag(NotificationCategoryFragment.class.getSimpleName());
            detailFragment = (NotificationDetailFragment) getSupportFragmentManager().findFragmentByTag(NotificationDetailFragment.class.getSimpleName());
            if (detailFragment != null)
                buttonSave.setVisibility(View.VISIBLE);
            if (categoryFragment != null)
                return;
        }
        List<EventNotificationSettings> eventNotificationSettingsList = notificationSettingsDataManager.getAllSettings();
        categoryFragment = NotificationCategoryFragment.getInstance(eventNotificationSettingsList);
        // Added without a back stack entry, so the category list is the bottom screen and a back
        // press there reaches the super call in onBackPressed.
        super.addFragment(R.id.frmLyt_main, categoryFragment, false, NotificationCategoryFragment.class.getSimpleName());
    }

    void onSaveTapped() {
        // Null until a category has been opened, and a tap then does nothing.
        if (detailFragment != null) {
            detailFragment.saveTapped();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void addFragment(int containerViewId, Fragment fragment, boolean addToBackStack,
                               String fragmentSimpleName) {
        try {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // replace swaps out whatever fragment is in the container, so one screen is attached
            // at a time; with addToBackStack the detail can be popped to bring the list back.
            fragmentTransaction.setCustomAnimations(com.valderix.im4a.R.anim.push_left_in, com.valderix.im4a.R.anim.push_left_out)
                    .replace(containerViewId, fragment, fragmentSimpleName);
            if (addToBackStack)
                fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // popBackStackImmediate returns false when the back stack is empty, as on the category
        // list, so the default back handling runs. Otherwise the detail was popped, and the list's
        // title and hidden button are restored.
        boolean fragmentPopped = getSupportFragmentManager().popBackStackImmediate();
        if (!fragmentPopped)
            super.onBackPressed();
        else {
            buttonSave.setVisibility(View.GONE);
            txtVwTitle.setText("Send me a push notification when");
        }
    }

    @Override
    public void onCategorySelected(EventNotificationSettings eventNotificationSettings, String categoryName) {
        txtVwTitle.setText(categoryName);
        buttonSave.setVisibility(View.VISIBLE);
        detailFragment = (NotificationDetailFragment) NotificationDetailFragment.getInstance(eventNotificationSettings);
        addFragment(R.id.frmLyt_main, detailFragment, true, NotificationDetailFragment.class.getSimpleName());
    }

    @Override
    public void settingSavedSuccessfully(EventNotificationSettings eventNotificationSettings) {
        // Runs the insert even when saveTapped found nothing changed, then pops via onBackPressed,
        // which also resets the title and hides the button.
        notificationSettingsDataManager.insertNotificationSettings(eventNotificationSettings);
        categoryFragment.updateNotificationSetting(eventNotificationSettings);
        onBackPressed();
    }
}
