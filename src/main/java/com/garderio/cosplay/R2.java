/*
 * Maps resource names to fixed int identifiers, grouped by kind into nested classes: styleable,
 * style, string, menu, layout, integer, id and drawable. Nothing here runs and nothing changes;
 * every field is a public static final int set from a literal, so callers read values such as
 * R2.layout.activity_main. Because each field is a compile-time constant, javac copies the literal
 * into every calling class, and an edited value reaches a caller only after that caller is
 * recompiled. Each kind keeps its own band of values, from 1601 in drawable up to 6553 in
 * styleable, and no two constants in the file share a value.
 */
package com.garderio.cosplay;

/**
 * Final, so it cannot be subclassed. It declares no constructor, so Java supplies a public
 * no-argument one, but every member is static and none needs an instance. Every field is a
 * constant expression, so it is legal as a switch case label and as an annotation element value.
 */
public final class R2 {


    /**
     * All attribute constants here are plain int values in two numeric runs. Decimal literals run
     * from 5431 to 5767, with no value from 5742 through 5761 used by any constant in this file.
     * Hexadecimal literals run from 0x000018e0 (6368) to 0x00001999 (6553). Apart from that hole,
     * each run is gap-free. Any new entry needs a number outside both runs to keep every value
     * unique.
     */
    public static final class styleable {
        /**
         * The ActionBar_ entries rise by one per entry from 5431, so ActionBar_titleTextStyle, 28
         * entries on, is 5431 + 28 = 5459. The next group resumes at 5460.
         */
        public static final int   ActionBar_background                    = 5431;
        public static final int   ActionBar_backgroundSplit               = 5432;
        public static final int   ActionBar_backgroundStacked             = 5433;
        public static final int   ActionBar_contentInsetEnd               = 5434;
        public static final int   ActionBar_contentInsetEndWithActions    = 5435;
        public static final int   ActionBar_contentInsetLeft              = 5436;
        public static final int   ActionBar_contentInsetRight             = 5437;
        public static final int   ActionBar_contentInsetStart             = 5438;
        public static final int   ActionBar_contentInsetStartWithNavigation = 5439;
        public static final int   ActionBar_customNavigationLayout        = 5440;
        public static final int   ActionBar_displayOptions                = 5441;
        public static final int   ActionBar_divider                       = 5442;
        public static final int   ActionBar_elevation                     = 5443;
        public static final int   ActionBar_height                        = 5444;
        public static final int   ActionBar_hideOnContentScroll           = 5445;
        public static final int   ActionBar_homeAsUpIndicator             = 5446;
        public static final int   ActionBar_homeLayout                    = 5447;
        public static final int   ActionBar_icon                          = 5448;
        public static final int   ActionBar_indeterminateProgressStyle    = 5449;
        public static final int   ActionBar_itemPadding                   = 5450;
        public static final int   ActionBar_logo                          = 5451;
        public static final int   ActionBar_navigationMode                = 5452;
        public static final int   ActionBar_popupTheme                    = 5453;
        public static final int   ActionBar_progressBarPadding            = 5454;
        public static final int   ActionBar_progressBarStyle              = 5455;
        public static final int   ActionBar_subtitle                      = 5456;
        public static final int   ActionBar_subtitleTextStyle             = 5457;
        public static final int   ActionBar_title                         = 5458;
        public static final int   ActionBar_titleTextStyle                = 5459;
        /**
         * Each single-entry group takes one number: ActionBarLayout_android_layout_gravity is 5460
         * and ActionMenuItemView_android_minWidth is 5461. The ActionMode_ block below therefore
         * opens at 5462 and ends at 5467.
         */
        public static final int   ActionBarLayout_android_layout_gravity  = 5460;
        public static final int   ActionMenuItemView_android_minWidth     = 5461;
        public static final int   ActionMode_background                   = 5462;
        public static final int   ActionMode_backgroundSplit              = 5463;
        public static final int   ActionMode_closeItemLayout              = 5464;
        public static final int   ActionMode_height                       = 5465;
        public static final int   ActionMode_subtitleTextStyle            = 5466;
        public static final int   ActionMode_titleTextStyle               = 5467;
        /**
         * ActivityChooserView_ holds 5468 and 5469. AlertDialog_ follows with eight values from
         * 5470 to 5477, again one per entry in listing order.
         */
        public static final int   ActivityChooserView_expandActivityOverflowButtonDrawable = 5468;
        public static final int   ActivityChooserView_initialActivityCount = 5469;
        public static final int   AlertDialog_android_layout              = 5470;
        public static final int   AlertDialog_buttonIconDimen             = 5471;
        public static final int   AlertDialog_buttonPanelSideLayout       = 5472;
        public static final int   AlertDialog_listItemLayout              = 5473;
        public static final int   AlertDialog_listLayout                  = 5474;
        public static final int   AlertDialog_multiChoiceItemLayout       = 5475;
        public static final int   AlertDialog_showTitle                   = 5476;
        public static final int   AlertDialog_singleChoiceItemLayout      = 5477;
        /**
         * From here, listing order and value order part ways. The six
         * AnimatedStateListDrawableCompat_ constants fill 5478 through 5483, but
         * android_constantSize, listed first, is 5481, while android_dither, listed second, holds
         * the lowest value, 5478. Look each one up by name, because neighbouring entries here do
         * not carry consecutive numbers.
         */
        public static final int   AnimatedStateListDrawableCompat_android_constantSize = 5481;
        public static final int   AnimatedStateListDrawableCompat_android_dither = 5478;
        public static final int   AnimatedStateListDrawableCompat_android_enterFadeDuration = 5482;
        public static final int   AnimatedStateListDrawableCompat_android_exitFadeDuration = 5483;
        public static final int   AnimatedStateListDrawableCompat_android_variablePadding = 5480;
        public static final int   AnimatedStateListDrawableCompat_android_visible = 5479;
        /**
         * AnimatedStateListDrawableItem_ holds 5484 and 5485. android_id, listed second, takes the
         * lower value, 5484, and android_drawable takes 5485.
         */
        public static final int   AnimatedStateListDrawableItem_android_drawable = 5485;
        public static final int   AnimatedStateListDrawableItem_android_id = 5484;
        /**
         * The Transition group fills 5486 through 5489, but toId is 5487 and fromId is 5488, the
         * reverse of their listing order. reversible closes the group at 5489.
         */
        public static final int   AnimatedStateListDrawableTransition_android_drawable = 5486;
        public static final int   AnimatedStateListDrawableTransition_android_fromId = 5488;
        public static final int   AnimatedStateListDrawableTransition_android_reversible = 5489;
        public static final int   AnimatedStateListDrawableTransition_android_toId = 5487;
        /**
         * The AppBarLayoutStates_ and AppBarLayout_Layout_ entries are listed first, yet they take
         * 5496 to 5501. The plain AppBarLayout_ entries below them take the lower values 5490 to
         * 5495. Together the two sets fill 5490 through 5501 without a gap.
         */
        public static final int   AppBarLayoutStates_state_collapsed      = 5496;
        public static final int   AppBarLayoutStates_state_collapsible    = 5497;
        public static final int   AppBarLayoutStates_state_liftable       = 5498;
        public static final int   AppBarLayoutStates_state_lifted         = 5499;
        public static final int   AppBarLayout_Layout_layout_scrollFlags  = 5500;
        public static final int   AppBarLayout_Layout_layout_scrollInterpolator = 5501;
        /**
         * android_background holds 5490, the lowest value of the AppBarLayout band.
         * touchscreenBlocksFocus (5491) sits one below keyboardNavigationCluster (5492) even
         * though it is listed after it.
         */
        public static final int   AppBarLayout_android_background         = 5490;
        public static final int   AppBarLayout_android_keyboardNavigationCluster = 5492;
        public static final int   AppBarLayout_android_touchscreenBlocksFocus = 5491;
        public static final int   AppBarLayout_elevation                  = 5493;
        public static final int   AppBarLayout_expanded                   = 5494;
        public static final int   AppBarLayout_liftOnScroll               = 5495;
        /**
         * AppCompatImageView_ and AppCompatSeekBar_ fill 5502 to 5509 in listing order, four
         * values each. The seek bar group starts at android_thumb, 5506.
         */
        public static final int   AppCompatImageView_android_src          = 5502;
        public static final int   AppCompatImageView_srcCompat            = 5503;
        public static final int   AppCompatImageView_tint                 = 5504;
        public static final int   AppCompatImageView_tintMode             = 5505;
        public static final int   AppCompatSeekBar_android_thumb          = 5506;
        public static final int   AppCompatSeekBar_tickMark               = 5507;
        public static final int   AppCompatSeekBar_tickMarkTint           = 5508;
        public static final int   AppCompatSeekBar_tickMarkTintMode       = 5509;
        /**
         * AppCompatTextHelper_ spans 5510 to 5516 in scrambled order. drawableBottom, listed
         * first, is 5512; drawableTop, second to last, is 5511; android_textAppearance, listed
         * last, holds the lowest value, 5510.
         */
        public static final int   AppCompatTextHelper_android_drawableBottom = 5512;
        public static final int   AppCompatTextHelper_android_drawableEnd = 5516;
        public static final int   AppCompatTextHelper_android_drawableLeft = 5513;
        public static final int   AppCompatTextHelper_android_drawableRight = 5514;
        public static final int   AppCompatTextHelper_android_drawableStart = 5515;
        public static final int   AppCompatTextHelper_android_drawableTop = 5511;
        public static final int   AppCompatTextHelper_android_textAppearance = 5510;
        /**
         * AppCompatTextView_ climbs by one per entry from 5517. textLocale, the last entry, is
         * 5517 + 20 = 5537.
         */
        public static final int   AppCompatTextView_android_textAppearance = 5517;
        public static final int   AppCompatTextView_autoSizeMaxTextSize   = 5518;
        public static final int   AppCompatTextView_autoSizeMinTextSize   = 5519;
        public static final int   AppCompatTextView_autoSizePresetSizes   = 5520;
        public static final int   AppCompatTextView_autoSizeStepGranularity = 5521;
        public static final int   AppCompatTextView_autoSizeTextType      = 5522;
        public static final int   AppCompatTextView_drawableBottomCompat  = 5523;
        public static final int   AppCompatTextView_drawableEndCompat     = 5524;
        public static final int   AppCompatTextView_drawableLeftCompat    = 5525;
        public static final int   AppCompatTextView_drawableRightCompat   = 5526;
        public static final int   AppCompatTextView_drawableStartCompat   = 5527;
        public static final int   AppCompatTextView_drawableTint          = 5528;
        public static final int   AppCompatTextView_drawableTintMode      = 5529;
        public static final int   AppCompatTextView_drawableTopCompat     = 5530;
        public static final int   AppCompatTextView_firstBaselineToTopHeight = 5531;
        public static final int   AppCompatTextView_fontFamily            = 5532;
        public static final int   AppCompatTextView_fontVariationSettings = 5533;
        public static final int   AppCompatTextView_lastBaselineToBottomHeight = 5534;
        public static final int   AppCompatTextView_lineHeight            = 5535;
        public static final int   AppCompatTextView_textAllCaps           = 5536;
        public static final int   AppCompatTextView_textLocale            = 5537;
        /**
         * AppCompatTheme_ as a whole uses 5538 through 5662. Its two android_ entries hold 5538
         * and 5539 but are listed further down, so the values seen here start at 5540 and rise by
         * one up to alertDialogTheme at 5574.
         */
        public static final int   AppCompatTheme_actionBarDivider          = 5540;
        public static final int   AppCompatTheme_actionBarItemBackground   = 5541;
        public static final int   AppCompatTheme_actionBarPopupTheme       = 5542;
        public static final int   AppCompatTheme_actionBarSize             = 5543;
        public static final int   AppCompatTheme_actionBarSplitStyle       = 5544;
        public static final int   AppCompatTheme_actionBarStyle            = 5545;
        public static final int   AppCompatTheme_actionBarTabBarStyle      = 5546;
        public static final int   AppCompatTheme_actionBarTabStyle         = 5547;
        public static final int   AppCompatTheme_actionBarTabTextStyle     = 5548;
        public static final int   AppCompatTheme_actionBarTheme            = 5549;
        public static final int   AppCompatTheme_actionBarWidgetTheme      = 5550;
        public static final int   AppCompatTheme_actionButtonStyle         = 5551;
        public static final int   AppCompatTheme_actionDropDownStyle       = 5552;
        public static final int   AppCompatTheme_actionMenuTextAppearance  = 5553;
        public static final int   AppCompatTheme_actionMenuTextColor       = 5554;
        public static final int   AppCompatTheme_actionModeBackground      = 5555;
        public static final int   AppCompatTheme_actionModeCloseButtonStyle = 5556;
        public static final int   AppCompatTheme_actionModeCloseDrawable   = 5557;
        public static final int   AppCompatTheme_actionModeCopyDrawable    = 5558;
        public static final int   AppCompatTheme_actionModeCutDrawable     = 5559;
        public static final int   AppCompatTheme_actionModeFindDrawable    = 5560;
        public static final int   AppCompatTheme_actionModePasteDrawable   = 5561;
        public static final int   AppCompatTheme_actionModePopupWindowStyle = 5562;
        public static final int   AppCompatTheme_actionModeSelectAllDrawable = 5563;
        public static final int   AppCompatTheme_actionModeShareDrawable   = 5564;
        public static final int   AppCompatTheme_actionModeSplitBackground = 5565;
        public static final int   AppCompatTheme_actionModeStyle           = 5566;
        public static final int   AppCompatTheme_actionModeWebSearchDrawable = 5567;
        public static final int   AppCompatTheme_actionOverflowButtonStyle = 5568;
        public static final int   AppCompatTheme_actionOverflowMenuStyle   = 5569;
        public static final int   AppCompatTheme_activityChooserViewStyle  = 5570;
        public static final int   AppCompatTheme_alertDialogButtonGroupStyle = 5571;
        public static final int   AppCompatTheme_alertDialogCenterButtons  = 5572;
        public static final int   AppCompatTheme_alertDialogStyle          = 5573;
        public static final int   AppCompatTheme_alertDialogTheme          = 5574;
        /**
         * These two entries sit here by name but hold the two lowest AppCompatTheme_ values.
         * windowAnimationStyle is 5539 and windowIsFloating is 5538, the reverse of their listing
         * order.
         */
        public static final int   AppCompatTheme_android_windowAnimationStyle = 5539;
        public static final int   AppCompatTheme_android_windowIsFloating  = 5538;
        /**
         * Counting resumes at 5575 and rises by one per entry to windowNoTitle at 5662. That
         * closes a band of 5662 − 5538 + 1 = 125 values, matching the 125 AppCompatTheme_ entries.
         */
        public static final int   AppCompatTheme_autoCompleteTextViewStyle = 5575;
        public static final int   AppCompatTheme_borderlessButtonStyle     = 5576;
        public static final int   AppCompatTheme_buttonBarButtonStyle      = 5577;
        public static final int   AppCompatTheme_buttonBarNegativeButtonStyle = 5578;
        public static final int   AppCompatTheme_buttonBarNeutralButtonStyle = 5579;
        public static final int   AppCompatTheme_buttonBarPositiveButtonStyle = 5580;
        public static final int   AppCompatTheme_buttonBarStyle            = 5581;
        public static final int   AppCompatTheme_buttonStyle               = 5582;
        public static final int   AppCompatTheme_buttonStyleSmall          = 5583;
        public static final int   AppCompatTheme_checkboxStyle             = 5584;
        public static final int   AppCompatTheme_checkedTextViewStyle      = 5585;
        public static final int   AppCompatTheme_colorAccent               = 5586;
        public static final int   AppCompatTheme_colorBackgroundFloating   = 5587;
        public static final int   AppCompatTheme_colorButtonNormal         = 5588;
        public static final int   AppCompatTheme_colorControlActivated     = 5589;
        public static final int   AppCompatTheme_colorControlHighlight     = 5590;
        public static final int   AppCompatTheme_colorControlNormal        = 5591;
        public static final int   AppCompatTheme_colorError                = 5592;
        public static final int   AppCompatTheme_colorPrimary              = 5593;
        public static final int   AppCompatTheme_colorPrimaryDark          = 5594;
        public static final int   AppCompatTheme_colorSwitchThumbNormal    = 5595;
        public static final int   AppCompatTheme_controlBackground         = 5596;
        public static final int   AppCompatTheme_dialogCornerRadius        = 5597;
        public static final int   AppCompatTheme_dialogPreferredPadding    = 5598;
        public static final int   AppCompatTheme_dialogTheme               = 5599;
        public static final int   AppCompatTheme_dividerHorizontal         = 5600;
        public static final int   AppCompatTheme_dividerVertical           = 5601;
        public static final int   AppCompatTheme_dropDownListViewStyle     = 5602;
        public static final int   AppCompatTheme_dropdownListPreferredItemHeight = 5603;
        public static final int   AppCompatTheme_editTextBackground        = 5604;
        public static final int   AppCompatTheme_editTextColor             = 5605;
        public static final int   AppCompatTheme_editTextStyle             = 5606;
        public static final int   AppCompatTheme_homeAsUpIndicator         = 5607;
        public static final int   AppCompatTheme_imageButtonStyle          = 5608;
        public static final int   AppCompatTheme_listChoiceBackgroundIndicator = 5609;
        public static final int   AppCompatTheme_listChoiceIndicatorMultipleAnimated = 5610;
        public static final int   AppCompatTheme_listChoiceIndicatorSingleAnimated = 5611;
        public static final int   AppCompatTheme_listDividerAlertDialog     = 5612;
        public static final int   AppCompatTheme_listMenuViewStyle          = 5613;
        public static final int   AppCompatTheme_listPopupWindowStyle       = 5614;
        public static final int   AppCompatTheme_listPreferredItemHeight    = 5615;
        public static final int   AppCompatTheme_listPreferredItemHeightLarge = 5616;
        public static final int   AppCompatTheme_listPreferredItemHeightSmall = 5617;
        public static final int   AppCompatTheme_listPreferredItemPaddingEnd = 5618;
        public static final int   AppCompatTheme_listPreferredItemPaddingLeft = 5619;
        public static final int   AppCompatTheme_listPreferredItemPaddingRight = 5620;
        public static final int   AppCompatTheme_listPreferredItemPaddingStart = 5621;
        public static final int   AppCompatTheme_panelBackground            = 5622;
        public static final int   AppCompatTheme_panelMenuListTheme         = 5623;
        public static final int   AppCompatTheme_panelMenuListWidth         = 5624;
        public static final int   AppCompatTheme_popupMenuStyle             = 5625;
        public static final int   AppCompatTheme_popupWindowStyle           = 5626;
        public static final int   AppCompatTheme_radioButtonStyle           = 5627;
        public static final int   AppCompatTheme_ratingBarStyle             = 5628;
        public static final int   AppCompatTheme_ratingBarStyleIndicator    = 5629;
        public static final int   AppCompatTheme_ratingBarStyleSmall        = 5630;
        public static final int   AppCompatTheme_searchViewStyle            = 5631;
        public static final int   AppCompatTheme_seekBarStyle               = 5632;
        public static final int   AppCompatTheme_selectableItemBackground   = 5633;
        public static final int   AppCompatTheme_selectableItemBackgroundBorderless = 5634;
        public static final int   AppCompatTheme_spinnerDropDownItemStyle   = 5635;
        public static final int   AppCompatTheme_spinnerStyle               = 5636;
        public static final int   AppCompatTheme_switchStyle                = 5637;
        public static final int   AppCompatTheme_textAppearanceLargePopupMenu = 5638;
        public static final int   AppCompatTheme_textAppearanceListItem     = 5639;
        public static final int   AppCompatTheme_textAppearanceListItemSecondary = 5640;
        public static final int   AppCompatTheme_textAppearanceListItemSmall = 5641;
        public static final int   AppCompatTheme_textAppearancePopupMenuHeader = 5642;
        public static final int   AppCompatTheme_textAppearanceSearchResultSubtitle = 5643;
        public static final int   AppCompatTheme_textAppearanceSearchResultTitle = 5644;
        public static final int   AppCompatTheme_textAppearanceSmallPopupMenu = 5645;
        public static final int   AppCompatTheme_textColorAlertDialogListItem = 5646;
        public static final int   AppCompatTheme_textColorSearchUrl         = 5647;
        public static final int   AppCompatTheme_toolbarNavigationButtonStyle = 5648;
        public static final int   AppCompatTheme_toolbarStyle               = 5649;
        public static final int   AppCompatTheme_tooltipForegroundColor     = 5650;
        public static final int   AppCompatTheme_tooltipFrameBackground     = 5651;
        public static final int   AppCompatTheme_viewInflaterClass          = 5652;
        public static final int   AppCompatTheme_windowActionBar            = 5653;
        public static final int   AppCompatTheme_windowActionBarOverlay     = 5654;
        public static final int   AppCompatTheme_windowActionModeOverlay    = 5655;
        public static final int   AppCompatTheme_windowFixedHeightMajor     = 5656;
        public static final int   AppCompatTheme_windowFixedHeightMinor     = 5657;
        public static final int   AppCompatTheme_windowFixedWidthMajor      = 5658;
        public static final int   AppCompatTheme_windowFixedWidthMinor      = 5659;
        public static final int   AppCompatTheme_windowMinWidthMajor        = 5660;
        public static final int   AppCompatTheme_windowMinWidthMinor        = 5661;
        public static final int   AppCompatTheme_windowNoTitle              = 5662;
        /**
         * From here, groups follow in listing order with no gaps. BallPulseFooter_ takes 5663 to
         * 5665, and the run carries on through the groups below to CameraView_scaleType at 5714.
         */
        public static final int   BallPulseFooter_srlAnimatingColor        = 5663;
        public static final int   BallPulseFooter_srlClassicsSpinnerStyle  = 5664;
        public static final int   BallPulseFooter_srlNormalColor           = 5665;
        /**
         * Banner_ takes 18 consecutive values, 5666 through 5683. banner_radius, the last, is 5666
         * + 17.
         */
        public static final int   Banner_banner_auto_loop                  = 5666;
        public static final int   Banner_banner_indicator_gravity          = 5667;
        public static final int   Banner_banner_indicator_height           = 5668;
        public static final int   Banner_banner_indicator_margin           = 5669;
        public static final int   Banner_banner_indicator_marginBottom     = 5670;
        public static final int   Banner_banner_indicator_marginLeft       = 5671;
        public static final int   Banner_banner_indicator_marginRight      = 5672;
        public static final int   Banner_banner_indicator_marginTop        = 5673;
        public static final int   Banner_banner_indicator_normal_color     = 5674;
        public static final int   Banner_banner_indicator_normal_width     = 5675;
        public static final int   Banner_banner_indicator_radius           = 5676;
        public static final int   Banner_banner_indicator_selected_color   = 5677;
        public static final int   Banner_banner_indicator_selected_width   = 5678;
        public static final int   Banner_banner_indicator_space            = 5679;
        public static final int   Banner_banner_infinite_loop              = 5680;
        public static final int   Banner_banner_loop_time                  = 5681;
        public static final int   Banner_banner_orientation                = 5682;
        public static final int   Banner_banner_radius                     = 5683;
        /**
         * BezierRadarHeader_ takes 5684 to 5686, and BottomAppBar_ takes the six values 5687 to
         * 5692 that follow.
         */
        public static final int   BezierRadarHeader_srlAccentColor         = 5684;
        public static final int   BezierRadarHeader_srlEnableHorizontalDrag = 5685;
        public static final int   BezierRadarHeader_srlPrimaryColor        = 5686;
        public static final int   BottomAppBar_backgroundTint              = 5687;
        public static final int   BottomAppBar_fabAlignmentMode            = 5688;
        public static final int   BottomAppBar_fabCradleMargin             = 5689;
        public static final int   BottomAppBar_fabCradleRoundedCornerRadius = 5690;
        public static final int   BottomAppBar_fabCradleVerticalOffset     = 5691;
        public static final int   BottomAppBar_hideOnScroll                = 5692;
        /**
         * BottomNavigationView_ takes ten values, 5693 to 5702. BottomSheetBehavior_Layout_ then
         * continues at 5703 and ends at 5706.
         */
        public static final int   BottomNavigationView_elevation           = 5693;
        public static final int   BottomNavigationView_itemBackground      = 5694;
        public static final int   BottomNavigationView_itemHorizontalTranslationEnabled = 5695;
        public static final int   BottomNavigationView_itemIconSize        = 5696;
        public static final int   BottomNavigationView_itemIconTint        = 5697;
        public static final int   BottomNavigationView_itemTextAppearanceActive = 5698;
        public static final int   BottomNavigationView_itemTextAppearanceInactive = 5699;
        public static final int   BottomNavigationView_itemTextColor       = 5700;
        public static final int   BottomNavigationView_labelVisibilityMode = 5701;
        public static final int   BottomNavigationView_menu                = 5702;
        public static final int   BottomSheetBehavior_Layout_behavior_fitToContents = 5703;
        public static final int   BottomSheetBehavior_Layout_behavior_hideable = 5704;
        public static final int   BottomSheetBehavior_Layout_behavior_peekHeight = 5705;
        public static final int   BottomSheetBehavior_Layout_behavior_skipCollapsed = 5706;
        /**
         * ButtonBarContainerTheme_ holds 5707 and 5708, and ButtonBarLayout_allowStacking holds
         * 5709. CameraView_ then takes 5710 to 5714.
         */
        public static final int   ButtonBarContainerTheme_metaButtonBarButtonStyle = 5707;
        public static final int   ButtonBarContainerTheme_metaButtonBarStyle = 5708;
        public static final int   ButtonBarLayout_allowStacking            = 5709;
        public static final int   CameraView_captureMode                   = 5710;
        public static final int   CameraView_flash                         = 5711;
        public static final int   CameraView_lensFacing                    = 5712;
        public static final int   CameraView_pinchToZoomEnabled            = 5713;
        public static final int   CameraView_scaleType                     = 5714;
        /**
         * android_minHeight holds 5716 and android_minWidth holds 5715, the one swap in this
         * group. From cardBackgroundColor at 5717, values rise by one per entry to
         * contentPaddingTop at 5727.
         */
        public static final int   CardView_android_minHeight               = 5716;
        public static final int   CardView_android_minWidth               = 5715;
        public static final int   CardView_cardBackgroundColor             = 5717;
        public static final int   CardView_cardCornerRadius                = 5718;
        public static final int   CardView_cardElevation                   = 5719;
        public static final int   CardView_cardMaxElevation                = 5720;
        public static final int   CardView_cardPreventCornerOverlap        = 5721;
        public static final int   CardView_cardUseCompatPadding            = 5722;
        public static final int   CardView_contentPadding                  = 5723;
        public static final int   CardView_contentPaddingBottom            = 5724;
        public static final int   CardView_contentPaddingLeft              = 5725;
        public static final int   CardView_contentPaddingRight             = 5726;
        public static final int   CardView_contentPaddingTop               = 5727;
        /**
         * The five android_ Chip entries fill 5728 to 5732 out of listing order. checkable, listed
         * first, is the highest at 5732, and textAppearance, listed fifth, is the lowest at 5728.
         */
        public static final int   Chip_android_checkable                   = 5732;
        public static final int   Chip_android_ellipsize                   = 5729;
        public static final int   Chip_android_maxWidth                    = 5730;
        public static final int   Chip_android_text                        = 5731;
        public static final int   Chip_android_textAppearance              = 5728;
        /**
         * The remaining Chip_ entries run from 5733 to 5741 in listing order, ending at
         * chipIconSize. No constant in this file uses 5742.
         */
        public static final int   Chip_checkedIcon                         = 5733;
        public static final int   Chip_checkedIconEnabled                  = 5734;
        public static final int   Chip_checkedIconVisible                  = 5735;
        public static final int   Chip_chipBackgroundColor                 = 5736;
        public static final int   Chip_chipCornerRadius                    = 5737;
        public static final int   Chip_chipEndPadding                      = 5738;
        public static final int   Chip_chipIcon                            = 5739;
        public static final int   Chip_chipIconEnabled                     = 5740;
        public static final int   Chip_chipIconSize                        = 5741;
        /**
         * ChipGroup_ restarts at 5762, leaving 5742 through 5761 unused by any constant in this
         * file. It ends at singleSelection, 5767, the largest decimal literal in this class.
         */
        public static final int   ChipGroup_checkedChip                    = 5762;
        public static final int   ChipGroup_chipSpacing                    = 5763;
        public static final int   ChipGroup_chipSpacingHorizontal          = 5764;
        public static final int   ChipGroup_chipSpacingVertical            = 5765;
        public static final int   ChipGroup_singleLine                     = 5766;
        public static final int   ChipGroup_singleSelection                = 5767;

