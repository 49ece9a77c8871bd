package com.garderio.cosplay;

/**
 * 兼容Module,R2为R文件的副本
 */
public final class R2 {

	/**
	 * Every field here is static final with a constant initializer, so each one is a compile-time
	 * constant. That is what lets these values appear in annotation arguments and in switch case
	 * labels; a field that is only static, or that is assigned at run time, is rejected there. The
	 * cost is that Java copies the number into every class that reads it. A changed value here
	 * reaches a caller only after that caller is recompiled as well, and a stale caller keeps the
	 * old number with no error.
	 */
	public final static class id {
		/**
		 * The id values start at 3567 and rise by exactly one per field in name order, ending at
		 * 3861 on zoneView: 3861 - 3567 + 1 = 295 fields. Keeping that step of one keeps every
		 * value distinct. This matters because two equal constants used in the same switch give a
		 * duplicate case label compile error.
		 */
		public final static int sobot_textReConnect = 3567;
		public final static int sobot_text_other_problem = 3568;
		public final static int sobot_text_title = 3569;
		public final static int sobot_ticket_bottom_ll = 3570;
		public final static int sobot_title_below_line = 3571;
		public final static int sobot_title_conn_status = 3572;
		public final static int sobot_title_line = 3573;
		public final static int sobot_toast_lineralayout = 3574;
		public final static int sobot_top_line_view = 3575;
		public final static int sobot_top_line_view_slip = 3576;
		public final static int sobot_tv = 3577;
		public final static int sobot_tv_close = 3578;
		public final static int sobot_tv_code = 3579;
		public final static int sobot_tv_completed = 3580;
		public final static int sobot_tv_content = 3581;
		public final static int sobot_tv_content_detail = 3582;
		public final static int sobot_tv_content_detail_split = 3583;
		public final static int sobot_tv_content_ll = 3584;
		public final static int sobot_tv_copy_txt = 3585;
		public final static int sobot_tv_date = 3586;
		public final static int sobot_tv_decribe = 3587;
		public final static int sobot_tv_desc = 3588;
		public final static int sobot_tv_descripe = 3589;
		public final static int sobot_tv_dislikeBtn = 3590;
		public final static int sobot_tv_doc = 3591;
		public final static int sobot_tv_emoticon = 3592;
		public final static int sobot_tv_empty = 3593;
		public final static int sobot_tv_evaluate_title = 3594;
		public final static int sobot_tv_evaluate_title_hint = 3595;
		public final static int sobot_tv_file_size = 3596;
		public final static int sobot_tv_icon = 3597;
		public final static int sobot_tv_icon2 = 3598;
		public final static int sobot_tv_left = 3599;
		public final static int sobot_tv_likeBtn = 3600;
		public final static int sobot_tv_message = 3601;
		public final static int sobot_tv_name = 3602;
		public final static int sobot_tv_new = 3603;
		public final static int sobot_tv_post_msg = 3604;
		public final static int sobot_tv_progress = 3605;
		public final static int sobot_tv_radioBtn = 3606;
		public final static int sobot_tv_remark = 3607;
		public final static int sobot_tv_right = 3608;
		public final static int sobot_tv_right_second = 3609;
		public final static int sobot_tv_satisfaction = 3610;
		public final static int sobot_tv_secod = 3611;
		public final static int sobot_tv_send = 3612;
		public final static int sobot_tv_star_title = 3613;
		public final static int sobot_tv_status = 3614;
		public final static int sobot_tv_ticket = 3615;
		public final static int sobot_tv_ticket_status = 3616;
		public final static int sobot_tv_time = 3617;
		public final static int sobot_tv_tip = 3618;
		public final static int sobot_tv_title = 3619;
		public final static int sobot_tv_total = 3620;
		public final static int sobot_tv_transferBtn = 3621;
		public final static int sobot_tv_unread_count = 3622;
		public final static int sobot_txt_loading = 3623;
		public final static int sobot_txt_restart_talk = 3624;
		public final static int sobot_txt_speak_content = 3625;
		public final static int sobot_videoview = 3626;
		public final static int sobot_viewPager = 3627;
		public final static int sobot_view_model_split = 3628;
		/**
		 * sobot_view_pager (3629) and sobot_viewPager (3627) are separate fields with different
		 * numbers, and viewPager is a third (3809). Writing one name in place of another still
		 * compiles but yields a different value.
		 */
		public final static int sobot_view_pager = 3629;
		public final static int sobot_view_split = 3630;
		public final static int sobot_voiceTimeLong = 3631;
		public final static int sobot_voice_top_image = 3632;
		public final static int sobot_webView = 3633;
		public final static int sobot_webview_copy = 3634;
		public final static int sobot_webview_forward = 3635;
		public final static int sobot_webview_goback = 3636;
		public final static int sobot_webview_reload = 3637;
		public final static int sobot_webview_toolsbar = 3638;
		public final static int sobot_welcome = 3639;
		public final static int space_around = 3640;
		public final static int space_between = 3641;
		public final static int space_evenly = 3642;
		public final static int spacer = 3643;
		public final static int spanLa = 3644;
		public final static int split_action_bar = 3645;
		public final static int spread = 3646;
		public final static int spread_inside = 3647;
		public final static int src_atop = 3648;
		public final static int src_in = 3649;
		public final static int src_over = 3650;
		public final static int srl_classics_arrow = 3651;
		public final static int srl_classics_center = 3652;
		public final static int srl_classics_progress = 3653;
		public final static int srl_classics_title = 3654;
		public final static int srl_classics_update = 3655;
		public final static int ssdk_sina_web_title_id = 3656;
		public final static int ssdk_sms_id_clCountry = 3657;
		public final static int ssdk_sms_id_et_put_identify = 3658;
		public final static int ssdk_sms_id_ivSearch = 3659;
		public final static int ssdk_sms_id_iv_clear = 3660;
		public final static int ssdk_sms_id_llSearch = 3661;
		public final static int ssdk_sms_id_llTitle = 3662;
		public final static int ssdk_sms_id_ll_back = 3663;
		public final static int ssdk_sms_id_tv_title = 3664;
		public final static int st_currentTime = 3665;
		public final static int st_iv_pic = 3666;
		public final static int st_localLabel = 3667;
		public final static int st_localName = 3668;
		public final static int st_progress_container = 3669;
		public final static int st_seekbar = 3670;
		public final static int st_snapshot = 3671;
		public final static int st_totalTime = 3672;
		public final static int st_tv_play = 3673;
		public final static int standard = 3674;
		public final static int start = 3675;
		public final static int startTimeLa = 3676;
		public final static int startView = 3677;
		public final static int start_layout = 3678;
		public final static int state_aspect_ratio = 3679;
		public final static int state_rotate = 3680;
		public final static int state_scale = 3681;
		public final static int statusImg = 3682;
		public final static int statusLa = 3683;
		public final static int stretch = 3684;
		public final static int submenuarrow = 3685;
		public final static int submit_area = 3686;
		public final static int surfaceView = 3687;
		public final static int surface_container = 3688;
		public final static int sv_record_video_screen = 3689;
		public final static int syLa = 3690;
		public final static int tabBar = 3691;
		public final static int tabMode = 3692;
		public final static int tagLa = 3693;
		public final static int tag_accessibility_actions = 3694;
		public final static int tag_accessibility_clickable_spans = 3695;
		public final static int tag_accessibility_heading = 3696;
		public final static int tag_accessibility_pane_title = 3697;
		public final static int tag_screen_reader_focusable = 3698;
		public final static int tag_transition_group = 3699;
		public final static int tag_unhandled_key_event_manager = 3700;
		public final static int tag_unhandled_key_listeners = 3701;
		public final static int telInput = 3702;
		public final static int text = 3703;
		public final static int text1 = 3704;
		public final static int text2 = 3705;
		public final static int textSpacerNoButtons = 3706;
		public final static int textSpacerNoTitle = 3707;
		public final static int textStart = 3708;
		public final static int text_input_password_toggle = 3709;
		public final static int text_view_crop = 3710;
		public final static int text_view_rotate = 3711;
		public final static int text_view_scale = 3712;
		public final static int textinput_counter = 3713;
		public final static int textinput_error = 3714;
		public final static int textinput_helper_text = 3715;
		public final static int textureView = 3716;
		public final static int time = 3717;
		public final static int timeLa = 3718;
		public final static int timeLineCatView = 3719;
		public final static int timeLineList = 3720;
		public final static int timeLineView = 3721;
		public final static int timeView = 3722;
		public final static int timepicker = 3723;
		public final static int tipLa = 3724;
		public final static int tipView = 3725;
		public final static int title = 3726;
		public final static int titleDividerNoCustom = 3727;
		public final static int titleLa = 3728;
		public final static int titleViewBg = 3729;
		public final static int title_template = 3730;
		public final static int toolbar = 3731;
		public final static int toolbar_title = 3732;
		public final static int top = 3733;
		public final static int topPanel = 3734;
		public final static int topView = 3735;
		public final static int top_line = 3736;
		public final static int total = 3737;
		public final static int totalCashLa = 3738;
		public final static int totalExpressLa = 3739;
		public final static int totalLa = 3740;
		public final static int totalPriceLa = 3741;
		public final static int touch_outside = 3742;
		public final static int transition_current_scene = 3743;
		public final static int transition_layout_save = 3744;
		public final static int transition_position = 3745;
		public final static int transition_scene_layoutid_cache = 3746;
		public final static int transition_transform = 3747;
		public final static int tvCamera = 3748;
		public final static int tvCheck = 3749;
		public final static int tvTitle = 3750;
		public final static int tv_PlayPause = 3751;
		public final static int tv_Quit = 3752;
		public final static int tv_Stop = 3753;
		public final static int tv_brightness = 3754;
		public final static int tv_confirm = 3755;
		public final static int tv_content = 3756;
		public final static int tv_current = 3757;
		public final static int tv_duration = 3758;
		public final static int tv_empty = 3759;
		public final static int tv_folder_name = 3760;
		public final static int tv_gif = 3761;
		public final static int tv_img_num = 3762;
		public final static int tv_indicator = 3763;
		public final static int tv_isGif = 3764;
		public final static int tv_loading = 3765;
		public final static int tv_long_chart = 3766;
		public final static int tv_musicStatus = 3767;
		public final static int tv_musicTime = 3768;
		public final static int tv_musicTotal = 3769;
		public final static int tv_ok = 3770;
		public final static int tv_photo_hint = 3771;
		public final static int tv_record_video_timing = 3772;
		public final static int tv_selected = 3773;
		public final static int tv_sign = 3774;
		/**
		 * tv_title is 3775, while tvTitle is 3750, title is 3726 and sobot_tv_title is 3619. Each
		 * name carries its own number, so choosing between them changes which value a caller gets.
		 */
		public final static int tv_title = 3775;
		public final static int tv_volume = 3776;
		public final static int ucrop = 3777;
		public final static int ucrop_frame = 3778;
		public final static int ucrop_photobox = 3779;
		public final static int unPublishView = 3780;
		public final static int unchecked = 3781;
		public final static int uniform = 3782;
		public final static int unitLa = 3783;
		public final static int unlabeled = 3784;
		public final static int unreadLa = 3785;
		public final static int unsendItem = 3786;
		public final static int unsendView = 3787;
		public final static int up = 3788;
		public final static int useLogo = 3789;
		public final static int userProfileHeaderView = 3790;
		public final static int valueInput = 3791;
		public final static int valueLa = 3792;
		public final static int valueView = 3793;
		public final static int versionLa = 3794;
		public final static int vertical = 3795;
		public final static int video = 3796;
		public final static int videoItem = 3797;
		public final static int videoStd = 3798;
		public final static int video_current_time = 3799;
		/**
		 * video_item (3800) and videoItem (3797) differ only in spelling style but are distinct
		 * constants. They are not aliases, so neither can stand in for the other.
		 */
		public final static int video_item = 3800;
		public final static int video_line = 3801;
		public final static int video_play_preview = 3802;
		public final static int video_preview = 3803;
		public final static int video_quality_wrapper_area = 3804;
		public final static int video_view = 3805;
		public final static int view = 3806;
		public final static int view1 = 3807;
		public final static int viewBorder = 3808;
		public final static int viewPager = 3809;
		public final static int view_eiv = 3810;
		public final static int view_epv = 3811;
		public final static int view_offset_helper = 3812;
		public final static int view_overlay = 3813;
		public final static int vipLa = 3814;
		public final static int vipTipView = 3815;
		public final static int vipView = 3816;
		public final static int visible = 3817;
		public final static int volume_image_tip = 3818;
		public final static int volume_progressbar = 3819;
		public final static int wePayFenImgView = 3820;
		public final static int wePayImgView = 3821;
		public final static int webView = 3822;
		public final static int wechatView = 3823;
		public final static int wheelView = 3824;
		public final static int withText = 3825;
		public final static int withdrawBtn = 3826;
		public final static int work_order_category_ishave = 3827;
		public final static int work_order_category_line = 3828;
		public final static int work_order_category_rl = 3829;
		public final static int work_order_category_title = 3830;
		public final static int work_order_customer_date_text_click = 3831;
		public final static int work_order_customer_edit_hint_text_label = 3832;
		public final static int work_order_customer_edit_hint_text_label_2 = 3833;
		public final static int work_order_customer_field_ll = 3834;
		public final static int work_order_customer_field_more_relativelayout = 3835;
		public final static int work_order_customer_field_more_text_lable = 3836;
		public final static int work_order_customer_field_text = 3837;
		public final static int work_order_customer_field_text_bootom_line = 3838;
		public final static int work_order_customer_field_text_content = 3839;
		public final static int work_order_customer_field_text_img = 3840;
		public final static int work_order_customer_field_text_lable = 3841;
		public final static int work_order_customer_field_text_more_content = 3842;
		public final static int work_order_customer_field_text_number = 3843;
		public final static int work_order_customer_field_text_single = 3844;
		public final static int wrap = 3845;
		public final static int wrap_content = 3846;
		public final static int wrap_reverse = 3847;
		public final static int wrapper_controls = 3848;
		public final static int wrapper_reset_rotate = 3849;
		public final static int wrapper_rotate_by_angle = 3850;
		public final static int wrapper_states = 3851;
		public final static int wxPayFenView = 3852;
		public final static int wxPayView = 3853;
		public final static int year = 3854;
		public final static int yellowView = 3855;
		public final static int znLa = 3856;
		public final static int zoneCntLa = 3857;
		public final static int zoneImgView = 3858;
		public final static int zoneLa = 3859;
		public final static int zoneNameLa = 3860;
		/**
		 * This is the last id value. A new id field numbered 3862 keeps the run unbroken and
		 * overlaps nothing shown here. Reusing a number already in the list would make the two
		 * names interchangeable to any code that compares or switches on them.
		 */
		public final static int zoneView = 3861;
	}

