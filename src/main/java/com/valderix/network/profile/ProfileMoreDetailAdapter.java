/*
 * Shows a mixed list of profile-detail models in a RecyclerView and picks a holder for each row
 * from the integer its model's getType() returns. getItemViewType reports that integer,
 * onCreateViewHolder maps it to a holder class, and onBindViewHolder uses it again to cast holder
 * and model together. The two switches and the model types must therefore agree. Listeners from
 * setListeners are handed to holders as they are built.
 */
package com.valderix.network.profile;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valderix.im4a.CallBack.MyClickListener;
import com.valderix.network.data.response.profileDetail.BaseProfileMoreDetailModel;
import com.valderix.network.data.response.profileDetail.DoctorRecos;
import com.valderix.network.data.response.profileDetail.ProfileMoreDetailAbout;
import com.valderix.network.data.response.profileDetail.ProfileMoreDetailAvatarModel;
import com.valderix.network.data.response.profileDetail.ProfileMoreDetailEmptyField;
import com.valderix.network.data.response.profileDetail.ProfileMoreDetailHeader;
import com.valderix.network.data.response.profileDetail.ProfileMoreDetailSeeMore;
import com.valderix.network.data.response.profileDetail.Speciality;
import com.valderix.network.profile.view_holders.ProfileMoreDetailAboutHolder;
import com.valderix.network.profile.view_holders.ProfileMoreDetailAvatarHolder;
import com.valderix.network.profile.view_holders.ProfileMoreDetailEmptyHolder;
import com.valderix.network.profile.view_holders.ProfileMoreDetailHeaderHolder;
import com.valderix.network.profile.view_holders.ProfileMoreDetailRecoHolder;
import com.valderix.network.profile.view_holders.ProfileMoreDetailSeeMoreHolder;
import com.valderix.network.profile.view_holders.ProfileMoreDetailSpecializationHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the profile detail screen; each model's getType() picks the holder class.
 */
public class ProfileMoreDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter keeps its own list: setItems copies the caller's elements, so later changes to
     * the caller's list do not reach the screen until setItems is called again.
     */
    private final List<BaseProfileMoreDetailModel> models = new ArrayList<>();
    private MyClickListener myClickListener;
    private ProfileMoreDetailHeaderHolder.HeaderListener headerListener;

    /**
     * Must be called before the RecyclerView creates holders; a holder built earlier keeps
     * whatever listener was set then, null included.
     */
    public void setListeners(MyClickListener myClickListener, ProfileMoreDetailHeaderHolder.HeaderListener headerListener) {
        this.myClickListener = myClickListener;
        this.headerListener = headerListener;
    }

    public void setItems(List<BaseProfileMoreDetailModel> items) {
        // An empty list leaves no rows; a null list makes addAll throw NullPointerException after
        // the old rows are already cleared.
        models.clear();
        models.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Reads straight from the list, so position must lie in 0 to getItemCount()-1 or
     * IndexOutOfBoundsException is thrown.
     */
    public BaseProfileMoreDetailModel getItem(int position) {
        return models.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is the getType() value reported by getItemViewType; for example, a model
        // returning 881 gets a ProfileMoreDetailEmptyHolder wired to myClickListener.
        switch (viewType) {
            case 224:
                // Only the header holder gets headerListener. The avatar, empty and see-more
                // holders get myClickListener, the reco holder gets the context, and the about and
                // specialization holders get no callback.
                return new ProfileMoreDetailHeaderHolder(inflater.inflate(ProfileMoreDetailHeaderHolder.getMainLayout(), parent, false), headerListener);
            case 856:
                return new ProfileMoreDetailAboutHolder(inflater.inflate(ProfileMoreDetailAboutHolder.getMainLayout(), parent, false));
            case 42:
                return new ProfileMoreDetailSpecializationHolder(inflater.inflate(ProfileMoreDetailSpecializationHolder.getMainLayout(), parent, false));
            case 882:
                return new ProfileMoreDetailAvatarHolder(inflater.inflate(ProfileMoreDetailAvatarHolder.getMainLayout(), parent, false), myClickListener);
            case 881:
                return new ProfileMoreDetailEmptyHolder(inflater.inflate(ProfileMoreDetailEmptyHolder.getMainLayout(), parent, false), myClickListener);
            case 314:
                return new ProfileMoreDetailSeeMoreHolder(inflater.inflate(ProfileMoreDetailSeeMoreHolder.getMainLayout(), parent, false), myClickListener);
            case 23:
                return new ProfileMoreDetailRecoHolder(inflater.inflate(ProfileMoreDetailRecoHolder.getMainLayout(), parent, false), parent.getContext());
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseProfileMoreDetailModel model = models.get(position);
        // Switches on the model's type again and casts both holder and model, so a model whose
        // getType() does not match its class throws ClassCastException here.
        switch (model.getType()) {
            case 224:
                ((ProfileMoreDetailHeaderHolder) holder).loadDataIntoUi((ProfileMoreDetailHeader) model);
                break;
            case 856:
                ((ProfileMoreDetailAboutHolder) holder).loadDataIntoUi((ProfileMoreDetailAbout) model);
                break;
            case 42:
                ((ProfileMoreDetailSpecializationHolder) holder).loadDataIntoUi((Speciality) model);
                break;
            case 882:
                ((ProfileMoreDetailAvatarHolder) holder).loadDataIntoUi((ProfileMoreDetailAvatarModel) model);
                break;
            case 881:
                ((ProfileMoreDetailEmptyHolder) holder).loadDataIntoUi((ProfileMoreDetailEmptyField) model);
                break;
            case 314:
                ((ProfileMoreDetailSeeMoreHolder) holder).loadDataIntoUi((ProfileMoreDetailSeeMore) model);
                break;
            case 23:
                ((ProfileMoreDetailRecoHolder) holder).loadDataIntoUi((DoctorRecos) model);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This value is the viewType later passed to onCreateViewHolder, and RecyclerView reuses a
        // holder only for rows with the same value.
        return models.get(position).getType();
    }
}
