/*
 * Hosts a chat list fragment in forward-message mode and closes once a message has been forwarded.
 * On first creation it adds the list fragment with a forward flag and the message data taken from
 * the launching intent. Whenever a list fragment attaches, the activity registers itself as that
 * fragment's forward listener, and onMessageForwarded then finishes the activity. A Dagger
 * component built from the main component is exposed through getComponent for injection.
 */
package com.valderix.network.chatList;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.valderix.network.BaseActivity;
import com.valderix.network.R;
import com.valderix.network.di.HasComponent;
import com.valderix.network.di.component.DaggerMessageForwardChatListComponent;
import com.valderix.network.di.component.MainComponent;
import com.valderix.network.di.component.MessageForwardChatListComponent;

public class MessageForwardChatListActivity extends BaseActivity implements HasComponent<MessageForwardChatListComponent>, GoodMDChatListFragment.onMessageForwardListener {

    ImageView imgVwBack;
    Toolbar toolbar;
    FrameLayout fragmentContainer;
    private MessageForwardChatListComponent chatListComponent;

    @Override
    protected int getMainLayout() {
        return R.layout.activity_message_forward_chat_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        // Only on first creation: after recreation the fragment manager restores the existing
        // fragment, so adding another would stack a duplicate in the container.
        if (savedInstanceState == null) {
            setUpFragment();
        }
    }

    private void setUpFragment() {
        GoodMDChatListFragment fragment = new GoodMDChatListFragment();
        Bundle args = new Bundle();
        args.putBoolean("is_from_forward_message", true);
        // The extra is passed on unchanged into the fragment arguments, and if the intent lacks
        // it, null is stored instead.
        args.putParcelable("forward_message_data", getIntent().getParcelableExtra("forward_message_data"));
        fragment.setArguments(args);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fragment_container, fragment, GoodMDChatListFragment.class.getSimpleName());
        transaction.commit();
    }

    @Override
    public void injectComponent(MainComponent mainComponent) {
        DaggerMessageForwardChatListComponent.Builder chatListBuilder = DaggerMessageForwardChatListComponent.builder();
        chatListBuilder.mainComponent(mainComponent);
        chatListComponent = chatListBuilder.build();
    }

    @Override
    public void initializePresenter() {

    }

    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public MessageForwardChatListComponent getComponent() {
        return chatListComponent;
    }

    @Override
    public void onMessageForwarded() {
        finish();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        // This runs for freshly added and restored fragments alike, so the listener is set again
        // after the activity is recreated.
        if (fragment instanceof GoodMDChatListFragment) {
            GoodMDChatListFragment listFragment = (GoodMDChatListFragment) fragment;
            listFragment.setOnMessageForwardListener(this);
        }
    }
}
