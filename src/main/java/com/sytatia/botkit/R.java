package com.sytatia.botkit;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int pd_emoji = 2130903046;

        private array() {
        }
    }

    public static final class attr {
        public static final int freezesAnimation = 2130968870;
        public static final int gifSource = 2130968873;
        public static final int isOpaque = 2130968906;
        public static final int loopCount = 2130969024;
        public static final int metaButtonBarButtonStyle = 2130969034;
        public static final int metaButtonBarStyle = 2130969035;

        private attr() {
        }
    }

    public static final class color {
        public static final int black_overlay = 2131099679;
        public static final int pd_button_text_dark = 2131099775;
        public static final int pd_button_text_light = 2131099776;
        public static final int pd_hyperlink_text = 2131099777;
        public static final int pd_message_digest = 2131099778;
        public static final int pd_message_menuhead = 2131099779;
        public static final int pd_message_menuitem = 2131099780;
        public static final int pd_message_text = 2131099781;
        public static final int pd_message_time = 2131099782;
        public static final int pd_message_title = 2131099783;
        public static final int pd_panel_back = 2131099784;
        public static final int pd_record_cancel = 2131099785;
        public static final int pd_record_finish = 2131099786;
        public static final int pd_record_text = 2131099787;
        public static final int pd_suggestion_back = 2131099788;
        public static final int pd_suggestion_text = 2131099789;

        private color() {
        }
    }

    public static final class drawable {
        public static final int pd_feedback_down = 2131231088;
        public static final int pd_feedback_down_hi = 2131231089;
        public static final int pd_feedback_down_no = 2131231090;
        public static final int pd_feedback_up = 2131231091;
        public static final int pd_feedback_up_hi = 2131231092;
        public static final int pd_feedback_up_no = 2131231093;
        public static final int pd_input_audio = 2131231094;
        public static final int pd_input_audio_hi = 2131231095;
        public static final int pd_input_audio_no = 2131231096;
        public static final int pd_input_emoji = 2131231097;
        public static final int pd_input_emoji_hi = 2131231098;
        public static final int pd_input_emoji_no = 2131231099;
        public static final int pd_input_human = 2131231100;
        public static final int pd_input_human_hi = 2131231101;
        public static final int pd_input_human_no = 2131231102;
        public static final int pd_input_key = 2131231103;
        public static final int pd_input_key_hi = 2131231104;
        public static final int pd_input_key_no = 2131231105;
        public static final int pd_input_plugin = 2131231106;
        public static final int pd_input_plugin_hi = 2131231107;
        public static final int pd_input_plugin_no = 2131231108;
        public static final int pd_input_record = 2131231109;
        public static final int pd_input_record_hi = 2131231110;
        public static final int pd_input_record_no = 2131231111;
        public static final int pd_input_send = 2131231112;
        public static final int pd_input_send_hi = 2131231113;
        public static final int pd_input_send_no = 2131231114;
        public static final int pd_message_audio_left = 2131231115;
        public static final int pd_message_audio_right = 2131231116;
        public static final int pd_message_bubble_left = 2131231117;
        public static final int pd_message_bubble_right = 2131231118;
        public static final int pd_message_menuhead = 2131231119;
        public static final int pd_message_menuitem = 2131231120;
        public static final int pd_message_time = 2131231121;
        public static final int pd_page_dot = 2131231122;
        public static final int pd_page_dot_hi = 2131231123;
        public static final int pd_page_dot_no = 2131231124;
        public static final int pd_plugin_camera = 2131231125;
        public static final int pd_plugin_camera_hi = 2131231126;
        public static final int pd_plugin_camera_no = 2131231127;
        public static final int pd_plugin_evaluate = 2131231128;
        public static final int pd_plugin_evaluate_hi = 2131231129;
        public static final int pd_plugin_evaluate_no = 2131231130;
        public static final int pd_plugin_human = 2131231131;
        public static final int pd_plugin_human_hi = 2131231132;
        public static final int pd_plugin_human_no = 2131231133;
        public static final int pd_plugin_message = 2131231134;
        public static final int pd_plugin_message_hi = 2131231135;
        public static final int pd_plugin_message_no = 2131231136;
        public static final int pd_plugin_photo = 2131231137;
        public static final int pd_plugin_photo_hi = 2131231138;
        public static final int pd_plugin_photo_no = 2131231139;
        public static final int pd_portrait_human = 2131231140;
        public static final int pd_portrait_robot = 2131231141;
        public static final int pd_portrait_user = 2131231142;
        public static final int pd_record_back = 2131231143;
        public static final int pd_record_cancel = 2131231144;
        public static final int pd_record_volume_1 = 2131231145;
        public static final int pd_record_volume_2 = 2131231146;
        public static final int pd_record_volume_3 = 2131231147;
        public static final int pd_record_volume_4 = 2131231148;
        public static final int pd_record_volume_5 = 2131231149;
        public static final int pd_record_volume_6 = 2131231150;
        public static final int pd_record_volume_7 = 2131231151;
        public static final int pd_record_volume_8 = 2131231152;

        private drawable() {
        }
    }

    public static final class id {
        public static final int pd_char_fragment = 2131296773;
        public static final int pd_emoji_back = 2131296774;
        public static final int pd_input_audio = 2131296775;
        public static final int pd_input_human = 2131296776;
        public static final int pd_input_key = 2131296777;
        public static final int pd_input_plugin = 2131296778;
        public static final int pd_input_record = 2131296779;
        public static final int pd_input_text = 2131296780;
        public static final int pd_message_back = 2131296781;
        public static final int pd_message_content_back = 2131296782;
        public static final int pd_message_feedback_down = 2131296783;
        public static final int pd_message_feedback_up = 2131296784;
        public static final int pd_message_item_cover = 2131296785;
        public static final int pd_message_item_digest = 2131296786;
        public static final int pd_message_item_duration = 2131296787;
        public static final int pd_message_item_image = 2131296788;
        public static final int pd_message_item_title = 2131296789;
        public static final int pd_message_list = 2131296790;
        public static final int pd_message_portrait_l = 2131296791;
        public static final int pd_message_portrait_r = 2131296792;
        public static final int pd_message_time = 2131296793;
        public static final int pd_plgin_back = 2131296794;
        public static final int pd_plgin_item_image = 2131296795;
        public static final int pd_plgin_item_title = 2131296796;
        public static final int pd_record_back = 2131296797;
        public static final int pd_record_state = 2131296798;
        public static final int pd_record_volume = 2131296799;
        public static final int pd_suggestion_list = 2131296800;

        private id() {
        }
    }

    public static final class layout {
        public static final int pd_activity_chat = 2131493017;
        public static final int pd_fragment_chat = 2131493018;
        public static final int pd_item_message = 2131493019;
        public static final int pd_item_message_audio = 2131493020;
        public static final int pd_item_message_evaluate = 2131493021;
        public static final int pd_item_message_image = 2131493022;
        public static final int pd_item_message_menu = 2131493023;
        public static final int pd_item_message_menuhead = 2131493024;
        public static final int pd_item_message_menuitem = 2131493025;
        public static final int pd_item_message_richtext = 2131493026;
        public static final int pd_item_message_text = 2131493027;
        public static final int pd_item_message_tip = 2131493028;
        public static final int pd_item_message_unsupport = 2131493029;
        public static final int pd_item_message_workorder = 2131493030;
        public static final int pd_item_suggestion = 2131493031;
        public static final int pd_view_plugin_item = 2131493032;

        private layout() {
        }
    }

    public static final class string {
        public static final int pd_back = 2131755063;
        public static final int pd_camera = 2131755064;
        public static final int pd_click_here = 2131755065;
        public static final int pd_connecting = 2131755066;
        public static final int pd_connection_closed = 2131755067;
        public static final int pd_connection_failed = 2131755068;
        public static final int pd_evaluate = 2131755069;
        public static final int pd_evaluation = 2131755070;
        public static final int pd_file = 2131755071;
        public static final int pd_hold_to_talk = 2131755072;
        public static final int pd_human = 2131755073;
        public static final int pd_message = 2131755074;
        public static final int pd_message_acceptgroup = 2131755075;
        public static final int pd_message_menu = 2131755076;
        public static final int pd_message_recommend = 2131755077;
        public static final int pd_more = 2131755078;
        public static final int pd_photo = 2131755079;
        public static final int pd_release_and_cancel = 2131755080;
        public static final int pd_release_to_cancel = 2131755081;
        public static final int pd_release_to_send = 2131755082;
        public static final int pd_send = 2131755083;
        public static final int pd_slideup_and_cancel = 2131755084;
        public static final int pd_unsupported_message = 2131755085;
        public static final int pd_yesterday = 2131755086;

        private string() {
        }
    }

    public static final class styleable {
        public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle = 0;
        public static final int ButtonBarContainerTheme_metaButtonBarStyle = 1;
        public static final int[] ButtonBarContainerTheme = {2130969034, 2130969035};
        public static final int GifTextureView_gifSource = 0;
        public static final int GifTextureView_isOpaque = 1;
        public static final int[] GifTextureView = {2130968873, 2130968906};
        public static final int GifView_freezesAnimation = 0;
        public static final int GifView_loopCount = 1;
        public static final int[] GifView = {2130968870, 2130969024};

        private styleable() {
        }
    }
}
