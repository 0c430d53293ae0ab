/*
 * Declares a fixed table of named int constants that serve as string-resource identifiers, one per
 * name, for code in this package to use wherever a string resource ID is expected. Nothing is
 * computed or changed at run time: every member is a static final int with a literal value, so the
 * class holds no mutable state and needs no order of calls. The values rise strictly from
 * 2131820560 to 2131821572 down the list, so no two identifiers are equal.
 */
package com.valderix.im4a;

/**
 * The class is abstract and declares no constructor or methods, so it is never instantiated;
 * callers reach its members only through the type name. With no access modifier, the class and its
 * members are visible only inside package com.valderix.im4a, so code outside that package cannot
 * refer to these identifiers. Each field is a compile-time constant, and the Java compiler copies
 * such constants into the code that references them.
 */
abstract class string {
    /**
     * Because the fields are constant expressions, a changed value here only reaches other classes
     * when those classes are recompiled; a class that is not rebuilt keeps the old number. These
     * first two identifiers, 2131820560 and 2131820561, differ by exactly one, but neighbouring
     * values are not always adjacent, so an identifier should be referenced by its name, never
     * derived by adding an offset to another.
     */
    public static final int abc_action_bar_home_description = 2131820560;
    public static final int abc_action_bar_up_description = 2131820561;
    public static final int abc_action_menu_overflow_description = 2131820562;
    public static final int abc_action_mode_done = 2131820563;
    public static final int abc_activity_chooser_view_see_all = 2131820564;
    public static final int abc_activitychooserview_choose_application = 2131820565;
    public static final int abc_capital_off = 2131820566;
    public static final int abc_capital_on = 2131820567;
    public static final int abc_font_family_body_1_material = 2131820568;
    public static final int abc_font_family_body_2_material = 2131820569;
    public static final int abc_font_family_button_material = 2131820570;
    public static final int abc_font_family_caption_material = 2131820571;
    public static final int abc_font_family_display_1_material = 2131820572;
    public static final int abc_font_family_display_2_material = 2131820573;
    public static final int abc_font_family_display_3_material = 2131820574;
    public static final int abc_font_family_display_4_material = 2131820575;
    public static final int abc_font_family_headline_material = 2131820576;
    public static final int abc_font_family_menu_material = 2131820577;
    public static final int abc_font_family_subhead_material = 2131820578;
    public static final int abc_font_family_title_material = 2131820579;
    public static final int abc_menu_alt_shortcut_label = 2131820580;
    public static final int abc_menu_ctrl_shortcut_label = 2131820581;
    public static final int abc_menu_delete_shortcut_label = 2131820582;
    public static final int abc_menu_enter_shortcut_label = 2131820583;
    public static final int abc_menu_function_shortcut_label = 2131820584;
    public static final int abc_menu_meta_shortcut_label = 2131820585;
    public static final int abc_menu_shift_shortcut_label = 2131820586;
    public static final int abc_menu_space_shortcut_label = 2131820587;
    public static final int abc_menu_sym_shortcut_label = 2131820588;
    public static final int abc_prepend_shortcut_label = 2131820589;
    public static final int abc_search_hint = 2131820590;
    public static final int abc_searchview_description_clear = 2131820591;
    public static final int abc_searchview_description_query = 2131820592;
    public static final int abc_searchview_description_search = 2131820593;
    public static final int abc_searchview_description_submit = 2131820594;
    public static final int abc_searchview_description_voice = 2131820595;
    public static final int abc_shareactionprovider_share_with = 2131820596;
    public static final int abc_shareactionprovider_share_with_application = 2131820597;
    public static final int abc_toolbar_collapse_description = 2131820598;
    /**
     * A gap appears here: the value before this one is 2131820598 and this one is 2131820603, a
     * step of 5, and the next is 2131820605, a step of 2. A loop that counts upward from one
     * constant to reach another would pass through numbers that no field in this table holds, so
     * each identifier must be referenced by its own name.
     */
    public static final int action_block_patient = 2131820603;
    public static final int action_close_conversation = 2131820605;
    public static final int action_compose_chat = 2131820606;
    public static final int action_composer_done = 2131820607;
    public static final int action_composer_help = 2131820608;
    public static final int action_composer_post = 2131820609;
    public static final int action_convert_to_paid = 2131820610;
    public static final int action_drop_enquiry = 2131820612;
    public static final int action_mute_conversation = 2131820615;
    public static final int action_patient_history = 2131820616;
    public static final int action_patient_payment_history = 2131820617;
    public static final int action_report_issue = 2131820620;
    public static final int action_report_question = 2131820621;
    public static final int action_response_guide = 2131820623;
    public static final int action_settings = 2131820624;
    public static final int action_skip = 2131820625;
    public static final int action_toggle_camera = 2131820628;
    public static final int action_toggle_loudspeaker = 2131820629;
    public static final int action_view_additional_patient_data = 2131820631;
    public static final int action_write_answer = 2131820633;
    /**
     * Compile-time constants can serve as case labels in a switch statement, so a switch over a
     * string identifier can branch on these names directly. Duplicate labels would not compile,
     * and the strictly increasing values here never collide. For example, add_a_comment is
     * 2131820643 and agree is 2131820650, which are distinct even though the two fields sit next
     * to each other in the list.
     */
    public static final int add_a_comment = 2131820643;
    public static final int agree = 2131820650;
    public static final int all = 2131820651;
    public static final int already_have_answer = 2131820653;
    public static final int anyone_on_your_website = 2131820657;
    /**
     * Larger jumps occur too: anyone_on_your_website is 2131820657 and this field is 2131820706, a
     * difference of 49. The next two fields then step by one each, up to 2131820708. Callers
     * depend only on the values being distinct, not on how they are spaced.
     */
    public static final int app_name = 2131820706;
    public static final int app_share_text_question_posted = 2131820707;
    public static final int appbar_scrolling_view_behavior = 2131820708;
    public static final int ask_your_question = 2131820720;
    public static final int audio_confirmation_after_24_hrs = 2131820730;
    public static final int bottom_sheet_behavior = 2131820737;
    public static final int character_counter_content_description = 2131820745;
    public static final int character_counter_pattern = 2131820746;
    public static final int circle = 2131820747;
    public static final int consult = 2131820776;
    public static final int consult_from_current_conversation = 2131820777;
    public static final int consult_privately = 2131820778;
    public static final int contacts = 2131820780;
    public static final int copy = 2131820784;
    public static final int current_consultation_facing_problem = 2131820792;
    public static final int delete = 2131820821;
    public static final int delete_comment = 2131820822;
    public static final int didn_t_find_what_you_are_looking_for_ = 2131820825;
    public static final int disclaimer_answers_on_valderix = 2131820826;
    public static final int doc_unable_to_reply = 2131820827;
    public static final int doctor_consultation_fee = 2131820828;
    public static final int doctor_experience = 2131820829;
    public static final int done = 2131820830;
    public static final int edit = 2131820833;
    public static final int edit_reply = 2131820836;
    public static final int enter_fullscreen = 2131820849;
    public static final int enter_your_feedback = 2131820851;
    public static final int fab_transformation_scrim_behavior = 2131820886;
    public static final int fab_transformation_sheet_behavior = 2131820887;
    public static final int find_public_answer_helpful = 2131820895;
    public static final int find_similar_questions = 2131820896;
    public static final int footer_open_questions = 2131820902;
    public static final int forward_my_question = 2131820904;
    public static final int free_text_hint = 2131820905;
    public static final int fullscreen_tutorial = 2131820911;
    /**
     * hello is 2131820925 and hello_world is 2131820927, two apart, so names that share a prefix
     * need not hold adjacent values. Renaming a field here breaks every reference to the old name
     * at compile time, which makes such a change visible. Changing only the number gives no such
     * signal in classes that are not rebuilt.
     */
    public static final int hello = 2131820925;
    public static final int hello_world = 2131820927;
    public static final int helpful = 2131820928;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820930;
    public static final int image_description = 2131820941;
    public static final int landscape_fullscreen = 2131820961;
    public static final int loading_dot = 2131820980;
    public static final int message = 2131821005;
    public static final int mtrl_chip_close_icon_content_description = 2131821014;
    public static final int negative_feed_title_default = 2131821018;
    public static final int negative_feed_title_sorry = 2131821019;
    public static final int no = 2131821023;
    public static final int no_thanks = 2131821028;
    public static final int not_helpful = 2131821030;
    public static final int not_helpful_conversation = 2131821031;
    public static final int not_now = 2131821032;
    public static final int okay = 2131821040;
    public static final int password_toggle_content_description = 2131821053;
    /**
     * The four path_password fields below hold the consecutive values 2131821055 through
     * 2131821058. Even where a run is consecutive like this, nothing in the table keeps it
     * consecutive after a value is changed. Code that needs all four should list them by name
     * rather than take the first and count upward.
     */
    public static final int path_password_eye = 2131821055;
    public static final int path_password_eye_mask_strike_through = 2131821056;
    public static final int path_password_eye_mask_visible = 2131821057;
    public static final int path_password_strike_through = 2131821058;
    public static final int patients = 2131821062;
    public static final int pay_now = 2131821064;
    public static final int pick_images = 2131821069;
    public static final int player_error = 2131821072;
    public static final int preferred_day_and_time = 2131821094;
    public static final int private_chat_report_issue_success = 2131821096;
    public static final int public_question_answers_share_text = 2131821098;
    public static final int question_sent = 2131821101;
    public static final int question_share_text = 2131821102;
    public static final int rate_reply = 2131821103;
    public static final int rate_ur_private_conversation = 2131821104;
    public static final int rate_your_doctor = 2131821105;
    public static final int rav_no_internet_connection = 2131821106;
    /**
     * The six rav pull-to-refresh labels occupy 2131821107 to 2131821112 in an unbroken run, just
     * after rav_no_internet_connection at 2131821106. The from_bottom variants come first in this
     * run and the plain pull, refreshing and release labels follow. As a result, labels with
     * matching roles sit three apart, for example 2131821107 and 2131821110.
     */
    public static final int rav_pull_to_refresh_from_bottom_pull_label = 2131821107;
    public static final int rav_pull_to_refresh_from_bottom_refreshing_label = 2131821108;
    public static final int rav_pull_to_refresh_from_bottom_release_label = 2131821109;
    public static final int rav_pull_to_refresh_pull_label = 2131821110;
    public static final int rav_pull_to_refresh_refreshing_label = 2131821111;
    public static final int rav_pull_to_refresh_release_label = 2131821112;
    public static final int recently_answered_health_questions = 2131821113;
    public static final int rectangle = 2131821125;
    public static final int remove_image = 2131821131;
    public static final int reply = 2131821132;
    /**
     * This identifier, like every other field, is an int and not the text itself. Code that needs
     * the displayed words must resolve the identifier through the string resources at run time.
     * Passing one of these ints where literal text is expected would treat the number itself as
     * the content rather than as a lookup key.
     */
    public static final int rs = 2131821136;
    public static final int schedule_audio_call_scheduled_enabled = 2131821139;
    public static final int schedule_audio_call_scheduled_non_enabled = 2131821140;
    public static final int schedule_video_call_scheduled_enabled = 2131821141;
    public static final int schedule_video_call_scheduled_non_enabled = 2131821142;
    public static final int search = 2131821143;
    public static final int searchView_all_contacts_display = 2131821144;
    public static final int search_contacts = 2131821147;
    public static final int search_menu_title = 2131821149;
    public static final int seek_to = 2131821151;
    public static final int seek_to_hint = 2131821152;
    public static final int select_a_audio_time_slot = 2131821153;
    public static final int select_a_video_time_slot = 2131821154;
    public static final int select_contacts = 2131821155;
    public static final int select_patients = 2131821158;
    public static final int selected_image = 2131821161;
    public static final int send_call_request = 2131821162;
    public static final int send_request_now = 2131821164;
    public static final int share = 2131821169;
    public static final int share_valderix_app_question = 2131821170;
    public static final int shared_on = 2131821171;
    public static final int skip_and_decide_later = 2131821179;
    public static final int status_bar_notification_info_overflow = 2131821187;
    /**
     * The str_ prefixed block starts here at 2131821189 and runs to 2131821394 at
     * str_view_all_video_appointments. It is the longest stretch of names sharing one prefix.
     * Values inside it are mostly consecutive but not entirely: 2131821208 is followed by
     * 2131821210, and 2131821250 by 2131821259.
     */
    public static final int str_action = 2131821189;
    public static final int str_action_bar_title_allContacts = 2131821190;
    public static final int str_action_bar_title_ongoing_chats = 2131821191;
    public static final int str_answer_by_user = 2131821198;
    public static final int str_answer_edit = 2131821199;
    public static final int str_answer_topic = 2131821200;
    public static final int str_api_server_error = 2131821201;
    public static final int str_app_based_text = 2131821202;
    public static final int str_audio_call_reschedule = 2131821203;
    public static final int str_audio_call_scheduled_patient_sne = 2131821204;
    public static final int str_audio_call_scheduled_with = 2131821205;
    public static final int str_audio_schedule_platforms = 2131821206;
    public static final int str_bad_video_quality = 2131821207;
    public static final int str_cancel_video_appointment = 2131821208;
    public static final int str_client_connected_without_stream_received = 2131821210;
    public static final int str_client_joined_call = 2131821211;
    public static final int str_conversation_pending_approval = 2131821215;
    public static final int str_default_profile_pic = 2131821216;
    public static final int str_default_video_action_bar_title = 2131821217;
    public static final int str_dialog_mark_as_paid = 2131821218;
    public static final int str_doctor_extra_scheduling_info = 2131821219;
    public static final int str_doctor_notification_conversation_closed = 2131821220;
    public static final int str_doctor_notification_payment_completed = 2131821221;
    public static final int str_doctor_notification_payment_requested = 2131821222;
    public static final int str_doctor_verify_business_card = 2131821224;
    public static final int str_doctor_verify_government_id = 2131821225;
    public static final int str_doctor_verify_info_1 = 2131821226;
    public static final int str_doctor_verify_info_2 = 2131821227;
    public static final int str_doctor_verify_info_3 = 2131821228;
    public static final int str_doctor_verify_issuing_auth = 2131821229;
    public static final int str_doctor_verify_medical_degree = 2131821230;
    public static final int str_doctor_verify_mrn = 2131821231;
    public static final int str_doctor_verify_mrn_copy = 2131821232;
    public static final int str_doctor_verify_prescrption_pad = 2131821233;
    public static final int str_empty_list_view_action = 2131821234;
    public static final int str_empty_list_view_sub_title = 2131821235;
    public static final int str_empty_list_view_title = 2131821236;
    public static final int str_empty_open_questions_list_subtitle = 2131821237;
    public static final int str_empty_open_questions_list_title = 2131821238;
    public static final int str_empty_user_answered_list = 2131821240;
    public static final int str_empty_user_answered_list_subtitle = 2131821241;
    public static final int str_empty_user_private_chats_list_subtitle = 2131821242;
    public static final int str_empty_user_private_chats_list_title = 2131821243;
    public static final int str_feedback_title = 2131821246;
    public static final int str_guideline_dialog_header = 2131821247;
    public static final int str_guideline_dialog_title = 2131821248;
    public static final int str_hint_et_preferred_call_time_slot = 2131821249;
    public static final int str_in_person_consutlation = 2131821250;
    public static final int str_iv_empty_list_view_image = 2131821259;
    public static final int str_iv_person_proile_pic = 2131821260;
    public static final int str_iv_question_topic = 2131821261;
    /**
     * These two neighbours, 2131821262 and 2131821263, show that the order of values does not
     * always follow the alphabetical order of the names. The first of the two names sorts after
     * the second by letter, yet it holds the smaller value. Code that sorts these fields by name
     * therefore cannot assume the result is in value order.
     */
    public static final int str_link_sent_by_valderix = 2131821262;
    public static final int str_link_sent_by_text = 2131821263;
    public static final int str_list_background = 2131821264;
    public static final int str_mandatory_document_missing = 2131821265;
    public static final int str_message_seen_info = 2131821266;
    public static final int str_no_chats_message = 2131821269;
    public static final int str_no_chats_title = 2131821270;
    public static final int str_no_payment_amount_added = 2131821273;
    public static final int str_no_response_from_doctor = 2131821274;
    public static final int str_patient_notification_conversation_closed = 2131821293;
    public static final int str_patient_notification_payment_completed = 2131821294;
    public static final int str_patient_notification_payment_requested = 2131821295;
    public static final int str_patient_notification_recommend_doc = 2131821296;
    public static final int str_patient_reply_allowed = 2131821297;
    public static final int str_patient_reply_not_allowed = 2131821298;
    public static final int str_pay_no_doctor_replies = 2131821299;
    public static final int str_pay_with_doctor_replies = 2131821300;
    public static final int str_preferred_clarification_time = 2131821304;
    public static final int str_question_agree = 2131821306;
    public static final int str_question_agree_count = 2131821307;
    public static final int str_question_answer_content = 2131821308;
    public static final int str_question_asked_by = 2131821309;
    public static final int str_question_content = 2131821310;
    public static final int str_question_details_posted_date = 2131821311;
    public static final int str_question_details_topic = 2131821312;
    public static final int str_question_overflow_menu = 2131821313;
    public static final int str_question_reply = 2131821314;
    public static final int str_question_reply_count = 2131821315;
    public static final int str_question_reply_small = 2131821316;
    public static final int str_question_share_content = 2131821317;
    public static final int str_question_share_content_title = 2131821318;
    public static final int str_question_share_subject = 2131821319;
    public static final int str_question_share_web_link = 2131821320;
    public static final int str_question_topic = 2131821321;
    public static final int str_recommend = 2131821322;
    public static final int str_recommend_title = 2131821323;
    /**
     * The five guideline items hold 2131821325 to 2131821329 in order, so item n is currently
     * 2131821324 plus n; item 3, for example, is 2131821327. That sum holds only for the values as
     * they stand now. An ID built from this arithmetic stops matching as soon as one value
     * changes, while an array of the five named constants keeps each entry tied to its own field.
     */
    public static final int str_response_guideline_item_1 = 2131821325;
    public static final int str_response_guideline_item_2 = 2131821326;
    public static final int str_response_guideline_item_3 = 2131821327;
    public static final int str_response_guideline_item_4 = 2131821328;
    public static final int str_response_guideline_item_5 = 2131821329;
    public static final int str_send_prescription = 2131821335;
    public static final int str_share_title = 2131821337;
    public static final int str_skip = 2131821338;
    public static final int str_sne_question_preferred_clarification_time = 2131821339;
    public static final int str_stream_dropped_from_client = 2131821341;
    public static final int str_submit = 2131821342;
    public static final int str_thank = 2131821343;
    public static final int str_thank_doctor = 2131821344;
    public static final int str_tip_consultation_fee = 2131821345;
    public static final int str_title_add_response = 2131821346;
    public static final int str_title_question_detail = 2131821347;
    public static final int str_title_video_default = 2131821348;
    public static final int str_tv_sne_question_post_time = 2131821359;
    public static final int str_tv_sne_question_preferred_time = 2131821360;
    public static final int str_upcoming_video_consultation = 2131821361;
    public static final int str_verification_document_attach = 2131821363;
    /**
     * The five _param fields run from 2131821364 to 2131821368, well apart from the
     * str_doctor_verify_ fields above. For example, str_doctor_verify_business_card is 2131821224,
     * while str_verification_document_business_card_param is 2131821364. Any pairing between a
     * field in one group and a field in the other has to be written out by name, because no fixed
     * offset separates the two groups.
     */
    public static final int str_verification_document_business_card_param = 2131821364;
    public static final int str_verification_document_degree_param = 2131821365;
    public static final int str_verification_document_government_id_param = 2131821366;
    public static final int str_verification_document_medical_registration_copy_param = 2131821367;
    public static final int str_verification_document_prescription_pad_param = 2131821368;
    public static final int str_verification_document_rejected = 2131821369;
    public static final int str_verification_document_under_review = 2131821370;
    public static final int str_verification_document_verified = 2131821371;
    public static final int str_verification_documents_pending_at_doctor = 2131821372;
    public static final int str_verification_documents_rejected = 2131821373;
    public static final int str_verification_documents_under_review = 2131821374;
    public static final int str_verification_status_not_verified = 2131821375;
    public static final int str_verification_status_pending_at_valderix = 2131821376;
    public static final int str_verification_status_verified = 2131821377;
    public static final int str_video_available_soon = 2131821378;
    public static final int str_video_call_between = 2131821379;
    public static final int str_video_call_confirmation_hold = 2131821380;
    public static final int str_video_call_initiated = 2131821381;
    public static final int str_video_call_payment_info = 2131821382;
    public static final int str_video_call_reschedule = 2131821383;
    public static final int str_video_call_scheduled_patient_sne = 2131821384;
    public static final int str_video_call_scheduled_with = 2131821385;
    public static final int str_video_chat_continue = 2131821386;
    public static final int str_video_chat_disclaimer = 2131821387;
    public static final int str_video_chat_disconnect = 2131821388;
    public static final int str_video_chat_introduce = 2131821389;
    public static final int str_video_chat_with_patient = 2131821390;
    public static final int str_video_push_background_sub_title = 2131821391;
    public static final int str_video_push_background_title = 2131821392;
    public static final int str_video_schedule_platforms = 2131821393;
    public static final int str_view_all_video_appointments = 2131821394;
    /**
     * After str_view_all_video_appointments at 2131821394, the next value is 2131821423, a step of
     * 29. The step after that, to submit_feedback_private_conversation at 2131821468, is 45. Such
     * spacing has no effect on lookups, since each field serves only as a key and its number
     * carries no meaning of its own.
     */
    public static final int string_done = 2131821423;
    public static final int submit_feedback_private_conversation = 2131821468;
    public static final int tab_answered_questions = 2131821474;
    public static final int tab_open_questions = 2131821475;
    public static final int tab_private_chats = 2131821476;
    public static final int tab_top_questions = 2131821477;
    public static final int talk_to_doc = 2131821480;
    public static final int talk_to_doctor = 2131821481;
    public static final int tap_call_button = 2131821482;
    public static final int thank = 2131821486;
    public static final int there_is_some_error_please_try_again_later = 2131821490;
    public static final int to_ = 2131821495;
    public static final int total_call_duration = 2131821504;
    public static final int tv_dialog_paid_conversation_help_text = 2131821505;
    public static final int tv_sne_question = 2131821506;
    public static final int tv_sne_question_information = 2131821507;
    public static final int type_you_message_here = 2131821508;
    public static final int video_calling_on_valderix = 2131821528;
    public static final int video_confirmation_after_24_hrs = 2131821530;
    public static final int view = 2131821531;
    public static final int view_all_replies = 2131821534;
    public static final int view_more = 2131821535;
    public static final int view_more_details = 2131821536;
    public static final int wait_for_the_doctor = 2131821542;
    /**
     * The four want_to_schedule fields take the consecutive values 2131821543 to 2131821546,
     * alternating enabled and non_enabled for audio and then for video. The schedule_ fields above
     * follow the same four-way pattern at 2131821139 to 2131821142. Choosing between enabled and
     * non-enabled text should therefore name the wanted constant directly rather than add one to a
     * base value.
     */
    public static final int want_to_schedule_audio_call_scheduled_enabled = 2131821543;
    public static final int want_to_schedule_audio_call_scheduled_non_enabled = 2131821544;
    public static final int want_to_schedule_video_call_scheduled_enabled = 2131821545;
    public static final int want_to_schedule_video_call_scheduled_non_enabled = 2131821546;
    public static final int website = 2131821549;
    public static final int whats_on_your_mind_ = 2131821556;
    public static final int write_tip = 2131821561;
    public static final int write_your_detailed_reply = 2131821562;
    public static final int yes = 2131821563;
    public static final int your_patient_in_your_valderix_account = 2131821571;
    /**
     * This is the last and largest value, 2131821572. With the first at 2131820560, the values
     * span 1012 from end to end while 341 fields are declared, so they are spread out rather than
     * packed. A new field needs a value that keeps every number unique. The language does not
     * reject two int constants with the same number, and such a duplicate would make two names
     * resolve to the same string.
     */
    public static final int your_patients_in_your_address_book = 2131821572;
}
