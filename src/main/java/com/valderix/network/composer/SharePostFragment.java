/*
 * Screen for sharing an existing post with an added message. The fragment shows the signed-in
 * user's name and avatar, a link preview card, a text box that supports mentions, and two tagging
 * rows, and it passes each user action to the injected SharePost.Presenter. The presenter is
 * attached in initializePresenter and started in onViewCreated with the fragment arguments, then
 * calls back into the view methods here. When the user types an explicit mention query, its
 * keywords go to the presenter. The users that come back are shown in a ListPopupWindow anchored
 * to the text box, and picking one inserts a mention. The POST menu item stays enabled only while
 * the text is non-empty, and it submits the text with its mentions kept.
 */
package com.valderix.network.composer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;

import com.linkedin.android.spyglass.suggestions.SuggestionsResult;
import com.linkedin.android.spyglass.suggestions.interfaces.Suggestible;
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener;
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager;
import com.linkedin.android.spyglass.tokenization.QueryToken;
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizer;
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizerConfig;
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver;
import com.linkedin.android.spyglass.ui.MentionsEditText;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.BaseFragment;
import com.valderix.network.R;
import com.valderix.network.data.response.GetKeywordsResponse;
import com.valderix.network.data.response.Users;
import com.valderix.network.di.component.NetworkComposerComponent;
import com.valderix.network.utils.HtmlUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

/**
 * Implements the three mention-library interfaces itself, so the same object receives query
 * tokens, shows or hides the suggestion popup, and consumes suggestion results.
 */