        /**
         * Literals switch to hexadecimal here. 0x000018e0 is 6144 + 224 = 6368, which lies 601
         * above ChipGroup_singleSelection (5767), so this run cannot collide with the decimal
         * entries. The leading zeros change nothing, and each value is still a small positive int.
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
         * Spinner_ covers 0x18e8 to 0x18ec (6376 to 6380). android_dropDownWidth, listed first, is
         * 0x18eb (6379), and android_entries holds the low end at 0x18e8.
         */
        public static final int Spinner_android_dropDownWidth = 0x000018eb;
        public static final int Spinner_android_entries = 0x000018e8;
        public static final int Spinner_android_popupBackground = 0x000018e9;
        public static final int Spinner_android_prompt = 0x000018ea;
        public static final int Spinner_popupTheme = 0x000018ec;
        /**
         * StateListDrawableItem_android_drawable is listed before the StateListDrawable_ group,
         * yet at 0x18f3 (6387) it holds the top of the 0x18ed to 0x18f3 block. Within that group,
         * android_dither is the lowest at 0x18ed (6381).
         */
        public static final int StateListDrawableItem_android_drawable = 0x000018f3;
        public static final int StateListDrawable_android_constantSize = 0x000018f0;
        public static final int StateListDrawable_android_dither = 0x000018ed;
        public static final int StateListDrawable_android_enterFadeDuration = 0x000018f1;
        public static final int StateListDrawable_android_exitFadeDuration = 0x000018f2;
        public static final int StateListDrawable_android_variablePadding = 0x000018ef;
        public static final int StateListDrawable_android_visible = 0x000018ee;
        /**
         * SubsamplingScaleImageView_ rises by one per entry from 0x18f4 (6388) to 0x18f9 (6393),
         * directly above the StateListDrawable block.
         */
        public static final int SubsamplingScaleImageView_assetName = 0x000018f4;
        public static final int SubsamplingScaleImageView_panEnabled = 0x000018f5;
        public static final int SubsamplingScaleImageView_quickScaleEnabled = 0x000018f6;
        public static final int SubsamplingScaleImageView_src = 0x000018f7;
        public static final int SubsamplingScaleImageView_tileBackgroundColor = 0x000018f8;
        public static final int SubsamplingScaleImageView_zoomEnabled = 0x000018f9;
        /**
         * SwitchCompat_ fills 0x18fa to 0x1907 (6394 to 6407). android_textOff (0x18fb) is listed
         * above android_textOn (0x18fa). The step from 0x18ff to 0x1900 at switchPadding is just
         * 6399 to 6400, not a jump.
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
        /**
         * TabItem_ takes 0x1908 to 0x190a (6408 to 6410) in listing order, one above
         * SwitchCompat_trackTintMode.
         */
        public static final int TabItem_android_icon = 0x00001908;
        public static final int TabItem_android_layout = 0x00001909;
        public static final int TabItem_android_text = 0x0000190a;
        /**
         * TabLayout_ takes 25 consecutive values, 0x190b (6411) through 0x1923 (6435), one per
         * entry. tabUnboundedRipple, 24 entries on, is 0x190b + 0x18 = 0x1923.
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
         * TextAppearance_ owns 0x1924 to 0x1933 (6436 to 6451), with its android_ entries out of
         * listing order. android_fontFamily, listed first, is 0x192e, while android_textSize holds
         * the lowest value, 0x1924, further down. The four entries without android_ run in order
         * from 0x1930 to 0x1933.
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
        public static final int TextAppearance_fontFamily = 0x00001930;
        public static final int TextAppearance_fontVariationSettings = 0x00001931;
        public static final int TextAppearance_textAllCaps = 0x00001932;
        public static final int TextAppearance_textLocale = 0x00001933;
        /**
         * android_hint is 0x1935 and android_textColorHint is 0x1934, swapped relative to their
         * listing. From boxBackgroundColor at 0x1936, each entry adds one up to
         * passwordToggleTintMode at 0x194f (6479).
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
        /**
         * ThemeEnforcement_ takes 0x1950 to 0x1952 (6480 to 6482), picking up directly after
         * TextInputLayout_'s top value of 0x194f.
         */
        public static final int ThemeEnforcement_android_textAppearance = 0x00001950;
        public static final int ThemeEnforcement_enforceMaterialTheme = 0x00001951;
        public static final int ThemeEnforcement_enforceTextAppearance = 0x00001952;
        /**
         * Toolbar_ spans 30 values, 0x1953 (6483) to 0x1970 (6512), in listing order. titleMargin
         * (0x1969) and titleMargins (0x196e) are separate constants five apart, so one cannot
         * stand in for the other.
         */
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
         * TwoLevelHeader_ takes six values, 0x1971 to 0x1976 (6513 to 6518), in listing order.
         */
        public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 0x00001971;
        public static final int TwoLevelHeader_srlEnableTwoLevel = 0x00001972;
        public static final int TwoLevelHeader_srlFloorDuration = 0x00001973;
        public static final int TwoLevelHeader_srlFloorRage = 0x00001974;
        public static final int TwoLevelHeader_srlMaxRage = 0x00001975;
        public static final int TwoLevelHeader_srlRefreshRage = 0x00001976;
        /**
         * ViewBackgroundHelper_, ViewPager2_ and ViewStubCompat_ are listed before View_, yet
         * View_ holds the lower numbers 0x1977 to 0x197b. These groups therefore start at 0x197c.
         * The whole block fills 0x1977 to 0x1982 (6519 to 6530).
         */
        public static final int ViewBackgroundHelper_android_background = 0x0000197c;
        public static final int ViewBackgroundHelper_backgroundTint = 0x0000197d;
        public static final int ViewBackgroundHelper_backgroundTintMode = 0x0000197e;
        public static final int ViewPager2_android_orientation = 0x0000197f;
        /**
         * android_inflatedId is 0x1982 and android_layout is 0x1981, so the last two
         * ViewStubCompat_ entries are swapped relative to their values.
         */
        public static final int ViewStubCompat_android_id = 0x00001980;
        public static final int ViewStubCompat_android_inflatedId = 0x00001982;
        public static final int ViewStubCompat_android_layout = 0x00001981;
        /**
         * View_android_focusable is 0x1978, and View_android_theme holds the lowest value of the
         * block at 0x1977. View_theme, at 0x197b, is a separate constant four above
         * View_android_theme.
         */
        public static final int View_android_focusable = 0x00001978;
        public static final int View_android_theme = 0x00001977;
        public static final int View_paddingEnd = 0x00001979;
        public static final int View_paddingStart = 0x0000197a;
        public static final int View_theme = 0x0000197b;
        /**
         * The lower-case pickerview_wheelview_ names come after every capitalised group in the
         * listing. They carry 0x1983 to 0x1989 (6531 to 6537), following straight on from
         * ViewStubCompat_'s top value of 0x1982.
         */
        public static final int pickerview_wheelview_dividerColor = 0x00001983;
        public static final int pickerview_wheelview_dividerWidth = 0x00001984;
        public static final int pickerview_wheelview_gravity = 0x00001985;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 0x00001986;
        public static final int pickerview_wheelview_textColorCenter = 0x00001987;
        public static final int pickerview_wheelview_textColorOut = 0x00001988;
        public static final int pickerview_wheelview_textSize = 0x00001989;
        /**
         * The ucrop_ entries close the class with 16 consecutive values, 0x198a (6538) through
         * 0x1999 (6553). 6553 is the highest number in the file.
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
        public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 0x00001999;
    }
        // From R2.2.java:
    // Resource-constant holder: nested constant classes for attribute groups and style resources.
    public static final class style {
        /**
         * Style values start at 0x000012fd, which is 4608 + 253 = 4861. That is one above the
         * highest string value, 4860, so the style band sits directly on top of the string band.
         * Hex literals carry 4861 to 4975 plus one stray value, and decimal literals carry the
         * rest up to 5257.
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
         * Base_DialogWindowTitleBackground_AppCompat is 0x130d and
         * Base_DialogWindowTitle_AppCompat is 0x130c. In the opening run of hex literals, this
         * pair is the only place where listing order and value order differ.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 0x0000130d;
        public static final int Base_DialogWindowTitle_AppCompat = 0x0000130c;
        /**
         * From here each entry adds one. Base_TextAppearance_AppCompat is 0x130e, and
         * Base_TextAppearance_Widget_AppCompat_Toolbar_Title, 47 entries on, is 0x130e + 0x2f =
         * 0x133d (4925).
         */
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
         * The Base_ThemeOverlay_ entries are listed before Base_Theme_ but hold the later values
         * 0x135e to 0x1366 (4958 to 4966). The Base_Theme_ entries below use 0x133e to 0x135d.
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
         * Base_Theme_ fills 0x133e (4926) to 0x135d (4957), 32 values. It picks up one above
         * Base_TextAppearance_Widget_AppCompat_Toolbar_Title at 0x133d.
         */
        public static final int Base_Theme_AppCompat = 0x0000133e;
        public static final int Base_Theme_AppCompat_CompactMenu = 0x0000133f;
        public static final int Base_Theme_AppCompat_Dialog = 0x00001340;
        /**
         * DialogWhenLarge is 0x1344, yet it is listed before Dialog_Alert (0x1341),
         * Dialog_FixedSize (0x1342) and Dialog_MinWidth (0x1343). The Light, MaterialComponents
         * and MaterialComponents_Light dialog sets repeat this pattern, at 0x134b, 0x1353 and
         * 0x135c.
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
        /**
         * Base_Theme_NoActionBar, at 0x135d (4957), is the last Base_Theme_ value. It sits one
         * below Base_ThemeOverlay_AppCompat at 0x135e.
         */
        public static final int Base_Theme_NoActionBar = 0x0000135d;
        /**
         * The two Base_V14_ThemeOverlay_ entries, at 0x136e and 0x136f, are again listed ahead of
         * the Base_V14_Theme_ entries at 0x1367 to 0x136d. Together the nine fill 0x1367 to 0x136f
         * (4967 to 4975).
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
         * 0x1374 is 4864 + 116 = 4980, the one number the decimal run below skips.
         * Base_V21_Theme_AppCompat_Light_Dialog ends at 4979 and Base_V22_Theme_AppCompat resumes
         * at 4981, so this constant fills that hole.
         */
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 0x00001374;

