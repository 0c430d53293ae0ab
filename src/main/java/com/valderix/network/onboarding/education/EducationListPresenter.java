/*
 * Keeps the in-memory list of education entries behind the education list screen and turns user
 * actions into view updates and add or edit screen launches. start fills the list from a Bundle
 * and either pushes each entry to the view or, if the list is empty, opens the add screen with
 * request code 734. Results come back through onActivityResult, which appends an entry (734) or
 * replaces one (735) in both the list and the view. Deletes remove the entry locally at once and
 * ask RemoveEducation to remove it remotely. Every view call checks for an attached view, so calls
 * made without one still change the list but show nothing.
 */
package com.valderix.network.onboarding.education;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.util.ArrayMap;

import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.SearchKeyRequest;
import com.valderix.network.data.request.UpdateProfileRequest;
import com.valderix.network.domain.RemoveEducation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EducationListPresenter implements EducationList.Presenter{

    private EducationList.View view;

    /**
     * Read from the bundle in start. It is passed on to the add and edit screens, and it decides
     * whether continueTapped returns the list as a result.
     */
    private boolean isOnBoarding;

    private Context context;
    private MainThread mainThread;
    private RemoveEducation removeEducation;

    private NetworkRegisterInterface<SearchKeyRequest> networkRegisterInterface;

    /**
     * start() replaces this with the bundle's list, or with an empty list when the key is absent.
     */
    private List<UpdateProfileRequest.EducationDetails> educationDetails = new ArrayList<>();

    public EducationListPresenter(RemoveEducation removeEducation, NetworkRegisterInterface<SearchKeyRequest> networkRegisterInterface, MainThread mainThread, Context context){
        this.removeEducation = removeEducation;
        this.networkRegisterInterface = networkRegisterInterface;
        this.context = context;
        this.mainThread = mainThread;
    }

    @Override
    public void takeView(EducationList.View view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        this.view = null;
    }

    @Override
    public void start(Bundle bundle) {
        // A null bundle keeps the default empty list and isOnBoarding false, and opens nothing.
        if(bundle!=null){
            isOnBoarding = bundle.getBoolean("IS_ONBOARDING", false);
            // A missing key yields null here, and the next check swaps it for an empty list so
            // that later add, set and remove calls have a list to work on.
            educationDetails = bundle.getParcelableArrayList("EDUCATION_LIST");
            if(educationDetails == null){
                educationDetails = new ArrayList<>();
            }
            if(educationDetails != null && !educationDetails.isEmpty()){
                loadEducationData();
            } else if(view != null) {
                Intent addEducationIntent = AddEducationActivity.getStartIntent(context, null, isOnBoarding);
                view.moveToNextScreenForResult(addEducationIntent, 734);
            }
        }

    }

    /**
     * Pushes the entries in list order, so view positions match list indices; deleteTapped and the
     * 735 result depend on that.
     */
    private void loadEducationData(){
        for (UpdateProfileRequest.EducationDetails educationDetail : educationDetails) {
            if (view != null) {
                view.addEducation(educationDetail);
            }
        }
    }

    @Override
    public void continueTapped() {
        if (isOnBoarding) {
            Intent education = new Intent();
            // The cast holds because the field always holds an ArrayList, whether from the
            // initializer, the bundle or the empty-list fallback.
            education.putParcelableArrayListExtra("EDUCATION_LIST", (ArrayList<? extends Parcelable>) educationDetails);
            if(view != null){
                view.setResult(education);
            }
        } else {
            if(view != null) {
                view.finishActivity();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        // The detail is read before the request code is checked, so a result with any other code
        // is read and then ignored.
        UpdateProfileRequest.EducationDetails educationDetail = data.getParcelableExtra("EDUCATION_DETAIL");
        // 734: an education was added, 735: an existing education was edited
        switch (requestCode) {
            case 734:
                educationDetails.add(educationDetail);
                if(view != null) {
                    view.addEducation(educationDetail);
                }
                break;
            case 735:
                // The index comes from the result's "position" extra and defaults to 0 when
                // absent; editTapped puts the same key on the intent it starts.
                int position = data.getIntExtra("position", 0);
                educationDetails.set(position,educationDetail);
                if(view != null) {
                    view.setEducationData(position, educationDetail);
                }
                break;
        }
    }

    @Override
    public void deleteTapped(int position) {
        // Out-of-range positions, such as 3 on a two-item list or -1, are ignored and make no
        // remote call.
        if(educationDetails != null && position >= 0 && educationDetails.size() > position){
            // The entry is fetched before it is removed so its id can go into the request. The
            // list and the view shrink at once, without waiting for the remote result.
            deleteEducation(educationDetails.get(position));
            educationDetails.remove(position);
            if(view != null) {
                view.removeEducation(position);
            }
        }
    }

    private void deleteEducation(UpdateProfileRequest.EducationDetails educationDetails){
        Map<String, String> requestMap = new ArrayMap<>();

        if(educationDetails != null) {
            // The id is sent as a string under an indexed form key; a null entry leaves the map
            // empty.
            requestMap.put("userEducationSROs[0].id", educationDetails.id + "");
        }
        removeEducation.removeEducation(requestMap, new RemoveEducation.RemoveEducationCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    @Override
    public void editTapped(int position) {
        // Fills the edit screen with the entry at this position and tags the intent with that
        // index, so the 735 result replaces the same slot.
        UpdateProfileRequest.EducationDetails educationDetail = educationDetails.get(position);
        Intent editEducationIntent = AddEducationActivity.getStartIntent(context, educationDetail, isOnBoarding);
        editEducationIntent.putExtra("position", position);
        if(view != null)
            view.moveToNextScreenForResult(editEducationIntent, 735);
    }

    @Override
    public void addMoreTapped() {
        if(view != null) {
            Intent addEducationIntent = AddEducationActivity.getStartIntent(context, null, isOnBoarding);
            view.moveToNextScreenForResult(addEducationIntent, 734);
        }
    }
}
