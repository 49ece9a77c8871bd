package com.garderio.cosplay;

/**
 * Resource ids kept as int constants, one nested class per resource type. Each field is public
 * static final with a literal value, so each is a compile-time constant. javac copies the number
 * into every class that reads it, and the field can be used as an annotation argument or a switch
 * case label. If a value changes, every class that refers to it must be recompiled, or it keeps
 * the old number.
 */
public final class R2 {

	/**
	 * The 45 string ids fill 4816 to 4860 with no gap and no repeat (4860 - 4816 + 1 = 45). No id
	 * in this class is shared with any other type shown here, so an int alone names exactly one
	 * entry.
	 */
	public static final class string {
		/**
		 * Source order is not numeric order here. The numbers follow the ASCII order of the names:
		 * the ssdk_ names sort before status_bar_ ("ss" < "st"), so they get 4816 to 4844 even
		 * though they are listed below. Find the next free number by value, not by reading the
		 * last line.
		 */
		public static final int status_bar_notification_info_overflow = 4845;
		public static final int tips_not_wifi = 4846;
		public static final int tips_not_wifi_cancel = 4847;
		public static final int tips_not_wifi_confirm = 4848;
		public static final int title_settings_dialog = 4849;
		public static final int ucrop_crop = 4850;
		public static final int ucrop_error_input_data_is_absent = 4851;
		public static final int ucrop_gif_tag = 4852;
		public static final int ucrop_label_edit_photo = 4853;
		public static final int ucrop_label_original = 4854;
		public static final int ucrop_menu_crop = 4855;
		public static final int ucrop_mutate_exception_hint = 4856;
		public static final int ucrop_rotate = 4857;
		public static final int ucrop_scale = 4858;
		public static final int video_loading_failed = 4859;
		public static final int zone_add_name_tip = 4860;
		/**
		 * Lowest string id, 4816. The block runs up to ssdk_youtube at 4844, and
		 * status_bar_notification_info_overflow above continues at 4845.
		 */
		public static final int ssdk_sohumicroblog = 4816;
		public static final int ssdk_sohusuishenkan = 4817;
		public static final int ssdk_symbol_ellipsis = 4818;
		public static final int ssdk_telecom = 4819;
		public static final int ssdk_telegram = 4820;
		public static final int ssdk_telegram_client_inavailable = 4821;
		public static final int ssdk_tencentweibo = 4822;
		public static final int ssdk_tiktok = 4823;
		public static final int ssdk_tumblr = 4824;
		public static final int ssdk_twitter = 4825;
		public static final int ssdk_use_login_button = 4826;
		public static final int ssdk_vkontakte = 4827;
		public static final int ssdk_watermelonvideo = 4828;
		public static final int ssdk_website = 4829;
		public static final int ssdk_wechat = 4830;
		public static final int ssdk_wechat_client_inavailable = 4831;
		public static final int ssdk_wechatfavorite = 4832;
		public static final int ssdk_wechatmoments = 4833;
		public static final int ssdk_weibo_oauth_regiseter = 4834;
		public static final int ssdk_weibo_upload_content = 4835;
		public static final int ssdk_wework = 4836;
		public static final int ssdk_whatsapp = 4837;
		public static final int ssdk_whatsapp_client_inavailable = 4838;
		public static final int ssdk_xmaccount = 4839;
		public static final int ssdk_yixin = 4840;
		public static final int ssdk_yixin_client_inavailable = 4841;
		public static final int ssdk_yixinmoments = 4842;
		public static final int ssdk_youdao = 4843;
		public static final int ssdk_youtube = 4844;
	}

	/**
	 * Only one menu id. At 4225 it sits directly after the last layout id, 4224.
	 */
	public static final class menu {
		public static final int ucrop_menu_activity = 4225;
	}

