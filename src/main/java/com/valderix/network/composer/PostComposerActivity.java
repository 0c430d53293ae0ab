/*
 * Hosts the post composer. onCreate binds the views, wires every toolbar button, the media list
 * and the poll list to presenter calls, and hands the launch extras to presenter.start. The
 * presenter drives the screen back through the PostComposer.View methods, while the activity keeps
 * the media and the poll options in two injected adapters. Typing feeds two paths: each edit asks
 * the presenter for a link preview, and an explicit @mention query makes it fetch doctors, who
 * return through loadDoctorsData into a popup list. Picker results reach the presenter only when
 * they succeed, and a successful post finishes the screen with the story as its result.
 */
package com.valderix.network.composer;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.linkedin.android.spyglass.suggestions.SuggestionsResult;
import com.linkedin.android.spyglass.suggestions.interfaces.Suggestible;
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener;
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager;
import com.linkedin.android.spyglass.tokenization.QueryToken;
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizer;
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizerConfig;
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver;
import com.linkedin.android.spyglass.ui.MentionsEditText;
import com.valderix.im4a.object.MediaSRO;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.network.BaseActivity;
import com.valderix.network.R;
import com.valderix.network.composer.holders.BasePollViewHolder;
import com.valderix.network.data.PollItem;
import com.valderix.network.data.response.GetKeywordsResponse;
import com.valderix.network.data.response.Users;
import com.valderix.network.data.response.newFeed.StoryBean;
import com.valderix.network.di.component.DaggerNetworkComposerComponent;
import com.valderix.network.di.component.MainComponent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Writes a post for the doctors' feed, or edits one (a "postCode" extra): text with @mentions of
 * doctors, pictures or a PDF, tagged doctors and specialities, a link preview, or a poll with
 * text or picture options. On success it returns the story under "story".
 */
