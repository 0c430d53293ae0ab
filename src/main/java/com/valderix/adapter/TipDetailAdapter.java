/*
 * Builds a tip detail screen in a RecyclerView from a list of typed models. The main content, web
 * content, share widget and header codes each map to their own holder. The caller appends models
 * with addItem, and getItemViewType reads each model's getType(). onCreateViewHolder turns that
 * code into a holder, giving the share holder the stored listener. onBindViewHolder casts the
 * model to the class that matches its code and hands the needed data to the holder.
 */
package com.valderix.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valderix.R;
import com.valderix.im4a.view_holders.SearchHeaderViewHolder;
import com.valderix.object.tipDetail.BaseTipDetailModel;
import com.valderix.object.tipDetail.TipDetailHeader;
import com.valderix.object.tipDetail.TipDetailMainModel;
import com.valderix.object.tipDetail.TipDetailShareModel;
import com.valderix.object.tipDetail.TipDetailWebContent;
import com.valderix.view_holder.TipDetailMainViewHolder;
import com.valderix.view_holder.TipDetailShareHolder;
import com.valderix.view_holder.TipDetailWebViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TipDetailAdapter extends RecyclerView.Adapter {
    private TipDetailShareHolder.ShareWidgetListener shareWidgetListener;
    /**
     * Rows in display order; position N is the Nth model added.
     */
    private List<BaseTipDetailModel> baseTipDetailModelList = new ArrayList<>();

    /**
     * The model is always appended at the end, whatever position is passed, while the notification
     * uses the given position. Callers should therefore pass the size before the add, for example
     * 2 when adding a third row.
     */
    public void addItem(BaseTipDetailModel baseTipDetailModel, int position) {
        baseTipDetailModelList.add(baseTipDetailModel);
        notifyItemInserted(position);
    }

    @Override
    public int getItemViewType(int position) {
        return baseTipDetailModelList.get(position).getType();
    }

    /**
     * The main and header rows use fixed layout resources, and the other rows ask their holder
     * class for its layout. An unmatched code returns null. The share listener is read when the
     * share holder is built.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 10001: // main tip content
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tip_detail_main, parent, false);
                return new TipDetailMainViewHolder(parent.getContext(), view);
            case 10002: // web content
                view = LayoutInflater.from(parent.getContext()).inflate(TipDetailWebViewHolder.getMainLayout(), parent, false);
                return new TipDetailWebViewHolder(view);
            case 10009: // share widget
                view = LayoutInflater.from(parent.getContext()).inflate(TipDetailShareHolder.getMainLayout(), parent, false);
                return new TipDetailShareHolder(view, parent.getContext(), shareWidgetListener);
            case 10006: // header
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tip_search_header, parent, false);
                return new SearchHeaderViewHolder(view);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseTipDetailModel baseTipDetailModel = baseTipDetailModelList.get(position);
        TipDetailShareModel detailShareModel;
        // A model whose getType() code does not match its class throws ClassCastException at these
        // casts.
        switch (getItemViewType(position)) {
            case 10001: // main tip content
                TipDetailMainViewHolder tipDetailMainViewHolder = (TipDetailMainViewHolder) holder;
                tipDetailMainViewHolder.loadDataIntoUi((TipDetailMainModel) baseTipDetailModel);
                break;
            case 10002: // web content
                TipDetailWebViewHolder tipDetailWebViewHolder = (TipDetailWebViewHolder) holder;
                tipDetailWebViewHolder.loadDataIntoUi(((TipDetailWebContent) baseTipDetailModel).richContent);
                break;
            case 10009: // share widget
                TipDetailShareHolder tipDetailShareHolder = (TipDetailShareHolder) holder;
                detailShareModel = (TipDetailShareModel) baseTipDetailModel;
                tipDetailShareHolder.loadDataIntoUi(detailShareModel);
                break;
            case 10006: // header
                SearchHeaderViewHolder headerViewHolder = (SearchHeaderViewHolder) holder;
                headerViewHolder.bindHolderWithData(((TipDetailHeader) baseTipDetailModel).name);

        }
    }

    @Override
    public int getItemCount() {
        return baseTipDetailModelList.size();
    }

    /**
     * Unlike a null-returning lookup, this throws IndexOutOfBoundsException for a position outside
     * the list.
     */
    public BaseTipDetailModel getItemAtPosition(int position) {
        return baseTipDetailModelList.get(position);
    }
}
