/*
 * Gives each drawable resource a named int constant, so other code in the package can refer to a
 * drawable by identifier instead of by a bare number. There are no methods and no mutable state.
 * Every field is static final with a literal initializer, so the Java compiler treats each one as
 * a constant expression and copies its value into any class that reads it. A changed value
 * therefore reaches callers only when they are recompiled as well. The 377 fields are listed in
 * strictly increasing order of value, so no two of them share an ID.
 */
package com.valderix.im4a;

/**
 * Holds the integer IDs of the drawable resources as compile-time constants. The class is abstract
 * and has no constructor, so it is never instantiated and is only a namespace for these fields. It
 * has no access modifier, so only code in the com.valderix.im4a package can name these fields.
 * Values are meant to be looked up by name, never computed or stored across builds.
 */
abstract class drawable {
    /**
     * The values are opaque keys, not sizes or offsets, and nothing in this class ties one value
     * to another. Code should never add to a value, or subtract two of them, to reach a different
     * drawable. From this line through avd_show_password the values run without a gap: 87 lines
     * hold 2131230726 to 2131230812.
     */
    public static final int ab_search_selected_white = 2131230726;
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    /**
     * The to_on variants are separate resources and are not aliases of abc_btn_check_material.
     * abc_btn_check_to_on_mtrl_000 is 2131230731 and abc_btn_check_to_on_mtrl_015 is 2131230732.
     */
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230732;
    public static final int abc_btn_colored_material = 2131230733;
    public static final int abc_btn_default_mtrl_shape = 2131230734;
    public static final int abc_btn_radio_material = 2131230735;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230736;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230737;
    /**
     * These two take 2131230738 and 2131230739. The suffixes 00001 and 00012 are only identifier
     * text, so one ID cannot be worked out from the other by reading the suffix as a number.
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
     * Each size suffix has its own constant. The three full-star fields hold 2131230758 to
     * 2131230760 and the three half-star fields hold 2131230761 to 2131230763. Choosing a size
     * therefore means choosing a different field, not scaling one ID.
     */
    public static final int abc_ic_star_black_16dp = 2131230758;
    public static final int abc_ic_star_black_36dp = 2131230759;
    public static final int abc_ic_star_black_48dp = 2131230760;
    public static final int abc_ic_star_half_black_16dp = 2131230761;
    public static final int abc_ic_star_half_black_36dp = 2131230762;
    public static final int abc_ic_star_half_black_48dp = 2131230763;
    public static final int abc_ic_voice_search_api_material = 2131230764;
    /**
     * Many fields from here to abc_list_selector_holo_light come as _dark and _light pairs with
     * adjacent values. For example, abc_item_background_holo_dark is 2131230765 and
     * abc_item_background_holo_light is 2131230766. Nothing in this class links the two members of
     * a pair, so a caller that switches between them must name each field directly.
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
    /**
     * The six text-select-handle fields cover left, middle and right, each in dark and light, and
     * hold the consecutive values 2131230799 to 2131230804.
     */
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
    public static final int abc_vector_test = 2131230810;
    /**
     * avd_hide_password is 2131230811 and avd_show_password is 2131230812. They are two
     * independent IDs, so showing one state and then the other means passing two different
     * constants.
     */
    public static final int avd_hide_password = 2131230811;
    public static final int avd_show_password = 2131230812;
    /**
     * The first gap in the numbering comes here. avd_show_password above is 2131230812, this field
     * is 2131230821, and no field in the class holds a value in between. From here on, values skip
     * often, so a field's position in the list says nothing about its value beyond the ordering.
     */
    public static final int bg_action_message_header = 2131230821;
    public static final int bg_bottom_rounded_corners_white = 2131230822;
    public static final int bg_caldroid_selected_circle = 2131230823;
    public static final int bg_chat_text = 2131230826;
    /**
     * bg_circle_white_border is 2131230830, while bg_circular_green, bg_circular_red and
     * bg_circular_white below take 2131230832 to 2131230834. The circle and circular stems are
     * different names, and neither set aliases the other.
     */
    public static final int bg_circle_white_border = 2131230830;
    public static final int bg_circular_green = 2131230832;
    public static final int bg_circular_red = 2131230833;
    public static final int bg_circular_white = 2131230834;
    public static final int bg_edit_text_grey = 2131230836;
    public static final int bg_edittext = 2131230837;
    public static final int bg_gradient_black = 2131230838;
    public static final int bg_header = 2131230842;
    public static final int bg_image_shadow = 2131230843;
    public static final int bg_recttextbox = 2131230846;
    public static final int bg_rounded_gray = 2131230856;
    public static final int bg_rounded_grey_with_shades = 2131230857;
    public static final int bg_rounded_red = 2131230858;
    public static final int bg_rounded_red_solid_white = 2131230859;
    public static final int bg_rounded_white = 2131230860;
    public static final int bg_shadow = 2131230862;
    public static final int bg_white_rounded_pressed = 2131230870;
    /**
     * The double underscore in bottom_border__comp_black is part of the identifier. References
     * must spell it exactly so, or they will not compile against this class.
     */
    public static final int bottom_border__comp_black = 2131230871;
    public static final int bottom_border_light_gray = 2131230873;
    public static final int btn_text_color = 2131230874;
    public static final int calendar_next_arrow = 2131230876;
    public static final int calendar_prev_arrow = 2131230877;
    public static final int camera_selector_state = 2131230878;
    public static final int category_layout = 2131230880;
    public static final int category_layout_pressed = 2131230881;
    /**
     * cell_bg (2131230882) and cell_bg_dark (2131230883) share a stem plus a _dark suffix. The
     * pair further down does not follow that pattern.
     */
    public static final int cell_bg = 2131230882;
    public static final int cell_bg_dark = 2131230883;
    public static final int chat_attach = 2131230884;
    public static final int circle_shape = 2131230888;
    public static final int circular_progress_bar = 2131230889;
    public static final int circular_text_bg = 2131230890;
    public static final int cross_trans_rounded_corner_white = 2131230913;
    public static final int custom_button_text_style = 2131230915;
    public static final int custom_progress_bar = 2131230916;
    public static final int dash_rounded_corner_corner = 2131230918;
    /**
     * Four distinct IDs exist for avatar-named drawables: default_avatar_large (2131230919),
     * ic_call_default_avatar (2131231051), ic_default_avatar (2131231097) and ic_user_avatar
     * (2131231336). A caller must pick one by name, since none of them refers to another.
     */
    public static final int default_avatar_large = 2131230919;
    /**
     * The six design_ fields hold the gap-free values 2131230920 to 2131230925.
     * design_ic_visibility and design_ic_visibility_off are separate entries at 2131230922 and
     * 2131230923.
     */
    public static final int design_bottom_navigation_item_background = 2131230920;
    public static final int design_fab_background = 2131230921;
    public static final int design_ic_visibility = 2131230922;
    public static final int design_ic_visibility_off = 2131230923;
    public static final int design_password_eye = 2131230924;
    public static final int design_snackbar_background = 2131230925;
    /**
     * disable_cell and disabled_cell_dark do not share a stem. Code that builds one name from the
     * other by adding _dark would match no field here, so each must be referenced directly.
     */
    public static final int disable_cell = 2131230926;
    public static final int disabled_cell_dark = 2131230927;
    /**
     * The drawable_ prefixed fields are not consecutive. Their values are 2131230932, 2131230933,
     * 2131230935, 2131230943, 2131230945 and 2131230946, so the missing numbers between them
     * belong to no constant in this class.
     */
    public static final int drawable_circular_grey = 2131230932;
    public static final int drawable_circular_red = 2131230933;
    public static final int drawable_edit_box = 2131230935;
    public static final int drawable_solid_box_light_gray = 2131230943;
    public static final int drawable_solid_red_round_corners = 2131230945;
    public static final int drawable_solid_white = 2131230946;
    public static final int drawbale_list_selector_light_red = 2131230948;
    public static final int edit_text_thin_stroke_background_activated = 2131230949;
    public static final int edittext_thin_stroke_background = 2131230950;
    public static final int edittext_thin_stroke_background_white = 2131230951;
    public static final int edttxt_blinking_vw_white = 2131230952;
    public static final int floating_button_icon = 2131230983;
    public static final int gradient_gray = 2131230986;
    /**
     * gradient_gray above is 2131230986 and this first ic_account field is 2131231000. The 13
     * values in between have no field here.
     */
    public static final int ic_account_mute_notification = 2131231000;
    public static final int ic_account_rate_valderix = 2131231002;
    public static final int ic_acheivement = 2131231010;
    public static final int ic_action_guidelines = 2131231012;
    public static final int ic_action_need_help = 2131231013;
    public static final int ic_action_refresh = 2131231014;
    public static final int ic_action_required = 2131231015;
    public static final int ic_action_video = 2131231016;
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
    public static final int ic_background_chat = 2131231046;
    public static final int ic_call_default_avatar = 2131231051;
    public static final int ic_call_disabled = 2131231052;
    public static final int ic_call_enabled = 2131231053;
    public static final int ic_call_icon = 2131231055;
    /**
     * ic_calldisabled (2131231056) and ic_callenabled (2131231057) are separate constants from
     * ic_call_disabled (2131231052) and ic_call_enabled (2131231053). The names differ only by an
     * underscore, yet the values differ, so swapping one for the other selects a different
     * drawable.
     */
    public static final int ic_calldisabled = 2131231056;
    public static final int ic_callenabled = 2131231057;
    public static final int ic_camera_gray = 2131231060;
    public static final int ic_camera_grey_without_padding = 2131231061;
    public static final int ic_camera_swap = 2131231063;
    public static final int ic_cancel_icon = 2131231064;
    public static final int ic_chat_consult = 2131231066;
    /**
     * The ten chat option fields run from 2131231067 to 2131231076 without a gap. The prefix is
     * ic_chat_option_ for the first four and ic_chat_options_ for the last six, and a reference
     * must use the form its field actually has.
     */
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
    public static final int ic_circle_helpful = 2131231081;
    public static final int ic_clear_text_input = 2131231083;
    public static final int ic_close = 2131231084;
    public static final int ic_consult_privately = 2131231087;
    public static final int ic_consult_privately_tip = 2131231088;
    public static final int ic_contact_sync = 2131231090;
    /**
     * ic_cancel_icon (2131231064), ic_close (2131231084) and ic_cross (2131231094) are three
     * unrelated IDs. Nothing in this class makes one stand in for another.
     */
    public static final int ic_cross = 2131231094;
    public static final int ic_default_avatar = 2131231097;
    public static final int ic_default_image_loding = 2131231099;
    public static final int ic_delete_icon = 2131231100;
    public static final int ic_doctor_feedback = 2131231106;
    public static final int ic_doctor_mnemonic = 2131231107;
    public static final int ic_down_arrow_grey = 2131231113;
    public static final int ic_edit_icon = 2131231116;
    /**
     * The ic_empty_ fields hold 2131231119 and then 2131231121 to 2131231124. 2131231120 has no
     * field here.
     */
    public static final int ic_empty_enquiry = 2131231119;
    public static final int ic_empty_my_answers = 2131231121;
    public static final int ic_empty_open = 2131231122;
    public static final int ic_empty_private = 2131231123;
    public static final int ic_empty_top = 2131231124;
    public static final int ic_exp = 2131231129;
    public static final int ic_feedback_no = 2131231133;
    public static final int ic_feedback_yes = 2131231135;
    /**
     * The four ic_file_ fields take the consecutive values 2131231136 to 2131231139, in the same
     * order as their names sort.
     */
    public static final int ic_file_excel = 2131231136;
    public static final int ic_file_other = 2131231137;
    public static final int ic_file_pdf = 2131231138;
    public static final int ic_file_word = 2131231139;
    public static final int ic_flag_white_24dp = 2131231141;
    public static final int ic_follow_up = 2131231144;
    public static final int ic_forward_gray = 2131231146;
    public static final int ic_front_cam_enabled = 2131231147;
    public static final int ic_globe_gray = 2131231149;
    public static final int ic_globe_red = 2131231150;
    public static final int ic_grey_heart = 2131231152;
    public static final int ic_healthfeed_video_thumb = 2131231154;
    public static final int ic_heart_recommended = 2131231155;
    public static final int ic_help = 2131231156;
    public static final int ic_item_disconnect_call = 2131231160;
    public static final int ic_item_message = 2131231161;
    public static final int ic_item_pick_call = 2131231162;
    public static final int ic_launcher = 2131231166;
    public static final int ic_loading_healthfeed = 2131231177;
    public static final int ic_lockscreen_glowdot = 2131231178;
    public static final int ic_loudspeakeroff = 2131231179;
    public static final int ic_loudspeakeron = 2131231180;
    /**
     * The list follows value order, not name order. By name, the two fields on this line and the
     * next would sort after ic_menu, but they hold 2131231182 and 2131231184, below ic_menu's
     * 2131231192, so they come first.
     */
    public static final int ic_valderix_mneumonic = 2131231182;
    public static final int ic_valderix_reply = 2131231184;
    public static final int ic_menu = 2131231192;
    public static final int ic_menu_appointment = 2131231193;
    public static final int ic_message_icon = 2131231194;
    public static final int ic_mic = 2131231197;
    public static final int ic_msg_arrow = 2131231200;
    public static final int ic_msg_arrow_gray = 2131231201;
    public static final int ic_mtrl_chip_checked_black = 2131231202;
    public static final int ic_mtrl_chip_checked_circle = 2131231203;
    public static final int ic_mtrl_chip_close_circle = 2131231204;
    /**
     * ic_mute, ic_mute_no_toggle, ic_mute_off and ic_mute_on are four separate IDs, 2131231205 to
     * 2131231208. Selecting an on or off state means choosing between distinct fields.
     */
    public static final int ic_mute = 2131231205;
    public static final int ic_mute_no_toggle = 2131231206;
    public static final int ic_mute_off = 2131231207;
    public static final int ic_mute_on = 2131231208;
    public static final int ic_negative_feedback = 2131231210;
    public static final int ic_next_gray = 2131231212;
    public static final int ic_notification = 2131231213;
    public static final int ic_notification_answer = 2131231215;
    public static final int ic_notification_incoming_call = 2131231217;
    /**
     * Here too value order differs from name order. This field holds 2131231218, between
     * ic_notification_incoming_call (2131231217) and ic_notification_missed_call (2131231220).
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
    /**
     * The ic_perm_ fields span 2131231243 to 2131231250 but skip 2131231247, so seven fields cover
     * that stretch of eight values.
     */
    public static final int ic_perm_audio = 2131231243;
    public static final int ic_perm_call = 2131231244;
    public static final int ic_perm_camera = 2131231245;
    public static final int ic_perm_contacts = 2131231246;
    public static final int ic_perm_location = 2131231248;
    public static final int ic_perm_sms = 2131231249;
    public static final int ic_perm_storage = 2131231250;
    public static final int ic_play_audio = 2131231255;
    public static final int ic_plus = 2131231257;
    public static final int ic_profile = 2131231260;
    public static final int ic_rate_5star = 2131231262;
    public static final int ic_rate_doc_reply = 2131231263;
    public static final int ic_record = 2131231266;
    public static final int ic_recording_audio = 2131231267;
    public static final int ic_reply = 2131231270;
    public static final int ic_reply_helpful = 2131231271;
    public static final int ic_reply_not_helpful = 2131231272;
    public static final int ic_reply_okay = 2131231273;
    /**
     * The six ic_ring_ fields take the gap-free values 2131231277 to 2131231282. The accept and
     * ignore pairs each have separate normal and activated constants.
     */
    public static final int ic_ring_accept_activate = 2131231277;
    public static final int ic_ring_accept_normal = 2131231278;
    public static final int ic_ring_call = 2131231279;
    public static final int ic_ring_ignore_activated = 2131231280;
    public static final int ic_ring_ignore_normal = 2131231281;
    public static final int ic_ring_video = 2131231282;
    /**
     * ic_search (2131231286), ic_search_white_24dp (2131231288), ab_search_selected_white and the
     * abc_ search fields are all distinct IDs.
     */
    public static final int ic_search = 2131231286;
    public static final int ic_search_white_24dp = 2131231288;
    public static final int ic_select_date = 2131231289;
    public static final int ic_send_now = 2131231290;
    public static final int ic_share = 2131231292;
    public static final int ic_share_white = 2131231295;
    public static final int ic_speaker_no_toggle = 2131231296;
    public static final int ic_spinner_dropdown = 2131231297;
    public static final int ic_star_fill_96 = 2131231298;
    /**
     * ic_star_fill_96 above is 2131231298 and ic_thank is 2131231316. Seventeen values in between
     * belong to no field here.
     */
    public static final int ic_thank = 2131231316;
    public static final int ic_thanks_qna = 2131231317;
    public static final int ic_thanks_qna_selected = 2131231318;
    public static final int ic_thumbs_up_down_white_48dp = 2131231319;
    public static final int ic_tip_template = 2131231322;
    public static final int ic_tip_template_gray = 2131231323;
    public static final int ic_tip_white = 2131231324;
    public static final int ic_transparent_valderix_logo = 2131231333;
    public static final int ic_user_avatar = 2131231336;
    public static final int ic_video_call_initiate = 2131231337;
    public static final int ic_video_consult = 2131231338;
    public static final int ic_video_disabled = 2131231339;
    public static final int ic_video_enabled = 2131231340;
    public static final int ic_video_message = 2131231341;
    public static final int ic_video_message_activated = 2131231342;
    public static final int ic_video_no_toggle = 2131231344;
    public static final int ic_video_nux_big = 2131231345;
    public static final int ic_video_nux_small = 2131231346;
    public static final int ic_video_play = 2131231347;
    /**
     * ic_videooff (2131231350) and ic_videoon (2131231351) differ in name and value from
     * ic_video_disabled (2131231339) and ic_video_enabled (2131231340).
     */
    public static final int ic_videooff = 2131231350;
    public static final int ic_videoon = 2131231351;
    public static final int ic_view_grey = 2131231352;
    public static final int ic_whatsapp = 2131231354;
    public static final int icon = 2131231355;
    public static final int left_arrow = 2131231357;
    public static final int left_border_gray = 2131231358;
    public static final int logo_valderix = 2131231359;
    /**
     * The five msg_ fields hold 2131231360 to 2131231364 with no gap.
     */
    public static final int msg_clock = 2131231360;
    public static final int msg_halfcheck = 2131231361;
    public static final int msg_in = 2131231362;
    public static final int msg_out = 2131231363;
    public static final int msg_send_failed = 2131231364;
    /**
     * mtrl_snackbar_background (2131231365) and design_snackbar_background (2131230925) are two
     * separate entries.
     */
    public static final int mtrl_snackbar_background = 2131231365;
    public static final int mtrl_tabs_default_indicator = 2131231366;
    public static final int navigation_empty_icon = 2131231367;
    /**
     * The twelve notification_ and notify_ fields from here through
     * notify_panel_notification_icon_bg take the consecutive values 2131231368 to 2131231379.
     */
    public static final int notification_action_background = 2131231368;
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
     * notify_panel_notification_icon_bg above is 2131231379 and progress_drawable is 2131231382.
     * No field here holds 2131231380 or 2131231381.
     */
    public static final int progress_drawable = 2131231382;
    public static final int rav_bottom_border_light_gray = 2131231383;
    public static final int rav_grey_bottom_cornered = 2131231384;
    /**
     * red_border, red_border_dark and red_border_gray_bg hold 2131231385 to 2131231387 as three
     * independent IDs.
     */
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
    /**
     * Each field is a constant expression, so it can be used as a case label in a switch over a
     * resource ID. The values are strictly increasing with no duplicates, so no two labels taken
     * from this class collide.
     */
    public static final int selector_call_state = 2131231418;
    public static final int selector_category_layout = 2131231419;
    public static final int selector_edit_text_background = 2131231421;
    public static final int selector_filter_category = 2131231422;
    public static final int selector_green_button = 2131231425;
    /**
     * This field sorts after selector_red_button by name, but it holds 2131231434, one below that
     * field's 2131231435, so in value order it comes first.
     */
    public static final int selector_valderix_red_rectanngle = 2131231434;
    public static final int selector_red_button = 2131231435;
    public static final int selector_reply_patient = 2131231436;
    public static final int selector_solid_white_rounded_red_corner = 2131231442;
    public static final int selector_toggle = 2131231449;
    public static final int selector_white_bg_grey_outline = 2131231457;
    public static final int selector_white_rectangle = 2131231458;
    public static final int shape_default = 2131231459;
    public static final int style_button = 2131231466;
    /**
     * tooltip_frame_dark and tooltip_frame_light are adjacent, at 2131231472 and 2131231473.
     */
    public static final int tooltip_frame_dark = 2131231472;
    public static final int tooltip_frame_light = 2131231473;
    /**
     * Holds 2131231474, the largest value in the class. The fields span 2131230726 to 2131231474,
     * and values above that range, as well as the gaps noted earlier, have no field here.
     */
    public static final int top_bottom_border = 2131231474;
}