	/**
	 * 342 layout ids, from 3883 to 4224 (4224 - 3883 + 1 = 342). Here line order, name order and
	 * numeric order all agree. The block starts one above the last integer id, 3882, so the two
	 * types never overlap.
	 */
	public static final class layout {
		public static final int abc_action_bar_title_item = 3883;
		public static final int abc_action_bar_up_container = 3884;
		public static final int abc_action_menu_item_layout = 3885;
		public static final int abc_action_menu_layout = 3886;
		public static final int abc_action_mode_bar = 3887;
		public static final int abc_action_mode_close_item_material = 3888;
		public static final int abc_activity_chooser_view = 3889;
		public static final int abc_activity_chooser_view_list_item = 3890;
		public static final int abc_alert_dialog_button_bar_material = 3891;
		public static final int abc_alert_dialog_material = 3892;
		public static final int abc_alert_dialog_title_material = 3893;
		public static final int abc_cascading_menu_item_layout = 3894;
		public static final int abc_dialog_title_material = 3895;
		public static final int abc_expanded_menu_layout = 3896;
		public static final int abc_list_menu_item_checkbox = 3897;
		public static final int abc_list_menu_item_icon = 3898;
		public static final int abc_list_menu_item_layout = 3899;
		public static final int abc_list_menu_item_radio = 3900;
		public static final int abc_popup_menu_header_item_layout = 3901;
		public static final int abc_popup_menu_item_layout = 3902;
		public static final int abc_screen_content_include = 3903;
		public static final int abc_screen_simple = 3904;
		public static final int abc_screen_simple_overlay_action_mode = 3905;
		public static final int abc_screen_toolbar = 3906;
		public static final int abc_search_dropdown_item_icons_2line = 3907;
		public static final int abc_search_view = 3908;
		public static final int abc_select_dialog_material = 3909;
		public static final int abc_tooltip = 3910;
		/**
		 * The activity_ names start at 3911, after the 28 abc_ entries 3883 to 3910, keeping the
		 * ids in ASCII order of the names.
		 */
		public static final int activity_action = 3911;
		public static final int activity_action_detail = 3912;
		public static final int activity_g_about_us = 3913;
		public static final int activity_g_action = 3914;
		public static final int activity_g_adr_edit = 3915;
		public static final int activity_g_flutter = 3916;
		public static final int activity_g_give_back = 3917;
		public static final int activity_g_goods_rank = 3918;
		public static final int activity_g_goods_search = 3919;
		public static final int activity_g_invite = 3920;
		public static final int activity_g_member = 3921;
		public static final int activity_g_memeber_exchange = 3922;
		public static final int activity_g_modify_profile = 3923;
		public static final int activity_g_msg = 3924;
		public static final int activity_g_my_collect = 3925;
		public static final int activity_g_my_gift = 3926;
		public static final int activity_g_my_order = 3927;
		public static final int activity_g_my_wallet = 3928;
		public static final int activity_g_my_zone = 3929;
		public static final int activity_g_order_detail = 3930;
		public static final int activity_g_publish_audio = 3931;
		public static final int activity_g_publish_draw = 3932;
		public static final int activity_g_publish_img = 3933;
		public static final int activity_g_publish_notice = 3934;
		public static final int activity_g_publish_video = 3935;
		public static final int activity_g_service = 3936;
		public static final int activity_g_service_detail = 3937;
		public static final int activity_g_time_line_search = 3938;
		public static final int activity_g_tweet_cat = 3939;
		public static final int activity_g_user_fans = 3940;
		public static final int activity_g_user_profile = 3941;
		public static final int activity_g_web = 3942;
		public static final int activity_g_withdraw = 3943;
		public static final int activity_g_wx_fen_pay_confim = 3944;
		public static final int activity_g_zone_add = 3945;
		public static final int activity_g_zone_manage = 3946;
		/**
		 * activity_ggood_list comes after activity_g_zone_manage (3946) because '_' (0x5F) sorts
		 * before 'g' (0x67) in ASCII. All activity_g_* names therefore take the lower numbers.
		 */
		public static final int activity_ggood_list = 3947;
		public static final int activity_ggoods_detail = 3948;
		public static final int activity_gmake_order = 3949;
		public static final int activity_greg = 3950;
		public static final int activity_gregister = 3951;
		public static final int activity_greset_psd = 3952;
		public static final int activity_gtime_line_zone = 3953;
		public static final int activity_launch = 3954;
		public static final int activity_login = 3955;
		public static final int activity_main = 3956;
		public static final int activity_password_reset = 3957;
		public static final int activity_time_line_cat = 3958;
		public static final int activity_time_line_detail = 3959;
		public static final int activity_w_x_pay_confirm = 3960;
		public static final int custom_dialog = 3961;
		public static final int design_bottom_navigation_item = 3962;
		public static final int design_bottom_sheet_dialog = 3963;
		public static final int design_layout_snackbar = 3964;
		public static final int design_layout_snackbar_include = 3965;
		public static final int design_layout_tab_icon = 3966;
		public static final int design_layout_tab_text = 3967;
		public static final int design_menu_item_action_area = 3968;
		public static final int design_navigation_item = 3969;
		public static final int design_navigation_item_header = 3970;
		public static final int design_navigation_item_separator = 3971;
		public static final int design_navigation_item_subheader = 3972;
		public static final int design_navigation_menu = 3973;
		public static final int design_navigation_menu_item = 3974;
		public static final int design_text_input_password_icon = 3975;
		public static final int dialog_action_detail = 3976;
		public static final int dialog_action_sheet = 3977;
		public static final int dialog_alert = 3978;
		public static final int dialog_apply_refund = 3979;
		public static final int dialog_exchange = 3980;
		public static final int dialog_make_order = 3981;
		public static final int dialog_my_zone = 3982;
		public static final int dialog_pay_type = 3983;
		public static final int dialog_picker_view = 3984;
		public static final int dialog_post_type = 3985;
		public static final int dialog_protcol = 3986;
		public static final int dialog_recharge = 3987;
		public static final int dialog_reply = 3988;
		public static final int dialog_share = 3989;
		public static final int dialog_time_line_reply = 3990;
		public static final int fragment_cat = 3991;
		public static final int fragment_home = 3992;
		public static final int fragment_mine = 3993;
		public static final int fragment_time_line_home = 3994;
		public static final int include_pickerview_topbar = 3995;
		public static final int item_action = 3996;
		public static final int item_action_time_line = 3997;
		public static final int item_action_tweet = 3998;
		public static final int item_ad = 3999;
		public static final int item_detail = 4000;
		public static final int item_goods = 4001;
		public static final int item_grid = 4002;
		public static final int item_home_goods = 4003;
		public static final int item_home_header = 4004;
		public static final int item_msg_view = 4005;
		public static final int item_my_gift = 4006;
		public static final int item_my_zone = 4007;
		public static final int item_order = 4008;
		public static final int item_reply = 4009;
		public static final int item_service_view = 4010;
		public static final int item_time_line = 4011;
		public static final int item_time_line_cat = 4012;
		public static final int item_time_line_comment = 4013;
		public static final int item_time_line_list_cat = 4014;
		public static final int item_top = 4015;
		public static final int item_user_fans_view = 4016;
		public static final int item_zone_manage = 4017;
		public static final int jz_dialog_brightness = 4018;
		public static final int jz_dialog_progress = 4019;
		public static final int jz_dialog_volume = 4020;
		public static final int jz_layout_clarity = 4021;
		public static final int jz_layout_clarity_item = 4022;
		public static final int jz_layout_std = 4023;
		public static final int kprogresshud_hud = 4024;
		public static final int layout_attachment_view = 4025;
		public static final int layout_basepickerview = 4026;
		public static final int mob_authorize_dialog = 4027;
		public static final int mtrl_layout_snackbar = 4028;
		public static final int mtrl_layout_snackbar_include = 4029;
		public static final int notification_action = 4030;
		public static final int notification_action_tombstone = 4031;
		public static final int notification_template_custom_big = 4032;
		public static final int notification_template_icon_group = 4033;
		public static final int notification_template_part_chronometer = 4034;
		public static final int notification_template_part_time = 4035;
		/**
		 * The pd_ entries (4036 to 4051) sit between notification_template_part_time (4035) and
		 * pickerview_options (4052), following plain name order rather than any grouping by
		 * prefix.
		 */
		public static final int pd_activity_chat = 4036;
		public static final int pd_fragment_chat = 4037;
		public static final int pd_item_message = 4038;
		public static final int pd_item_message_audio = 4039;
		public static final int pd_item_message_evaluate = 4040;
		public static final int pd_item_message_image = 4041;
		public static final int pd_item_message_menu = 4042;
		public static final int pd_item_message_menuhead = 4043;
		public static final int pd_item_message_menuitem = 4044;
		public static final int pd_item_message_richtext = 4045;
		public static final int pd_item_message_text = 4046;
		public static final int pd_item_message_tip = 4047;
		public static final int pd_item_message_unsupport = 4048;
		public static final int pd_item_message_workorder = 4049;
		public static final int pd_item_suggestion = 4050;
		public static final int pd_view_plugin_item = 4051;
		public static final int pickerview_options = 4052;
		public static final int pickerview_time = 4053;
		public static final int picture_activity_external_preview = 4054;
		public static final int picture_activity_video_play = 4055;
		public static final int picture_album_folder_item = 4056;
		public static final int picture_alert_dialog = 4057;
		public static final int picture_audio_dialog = 4058;
		public static final int picture_camera_view = 4059;
		public static final int picture_dialog_camera_selected = 4060;
		public static final int picture_empty = 4061;
		public static final int picture_image_grid_item = 4062;
		public static final int picture_image_preview = 4063;
		public static final int picture_item_camera = 4064;
		public static final int picture_play_audio = 4065;
		public static final int picture_preview = 4066;
		public static final int picture_preview_title_bar = 4067;
		public static final int picture_selector = 4068;
		public static final int picture_title_bar = 4069;
		public static final int picture_wechat_preview_gallery = 4070;
		public static final int picture_wechat_style_preview = 4071;
		public static final int picture_wechat_style_preview_title_bar = 4072;
		public static final int picture_wechat_style_selector = 4073;
		public static final int picture_wechat_style_title_bar = 4074;
		public static final int picture_wind_base_dialog = 4075;
		public static final int picture_window_folder = 4076;
		public static final int rm_activity_record_video = 4077;
		public static final int rm_fragment_record_video = 4078;
		public static final int select_dialog_item_material = 4079;
		public static final int select_dialog_multichoice_material = 4080;
		public static final int select_dialog_singlechoice_material = 4081;
		public static final int sh_default_progress_layout = 4082;
		public static final int sh_item_photoview = 4083;
		public static final int sh_layout_preview = 4084;
		public static final int sobot_activity_camera = 4085;
		public static final int sobot_activity_choose_file = 4086;
		public static final int sobot_activity_consultation_list = 4087;
		public static final int sobot_activity_cusfield = 4088;
		public static final int sobot_activity_cusfield_listview_items = 4089;
		public static final int sobot_activity_file_detail = 4090;
		public static final int sobot_activity_help_center = 4091;
		public static final int sobot_activity_photo_list = 4092;
		public static final int sobot_activity_post_category = 4093;
		public static final int sobot_activity_post_category_items = 4094;
		public static final int sobot_activity_post_leave_msg = 4095;
		public static final int sobot_activity_post_msg = 4096;
		public static final int sobot_activity_problem_category = 4097;
		public static final int sobot_activity_problem_detail = 4098;
		public static final int sobot_activity_query_from = 4099;
		public static final int sobot_activity_skill_group = 4100;
		public static final int sobot_activity_ticket_detail = 4101;
		public static final int sobot_activity_video = 4102;
		public static final int sobot_activity_webview = 4103;
		public static final int sobot_back_popup = 4104;
		public static final int sobot_camera_view = 4105;
		public static final int sobot_chat_act = 4106;
		public static final int sobot_chat_fragment = 4107;
		public static final int sobot_chat_fs_fragment = 4108;
		public static final int sobot_chat_fs_main = 4109;
		public static final int sobot_chat_main = 4110;
		public static final int sobot_chat_msg_item_audiot_r = 4111;
		public static final int sobot_chat_msg_item_card_l = 4112;
		public static final int sobot_chat_msg_item_card_r = 4113;
		public static final int sobot_chat_msg_item_consult = 4114;
		public static final int sobot_chat_msg_item_evaluate = 4115;
		public static final int sobot_chat_msg_item_file_l = 4116;
		public static final int sobot_chat_msg_item_file_r = 4117;
		public static final int sobot_chat_msg_item_imgt_l = 4118;
		public static final int sobot_chat_msg_item_imgt_r = 4119;
		public static final int sobot_chat_msg_item_location_r = 4120;
		public static final int sobot_chat_msg_item_notice = 4121;
		public static final int sobot_chat_msg_item_order_card_l = 4122;
		public static final int sobot_chat_msg_item_order_card_r = 4123;
		public static final int sobot_chat_msg_item_qr_item = 4124;
		public static final int sobot_chat_msg_item_question_recommend = 4125;
		public static final int sobot_chat_msg_item_retracted_msg = 4126;
		public static final int sobot_chat_msg_item_rich = 4127;
		public static final int sobot_chat_msg_item_robot_answer_items_l = 4128;
		public static final int sobot_chat_msg_item_robot_keyword_items_l = 4129;
		public static final int sobot_chat_msg_item_sdk_history_r = 4130;
		public static final int sobot_chat_msg_item_template1_item_l = 4131;
		public static final int sobot_chat_msg_item_template1_l = 4132;
		public static final int sobot_chat_msg_item_template2_item_l = 4133;
		public static final int sobot_chat_msg_item_template2_l = 4134;
		public static final int sobot_chat_msg_item_template3_item_l = 4135;
		public static final int sobot_chat_msg_item_template3_l = 4136;
		public static final int sobot_chat_msg_item_template4_l = 4137;
		public static final int sobot_chat_msg_item_template5_l = 4138;
		public static final int sobot_chat_msg_item_template6_l = 4139;
		public static final int sobot_chat_msg_item_tip = 4140;
		public static final int sobot_chat_msg_item_txt_l = 4141;
		public static final int sobot_chat_msg_item_txt_r = 4142;
		public static final int sobot_chat_msg_item_video_r = 4143;
		public static final int sobot_choose_dir_item = 4144;
		public static final int sobot_choose_file_item = 4145;
		public static final int sobot_clear_history_dialog = 4146;
		public static final int sobot_custom_toast_layout = 4147;
		public static final int sobot_custom_toast_layout_2 = 4148;
		public static final int sobot_delete_picture_popup = 4149;
		public static final int sobot_dialog_title = 4150;
		public static final int sobot_dropdown_lv_head = 4151;
		public static final int sobot_emoticon_layout = 4152;
		public static final int sobot_fragment_post_msg = 4153;
		public static final int sobot_fragment_ticket_info = 4154;
		public static final int sobot_gridview_item = 4155;
		public static final int sobot_item_auto_complete_menu = 4156;
		public static final int sobot_item_emoticonpage = 4157;
		public static final int sobot_item_pluspage = 4158;
		public static final int sobot_layout_auto_complete = 4159;
		public static final int sobot_layout_basepickerview = 4160;
		public static final int sobot_layout_chat_bottom = 4161;
		public static final int sobot_layout_chat_fs_bottom = 4162;
		public static final int sobot_layout_chat_loading = 4163;
		public static final int sobot_layout_dialog_reply = 4164;
		public static final int sobot_layout_evaluate = 4165;
		public static final int sobot_layout_lable = 4166;
		public static final int sobot_layout_net_error = 4167;
		public static final int sobot_layout_online_service_btn = 4168;
		public static final int sobot_layout_post_msg_tmps = 4169;
		public static final int sobot_layout_switch_robot = 4170;
		public static final int sobot_layout_ticket_evaluate = 4171;
		public static final int sobot_layout_titlebar = 4172;
		public static final int sobot_layout_titlebar1 = 4173;
		public static final int sobot_layout_top_divider = 4174;
		public static final int sobot_list_item_emoticon = 4175;
		public static final int sobot_list_item_help_category = 4176;
		public static final int sobot_list_item_help_center = 4177;
		public static final int sobot_list_item_plus_menu = 4178;
		public static final int sobot_list_item_robot = 4179;
		public static final int sobot_list_item_skill = 4180;
		public static final int sobot_msg_center_item = 4181;
		public static final int sobot_permission_popup = 4182;
		public static final int sobot_photo_activity = 4183;
		public static final int sobot_pickerview_time = 4184;
		public static final int sobot_piclist_item = 4185;
		public static final int sobot_pop_chat_room_long_press = 4186;
		public static final int sobot_post_msg_cusfield_list_item = 4187;
		public static final int sobot_progress_dialog = 4188;
		public static final int sobot_resend_message_dialog = 4189;
		public static final int sobot_take_pic_pop = 4190;
		public static final int sobot_thank_dialog_layout = 4191;
		public static final int sobot_ticket_detail_completed_item = 4192;
		public static final int sobot_ticket_detail_created_item = 4193;
		public static final int sobot_ticket_detail_foot_item = 4194;
		public static final int sobot_ticket_detail_head_item = 4195;
		public static final int sobot_ticket_detail_processing_item = 4196;
		public static final int sobot_ticket_info_item = 4197;
		public static final int sobot_upload_layout = 4198;
		public static final int sobot_video_view = 4199;
		public static final int sobot_viewpager = 4200;
		public static final int srl_classics_footer = 4201;
		public static final int srl_classics_header = 4202;
		public static final int support_simple_spinner_dropdown_item = 4203;
		/**
		 * The ucrop_ layouts run 4204 to 4210, after support_simple_spinner_dropdown_item (4203),
		 * and the view_ entries end the block at 4224.
		 */
		public static final int ucrop_activity_photobox = 4204;
		public static final int ucrop_aspect_ratio = 4205;
		public static final int ucrop_controls = 4206;
		public static final int ucrop_layout_rotate_wheel = 4207;
		public static final int ucrop_layout_scale_wheel = 4208;
		public static final int ucrop_picture_gf_adapter_edit_list = 4209;
		public static final int ucrop_view = 4210;
		public static final int view_action_item = 4211;
		public static final int view_action_tweet_item = 4212;
		public static final int view_audio_reply_view = 4213;
		public static final int view_gift_reply_view = 4214;
		public static final int view_goods_list = 4215;
		public static final int view_image_loader = 4216;
		public static final int view_image_reply_view = 4217;
		public static final int view_img_label = 4218;
		public static final int view_main_tab_bar = 4219;
		public static final int view_my_time_line = 4220;
		public static final int view_ref_recycler = 4221;
		public static final int view_time_line_cat_item = 4222;
		public static final int view_time_line_detail = 4223;
		public static final int view_user_profile_header = 4224;
	}