	/**
	 * The same rules as in id apply here: the values are constants usable in annotations and case
	 * labels, and they are copied into callers. The drawable numbers, 1601 through 1749, all sit
	 * below the id numbers, 3567 through 3861. As the two classes stand, an int taken from one can
	 * never equal an int taken from the other.
	 */
	public final static class drawable {
		/**
		 * Drawable values run from 1601 here to 1749 on bg_switch_off, one per field in name
		 * order: 1749 - 1601 + 1 = 149 fields, all distinct.
		 */
		public final static int abc_ab_share_pack_mtrl_alpha = 1601;
		public final static int abc_action_bar_item_background_material = 1602;
		public final static int abc_btn_borderless_material = 1603;
		public final static int abc_btn_check_material = 1604;
		public final static int abc_btn_check_material_anim = 1605;
		public final static int abc_btn_check_to_on_mtrl_000 = 1606;
		public final static int abc_btn_check_to_on_mtrl_015 = 1607;
		public final static int abc_btn_colored_material = 1608;
		public final static int abc_btn_default_mtrl_shape = 1609;
		public final static int abc_btn_radio_material = 1610;
		public final static int abc_btn_radio_material_anim = 1611;
		public final static int abc_btn_radio_to_on_mtrl_000 = 1612;
		public final static int abc_btn_radio_to_on_mtrl_015 = 1613;
		public final static int abc_btn_switch_to_on_mtrl_00001 = 1614;
		public final static int abc_btn_switch_to_on_mtrl_00012 = 1615;
		public final static int abc_cab_background_internal_bg = 1616;
		public final static int abc_cab_background_top_material = 1617;
		public final static int abc_cab_background_top_mtrl_alpha = 1618;
		public final static int abc_control_background_material = 1619;
		public final static int abc_dialog_material_background = 1620;
		public final static int abc_edit_text_material = 1621;
		public final static int abc_ic_ab_back_material = 1622;
		public final static int abc_ic_arrow_drop_right_black_24dp = 1623;
		public final static int abc_ic_clear_material = 1624;
		public final static int abc_ic_commit_search_api_mtrl_alpha = 1625;
		public final static int abc_ic_go_search_api_material = 1626;
		public final static int abc_ic_menu_copy_mtrl_am_alpha = 1627;
		public final static int abc_ic_menu_cut_mtrl_alpha = 1628;
		public final static int abc_ic_menu_overflow_material = 1629;
		public final static int abc_ic_menu_paste_mtrl_am_alpha = 1630;
		public final static int abc_ic_menu_selectall_mtrl_alpha = 1631;
		public final static int abc_ic_menu_share_mtrl_alpha = 1632;
		public final static int abc_ic_search_api_material = 1633;
		public final static int abc_ic_star_black_16dp = 1634;
		public final static int abc_ic_star_black_36dp = 1635;
		public final static int abc_ic_star_black_48dp = 1636;
		public final static int abc_ic_star_half_black_16dp = 1637;
		public final static int abc_ic_star_half_black_36dp = 1638;
		public final static int abc_ic_star_half_black_48dp = 1639;
		public final static int abc_ic_voice_search_api_material = 1640;
		public final static int abc_item_background_holo_dark = 1641;
		public final static int abc_item_background_holo_light = 1642;
		public final static int abc_list_divider_material = 1643;
		public final static int abc_list_divider_mtrl_alpha = 1644;
		public final static int abc_list_focused_holo = 1645;
		public final static int abc_list_longpressed_holo = 1646;
		public final static int abc_list_pressed_holo_dark = 1647;
		public final static int abc_list_pressed_holo_light = 1648;
		public final static int abc_list_selector_background_transition_holo_dark = 1649;
		public final static int abc_list_selector_background_transition_holo_light = 1650;
		public final static int abc_list_selector_disabled_holo_dark = 1651;
		public final static int abc_list_selector_disabled_holo_light = 1652;
		public final static int abc_list_selector_holo_dark = 1653;
		public final static int abc_list_selector_holo_light = 1654;
		public final static int abc_menu_hardkey_panel_mtrl_mult = 1655;
		public final static int abc_popup_background_mtrl_mult = 1656;
		public final static int abc_ratingbar_indicator_material = 1657;
		public final static int abc_ratingbar_material = 1658;
		public final static int abc_ratingbar_small_material = 1659;
		public final static int abc_scrubber_control_off_mtrl_alpha = 1660;
		public final static int abc_scrubber_control_to_pressed_mtrl_000 = 1661;
		public final static int abc_scrubber_control_to_pressed_mtrl_005 = 1662;
		public final static int abc_scrubber_primary_mtrl_alpha = 1663;
		public final static int abc_scrubber_track_mtrl_alpha = 1664;
		public final static int abc_seekbar_thumb_material = 1665;
		public final static int abc_seekbar_tick_mark_material = 1666;
		public final static int abc_seekbar_track_material = 1667;
		public final static int abc_spinner_mtrl_am_alpha = 1668;
		public final static int abc_spinner_textfield_background_material = 1669;
		public final static int abc_switch_thumb_material = 1670;
		public final static int abc_switch_track_mtrl_alpha = 1671;
		public final static int abc_tab_indicator_material = 1672;
		public final static int abc_tab_indicator_mtrl_alpha = 1673;
		public final static int abc_text_cursor_material = 1674;
		public final static int abc_text_select_handle_left_mtrl_dark = 1675;
		public final static int abc_text_select_handle_left_mtrl_light = 1676;
		public final static int abc_text_select_handle_middle_mtrl_dark = 1677;
		public final static int abc_text_select_handle_middle_mtrl_light = 1678;
		public final static int abc_text_select_handle_right_mtrl_dark = 1679;
		public final static int abc_text_select_handle_right_mtrl_light = 1680;
		public final static int abc_textfield_activated_mtrl_alpha = 1681;
		public final static int abc_textfield_default_mtrl_alpha = 1682;
		public final static int abc_textfield_search_activated_mtrl_alpha = 1683;
		public final static int abc_textfield_search_default_mtrl_alpha = 1684;
		public final static int abc_textfield_search_material = 1685;
		public final static int abc_vector_test = 1686;
		public final static int avd_hide_password = 1687;
		public final static int avd_show_password = 1688;
		public final static int bg_action_detail = 1689;
		public final static int bg_action_handle = 1690;
		public final static int bg_action_sheet = 1691;
		public final static int bg_activity_unfollow = 1692;
		public final static int bg_add_to_cart = 1693;
		public final static int bg_alert = 1694;
		public final static int bg_amount_handle = 1695;
		public final static int bg_audio_pub = 1696;
		public final static int bg_clear_canvas = 1697;
		public final static int bg_draw_black = 1698;
		public final static int bg_draw_blue = 1699;
		public final static int bg_draw_gray = 1700;
		public final static int bg_draw_green = 1701;
		public final static int bg_draw_main = 1702;
		public final static int bg_draw_orange = 1703;
		public final static int bg_draw_pink = 1704;
		public final static int bg_draw_purple = 1705;
		public final static int bg_draw_red = 1706;
		public final static int bg_draw_yellow = 1707;
		public final static int bg_gift_border = 1708;
		public final static int bg_gift_send = 1709;
		public final static int bg_goods_detail = 1710;
		public final static int bg_goods_size_select = 1711;
		public final static int bg_goods_size_unselect = 1712;
		public final static int bg_home_goods_item = 1713;
		public final static int bg_ip_title = 1714;
		public final static int bg_join = 1715;
		public final static int bg_loading_dialog = 1716;
		public final static int bg_login_btn = 1717;
		public final static int bg_login_input = 1718;
		public final static int bg_logout = 1719;
		public final static int bg_main_add = 1720;
		public final static int bg_main_border = 1721;
		public final static int bg_main_round_border = 1722;
		public final static int bg_main_tab = 1723;
		public final static int bg_make_order = 1724;
		public final static int bg_member_btn = 1725;
		public final static int bg_member_header = 1726;
		public final static int bg_member_price = 1727;
		public final static int bg_member_price_s = 1728;
		public final static int bg_member_recharge = 1729;
		public final static int bg_member_recommend = 1730;
		public final static int bg_msg_read = 1731;
		public final static int bg_msg_unread = 1732;
		public final static int bg_order_btn = 1733;
		public final static int bg_order_btn_main = 1734;
		public final static int bg_order_detail = 1735;
		public final static int bg_order_refund = 1736;
		public final static int bg_order_return = 1737;
		public final static int bg_profile_follow = 1738;
		public final static int bg_profile_header = 1739;
		public final static int bg_profile_unfollow = 1740;
		public final static int bg_reply_pub = 1741;
		public final static int bg_search = 1742;
		public final static int bg_slider_bg = 1743;
		public final static int bg_slider_disable = 1744;
		public final static int bg_slider_pro = 1745;
		public final static int bg_slider_thumb = 1746;
		public final static int bg_slider_thumb_disable = 1747;
		public final static int bg_switch_disable = 1748;
		/**
		 * This is the last drawable value. The next number in this run is 1750. Numbers from 1750
		 * up to 3566 are used by neither class shown here, so a value taken from that gap cannot
		 * equal an existing id or drawable.
		 */
		public final static int bg_switch_off = 1749;
	}

}