public class PostComposerActivity extends BaseActivity implements PostComposer.View, QueryTokenReceiver,
        SuggestionsVisibilityManager, SuggestionsResultListener, ComposerAttachmentAdapter.MediaListener,
        ComposerAttachmentAdapter.AddMediaListener, BasePollViewHolder.PollInteraction {

    /**
     * Holds the attachments shown in the horizontal media row; its clicks, removals and add-more
     * tile come back to this activity.
     */
    @Inject
    ComposerAttachmentAdapter composerAttachmentAdapter;
    @Inject
    PostComposer.Presenter presenter;
    /**
     * Owns the poll options. The presenter reads them back through getAllPollOptions, and removals
     * go straight to this adapter.
     */
    @Inject
    ComposerPollAdapter pollAdapter;

    private MentionsEditText editTextPost;
    private RecyclerView recyclerVwMedia;
    private RecyclerView recyclerVwPoll;
    private View lnrLytPoll;
    private View lnrLytLinkPreview;
    private TextView txtVwLinkTitle;
    private TextView txtVwLinkDescription;
    private TextView txtVwTaggedUsers;
    private TextView txtVwTaggedSpeciality;
    private CheckBox checkBoxAnonymous;
    private TextView buttonPost;
    private ListPopupWindow listPopupWindow;
    private ProgressDialog progressDialog;
    /**
     * The last explicit mention query, kept so that doctors arriving later through loadDoctorsData
     * are paired with the query that asked for them.
     */
    private QueryToken queryToken;

    @Override
    protected int getMainLayout() {
        return R.layout.activity_post_composer;
    }

    @Override
    public void injectComponent(MainComponent mainComponent) {
        DaggerNetworkComposerComponent.builder().mainComponent(mainComponent).build().inject(this);
    }

    @Override
    public void initializePresenter() {
        presenter.takeView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editTextPost = findViewById(R.id.editText_post);
        recyclerVwMedia = findViewById(R.id.recyclerVw_media);
        recyclerVwPoll = findViewById(R.id.recyclerVw_poll);
        lnrLytPoll = findViewById(R.id.lnrLyt_poll);
        lnrLytLinkPreview = findViewById(R.id.lnrLyt_linkPreview);
        txtVwLinkTitle = findViewById(R.id.txtVw_linkTitle);
        txtVwLinkDescription = findViewById(R.id.txtVw_linkDescription);
        txtVwTaggedUsers = findViewById(R.id.txtVw_taggedUsers);
        txtVwTaggedSpeciality = findViewById(R.id.txtVw_taggedSpeciality);
        checkBoxAnonymous = findViewById(R.id.checkBox_anonymous);
        buttonPost = findViewById(R.id.button_post);

        recyclerVwMedia.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Listeners are set before the adapters are attached, so item taps, removals and the
        // add-more tile reach this activity.
        composerAttachmentAdapter.setMyClickListener(this);
        composerAttachmentAdapter.setAddMediaListener(this);
        recyclerVwMedia.setAdapter(composerAttachmentAdapter);
        pollAdapter.setPollInteraction(this);
        recyclerVwPoll.setAdapter(pollAdapter);
        // Starts with the single-column layout for text options; a picture poll later switches it
        // to a two-column grid.
        setPollRecyclerViewLayoutManager(false);

        findViewById(R.id.imgVw_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.imgVw_addImage).setOnClickListener(v -> presenter.onAddImageTapped());
        findViewById(R.id.imgVw_addPdf).setOnClickListener(v -> presenter.onAddPdfTapped());
        findViewById(R.id.imgVw_tagDoctor).setOnClickListener(v -> presenter.onTagDoctorTapped());
        findViewById(R.id.imgVw_tagSpeciality).setOnClickListener(v -> presenter.onTagSpecialityTapped());
        // The poll and expiry buttons open local dialogs first, and only the chosen value goes to
        // the presenter.
        findViewById(R.id.imgVw_poll).setOnClickListener(v -> choosePollType());
        findViewById(R.id.txtVw_pollExpiry).setOnClickListener(v -> choosePollExpiry((TextView) v));
        findViewById(R.id.txtVw_addPollOption).setOnClickListener(v -> presenter.addAnotherPollOption());
        findViewById(R.id.imgVw_removeLink).setOnClickListener(v -> presenter.removeExternalPreview());
        // Passes the Editable itself, so mentions inserted from the popup travel with the text,
        // together with the anonymous checkbox state.
        buttonPost.setOnClickListener(v -> presenter.postFeed(editTextPost.getText(), checkBoxAnonymous.isChecked()));

        listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setAnchorView(editTextPost);
        listPopupWindow.setOnItemClickListener((parent, view, position, id) ->
                editTextPost.insertMention((Users) parent.getItemAtPosition(position)));
        // The tokenizer uses default settings to decide what counts as a query. Each query comes
        // to onQueryReceived, and requests to show or hide the popup come to displaySuggestions.
        editTextPost.setTokenizer(new WordTokenizer(new WordTokenizerConfig.Builder().build()));
        editTextPost.setQueryTokenReceiver(this);
        editTextPost.setSuggestionsVisibilityManager(this);
        editTextPost.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including the text set by setMainEditorContent, so the
                // presenter sees each change when it looks for a link.
                presenter.fetchURLPreview(s);
            }
        });

        // Launch extras, which are null when the intent carries none, go to the presenter only
        // after every listener and adapter is wired.
        presenter.start(getIntent().getExtras());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results without data stop here, so presenter.onActivityResult only
        // sees successful results with a non-null intent.
        if (resultCode == RESULT_OK && data != null) {
            presenter.onActivityResult(requestCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter lets go of the view first. hideProgressDialog then dismisses the dialog
        // only if it is still showing, before the window is torn down.
        presenter.dropView();
        hideProgressDialog();
        super.onDestroy();
    }

    private void choosePollType() {
        final String[] types = {"Text options", "Picture options"};
        new AlertDialog.Builder(this).setTitle("Create a poll").setItems(types, (dialog, which) -> {
            presenter.setPostTypePoll(true);
            // The dialog index is shifted by one: Text options is sent as poll type 1 and Picture
            // options as poll type 2.
            presenter.setPollTypeAndPopulateInitialPollOptions(which + 1);
            lnrLytPoll.setVisibility(View.VISIBLE);
        }).show();
    }

    private void choosePollExpiry(final TextView txtVwPollExpiry) {
        final String[] labels = {"1 day", "1 week", "Never"};
        // Durations are in milliseconds, and 0 marks the Never choice.
        final long[] durations = {86400000L, 7 * 86400000L, 0};
        new AlertDialog.Builder(this).setTitle("Poll ends after").setItems(labels, (dialog, which) -> {
            // A timed choice is sent as an absolute time. For example, choosing 1 week at time t
            // sends the decimal string of t + 604800000; Never sends the fixed string
            // pollExpiryNever instead.
            presenter.setPollExpiry(durations[which] == 0 ? "pollExpiryNever"
                    : String.valueOf(System.currentTimeMillis() + durations[which]));
            txtVwPollExpiry.setText(labels[which]);
        }).show();
    }

    @Override
    public void addMediaToList(MediaSRO mediaSRO) {
        composerAttachmentAdapter.addItem(mediaSRO);
    }

    @Override
    public void changeMediaAtPosition(MediaSRO mediaSRO, int position) {
        composerAttachmentAdapter.changeItemAtPosition(mediaSRO, position);
    }

    @Override
    public void showProgressDialog(String progressDialogMessage) {
        // Created once and reused. The user cannot cancel it, so only hideProgressDialog closes
        // it, and a call made while it is showing just swaps the message.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(progressDialogMessage);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showMediaList() {
        recyclerVwMedia.setVisibility(View.VISIBLE);
    }

    @Override
    public void changePostButtonState(boolean active) {
        buttonPost.setEnabled(active);
    }

    @Override
    public void successfullyPosted(StoryBean result) {
        showToastMessage("Successfully posted!");
        // The result is set before finish, so the caller receives the story together with
        // RESULT_OK.
        setResult(RESULT_OK, new Intent().putExtra("story", result));
        finish();
    }

    @Override
    public void showErrorMessage(String message) {
        showToastMessage(message);
    }

    @Override
    public void setPollRecyclerViewLayoutManager(boolean isImagePoll) {
        // Picture options sit in a two-column grid; text options sit in a single vertical list.
        recyclerVwPoll.setLayoutManager(isImagePoll ? new GridLayoutManager(this, 2) : new LinearLayoutManager(this));
    }

    @Override
    public void removeAllPollOptions() {
        pollAdapter.removeAllData();
    }

    @Override
    public void addPollOptions(ArrayList<PollItem> pollItems) {
        pollAdapter.addPollOptions(pollItems);
    }

    @Override
    public void updatePollOptionImageAtPosition(int position, String imagePath) {
        pollAdapter.addPollOptionImageAtPosition(position, imagePath);
    }

    @Override
    public ArrayList<PollItem> getAllPollOptions() {
        return pollAdapter.getAllPollOptions();
    }

    @Override
    public void addPollOption(PollItem pollItem) {
        // The adapter returns false when it refuses another option. Only a toast is shown; the
        // presenter is not told.
        if (!pollAdapter.addPollOption(pollItem)) {
            showToastMessage("No more options can be added");
        }
    }

    @Override
    public void showComposer() {
        findViewById(R.id.lnrLyt_composer).setVisibility(View.VISIBLE);
        // Focus moves to the editor once the composer becomes visible.
        editTextPost.requestFocus();
    }

    @Override
    public void hideExternalLink() {
        lnrLytLinkPreview.setVisibility(View.GONE);
    }

    @Override
    public void addSpecialities(List<GetKeywordsResponse.Keywords> keywordsResponses) {
        StringBuilder builder = new StringBuilder();
        // Joins the keywords with a bullet between them, so Cardiology and Oncology become
        // "Cardiology • Oncology". An empty list leaves the text empty and hides the label.
        for (GetKeywordsResponse.Keywords keyword : keywordsResponses) {
            if (builder.length() > 0) {
                builder.append(" \u2022 ");
            }
            builder.append(keyword.keyword);
        }
        txtVwTaggedSpeciality.setText(builder);
        txtVwTaggedSpeciality.setVisibility(builder.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void addUsers(List<Users> users) {
        StringBuilder builder = new StringBuilder();
        for (Users user : users) {
            // The first name gets the prefix and later names a comma, so users A and B show as "-
            // with A, B". An empty list hides the view.
            builder.append(builder.length() == 0 ? "- with " : ", ").append(user.displayName);
        }
        txtVwTaggedUsers.setText(builder);
        txtVwTaggedUsers.setVisibility(builder.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setAnonymousPost() {
        checkBoxAnonymous.setChecked(true);
    }

    /**
     * The options show inline, so there is no sheet to close; the keyboard goes away instead.
     */
    @Override
    public void hideBottomSheet() {
        RavenUtils.hideKeyboard(getCurrentFocus(), this);
    }

    @Override
    public void loadDoctorsData(List<Users> users) {
        // Doctors fetched for a mention go through the same path the mentions library uses, paired
        // with the last stored query token and tagged with the one bucket name that
        // onQueryReceived reports.
        onReceiveSuggestionsResult(new SuggestionsResult(queryToken, users), "people-network");
    }

    @Override
    public void setMainEditorContent(CharSequence content) {
        editTextPost.setText(content);
    }

    @Override
    public void moveToNextScreen(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void moveToNextScreenForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    /**
     * The presenter passes the page's title, its description and its image, in that order.
     */
    @Override
    public void addURLPreview(String title, String description, String imageUrl) {
        txtVwLinkTitle.setText(title);
        txtVwLinkDescription.setText(description);
        lnrLytLinkPreview.setVisibility(View.VISIBLE);
    }

    @Override
    public List<String> onQueryReceived(QueryToken queryToken) {
        // Only explicit queries that have keywords start a fetch and replace the stored token.
        // Other queries still report the bucket but fetch nothing.
        if (queryToken.isExplicit() && !TextUtils.isEmpty(queryToken.getKeywords())) {
            this.queryToken = queryToken;
            presenter.fetchMentionsList(queryToken.getKeywords());
        }
        return Collections.singletonList("people-network");
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onReceiveSuggestionsResult(SuggestionsResult result, String bucket) {
        List<? extends Suggestible> suggestions = result.getSuggestions();
        UsersAdapter adapter = new UsersAdapter(this);
        // The cast assumes every suggestion is a Users, which holds for results built in
        // loadDoctorsData. Each result gets a new adapter, and an empty result closes the popup
        // instead of showing an empty one.
        adapter.addAll((Collection<? extends Users>) suggestions);
        listPopupWindow.setAdapter(adapter);
        displaySuggestions(!suggestions.isEmpty());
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
    public void onItemClick(int position, View v) {
        // Tapping an attachment asks the presenter to edit the images starting at that position.
        presenter.onEditImagesTapped(position);
    }

    @Override
    public void onItemLongClick(int position) {
    }

    @Override
    public void onMediaRemoved(int adapterPosition) {
        presenter.removeMedia(adapterPosition);
    }

    @Override
    public void addMoreMedia() {
        // The add-more tile in the media row starts the same image flow as the toolbar button.
        presenter.onAddImageTapped();
    }

    @Override
    public void onSelectPollImageClick(int position) {
        presenter.selectPollOptionImage(position);
    }

    @Override
    public void onRemovePollOptionClick(int position) {
        // Removal bypasses the presenter, which sees the change only when it next reads
        // getAllPollOptions.
        pollAdapter.removeDataAtPosition(position);
    }

    /**
     * Doctors offered for an @mention: name and title.
     */
    public static class UsersAdapter extends ArrayAdapter<Users> {

        public UsersAdapter(Context context) {
            super(context, android.R.layout.simple_list_item_2, android.R.id.text1);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when one is given; text1 shows the doctor's display name and
            // text2 the title.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            Users user = getItem(position);
            ((TextView) view.findViewById(android.R.id.text1)).setText(user.displayName);
            ((TextView) view.findViewById(android.R.id.text2)).setText(user.title);
            return view;
        }
    }
}