        // From R2.3.java:
        public static final int Base_V21_Theme_AppCompat = 4976;
        /**
         * The Base_V21_Theme_ values 4976 to 4979 continue straight on from the top hex value
         * above, 0x136f (4975). Decimal and hex literals thus share one unbroken style sequence.
         */
        public static final int Base_V21_Theme_AppCompat_Dialog = 4977;
        public static final int Base_V21_Theme_AppCompat_Light = 4978;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 4979;
        /**
         * Base_V22_ through Base_V28_ rise by one per entry from 4981 to 4989, just above the
         * stray 4980 held by the hex Base_V21_ThemeOverlay entry.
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
         * Base_V7_ThemeOverlay_AppCompat_Dialog is 4994, but it is listed before the four
         * Base_V7_Theme_ entries at 4990 to 4993. Counting resumes at 4995 on the
         * AutoCompleteTextView entry.
         */
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 4994;
        public static final int Base_V7_Theme_AppCompat = 4990;
        public static final int Base_V7_Theme_AppCompat_Dialog = 4991;
        public static final int Base_V7_Theme_AppCompat_Light = 4992;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 4993;
        /**
         * From 4995, values rise by one per entry through every group down to
         * TextAppearance_Widget_AppCompat_Toolbar_Title, which is 4995 + 188 = 5183.
         */
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 4995;
        public static final int Base_V7_Widget_AppCompat_EditText = 4996;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 4997;
        /**
         * Base_Widget_AppCompat_ entries take 4998 through 5055. Base_Widget_Design_TabLayout
         * follows at 5056, and the three Base_Widget_MaterialComponents_ entries take 5057 to
         * 5059.
         */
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
        /**
         * The style constant CardView, at 5060, is distinct from the CardView_ attribute constants
         * in styleable, which lie in 5715 to 5727. Same-sounding names in different nested classes
         * are separate fields with unrelated numbers.
         */
        public static final int CardView = 5060;
        public static final int CardView_Dark = 5061;
        public static final int CardView_Light = 5062;
        /**
         * EasyPermissions takes 5063 and its Transparent variant 5064. FullScreenTheme follows at
         * 5065, and the Picture_ entries below start at 5066.
         */
        public static final int EasyPermissions = 5063;
        public static final int EasyPermissions_Transparent = 5064;
        public static final int FullScreenTheme = 5065;
        /**
         * Picture_ and the names beginning PictureTheme take 5066 to 5072 in listing order.
         * Platform_ picks up at 5073.
         */
        public static final int Picture_Theme_AlertDialog = 5066;
        public static final int Picture_Theme_Dialog = 5067;
        public static final int Picture_Theme_Dialog_AudioStyle = 5068;
        public static final int Picture_Theme_Translucent = 5069;
        public static final int PictureThemeDialogFragmentAnim = 5070;
        public static final int PictureThemeDialogWindowStyle = 5071;
        public static final int PictureThemeWindowStyle = 5072;
        /**
         * Platform_ takes 14 values, 5073 to 5086. QMLDialog then holds 5087, and RtlOverlay_
         * starts at 5088.
         */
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
        /**
         * RtlOverlay_ takes 5088 to 5102 and RtlUnderlay_ takes 5103 to 5104, all in listing
         * order.
         */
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
        /**
         * TextAppearance_AppCompat_ styles run from 5105 to 5152. The Compat_Notification_ entries
         * then take 5153 to 5157, the Design_ entries 5158 to 5165, and the MaterialComponents_
         * entries 5166 to 5180. These style values are unrelated to the TextAppearance_ attribute
         * constants in styleable.
         */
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
        /**
         * The last three TextAppearance_Widget_ entries take 5181 to 5183, ending the run that
         * began at 4995.
         */
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 5181;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 5182;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 5183;
        /**
         * The ThemeOverlay_ entries are listed before Theme_, but they hold 5233 to 5253. That is
         * above the Theme_ run of 5184 to 5232 that follows them in the listing.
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
        /**
         * Theme_ starts at 5184, one above TextAppearance_Widget_AppCompat_Toolbar_Title (5183).
         * Its 49 entries fill 5184 to 5232, though not strictly one per entry.
         */
        public static final int Theme_AppCompat = 5184;
        public static final int Theme_AppCompat_CompactMenu = 5185;
        public static final int Theme_AppCompat_DayNight = 5186;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 5187;
        public static final int Theme_AppCompat_DayNight_Dialog = 5188;
        /**
         * DayNight_DialogWhenLarge is 5191, above Dialog_Alert (5189) and Dialog_MinWidth (5190),
         * which are listed after it. Light_DialogWhenLarge (5202) and
         * MaterialComponents_Light_DialogWhenLarge (5228) follow the same pattern.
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
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 5228;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 5226;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 5227;
        public static final int Theme_MaterialComponents_Light_NoActionBar = 5229;
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 5230;
        public static final int Theme_MaterialComponents_NoActionBar = 5231;
        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 5232;
        /**
         * The Widget_AppCompat_ entries resume after ThemeOverlay_ at 5254. The listing ends at
         * Widget_AppCompat_ActionBar_TabText, 5257, the top style value. styleable's first value,
         * 5431, lies 174 above it.
         */
        public static final int Widget_AppCompat_ActionBar = 5254;
        public static final int Widget_AppCompat_ActionBar_Solid = 5255;
        public static final int Widget_AppCompat_ActionBar_TabBar = 5256;
        public static final int Widget_AppCompat_ActionBar_TabText = 5257;
    }
        // From R2.4.java:

