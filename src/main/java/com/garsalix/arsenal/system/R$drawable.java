/*
 * Defines a fixed table of named int identifiers for drawables, one public static final constant
 * per name, with no methods and no mutable state. The names are listed in ascending character
 * order, and the values rise by exactly one from 0x7f080007 at the first name to 0x7f0801eb at the
 * last, so name order and number order agree throughout. Each field is a compile-time constant, so
 * javac copies its value into every class that reads it, and a changed value reaches only callers
 * that are recompiled. Callers read the fields statically, and the class cannot be instantiated.
 */
package com.garsalix.arsenal.system;

/**
 * Final, with only static constants, so there is nothing to subclass or override. Every field is
 * an int from 0x7f080007 to 0x7f0801eb. All are positive because the top byte 0x7f is below 0x80,
 * and none equals 0 or -1, so a caller can use either as a "none" marker without clashing with a
 * real entry.
 */
public final class R$drawable {
    /**
     * The sequence starts here: the first name takes 0x7f080007 and each following field adds one,
     * so the 485 fields map to 485 distinct values. For example, abc_vector_test is 0x7f08005a and
     * the next name, above_shadow, is 0x7f08005b.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    /**
     * The _000 and _015 suffixes sort as text, which here matches their numeric order, so the pair
     * sits on adjacent values 0x7f08000b and 0x7f08000c. The radio pair below follows the same
     * pattern at 0x7f080010 and 0x7f080011.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000b;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000c;
    public static final int abc_btn_colored_material = 0x7f08000d;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000e;
    public static final int abc_btn_radio_material = 0x7f08000f;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080010;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080011;
    /**
     * Zero-padding keeps text order and numeric order the same for 00001 and 00012, which is why
     * this pair is adjacent at 0x7f080012 and 0x7f080013. Without padding, a suffix of 12 would
     * sort before 2.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080012;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080013;
    public static final int abc_cab_background_internal_bg = 0x7f080014;
    public static final int abc_cab_background_top_material = 0x7f080015;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080016;
    public static final int abc_control_background_material = 0x7f080017;
    public static final int abc_dialog_material_background = 0x7f080018;
    public static final int abc_edit_text_material = 0x7f080019;
    public static final int abc_ic_ab_back_material = 0x7f08001a;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001b;
    public static final int abc_ic_clear_material = 0x7f08001c;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001d;
    public static final int abc_ic_go_search_api_material = 0x7f08001e;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001f;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080020;
    public static final int abc_ic_menu_overflow_material = 0x7f080021;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080022;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080023;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080024;
    public static final int abc_ic_search_api_material = 0x7f080025;
    /**
     * All three full-star sizes (16dp, 36dp, 48dp) sort ahead of the half-star ones because "b" in
     * black precedes "h" in half. So abc_ic_star_black_48dp is 0x7f080028, and the next value,
     * 0x7f080029, is the 16dp half star, not a larger full star.
     */
    public static final int abc_ic_star_black_16dp = 0x7f080026;
    public static final int abc_ic_star_black_36dp = 0x7f080027;
    public static final int abc_ic_star_black_48dp = 0x7f080028;
    public static final int abc_ic_star_half_black_16dp = 0x7f080029;
    public static final int abc_ic_star_half_black_36dp = 0x7f08002a;
    public static final int abc_ic_star_half_black_48dp = 0x7f08002b;
    public static final int abc_ic_voice_search_api_material = 0x7f08002c;
    public static final int abc_item_background_holo_dark = 0x7f08002d;
    public static final int abc_item_background_holo_light = 0x7f08002e;
    public static final int abc_list_divider_material = 0x7f08002f;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080030;
    public static final int abc_list_focused_holo = 0x7f080031;
    public static final int abc_list_longpressed_holo = 0x7f080032;
    public static final int abc_list_pressed_holo_dark = 0x7f080033;
    public static final int abc_list_pressed_holo_light = 0x7f080034;
    /**
     * The dark and light forms of each list selector sit next to each other, dark first, because
     * "d" sorts before "l". Code that picks a variant must name the field it wants rather than add
     * or subtract one, since the pairing comes only from the sort.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080035;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080036;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080037;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080038;
    public static final int abc_list_selector_holo_dark = 0x7f080039;
    public static final int abc_list_selector_holo_light = 0x7f08003a;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003b;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003c;
    public static final int abc_ratingbar_indicator_material = 0x7f08003d;
    public static final int abc_ratingbar_material = 0x7f08003e;
    public static final int abc_ratingbar_small_material = 0x7f08003f;
    /**
     * abc_scrubber_control_off_mtrl_alpha precedes the _to_pressed_ pair because "o" sorts before
     * "t". That pair's 000 and 005 suffixes are zero-padded and land in numeric order on
     * 0x7f080041 and 0x7f080042.
     */
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080040;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080041;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080042;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080043;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080044;
    public static final int abc_seekbar_thumb_material = 0x7f080045;
    public static final int abc_seekbar_tick_mark_material = 0x7f080046;
    public static final int abc_seekbar_track_material = 0x7f080047;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080048;
    public static final int abc_spinner_textfield_background_material = 0x7f080049;
    public static final int abc_switch_thumb_material = 0x7f08004a;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004b;
    public static final int abc_tab_indicator_material = 0x7f08004c;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004d;
    public static final int abc_text_cursor_material = 0x7f08004e;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004f;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f080050;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080051;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080052;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080053;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080054;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080055;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080056;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080057;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080058;
    public static final int abc_textfield_search_material = 0x7f080059;
    /**
     * This is the last of the abc_ names. Every following name sorts after "abc_", as above_shadow
     * shows: its third character "o" comes after "c", so it takes the next value, 0x7f08005b.
     */
    public static final int abc_vector_test = 0x7f08005a;
    public static final int above_shadow = 0x7f08005b;
    public static final int adduserbgm = 0x7f08005c;
    public static final int answer_radio_checked = 0x7f08005d;
    public static final int answer_radio_normal = 0x7f08005e;
    public static final int arrow_right = 0x7f08005f;
    public static final int arrow_top = 0x7f080060;
    public static final int avd_hide_password = 0x7f080061;
    public static final int avd_show_password = 0x7f080062;
    public static final int below_shadow = 0x7f080063;
    public static final int bg_topic = 0x7f080064;
    public static final int bg_topic_blue = 0x7f080065;
    public static final int bg_topic_no = 0x7f080066;
    public static final int bg_topic_ok = 0x7f080067;
    public static final int black_background = 0x7f080068;
    /**
     * blue_trans_5 and blue_transfer_conner_5 share the prefix "blue_trans". The next character
     * decides their order: "_" (0x5f) is below "f" (0x66), so blue_trans_5 gets 0x7f080069 before
     * 0x7f08006a.
     */
    public static final int blue_trans_5 = 0x7f080069;
    public static final int blue_transfer_conner_5 = 0x7f08006a;
    public static final int checkbox_draw_new = 0x7f08006b;
    public static final int checkbox_selector = 0x7f08006c;
    public static final int checkbox_work_new = 0x7f08006d;
    public static final int checked = 0x7f08006e;
    public static final int circle_frame_background = 0x7f08006f;
    public static final int circle_frame_background_dark = 0x7f080070;
    public static final int circle_light_blue = 0x7f080071;
    public static final int companybress = 0x7f080072;
    public static final int companynormal = 0x7f080073;
    /**
     * conner_grayeb_5 here and corner_grayeb_5 further down are separate fields with separate
     * values, 0x7f080074 and 0x7f08007a. The spelling difference alone keeps them apart, so
     * changing one never affects code that reads the other.
     */
    public static final int conner_grayeb_5 = 0x7f080074;
    public static final int continuingeducation_blr_bgm = 0x7f080075;
    public static final int continuingeducation_tlr_bgm = 0x7f080076;
    public static final int continuingeducationbgm = 0x7f080077;
    public static final int corner_10 = 0x7f080078;
    public static final int corner_gray_5 = 0x7f080079;
    public static final int corner_grayeb_5 = 0x7f08007a;
    public static final int corner_grayshade_bg = 0x7f08007b;
    public static final int corner_red_200 = 0x7f08007c;
    public static final int corner_red_5 = 0x7f08007d;
    /**
     * The numbered corner_subspe names sort as text. The 10, 11 and 12 forms (0x7f08007e to
     * 0x7f080080) come before subspe1 at 0x7f080081, because "0", "1" and "2" sort before "_".
     * subspe1 plus one is subspe2, but subspe9 (0x7f080089) plus one is corner_tb_green_90, not
     * subspe10.
     */
    public static final int corner_subspe10_blr_12 = 0x7f08007e;
    public static final int corner_subspe11_blr_12 = 0x7f08007f;
    public static final int corner_subspe12_blr_12 = 0x7f080080;
    public static final int corner_subspe1_blr_12 = 0x7f080081;
    public static final int corner_subspe2_blr_12 = 0x7f080082;
    public static final int corner_subspe3_blr_12 = 0x7f080083;
    public static final int corner_subspe4_blr_12 = 0x7f080084;
    public static final int corner_subspe5_blr_12 = 0x7f080085;
    public static final int corner_subspe6_blr_12 = 0x7f080086;
    public static final int corner_subspe7_blr_12 = 0x7f080087;
    public static final int corner_subspe8_blr_12 = 0x7f080088;
    public static final int corner_subspe9_blr_12 = 0x7f080089;
    public static final int corner_tb_green_90 = 0x7f08008a;
    public static final int corner_theme_200 = 0x7f08008b;
    public static final int corner_theme_5 = 0x7f08008c;
    public static final int corner_theme_8 = 0x7f08008d;
    public static final int corner_theme_rb_10 = 0x7f08008e;
    public static final int corner_trans_blue = 0x7f08008f;
    public static final int corner_trans_blue_5 = 0x7f080090;
    public static final int corner_trans_blue_8 = 0x7f080091;
    public static final int corner_white_10 = 0x7f080092;
    public static final int corner_white_2 = 0x7f080093;
    public static final int corner_white_tlr_12 = 0x7f080094;
    public static final int corner_yellow_8 = 0x7f080095;
    public static final int course_class = 0x7f080096;
    /**
     * The four default_scroll_handle directions run bottom, left, right, top from 0x7f080097 to
     * 0x7f08009a. That is alphabetical order, not any spatial order, so a direction index cannot
     * be added to the bottom value safely.
     */
    public static final int default_scroll_handle_bottom = 0x7f080097;
    public static final int default_scroll_handle_left = 0x7f080098;
    public static final int default_scroll_handle_right = 0x7f080099;
    public static final int default_scroll_handle_top = 0x7f08009a;
    public static final int design_bottom_navigation_item_background = 0x7f08009b;
    public static final int design_fab_background = 0x7f08009c;
    /**
     * design_ic_visibility_off extends the name design_ic_visibility, so it follows that field
     * directly (0x7f08009d, then 0x7f08009e). The two are independent constants that happen to be
     * adjacent.
     */
    public static final int design_ic_visibility = 0x7f08009d;
    public static final int design_ic_visibility_off = 0x7f08009e;
    public static final int design_password_eye = 0x7f08009f;
    public static final int design_snackbar_background = 0x7f0800a0;
    public static final int execise_btn = 0x7f0800a1;
    public static final int exitbgm = 0x7f0800a2;
    public static final int fg_consult_icon1 = 0x7f0800a3;
    public static final int fg_consult_icon2 = 0x7f0800a4;
    public static final int fg_consult_icon3 = 0x7f0800a5;
    public static final int fg_home_course = 0x7f0800a6;
    /**
     * fg_home_test1 to fg_home_test3 sit on consecutive values 0x7f0800a7 to 0x7f0800a9, and
     * fg_home_course precedes them because "c" sorts before "t". Single-digit suffixes keep text
     * and numeric order equal, as in the fg_consult_icon and fg_threeposts runs.
     */
    public static final int fg_home_test1 = 0x7f0800a7;
    public static final int fg_home_test2 = 0x7f0800a8;
    public static final int fg_home_test3 = 0x7f0800a9;
    public static final int fg_home_top_bg = 0x7f0800aa;
    public static final int fg_manage_bg = 0x7f0800ab;
    public static final int fg_manage_top_bg = 0x7f0800ac;
    public static final int fg_mine_about = 0x7f0800ad;
    public static final int fg_mine_account = 0x7f0800ae;
    public static final int fg_mine_info = 0x7f0800af;
    public static final int fg_mine_member = 0x7f0800b0;
    public static final int fg_mine_more = 0x7f0800b1;
    public static final int fg_mine_score = 0x7f0800b2;
    public static final int fg_mine_setting = 0x7f0800b3;
    public static final int fg_mine_sign = 0x7f0800b4;
    public static final int fg_notice_top_bg = 0x7f0800b5;
    public static final int fg_threeposts1 = 0x7f0800b6;
    public static final int fg_threeposts2 = 0x7f0800b7;
    public static final int fg_threeposts3 = 0x7f0800b8;
    /**
     * A base name and its press form are adjacent (forgetbtn 0x7f0800b9, forgetbtnpress
     * 0x7f0800ba) only because the longer name extends the shorter one and nothing sorts between
     * them. signbtn and signbtnpress further down follow the same rule.
     */
    public static final int forgetbtn = 0x7f0800b9;
    public static final int forgetbtnpress = 0x7f0800ba;
    public static final int frame_loading_bg = 0x7f0800bb;
    public static final int frame_loading_content_progressbar = 0x7f0800bc;
    public static final int frame_loading_progressbar = 0x7f0800bd;
    public static final int frame_white_round_bg = 0x7f0800be;
    public static final int frame_yzypmj_edit_clear = 0x7f0800bf;
    public static final int frame_yzypmj_error = 0x7f0800c0;
    public static final int frame_yzypmj_ic_defult = 0x7f0800c1;
    public static final int gray_conner_5 = 0x7f0800c2;
    public static final int gray_radius = 0x7f0800c3;
    public static final int gray_trans_5 = 0x7f0800c4;
    public static final int green_conner_5 = 0x7f0800c5;
    public static final int green_trans_5 = 0x7f0800c6;
    public static final int hiddenbgm = 0x7f0800c7;
    public static final int ic_back = 0x7f0800c8;
    public static final int ic_camera_front_white_24dp = 0x7f0800c9;
    public static final int ic_camera_rear_white_24dp = 0x7f0800ca;
    public static final int ic_check_white_48dp = 0x7f0800cb;
    /**
     * Size suffixes such as _24dp and _48dp are part of the name, so ic_clear_white_24dp and
     * ic_clear_white_48dp are two separate constants, 0x7f0800cc and 0x7f0800cd. Choosing a size
     * means choosing a field.
     */
    public static final int ic_clear_white_24dp = 0x7f0800cc;
    public static final int ic_clear_white_48dp = 0x7f0800cd;
    public static final int ic_content_cut_white_24dp = 0x7f0800ce;
    public static final int ic_crop_free_white = 0x7f0800cf;
    public static final int ic_crop_orange = 0x7f0800d0;
    public static final int ic_crop_white_24dp = 0x7f0800d1;
    public static final int ic_done_white_24dp = 0x7f0800d2;
    public static final int ic_error = 0x7f0800d3;
    public static final int ic_error_outline_white_48dp = 0x7f0800d4;
    public static final int ic_flash_auto_white_24dp = 0x7f0800d5;
    public static final int ic_flash_off_white_24dp = 0x7f0800d6;
    public static final int ic_flash_on_white_24dp = 0x7f0800d7;
    public static final int ic_gallery = 0x7f0800d8;
    public static final int ic_info_outline_white_48dp = 0x7f0800d9;
    public static final int ic_launcher_background = 0x7f0800da;
    public static final int ic_launcher_foreground = 0x7f0800db;
    public static final int ic_loading_rotate = 0x7f0800dc;
    public static final int ic_mtrl_chip_checked_black = 0x7f0800dd;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0800de;
    public static final int ic_mtrl_chip_close_circle = 0x7f0800df;
    public static final int ic_photo_camera_white_24dp = 0x7f0800e0;
    public static final int ic_play_arrow_white = 0x7f0800e1;
    public static final int ic_pulltorefresh_arrow = 0x7f0800e2;
    public static final int ic_replay_white_24dp = 0x7f0800e3;
    public static final int ic_rotate_left_white = 0x7f0800e4;
    public static final int ic_settings_white_24dp = 0x7f0800e5;
    public static final int ic_tip = 0x7f0800e6;
    public static final int ic_videocam_white_24dp = 0x7f0800e7;
    public static final int ic_warning_outline_white = 0x7f0800e8;
    public static final int ic_warning_white_48dp = 0x7f0800e9;
    public static final int img_commucate = 0x7f0800ea;
    /**
     * industry_item0 (0x7f0800eb) and industry_item01 (0x7f0800ec) are two different fields. Items
     * 01 to 12 are zero-padded, so they run in numeric order. With these values, industry_item01 +
     * (i - 1) equals the named field for i from 1 to 12; i = 12 gives 0x7f0800ec + 11 =
     * 0x7f0800f7. That holds only while no other name sorts among them.
     */
    public static final int industry_item0 = 0x7f0800eb;
    public static final int industry_item01 = 0x7f0800ec;
    public static final int industry_item02 = 0x7f0800ed;
    public static final int industry_item03 = 0x7f0800ee;
    public static final int industry_item04 = 0x7f0800ef;
    public static final int industry_item05 = 0x7f0800f0;
    public static final int industry_item06 = 0x7f0800f1;
    public static final int industry_item07 = 0x7f0800f2;
    public static final int industry_item08 = 0x7f0800f3;
    public static final int industry_item09 = 0x7f0800f4;
    public static final int industry_item10 = 0x7f0800f5;
    public static final int industry_item11 = 0x7f0800f6;
    public static final int industry_item12 = 0x7f0800f7;
    public static final int intorbgm = 0x7f0800f8;
    /**
     * item_subspecial_img with no digit sorts first at 0x7f0800f9, followed by img1 to img6 on
     * 0x7f0800fa to 0x7f0800ff. The unsuffixed name is therefore one below img1 and is not an img0
     * field.
     */
    public static final int item_subspecial_img = 0x7f0800f9;
    public static final int item_subspecial_img1 = 0x7f0800fa;
    public static final int item_subspecial_img2 = 0x7f0800fb;
    public static final int item_subspecial_img3 = 0x7f0800fc;
    public static final int item_subspecial_img4 = 0x7f0800fd;
    public static final int item_subspecial_img5 = 0x7f0800fe;
    public static final int item_subspecial_img6 = 0x7f0800ff;
    /**
     * The jz_ names form one contiguous run from 0x7f080100 to 0x7f08012c. Within it, each _normal
     * form sits directly before its _pressed form because "n" sorts before "p", as with
     * jz_back_normal 0x7f080101 and jz_back_pressed 0x7f080102.
     */
    public static final int jz_add_volume = 0x7f080100;
    public static final int jz_back_normal = 0x7f080101;
    public static final int jz_back_pressed = 0x7f080102;
    public static final int jz_back_tiny_normal = 0x7f080103;
    public static final int jz_back_tiny_pressed = 0x7f080104;
    public static final int jz_backward_icon = 0x7f080105;
    /**
     * Text order puts 100 right after 10, so the values are 10 = 0x7f080106, 100 = 0x7f080107, 30
     * = 0x7f080108, then 50, 70, and 90 = 0x7f08010b. jz_battery_level_10 + 1 is therefore the 100
     * field, not 30, so turning a number into one of these fields needs an explicit name-by-name
     * choice.
     */
    public static final int jz_battery_level_10 = 0x7f080106;
    public static final int jz_battery_level_100 = 0x7f080107;
    public static final int jz_battery_level_30 = 0x7f080108;
    public static final int jz_battery_level_50 = 0x7f080109;
    public static final int jz_battery_level_70 = 0x7f08010a;
    public static final int jz_battery_level_90 = 0x7f08010b;
    public static final int jz_bottom_bg = 0x7f08010c;
    public static final int jz_bottom_progress = 0x7f08010d;
    public static final int jz_bottom_seek_progress = 0x7f08010e;
    public static final int jz_bottom_seek_thumb = 0x7f08010f;
    public static final int jz_brightness_video = 0x7f080110;
    public static final int jz_clarity_popwindow_bg = 0x7f080111;
    public static final int jz_click_back_selector = 0x7f080112;
    public static final int jz_click_back_tiny_selector = 0x7f080113;
    public static final int jz_click_pause_selector = 0x7f080114;
    public static final int jz_click_play_selector = 0x7f080115;
    public static final int jz_click_replay_selector = 0x7f080116;
    public static final int jz_click_share_selector = 0x7f080117;
    public static final int jz_close_volume = 0x7f080118;
    public static final int jz_dialog_progress = 0x7f080119;
    public static final int jz_dialog_progress_bg = 0x7f08011a;
    public static final int jz_enlarge = 0x7f08011b;
    public static final int jz_forward_icon = 0x7f08011c;
    public static final int jz_loading = 0x7f08011d;
    public static final int jz_loading_bg = 0x7f08011e;
    public static final int jz_pause_normal = 0x7f08011f;
    public static final int jz_pause_pressed = 0x7f080120;
    public static final int jz_play_normal = 0x7f080121;
    public static final int jz_play_pressed = 0x7f080122;
    public static final int jz_restart_normal = 0x7f080123;
    public static final int jz_restart_pressed = 0x7f080124;
    public static final int jz_seek_thumb_normal = 0x7f080125;
    public static final int jz_seek_thumb_pressed = 0x7f080126;
    public static final int jz_share_normal = 0x7f080127;
    public static final int jz_share_pressed = 0x7f080128;
    public static final int jz_shrink = 0x7f080129;
    public static final int jz_title_bg = 0x7f08012a;
    public static final int jz_volume_icon = 0x7f08012b;
    public static final int jz_volume_progress_bg = 0x7f08012c;
    public static final int letternumbgm = 0x7f08012d;
    /**
     * loading_01 to loading_12 are zero-padded, so text and numeric order agree and the twelve
     * values run without a break from 0x7f08012e to 0x7f080139. For n from 1 to 12 the value is
     * 0x7f08012d + n; n = 12 gives 0x7f080139.
     */
    public static final int loading_01 = 0x7f08012e;
    public static final int loading_02 = 0x7f08012f;
    public static final int loading_03 = 0x7f080130;
    public static final int loading_04 = 0x7f080131;
    public static final int loading_05 = 0x7f080132;
    public static final int loading_06 = 0x7f080133;
    public static final int loading_07 = 0x7f080134;
    public static final int loading_08 = 0x7f080135;
    public static final int loading_09 = 0x7f080136;
    public static final int loading_10 = 0x7f080137;
    public static final int loading_11 = 0x7f080138;
    public static final int loading_12 = 0x7f080139;
    public static final int login_top_bg = 0x7f08013a;
    public static final int main_course1 = 0x7f08013b;
    public static final int mine_blue = 0x7f08013c;
    public static final int mtrl_snackbar_background = 0x7f08013d;
    public static final int mtrl_tabs_default_indicator = 0x7f08013e;
    public static final int navigation_empty_icon = 0x7f08013f;
    public static final int no_banner = 0x7f080140;
    public static final int normal_white_pressed_gray = 0x7f080141;
    public static final int normalphoto = 0x7f080142;
    public static final int notestbutton = 0x7f080143;
    public static final int noticebgm = 0x7f080144;
    public static final int notification_action_background = 0x7f080145;
    /**
     * notification_bg sorts before its _low and _normal forms, and each of those before its
     * _pressed form. That gives the unbroken run bg, low, low_normal, low_pressed, normal,
     * normal_pressed from 0x7f080146 to 0x7f08014b.
     */
    public static final int notification_bg = 0x7f080146;
    public static final int notification_bg_low = 0x7f080147;
    public static final int notification_bg_low_normal = 0x7f080148;
    public static final int notification_bg_low_pressed = 0x7f080149;
    public static final int notification_bg_normal = 0x7f08014a;
    public static final int notification_bg_normal_pressed = 0x7f08014b;
    public static final int notification_icon_background = 0x7f08014c;
    public static final int notification_template_icon_bg = 0x7f08014d;
    public static final int notification_template_icon_low_bg = 0x7f08014e;
    public static final int notification_tile_bg = 0x7f08014f;
    public static final int notify_panel_notification_icon_bg = 0x7f080150;
    public static final int openclass_iv_topbg = 0x7f080151;
    public static final int pay_check = 0x7f080152;
    public static final int po_seekbar = 0x7f080153;
    public static final int progress_custom_bg = 0x7f080154;
    public static final int progressbar = 0x7f080155;
    public static final int progressloading = 0x7f080156;
    public static final int ptr_rotate_arrow = 0x7f080157;
    public static final int radio_course_new = 0x7f080158;
    public static final int radio_draw = 0x7f080159;
    public static final int radio_draw_new = 0x7f08015a;
    public static final int red_transfer_conner_5 = 0x7f08015b;
    public static final int register_bgm = 0x7f08015c;
    public static final int registrationbgm = 0x7f08015d;
    public static final int retry_bg = 0x7f08015e;
    public static final int ring_blue = 0x7f08015f;
    public static final int savebgm = 0x7f080160;
    public static final int see_all_pic = 0x7f080161;
    public static final int selector_pickerview_btn = 0x7f080162;
    public static final int shadow_corner_graywhite = 0x7f080163;
    public static final int shadow_corner_graywhite5 = 0x7f080164;
    public static final int shadow_right_light = 0x7f080165;
    public static final int shape_bule_login = 0x7f080166;
    public static final int shape_childehidden_gray = 0x7f080167;
    public static final int shape_circle_t_gray = 0x7f080168;
    public static final int shape_circle_t_green = 0x7f080169;
    public static final int shape_circle_t_red = 0x7f08016a;
    public static final int shape_circle_t_white = 0x7f08016b;
    public static final int shape_circle_white = 0x7f08016c;
    public static final int shape_company_selector = 0x7f08016d;
    /**
     * shape_course, shape_course_press and shape_course_selector are three separate fields at
     * 0x7f08016e to 0x7f080170. shape_daikao repeats the same three-way split, so code must name
     * the exact variant it wants.
     */
    public static final int shape_course = 0x7f08016e;
    public static final int shape_course_press = 0x7f08016f;
    public static final int shape_course_selector = 0x7f080170;
    public static final int shape_daikao = 0x7f080171;
    public static final int shape_daikao_press = 0x7f080172;
    public static final int shape_daikao_selector = 0x7f080173;
    public static final int shape_ed_line = 0x7f080174;
    public static final int shape_exam_bgm = 0x7f080175;
    public static final int shape_exam_save = 0x7f080176;
    public static final int shape_forget_selector = 0x7f080177;
    public static final int shape_gray = 0x7f080178;
    public static final int shape_hidden_gray = 0x7f080179;
    public static final int shape_hidden_red = 0x7f08017a;
    public static final int shape_home = 0x7f08017b;
    public static final int shape_home_selector = 0x7f08017c;
    public static final int shape_noshenhe_selector = 0x7f08017d;
    public static final int shape_round_white_5 = 0x7f08017e;
    public static final int shape_save = 0x7f08017f;
    public static final int shape_shenhe_record = 0x7f080180;
    public static final int shape_shenhe_selector = 0x7f080181;
    public static final int shape_sign_selector = 0x7f080182;
    public static final int shape_specified_noorange = 0x7f080183;
    public static final int shape_specified_nored = 0x7f080184;
    public static final int shape_specified_selector = 0x7f080185;
    public static final int shape_specified_supermarket = 0x7f080186;
    public static final int shape_specified_yesgray = 0x7f080187;
    public static final int shape_whit_save = 0x7f080188;
    public static final int shape_white_gray_3 = 0x7f080189;
    public static final int shape_yincourse = 0x7f08018a;
    /**
     * shenhenormal and shenhenormal1 are distinct fields, 0x7f08018b and 0x7f08018c. The trailing
     * digit makes a different name, not a numbered series with a zeroth member.
     */
    public static final int shenhenormal = 0x7f08018b;
    public static final int shenhenormal1 = 0x7f08018c;
    public static final int signbgm = 0x7f08018d;
    public static final int signbtn = 0x7f08018e;
    public static final int signbtnpress = 0x7f08018f;
    public static final int signpressbgm = 0x7f080190;
    public static final int special_img = 0x7f080191;
    public static final int special_paybg = 0x7f080192;
    /**
     * spinner with no suffix comes first (0x7f080193), then spinner_0 and spinner_1, then
     * spinner_10 and spinner_11 before spinner_2, because text order compares character by
     * character. So spinner_0 + 2 is 0x7f080196, which is spinner_10, while spinner_2 is
     * 0x7f080198. Only the named fields give a number-to-field mapping that holds.
     */
    public static final int spinner = 0x7f080193;
    public static final int spinner_0 = 0x7f080194;
    public static final int spinner_1 = 0x7f080195;
    public static final int spinner_10 = 0x7f080196;
    public static final int spinner_11 = 0x7f080197;
    public static final int spinner_2 = 0x7f080198;
    public static final int spinner_3 = 0x7f080199;
    public static final int spinner_4 = 0x7f08019a;
    public static final int spinner_5 = 0x7f08019b;
    public static final int spinner_6 = 0x7f08019c;
    public static final int spinner_7 = 0x7f08019d;
    public static final int spinner_8 = 0x7f08019e;
    public static final int spinner_9 = 0x7f08019f;
    /**
     * Digits sort before "_", so spinner_borde1 and spinner_borde2 (0x7f0801a0, 0x7f0801a1)
     * precede spinner_borde_gray. spinner_borde_gray_stempty extends that name and follows it at
     * 0x7f0801a3.
     */
    public static final int spinner_borde1 = 0x7f0801a0;
    public static final int spinner_borde2 = 0x7f0801a1;
    public static final int spinner_borde_gray = 0x7f0801a2;
    public static final int spinner_borde_gray_stempty = 0x7f0801a3;
    public static final int start_video_record_button = 0x7f0801a4;
    public static final int stop_button_background = 0x7f0801a5;
    public static final int stroke_gray_5 = 0x7f0801a6;
    public static final int stroke_gray_corner2 = 0x7f0801a7;
    public static final int stroke_theme_5 = 0x7f0801a8;
    /**
     * The suffixes present are 0, 10, 11, 13 through 28, and 40 through 90 in steps of ten: 25
     * fields in text order from 0x7f0801a9 to 0x7f0801c1. A suffix outside that set, such as 12 or
     * 30, has no field, so code that builds one of these names from a number must check that it
     * exists.
     */
    public static final int subspecial_topbg0 = 0x7f0801a9;
    public static final int subspecial_topbg10 = 0x7f0801aa;
    public static final int subspecial_topbg11 = 0x7f0801ab;
    public static final int subspecial_topbg13 = 0x7f0801ac;
    public static final int subspecial_topbg14 = 0x7f0801ad;
    public static final int subspecial_topbg15 = 0x7f0801ae;
    public static final int subspecial_topbg16 = 0x7f0801af;
    public static final int subspecial_topbg17 = 0x7f0801b0;
    public static final int subspecial_topbg18 = 0x7f0801b1;
    public static final int subspecial_topbg19 = 0x7f0801b2;
    public static final int subspecial_topbg20 = 0x7f0801b3;
    public static final int subspecial_topbg21 = 0x7f0801b4;
    public static final int subspecial_topbg22 = 0x7f0801b5;
    public static final int subspecial_topbg23 = 0x7f0801b6;
    public static final int subspecial_topbg24 = 0x7f0801b7;
    public static final int subspecial_topbg25 = 0x7f0801b8;
    public static final int subspecial_topbg26 = 0x7f0801b9;
    public static final int subspecial_topbg27 = 0x7f0801ba;
    public static final int subspecial_topbg28 = 0x7f0801bb;
    public static final int subspecial_topbg40 = 0x7f0801bc;
    public static final int subspecial_topbg50 = 0x7f0801bd;
    public static final int subspecial_topbg60 = 0x7f0801be;
    public static final int subspecial_topbg70 = 0x7f0801bf;
    public static final int subspecial_topbg80 = 0x7f0801c0;
    public static final int subspecial_topbg90 = 0x7f0801c1;
    public static final int switch_camera_mode_selector = 0x7f0801c2;
    public static final int tab_themnormal = 0x7f0801c3;
    public static final int tab_thempress = 0x7f0801c4;
    public static final int take_photo_button = 0x7f0801c5;
    public static final int text_background = 0x7f0801c6;
    /**
     * threeportsbg0 to threeportsbg3 are single-digit and consecutive, so index i from 0 to 3
     * matches 0x7f0801c7 + i; i = 3 gives 0x7f0801ca.
     */
    public static final int threeportsbg0 = 0x7f0801c7;
    public static final int threeportsbg1 = 0x7f0801c8;
    public static final int threeportsbg2 = 0x7f0801c9;
    public static final int threeportsbg3 = 0x7f0801ca;
    public static final int tile = 0x7f0801cb;
    public static final int toast_frame = 0x7f0801cc;
    public static final int tooltip_frame_dark = 0x7f0801cd;
    public static final int tooltip_frame_light = 0x7f0801ce;
    public static final int trans_blue_corner = 0x7f0801cf;
    public static final int trans_blue_corner_5 = 0x7f0801d0;
    public static final int trans_blue_rect = 0x7f0801d1;
    public static final int trans_green_corner = 0x7f0801d2;
    public static final int trans_red_corner = 0x7f0801d3;
    public static final int trans_yellow_corner = 0x7f0801d4;
    /**
     * The four two_selector_main_ values run home, learn_records, manage, mine from 0x7f0801d5 to
     * 0x7f0801d8. That order comes from the names alone and need not match the order anything else
     * uses them in.
     */
    public static final int two_selector_main_home = 0x7f0801d5;
    public static final int two_selector_main_learn_records = 0x7f0801d6;
    public static final int two_selector_main_manage = 0x7f0801d7;
    public static final int two_selector_main_mine = 0x7f0801d8;
    /**
     * The ucrop_ic_ names sort ahead of ucrop_shadow_upside and the ucrop_vector_ names.
     * ucrop_vector_loader and ucrop_vector_loader_animated are separate fields, 0x7f0801e3 and
     * 0x7f0801e4.
     */
    public static final int ucrop_ic_angle = 0x7f0801d9;
    public static final int ucrop_ic_crop = 0x7f0801da;
    public static final int ucrop_ic_cross = 0x7f0801db;
    public static final int ucrop_ic_done = 0x7f0801dc;
    public static final int ucrop_ic_next = 0x7f0801dd;
    public static final int ucrop_ic_reset = 0x7f0801de;
    public static final int ucrop_ic_rotate = 0x7f0801df;
    public static final int ucrop_ic_scale = 0x7f0801e0;
    public static final int ucrop_shadow_upside = 0x7f0801e1;
    public static final int ucrop_vector_ic_crop = 0x7f0801e2;
    public static final int ucrop_vector_loader = 0x7f0801e3;
    public static final int ucrop_vector_loader_animated = 0x7f0801e4;
    public static final int update_bg = 0x7f0801e5;
    public static final int vehiclebgm = 0x7f0801e6;
    public static final int wechatpay = 0x7f0801e7;
    /**
     * The unsuffixed white_conner comes first. "1" sorts before "5", so white_conner_10
     * (0x7f0801e9) precedes white_conner_5 (0x7f0801ea).
     */
    public static final int white_conner = 0x7f0801e8;
    public static final int white_conner_10 = 0x7f0801e9;
    public static final int white_conner_5 = 0x7f0801ea;
    /**
     * Last field and highest value, 0x7f0801eb. Subtracting the first value, 0x7f080007, gives
     * 0x1e4 = 484, which with the first field counted matches the 485 fields, so the sequence has
     * no gap or repeat.
     */
    public static final int white_radius = 0x7f0801eb;

    /**
     * Private and empty, so no instance can be made. With the class final, the fields are
     * reachable only statically, as R$drawable.name.
     */
    private R$drawable() {}
}
