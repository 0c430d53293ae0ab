package com.valderix.retrofit;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {
    /**
     * Paths here have no leading slash, so they are appended to the base URL's path, and that base
     * URL must end with "/". Adding a leading slash would drop the base path and resolve from the
     * host root. Device registration parameters go in the query string like the rest.
     */
    @POST("user/pns/registerDevice")
    Call<String> registerDevice(@QueryMap Map<String, String> postParameters);

    @POST("login")
    Call<String> login(@QueryMap Map<String, String> postParameters);


    // Allow Conversation Reply
    @POST("allow/conversation/reply")
    Call<String> allowConversationReply(@QueryMap Map<String, String> postParameters);


    // Like Message
    @POST("person/like/message")
    Call<String> likeMessage(@QueryMap Map<String, String> postParameters);


    // Agree Message
    @POST("agree/message")
    Call<String> agreeMessage(@QueryMap Map<String, String> postParameters);


    // Rate Message
    @POST("rate/message")
    Call<String> rateMessage(@QueryMap Map<String, String> postParameters);


    // Seek Patient Recommendation
    @POST("patient/seek/recommendation")
    Call<String> seekPatientRecommendation(@QueryMap Map<String, String> postParameters);



    // Patient Send SMS
    @POST("patient/sendSms")
    Call<String> patientSendSms(@QueryMap Map<String, String> postParameters);


    // Recommend Doctor
    @POST("recommend/p2d/rfp")
    Call<String> recommendDoctor(@QueryMap Map<String, String> postParameters);


    // Get Similar Stories
    @POST("get/similar/stories")
    Call<String> getSimilarStories(@QueryMap Map<String, String> postParameters);


    // thank Doctor
    @POST("thank/doctor")
    Call<String> thankDoctor(@QueryMap Map<String, String> postParameters);

    // Get Question Full
    @POST("get/question/fullview")
    Call<String> getQuestionFull(@QueryMap Map<String, String> postParameters);

    // Submit Feedback
    @POST("message/feedback/submit")
    Call<String> submitPublicQuestionFeedback(@QueryMap Map<String, String> postParameters);


    // App Open
    @POST("app/open")
    Call<String> appOpen(@QueryMap Map<String, String> postParameters);


    // Init Audio Call
    @POST("init/audio/call")
    Call<String> initAudioCall(@QueryMap Map<String, String> postParameters);


    // Mark Message as Delete
    @POST("mark/conversation/deleted")
    Call<String> markMessageDelete(@QueryMap Map<String, String> postParameters);

    // Mark Messages as Read
    @POST("mark/messages/as/read")
    Call<String> markMessageAsRead(@QueryMap Map<String, String> postParameters);

    // Get Account Status
    @POST("get/account/status")
    Call<String> getAccountStatus(@QueryMap Map<String, String> postParameters);



    // Get Conversation Messages
    @POST("v2/get/conversation/messages")
    Call<String> getConversationMessages(@QueryMap Map<String, String> postParameters);


    // Is Master Data Updated
    @POST("user/isMasterDataUpdated")
    Call<String> isMasterDataUpdated(@QueryMap Map<String, String> postParameters);




    // Validate APP version
    @POST("validateAppVersion")
    Call<String> validateAppVersion(@QueryMap Map<String, String> postParameters);


    // Incoming Instant Connect
    @POST("ic/action")
    Call<String> incomingInstantConnect(@QueryMap Map<String, String> postParameters);


    // Post Action Url
    @GET
    Call<String> postActionUrl(@Url String url);

    // Post Action Input
    @POST
    Call<String> postActionMessageInput(@Url String url, @QueryMap Map<String, String> postParameters);


    // D2D Media Upload
    @Multipart
    @POST("d2d/media/upload")
    Call<String> d2dMediaUpload(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> partMap, @QueryMap Map<String, String> postParameters);



    // Reply Private Message
    @POST("v2/reply/private/conversation")
    Call<String> replyPrivateConversation(@QueryMap Map<String, String> postParameters);

    // Open conversation
    @POST("conversation/open")
    Call<String> reopenConversation(@QueryMap Map<String, String> postParameters);

    // Get Top Questions
    @POST("get/top/questions")
    Call<String> getTopQuestions(@QueryMap Map<String, String> postParameters);

    // Get Conversation Payment History
    @POST("conversation/payment/history")
    Call<String> getPaymentHistory(@QueryMap Map<String, String> postParameters);

    // Get App Base Config
    @POST("v2/getAppBaseConfig")
    Call<String> getAppBaseConfig(@QueryMap Map<String, String> postParameters);

    // Mark Conversation Closed
    @POST("mark/conversation/close")
    Call<String> markConversationClose(@QueryMap Map<String, String> postParameters);

    // Mark Conversation Paid
    @POST("mark/conversation/paid")
    Call<String> markConversationPaid(@QueryMap Map<String, String> postParameters);

    // Verify User Mobile
    @POST("user/verifyUserMobile")
    Call<String> verifyUserMobile(@QueryMap Map<String, String> postParameters);

    // ReferUser Doctor
    @POST("user/refer/doctors")
    Call<String> referUserDoctor(@QueryMap Map<String, String> postParameters);

    // Report Issue
    @POST("report/issue")
    Call<String> reportIssue(@QueryMap Map<String, String> postParameters);

    // Report Issue
    @POST("v2/report/issue")
    Call<String> v2ReportIssue(@QueryMap Map<String, String> postParameters);

    // Update Mobile
    @POST("user/updateUserMobile")
    Call<String> updateUserMobile(@QueryMap Map<String, String> postParameters);

    // Edit Public Answer
    @POST("edit/public/answer")
    Call<String> editPublicAnswer(@QueryMap Map<String, String> postParameters);

    // Get Composer Tip Content
    @POST("v2/get/tip/content/by/type")
    Call<String> getComposerTipContent(@QueryMap Map<String, String> postParameters);

    // Signature Get
    @POST("signature/get")
    Call<String> getSignature(@QueryMap Map<String, String> postParameters);

    // Signature Remove
    @POST("signature/remove")
    Call<String> removeSignature(@QueryMap Map<String, String> postParameters);

    // Answer Public Question
    @POST("answer/public/question")
    Call<String> answerPublicQuestion(@QueryMap Map<String, String> postParameters);

    // My Answered Questions
    @POST("my/answered/question")
    Call<String> myAnsweredQuestion(@QueryMap Map<String, String> postParameters);

    // Get Open Questions
    @POST("get/open/questions")
    Call<String> getOpenQuestions(@QueryMap Map<String, String> postParameters);

    // Get Verified Documents
    @POST("user/get/verification/doc")
    Call<String> getVerifiedDocuments(@QueryMap Map<String, String> postParameters);

    // Upload Verification Document
    @Multipart
    @POST("user/verification/doc/upload")
    Call<String> uploadVerificationDoc(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> partMap, @QueryMap Map<String, String> postParameters);

    // Get All Healthpackages
    @POST("get/all/healthpackages")
    Call<String> getAllHealthPackages(@QueryMap Map<String, String> postParameters);


    // Get Chat Key
    @POST("get/chatkey")
    Call<String> getChatKey(@QueryMap Map<String, String> postParameters);

    // Media
    @Multipart
    @POST("message/media/upload")
    Call<String> media(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> partMap, @QueryMap Map<String, String> postParameters);

    // Get Doctor Available Treatments
    @POST("v2/getDoctorAvailableTreatments")
    Call<String> getDoctorAvailableTreatments(@QueryMap Map<String, String> postParameters);


    // Create Account
    @POST("createAccount")
    Call<String> createAccount(@QueryMap Map<String, String> postParameters);

    // Get Profile Details
    @POST("user/profile/get")
    Call<String> getUserProfile(@QueryMap Map<String, String> postParameters);

    // Send Clinic Address
    @POST("sendClinicAddress")
    Call<String> hitClinicAddress(@QueryMap Map<String, String> postParameters);

    // Send Clinic Lat Long
    @POST("sendClinicLocation")
    Call<String> sendClinicLocation(@QueryMap Map<String, String> postParameters);

    // Send Email Settings
    @POST("emailSettings/update")
    Call<String> emailSettingsUpdate(@QueryMap Map<String, String> postParameters);

    // Membership Add Update
    @POST("membership/addUpdate")
    Call<String> membershipAddUpdate(@QueryMap Map<String, String> postParameters);

    // Membership Remove
    @POST("membership/remove")
    Call<String> membershipRemove(@QueryMap Map<String, String> postParameters);

    // Send SMS Settings
    @POST("smsSettings/update")
    Call<String> smsSettingsUpdate(@QueryMap Map<String, String> postParameters);

    // Experience Add Update
    @POST("experience/addUpdate")
    Call<String> experienceAddUpdate(@QueryMap Map<String, String> postParameters);

    // Experience Remove
    @POST("experience/remove")
    Call<String> experienceRemove(@QueryMap Map<String, String> postParameters);

    // Education Remove
    @POST("education/remove")
    Call<String> educationRemove(@QueryMap Map<String, String> postParameters);

    // Education Add Update
    @POST("education/addUpdate")
    Call<String> educationAddUpdate(@QueryMap Map<String, String> postParameters);

    // Mark Notification as Read
    @POST("update/pn/markAsRead")
    Call<String> markNotificationAsRead(@QueryMap Map<String, String> postParameters);

    // Get Customize Topics
    @POST("get/keyword/subscription")
    Call<String> getCustomizeTopics(@QueryMap Map<String, String> postParameters);

    // Subscribe Topics
    @POST("user/keyword/subscribe")
    Call<String> subscribeTopics(@QueryMap Map<String, String> postParameters);

    // Get Prescribe Product Packages
    @POST("v2/get/product/packages")
    Call<String> getPrescribeProductPackages(@QueryMap Map<String, String> postParameters);

    // Get Filter Tags
    @GET("get/filter/tags")
    Call<String> getFilterTags();

    // Suggest Labs Test
    @POST("suggest/test/labs")
    Call<String> suggestLabTest(@QueryMap Map<String, String> postParameters);

    // Create New Health Package
    @POST("create/healthpackage")
    Call<String> createNewPackage(@QueryMap Map<String, String> postParameters);

    // Create Custom Package
    @POST("createAndAssignCustomizedPackage")
    Call<String> createCustomPackage(@QueryMap Map<String, String> postParameters);

    // Recommandations
    @POST("reco/ddr/invite")
    Call<String> getRecommendations(@QueryMap Map<String, String> postParameters);

    // Search Treatment
    @POST("v2/getHealthCorpus")
    Call<String> searchTreatment(@QueryMap Map<String, String> postParameters);

    // Search Lab Test
    @POST("search/labtests")
    Call<String> searchLabTest(@QueryMap Map<String, String> postParameters);

    // Enquiry count
    @POST("v2/enquiry/count")
    Call<String> enquiryCount(@QueryMap Map<String, String> postParameters);

    // Take Enquiry Action
    @POST("take/action")
    Call<String> takeEnquiryAction(@QueryMap Map<String, String> postParameters);

    // Get Patient history with a doctor
    @POST("get/asked/questions/patient")
    Call<String> getDoctorPatientHistory(@QueryMap Map<String, String> postParameters);

    // get tip plan
    @POST("tips/plan/getBySpeciality")
    Call<String> getTipPlans(@QueryMap Map<String, String> postParameters);

    // assign tip plan
    @POST("tips/plan/assign")
    Call<String> assignTipPlan(@QueryMap Map<String, String> postParameters);

    // Create Tip
    @POST("tips/create")
    Call<String> createTip(@QueryMap Map<String, String> postParameters);

    // Schedule Tip
    @POST("tips/schedule")
    Call<String> scheduleTip(@QueryMap Map<String, String> postParameters);

    // Change Online Appointment
    @POST("appointment/change")
    Call<String> changeOnlineAppointment(@QueryMap Map<String, String> postParameters);

    // Unconfirmed Appointments
    @POST("v2/appointment/requested/inc")
    Call<String> unconfirmedAppointment(@QueryMap Map<String, String> postParameters);

    // Accept Unconfirmed Appointments
    @POST("appointment/confirm")
    Call<String> unconfirmedAppointmentAccept(@QueryMap Map<String, String> postParameters);

    // Reject Unconfirmed Appointments
    @POST("appointment/deny")
    Call<String> unconfirmedAppointmentReject(@QueryMap Map<String, String> postParameters);

    // Get SC/IC Details
    @POST("get/sc-ic/healthpackage")
    Call<String> getConsultationDetails(@QueryMap Map<String, String> postParameters);

    // Edit SC/IC Details
    @POST("edit/sc-ic/package")
    Call<String> editConsultationDetails(@QueryMap Map<String, String> postParameters);

    // Upcoming Appointment Details
    @POST("v2/appointment/confirmed/inc")
    Call<String> upcomingAppointment(@QueryMap Map<String, String> postParameters);

    // Update Consultation Charges
    @POST("user/update/onlineconsultationcharge")
    Call<String> updateConsultationCharge(@QueryMap Map<String, String> postParameters);

    // Add Visit
    @POST("visit/create")
    Call<String> createVisit(@QueryMap Map<String, String> postParameters);

    // Delete Visit
    @POST("visit/delete")
    Call<String> deleteVisit(@QueryMap Map<String, String> postParameters);

    // Edit Visit
    @POST("visit/edit")
    Call<String> editVisit(@QueryMap Map<String, String> postParameters);

    // View Prescription
    @POST("patientPrescription/preview")
    Call<String> viewPrescription(@QueryMap Map<String, String> postParameters);

    // Get All Consultant
    @POST("consultant/getAll")
    Call<String> getAllConsultants(@QueryMap Map<String, String> postParameters);

    // Fetch All Money Transfer Accounts
    @POST("all/bank/accounts")
    Call<String> fetchAllBankAccounts(@QueryMap Map<String, String> postParameters);

    // Add Bank Account
    @POST("add/bank/account")
    Call<String> addBankAccount(@QueryMap Map<String, String> postParameters);

    // Deactivate Bank Account
    @POST("deactivate/bank/account")
    Call<String> deactivateBankAccount(@QueryMap Map<String, String> postParameters);

    // Get Clinic Specialities
    @POST("data/clinicSpecialities")
    Call<String> getClinicSpecialities(@QueryMap Map<String, String> postParameters);

    // Get Doctor Stats
    @POST("v2/getDoctorCompleteStats")
    Call<String> getDoctorStats(@QueryMap Map<String, String> postParameters);

    // Get Doctor Feedback
    @POST("v2/getFeedbacks")
    Call<String> getFeedback(@QueryMap Map<String, String> postParameters);

    // Update Doctor Feedback
    @POST("v2/updateFeedbacks")
    Call<String> updateFeedback(@QueryMap Map<String, String> postParameters);

    // Give Patient Feedback
    @POST("patient/feedback/rfp")
    Call<String> giveFeedback(@QueryMap Map<String, String> postParameters);

    // Update Registration Number
    @POST("user/update/mrn")
    Call<String> updateMedicalRegistrationData(@QueryMap Map<String, String> postParameters);

    // Patient List
    @POST("patient/list/inc")
    Call<String> getPatientList(@QueryMap Map<String, String> postParameters);

    // Patient Details
    @POST("patient/details")
    Call<String> getPatientDetails(@QueryMap Map<String, String> postParameters);

    // Patient List Paginated
    @POST("patient/list/paginated")
    Call<String> getPatientsPaginated(@QueryMap Map<String, String> postParameters);

    // Update Account Details
    @POST("settings/account/update")
    Call<String> updateAccountDetail(@QueryMap Map<String, String> postParameters);

    // Get User Setting
    @POST("user/settings")
    Call<String> getUserSettings(@QueryMap Map<String, String> postParameters);

    // Create Appointment
    @POST("appointment/add")
    Call<String> createAppointment(@QueryMap Map<String, String> postParameters);

    // Get All Appointments
    @POST("appointment/viewAll")
    Call<String> getAllAppointments(@QueryMap Map<String, String> postParameters);

    // Book Appointment From Chat
    @POST("add/inperson")
    Call<String> bookAppointmentFromChat(@QueryMap Map<String, String> postParameters);

    // Video End Call
    @POST("video/endCall")
    Call<String> videoEndCall(@QueryMap Map<String, String> postParameters);

    // Video Init Call
    @POST("video/initCall")
    Call<String> videoInitCall(@QueryMap Map<String, String> postParameters);

    // Video Start Archiving
    @POST("video/startArchiving")
    Call<String> videoStartArchiving(@QueryMap Map<String, String> postParameters);

    // Add Keyword
    @POST("prescription/addKeyword")
    Call<String> addKeyword(@QueryMap Map<String, String> postParameters);




    // Send Prescription SMS
    @POST("prescription/sms")
    Call<String> messagePrescriptiption(@QueryMap Map<String, String> postParameters);

    // Add Patient With Pic
    @Multipart
    @POST("patient/add")
    Call<String> addPatientWithProfilePic(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> partMap, @QueryMap Map<String, String> postParameters);

    // Add Patient
    @Multipart
    @POST("patient/add")
    Call<String> addPatient(@PartMap Map<String, RequestBody> partMap, @QueryMap Map<String, String> postParameters);

    // Request Audio Call
    @POST("request/audio/call")
    Call<String> requestAudioCall(@QueryMap Map<String, String> postParameters);

    // Fetch Visit Details
    @POST("visit/get/details")
    Call<String> getVisitDetails(@QueryMap Map<String, String> postParameters);



    // Add Prescription From Chat
    @POST("patientPrescription/add/qna")
    Call<String> addPrescriptionFromChat(@QueryMap Map<String, String> postParameters);

    // MobileLogin
    @POST("mobileLogin")
    Call<String> mobileLogin(@QueryMap Map<String, String> postParameters);

    // MobileLoginVerify
    @POST("mobileLoginVerify")
    Call<String> mobileLoginVerify(@QueryMap Map<String, String> postParameters);


    // Resend Verification Code
    @POST("user/resendMobileVerificationCode")
    Call<String> resendMobileVerificationCode(@QueryMap Map<String, String> postParameters);

    // Resend Verification Code
    @POST("resendVerificationCode")
    Call<String> resendVerificationCode(@QueryMap Map<String, String> postParameters);

    // Forgot Password
    @POST("user/forgotPassword")
    Call<String> forgotPassword(@QueryMap Map<String, String> postParameters);

    // App Logout
    @POST("applogout")
    Call<String> logout();

    // Get Tips Feed
    @POST("v2/tips/feed")
    Call<String> getTipFeed(@QueryMap Map<String, String> postParameters);

    // Feedback Response Add or Edit
    @POST("v2/feedback/user/response/addEdit")
    Call<String> feedbackResponseAddOrEdit(@QueryMap Map<String, String> postParameters);

    // Get City List
    @Deprecated
    @POST("v2/get/cities")
    Call<String> getCityList();

    // Search Medicine
    @POST("prescription/searchMedicine")
    Call<String> searchMedicine(@QueryMap Map<String, String> postParameters);

    // Search Keyword
    @POST("prescription/searchKeyword")
    Call<String> searchKeyword(@QueryMap Map<String, String> postParameters);

    // Search Patient
    @POST("prescription/patient/search")
    Call<String> searchPatient(@QueryMap Map<String, String> postParameters);

    // Add New Patient
    @POST("prescription/patient/add/new")
    Call<String> addNewPatient(@QueryMap Map<String, String> postParameters);

    // Add Edit Medicine
    @POST("medicinePrescription/addEdit")
    Call<String> addEditMedicine(@QueryMap Map<String, String> postParameters);

    // Add Prescription
    @POST("patientPrescription/add")
    Call<String> addPrescription(@QueryMap Map<String, String> postParameters);

    // Remove Prescription
    @POST("patientPrescriptionGroup/remove")
    Call<String> removePrescription(@QueryMap Map<String, String> postParameters);

    // Tag By KeywordId
    @POST("prescription/getTagsByKeywordId")
    Call<String> getTagsByKeywordId(@QueryMap Map<String, String> postParameters);

    // Audio Video Next Action
    @POST("call/button/next/action")
    Call<String> audioVideoNextAction(@QueryMap Map<String, String> postParameters);

    // Remove Clinic
    @POST("userClinicMapping/remove")
    Call<String> removeClinic(@QueryMap Map<String, String> postParameters);

    // Add Clinic
    @POST("userClinicMapping/add")
    Call<String> addClinic(@QueryMap Map<String, String> postParameters);

    // Get All Expenses
    @POST("clinicExpenseType/getAll")
    Call<String> getAllExpenses(@QueryMap Map<String, String> postParameters);

    // Add Clinic Expenses
    @POST("clinicExpense/add")
    Call<String> addClinicExpenses(@QueryMap Map<String, String> postParameters);

    // Get All Clinic Expenses
    @POST("clinicExpense/getAll")
    Call<String> getAllClinicExpenses(@QueryMap Map<String, String> postParameters);

    // Edit Clinic Expenses
    @POST("clinicExpense/edit")
    Call<String> editClinicExpenses(@QueryMap Map<String, String> postParameters);

    // Get Pending Enquiry Details
    @POST("get/pending/enquiry")
    Call<String> getPendingEnquiry(@QueryMap Map<String, String> postParameters);

    // Submit Query
    @POST("prescription/addQuery")
    Call<String> addQuery(@QueryMap Map<String, String> postParameters);

    // Video Appoint Add
    @POST("appointment/video/add")
    Call<String> addVideoAppointment(@QueryMap Map<String, String> postParameters);

    // Cancel Video Appointment
    @POST("appointment/deny")
    Call<String> cancelVideoAppointment(@QueryMap Map<String, String> postParameters);

    // Get All Clinic Locations
    @POST("getAll/clinicLocations")
    Call<String> getAllClinicLocations(@QueryMap Map<String, String> postParameters);

    // Enable IC
    @POST("enable/ic")
    Call<String> enableIc(@QueryMap Map<String, String> postParameters);

    // Sync Contacts
    @POST("app/scon/patient/data/")
    Call<String> syncContacts(@QueryMap Map<String, String> postParameters);


    // Cancel Appointment
    @POST("appointment/cancel")
    Call<String> cancelAppointment(@QueryMap Map<String, String> postParameters);


    // Recommend Package
    @POST("v2/recommend/package")
    Call<String> recommendPackage(@QueryMap Map<String, String> postParameters);

    // Recommend User
    @POST("v3/network/user/d2d/recommend")
    Call<String> recommendUser(@QueryMap Map<String, String> postParameters);

    // Request Followup
    @POST("v2/request/followup")
    Call<String> requestFollowup(@QueryMap Map<String, String> postParameters);

    // Dashboard Fetch Basic
    @POST("clinicDashboard/data/basic")
    Call<String> dashboardFetchBasic(@QueryMap Map<String, String> postParameters);


    // Dashboard Fetch Time Dependent
    @POST("clinicDashboard/data/timeDependent")
    Call<String> dashboardFetchDependant(@QueryMap Map<String, String> postParameters);

    // Dashboard Fetch Time Independent
    @POST("clinicDashboard/data/timeIndependent")
    Call<String> dashboardFetchInDependant(@QueryMap Map<String, String> postParameters);

    // Upload Canceled Cheque
    @Multipart
    @POST("v3/uploadMedia")
    Call<String> uploadCanceledCheque(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> partMap, @QueryMap Map<String, String> postParameters);

    // Get Video Time Slots
    @POST("get/doctor/video/timeSlots")
    Call<String> getVideoTimeSlots(@QueryMap Map<String, String> postParameters);

    // Ask Question To Doctor
    @POST("post/ssd/question")
    Call<String> askQuestionToDoc(@QueryMap Map<String, String> postParameters);

    // Add Multiple Appointment
    @POST("appointment/reccuring/add")
    Call<String> addMultipleAppointment(@QueryMap Map<String, String> postParameters);

    // Delete Patient
    @POST("patient/delete")
    Call<String> deletePatient(@QueryMap Map<String, String> postParameters);

    // Edit Appointment
    @POST("appointment/edit")
    Call<String> editAppointment(@QueryMap Map<String, String> postParameters);

    // Edit Appointment
    @POST("appointment/edit")
    Call<String> editInPersonAppointment(@QueryMap Map<String, String> postParameters);

    // swan content
    @POST("v3/get/swan/content")
    Call<String> getSwanContent(@QueryMap Map<String, String> postParameters);

    // crane content
    @POST("v2/get/crane/content")
    Call<String> getSurvey(@QueryMap Map<String, String> postParameters);

    // user content
    @POST("v2/get/user/content")
    Call<String> getPendingUserContent(@QueryMap Map<String, String> postParameters);

    // manageTreatments
    @POST("v2/manage/treatments")
    Call<String> manageTreatments(@QueryMap Map<String, String> postParameters);

    // getApprovedUserContent
    @POST("v2/get/approved/user/content")
    Call<String> getApprovedUserContent(@QueryMap Map<String, String> postParameters);

    // crane option select
    @POST("v2/crane/option/select")
    Call<String> surveySelectOption(@QueryMap Map<String, String> postParameters);

    // user content
    @POST("v2/user/content/reject/approve")
    Call<String> userContentApproveReject(@QueryMap Map<String, String> postParameters);

    // Report Drop Enquiry Archive
    @POST("v2/report/drop/enquiry/archive")
    Call<String> v2ReportDropEnquiryArchive(@QueryMap Map<String, String> postParameters);

    // private unread chat count
    @POST("v2/get/private/unread/chat/count")
    Call<String> pendingPrivateCount(@QueryMap Map<String, String> postParameters);

    // private questions
    @POST("v2/get/private/questions")
    Call<String> getPrivateQuestions(@QueryMap Map<String, String> postParameters);

    //  getCategorySource
    @POST("v2/get/category/source")
    Call<String> getCategorySource(@QueryMap Map<String, String> postParameters);

    // Get All Data
    @POST("getAllData")
    Call<String> getAllData(@QueryMap Map<String, String> postParameters);

    //edit patient
    @Multipart
    @POST("patient/edit")
    Call<String> editPatient(@PartMap Map<String, RequestBody> partMap, @QueryMap Map<String, String> postParameters);

    //edit patient with pic
    @Multipart
    @POST("patient/edit")
    Call<String> editPatientWithProfilePic(@Part  MultipartBody.Part upload, @PartMap Map<String, RequestBody> partMap, @QueryMap Map<String, String> postParameters);

    //upload profile pic
    @Multipart
    @POST("uploadProfilePic")
    Call<String> uploadProfilePic(@Part  MultipartBody.Part upload, @PartMap Map<String, RequestBody> partMap, @QueryMap Map<String, String> postParameters);

    //upload profile pic without file part
    @POST("uploadProfilePic")
    Call<String> uploadProfilePic(@QueryMap Map<String, String> postParameters);

    // upload signature
    @POST("upload/signature")
    Call<String> uploadSignature(@QueryMap Map<String, String> postParameters);

    // upload tip images
    @Multipart
    @POST("tips/photos/upload")
    Call<String> uploadTipImages(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> partMap, @QueryMap Map<String, String> postParameters);

    // upload clinic photos
    @Multipart
    @POST("uploadClinicPhotos")
    Call<String> uploadClinicPhotos(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> partMap, @QueryMap Map<String, String> postParameters);

    // uploadDoctorSignature
    @Multipart
    @POST("upload/signature")
    Call<String> uploadDoctorSignature(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> partMap, @QueryMap Map<String, String> postParameters);

    // uploadDocument
    @Multipart
    @POST("patient/uploadDocument")
    Call<String> uploadPatientDocument(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> partMap, @QueryMap Map<String, String> postParameters);

    // add payment
    @POST("visit/payment/add")
    Call<String> addPayment(@QueryMap Map<String, String> postParameters);

    // send visit email
    @POST("v2/send/visit/email")
    Call<String> sendVisitEmail(@QueryMap Map<String, String> postParameters);

    // get all bank accounts
    @POST("all/bank/accounts")
    Call<String> getAllBankAccounts(@QueryMap Map<String, String> postParameters);

    // Get All Medicine
    @POST("clinicMedicine/getAll")
    Call<String> getAllMedicine(@Query("updated") String updated);

    // Get All Medicine Groups
    @POST("clinicMedicineGroup/getAll")
    Call<String> getAllMedicineGroups(@Query("updated") String updated);

    // Get Quiz
    @GET("d2d/get/quiz")
    Call<String> getQuiz(@QueryMap Map<String, String> getParameters);

    // Quiz Completed
    @POST("d2d/quiz/completed")
    Call<String> sendQuizResponse(@QueryMap Map<String, String> getParameters);

    // get service categories
    @POST("visit/serviceCategories")
    Call<String> fetchServiceCategories(@QueryMap Map<String, String> postParameters);

    // block patient
    @POST("qna/block/patient")
    Call<String> blockPatient(@QueryMap Map<String, String> postParameters);

    // Holiday SetUp
    @POST("user/holiday/add")
    Call<String> addHoliday(@QueryMap Map<String, String> postParameters);

    // Holiday get
    @POST("user/holiday/get")
    Call<String> getUserHolidays(@QueryMap Map<String, String> postParameters);

    // Holiday Remove
    @POST("user/holiday/remove")
    Call<String> removeUserHoliday(@QueryMap Map<String, String> postParameters);
}