	/**
	 * 21 integer ids, filling 3862 to 3882 (3882 - 3862 + 1 = 21). This is the lowest range among
	 * the types shown, and no value repeats.
	 */
	public static final class integer {
		/**
		 * Listed out of numeric order. config_tooltipAnimTime is 3868, and the lines below jump to
		 * 3881 and later back to 3862. Sorted by name, the ids run abc_config_activityDefaultDur
		 * 3862 up to ucrop_progress_loading_anim_time 3882 without a gap.
		 */
		public static final int config_tooltipAnimTime = 3868;
		public static final int design_snackbar_text_max_lines = 3869;
		public static final int design_tab_indicator_anim_duration_ms = 3870;
		/**
		 * status_bar_notification_info_maxnum gets 3881 because "status" sorts after every "sobot"
		 * name (3877 to 3880) and before "ucrop" (3882).
		 */
		public static final int status_bar_notification_info_maxnum = 3881;
		public static final int ucrop_progress_loading_anim_time = 3882;
		/**
		 * The four sobot_ entries, 3877 to 3880, come after show_password_duration (3876) because
		 * 'h' sorts before 'o'.
		 */
		public static final int sobot_emotiocon_line = 3877;
		public static final int sobot_emotiocon_row = 3878;
		public static final int sobot_plus_menu_line = 3879;
		public static final int sobot_plus_menu_row = 3880;
		/**
		 * The smallest integer id, 3862, even though it appears in the middle of the list.
		 */
		public static final int abc_config_activityDefaultDur = 3862;
		public static final int abc_config_activityShortDur = 3863;
		public static final int animation_default_duration = 3864;
		public static final int app_bar_elevation_anim_duration = 3865;
		public static final int bottom_sheet_slide_duration = 3866;
		public static final int cancel_button_image_alpha = 3867;
		/**
		 * hide_password_duration at 3871 fills the slot between
		 * design_tab_indicator_anim_duration_ms (3870) and mtrl_btn_anim_delay_ms (3872). Moving
		 * any of these numbers would break the name-ordered sequence the rest of this class keeps.
		 */
		public static final int hide_password_duration = 3871;
		public static final int mtrl_btn_anim_delay_ms = 3872;
		public static final int mtrl_btn_anim_duration_ms = 3873;
		public static final int mtrl_chip_anim_duration = 3874;
		public static final int mtrl_tab_indicator_anim_duration_ms = 3875;
		public static final int show_password_duration = 3876;
	}
}
