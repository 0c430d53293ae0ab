/*
 * Builds the rows of a detailed profile screen from fetched career info and sends taps on those
 * rows to other screens. start reads the person id and username from the extras, then asks
 * GetProfileDetail for the data. The callback stores the self flag and builds an ordered list of
 * header, body, placeholder and see-more rows on a background executor, then posts that list to
 * the view on the main thread. The careerInfo saved by that task is what editTapped reads later,
 * so the education edit path needs one finished load. Returning from an edit screen with request
 * code 749 fetches the whole profile again.
 */
package com.valderix.network.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.network.data.request.ProfileMinInfoRequest;
import com.valderix.network.data.request.UpdateProfileRequest;
import com.valderix.network.data.response.profileDetail.BaseProfileMoreDetailModel;
import com.valderix.network.data.response.profileDetail.Educations;
import com.valderix.network.data.response.profileDetail.Experiences;
import com.valderix.network.data.response.profileDetail.Followees;
import com.valderix.network.data.response.profileDetail.ProfileDetailInfoResponse;
import com.valderix.network.data.response.profileDetail.ProfileMoreDetailAbout;
import com.valderix.network.data.response.profileDetail.ProfileMoreDetailAvatarModel;
import com.valderix.network.data.response.profileDetail.ProfileMoreDetailEmptyField;
import com.valderix.network.data.response.profileDetail.ProfileMoreDetailHeader;
import com.valderix.network.data.response.profileDetail.ProfileMoreDetailSeeMore;
import com.valderix.network.domain.GetProfileDetail;
import com.valderix.network.onboarding.education.AddEducationActivity;
import com.valderix.network.onboarding.education.EducationListActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProfileMoreDetailPresenter implements ProfileMoreDetail.Presenter {
    private final Context context;
    private ProfileMoreDetail.View view;
    private final GetProfileDetail getProfileDetail;

    /**
     * Assigned by the background row-building task on every load and read by editTapped and
     * convertToEducationRequestList; it stays null until the first load reaches that task.
     */
    private ProfileDetailInfoResponse.CareerInfo careerInfo;
    /**
     * Set only from the extras and sent as-is in every profile request; stays null when the extras
     * lack the key.
     */
    private String username;
    private String personId;
    /**
     * True when the fetched profile belongs to the current user; it decides the placeholder rows
     * and the education edit icon.
     */
    private boolean self;

    public ProfileMoreDetailPresenter(Context context, GetProfileDetail getProfileDetail) {
        this.context = context;
        this.getProfileDetail = getProfileDetail;
    }

    @Override
    public void takeView(ProfileMoreDetail.View view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        this.view = null;
    }

    @Override
    public void start(Bundle extras) {
        loadDataFromExtras(extras);
        loadProfileInfo();
    }

    @Override
    public void onItemClick(BaseProfileMoreDetailModel moreDetailModel, Object object) {
        // 314: "see more" row, 882: avatar row
        switch (moreDetailModel.getType()) {
            case 314:
                seeMoreTapped(object);
                break;
            case 882:
                onAvatarRowTapped(moreDetailModel);
                break;
        }
    }

    @Override
    public void editTapped(int rowType) {
        Intent startIntent = null;

        // 363: experiences, 525: education
        switch (rowType) {
            // The experiences edit case leaves startIntent null, so nothing opens.
            case 363:
                break;
            // Reads careerInfo, so this needs a load that has reached the background task; with an
            // empty or null list the add screen opens, otherwise the list screen gets the
            // converted entries.
            case 525:
                //If there's no education available, then move to add education screen.
                //else, move to edit education screen
                if (careerInfo.educations == null || careerInfo.educations.isEmpty())
                    startIntent = AddEducationActivity.getStartIntent(context, null, false);
                else
                    startIntent = EducationListActivity.getStartIntent(context, convertToEducationRequestList(), false);

                break;
        }

        // Request code 749 is the one onActivityResult matches to trigger a reload.
        if(startIntent != null)
            view.moveToNextScreenForResult(startIntent, 749);
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        // The returned Intent is ignored and the result code is never passed in, so any return
        // from the edit screens refetches the whole profile.
        if(requestCode == 749)
            loadProfileInfo();
    }

    /**
     * Iterates careerInfo.educations without a null check; editTapped only calls this after
     * confirming the list is non-empty.
     */
    private List<UpdateProfileRequest.EducationDetails> convertToEducationRequestList() {
        List<UpdateProfileRequest.EducationDetails> educationDetailsList = new ArrayList<>();

        for (Educations education : careerInfo.educations)
            educationDetailsList.add(convertToEducationRequest(education));

        return educationDetailsList;
    }

    private void onAvatarRowTapped(BaseProfileMoreDetailModel moreDetailModel) {
        // The cast relies on every row of type 882 being a ProfileMoreDetailAvatarModel, which is
        // how loadDataIntoUI builds avatar rows.
        ProfileMoreDetailAvatarModel avatarModel = (ProfileMoreDetailAvatarModel) moreDetailModel;

        Intent startIntent = null;
        // 617: followers, 674: followees
        switch (avatarModel.rowType) {
            // Only following and follower rows navigate, because only they carry a Followees tag;
            // experience (363) and education (525) avatar rows leave startIntent null.
            case 617:
            case 674:
                Followees followees = (Followees) avatarModel.tag;
                startIntent = NewProfileDetailActivity.getStartIntent(context, followees.personUid);
                break;
        }

        if(startIntent != null)
            view.moveToNextScreen(startIntent, false);
    }

    private UpdateProfileRequest.EducationDetails convertToEducationRequest(Educations education) {
        return new UpdateProfileRequest.EducationDetails(education);
    }

    private void seeMoreTapped(Object object) {
        Intent startIntent;

        // The Integer cast unboxes object, so it must not be null; values other than 674 and 617,
        // such as the 23 given to recommendation see-more rows, open nothing.
        switch ((Integer) object) {
            case 674:
                startIntent = UsersActivity.getStartIntent(context, UsersActivity.MODE_FOLLOWINGS, personId);
                view.moveToNextScreen(startIntent, false);
                break;
            case 617:
                startIntent = UsersActivity.getStartIntent(context, UsersActivity.MODE_FOLLOWERS, personId);
                view.moveToNextScreen(startIntent, false);
                break;
        }
    }

    private void loadDataFromExtras(Bundle extras) {
        // Missing extras or missing keys leave the earlier values in place.
        if(extras != null) {
            if(extras.containsKey("personId"))
                this.personId = extras.getString("personId");
            if(extras.containsKey("username"))
                this.username = extras.getString("username");
        }
    }

    private void loadProfileInfo() {
        ProfileMinInfoRequest infoRequest = new ProfileMinInfoRequest();
        infoRequest.personUid = personId;
        infoRequest.username = username;

        // onError is empty, so a failed fetch posts no rows and the view keeps whatever it was
        // showing.
        getProfileDetail.getProfileDetail(infoRequest, new GetProfileDetail.GetProfileDetailCallBack() {
            @Override
            public void onDataFetched(ProfileDetailInfoResponse.CareerInfo careerInfo, boolean isSelf) {
                loadDataIntoUI(careerInfo, isSelf);
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    private void loadDataIntoUI(final ProfileDetailInfoResponse.CareerInfo careerInfo, final boolean self) {
        // self is stored before the guard, so it updates even when no view is attached or the data
        // is null.
        this.self = self;
        if(view == null || careerInfo == null)
            return;

        // The row list is local to this task and reaches the view only through the main-thread
        // post at the end.
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(new Runnable() {
            @Override
            public void run() {
                final List<BaseProfileMoreDetailModel> profileModel = new ArrayList<>();

                // The field is written here on the background thread, so until this task runs
                // editTapped still sees the earlier careerInfo.
                ProfileMoreDetailPresenter.this.careerInfo = careerInfo;
                BaseProfileMoreDetailModel detailModel;
                //Summary
                if(!TextUtils.isEmpty(careerInfo.about)) {
                    profileModel.add(new ProfileMoreDetailHeader("Summary", 856, false));
                    detailModel = new ProfileMoreDetailAbout(careerInfo.about);
                    profileModel.add(detailModel);
                }

                // The speciality object is itself a row model and is added to the list unchanged.
                if(careerInfo.speciality != null) {
                    profileModel.add(new ProfileMoreDetailHeader("Specialization", 856, false));
                    detailModel = careerInfo.speciality;
                    profileModel.add(detailModel);
                }

                //Experiences
                if(careerInfo.experiences != null && !careerInfo.experiences.isEmpty()) {
                    profileModel.add(new ProfileMoreDetailHeader("Experiences", 363, false));
                    for(Experiences experiences : careerInfo.experiences) {
                        String title = experiences.role;
                        String description = experiences.company;

                        String duration = "";
                        // A duration shows only when both ends exist; from "2010" and to "2014"
                        // gives "2010 - 2014", and a missing end leaves the empty string.
                        if(experiences.from != null && experiences.to != null)
                            duration = String.format("%s - %s", experiences.from, experiences.to);

                        String imageUrl = null;
                        detailModel = new ProfileMoreDetailAvatarModel(title, description, duration, imageUrl, 363, experiences);
                        profileModel.add(detailModel);
                    }
                } else if(self) {
                    profileModel.add(new ProfileMoreDetailHeader("Experiences", 363, false));
                    profileModel.add(new ProfileMoreDetailEmptyField("Add your experience details", 363));
                }

                //Education
                if(careerInfo.educations != null && !careerInfo.educations.isEmpty()) {
                    // Only the filled education header carries an edit icon; the owner's
                    // placeholder header below passes false.
                    boolean hasEditIcon = self; //Set the edit icon to header only if owned
                    profileModel.add(new ProfileMoreDetailHeader("Education", 525, hasEditIcon));
                    for(Educations educations : careerInfo.educations) {
                        String title = educations.institute;
                        String description = educations.degree;
                        String duration = educations.yearOfPassing;
                        String imageUrl = null;
                        detailModel = new ProfileMoreDetailAvatarModel(title, description, duration, imageUrl, 525, educations);
                        profileModel.add(detailModel);
                    }
                } else if(self) {
                    profileModel.add(new ProfileMoreDetailHeader("Education", 525, false));
                    profileModel.add(new ProfileMoreDetailEmptyField("Add your education details", 525));
                }

                //Followees
                if(careerInfo.followees != null && !careerInfo.followees.isEmpty()) {
                    profileModel.add(new ProfileMoreDetailHeader("Following", 674, false));
                    for(Followees followees : careerInfo.followees) {
                        String title = followees.getFormattedName();
                        String description = followees.getFormattedDescription();
                        String imageUrl = followees.profilePicUrl;

                        detailModel = new ProfileMoreDetailAvatarModel(title, description, null, imageUrl, 674, followees);
                        profileModel.add(detailModel);
                    }
                    // Every fetched followee is listed inline, and the extra row appears only when
                    // the total exceeds 5; a followeesCount of 12 adds "View all followees (12)".
                    if(careerInfo.followeesCount > 5) {
                        String title = "View all followees (" + careerInfo.followeesCount + ")";
                        profileModel.add(new ProfileMoreDetailSeeMore(title, 674));
                    }
                }

                //Followers
                if(careerInfo.followers != null && !careerInfo.followers.isEmpty()) {
                    profileModel.add(new ProfileMoreDetailHeader("Followers", 617, false));
                    for(Followees followees : careerInfo.followers) {
                        String title = followees.getFormattedName();
                        String description = followees.getFormattedDescription();
                        String imageUrl = followees.profilePicUrl;

                        detailModel = new ProfileMoreDetailAvatarModel(title, description, null, imageUrl, 617, followees);
                        profileModel.add(detailModel);
                    }
                    if(careerInfo.followersCount > 5) {
                        String title = "View all followers (" + careerInfo.followersCount + ")";
                        profileModel.add(new ProfileMoreDetailSeeMore(title, 617));
                    }
                }

                //Recommendations
                if(careerInfo.doctorRecos != null && !careerInfo.doctorRecos.isEmpty()) {
                    profileModel.add(new ProfileMoreDetailHeader("Recommendations", 23, false));

                    // Only the first recommendation is shown inline; each element is itself a row
                    // model.
                    profileModel.add(careerInfo.doctorRecos.get(0));

                    // With 3 recommendations this adds "See 2 more"; when d2dRecoCount is also
                    // above 5, a second see-more row follows.
                    if(careerInfo.doctorRecos.size() > 1) {
                        String title = String.format(Locale.getDefault(), "See %d more", careerInfo.doctorRecos.size() - 1);
                        profileModel.add(new ProfileMoreDetailSeeMore(title, 23));
                    }

                    if(careerInfo.d2dRecoCount > 5) {
                        String title = "View all recommendations (" + careerInfo.d2dRecoCount + ")";
                        profileModel.add(new ProfileMoreDetailSeeMore(title, 23));
                    }
                }

                // The view is checked again on the main thread because dropView may have cleared
                // it while the rows were being built.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null)
                            view.setDoctorData(profileModel, true);
                    }
                });
            }
        });
    }
}