	public static final class string {
		/**
		 * These first sixteen string entries take 4845 to 4860, while the ssdk_ entries after them
		 * take the lower values 4816 to 4844. Together they fill 4816 to 4860 with no gap. The top
		 * value, 4860, is the one the style band builds on at 4861.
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
		 * The ssdk_ entries rise by one per entry from 4816, 29 values in all. The last ends at
		 * 4844, one below status_bar_notification_info_overflow at 4845.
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
	 * menu holds a single constant at 4225, one above the top layout value, 4224. No constant in
	 * this file uses 4226 through 4815, the range up to the first string value.
	 */
	public static final class menu {
		public static final int ucrop_menu_activity = 4225;
    }

	/**
	 * Layout constants run from 3883 to 4224 in listing order, one per entry, 342 values. 3883
	 * follows the top integer value, 3882, and 4224 sits just below the menu constant at 4225.
	 */
	public static final class layout {
		/**
		 * Because values follow listing order, an entry's value is 3883 plus its zero-based
		 * position. For example, activity_main, the 74th entry, is 3883 + 73 = 3956.
		 */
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
		 * The activity_ layouts start at 3911, 28 entries after the first abc_ value. They run
		 * through activity_w_x_pay_confirm at 3960.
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
		/**
		 * custom_dialog holds 3961, one above the last activity_ value. The design_ entries follow
		 * from 3962 to 3975.
		 */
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
		/**
		 * The fragment_ entries take 3991 to 3994. The item_ entries below them run from 3996 to
		 * 4017.
		 */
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
		/**
		 * pickerview_options sits 169 entries after the first layout, so its value is 3883 + 169 =
		 * 4052.
		 */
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
		/**
		 * srl_classics_footer is 4201, 318 entries on from 3883, and the ucrop_ layouts that
		 * follow take 4204 to 4210.
		 */
		public static final int srl_classics_footer = 4201;
		public static final int srl_classics_header = 4202;
		public static final int support_simple_spinner_dropdown_item = 4203;
		public static final int ucrop_activity_photobox = 4204;
		public static final int ucrop_aspect_ratio = 4205;
		public static final int ucrop_controls = 4206;
		public static final int ucrop_layout_rotate_wheel = 4207;
		public static final int ucrop_layout_scale_wheel = 4208;
		public static final int ucrop_picture_gf_adapter_edit_list = 4209;
		public static final int ucrop_view = 4210;
		/**
		 * The view_ entries close the class, from 4211 here to 4224, with no gaps.
		 */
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
	 * Integer constants fill 3862 through 3882, 21 values with no gap, directly between the top id
	 * value (3861) and the first layout value (3883). They are listed in four blocks that do not
	 * follow value order.
	 */
	public static final class integer {
		/**
		 * These first three take 3868 to 3870, from the middle of the band rather than its start.
		 */
		public static final int config_tooltipAnimTime = 3868;
		public static final int design_snackbar_text_max_lines = 3869;
		public static final int design_tab_indicator_anim_duration_ms = 3870;
		/**
		 * status_bar_notification_info_maxnum (3881) and ucrop_progress_loading_anim_time (3882)
		 * hold the two highest integer values, though they are listed fourth and fifth.
		 */
		public static final int status_bar_notification_info_maxnum = 3881;
		public static final int ucrop_progress_loading_anim_time = 3882;
		/**
		 * The four entries here take 3877 to 3880, just below the pair above and just above
		 * show_password_duration at 3876.
		 */
		public static final int sobot_emotiocon_line = 3877;
		public static final int sobot_emotiocon_row = 3878;
		public static final int sobot_plus_menu_line = 3879;
		public static final int sobot_plus_menu_row = 3880;
		/**
		 * The lowest values, 3862 to 3867, sit in the middle of the listing, from
		 * abc_config_activityDefaultDur to cancel_button_image_alpha.
		 */
		public static final int abc_config_activityDefaultDur = 3862;
		public static final int abc_config_activityShortDur = 3863;
		public static final int animation_default_duration = 3864;
		public static final int app_bar_elevation_anim_duration = 3865;
		public static final int bottom_sheet_slide_duration = 3866;
		public static final int cancel_button_image_alpha = 3867;
		/**
		 * hide_password_duration resumes at 3871, one above design_tab_indicator_anim_duration_ms
		 * (3870). The run climbs to show_password_duration at 3876, completing the band.
		 */
		public static final int hide_password_duration = 3871;
		public static final int mtrl_btn_anim_delay_ms = 3872;
		public static final int mtrl_btn_anim_duration_ms = 3873;
		public static final int mtrl_chip_anim_duration = 3874;
		public static final int mtrl_tab_indicator_anim_duration_ms = 3875;
		public static final int show_password_duration = 3876;
    }
        // From R2.5.java:
    /**
    * 兼容Module,R2为R文件的副本
    */

