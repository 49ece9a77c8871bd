package com.garderio.cosplay;

// Resource-constant holder: nested constant classes for attribute groups and style resources.
public final class R2 {
    /**
     * Style constants. Each is a compile-time constant, so javac copies the number into every
     * class that reads it. Changing a value here without recompiling those classes leaves them
     * using the old number.
     */
    public static final class style {
        /**
         * Style values cover 0x12fd to 0x136f without a gap: 115 entries for 115 numbers (0x136f -
         * 0x12fd = 0x72 = 114, plus one). The last entry sits apart at 0x1374.
         */
        public static final int AlertDialog_AppCompat = 0x000012fd;
        public static final int AlertDialog_AppCompat_Light = 0x000012fe;
        public static final int AnimBottom = 0x000012ff;
        public static final int Animation_AppCompat_Dialog = 0x00001300;
        public static final int Animation_AppCompat_DropDownUp = 0x00001301;
        public static final int Animation_AppCompat_Tooltip = 0x00001302;
        public static final int Animation_Design_BottomSheetDialog = 0x00001303;
        public static final int AppTheme = 0x00001304;
        public static final int AppThemeDialogIsTranslucent = 0x00001305;
        public static final int Base_AlertDialog_AppCompat = 0x00001306;
        public static final int Base_AlertDialog_AppCompat_Light = 0x00001307;
        public static final int Base_Animation_AppCompat_Dialog = 0x00001308;
        public static final int Base_Animation_AppCompat_DropDownUp = 0x00001309;
        public static final int Base_Animation_AppCompat_Tooltip = 0x0000130a;
        public static final int Base_CardView = 0x0000130b;
        /**
         * Declarations follow the character codes of their names, not their values.
         * "DialogWindowTitleBackground" sorts before "DialogWindowTitle_" because 'B' (0x42) is
         * below '_' (0x5F). So 0x130d comes before 0x130c, and no code should assume values rise
         * down the list.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 0x0000130d;
        public static final int Base_DialogWindowTitle_AppCompat = 0x0000130c;
        public static final int Base_TextAppearance_AppCompat = 0x0000130e;
        public static final int Base_TextAppearance_AppCompat_Body1 = 0x0000130f;
        public static final int Base_TextAppearance_AppCompat_Body2 = 0x00001310;
        public static final int Base_TextAppearance_AppCompat_Button = 0x00001311;
        public static final int Base_TextAppearance_AppCompat_Caption = 0x00001312;
        public static final int Base_TextAppearance_AppCompat_Display1 = 0x00001313;
        public static final int Base_TextAppearance_AppCompat_Display2 = 0x00001314;
        public static final int Base_TextAppearance_AppCompat_Display3 = 0x00001315;
        public static final int Base_TextAppearance_AppCompat_Display4 = 0x00001316;
        public static final int Base_TextAppearance_AppCompat_Headline = 0x00001317;
        public static final int Base_TextAppearance_AppCompat_Inverse = 0x00001318;
        public static final int Base_TextAppearance_AppCompat_Large = 0x00001319;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x0000131a;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x0000131b;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x0000131c;
        public static final int Base_TextAppearance_AppCompat_Medium = 0x0000131d;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x0000131e;
        public static final int Base_TextAppearance_AppCompat_Menu = 0x0000131f;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 0x00001320;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x00001321;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x00001322;
        public static final int Base_TextAppearance_AppCompat_Small = 0x00001323;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x00001324;
        public static final int Base_TextAppearance_AppCompat_Subhead = 0x00001325;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x00001326;
        public static final int Base_TextAppearance_AppCompat_Title = 0x00001327;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x00001328;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 0x00001329;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x0000132a;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x0000132b;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x0000132c;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x0000132d;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x0000132e;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x0000132f;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x00001330;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 0x00001331;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x00001332;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 0x00001333;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x00001334;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x00001335;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x00001336;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x00001337;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x00001338;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x00001339;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x0000133a;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x0000133b;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x0000133c;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x0000133d;
        /**
         * "ThemeOverlay" sorts before "Theme_" because 'O' (0x4F) is below '_'. This block
         * therefore holds 0x135e to 0x1366, ahead of Base_Theme_ entries that start lower, at
         * 0x133e.
         */
        public static final int Base_ThemeOverlay_AppCompat = 0x0000135e;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x0000135f;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 0x00001360;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x00001361;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 0x00001362;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 0x00001363;
        public static final int Base_ThemeOverlay_AppCompat_Light = 0x00001364;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 0x00001365;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x00001366;
        /**
         * Base_Theme_ entries fill 0x133e to 0x135d, 32 values. This is the run that the
         * ThemeOverlay block above displaces in name order.
         */
        public static final int Base_Theme_AppCompat = 0x0000133e;
        public static final int Base_Theme_AppCompat_CompactMenu = 0x0000133f;
        public static final int Base_Theme_AppCompat_Dialog = 0x00001340;
        /**
         * "DialogWhenLarge" sorts before "Dialog_Alert" because 'W' (0x57) is below '_'. Here
         * 0x1344 is listed ahead of 0x1341 to 0x1343. The Light and MaterialComponents variants
         * below repeat this pattern.
         */
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x00001344;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 0x00001341;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x00001342;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x00001343;
        public static final int Base_Theme_AppCompat_Light = 0x00001345;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x00001346;
        public static final int Base_Theme_AppCompat_Light_Dialog = 0x00001347;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x0000134b;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x00001348;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x00001349;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x0000134a;
        public static final int Base_Theme_MaterialComponents = 0x0000134c;
        public static final int Base_Theme_MaterialComponents_Bridge = 0x0000134d;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 0x0000134e;
        public static final int Base_Theme_MaterialComponents_Dialog = 0x0000134f;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 0x00001353;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 0x00001350;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 0x00001351;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 0x00001352;
        public static final int Base_Theme_MaterialComponents_Light = 0x00001354;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 0x00001355;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 0x00001356;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x00001357;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 0x00001358;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 0x0000135c;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 0x00001359;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 0x0000135a;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 0x0000135b;
        public static final int Base_Theme_NoActionBar = 0x0000135d;
        /**
         * The same rule puts V14 ThemeOverlay (0x136e, 0x136f) ahead of V14 Theme (0x1367 to
         * 0x136d).
         */
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 0x0000136e;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x0000136f;
        public static final int Base_V14_Theme_MaterialComponents = 0x00001367;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 0x00001368;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 0x00001369;
        public static final int Base_V14_Theme_MaterialComponents_Light = 0x0000136a;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 0x0000136b;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x0000136c;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 0x0000136d;
        /**
         * 0x1370 to 0x1373 are not assigned in this class. A new style constant given one of those
         * numbers would not collide with any value shown here.
         */
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 0x00001374;
    }
    /**
     * Attribute constants. These are also compile-time ints, usable as switch case labels and
     * annotation arguments. Two equal values used as case labels in the same switch fail to
     * compile, so every value must stay distinct.
     */
    public static final class styleable {
        /**
         * Attribute values cover 0x18e0 to 0x1999 with no gaps and no repeats: 186 entries for 186
         * numbers (0x1999 - 0x18e0 = 0xb9 = 185, plus one). Inserting an entry means finding a
         * number outside that range.
         */
        public static final int SobotRCRelativeLayout_round_as_circle = 0x000018e0;
        public static final int SobotRCRelativeLayout_round_corner = 0x000018e1;
        public static final int SobotRCRelativeLayout_round_corner_bottom_left = 0x000018e2;
        public static final int SobotRCRelativeLayout_round_corner_bottom_right = 0x000018e3;
        public static final int SobotRCRelativeLayout_round_corner_top_left = 0x000018e4;
        public static final int SobotRCRelativeLayout_round_corner_top_right = 0x000018e5;
        public static final int SobotRCRelativeLayout_stroke_color = 0x000018e6;
        public static final int SobotRCRelativeLayout_stroke_width = 0x000018e7;
        /**
         * Within a group, name order and value order can differ. Spinner numbers its android_
         * attributes entries, popupBackground, prompt, dropDownWidth as 0x18e8 to 0x18eb. The name
         * list puts dropDownWidth first.
         */
        public static final int Spinner_android_dropDownWidth = 0x000018eb;
        public static final int Spinner_android_entries = 0x000018e8;
        public static final int Spinner_android_popupBackground = 0x000018e9;
        public static final int Spinner_android_prompt = 0x000018ea;
        public static final int Spinner_popupTheme = 0x000018ec;
        /**
         * "StateListDrawableItem" sorts before "StateListDrawable_" because 'I' is below '_'. The
         * item constant 0x18f3 is listed first even though it is numbered after the six group
         * constants at 0x18ed to 0x18f2.
         */
        public static final int StateListDrawableItem_android_drawable = 0x000018f3;
        public static final int StateListDrawable_android_constantSize = 0x000018f0;
        public static final int StateListDrawable_android_dither = 0x000018ed;
        public static final int StateListDrawable_android_enterFadeDuration = 0x000018f1;
        public static final int StateListDrawable_android_exitFadeDuration = 0x000018f2;
        public static final int StateListDrawable_android_variablePadding = 0x000018ef;
        public static final int StateListDrawable_android_visible = 0x000018ee;
        public static final int SubsamplingScaleImageView_assetName = 0x000018f4;
        public static final int SubsamplingScaleImageView_panEnabled = 0x000018f5;
        public static final int SubsamplingScaleImageView_quickScaleEnabled = 0x000018f6;
        public static final int SubsamplingScaleImageView_src = 0x000018f7;
        public static final int SubsamplingScaleImageView_tileBackgroundColor = 0x000018f8;
        public static final int SubsamplingScaleImageView_zoomEnabled = 0x000018f9;
        /**
         * textOn (0x18fa) is numbered before textOff (0x18fb), the reverse of their name order.
         * Code must read each attribute through its own constant rather than by position.
         */
        public static final int SwitchCompat_android_textOff = 0x000018fb;
        public static final int SwitchCompat_android_textOn = 0x000018fa;
        public static final int SwitchCompat_android_thumb = 0x000018fc;
        public static final int SwitchCompat_showText = 0x000018fd;
        public static final int SwitchCompat_splitTrack = 0x000018fe;
        public static final int SwitchCompat_switchMinWidth = 0x000018ff;
        public static final int SwitchCompat_switchPadding = 0x00001900;
        public static final int SwitchCompat_switchTextAppearance = 0x00001901;
        public static final int SwitchCompat_thumbTextPadding = 0x00001902;
        public static final int SwitchCompat_thumbTint = 0x00001903;
        public static final int SwitchCompat_thumbTintMode = 0x00001904;
        public static final int SwitchCompat_track = 0x00001905;
        public static final int SwitchCompat_trackTint = 0x00001906;
        public static final int SwitchCompat_trackTintMode = 0x00001907;
        public static final int TabItem_android_icon = 0x00001908;
        public static final int TabItem_android_layout = 0x00001909;
        public static final int TabItem_android_text = 0x0000190a;
        /**
         * The TabLayout constants form one consecutive run: 25 entries from 0x190b to 0x1923 (0x18
         * = 24, plus one). Nothing from another group falls inside it.
         */
        public static final int TabLayout_tabBackground = 0x0000190b;
        public static final int TabLayout_tabContentStart = 0x0000190c;
        public static final int TabLayout_tabGravity = 0x0000190d;
        public static final int TabLayout_tabIconTint = 0x0000190e;
        public static final int TabLayout_tabIconTintMode = 0x0000190f;
        public static final int TabLayout_tabIndicator = 0x00001910;
        public static final int TabLayout_tabIndicatorAnimationDuration = 0x00001911;
        public static final int TabLayout_tabIndicatorColor = 0x00001912;
        public static final int TabLayout_tabIndicatorFullWidth = 0x00001913;
        public static final int TabLayout_tabIndicatorGravity = 0x00001914;
        public static final int TabLayout_tabIndicatorHeight = 0x00001915;
        public static final int TabLayout_tabInlineLabel = 0x00001916;
        public static final int TabLayout_tabMaxWidth = 0x00001917;
        public static final int TabLayout_tabMinWidth = 0x00001918;
        public static final int TabLayout_tabMode = 0x00001919;
        public static final int TabLayout_tabPadding = 0x0000191a;
        public static final int TabLayout_tabPaddingBottom = 0x0000191b;
        public static final int TabLayout_tabPaddingEnd = 0x0000191c;
        public static final int TabLayout_tabPaddingStart = 0x0000191d;
        public static final int TabLayout_tabPaddingTop = 0x0000191e;
        public static final int TabLayout_tabRippleColor = 0x0000191f;
        public static final int TabLayout_tabSelectedTextColor = 0x00001920;
        public static final int TabLayout_tabTextAppearance = 0x00001921;
        public static final int TabLayout_tabTextColor = 0x00001922;
        public static final int TabLayout_tabUnboundedRipple = 0x00001923;
        /**
         * TextAppearance numbers its android_ attributes from 0x1924 (textSize) to 0x192f
         * (textFontWeight), in an order unrelated to their names. The non-android attributes then
         * continue at 0x1930 to 0x1933.
         */
        public static final int TextAppearance_android_fontFamily = 0x0000192e;
        public static final int TextAppearance_android_shadowColor = 0x0000192a;
        public static final int TextAppearance_android_shadowDx = 0x0000192b;
        public static final int TextAppearance_android_shadowDy = 0x0000192c;
        public static final int TextAppearance_android_shadowRadius = 0x0000192d;
        public static final int TextAppearance_android_textColor = 0x00001927;
        public static final int TextAppearance_android_textColorHint = 0x00001928;
        public static final int TextAppearance_android_textColorLink = 0x00001929;
        public static final int TextAppearance_android_textFontWeight = 0x0000192f;
        public static final int TextAppearance_android_textSize = 0x00001924;
        public static final int TextAppearance_android_textStyle = 0x00001926;
        public static final int TextAppearance_android_typeface = 0x00001925;
        /**
         * This constant (0x1930) is separate from TextAppearance_android_fontFamily (0x192e)
         * despite the shared suffix. Swapping the two reads a different attribute.
         */
        public static final int TextAppearance_fontFamily = 0x00001930;
        public static final int TextAppearance_fontVariationSettings = 0x00001931;
        public static final int TextAppearance_textAllCaps = 0x00001932;
        public static final int TextAppearance_textLocale = 0x00001933;
        /**
         * textColorHint (0x1934) is numbered before hint (0x1935), while names put hint first.
         */
        public static final int TextInputLayout_android_hint = 0x00001935;
        public static final int TextInputLayout_android_textColorHint = 0x00001934;
        public static final int TextInputLayout_boxBackgroundColor = 0x00001936;
        public static final int TextInputLayout_boxBackgroundMode = 0x00001937;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 0x00001938;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 0x00001939;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 0x0000193a;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 0x0000193b;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 0x0000193c;
        public static final int TextInputLayout_boxStrokeColor = 0x0000193d;
        public static final int TextInputLayout_boxStrokeWidth = 0x0000193e;
        public static final int TextInputLayout_counterEnabled = 0x0000193f;
        public static final int TextInputLayout_counterMaxLength = 0x00001940;
        public static final int TextInputLayout_counterOverflowTextAppearance = 0x00001941;
        public static final int TextInputLayout_counterTextAppearance = 0x00001942;
        public static final int TextInputLayout_errorEnabled = 0x00001943;
        public static final int TextInputLayout_errorTextAppearance = 0x00001944;
        public static final int TextInputLayout_helperText = 0x00001945;
        public static final int TextInputLayout_helperTextEnabled = 0x00001946;
        public static final int TextInputLayout_helperTextTextAppearance = 0x00001947;
        public static final int TextInputLayout_hintAnimationEnabled = 0x00001948;
        public static final int TextInputLayout_hintEnabled = 0x00001949;
        public static final int TextInputLayout_hintTextAppearance = 0x0000194a;
        public static final int TextInputLayout_passwordToggleContentDescription = 0x0000194b;
        public static final int TextInputLayout_passwordToggleDrawable = 0x0000194c;
        public static final int TextInputLayout_passwordToggleEnabled = 0x0000194d;
        public static final int TextInputLayout_passwordToggleTint = 0x0000194e;
        public static final int TextInputLayout_passwordToggleTintMode = 0x0000194f;
        public static final int ThemeEnforcement_android_textAppearance = 0x00001950;
        public static final int ThemeEnforcement_enforceMaterialTheme = 0x00001951;
        public static final int ThemeEnforcement_enforceTextAppearance = 0x00001952;
        public static final int Toolbar_android_gravity = 0x00001953;
        public static final int Toolbar_android_minHeight = 0x00001954;
        public static final int Toolbar_buttonGravity = 0x00001955;
        public static final int Toolbar_collapseContentDescription = 0x00001956;
        public static final int Toolbar_collapseIcon = 0x00001957;
        public static final int Toolbar_contentInsetEnd = 0x00001958;
        public static final int Toolbar_contentInsetEndWithActions = 0x00001959;
        public static final int Toolbar_contentInsetLeft = 0x0000195a;
        public static final int Toolbar_contentInsetRight = 0x0000195b;
        public static final int Toolbar_contentInsetStart = 0x0000195c;
        public static final int Toolbar_contentInsetStartWithNavigation = 0x0000195d;
        public static final int Toolbar_logo = 0x0000195e;
        public static final int Toolbar_logoDescription = 0x0000195f;
        public static final int Toolbar_maxButtonHeight = 0x00001960;
        public static final int Toolbar_menu = 0x00001961;
        public static final int Toolbar_navigationContentDescription = 0x00001962;
        public static final int Toolbar_navigationIcon = 0x00001963;
        public static final int Toolbar_popupTheme = 0x00001964;
        public static final int Toolbar_subtitle = 0x00001965;
        public static final int Toolbar_subtitleTextAppearance = 0x00001966;
        public static final int Toolbar_subtitleTextColor = 0x00001967;
        public static final int Toolbar_title = 0x00001968;
        public static final int Toolbar_titleMargin = 0x00001969;
        public static final int Toolbar_titleMarginBottom = 0x0000196a;
        public static final int Toolbar_titleMarginEnd = 0x0000196b;
        public static final int Toolbar_titleMarginStart = 0x0000196c;
        public static final int Toolbar_titleMarginTop = 0x0000196d;
        public static final int Toolbar_titleMargins = 0x0000196e;
        public static final int Toolbar_titleTextAppearance = 0x0000196f;
        public static final int Toolbar_titleTextColor = 0x00001970;
        /**
         * This group's constants all share the srl prefix after the group name. They take 0x1971
         * to 0x1976 in name order, including the Rage suffixes as spelled.
         */
        public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 0x00001971;
        public static final int TwoLevelHeader_srlEnableTwoLevel = 0x00001972;
        public static final int TwoLevelHeader_srlFloorDuration = 0x00001973;
        public static final int TwoLevelHeader_srlFloorRage = 0x00001974;
        public static final int TwoLevelHeader_srlMaxRage = 0x00001975;
        public static final int TwoLevelHeader_srlRefreshRage = 0x00001976;
        /**
         * This group starts at 0x197c, after the View group (0x1977 to 0x197b), which is listed
         * further down. "View_" sorts after "ViewBackgroundHelper", "ViewPager2" and
         * "ViewStubCompat" because '_' is above every letter and digit.
         */
        public static final int ViewBackgroundHelper_android_background = 0x0000197c;
        public static final int ViewBackgroundHelper_backgroundTint = 0x0000197d;
        public static final int ViewBackgroundHelper_backgroundTintMode = 0x0000197e;
        public static final int ViewPager2_android_orientation = 0x0000197f;
        /**
         * ViewStubCompat numbers id, layout, inflatedId as 0x1980, 0x1981, 0x1982. In name order
         * inflatedId comes second.
         */
        public static final int ViewStubCompat_android_id = 0x00001980;
        public static final int ViewStubCompat_android_inflatedId = 0x00001982;
        public static final int ViewStubCompat_android_layout = 0x00001981;
        /**
         * In the View group, android_theme (0x1977) comes before android_focusable (0x1978) by
         * value but after it by name.
         */
        public static final int View_android_focusable = 0x00001978;
        public static final int View_android_theme = 0x00001977;
        public static final int View_paddingEnd = 0x00001979;
        public static final int View_paddingStart = 0x0000197a;
        public static final int View_theme = 0x0000197b;
        /**
         * Names starting in lower case follow every upper-case name, because lower-case letters
         * have higher character codes. These two groups therefore close the class at 0x1983 to
         * 0x1999.
         */
        public static final int pickerview_wheelview_dividerColor = 0x00001983;
        public static final int pickerview_wheelview_dividerWidth = 0x00001984;
        public static final int pickerview_wheelview_gravity = 0x00001985;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 0x00001986;
        public static final int pickerview_wheelview_textColorCenter = 0x00001987;
        public static final int pickerview_wheelview_textColorOut = 0x00001988;
        public static final int pickerview_wheelview_textSize = 0x00001989;
        /**
         * In these group names the group part itself contains underscores. Splitting a name at its
         * first underscore does not yield the group here.
         */
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 0x0000198a;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 0x0000198b;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 0x0000198c;
        public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 0x0000198d;
        public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 0x0000198e;
        public static final int ucrop_UCropView_ucrop_circle_dimmed_layer = 0x0000198f;
        public static final int ucrop_UCropView_ucrop_dimmed_color = 0x00001990;
        public static final int ucrop_UCropView_ucrop_frame_color = 0x00001991;
        public static final int ucrop_UCropView_ucrop_frame_stroke_size = 0x00001992;
        public static final int ucrop_UCropView_ucrop_grid_color = 0x00001993;
        public static final int ucrop_UCropView_ucrop_grid_column_count = 0x00001994;
        public static final int ucrop_UCropView_ucrop_grid_row_count = 0x00001995;
        public static final int ucrop_UCropView_ucrop_grid_stroke_size = 0x00001996;
        public static final int ucrop_UCropView_ucrop_show_frame = 0x00001997;
        public static final int ucrop_UCropView_ucrop_show_grid = 0x00001998;
        /**
         * 0x1999 is the highest attribute value and closes the run that began at 0x18e0.
         */
        public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 0x00001999;
    }
}
