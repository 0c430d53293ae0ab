/*
 * Holds the options of a poll being composed and shows them in a RecyclerView, one row per
 * PollItem. The item's pollType chooses a text holder for type 1 and an image holder for types 2
 * and 3. Adding or removing single options caps the list at six and reruns
 * mayBeShowRemoveOptionButton. That method sets each item's remove flag and redraws the list.
 * pollInteraction is passed to holders when they are created, so it needs to be set before the
 * first layout.
 */
package com.valderix.network.composer;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valderix.network.composer.holders.BasePollViewHolder;
import com.valderix.network.composer.holders.ImagePollItemHolder;
import com.valderix.network.composer.holders.TextPollItemHolder;
import com.valderix.network.data.PollItem;

import java.util.ArrayList;

public class ComposerPollAdapter extends RecyclerView.Adapter {

  /**
   * Public and also returned by getAllPollOptions, so callers share and can change this live list
   * without a notify.
   */
  public ArrayList<PollItem> pollItems = new ArrayList<>();
  private BasePollViewHolder.PollInteraction pollInteraction;

  public ArrayList<PollItem> getAllPollOptions() {
    return pollItems;
  }

  /**
   * A null or empty list is ignored. Adding items redraws every row.
   */
  public void addPollOptions(ArrayList<PollItem> pollItems) {
    if (pollItems != null && !pollItems.isEmpty()) {
      this.pollItems.addAll(pollItems);
      notifyDataSetChanged();
    }
  }

  /**
   * Returns false only when six options already exist. A null item under the cap adds nothing but
   * still returns true. For example, with two options, adding one makes three and turns remove
   * buttons on for all.
   */
  public boolean addPollOption(PollItem pollItem) {

    if (pollItems.size() < 6) {
      if (pollItem != null) {
        pollItems.add(pollItem);
        mayBeShowRemoveOptionButton();
      }
      return true;
    } else {
      return false;
    }
  }

  public void removeAllData() {
    pollItems.clear();
    notifyDataSetChanged();
  }

  /**
   * Out-of-range positions are ignored. After removal the remove flags are recomputed, so dropping
   * to two options hides every remove button.
   */
  public void removeDataAtPosition(int position) {
    if (position >= 0 && !pollItems.isEmpty() && pollItems.size() > position) {
      pollItems.remove(position);
      notifyItemRemoved(position);
      mayBeShowRemoveOptionButton();
    }
  }

  /**
   * Only stores the image path and rebinds that row. An index past the end is ignored.
   */
  public void addPollOptionImageAtPosition(int adapterPosition, String imagePath) {
    if (!pollItems.isEmpty() && pollItems.size() > adapterPosition) {
      PollItem pollItem = pollItems.get(adapterPosition);
      pollItem.pollImagePath = imagePath;
      notifyItemChanged(adapterPosition);
    }
  }

  public void mayBeShowRemoveOptionButton() {
    // Options can only be removed while more than two remain
    if (pollItems.size() <= 2) {
      for (PollItem pollItem : pollItems) {
        pollItem.showRemoveOptionButton = false;
      }
      notifyDataSetChanged();
    } else {
      for (PollItem pollItem : pollItems) {
        pollItem.showRemoveOptionButton = true;
      }
      notifyDataSetChanged();
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    BasePollViewHolder holder = null;
    View view = null;

    switch (viewType) {
      case 1:
        view = LayoutInflater.from(parent.getContext()).inflate(TextPollItemHolder.getMainLayout(), parent, false);
        holder = new TextPollItemHolder(view, pollInteraction);
        break;
      // Types 2 and 3 share the image layout and holder, which receives the parent's Context.
      case 2:
      case 3:
        view = LayoutInflater.from(parent.getContext()).inflate(ImagePollItemHolder.getMainLayout(), parent, false);
        holder = new ImagePollItemHolder(view, parent.getContext(), pollInteraction);
        break;
    }

    return holder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    final BasePollViewHolder viewHolder = (BasePollViewHolder) holder;
    viewHolder.loadDataIntoUi(pollItems.get(position));
  }

  @Override
  public int getItemViewType(int position) {
    return pollItems.get(position).pollType;
  }

  @Override
  public int getItemCount() {
    return pollItems.size();
  }

  public void setPollInteraction(BasePollViewHolder.PollInteraction pollInteraction) {
    this.pollInteraction = pollInteraction;
  }

}
