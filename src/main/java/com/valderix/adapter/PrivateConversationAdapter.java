/*
 * Shows a mixed list of conversation rows in a RecyclerView, where each row's kind comes from its
 * model. Callers fill the list with addItems and set the listeners through the setters.
 * getItemViewType reads each model's getType() code. onCreateViewHolder turns that code into an
 * inflated holder and hands it the matching listener. onBindViewHolder passes the model to that
 * holder and, on a list of more than two rows, asks the load-more callback for more data when the
 * last row is bound. Listeners are passed into holder constructors, so the setters must run before
 * rows are created.
 */
package com.valderix.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valderix.im4a.CallBack.MyClickListener;
import com.valderix.im4a.utils.LoadMoreCallbacks;
import com.valderix.object.privateConversation.BasePrivateConversationModel;
import com.valderix.object.privateConversation.NormalChatModel;
import com.valderix.view_holder.PrivateConversationHolder;
import com.valderix.view_holder.privateConversation.ArchivedChatHolder;
import com.valderix.view_holder.privateConversation.BasePrivateConversationHolder;
import com.valderix.view_holder.privateConversation.DoctorCodeHolder;
import com.valderix.view_holder.privateConversation.HeadingHolder;
import com.valderix.view_holder.privateConversation.MarginHolder;
import com.valderix.view_holder.privateConversation.UpcomingAudioVideoChatHolder;

import java.util.ArrayList;

public class PrivateConversationAdapter extends RecyclerView.Adapter {
    /**
     * Rows in display order; the index into this list is the adapter position used by every other
     * method.
     */
    private ArrayList<BasePrivateConversationModel> models = new ArrayList<>();
    private MyClickListener myClickListener;
    private UpcomingAudioVideoChatHolder.AudioVideoChatListener audioVideoChatListener;
    private LoadMoreCallbacks loadMoreCallback;
    private ArchivedChatHolder.ArchivedChatListener archivedChatListener;
    private DoctorCodeHolder.ShareDoctorCodeListener shareDoctorCodeListener;

    /**
     * With clearData true the list is replaced, otherwise the new models are appended after the
     * current ones. Either way the whole list is redrawn through notifyDataSetChanged, so no
     * per-item insert animation runs.
     */
    public void addItems(ArrayList<BasePrivateConversationModel> models, boolean clearData){
        if(clearData)
            this.models.clear();
        this.models.addAll(models);
        notifyDataSetChanged();
    }

    /**
     * Position 0 and negative positions yield null rather than the first row. A position at or
     * past the size throws from ArrayList.get.
     */
    public BasePrivateConversationModel getItemAtPosition(int position){
        BasePrivateConversationModel conversationModel = null;
        if(position > 0){
            conversationModel = models.get(position);
        }
        return conversationModel;
    }

    /**
     * viewType is the model's getType() code returned by getItemViewType, and each case inflates
     * the holder's own layout. A code matching no case leaves viewHolder null. The listener fields
     * are read at this moment, so a holder keeps whichever listener was set when it was created.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        switch (viewType) {
            case 416: // private conversation
                view = LayoutInflater.from(parent.getContext()).inflate(PrivateConversationHolder.getMainLayout(), parent, false);
                viewHolder = new PrivateConversationHolder(parent.getContext(), view, myClickListener);
                break;

            case 945: // heading
                view = LayoutInflater.from(parent.getContext()).inflate(HeadingHolder.getMainLayout(), parent, false);
                viewHolder = new HeadingHolder(view);
                break;

            case 921: // archived chat
                view = LayoutInflater.from(parent.getContext()).inflate(ArchivedChatHolder.getMainLayout(), parent, false);
                viewHolder = new ArchivedChatHolder(view, archivedChatListener);
                break;

            case 162: // doctor code
                view = LayoutInflater.from(parent.getContext()).inflate(DoctorCodeHolder.getMainLayout(), parent, false);
                viewHolder = new DoctorCodeHolder(view, parent.getContext(), shareDoctorCodeListener);
                break;

            case 396: // margin
                view = LayoutInflater.from(parent.getContext()).inflate(MarginHolder.getMainLayout(), parent, false);
                viewHolder = new MarginHolder(view);
                break;

            case 449: // upcoming audio/video chat
                view = LayoutInflater.from(parent.getContext()).inflate(UpcomingAudioVideoChatHolder.getMainLayout(), parent, false);
                viewHolder = new UpcomingAudioVideoChatHolder(view, parent.getContext(), audioVideoChatListener);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        BasePrivateConversationModel model = models.get(position);
        // Load-more fires only when there are more than two rows and the last one is bound. For
        // example, with 20 rows it fires on binding position 19, and it fires again each time that
        // row is rebound after scrolling. The callback is called without a null check, so it must
        // be set first in that case.
        if(models.size() > 2){
            if(position == models.size()-1){
                loadMoreCallback.onLoadMore();
            }
        }
        // Private conversation rows cast the model to NormalChatModel and pass only its minChat.
        // The listed kinds give the whole model to the shared loadDataIntoUi.
        switch (holder.getItemViewType()) {
            case 416: // private conversation
                NormalChatModel chatModel = (NormalChatModel)model;
                PrivateConversationHolder conversationHolder = (PrivateConversationHolder)holder;
                conversationHolder.loadConversationData(chatModel.minChat);
                break;

            case 945: // heading
                ((BasePrivateConversationHolder) holder).loadDataIntoUi(model);
                break;

            case 921: // archived chat
                ((BasePrivateConversationHolder) holder).loadDataIntoUi(model);
                break;

            case 162: // doctor code
                ((BasePrivateConversationHolder) holder).loadDataIntoUi(model);
                break;

            case 449: // upcoming audio/video chat
                ((BasePrivateConversationHolder) holder).loadDataIntoUi(model);
                break;
        }
    }

    @Override
    public int getItemCount(){
        return models.size();
    }

    /**
     * The model's own code decides the row kind, so it must equal one of the codes handled in
     * onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        BasePrivateConversationModel conversationModel = models.get(position);
        return conversationModel.getType();
    }

    /**
     * A listener set here reaches only holders created afterwards, because existing holders keep
     * the one they were built with.
     */
    public void setOnItemClickListener(MyClickListener myClickListener){
        this.myClickListener = myClickListener;
    }

    public void setAudioVideoChatListener(UpcomingAudioVideoChatHolder.AudioVideoChatListener audioVideoChatListener) {
        this.audioVideoChatListener = audioVideoChatListener;
    }

    public void setLoadMoreCallback(LoadMoreCallbacks callback) {
        this.loadMoreCallback = callback;
    }

    public void setArchivedChatListener(ArchivedChatHolder.ArchivedChatListener archivedChatListener) {
        this.archivedChatListener = archivedChatListener;
    }

    public void setShareDoctorCodeListener(DoctorCodeHolder.ShareDoctorCodeListener shareDoctorCodeListener){
        this.shareDoctorCodeListener = shareDoctorCodeListener;
    }
}