	public final static class id {
		/**
		 * Id constants run from 3567 to 3861 in listing order, 295 values, one per entry, and 3861
		 * sits one below the first integer value, 3862. The modifier order public final static
		 * means the same as public static final. title, 159 entries on, is 3567 + 159 = 3726.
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
		/**
		 * space_around is 73 entries past the first id, so its value is 3567 + 73 = 3640.
		 */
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
		/**
		 * tag_accessibility_actions is 3694, 127 entries on from 3567. The eight tag_ entries run
		 * up to 3701.
		 */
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
		/**
		 * tvCamera is 3748, and the tv-prefixed entries continue one per entry to tv_volume at
		 * 3776.
		 */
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
		/**
		 * The work_order_ entries take 3827 to 3844, 260 entries and more past the start. wrap
		 * then follows at 3845.
		 */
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
		 * zoneView, at 3861, is the highest id value, one below config_tooltipAnimTime's band
		 * start at 3862.
		 */
		public final static int zoneView = 3861;
    }

	/**
	 * Drawable constants run from 1601 to 1749 in listing order, 149 values, one per entry. They
	 * are the lowest numbers in the file. No constant here uses 1750 through 3566, below the id
	 * band that opens at 3567.
	 */
	public final static class drawable {
		/**
		 * A later drawable's value is 1601 plus its zero-based position. For example,
		 * avd_hide_password, 86 entries on, is 1601 + 86 = 1687.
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
		/**
		 * abc_btn_switch_to_on_mtrl_00001 is 1614, 13 entries on. The digits in such names play no
		 * part in the value.
		 */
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
		/**
		 * abc_menu_hardkey_panel_mtrl_mult is 1655, 54 entries past the start of the band.
		 */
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
		/**
		 * The bg_ entries start at 1689, right after avd_show_password at 1688, and continue one
		 * per entry to the end of the class.
		 */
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
		/**
		 * bg_login_btn is 1717, 116 entries on from 1601.
		 */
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
		 * bg_switch_off, at 1749, is the last and highest drawable value.
		 */
		public final static int bg_switch_off = 1749;
    }
}
