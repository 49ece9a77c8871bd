package com.garderio.cosplay;

/**
 * Holds only int constants, with no methods or state. Each field is static final with a constant
 * initializer, so javac copies the number into every class that reads it. Changing a value here
 * does not reach callers that are already compiled until they are rebuilt too. Being constant
 * expressions, these fields can also be used in annotation attributes and switch case labels,
 * where a field read at run time could not.
 */
public final class R2 {

    /**
     * Referenced as R2.style.Name, so renaming this nested class or any field breaks every such
     * reference. Every field has type int, so the compiler cannot stop a value meant for one
     * purpose from being passed where another kind of int is expected.
     */
    public static final class style {
        /**
         * The lowest value in the class is 4976 and the highest is 5257. No two fields share a
         * value. A new field must keep that, or two names would become indistinguishable and would
         * clash as case labels in one switch.
         */
        public static final int Base_V21_Theme_AppCompat = 4976;
        public static final int Base_V21_Theme_AppCompat_Dialog = 4977;
        public static final int Base_V21_Theme_AppCompat_Light = 4978;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 4979;
        /**
         * The sequence skips 4980, and no field in this class holds it. The numbers are not a
         * contiguous run, so a neighbour's value cannot be found by adding or subtracting one.
         */
        public static final int Base_V22_Theme_AppCompat = 4981;
        public static final int Base_V22_Theme_AppCompat_Light = 4982;
        public static final int Base_V23_Theme_AppCompat = 4983;
        public static final int Base_V23_Theme_AppCompat_Light = 4984;
        public static final int Base_V26_Theme_AppCompat = 4985;
        public static final int Base_V26_Theme_AppCompat_Light = 4986;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 4987;
        public static final int Base_V28_Theme_AppCompat = 4988;
        public static final int Base_V28_Theme_AppCompat_Light = 4989;
        /**
         * Declared before Base_V7_Theme_AppCompat but numbered 4994, after the four Base_V7_Theme
         * entries at 4990 to 4993. Source order follows the names, not the values, so neither
         * order can be worked out from the other.
         */
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 4994;
        public static final int Base_V7_Theme_AppCompat = 4990;
        public static final int Base_V7_Theme_AppCompat_Dialog = 4991;
        public static final int Base_V7_Theme_AppCompat_Light = 4992;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 4993;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 4995;
        public static final int Base_V7_Widget_AppCompat_EditText = 4996;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 4997;
        public static final int Base_Widget_AppCompat_ActionBar = 4998;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 4999;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 5000;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 5001;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 5002;
        public static final int Base_Widget_AppCompat_ActionButton = 5003;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 5004;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 5005;
        public static final int Base_Widget_AppCompat_ActionMode = 5006;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 5007;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 5008;
        public static final int Base_Widget_AppCompat_Button = 5009;
        public static final int Base_Widget_AppCompat_Button_Borderless = 5010;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 5011;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 5012;
        public static final int Base_Widget_AppCompat_Button_Colored = 5013;
        public static final int Base_Widget_AppCompat_Button_Small = 5014;
        public static final int Base_Widget_AppCompat_ButtonBar = 5015;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 5016;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 5017;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 5018;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 5019;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 5020;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 5021;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 5022;
        public static final int Base_Widget_AppCompat_EditText = 5023;
        public static final int Base_Widget_AppCompat_ImageButton = 5024;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 5025;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 5026;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 5027;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 5028;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 5029;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 5030;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 5031;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 5032;
        public static final int Base_Widget_AppCompat_ListMenuView = 5033;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 5034;
        public static final int Base_Widget_AppCompat_ListView = 5035;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 5036;
        public static final int Base_Widget_AppCompat_ListView_Menu = 5037;
        public static final int Base_Widget_AppCompat_PopupMenu = 5038;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 5039;
        public static final int Base_Widget_AppCompat_PopupWindow = 5040;
        public static final int Base_Widget_AppCompat_ProgressBar = 5041;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 5042;
        public static final int Base_Widget_AppCompat_RatingBar = 5043;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 5044;
        public static final int Base_Widget_AppCompat_RatingBar_Small = 5045;
        public static final int Base_Widget_AppCompat_SearchView = 5046;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 5047;
        public static final int Base_Widget_AppCompat_SeekBar = 5048;
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 5049;
        public static final int Base_Widget_AppCompat_Spinner = 5050;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 5051;
        public static final int Base_Widget_AppCompat_TextView = 5052;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 5053;
        public static final int Base_Widget_AppCompat_Toolbar = 5054;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 5055;
        public static final int Base_Widget_Design_TabLayout = 5056;
        public static final int Base_Widget_MaterialComponents_Chip = 5057;
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 5058;
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 5059;
        public static final int CardView = 5060;
        public static final int CardView_Dark = 5061;
        public static final int CardView_Light = 5062;
        public static final int EasyPermissions = 5063;
        public static final int EasyPermissions_Transparent = 5064;
        public static final int FullScreenTheme = 5065;
        public static final int Picture_Theme_AlertDialog = 5066;
        public static final int Picture_Theme_Dialog = 5067;
        public static final int Picture_Theme_Dialog_AudioStyle = 5068;
        public static final int Picture_Theme_Translucent = 5069;
        public static final int PictureThemeDialogFragmentAnim = 5070;
        public static final int PictureThemeDialogWindowStyle = 5071;
        public static final int PictureThemeWindowStyle = 5072;
        public static final int Platform_AppCompat = 5073;
        public static final int Platform_AppCompat_Light = 5074;
        public static final int Platform_MaterialComponents = 5075;
        public static final int Platform_MaterialComponents_Dialog = 5076;
        public static final int Platform_MaterialComponents_Light = 5077;
        public static final int Platform_MaterialComponents_Light_Dialog = 5078;
        public static final int Platform_ThemeOverlay_AppCompat = 5079;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 5080;
        public static final int Platform_ThemeOverlay_AppCompat_Light = 5081;
        public static final int Platform_V21_AppCompat = 5082;
        public static final int Platform_V21_AppCompat_Light = 5083;
        public static final int Platform_V25_AppCompat = 5084;
        public static final int Platform_V25_AppCompat_Light = 5085;
        public static final int Platform_Widget_AppCompat_Spinner = 5086;
        public static final int QMLDialog = 5087;
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 5088;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 5089;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 5090;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 5091;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 5092;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 5093;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 5094;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 5095;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 5096;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 5097;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 5098;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 5099;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 5100;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 5101;
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 5102;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 5103;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 5104;
        public static final int TextAppearance_AppCompat = 5105;
        public static final int TextAppearance_AppCompat_Body1 = 5106;
        public static final int TextAppearance_AppCompat_Body2 = 5107;
        public static final int TextAppearance_AppCompat_Button = 5108;
        public static final int TextAppearance_AppCompat_Caption = 5109;
        public static final int TextAppearance_AppCompat_Display1 = 5110;
        public static final int TextAppearance_AppCompat_Display2 = 5111;
        public static final int TextAppearance_AppCompat_Display3 = 5112;
        public static final int TextAppearance_AppCompat_Display4 = 5113;
        public static final int TextAppearance_AppCompat_Headline = 5114;
        public static final int TextAppearance_AppCompat_Inverse = 5115;
        public static final int TextAppearance_AppCompat_Large = 5116;
        public static final int TextAppearance_AppCompat_Large_Inverse = 5117;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 5118;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 5119;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 5120;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 5121;
        public static final int TextAppearance_AppCompat_Medium = 5122;
        public static final int TextAppearance_AppCompat_Medium_Inverse = 5123;
        public static final int TextAppearance_AppCompat_Menu = 5124;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 5125;
        public static final int TextAppearance_AppCompat_SearchResult_Title = 5126;
        public static final int TextAppearance_AppCompat_Small = 5127;
        public static final int TextAppearance_AppCompat_Small_Inverse = 5128;
        public static final int TextAppearance_AppCompat_Subhead = 5129;
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 5130;
        public static final int TextAppearance_AppCompat_Title = 5131;
        public static final int TextAppearance_AppCompat_Title_Inverse = 5132;
        public static final int TextAppearance_AppCompat_Tooltip = 5133;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 5134;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 5135;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 5136;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 5137;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 5138;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 5139;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 5140;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 5141;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 5142;
        public static final int TextAppearance_AppCompat_Widget_Button = 5143;
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 5144;
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 5145;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 5146;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 5147;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 5148;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 5149;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 5150;
        public static final int TextAppearance_AppCompat_Widget_Switch = 5151;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 5152;
        public static final int TextAppearance_Compat_Notification = 5153;
        public static final int TextAppearance_Compat_Notification_Info = 5154;
        public static final int TextAppearance_Compat_Notification_Line2 = 5155;
        public static final int TextAppearance_Compat_Notification_Time = 5156;
        public static final int TextAppearance_Compat_Notification_Title = 5157;
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 5158;
        public static final int TextAppearance_Design_Counter = 5159;
        public static final int TextAppearance_Design_Counter_Overflow = 5160;
        public static final int TextAppearance_Design_Error = 5161;
        public static final int TextAppearance_Design_HelperText = 5162;
        public static final int TextAppearance_Design_Hint = 5163;
        public static final int TextAppearance_Design_Snackbar_Message = 5164;
        public static final int TextAppearance_Design_Tab = 5165;
        public static final int TextAppearance_MaterialComponents_Body1 = 5166;
        public static final int TextAppearance_MaterialComponents_Body2 = 5167;
        public static final int TextAppearance_MaterialComponents_Button = 5168;
        public static final int TextAppearance_MaterialComponents_Caption = 5169;
        public static final int TextAppearance_MaterialComponents_Chip = 5170;
        public static final int TextAppearance_MaterialComponents_Headline1 = 5171;
        public static final int TextAppearance_MaterialComponents_Headline2 = 5172;
        public static final int TextAppearance_MaterialComponents_Headline3 = 5173;
        public static final int TextAppearance_MaterialComponents_Headline4 = 5174;
        public static final int TextAppearance_MaterialComponents_Headline5 = 5175;
        public static final int TextAppearance_MaterialComponents_Headline6 = 5176;
        public static final int TextAppearance_MaterialComponents_Overline = 5177;
        public static final int TextAppearance_MaterialComponents_Subtitle1 = 5178;
        public static final int TextAppearance_MaterialComponents_Subtitle2 = 5179;
        public static final int TextAppearance_MaterialComponents_Tab = 5180;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 5181;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 5182;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 5183;
        /**
         * This ThemeOverlay block (5233 to 5253) appears in the source ahead of the Theme block
         * (5184 to 5232). By value it comes after it, starting at 5233 just past
         * Theme_MaterialComponents_NoActionBar_Bridge at 5232.
         */
        public static final int ThemeOverlay_AppCompat = 5233;
        public static final int ThemeOverlay_AppCompat_ActionBar = 5234;
        public static final int ThemeOverlay_AppCompat_Dark = 5235;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 5236;
        public static final int ThemeOverlay_AppCompat_DayNight = 5237;
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 5238;
        public static final int ThemeOverlay_AppCompat_Dialog = 5239;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 5240;
        public static final int ThemeOverlay_AppCompat_Light = 5241;
        public static final int ThemeOverlay_MaterialComponents = 5242;
        public static final int ThemeOverlay_MaterialComponents_ActionBar = 5243;
        public static final int ThemeOverlay_MaterialComponents_Dark = 5244;
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 5245;
        public static final int ThemeOverlay_MaterialComponents_Dialog = 5246;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 5247;
        public static final int ThemeOverlay_MaterialComponents_Light = 5248;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 5249;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 5250;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 5251;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 5252;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 5253;
        public static final int Theme_AppCompat = 5184;
        public static final int Theme_AppCompat_CompactMenu = 5185;
        public static final int Theme_AppCompat_DayNight = 5186;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 5187;
        public static final int Theme_AppCompat_DayNight_Dialog = 5188;
        /**
         * Listed before Dialog_Alert (5189) and Dialog_MinWidth (5190) but holds 5191. Code that
         * walks the fields in declaration order will not see ascending numbers here.
         */
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 5191;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 5189;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 5190;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 5192;
        public static final int Theme_AppCompat_Dialog = 5193;
        public static final int Theme_AppCompat_Dialog_Alert = 5194;
        public static final int Theme_AppCompat_Dialog_MinWidth = 5195;
        public static final int Theme_AppCompat_DialogWhenLarge = 5196;
        public static final int Theme_AppCompat_Light = 5197;
        public static final int Theme_AppCompat_Light_DarkActionBar = 5198;
        public static final int Theme_AppCompat_Light_Dialog = 5199;
        /**
         * Same pattern as the DayNight group: 5202 is declared ahead of 5200 and 5201.
         */
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 5202;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 5200;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 5201;
        public static final int Theme_AppCompat_Light_NoActionBar = 5203;
        public static final int Theme_AppCompat_NoActionBar = 5204;
        public static final int Theme_Design = 5205;
        public static final int Theme_Design_BottomSheetDialog = 5206;
        public static final int Theme_Design_Light = 5207;
        public static final int Theme_Design_Light_BottomSheetDialog = 5208;
        public static final int Theme_Design_Light_NoActionBar = 5209;
        public static final int Theme_Design_NoActionBar = 5210;
        public static final int Theme_ImagePreview = 5211;
        public static final int Theme_MaterialComponents = 5212;
        public static final int Theme_MaterialComponents_BottomSheetDialog = 5213;
        public static final int Theme_MaterialComponents_Bridge = 5214;
        public static final int Theme_MaterialComponents_CompactMenu = 5215;
        public static final int Theme_MaterialComponents_Dialog = 5216;
        public static final int Theme_MaterialComponents_Dialog_Alert = 5217;
        public static final int Theme_MaterialComponents_Dialog_MinWidth = 5218;
        public static final int Theme_MaterialComponents_DialogWhenLarge = 5219;
        public static final int Theme_MaterialComponents_Light = 5220;
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 5221;
        public static final int Theme_MaterialComponents_Light_Bridge = 5222;
        public static final int Theme_MaterialComponents_Light_DarkActionBar = 5223;
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 5224;
        public static final int Theme_MaterialComponents_Light_Dialog = 5225;
        /**
         * Same pattern again: 5228 is declared ahead of 5226 and 5227.
         */
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 5228;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 5226;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 5227;
        public static final int Theme_MaterialComponents_Light_NoActionBar = 5229;
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 5230;
        public static final int Theme_MaterialComponents_NoActionBar = 5231;
        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 5232;
        /**
         * The Widget_AppCompat entries resume at 5254, directly after the last ThemeOverlay value
         * 5253. The numbering therefore continues across the out-of-order ThemeOverlay block
         * rather than following the source order.
         */
        public static final int Widget_AppCompat_ActionBar = 5254;
        public static final int Widget_AppCompat_ActionBar_Solid = 5255;
        public static final int Widget_AppCompat_ActionBar_TabBar = 5256;
        public static final int Widget_AppCompat_ActionBar_TabText = 5257;
    }
}