public class SharePostFragment extends BaseFragment implements SharePost.View,
        QueryTokenReceiver, SuggestionsVisibilityManager, SuggestionsResultListener {

    @Inject
    SharePost.Presenter presenter;

    @BindView(R.id.imageVw_profile)
    AvatarView imageVwProfile;
    @BindView(R.id.txtVw_docName)
    CustomFontTextView txtVwDocName;
    @BindView(R.id.edit_post)
    MentionsEditText editPost;
    @BindView(R.id.vW_divider_doctor)
    View vWDividerDoctor;
    @BindView(R.id.imageVw_post_preview)
    ImageView imageVwPostPreview;
    @BindView(R.id.txtVw_title_post_preview)
    CustomFontTextView txtVwTitlePostPreview;
    @BindView(R.id.txtVw_description_post_preview)
    CustomFontTextView txtVwDescriptionPostPreview;
    @BindView(R.id.txtVw_website_post_preview)
    CustomFontTextView txtVwWebsitePostPreview;
    @BindView(R.id.cardVw_post_preview)
    CardView cardVwPostPreview;
    @BindView(R.id.txtVw_tag_doctor)
    LinearLayout txtVwTagDoctor;
    @BindView(R.id.vW_divider_speciality)
    View vWDividerSpeciality;
    @BindView(R.id.txtVw_tag_specialities)
    LinearLayout txtVwTagSpecialities;
    @BindView(R.id.txtVw_tagged_speciality)
    CustomFontTextView txtVwTaggedSpeciality;
    @BindView(R.id.txtVw_tagged_users)
    CustomFontTextView txtVwTaggedUsers;

    /**
     * Null until onCreateOptionsMenu runs; onTextChanged checks for that because text can change
     * before the menu exists.
     */
    private MenuItem postItem;

    /**
     * Created in onViewCreated and only shown or dismissed through displaySuggestions, so it is
     * null before the view is built.
     */
    private ListPopupWindow listPopupWindow;

    /**
     * Holds the last explicit, non-empty token sent to the presenter; loadDoctorsData wraps
     * incoming users with whatever token is stored here when they arrive.
     */
    private QueryToken queryToken;

    /**
     * The argument key "postCode" must match the key SharePostPresenter.start reads, or the
     * presenter gets a null post code.
     */
    public static Fragment getInstance(String postCode) {
        SharePostFragment fragment = new SharePostFragment();
        Bundle bundle = new Bundle();
        bundle.putString("postCode", postCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu is never called, so there would be no
        // POST action.
        setHasOptionsMenu(true);
    }

    @Override
    protected void initializePresenter() {
        presenter.takeView(this);
    }

    @Override
    protected void injectComponent() {
        getComponent(NetworkComposerComponent.class).inject(this);
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_share_post;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after the views are bound, because the presenter immediately requests the link
        // preview and its callback fills the card views.
        presenter.start(getArguments());
        setDoctorNameAndImage();

        // Anchoring to editPost makes the suggestion list open against the text box.
        listPopupWindow = new ListPopupWindow(getActivity());
        listPopupWindow.setAnchorView(editPost);
        listPopupWindow
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The adapter is filled only with Users, which is why the clicked item can
                        // be cast; insertMention turns the current query into a mention span for
                        // that user.
                        Users selectedUser = (Users) parent.getItemAtPosition(position);
                        editPost.insertMention(selectedUser);
                    }
                });
        // A builder with no options, so the library's default rules decide which typed words
        // become query tokens.
        final WordTokenizerConfig tokenizerConfig = new WordTokenizerConfig.Builder()
                .build();
        final WordTokenizer tokenizer = new WordTokenizer(tokenizerConfig);
        editPost.setTokenizer(tokenizer);
        // Without these two registrations onQueryReceived and displaySuggestions would never be
        // called, and no suggestions would appear.
        editPost.setQueryTokenReceiver(this);
        editPost.setSuggestionsVisibilityManager(this);
    }

    private void setDoctorNameAndImage() {
        // The initials drive both the avatar text and its background colour, so the same initials
        // always get the same colour; the picture is loaded over them only when a non-empty URL is
        // present.
        Map<String, String> basicUserData = ImRegister.getAppInstance().getBasicUserData();
        txtVwDocName.setText(basicUserData.get("formattedName"));
        imageVwProfile.setInitialsAndBackGround(basicUserData.get("nameInitials"),
                RavenUtils.getColorForName(getActivity(), basicUserData.get("nameInitials")));
        String imageUrl = basicUserData.get("profilePicURL");
        if (!TextUtils.isEmpty(imageUrl)) {
            imageVwProfile.loadImageFromUrl(imageUrl);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Reuses another screen's menu, retitling its add action to "POST" and hiding the guide
        // action that does not apply here.
        inflater.inflate(R.menu.menu_write_response, menu);
        postItem = menu.findItem(R.id.action_add);
        postItem.setTitle("POST");
        // Set from the current text because the menu can be created after the user has already
        // typed; the null check covers a menu built before the views are bound.
        postItem.setEnabled(editPost != null && editPost.length() > 0);
        menu.findItem(R.id.action_response_guide).setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            // getMentionsText keeps the mention spans, so the presenter can rewrite each mention
            // into a user id before sending.
            presenter.sharePost(editPost.getMentionsText());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnTextChanged(R.id.edit_post)
    void onTextChanged(CharSequence s) {
        if (postItem != null) {
            postItem.setEnabled((s.length() > 0));
        }
    }

    /**
     * Both the tag row and the summary of already-tagged users open the same picker, so tapping
     * the summary lets the user edit the selection.
     */
    @OnClick({R.id.txtVw_tag_doctor, R.id.txtVw_tagged_users})
    public void onTagDoctorClicked() {
        presenter.onTagDoctorTapped();
    }

    @OnClick(R.id.txtVw_tag_specialities)
    public void onTagSpecialityClicked() {
        presenter.onTagSpecialityTapped();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results reach the presenter; a cancelled picker leaves the stored tags
        // and their labels unchanged.
        if (resultCode == Activity.RESULT_OK) {
            presenter.onActivityResult(requestCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void addURLPreview(String title, String description, String previewImage,
                              String viaSource) {
        // The title and description may carry HTML and are parsed before display. The card is
        // faded to full opacity only once it has been filled.
        txtVwTitlePostPreview.setText(HtmlUtils.parseHtml(getActivity(), title));
        txtVwDescriptionPostPreview.setText(HtmlUtils.parseHtml(getActivity(), description));
        txtVwWebsitePostPreview.setText(viaSource);
        RavenUtils.loadImageThroughPicasso(getActivity(), previewImage, imageVwPostPreview,
                R.drawable.ic_loading_healthfeed);
        cardVwPostPreview.animate().alpha(1);
    }

    @Override
    public void moveToNextScreenForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void loadDoctorsData(List<Users> users) {
        // Pairs the users with the stored query token, because the suggestions result needs a
        // token; the bucket name matches the one returned from onQueryReceived.
        SuggestionsResult result = new SuggestionsResult(queryToken, users);
        onReceiveSuggestionsResult(result, "people-network");
    }

    @Override
    public void addUsers(List<Users> users) {
        // Builds a label such as "- with Ann, Bob" for users Ann and Bob; the comma goes only
        // between names, and an empty list leaves just "- with ".
        StringBuilder usersListBuilder = new StringBuilder("- with ");
        int size = users.size();
        for (int i = 0; i < size; i++) {
            Users user = users.get(i);
            usersListBuilder.append(user.displayName);
            if (i < size - 1) usersListBuilder.append(", ");
        }
        txtVwTaggedUsers.setText(usersListBuilder);
        txtVwTaggedUsers.setVisibility(View.VISIBLE);
    }

    @Override
    public void addSpecialities(List<GetKeywordsResponse.Keywords> specialitiesList) {
        // Joins keywords with a bullet, for example "Cardiology • Surgery"; the label is made
        // visible even when the list is empty.
        StringBuilder usersListBuilder = new StringBuilder("");
        int size = specialitiesList.size();
        for (int i = 0; i < size; i++) {
            GetKeywordsResponse.Keywords user = specialitiesList.get(i);
            usersListBuilder.append(user.keyword);
            if (i < size - 1) usersListBuilder.append(" \u2022 ");
        }
        txtVwTaggedSpeciality.setText(usersListBuilder);
        txtVwTaggedSpeciality.setVisibility(View.VISIBLE);
    }

    @Override
    public void successfullyShared() {
        showToastMessage("Successfully shared post!!");
        // Closes the hosting activity after the toast, ending the share flow.
        getActivity().finish();
    }

    @Override
    public List<String> onQueryReceived(QueryToken queryToken) {
        // Always reports the single "people-network" bucket. A search starts only for an explicit
        // token with non-empty keywords; any other token changes nothing, so the popup keeps its
        // last state.
        List<String> buckets = Collections.singletonList("people-network");
        if (queryToken.isExplicit()) {
            if (!TextUtils.isEmpty(queryToken.getKeywords())) {
                this.queryToken = queryToken;
                presenter.fetchMentionsList(queryToken.getKeywords());
            }
        }
        return buckets;
    }

    @Override
    public void onReceiveSuggestionsResult(SuggestionsResult result, String bucket) {
        List<? extends Suggestible> suggestions = result.getSuggestions();
        // A new adapter is built for every result; the cast to Users holds because loadDoctorsData
        // supplies Users lists.
        PostComposerActivity.UsersAdapter adapter = new PostComposerActivity.UsersAdapter(getActivity());
        adapter.addAll((Collection<? extends Users>) suggestions);
        listPopupWindow.setAdapter(adapter);

        // An empty result dismisses the popup instead of showing an empty list.
        boolean display = !suggestions.isEmpty();
        displaySuggestions(display);
    }

    @Override
    public void displaySuggestions(boolean display) {
        if (display) {
            listPopupWindow.show();
        } else {
            listPopupWindow.dismiss();
        }
    }

    @Override
    public boolean isDisplayingSuggestions() {
        return listPopupWindow.isShowing();
    }

    @Override
    public void onDestroyView() {
        // Dismissing here stops the popup outliving the text box it is anchored to; the null check
        // covers a view that was destroyed before onViewCreated built the popup.
        if (listPopupWindow != null) {
            listPopupWindow.dismiss();
        }
        super.onDestroyView();
    }
}
