/*
 * Drives the add-or-edit education form. start reads the intent extras, pre-fills the view with
 * any education passed in, and sets up the state that the two search methods depend on.
 * searchDegree and searchInstitute each replace the previous call of their kind, run the new call
 * on a background executor, parse the body and post the results to the main thread. continueTapped
 * validates the three fields; during onboarding it hands a new education straight back to the
 * view, and otherwise it sends a form map through addUpdateEducation and reports the first entry
 * returned. The view is held between takeView and dropView, and every callback checks it for null
 * first.
 */
package com.valderix.network.onboarding.education;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.SearchKeyRequest;
import com.valderix.network.data.request.UpdateProfileRequest;
import com.valderix.network.data.response.SearchKeyResponse;
import com.valderix.network.domain.AddUpdateEducation;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class AddEducationPresenter implements AddEducation.Presenter {

    /**
     * Set by takeView and cleared by dropView, so it may be null when a background search or a
     * server call completes.
     */
    private AddEducation.View view;
    private AddUpdateEducation addUpdateEducation;
    private NetworkRegisterInterface<SearchKeyRequest> networkRegisterInterface;
    private MainThread mainThread;

    /**
     * Read from the IS_ONBOARDING extra and false when no bundle is given. It decides whether the
     * entry goes straight back to the view or is sent through addUpdateEducation.
     */
    private boolean isOnBoarding;
    /**
     * The entry being edited, taken from the EDUCATION_DETAIL extra. It is null when a new
     * education is being added.
     */
    private UpdateProfileRequest.EducationDetails education;

    private SearchKeyRequest searchKeyRequest;
    private DefaultExecutorSupplier defaultExecutorSupplier;
    /**
     * The latest call of each kind, kept so that the next search of the same kind can cancel it
     * first.
     */
    private Call<String> degreeRequest, instituteRequest;

    public AddEducationPresenter(AddUpdateEducation addUpdateEducation, NetworkRegisterInterface<SearchKeyRequest> networkRegisterInterface, MainThread mainThread) {
        this.addUpdateEducation = addUpdateEducation;
        this.networkRegisterInterface = networkRegisterInterface;
        this.mainThread = mainThread;
    }

    @Override
    public void takeView(AddEducation.View view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        this.view = null;
    }

    @Override
    public void start(Bundle bundle) {
        // Extras must be read before loadDataIntoUi, which pre-fills only from the education they
        // supply.
        loadDataFromExtras(bundle);
        loadDataIntoUi();

        searchKeyRequest = new SearchKeyRequest();
        // The executor supplier is assigned only here, so any search made before start returns
        // without doing anything.
        defaultExecutorSupplier = DefaultExecutorSupplier.getInstance();

        hitDummySearchRequests();
    }

    // Prepares initial degree (2139) and institute (2140) search calls without executing them
    private void hitDummySearchRequests() {
        searchKeyRequest.key = "L";
        degreeRequest = networkRegisterInterface.getApiFromType(2139, searchKeyRequest);
        instituteRequest = networkRegisterInterface.getApiFromType(2140, searchKeyRequest);
    }

    @Override
    public void continueTapped(final CharSequence degree, final CharSequence institute, final CharSequence year) {
        // Stops at the first empty field; isDataValid has already shown its message.
        if (!isDataValid(degree, institute, year))
            return;

        if (isOnBoarding) {
            // In onboarding nothing is sent: the view gets a new detail with only degree,
            // institute and year filled in.
            UpdateProfileRequest.EducationDetails educationDetail = new UpdateProfileRequest.EducationDetails();
            educationDetail.degree = degree.toString();
            educationDetail.institute = institute.toString();
            educationDetail.yearOfPassing = year.toString();

            if (view != null) {
                view.onEducationAdded(educationDetail);
            }
        } else {
            // Every key indexes element 0 of userEducationSROs, so each call sends exactly one
            // education as form fields.
            Map<String, String> map = new ArrayMap<>();
            map.put("userEducationSROs[0].institute", institute.toString());
            map.put("userEducationSROs[0].degree", degree.toString());
            map.put("userEducationSROs[0].yearOfPassing", year.toString());

            // When editing, the existing id goes along; when adding, education is null and no id
            // key is sent. An id of 12 is sent as the string "12".
            if (education != null) {
                map.put("userEducationSROs[0].id", education.id + "");
            }

            addUpdateEducation.addUpdateEducation(map, new AddUpdateEducation.AddUpdateEducationCallback() {
                @Override
                public void onSuccess(List<UpdateProfileRequest.EducationDetails> educationDetailList) {
                    // Only the first returned education is passed on; a null or empty list leaves
                    // the view unchanged.
                    if (view != null && educationDetailList != null && educationDetailList.size() > 0) {
                        view.onEducationAdded(educationDetailList.get(0));
                    }
                }

                @Override
                public void onError(String errorMessage) {
                    if (view != null) {
                        view.showErrorMessage(errorMessage);
                    }
                }
            });
        }
    }

    @Override
    public void searchDegree(final CharSequence s) {
        // Cancelling the previous degree call abandons any search still running for an older key.
        // The first search cancels the request prepared in start.
        if (degreeRequest != null) {
            degreeRequest.cancel();
        }

        // Still null until start has run.
        if (defaultExecutorSupplier == null)
            return;

        final SearchKeyRequest request = new SearchKeyRequest();
        request.key = s.toString();
        final Call<String> call = networkRegisterInterface.getApiFromType(2139, request);
        // Stored before it runs so that the next keystroke can cancel this call.
        degreeRequest = call;

        defaultExecutorSupplier.forBackgroundTasks()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Blocking execute on the background thread. A cancelled call or a
                            // network failure throws and lands in the catch, which posts nothing.
                            Response<String> response = call.execute();

                            if (response.isSuccessful()) {
                                final SearchKeyResponse searchKeyResponse = ParsingManager.doParsing(SearchKeyResponse.class, response.body());

                                if (searchKeyResponse != null) {
                                    // Results are shown only when the parsed status code is 200.
                                    // Any other code, a null parse or an unsuccessful HTTP
                                    // response is dropped without telling the view.
                                    if (searchKeyResponse.status.getCode() == 200) {

                                        // The view call is posted to the main thread, and view is
                                        // checked again there because dropView may run in between.
                                        mainThread.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (view != null) {
                                                    view.loadDegreeResult(searchKeyResponse.searchResults);
                                                }
                                            }
                                        });

                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void searchInstitute(CharSequence s) {
        if (instituteRequest != null) {
            instituteRequest.cancel();
        }

        if (defaultExecutorSupplier == null)
            return;

        final SearchKeyRequest request = new SearchKeyRequest();
        request.key = s.toString();
        final Call<String> call = networkRegisterInterface.getApiFromType(2140, request);
        instituteRequest = call;

        defaultExecutorSupplier.forBackgroundTasks()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Response<String> response = call.execute();
                            if (response.isSuccessful()) {
                                final SearchKeyResponse searchkeyResponse = ParsingManager.doParsing(SearchKeyResponse.class, response.body());

                                if (searchkeyResponse != null) {
                                    if (searchkeyResponse.status.getCode() == 200) {

                                        mainThread.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (view != null) {
                                                    view.loadInstituteResult(searchkeyResponse.searchResults);
                                                }
                                            }
                                        });

                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Checks degree, then institute, then year, and reports only the first empty one.
     * TextUtils.isEmpty treats null and zero-length text as empty, so text made only of spaces
     * passes. For example, degree "BSc" with institute and year both empty shows only "Please
     * select institute".
     */
    private boolean isDataValid(CharSequence degree, CharSequence institute, CharSequence year) {
        if (TextUtils.isEmpty(degree)) {
            if (view != null) {
                view.showErrorMessage("Please select degree");
            }

            return false;
        }

        if (TextUtils.isEmpty(institute)) {
            if (view != null) {
                view.showErrorMessage("Please select institute");
            }

            return false;
        }

        if (TextUtils.isEmpty(year)) {
            if (view != null) {
                view.showErrorMessage("Please select year");
            }

            return false;
        }

        return true;
    }

    private void loadDataIntoUi() {
        // Needs takeView before start; otherwise view is null and the form is not pre-filled.
        if (education != null && view != null) {
            view.loadData(education.degree, education.institute, education.yearOfPassing);
        }
    }

    private void loadDataFromExtras(Bundle bundle) {
        // A null bundle leaves isOnBoarding false and education null, which is the add-new case
        // outside onboarding.
        if (bundle != null) {
            isOnBoarding = bundle.getBoolean("IS_ONBOARDING", false);
            if (bundle.containsKey("EDUCATION_DETAIL")) {
                education = bundle.getParcelable("EDUCATION_DETAIL");
            }
        }
    }
}
