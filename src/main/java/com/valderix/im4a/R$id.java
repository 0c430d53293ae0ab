/*
 * Maps several hundred descriptive names to fixed int values that, judging by the names, identify
 * screens, buttons, lists, text fields, dialogs and progress indicators. The class holds only
 * public static final int fields with literal initializers, so it has no state that changes, no
 * methods and no order of calls to respect. Each initializer is a constant expression, so the Java
 * compiler copies the number into every class that reads the field. A reader therefore keeps its
 * old number until it is recompiled too. The values rise down the list with gaps between them,
 * from 2131296260 at the top to 2131298998 at the bottom.
 */
package com.valderix.im4a;

/**
 * Declared abstract and given nothing but static fields, so no code needs an instance and each
 * constant is read through the type name, as in R$id.toolbar. The dollar sign is a legal character
 * in a Java identifier, so that exact spelling is what references must use.
 */
public abstract class R$id
{
    /**
     * PhoneImageGrid and ViewColorPickerHelper start with a capital letter, unlike most names
     * below, but they are ordinary constants all the same. Their values, 2131296260 and
     * 2131296263, are 3 apart, and gaps like this recur throughout. No code may therefore assume
     * consecutive numbering or work out one ID by adding an offset to another.
     */
    public static final int PhoneImageGrid = 2131296260;
    public static final int ViewColorPickerHelper = 2131296263;
    /**
     * The action names run from 2131296264 up to 2131296325. Constant expressions are legal case
     * labels in a switch on an int, but two fields with the same value in one switch fail to
     * compile as duplicate labels. Any value added here has to differ from every value already
     * present.
     */
    public static final int action0 = 2131296264;
    public static final int action_add = 2131296268;
    public static final int action_add_prescription = 2131296270;
    public static final int action_ask_for_payment = 2131296271;
    public static final int action_bar = 2131296272;
    public static final int action_bar_activity_content = 2131296273;
    public static final int action_bar_container = 2131296274;
    public static final int action_bar_root = 2131296275;
    public static final int action_bar_spinner = 2131296276;
    public static final int action_bar_subtitle = 2131296277;
    public static final int action_bar_title = 2131296278;
    public static final int action_block_patient = 2131296279;
    public static final int action_close_conversation = 2131296284;
    public static final int action_composer_help = 2131296285;
    public static final int action_composer_menu = 2131296286;
    public static final int action_container = 2131296287;
    public static final int action_context_bar = 2131296288;
    public static final int action_delete = 2131296290;
    public static final int action_divider = 2131296291;
    public static final int action_done = 2131296292;
    public static final int action_drop_enquiry = 2131296293;
    public static final int action_image = 2131296296;
    public static final int action_menu_divider = 2131296298;
    public static final int action_menu_presenter = 2131296299;
    public static final int action_mode_bar = 2131296301;
    public static final int action_mode_bar_stub = 2131296302;
    public static final int action_mode_close_button = 2131296303;
    public static final int action_mute_conversation = 2131296304;
    public static final int action_refresh = 2131296308;
    public static final int action_report_issue = 2131296309;
    public static final int action_response_guide = 2131296311;
    public static final int action_search = 2131296312;
    public static final int action_settings = 2131296314;
    public static final int action_share = 2131296315;
    public static final int action_text = 2131296317;
    public static final int action_toggle_camera = 2131296318;
    public static final int action_toggle_loudspeaker = 2131296319;
    public static final int action_view_patient_additional_data = 2131296323;
    public static final int action_view_patient_history = 2131296324;
    public static final int action_view_patient_payment_history = 2131296325;
    /**
     * actions at 2131296326 follows action_view_patient_payment_history at 2131296325, a gap of 1.
     * The next entry, activity_chooser_view_content, jumps to 2131296330, so the size of a step
     * between neighbours varies and carries no meaning.
     */
    public static final int actions = 2131296326;
    public static final int activity_chooser_view_content = 2131296330;
    public static final int add = 2131296331;
    public static final int alertTitle = 2131296346;
    public static final int appBar = 2131296353;
    public static final int appbar_main = 2131296358;
    public static final int askQuestionToSuggestedDoc = 2131296368;
    public static final int async = 2131296369;
    public static final int auto = 2131296370;
    public static final int autocomplete_labtests = 2131296375;
    /**
     * The four basetab_ names take adjacent values, 2131296382 through 2131296385. Callers still
     * have to name each constant rather than count from the first, because nothing here keeps
     * neighbours adjacent when entries are added or removed.
     */
    public static final int basetab_button_back = 2131296382;
    public static final int basetab_relativelayout_header = 2131296383;
    public static final int basetab_textview_header = 2131296384;
    public static final int basetab_textview_relative = 2131296385;
    public static final int blocking = 2131296393;
    public static final int bottom = 2131296395;
    /**
     * The btn_ and button_ entries are separate names with separate numbers; for example, btn_ok
     * is 2131296432 and button_positive is 2131296477. A caller comparing an incoming int against
     * one of them matches only on exact equality. Choosing the wrong one of two similar names
     * silently fails to match instead of raising an error.
     */
    public static final int btn_accept_schedule = 2131296403;
    public static final int btn_bank_detail = 2131296415;
    public static final int btn_closed_agreed_dialog = 2131296418;
    public static final int btn_consult = 2131296419;
    public static final int btn_continue = 2131296420;
    public static final int btn_cta = 2131296421;
    public static final int btn_dialog_dismiss = 2131296422;
    public static final int btn_image_action = 2131296424;
    public static final int btn_logout = 2131296426;
    public static final int btn_logout_pending_valderix = 2131296427;
    public static final int btn_ok = 2131296432;
    public static final int btn_schedule = 2131296435;
    public static final int btn_share = 2131296438;
    public static final int btn_submit = 2131296443;
    public static final int btn_update_credentials = 2131296445;
    public static final int btn_whatsApp = 2131296448;
    public static final int btns = 2131296449;
    public static final int buttonPanel = 2131296451;
    public static final int button_action = 2131296452;
    public static final int button_answer = 2131296456;
    public static final int button_cancel = 2131296458;
    public static final int button_chat_audio_icon = 2131296459;
    public static final int button_chat_upload = 2131296460;
    public static final int button_done = 2131296465;
    public static final int button_get_images = 2131296471;
    public static final int button_inside = 2131296472;
    public static final int button_negative = 2131296475;
    public static final int button_notNow = 2131296476;
    public static final int button_positive = 2131296477;
    public static final int button_rate = 2131296479;
    public static final int button_reply = 2131296483;
    /**
     * calendar and calendar1 are 2131296491 and 2131296492, one apart. The digit suffix only keeps
     * the two names distinct, and no code here gives it any other meaning.
     */
    public static final int calendar = 2131296491;
    public static final int calendar1 = 2131296492;
    public static final int calendar_gridview = 2131296494;
    public static final int calendar_left_arrow = 2131296495;
    public static final int calendar_month_year_textview = 2131296496;
    public static final int calendar_right_arrow = 2131296497;
    public static final int calendar_title_view = 2131296498;
    public static final int calendar_tv = 2131296499;
    public static final int cancel_action = 2131296500;
    public static final int cardView = 2131296501;
    public static final int cardVw_bottom = 2131296504;
    public static final int cardVw_image = 2131296510;
    public static final int cardVw_search = 2131296513;
    /**
     * The cb_ names sit between 2131296544 and 2131296578, with gaps as large as 21 between
     * cb_header_checkall at 2131296555 and cb_to_contacts at 2131296576.
     */
    public static final int cb_contact_name = 2131296544;
    public static final int cb_header_checkall = 2131296555;
    public static final int cb_to_contacts = 2131296576;
    public static final int cb_to_patients = 2131296577;
    public static final int cb_to_website = 2131296578;
    public static final int center = 2131296581;
    public static final int chat_extra_options = 2131296587;
    public static final int checkbox = 2131296588;
    public static final int checkbox_keyword = 2131296593;
    public static final int chronometer = 2131296622;
    /**
     * container, content, contentPanel, coordinator and coordinatorLayout hold 2131296652 through
     * 2131296656, five consecutive values. They differ only slightly in spelling, so a lookup must
     * use the exact name it means.
     */
    public static final int container = 2131296652;
    public static final int content = 2131296653;
    public static final int contentPanel = 2131296654;
    public static final int coordinator = 2131296655;
    public static final int coordinatorLayout = 2131296656;
    public static final int currentPracticeOfDoctor = 2131296660;
    public static final int custom = 2131296661;
    public static final int customFontTextView = 2131296662;
    public static final int customPanel = 2131296669;
    public static final int decor_content_parent = 2131296704;
    public static final int default_activity_button = 2131296705;
    public static final int design_bottom_sheet = 2131296707;
    public static final int design_menu_item_action_area = 2131296708;
    public static final int design_menu_item_action_area_stub = 2131296709;
    public static final int design_menu_item_text = 2131296710;
    public static final int design_navigation_view = 2131296711;
    public static final int divider = 2131296722;
    public static final int divider_view = 2131296723;
    public static final int doctor_image_alias = 2131296724;
    public static final int doctor_image_alias_profile = 2131296725;
    public static final int doctor_image_alias_text = 2131296726;
    public static final int doctor_profile_details_linear = 2131296727;
    public static final int doctor_recomendation_count_profile = 2131296728;
    /**
     * Names starting with editText_, edit_, edtTxt_, edt_ and et_ all appear in this stretch, from
     * 2131296756 to 2131296877. The prefix is simply part of each identifier. A search for one
     * prefix will miss the fields spelled with the others.
     */
    public static final int editText_from = 2131296756;
    public static final int editText_reason = 2131296771;
    public static final int editText_reply = 2131296774;
    public static final int editText_search = 2131296775;
    public static final int editText_to = 2131296777;
    public static final int edit_query = 2131296789;
    public static final int edtTxt_comments = 2131296794;
    public static final int edtTxt_feedback = 2131296797;
    public static final int edt_act_composer_title = 2131296802;
    public static final int educationOfDoctor = 2131296832;
    public static final int end = 2131296833;
    public static final int end_padder = 2131296834;
    public static final int et_patient_payment_amount = 2131296860;
    public static final int et_preferred_call_time_slot = 2131296863;
    public static final int et_share_text_composer = 2131296871;
    public static final int et_verification_field = 2131296877;
    public static final int expand_activities_button = 2131296903;
    public static final int expanded_menu = 2131296904;
    /**
     * fill, filled and fixed hold 2131296914, 2131296918 and 2131296920. Short generic names like
     * these are plain int identifiers in this class, and nothing here ties them to any sizing or
     * layout setting.
     */
    public static final int fill = 2131296914;
    public static final int filled = 2131296918;
    public static final int fixed = 2131296920;
    public static final int floatingActionButton = 2131296924;
    public static final int flowLayout_search = 2131296925;
    public static final int flowLayout_topics = 2131296926;
    public static final int forever = 2131296943;
    public static final int fragment_chat_container = 2131296944;
    public static final int fragment_container = 2131296945;
    public static final int frame_closing_option = 2131296946;
    public static final int frame_doctor_pic = 2131296947;
    public static final int framelo_remove_data = 2131296952;
    public static final int framelo_share_text = 2131296953;
    /**
     * The frmLyt_ names, 2131296955 through 2131296963, are distinct from frame_closing_option and
     * frame_doctor_pic just above them. Each one matches only its own number.
     */
    public static final int frmLyt_am_checkbox = 2131296955;
    public static final int frmLyt_avatar = 2131296956;
    public static final int frmLyt_docImage = 2131296960;
    public static final int frmLyt_media = 2131296963;
    public static final int ghost_view = 2131296969;
    public static final int glow_pad_view = 2131296970;
    public static final int gone = 2131296971;
    public static final int group_divider = 2131296975;
    public static final int hListView_patient_attachments = 2131296977;
    public static final int hScrollView_day_view = 2131296978;
    public static final int header_text = 2131296982;
    public static final int home = 2131296983;
    public static final int horizontal_list_images = 2131296987;
    public static final int ib_audio_state = 2131296991;
    public static final int ib_connection_state = 2131296992;
    public static final int ib_video_state = 2131296993;
    public static final int icon = 2131296994;
    public static final int icon_group = 2131296995;
    /**
     * image, imageView, imageVw_ and imgVw_ names coexist. For example, imageVw_back is 2131297016
     * and imgVw_back is 2131297100, 84 apart, while imageVw_close is 2131297021 and imgVw_close is
     * 2131297107, 86 apart. A value taken from one of a pair never equals the other.
     */
    public static final int image = 2131297001;
    public static final int imageOfDoctor_select = 2131297002;
    public static final int imageView = 2131297003;
    public static final int imageView_yes = 2131297010;
    public static final int imageVw_back = 2131297016;
    public static final int imageVw_close = 2131297021;
    public static final int imageVw_no = 2131297041;
    public static final int imageVw_profile = 2131297050;
    public static final int imageVw_profilePic = 2131297051;
    public static final int image_selected = 2131297078;
    public static final int image_tip_bank_action = 2131297080;
    public static final int imgVw_additionalInfo = 2131297090;
    public static final int imgVw_arrow = 2131297091;
    public static final int imgVw_audio = 2131297096;
    public static final int imgVw_avatar = 2131297099;
    public static final int imgVw_back = 2131297100;
    public static final int imgVw_callerImage = 2131297103;
    public static final int imgVw_cancel = 2131297104;
    public static final int imgVw_chatImage = 2131297105;
    public static final int imgVw_close = 2131297107;
    public static final int imgVw_consultationType = 2131297109;
    public static final int imgVw_date = 2131297110;
    public static final int imgVw_delete = 2131297111;
    public static final int imgVw_docImage = 2131297112;
    public static final int imgVw_headerImage = 2131297116;
    public static final int imgVw_helpful = 2131297117;
    public static final int imgVw_icon = 2131297118;
    public static final int imgVw_mediaPlay = 2131297123;
    public static final int imgVw_multiIcon = 2131297125;
    public static final int imgVw_not_helpful = 2131297126;
    public static final int imgVw_okay = 2131297129;
    public static final int imgVw_pic = 2131297133;
    public static final int imgVw_playPause = 2131297135;
    public static final int imgVw_reportIssue = 2131297138;
    public static final int imgVw_share = 2131297142;
    public static final int imgVw_singleBanner = 2131297143;
    public static final int imgVw_text = 2131297146;
    public static final int imgVw_topic = 2131297150;
    public static final int imgVw_video = 2131297153;
    public static final int imgVw_videoThumb = 2131297154;
    /**
     * img_mute at 2131297178 is followed by info at 2131297200, a gap of 22. A gap shows only that
     * the intervening numbers are unused in this class.
     */
    public static final int img_mute = 2131297178;
    public static final int info = 2131297200;
    public static final int input_layout_from = 2131297212;
    public static final int input_layout_password = 2131297215;
    public static final int input_layout_reason = 2131297217;
    public static final int input_layout_to = 2131297220;
    public static final int invisible = 2131297221;
    public static final int italic = 2131297222;
    public static final int item_touch_helper_previous_elevation = 2131297224;
    /**
     * The iv_ names span 2131297229 to 2131297277. iv_valderix_transparent_logo at 2131297255
     * keeps the numeric order between iv_initiate_video_chat at 2131297253 and
     * iv_message_data_info at 2131297256.
     */
    public static final int iv_action_required = 2131297229;
    public static final int iv_bullet = 2131297232;
    public static final int iv_chat_audio_image = 2131297234;
    public static final int iv_chat_audio_play = 2131297235;
    public static final int iv_chat_image_cell = 2131297236;
    public static final int iv_chat_options = 2131297237;
    public static final int iv_client_no_stream = 2131297240;
    public static final int iv_close_get_verified_dialog = 2131297242;
    public static final int iv_composer_help = 2131297243;
    public static final int iv_contacts_icon = 2131297245;
    public static final int iv_doc_profile_pic = 2131297248;
    public static final int iv_doctor_action_reply = 2131297249;
    public static final int iv_empty_list_view_image = 2131297251;
    public static final int iv_initiate_video_chat = 2131297253;
    public static final int iv_valderix_transparent_logo = 2131297255;
    public static final int iv_message_data_info = 2131297256;
    public static final int iv_message_from_info = 2131297257;
    public static final int iv_message_send_state = 2131297258;
    public static final int iv_overflow_menu = 2131297259;
    public static final int iv_patient_image_alias_profile = 2131297260;
    public static final int iv_patient_medical_attachment = 2131297261;
    public static final int iv_patient_profile_pic = 2131297262;
    public static final int iv_patient_profile_pic_public = 2131297263;
    public static final int iv_patients_icon = 2131297264;
    public static final int iv_pick_images = 2131297265;
    public static final int iv_remove_selected = 2131297266;
    public static final int iv_remove_selected_tips = 2131297267;
    public static final int iv_selected_image = 2131297269;
    public static final int iv_subscriber = 2131297271;
    public static final int iv_thanks_doctor = 2131297272;
    public static final int iv_upload_document = 2131297275;
    public static final int iv_website_icon = 2131297277;
    public static final int labeled = 2131297278;
    public static final int largeLabel = 2131297279;
    /**
     * The layout_ names cover 2131297280 up to 2131297368, and several differ only by a suffix
     * such as _public. For instance, layout_frame_patient_profile_pic is 2131297318 and
     * layout_frame_patient_profile_pic_public is 2131297319. Referencing the one without the
     * suffix never selects the _public entry.
     */
    public static final int layout = 2131297280;
    public static final int layout_address = 2131297288;
    public static final int layout_alias_drawable_relative = 2131297289;
    public static final int layout_audio_message = 2131297290;
    public static final int layout_bottom_options = 2131297291;
    public static final int layout_chat_message_content = 2131297302;
    public static final int layout_composer_bottom = 2131297305;
    public static final int layout_consult_promote = 2131297306;
    public static final int layout_doctor_desc = 2131297309;
    public static final int layout_empty_user_answered_list = 2131297313;
    public static final int layout_empty_view = 2131297315;
    public static final int layout_frame_doctor_profile_pic = 2131297317;
    public static final int layout_frame_patient_profile_pic = 2131297318;
    public static final int layout_frame_patient_profile_pic_public = 2131297319;
    public static final int layout_frame_upload_options = 2131297320;
    public static final int layout_get_verified_document_upload = 2131297321;
    public static final int layout_get_verified_pending_at_valderix = 2131297322;
    public static final int layout_lastResponse = 2131297327;
    public static final int layout_main = 2131297328;
    public static final int layout_other_address = 2131297337;
    public static final int layout_patientInfo = 2131297340;
    public static final int layout_patient_allergies = 2131297341;
    public static final int layout_patient_medical_attachments = 2131297342;
    public static final int layout_patient_medical_conditions = 2131297343;
    public static final int layout_patient_medications = 2131297344;
    public static final int layout_patient_personal_details = 2131297345;
    public static final int layout_person_info = 2131297346;
    public static final int layout_prescription = 2131297348;
    public static final int layout_root = 2131297352;
    public static final int layout_share_on_network = 2131297354;
    public static final int layout_share_options = 2131297355;
    public static final int layout_stub = 2131297359;
    public static final int layout_to_contacts = 2131297362;
    public static final int layout_to_patients = 2131297363;
    public static final int layout_to_website = 2131297364;
    public static final int layout_user_details = 2131297368;
    /**
     * left, line1 and line3 hold 2131297371, 2131297375 and 2131297376. No line2 appears, so code
     * cannot loop over numbered names here expecting a complete sequence.
     */
    public static final int left = 2131297371;
    public static final int line1 = 2131297375;
    public static final int line3 = 2131297376;
    /**
     * The linear_ names run from 2131297377 to 2131297393 with only one gap, between
     * linear_doctor_details at 2131297380 and linear_last_message at 2131297384.
     */
    public static final int linear_add_custom_text = 2131297377;
    public static final int linear_content_no_stream = 2131297378;
    public static final int linear_controller_options = 2131297379;
    public static final int linear_doctor_details = 2131297380;
    public static final int linear_last_message = 2131297384;
    public static final int linear_last_message_public = 2131297385;
    public static final int linear_list_empty_view = 2131297386;
    public static final int linear_patient_allergies = 2131297387;
    public static final int linear_patient_medical_conditions = 2131297388;
    public static final int linear_patient_medications = 2131297389;
    public static final int linear_request_timings = 2131297390;
    public static final int linear_schedule_information = 2131297391;
    public static final int linear_sne_content = 2131297392;
    public static final int linear_upload_options = 2131297393;
    public static final int listMode = 2131297394;
    public static final int listView_chat_messages = 2131297395;
    public static final int list_agreed_doctors = 2131297396;
    public static final int list_item = 2131297399;
    public static final int ll_act_composer_title = 2131297417;
    public static final int ll_footer_vw_loader = 2131297420;
    public static final int lnrLytFooter = 2131297423;
    /**
     * The lnrLyt_ names, 2131297427 through 2131297546, are often spelled unusually, for example
     * lnrLyt_chexckBoxes. Such names are used exactly as written, since any reference has to match
     * the spelling character for character.
     */
    public static final int lnrLyt_actions = 2131297427;
    public static final int lnrLyt_appointments = 2131297434;
    public static final int lnrLyt_avatar = 2131297440;
    public static final int lnrLyt_buttons = 2131297445;
    public static final int lnrLyt_charges = 2131297447;
    public static final int lnrLyt_chexckBoxes = 2131297449;
    public static final int lnrLyt_chooseDoctor = 2131297450;
    public static final int lnrLyt_consultationDetail = 2131297455;
    public static final int lnrLyt_consultationIcons = 2131297456;
    public static final int lnrLyt_consultationType = 2131297457;
    public static final int lnrLyt_ctaBtn = 2131297461;
    public static final int lnrLyt_doc = 2131297466;
    public static final int lnrLyt_feedBack = 2131297475;
    public static final int lnrLyt_footer = 2131297478;
    public static final int lnrLyt_footerCTAs = 2131297479;
    public static final int lnrLyt_header = 2131297482;
    public static final int lnrLyt_helpful = 2131297485;
    public static final int lnrLyt_issues = 2131297487;
    public static final int lnrLyt_loading = 2131297491;
    public static final int lnrLyt_notHelpful = 2131297500;
    public static final int lnrLyt_okay = 2131297502;
    public static final int lnrLyt_reply = 2131297519;
    public static final int lnrLyt_schedule = 2131297521;
    public static final int lnrLyt_selectedKeywords = 2131297523;
    public static final int lnrLyt_selectedTests = 2131297524;
    public static final int lnrLyt_share = 2131297526;
    public static final int lnrLyt_strips = 2131297530;
    public static final int lnrLyt_time = 2131297539;
    public static final int lnrLyt_timeSlots = 2131297540;
    public static final int lnrLyt_topics = 2131297543;
    public static final int lnrLyt_videoScheduler = 2131297546;
    public static final int loadingSpinner = 2131297547;
    public static final int lstVw_suggestedDoc = 2131297550;
    /**
     * The lv_ names climb from 2131297553 to 2131297566. Most of them sit one apart, apart from
     * the step of 3 between lv_agreed_users and lv_bulleted_list.
     */
    public static final int lv_agreed_users = 2131297553;
    public static final int lv_bulleted_list = 2131297556;
    public static final int lv_contacts_selection = 2131297557;
    public static final int lv_conversation_additional_options = 2131297558;
    public static final int lv_doctor_patient_history = 2131297559;
    public static final int lv_doctor_verification_data = 2131297560;
    public static final int lv_generic = 2131297561;
    public static final int lv_patient_additional_data = 2131297562;
    public static final int lv_patient_selection = 2131297563;
    public static final int lv_user_answered_questions = 2131297566;
    /**
     * valderixNotificationTextView breaks alphabetical order between lv_user_answered_questions at
     * 2131297566 and mainlayout at 2131297572. Its value, 2131297568, still fits between those
     * two, so the list follows value order, not name order.
     */
    public static final int valderixNotificationTextView = 2131297568;
    public static final int mainlayout = 2131297572;
    public static final int masked = 2131297573;
    public static final int mav_contacts_to = 2131297574;
    public static final int media_actions = 2131297575;
    public static final int message = 2131297577;
    public static final int mini = 2131297580;
    public static final int months_infinite_pager = 2131297581;
    public static final int mtrl_child_content_container = 2131297582;
    public static final int mtrl_internal_children_alpha_tag = 2131297583;
    public static final int multiply = 2131297584;
    public static final int my_toolbar = 2131297587;
    public static final int nameOfDoctor = 2131297588;
    public static final int navigation_header_container = 2131297589;
    public static final int none = 2131297593;
    public static final int normal = 2131297594;
    public static final int notification_background = 2131297595;
    public static final int notification_main_column = 2131297596;
    public static final int notification_main_column_container = 2131297597;
    /**
     * off is 2131297598 and on is 2131297599. These are identifiers, not truth values, so neither
     * maps to false or true; comparing them to zero or one tells a caller nothing.
     */
    public static final int off = 2131297598;
    public static final int on = 2131297599;
    public static final int outline = 2131297603;
    public static final int packed = 2131297604;
    public static final int parallax = 2131297607;
    public static final int parent = 2131297608;
    public static final int parentPanel = 2131297609;
    public static final int parent_matrix = 2131297610;
    /**
     * Many progress indicator names appear from here on, for example progBar_, progrBar_,
     * progressBar, progressBar1 and progress_. They range from 2131297640 to 2131297670 and each
     * holds a distinct number, so a lookup must use the exact spelling.
     */
    public static final int pb_audio_progress = 2131297615;
    public static final int pb_footer_view_loader_progress_bar = 2131297616;
    public static final int percent = 2131297618;
    public static final int pick_contact_header = 2131297624;
    public static final int picker_ageYears = 2131297625;
    public static final int pin = 2131297626;
    public static final int player = 2131297627;
    public static final int prgrs_loading = 2131297637;
    public static final int progBar_chatImage = 2131297640;
    public static final int progBar_feedloading = 2131297642;
    public static final int progBar_horizontal = 2131297643;
    public static final int progBar_image = 2131297644;
    public static final int progBar_timeSlots = 2131297646;
    public static final int progrBar_image = 2131297647;
    public static final int progress = 2131297648;
    public static final int progressBar = 2131297649;
    public static final int progressBar1 = 2131297650;
    public static final int progressBar_loadData = 2131297651;
    public static final int progressBar_payment = 2131297653;
    public static final int progress_circular = 2131297657;
    public static final int progress_connecting_to_session = 2131297658;
    public static final int progress_contacts_load = 2131297659;
    public static final int progress_get_doctor_chats = 2131297660;
    public static final int progress_gettingData = 2131297661;
    public static final int progress_horizontal = 2131297662;
    public static final int progress_load_agreed_users = 2131297663;
    public static final int progress_load_doctor_patient_history = 2131297666;
    public static final int progress_load_doctor_verification_data = 2131297667;
    public static final int progress_load_generic_items = 2131297668;
    public static final int progress_load_more_doctor_patient_history = 2131297669;
    public static final int progress_load_user_answered_questions = 2131297670;
    /**
     * publisherview at 2131297676 and subscriberview at 2131297939 are separate constants 263
     * apart, even though their names form a pair.
     */
    public static final int publisherview = 2131297676;
    public static final int radio = 2131297682;
    public static final int rdBtn_category = 2131297734;
    public static final int rdBtn_no = 2131297739;
    public static final int rdBtn_yes = 2131297742;
    public static final int rdGroup_feedback = 2131297743;
    public static final int rdGrp_categories = 2131297744;
    /**
     * realtive_close_scheduler keeps its spelling as written; it holds 2131297745, right before
     * recommend_doctor_info at 2131297746.
     */
    public static final int realtive_close_scheduler = 2131297745;
    public static final int recommend_doctor_info = 2131297746;
    public static final int recyclerVw_feed = 2131297759;
    public static final int recyclerVw_items = 2131297760;
    public static final int recyclerVw_keywords = 2131297761;
    /**
     * relLyt_ and relative_ names cover 2131297768 through 2131297810. Names that look alike, such
     * as realtive_close_scheduler above and relative_close_schedule_dialog at 2131297801, are
     * unrelated constants.
     */
    public static final int relLyt = 2131297768;
    public static final int relLyt_actionMessage = 2131297769;
    public static final int relLyt_chat = 2131297774;
    public static final int relLyt_doc = 2131297775;
    public static final int relLyt_footer = 2131297778;
    public static final int relLyt_header = 2131297779;
    public static final int relLyt_main = 2131297780;
    public static final int relLyt_nameInitials = 2131297782;
    public static final int relLyt_packages = 2131297784;
    public static final int relLyt_privateConsult = 2131297786;
    public static final int relLyt_selectDate = 2131297787;
    public static final int relLyt_topics = 2131297790;
    public static final int relLyt_txtPicInitials = 2131297791;
    public static final int relLyt_txtPicInitials_patient = 2131297792;
    public static final int relLyt_txtPicInitials_patient_public = 2131297793;
    public static final int relative_chat_inner = 2131297800;
    public static final int relative_close_schedule_dialog = 2131297801;
    public static final int relative_composer_layout = 2131297802;
    public static final int relative_doctor_details = 2131297803;
    public static final int relative_header_details = 2131297804;
    public static final int relative_schedule_action = 2131297806;
    public static final int relative_share_text = 2131297807;
    public static final int relative_subscriber_view = 2131297808;
    public static final int relative_tip_content_actions = 2131297809;
    public static final int relative_video_call_request_status = 2131297810;
    public static final int right = 2131297816;
    public static final int right_icon = 2131297818;
    public static final int right_side = 2131297819;
    public static final int rootLayoutSwan = 2131297821;
    public static final int save_image_matrix = 2131297822;
    public static final int save_non_transition_alpha = 2131297823;
    public static final int save_scale_type = 2131297824;
    public static final int screen = 2131297825;
    public static final int scrlVw_issues = 2131297826;
    public static final int scrollIndicatorDown = 2131297830;
    public static final int scrollIndicatorUp = 2131297831;
    public static final int scrollView = 2131297832;
    public static final int scrollVw_checkBox = 2131297836;
    public static final int scrollVw_timeSlot = 2131297837;
    public static final int scrollable = 2131297838;
    public static final int search_badge = 2131297839;
    public static final int search_bar = 2131297840;
    public static final int search_button = 2131297841;
    public static final int search_close_btn = 2131297842;
    public static final int search_edit_frame = 2131297843;
    public static final int search_go_btn = 2131297844;
    public static final int search_mag_icon = 2131297845;
    public static final int search_plate = 2131297846;
    public static final int search_src_text = 2131297847;
    public static final int search_voice_btn = 2131297848;
    public static final int select_dialog_listview = 2131297849;
    public static final int selected = 2131297850;
    /**
     * separator_1 at 2131297855 and seperator at 2131297856 spell the word differently and are
     * different constants. The seperator_view and seperator_view1 entries keep the same spelling,
     * with values 2131297870 and 2131297871.
     */
    public static final int separator_1 = 2131297855;
    public static final int seperator = 2131297856;
    public static final int seperator_view = 2131297870;
    public static final int seperator_view1 = 2131297871;
    public static final int shortcut = 2131297873;
    public static final int smallLabel = 2131297878;
    public static final int snackbar_action = 2131297881;
    public static final int snackbar_text = 2131297882;
    public static final int space = 2131297907;
    public static final int spacer = 2131297911;
    public static final int spinner_clinic = 2131297913;
    /**
     * spinner_package at 2131297918 and spn_patient_payment_for at 2131297925 use different
     * prefixes for similar names, and the gap between them is 7.
     */
    public static final int spinner_package = 2131297918;
    public static final int split_action_bar = 2131297922;
    public static final int spn_patient_payment_for = 2131297925;
    public static final int spread = 2131297926;
    public static final int spread_inside = 2131297927;
    public static final int src_atop = 2131297928;
    public static final int src_in = 2131297929;
    public static final int src_over = 2131297930;
    public static final int start = 2131297932;
    public static final int status_bar_latest_event_content = 2131297933;
    public static final int stretch = 2131297934;
    public static final int submenuarrow = 2131297937;
    public static final int submit_area = 2131297938;
    public static final int subscriberview = 2131297939;
    public static final int surfView = 2131297941;
    public static final int swipeLyt_items = 2131297943;
    public static final int swipeRefreshLayout = 2131297944;
    public static final int swipe_layout_top_questions = 2131297948;
    public static final int tabMode = 2131297968;
    public static final int tag_transition_group = 2131297973;
    public static final int tag_unhandled_key_event_manager = 2131297974;
    public static final int tag_unhandled_key_listeners = 2131297975;
    /**
     * text is 2131297977 and text2 is 2131297978. textView1 follows at 2131297998 with a gap of
     * 20, so numbered names here do not form a series either.
     */
    public static final int text = 2131297977;
    public static final int text2 = 2131297978;
    public static final int textSpacerNoButtons = 2131297995;
    public static final int textSpacerNoTitle = 2131297996;
    public static final int textView1 = 2131297998;
    public static final int text_input_password_toggle = 2131298004;
    public static final int text_to_display = 2131298005;
    public static final int textinput_counter = 2131298006;
    public static final int textinput_error = 2131298007;
    public static final int textinput_helper_text = 2131298008;
    public static final int thumbImage = 2131298010;
    public static final int time = 2131298040;
    public static final int title = 2131298042;
    public static final int titleDividerNoCustom = 2131298043;
    public static final int title_template = 2131298045;
    public static final int toolbar = 2131298049;
    public static final int top = 2131298055;
    public static final int topPanel = 2131298056;
    public static final int touch_outside = 2131298057;
    public static final int transition_current_scene = 2131298058;
    public static final int transition_layout_save = 2131298059;
    public static final int transition_position = 2131298060;
    public static final int transition_scene_layoutid_cache = 2131298061;
    public static final int transition_transform = 2131298062;
    /**
     * The tv_ names start at 2131298075 and reach 2131298252. Among them, tv_patient_aksed_date
     * and tv_patient_aksed_date_public must be referenced with that spelling, as 2131298188 and
     * 2131298189.
     */
    public static final int tv_add_prescription = 2131298075;
    public static final int tv_agreed_doc_name = 2131298078;
    public static final int tv_agreed_doc_spec = 2131298079;
    public static final int tv_agreed_empty_view = 2131298080;
    public static final int tv_answer_action_agree = 2131298081;
    public static final int tv_bullet_item = 2131298082;
    public static final int tv_bulleted_dialog_header = 2131298083;
    public static final int tv_button_continue = 2131298084;
    public static final int tv_button_disconnect = 2131298085;
    public static final int tv_call_confirmation_info = 2131298086;
    public static final int tv_call_reschedule = 2131298087;
    public static final int tv_cb_title = 2131298088;
    public static final int tv_chat_audio_duration = 2131298090;
    public static final int tv_chat_audio_timing = 2131298091;
    public static final int tv_chat_message = 2131298092;
    public static final int tv_chat_message_sent_date = 2131298093;
    public static final int tv_chat_message_sent_time = 2131298094;
    public static final int tv_chat_system_message = 2131298095;
    public static final int tv_chat_text_message_content = 2131298096;
    public static final int tv_close_schedule_dialog = 2131298103;
    public static final int tv_contact_display_name = 2131298111;
    public static final int tv_contact_display_tag = 2131298112;
    public static final int tv_contact_last_msg_date = 2131298113;
    public static final int tv_contact_name = 2131298114;
    public static final int tv_contact_number = 2131298115;
    public static final int tv_contacts_description = 2131298116;
    public static final int tv_contacts_title = 2131298117;
    public static final int tv_contacts_to = 2131298118;
    public static final int tv_content_no_stream = 2131298119;
    public static final int tv_dialog_paid_conversation_help_text = 2131298123;
    public static final int tv_dialog_title = 2131298124;
    public static final int tv_doctor_alias_text = 2131298126;
    public static final int tv_doctor_consultation_charge = 2131298127;
    public static final int tv_doctor_experience = 2131298128;
    public static final int tv_doctor_extra_scheduling_info = 2131298129;
    public static final int tv_doctor_name_list_item = 2131298130;
    public static final int tv_doctor_speciality_list_item = 2131298131;
    public static final int tv_doctor_verification_status = 2131298132;
    public static final int tv_doctor_verify_info = 2131298133;
    public static final int tv_empty_list_view_action = 2131298138;
    public static final int tv_empty_list_view_sub_title = 2131298139;
    public static final int tv_empty_list_view_title = 2131298140;
    public static final int tv_generic_action_cancel = 2131298155;
    public static final int tv_generic_action_continue = 2131298156;
    public static final int tv_generic_dialog_content = 2131298157;
    public static final int tv_generic_item_label = 2131298158;
    public static final int tv_generic_item_value = 2131298159;
    public static final int tv_header_title = 2131298161;
    public static final int tv_help_text_query = 2131298162;
    public static final int tv_history_item_type = 2131298163;
    public static final int tv_history_last_message = 2131298164;
    public static final int tv_history_last_message_agree_public = 2131298165;
    public static final int tv_history_last_message_public = 2131298166;
    public static final int tv_history_last_message_views_public = 2131298167;
    public static final int tv_image_action = 2131298169;
    public static final int tv_last_message = 2131298174;
    public static final int tv_layer_background = 2131298175;
    /**
     * tv_valderix_reply at 2131298176 follows tv_layer_background at 2131298175, and
     * tv_valderix_reply_public takes 2131298177. The next entry, tv_patient_aksed_date, jumps to
     * 2131298188.
     */
    public static final int tv_valderix_reply = 2131298176;
    public static final int tv_valderix_reply_public = 2131298177;
    public static final int tv_patient_aksed_date = 2131298188;
    public static final int tv_patient_aksed_date_public = 2131298189;
    public static final int tv_patient_initials = 2131298190;
    public static final int tv_patient_name = 2131298191;
    public static final int tv_patient_name_public = 2131298192;
    public static final int tv_patient_personal_details = 2131298193;
    public static final int tv_patients_description = 2131298194;
    public static final int tv_patients_title = 2131298195;
    public static final int tv_prescription_label = 2131298200;
    public static final int tv_question_content = 2131298202;
    public static final int tv_question_content_public = 2131298203;
    public static final int tv_request_alternate_option = 2131298206;
    public static final int tv_request_state = 2131298207;
    public static final int tv_request_timing = 2131298208;
    public static final int tv_schedule_info = 2131298210;
    public static final int tv_schedule_info_basic = 2131298211;
    public static final int tv_schedule_info_basic2 = 2131298212;
    public static final int tv_selection_number = 2131298223;
    public static final int tv_skip_decide_later = 2131298227;
    public static final int tv_sne_question = 2131298229;
    public static final int tv_sne_question_information = 2131298230;
    public static final int tv_sne_question_post_time = 2131298231;
    public static final int tv_sne_question_preferred_time = 2131298232;
    public static final int tv_spinnner_simple_item = 2131298234;
    public static final int tv_subscriber_details = 2131298235;
    public static final int tv_title = 2131298239;
    public static final int tv_title_to = 2131298240;
    public static final int tv_token_object = 2131298242;
    public static final int tv_verification_field_label = 2131298246;
    public static final int tv_videoDuration = 2131298247;
    public static final int tv_videoSize = 2131298248;
    public static final int tv_website_description = 2131298251;
    public static final int tv_website_title = 2131298252;
    /**
     * txVw_checkBoxHint, spelled with a single t, is 2131298253, while txtVw_checkBox further down
     * is 2131298332. The two prefixes name unrelated constants 79 apart.
     */
    public static final int txVw_checkBoxHint = 2131298253;
    public static final int txtPermissionDeclined = 2131298256;
    /**
     * The txtVw_ names span from 2131298266 to 2131298733, the longest run of one prefix in the
     * class, with gaps of up to 58, as between txtVw_helpful at 2131298442 and txtVw_imageCount at
     * 2131298500.
     */
    public static final int txtVw_Initials = 2131298266;
    public static final int txtVw_agree = 2131298277;
    public static final int txtVw_agreeCount = 2131298278;
    public static final int txtVw_allergies = 2131298279;
    public static final int txtVw_answer = 2131298281;
    public static final int txtVw_answered = 2131298282;
    public static final int txtVw_askAnotherQuestion = 2131298299;
    public static final int txtVw_askForPayment = 2131298300;
    public static final int txtVw_awardsAndHonours = 2131298312;
    public static final int txtVw_basicInfo = 2131298314;
    public static final int txtVw_body = 2131298315;
    public static final int txtVw_bookAppointment = 2131298317;
    public static final int txtVw_callDetail = 2131298320;
    public static final int txtVw_callDuration = 2131298321;
    public static final int txtVw_cancel = 2131298324;
    public static final int txtVw_checkBox = 2131298332;
    public static final int txtVw_clearAll = 2131298337;
    public static final int txtVw_ctaDescription = 2131298357;
    public static final int txtVw_date = 2131298364;
    public static final int txtVw_dateOfBirth = 2131298365;
    public static final int txtVw_days = 2131298366;
    public static final int txtVw_description = 2131298373;
    public static final int txtVw_directions = 2131298376;
    public static final int txtVw_divider = 2131298378;
    public static final int txtVw_docAnswer = 2131298382;
    public static final int txtVw_docEducation = 2131298383;
    public static final int txtVw_docInfo = 2131298384;
    public static final int txtVw_docInitialsAlias = 2131298385;
    public static final int txtVw_docName = 2131298386;
    public static final int txtVw_docNameTop = 2131298387;
    public static final int txtVw_docSpeciality = 2131298388;
    public static final int txtVw_edit = 2131298396;
    public static final int txtVw_enquiry_tag = 2131298409;
    public static final int txtVw_exp = 2131298410;
    public static final int txtVw_experience = 2131298412;
    public static final int txtVw_feedType = 2131298415;
    public static final int txtVw_file = 2131298418;
    public static final int txtVw_followup = 2131298420;
    public static final int txtVw_footer = 2131298421;
    public static final int txtVw_header = 2131298438;
    public static final int txtVw_headerDescription = 2131298439;
    public static final int txtVw_heading = 2131298440;
    public static final int txtVw_helped = 2131298441;
    public static final int txtVw_helpful = 2131298442;
    public static final int txtVw_imageCount = 2131298500;
    public static final int txtVw_key = 2131298507;
    public static final int txtVw_keyword = 2131298508;
    public static final int txtVw_labTest = 2131298509;
    public static final int txtVw_later = 2131298522;
    public static final int txtVw_medicalConditions = 2131298531;
    public static final int txtVw_medication = 2131298532;
    public static final int txtVw_name = 2131298544;
    public static final int txtVw_noData = 2131298549;
    public static final int txtVw_notHelpful = 2131298550;
    public static final int txtVw_notNow = 2131298551;
    public static final int txtVw_notificationCount = 2131298553;
    public static final int txtVw_ok = 2131298555;
    public static final int txtVw_okay = 2131298556;
    public static final int txtVw_onlineCharges = 2131298558;
    public static final int txtVw_onwards = 2131298559;
    public static final int txtVw_package = 2131298564;
    public static final int txtVw_patientAllergies = 2131298565;
    public static final int txtVw_patientCondition = 2131298566;
    public static final int txtVw_patientInfo = 2131298569;
    public static final int txtVw_patientInitialsAlias = 2131298570;
    public static final int txtVw_patientInitialsAlias_public = 2131298571;
    public static final int txtVw_patientMedications = 2131298572;
    public static final int txtVw_patient_height_weight = 2131298576;
    public static final int txtVw_peoplHelped = 2131298582;
    public static final int txtVw_place = 2131298588;
    public static final int txtVw_postedTime = 2131298594;
    public static final int txtVw_prescription = 2131298595;
    public static final int txtVw_question = 2131298597;
    public static final int txtVw_rateFiveStars = 2131298601;
    public static final int txtVw_rateNo = 2131298602;
    public static final int txtVw_rateOtherPerson = 2131298603;
    public static final int txtVw_rateUrDoc = 2131298604;
    public static final int txtVw_rateYes = 2131298605;
    public static final int txtVw_relative = 2131298611;
    public static final int txtVw_replied = 2131298614;
    public static final int txtVw_reply = 2131298615;
    public static final int txtVw_scheduleCall = 2131298622;
    public static final int txtVw_selectAll = 2131298626;
    public static final int txtVw_selectDate = 2131298627;
    public static final int txtVw_selectPackage = 2131298628;
    public static final int txtVw_selectTimeSlot = 2131298629;
    public static final int txtVw_selectedCount = 2131298630;
    public static final int txtVw_senderName = 2131298639;
    public static final int txtVw_share = 2131298640;
    public static final int txtVw_singletest = 2131298642;
    public static final int txtVw_speciality = 2131298647;
    public static final int txtVw_spinner = 2131298650;
    public static final int txtVw_status = 2131298655;
    public static final int txtVw_subText = 2131298659;
    public static final int txtVw_subTitle = 2131298660;
    public static final int txtVw_submit = 2131298662;
    public static final int txtVw_subtitle = 2131298669;
    public static final int txtVw_textInfo = 2131298680;
    public static final int txtVw_thankCount = 2131298688;
    public static final int txtVw_time = 2131298691;
    public static final int txtVw_title = 2131298694;
    public static final int txtVw_topicCount = 2131298701;
    public static final int txtVw_totalCallDuration = 2131298704;
    public static final int txtVw_value = 2131298712;
    public static final int txtVw_videoCalling = 2131298713;
    public static final int txtVw_when = 2131298731;
    public static final int txtVw_yearsOfExp = 2131298733;
    /**
     * txt_privacy_policy at 2131298842 comes 109 after txtVw_yearsOfExp at 2131298733, and
     * txv_act_composer_subject follows at 2131298904, 62 further on.
     */
    public static final int txt_privacy_policy = 2131298842;
    public static final int txv_act_composer_subject = 2131298904;
    public static final int uniform = 2131298922;
    public static final int unlabeled = 2131298923;
    public static final int up = 2131298926;
    /**
     * vW_divider_photo_id mixes lower and upper case in its prefix, and vw_divider below at
     * 2131298980 is a different constant. Java names are case sensitive, so vW_ and vw_ never
     * refer to the same field.
     */
    public static final int vW_divider_photo_id = 2131298944;
    public static final int view = 2131298956;
    public static final int view2 = 2131298957;
    public static final int view3 = 2131298958;
    public static final int viewPager = 2131298965;
    public static final int view_div = 2131298967;
    public static final int view_footer_seperator = 2131298968;
    public static final int view_offset_helper = 2131298969;
    public static final int visible = 2131298977;
    public static final int vw_divider = 2131298980;
    public static final int vw_topDivider = 2131298986;
    public static final int webLayout = 2131298988;
    public static final int webView_payment = 2131298989;
    public static final int weekday_gridview = 2131298993;
    public static final int wrap = 2131298996;
    public static final int wrap_content = 2131298997;
    /**
     * youtube_view holds the largest value here, 2131298998, which is 2738 above the smallest
     * value, 2131296260. That leaves 2147483647 minus 2131298998, or 16184649, below the int
     * maximum. Every value here is positive, so zero or a negative number can serve as a no-ID
     * marker in calling code without clashing with any of these constants.
     */
    public static final int youtube_view = 2131298998;
}
