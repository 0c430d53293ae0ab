/*
 * Shows a centered list of actions for a conversation and reports the tapped action to a listener.
 * The "isConversationClosed" argument decides which options appear; onCreate builds them and their
 * adapter, and onCreateView binds the adapter to the ListView and styles the window. onItemClick
 * dismisses the dialog and passes the chosen ConversationAdditionalOption on. A listener set
 * through setOptionsListener takes precedence; without one, the host activity saved in onAttach
 * receives the option and must implement OnAdditionalOptionSelectedListener.
 */
package com.valderix.im4a.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.valderix.im4a.R;
import com.valderix.im4a.object.ConversationAdditionalOption;

import java.util.ArrayList;

public class DialogConversationOptions extends DialogFragment implements AdapterView.OnItemClickListener {

	private ListView lvConversationAdditionalOptions;
	
	/**
	 * Options in display order, so a ListView position indexes this list directly.
	 */
	private ArrayList<ConversationAdditionalOption> conversationAdditionalOptions = new ArrayList<ConversationAdditionalOption>();
	private ArrayAdapter<ConversationAdditionalOption> conversationAdditionalOptionsAdapter;
	private LayoutInflater mInflater;
	

	/**
	 * Host activity, held between onAttach and onDetach; it receives the selection when no
	 * listener has been set.
	 */
	private Activity activity;
	private OnAdditionalOptionSelectedListener onAdditionalOptionSelectedListener;
	
	/**
	 * Receives the chosen option; its tag string identifies which action was picked.
	 */
	public interface OnAdditionalOptionSelectedListener {
		public void onAdditionalOptionSelected(ConversationAdditionalOption additionalOption);
	}
	
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		activity = null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// A missing argument counts as an open conversation.
		boolean isConversationClosed = getArguments().getBoolean("isConversationClosed",false);
		buildAdditionalOptionsList(isConversationClosed);
		
		// ArrayAdapter shows each option's toString() text in a simple one-line row.
		conversationAdditionalOptionsAdapter = new ArrayAdapter<ConversationAdditionalOption>(getActivity(), android.R.layout.simple_list_item_1, conversationAdditionalOptions);
	}
	
	/**
	 * The listener is checked only at click time, so it can be set before or after the dialog is
	 * shown.
	 */
	public void setOptionsListener(OnAdditionalOptionSelectedListener onAdditionalOptionSelectedListener) {
		this.onAdditionalOptionSelectedListener = onAdditionalOptionSelectedListener;
	}
	
	/**
	 * A closed conversation gets three options (reopen, history, block) and an open one gets four
	 * (open, close, history, block); each pairs a label with the tag that listeners match on.
	 */
	private void buildAdditionalOptionsList(boolean isCloseConversation) {
		
		if (isCloseConversation) {
			ConversationAdditionalOption reopenConversationOption = new ConversationAdditionalOption("Reopen Conversation", "tag_reopen_conversation");
			ConversationAdditionalOption viewHistoryOption = new ConversationAdditionalOption("View History", "tag_view_history");
			ConversationAdditionalOption blockPatientOption = new ConversationAdditionalOption("Block patient", "tag_block_user");
			conversationAdditionalOptions.add(reopenConversationOption);
			conversationAdditionalOptions.add(viewHistoryOption);
			conversationAdditionalOptions.add(blockPatientOption);	
		} else {
			ConversationAdditionalOption viewConversationOption = new ConversationAdditionalOption("Open conversation", "tag_open_conversation");
			ConversationAdditionalOption markAsClosedOption = new ConversationAdditionalOption("Mark as closed", "tag_close_conversation");
			ConversationAdditionalOption viewHistoryOption = new ConversationAdditionalOption("View History", "tag_view_history");
			ConversationAdditionalOption blockPatientOption = new ConversationAdditionalOption("Block patient", "tag_block_user");
			conversationAdditionalOptions.add(viewConversationOption);
			conversationAdditionalOptions.add(markAsClosedOption);
			conversationAdditionalOptions.add(viewHistoryOption);
			conversationAdditionalOptions.add(blockPatientOption);
		}
		
	}
	
	@Override
	public void onStart() {
		super.onStart();
		

	}

	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.layout_dialog_conversation_additional_options, container);
		
		lvConversationAdditionalOptions = (ListView) view.findViewById(R.id.lv_conversation_additional_options);  
		lvConversationAdditionalOptions.setAdapter(conversationAdditionalOptionsAdapter);
		lvConversationAdditionalOptions.setOnItemClickListener(this);
		conversationAdditionalOptionsAdapter.notifyDataSetChanged();
		
		getDialog().getWindow().getAttributes().gravity = Gravity.CENTER;
		// Removes the dialog's title bar so only the option list is shown.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		final Window window = getDialog().getWindow();
		// The window wraps the list and gets a semi-transparent black background from the color
		// resources.
		window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		window.setBackgroundDrawable(new ColorDrawable(getActivity().getResources().getColor(R.color.transparent_black_60)));
		return view;
	}
	
	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long arg3) {
		// The dialog is dismissed before delivery; the option is read from the fragment's own
		// list, so dismissal does not affect it.
		dismiss();
		ConversationAdditionalOption additionalOption = conversationAdditionalOptions.get(position);
        if(onAdditionalOptionSelectedListener != null) {
            onAdditionalOptionSelectedListener.onAdditionalOptionSelected(additionalOption);
        } else {
            ((OnAdditionalOptionSelectedListener) activity).onAdditionalOptionSelected(additionalOption);
        }
	}
}
