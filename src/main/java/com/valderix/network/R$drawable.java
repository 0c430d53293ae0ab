/*
 * Declares a flat table of 547 named int constants and no behaviour: no methods, no instance state
 * and no code beyond field initialisation. Code in the same package reads a number by naming a
 * field on the class, and because each field is static final with a literal initialiser, javac
 * copies that number into the referring code. Values rise strictly from the first field to the
 * last, 2131230726 up to 2131231474, so every value is distinct, but the run has gaps and its
 * order does not follow name order everywhere. There is no call order to keep and no shared
 * mutable state.
 */
package com.valderix.network;

/**
 * Marked abstract with only static members, so new drawable() is rejected by the compiler while
 * every field stays reachable as drawable.name. With no access modifier the class is
 * package-private: only code inside com.valderix.network can name it, and a reference from another
 * package does not compile.
 */
abstract class drawable {
        /**
         * Every field follows this one pattern, public static final int with an int literal, which
         * makes each a compile-time constant. Two consequences follow from Java rules: a caller
         * compiled against an old value keeps that old number until the caller itself is
         * recompiled, and each field may serve as a case label in a switch. This first field holds
         * the smallest value in the table.
         */
        public static final int ab_search_selected_white = 2131230726;
        public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
        public static final int abc_action_bar_item_background_material = 2131230728;
        public static final int abc_btn_borderless_material = 2131230729;
        public static final int abc_btn_check_material = 2131230730;
        /**
         * The digits in suffixes such as _000 and _015 are plain identifier characters with no
         * arithmetic link to the values: this field and the next differ by 15 in their suffixes
         * but by exactly 1 in value, 2131230731 against 2131230732.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 2131230731;
        public static final int abc_btn_check_to_on_mtrl_015 = 2131230732;
        public static final int abc_btn_colored_material = 2131230733;
        public static final int abc_btn_default_mtrl_shape = 2131230734;
        public static final int abc_btn_radio_material = 2131230735;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131230736;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131230737;
        /**
         * Leading zeros in a name like _00001 mean nothing to Java; only in an integer literal
         * would a leading zero switch to octal, and every initialiser in this table is a plain
         * decimal literal without one.
         */
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230738;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230739;
        public static final int abc_cab_background_internal_bg = 2131230740;
        public static final int abc_cab_background_top_material = 2131230741;
        public static final int abc_cab_background_top_mtrl_alpha = 2131230742;
        public static final int abc_control_background_material = 2131230743;
        public static final int abc_dialog_material_background = 2131230744;
        public static final int abc_edit_text_material = 2131230745;
        public static final int abc_ic_ab_back_material = 2131230746;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131230747;
        public static final int abc_ic_clear_material = 2131230748;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230749;
        public static final int abc_ic_go_search_api_material = 2131230750;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230751;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131230752;
        public static final int abc_ic_menu_overflow_material = 2131230753;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230754;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230755;
        public static final int abc_ic_menu_share_mtrl_alpha = 2131230756;
        public static final int abc_ic_search_api_material = 2131230757;
        /**
         * Here the size suffixes 16, 36 and 48 happen to rise with the values, 2131230758 to
         * 2131230760, because they also sort that way as text; the brush fields further down show
         * that this does not hold in general.
         */
        public static final int abc_ic_star_black_16dp = 2131230758;
        public static final int abc_ic_star_black_36dp = 2131230759;
        public static final int abc_ic_star_black_48dp = 2131230760;
        public static final int abc_ic_star_half_black_16dp = 2131230761;
        public static final int abc_ic_star_half_black_36dp = 2131230762;
        public static final int abc_ic_star_half_black_48dp = 2131230763;
        public static final int abc_ic_voice_search_api_material = 2131230764;
        /**
         * The holo_dark and holo_light fields sit at adjacent values, 2131230765 and 2131230766,
         * but nothing in this class ties one to the other. Deriving the light value as dark plus 1
         * depends only on the present numbers, so code that picks one by theme should name both
         * fields.
         */
        public static final int abc_item_background_holo_dark = 2131230765;
        public static final int abc_item_background_holo_light = 2131230766;
        public static final int abc_list_divider_material = 2131230767;
        public static final int abc_list_divider_mtrl_alpha = 2131230768;
        public static final int abc_list_focused_holo = 2131230769;
        public static final int abc_list_longpressed_holo = 2131230770;
        public static final int abc_list_pressed_holo_dark = 2131230771;
        public static final int abc_list_pressed_holo_light = 2131230772;
        public static final int abc_list_selector_background_transition_holo_dark = 2131230773;
        public static final int abc_list_selector_background_transition_holo_light = 2131230774;
        public static final int abc_list_selector_disabled_holo_dark = 2131230775;
        public static final int abc_list_selector_disabled_holo_light = 2131230776;
        public static final int abc_list_selector_holo_dark = 2131230777;
        public static final int abc_list_selector_holo_light = 2131230778;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230779;
        public static final int abc_popup_background_mtrl_mult = 2131230780;
        public static final int abc_ratingbar_indicator_material = 2131230781;
        public static final int abc_ratingbar_material = 2131230782;
        public static final int abc_ratingbar_small_material = 2131230783;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131230784;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230785;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230786;
        public static final int abc_scrubber_primary_mtrl_alpha = 2131230787;
        public static final int abc_scrubber_track_mtrl_alpha = 2131230788;
        public static final int abc_seekbar_thumb_material = 2131230789;
        public static final int abc_seekbar_tick_mark_material = 2131230790;
        public static final int abc_seekbar_track_material = 2131230791;
        public static final int abc_spinner_mtrl_am_alpha = 2131230792;
        public static final int abc_spinner_textfield_background_material = 2131230793;
        public static final int abc_switch_thumb_material = 2131230794;
        public static final int abc_switch_track_mtrl_alpha = 2131230795;
        public static final int abc_tab_indicator_material = 2131230796;
        public static final int abc_tab_indicator_mtrl_alpha = 2131230797;
        public static final int abc_text_cursor_material = 2131230798;
        public static final int abc_text_select_handle_left_mtrl_dark = 2131230799;
        public static final int abc_text_select_handle_left_mtrl_light = 2131230800;
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131230801;
        public static final int abc_text_select_handle_middle_mtrl_light = 2131230802;
        public static final int abc_text_select_handle_right_mtrl_dark = 2131230803;
        public static final int abc_text_select_handle_right_mtrl_light = 2131230804;
        public static final int abc_textfield_activated_mtrl_alpha = 2131230805;
        public static final int abc_textfield_default_mtrl_alpha = 2131230806;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131230807;
        public static final int abc_textfield_search_default_mtrl_alpha = 2131230808;
        public static final int abc_textfield_search_material = 2131230809;
        /**
         * Ends an unbroken run: ab_search_selected_white and the 84 abc_ fields after it take
         * every value from 2131230726 to 2131230810 with none skipped, so within this stretch
         * alone a value minus 2131230726 equals the field's position, 0 to 84.
         */
        public static final int abc_vector_test = 2131230810;
        public static final int avd_hide_password = 2131230811;
        public static final int avd_show_password = 2131230812;
        public static final int badge_background = 2131230813;
        public static final int banner_network_nux_collaborate = 2131230814;
        public static final int banner_network_nux_connect = 2131230815;
        public static final int banner_network_nux_informed = 2131230816;
        public static final int banner_profile = 2131230817;
        /**
         * First gap in the table: the previous field holds 2131230817 and this one 2131230819, so
         * 2131230818 belongs to no field here. Code that walks the constants by adding 1 to a
         * value would reach numbers that none of these names holds; iterating needs the field list
         * itself, not arithmetic on values.
         */
        public static final int banner_setting_up_doctors = 2131230819;
        public static final int bg_action_message_header = 2131230821;
        public static final int bg_bottom_rounded_corners_white = 2131230822;
        public static final int bg_caldroid_selected_circle = 2131230823;
        public static final int bg_chat_in_bubble = 2131230824;
        public static final int bg_chat_out_bubble = 2131230825;
        public static final int bg_chat_text = 2131230826;
        /**
         * Three numbers, 2131230827 to 2131230829, are skipped between bg_chat_text and this
         * field; like every gap here, the missing values are simply absent from this class and no
         * field refers to them.
         */
        public static final int bg_circle_white_border = 2131230830;
        public static final int bg_circle_yellow = 2131230831;
        public static final int bg_circular_green = 2131230832;
        public static final int bg_circular_red = 2131230833;
        public static final int bg_circular_white = 2131230834;
        public static final int bg_dotted_green_circular_rectangle = 2131230835;
        public static final int bg_edit_text_grey = 2131230836;
        public static final int bg_edittext = 2131230837;
        public static final int bg_gradient_black = 2131230838;
        public static final int bg_gradient_black_diagonal = 2131230839;
        /**
         * bg_gradient_black_diagonal above holds 2131230839, so 2131230840 and 2131230841 are
         * skipped before this field; the bg_ fields that follow keep rising with several more such
         * holes.
         */
        public static final int bg_header = 2131230842;
        public static final int bg_image_shadow = 2131230843;
        public static final int bg_recttextbox = 2131230846;
        public static final int bg_red_solid_rounded_corner = 2131230847;
        public static final int bg_rounded_corner_light_black_white_background = 2131230850;
        public static final int bg_rounded_corner_orange_white_background = 2131230851;
        public static final int bg_rounded_corner_red_white_background = 2131230852;
        public static final int bg_rounded_corner_stroke_red = 2131230853;
        public static final int bg_rounded_corner_stroke_white = 2131230854;
        public static final int bg_rounded_corner_whatsapp_green_white_background = 2131230855;
        public static final int bg_rounded_gray = 2131230856;
        public static final int bg_rounded_grey_with_shades = 2131230857;
        public static final int bg_rounded_red = 2131230858;
        public static final int bg_rounded_red_solid_white = 2131230859;
        public static final int bg_rounded_white = 2131230860;
        public static final int bg_shadow = 2131230862;
        /**
         * Seven values, 2131230863 through 2131230869, fall between bg_shadow and this field, so
         * for these two neighbours the difference is 8, not 1.
         */
        public static final int bg_white_rounded_pressed = 2131230870;
        public static final int bottom_border__comp_black = 2131230871;
        public static final int bottom_border_light_gray = 2131230873;
        public static final int btn_text_color = 2131230874;
        public static final int calendar_next_arrow = 2131230876;
        public static final int calendar_prev_arrow = 2131230877;
        public static final int camera_selector_state = 2131230878;
        public static final int category_layout = 2131230880;
        public static final int category_layout_pressed = 2131230881;
        public static final int cell_bg = 2131230882;
        public static final int cell_bg_dark = 2131230883;
        public static final int chat_attach = 2131230884;
        public static final int chat_compose = 2131230885;
        public static final int checkbox_selector_state = 2131230886;
        public static final int circle_black_transparent = 2131230887;
        public static final int circle_shape = 2131230888;
        public static final int circular_progress_bar = 2131230889;
        public static final int circular_text_bg = 2131230890;
        public static final int common_full_open_on_phone = 2131230891;
        /**
         * The 18 common_google_signin_btn_ fields occupy 2131230892 to 2131230909 with no holes;
         * the run ends there, as 2131230910 and 2131230911 belong to no field and the next one,
         * consult_video_img, holds 2131230912.
         */
        public static final int common_google_signin_btn_icon_dark = 2131230892;
        public static final int common_google_signin_btn_icon_dark_focused = 2131230893;
        public static final int common_google_signin_btn_icon_dark_normal = 2131230894;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131230895;
        public static final int common_google_signin_btn_icon_disabled = 2131230896;
        public static final int common_google_signin_btn_icon_light = 2131230897;
        public static final int common_google_signin_btn_icon_light_focused = 2131230898;
        public static final int common_google_signin_btn_icon_light_normal = 2131230899;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131230900;
        public static final int common_google_signin_btn_text_dark = 2131230901;
        public static final int common_google_signin_btn_text_dark_focused = 2131230902;
        public static final int common_google_signin_btn_text_dark_normal = 2131230903;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131230904;
        public static final int common_google_signin_btn_text_disabled = 2131230905;
        public static final int common_google_signin_btn_text_light = 2131230906;
        public static final int common_google_signin_btn_text_light_focused = 2131230907;
        public static final int common_google_signin_btn_text_light_normal = 2131230908;
        public static final int common_google_signin_btn_text_light_normal_background = 2131230909;
        public static final int consult_video_img = 2131230912;
        public static final int cross_trans_rounded_corner_white = 2131230913;
        public static final int cursor = 2131230914;
        public static final int custom_button_text_style = 2131230915;
        public static final int custom_progress_bar = 2131230916;
        public static final int custom_progressbar = 2131230917;
        public static final int dash_rounded_corner_corner = 2131230918;
        public static final int default_avatar_large = 2131230919;
        public static final int design_bottom_navigation_item_background = 2131230920;
        public static final int design_fab_background = 2131230921;
        public static final int design_ic_visibility = 2131230922;
        public static final int design_ic_visibility_off = 2131230923;
        public static final int design_password_eye = 2131230924;
        public static final int design_snackbar_background = 2131230925;
        public static final int disable_cell = 2131230926;
        public static final int disabled_cell_dark = 2131230927;
        public static final int drawable_bottom_rouded_grey_border = 2131230928;
        public static final int drawable_chip_view_background = 2131230929;
        public static final int drawable_circle_light_black = 2131230931;
        public static final int drawable_circular_grey = 2131230932;
        public static final int drawable_circular_red = 2131230933;
        public static final int drawable_default_pdf_thumbnail = 2131230934;
        public static final int drawable_edit_box = 2131230935;
        /**
         * These four brush fields are ordered by their names as text, not by the number at the
         * end: brush_16 gets 2131230936, brush_24 2131230937, brush_4 2131230938 and brush_8
         * 2131230939. Code that expects a larger suffix to give a larger value would place brush_4
         * and brush_8 wrongly.
         */
        public static final int drawable_image_editor_brush_16 = 2131230936;
        public static final int drawable_image_editor_brush_24 = 2131230937;
        public static final int drawable_image_editor_brush_4 = 2131230938;
        public static final int drawable_image_editor_brush_8 = 2131230939;
        public static final int drawable_round_black = 2131230940;
        public static final int drawable_rounded_gray_bg = 2131230941;
        public static final int drawable_rounded_grey_border_white = 2131230942;
        public static final int drawable_solid_box_light_gray = 2131230943;
        public static final int drawable_solid_red_round_corners = 2131230945;
        public static final int drawable_solid_white = 2131230946;
        /**
         * This name sorts after every drawable_ name because of its spelling as it stands, which
         * is why its value, 2131230948, comes after drawable_solid_white; a search for names
         * starting with drawable_ will not find it.
         */
        public static final int drawbale_list_selector_light_red = 2131230948;
        public static final int edit_text_thin_stroke_background_activated = 2131230949;
        public static final int edittext_thin_stroke_background = 2131230950;
        public static final int edittext_thin_stroke_background_white = 2131230951;
        public static final int edttxt_blinking_vw_white = 2131230952;
        /**
         * The 28 exo_ fields run without a gap from 2131230953 to 2131230980; the next field,
         * floating_button_icon, skips two values and holds 2131230983.
         */
        public static final int exo_controls_fastforward = 2131230953;
        public static final int exo_controls_fullscreen_enter = 2131230954;
        public static final int exo_controls_fullscreen_exit = 2131230955;
        public static final int exo_controls_next = 2131230956;
        public static final int exo_controls_pause = 2131230957;
        public static final int exo_controls_play = 2131230958;
        public static final int exo_controls_previous = 2131230959;
        public static final int exo_controls_repeat_all = 2131230960;
        public static final int exo_controls_repeat_off = 2131230961;
        public static final int exo_controls_repeat_one = 2131230962;
        public static final int exo_controls_rewind = 2131230963;
        public static final int exo_controls_shuffle = 2131230964;
        public static final int exo_edit_mode_logo = 2131230965;
        public static final int exo_icon_fastforward = 2131230966;
        public static final int exo_icon_next = 2131230967;
        public static final int exo_icon_pause = 2131230968;
        public static final int exo_icon_play = 2131230969;
        public static final int exo_icon_previous = 2131230970;
        public static final int exo_icon_rewind = 2131230971;
        public static final int exo_icon_stop = 2131230972;
        public static final int exo_notification_fastforward = 2131230973;
        public static final int exo_notification_next = 2131230974;
        public static final int exo_notification_pause = 2131230975;
        public static final int exo_notification_play = 2131230976;
        public static final int exo_notification_previous = 2131230977;
        public static final int exo_notification_rewind = 2131230978;
        public static final int exo_notification_small_icon = 2131230979;
        public static final int exo_notification_stop = 2131230980;
        public static final int floating_button_icon = 2131230983;
        public static final int googleg_disabled_color_18 = 2131230984;
        public static final int googleg_standard_color_18 = 2131230985;
        public static final int gradient_gray = 2131230986;
        /**
         * Widest jump in the table: gradient_gray above holds 2131230986 and this field
         * 2131231000, so thirteen values, 2131230987 to 2131230999, belong to no field. From here
         * the ic_ names follow in one long stretch with small gaps.
         */
        public static final int ic_account_mute_notification = 2131231000;
        public static final int ic_account_rate_valderix = 2131231002;
        public static final int ic_acheivement = 2131231010;
        public static final int ic_action_guidelines = 2131231012;
        public static final int ic_action_need_help = 2131231013;
        public static final int ic_action_refresh = 2131231014;
        public static final int ic_action_required = 2131231015;
        public static final int ic_action_video = 2131231016;
        public static final int ic_add_camera = 2131231018;
        public static final int ic_add_comment = 2131231019;
        public static final int ic_add_image_video = 2131231020;
        public static final int ic_add_pdf = 2131231022;
        public static final int ic_add_white = 2131231023;
        public static final int ic_addtional_info = 2131231025;
        public static final int ic_agree_answer = 2131231026;
        public static final int ic_alarm_alert_outerring = 2131231027;
        public static final int ic_alarm_alert_touch_handle = 2131231028;
        public static final int ic_already_thanked = 2131231029;
        public static final int ic_app_icon = 2131231031;
        public static final int ic_app_logo_text = 2131231032;
        public static final int ic_arrow = 2131231037;
        public static final int ic_arrow_back_white = 2131231038;
        public static final int ic_assignment_turned_in_white_24dp = 2131231042;
        public static final int ic_audio_consult = 2131231043;
        public static final int ic_back_button = 2131231044;
        public static final int ic_back_button_white = 2131231045;
        public static final int ic_background_chat = 2131231046;
        public static final int ic_bookmark = 2131231049;
        public static final int ic_bookmark_border = 2131231050;
        public static final int ic_call_default_avatar = 2131231051;
        public static final int ic_call_disabled = 2131231052;
        public static final int ic_call_enabled = 2131231053;
        public static final int ic_call_icon = 2131231055;
        /**
         * ic_call_disabled above and this field differ only by an underscore yet hold different
         * numbers, 2131231052 and 2131231056. Either spelling compiles, so a slip between them
         * gives a valid but different value with no warning; the same applies to ic_call_enabled
         * and ic_callenabled.
         */
        public static final int ic_calldisabled = 2131231056;
        public static final int ic_callenabled = 2131231057;
        public static final int ic_camera = 2131231058;
        public static final int ic_camera_dark_grey = 2131231059;
        public static final int ic_camera_gray = 2131231060;
        public static final int ic_camera_grey_without_padding = 2131231061;
        public static final int ic_camera_red = 2131231062;
        public static final int ic_camera_swap = 2131231063;
        public static final int ic_cancel_icon = 2131231064;
        public static final int ic_chat_consult = 2131231066;
        public static final int ic_chat_option_files = 2131231067;
        public static final int ic_chat_option_labs = 2131231068;
        public static final int ic_chat_option_packages = 2131231069;
        public static final int ic_chat_option_prescription = 2131231070;
        public static final int ic_chat_options_appointment = 2131231071;
        public static final int ic_chat_options_directions = 2131231072;
        public static final int ic_chat_options_followup = 2131231073;
        public static final int ic_chat_options_help = 2131231074;
        public static final int ic_chat_options_payment = 2131231075;
        public static final int ic_chat_options_respond = 2131231076;
        public static final int ic_checkbox_disable = 2131231078;
        public static final int ic_checkbox_off = 2131231079;
        public static final int ic_checkbox_on = 2131231080;
        public static final int ic_circle_helpful = 2131231081;
        public static final int ic_circle_selected = 2131231082;
        public static final int ic_clear_text_input = 2131231083;
        public static final int ic_close = 2131231084;
        public static final int ic_comment_test = 2131231085;
        public static final int ic_compose_tip = 2131231086;
        public static final int ic_consult_privately = 2131231087;
        public static final int ic_consult_privately_tip = 2131231088;
        public static final int ic_contact_sync = 2131231090;
        public static final int ic_copy = 2131231092;
        public static final int ic_correct_answer = 2131231093;
        public static final int ic_cross = 2131231094;
        public static final int ic_current_location = 2131231095;
        /**
         * ic_default_avatar (2131231097) is unrelated in value to default_avatar_large
         * (2131230919), ic_call_default_avatar (2131231051) and ic_user_avatar (2131231336);
         * swapping one for another compiles and changes only which number is passed.
         */
        public static final int ic_default_avatar = 2131231097;
        public static final int ic_default_clinic = 2131231098;
        public static final int ic_default_image_loding = 2131231099;
        public static final int ic_delete_icon = 2131231100;
        public static final int ic_doc_clinic = 2131231101;
        public static final int ic_doc_company = 2131231102;
        public static final int ic_doc_education = 2131231103;
        public static final int ic_doc_followers = 2131231104;
        public static final int ic_doc_membership = 2131231105;
        public static final int ic_doctor_feedback = 2131231106;
        public static final int ic_doctor_mnemonic = 2131231107;
        public static final int ic_doctors_recommendations = 2131231110;
        public static final int ic_done_white_48dp = 2131231111;
        public static final int ic_double_arrow = 2131231112;
        public static final int ic_down_arrow_grey = 2131231113;
        public static final int ic_down_arrow_thick = 2131231114;
        public static final int ic_edit_details = 2131231115;
        public static final int ic_edit_icon = 2131231116;
        public static final int ic_empty_enquiry = 2131231119;
        public static final int ic_empty_my_answers = 2131231121;
        public static final int ic_empty_open = 2131231122;
        public static final int ic_empty_private = 2131231123;
        public static final int ic_empty_top = 2131231124;
        public static final int ic_exp = 2131231129;
        public static final int ic_feed_share_more = 2131231131;
        public static final int ic_feedback_no = 2131231133;
        public static final int ic_feedback_yes = 2131231135;
        public static final int ic_file_excel = 2131231136;
        public static final int ic_file_other = 2131231137;
        public static final int ic_file_pdf = 2131231138;
        public static final int ic_file_word = 2131231139;
        public static final int ic_flag_white_24dp = 2131231141;
        public static final int ic_follow_doctor = 2131231142;
        public static final int ic_follow_red = 2131231143;
        public static final int ic_follow_up = 2131231144;
        public static final int ic_forward = 2131231145;
        public static final int ic_forward_gray = 2131231146;
        public static final int ic_front_cam_enabled = 2131231147;
        public static final int ic_globe_gray = 2131231149;
        public static final int ic_globe_red = 2131231150;
        public static final int ic_goodmd_chat = 2131231151;
        public static final int ic_grey_heart = 2131231152;
        public static final int ic_hamburger = 2131231153;
        public static final int ic_healthfeed_video_thumb = 2131231154;
        public static final int ic_heart_recommended = 2131231155;
        public static final int ic_help = 2131231156;
        public static final int ic_item_disconnect_call = 2131231160;
        public static final int ic_item_message = 2131231161;
        public static final int ic_item_pick_call = 2131231162;
        public static final int ic_know_more = 2131231163;
        /**
         * ic_know_more1 is a separate field, not an index into ic_know_more; its value is simply
         * the next number, 2131231164 after 2131231163.
         */
        public static final int ic_know_more1 = 2131231164;
        public static final int ic_launcher = 2131231166;
        public static final int ic_like = 2131231172;
        public static final int ic_like_metrics = 2131231173;
        public static final int ic_like_post = 2131231174;
        public static final int ic_like_test = 2131231175;
        public static final int ic_liked_post_filled = 2131231176;
        public static final int ic_loading_healthfeed = 2131231177;
        public static final int ic_lockscreen_glowdot = 2131231178;
        public static final int ic_loudspeakeroff = 2131231179;
        public static final int ic_loudspeakeron = 2131231180;
        /**
         * Name order breaks here. By spelling, ic_valderix_mneumonic and the two fields after it
         * would sort between ic_user_avatar and ic_video_call_initiate, yet their values
         * 2131231182 to 2131231184 lie between ic_loudspeakeron (2131231180) and
         * ic_membership_circle_generic (2131231191). Declaration order follows values, not names,
         * so a lookup that binary-searches names in declaration order could miss entries.
         */
        public static final int ic_valderix_mneumonic = 2131231182;
        public static final int ic_valderix_mneumonic_large = 2131231183;
        public static final int ic_valderix_reply = 2131231184;
        public static final int ic_membership_circle_generic = 2131231191;
        public static final int ic_menu = 2131231192;
        public static final int ic_menu_appointment = 2131231193;
        public static final int ic_message_icon = 2131231194;
        public static final int ic_message_sending = 2131231196;
        public static final int ic_mic = 2131231197;
        public static final int ic_microphone_grey = 2131231198;
        public static final int ic_msg_arrow = 2131231200;
        public static final int ic_msg_arrow_gray = 2131231201;
        public static final int ic_mtrl_chip_checked_black = 2131231202;
        public static final int ic_mtrl_chip_checked_circle = 2131231203;
        public static final int ic_mtrl_chip_close_circle = 2131231204;
        /**
         * The four ic_mute fields take 2131231205 to 2131231208, while ic_unmute sits far off at
         * 2131231335 and ic_video_mute at 2131231343; related-sounding names are placed by
         * spelling, so no offset links mute to unmute.
         */
        public static final int ic_mute = 2131231205;
        public static final int ic_mute_no_toggle = 2131231206;
        public static final int ic_mute_off = 2131231207;
        public static final int ic_mute_on = 2131231208;
        public static final int ic_negative_feedback = 2131231210;
        public static final int ic_news_nux_intro = 2131231211;
        public static final int ic_next_gray = 2131231212;
        public static final int ic_notification = 2131231213;
        public static final int ic_notification_answer = 2131231215;
        public static final int ic_notification_incoming_call = 2131231217;
        /**
         * Another spot where name order and value order disagree: this field, 2131231218, sits
         * between ic_notification_incoming_call (2131231217) and ic_notification_missed_call
         * (2131231220), though by spelling it would sort just before
         * ic_notification_video_scheduled.
         */
        public static final int ic_notification_valderix = 2131231218;
        public static final int ic_notification_missed_call = 2131231220;
        public static final int ic_notification_oncoming_call_red = 2131231221;
        public static final int ic_notification_ongoing_call = 2131231222;
        public static final int ic_notification_video_scheduled = 2131231226;
        public static final int ic_overflow_dots = 2131231228;
        public static final int ic_overflow_dots_vertical = 2131231229;
        public static final int ic_overflow_vertical = 2131231230;
        public static final int ic_package_audio_red = 2131231231;
        public static final int ic_package_in_person = 2131231232;
        public static final int ic_package_video_red = 2131231233;
        public static final int ic_pause = 2131231239;
        public static final int ic_pdf_grey = 2131231241;
        public static final int ic_perm_audio = 2131231243;
        public static final int ic_perm_call = 2131231244;
        public static final int ic_perm_camera = 2131231245;
        public static final int ic_perm_contacts = 2131231246;
        public static final int ic_perm_location = 2131231248;
        public static final int ic_perm_sms = 2131231249;
        public static final int ic_perm_storage = 2131231250;
        public static final int ic_pin = 2131231254;
        public static final int ic_play_audio = 2131231255;
        public static final int ic_play_grey = 2131231256;
        public static final int ic_plus = 2131231257;
        public static final int ic_poll = 2131231258;
        public static final int ic_profile = 2131231260;
        public static final int ic_quiz_black = 2131231261;
        public static final int ic_rate_5star = 2131231262;
        public static final int ic_rate_doc_reply = 2131231263;
        public static final int ic_record = 2131231266;
        public static final int ic_recording_audio = 2131231267;
        public static final int ic_red_selected = 2131231268;
        public static final int ic_reply = 2131231270;
        public static final int ic_reply_helpful = 2131231271;
        public static final int ic_reply_not_helpful = 2131231272;
        public static final int ic_reply_okay = 2131231273;
        public static final int ic_ring_accept_activate = 2131231277;
        public static final int ic_ring_accept_normal = 2131231278;
        public static final int ic_ring_call = 2131231279;
        public static final int ic_ring_ignore_activated = 2131231280;
        public static final int ic_ring_ignore_normal = 2131231281;
        public static final int ic_ring_video = 2131231282;
        public static final int ic_search = 2131231286;
        public static final int ic_search_black_24dp = 2131231287;
        public static final int ic_search_white_24dp = 2131231288;
        public static final int ic_select_date = 2131231289;
        public static final int ic_send_now = 2131231290;
        public static final int ic_settings = 2131231291;
        public static final int ic_share = 2131231292;
        public static final int ic_share_post = 2131231293;
        public static final int ic_share_test = 2131231294;
        public static final int ic_share_white = 2131231295;
        public static final int ic_speaker_no_toggle = 2131231296;
        public static final int ic_spinner_dropdown = 2131231297;
        public static final int ic_star_fill_96 = 2131231298;
        /**
         * Each ic_stream_ name is followed directly by its _selected partner at the next value, as
         * in ic_stream_allopathy at 2131231299 and ic_stream_allopathy_selected at 2131231300; the
         * five pairs fill 2131231299 to 2131231308 with no hole. The plus-one link holds only
         * because of these numbers, not because this class enforces it.
         */
        public static final int ic_stream_allopathy = 2131231299;
        public static final int ic_stream_allopathy_selected = 2131231300;
        public static final int ic_stream_alternative_medicne = 2131231301;
        public static final int ic_stream_alternative_medicne_selected = 2131231302;
        public static final int ic_stream_paramedic = 2131231303;
        public static final int ic_stream_paramedic_selected = 2131231304;
        public static final int ic_stream_undergraduate_student = 2131231305;
        public static final int ic_stream_undergraduate_student_selected = 2131231306;
        public static final int ic_stream_veterinary = 2131231307;
        public static final int ic_stream_veterinary_selected = 2131231308;
        public static final int ic_tag_doctor = 2131231313;
        public static final int ic_tag_speciality = 2131231314;
        public static final int ic_thank = 2131231316;
        public static final int ic_thanks_qna = 2131231317;
        public static final int ic_thanks_qna_selected = 2131231318;
        public static final int ic_thumbs_up_down_white_48dp = 2131231319;
        public static final int ic_tick_white = 2131231321;
        public static final int ic_tip_template = 2131231322;
        public static final int ic_tip_template_gray = 2131231323;
        public static final int ic_tip_white = 2131231324;
        public static final int ic_transparent_valderix_logo = 2131231333;
        public static final int ic_unmute = 2131231335;
        public static final int ic_user_avatar = 2131231336;
        public static final int ic_video_call_initiate = 2131231337;
        public static final int ic_video_consult = 2131231338;
        public static final int ic_video_disabled = 2131231339;
        public static final int ic_video_enabled = 2131231340;
        public static final int ic_video_message = 2131231341;
        public static final int ic_video_message_activated = 2131231342;
        public static final int ic_video_mute = 2131231343;
        public static final int ic_video_no_toggle = 2131231344;
        public static final int ic_video_nux_big = 2131231345;
        public static final int ic_video_nux_small = 2131231346;
        public static final int ic_video_play = 2131231347;
        public static final int ic_video_unmute = 2131231349;
        /**
         * ic_videooff and ic_videoon are separate from ic_video_disabled and ic_video_enabled
         * above, at 2131231350 and 2131231351 against 2131231339 and 2131231340; every one of
         * these names compiles, so nothing here checks which pair a caller uses.
         */
        public static final int ic_videooff = 2131231350;
        public static final int ic_videoon = 2131231351;
        public static final int ic_view_grey = 2131231352;
        public static final int ic_whatsapp = 2131231354;
        public static final int icon = 2131231355;
        public static final int left_arrow = 2131231357;
        public static final int left_border_gray = 2131231358;
        public static final int logo_valderix = 2131231359;
        public static final int msg_clock = 2131231360;
        public static final int msg_halfcheck = 2131231361;
        public static final int msg_in = 2131231362;
        public static final int msg_out = 2131231363;
        public static final int msg_send_failed = 2131231364;
        /**
         * mtrl_snackbar_background at 2131231365 and design_snackbar_background at 2131230925 are
         * unrelated numbers; a shared ending in the names does not group their values.
         */
        public static final int mtrl_snackbar_background = 2131231365;
        public static final int mtrl_tabs_default_indicator = 2131231366;
        public static final int navigation_empty_icon = 2131231367;
        public static final int notification_action_background = 2131231368;
        /**
         * notification_bg, notification_bg_low and their _normal and _pressed variants take the
         * consecutive values 2131231369 through 2131231374 in alphabetical order, so every
         * notification_bg_low name comes before notification_bg_normal.
         */
        public static final int notification_bg = 2131231369;
        public static final int notification_bg_low = 2131231370;
        public static final int notification_bg_low_normal = 2131231371;
        public static final int notification_bg_low_pressed = 2131231372;
        public static final int notification_bg_normal = 2131231373;
        public static final int notification_bg_normal_pressed = 2131231374;
        public static final int notification_icon_background = 2131231375;
        public static final int notification_template_icon_bg = 2131231376;
        public static final int notification_template_icon_low_bg = 2131231377;
        public static final int notification_tile_bg = 2131231378;
        public static final int notify_panel_notification_icon_bg = 2131231379;
        /**
         * Two values, 2131231380 and 2131231381, are skipped before this field;
         * notify_panel_notification_icon_bg above holds 2131231379.
         */
        public static final int progress_drawable = 2131231382;
        public static final int rav_bottom_border_light_gray = 2131231383;
        public static final int rav_grey_bottom_cornered = 2131231384;
        public static final int red_border = 2131231385;
        public static final int red_border_dark = 2131231386;
        public static final int red_border_gray_bg = 2131231387;
        public static final int right_arrow = 2131231389;
        public static final int round_corner_listview_bg = 2131231391;
        public static final int rounded_corner_bg_small = 2131231393;
        public static final int rounded_corners_frame_red = 2131231398;
        public static final int rounded_feedback_header = 2131231405;
        public static final int rounded_grey_with_shades = 2131231406;
        public static final int scrollview_bar_color = 2131231409;
        public static final int selector_btn = 2131231414;
        public static final int selector_btn_grey_outline = 2131231415;
        public static final int selector_call_state = 2131231418;
        public static final int selector_category_layout = 2131231419;
        public static final int selector_edit_text_background = 2131231421;
        public static final int selector_filter_category = 2131231422;
        public static final int selector_green_button = 2131231425;
        public static final int selector_image_editor_black = 2131231427;
        public static final int selector_image_editor_red = 2131231428;
        /**
         * Value 2131231434 puts this field before selector_red_button (2131231435), although by
         * spelling it would sort after selector_toogle_buttons; like ic_valderix_mneumonic, it is
         * placed out of alphabetical order.
         */
        public static final int selector_valderix_red_rectanngle = 2131231434;
        public static final int selector_red_button = 2131231435;
        public static final int selector_reply_patient = 2131231436;
        public static final int selector_solid_white_rounded_red_corner = 2131231442;
        public static final int selector_stream_allopathy = 2131231443;
        public static final int selector_stream_ayush = 2131231444;
        public static final int selector_stream_paramedic = 2131231445;
        public static final int selector_stream_student = 2131231446;
        public static final int selector_stream_veterinary = 2131231447;
        /**
         * selector_toggle (2131231449) and selector_toogle_buttons (2131231450) are two fields
         * with adjacent values whose names differ in the letters after selector_to, so a reference
         * has to match one spelling exactly.
         */
        public static final int selector_toggle = 2131231449;
        public static final int selector_toogle_buttons = 2131231450;
        public static final int selector_white_bg_grey_outline = 2131231457;
        public static final int selector_white_rectangle = 2131231458;
        public static final int shape_default = 2131231459;
        public static final int style_button = 2131231466;
        public static final int survey_answer_text_style = 2131231467;
        public static final int toggle_widget_background = 2131231471;
        /**
         * tooltip_frame_dark and tooltip_frame_light, like the holo pairs near the top, are
         * adjacent only by present numbering, 2131231472 and 2131231473.
         */
        public static final int tooltip_frame_dark = 2131231472;
        public static final int tooltip_frame_light = 2131231473;
        /**
         * Largest value in the table. 2131231474 minus 2131230726 is 748, so the 547 fields spread
         * over 749 possible numbers and 202 of those belong to no field. Every value is positive
         * and below Integer.MAX_VALUE, 2147483647, by more than 16 million, so all of them fit an
         * int without overflow.
         */
        public static final int top_bottom_border = 2131231474;
    }
