package com.garderio.cosplay;

/**
 * This class holds only int constants, grouped in nested classes. Every field is a compile-time
 * constant, so javac copies its value into each class that reads it. After a number here changes,
 * all readers must be recompiled, or they keep using the old number.
 */
public final class R2 {


    /**
     * Every value in this nested class lies between 5431 and 5767, and no two are equal. Because
     * they are constant expressions, they can serve as switch case labels or annotation values. In
     * such a switch, two fields sharing a number would give duplicate case labels and fail to
     * compile, so new values must stay unique.
     */
    public static final class styleable {
        /**
         * The ActionBar block runs consecutively from 5431 to 5459, 29 entries in the same order
         * as their names. The ActionBarLayout and ActionMenuItemView entries continue the same
         * sequence at 5460 and 5461.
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
        public static final int   ActionBarLayout_android_layout_gravity  = 5460;
        public static final int   ActionMenuItemView_android_minWidth     = 5461;
        public static final int   ActionMode_background                   = 5462;
        public static final int   ActionMode_backgroundSplit              = 5463;
        public static final int   ActionMode_closeItemLayout              = 5464;
        public static final int   ActionMode_height                       = 5465;
        public static final int   ActionMode_subtitleTextStyle            = 5466;
        public static final int   ActionMode_titleTextStyle               = 5467;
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
         * From here on, names are sorted alphabetically but numbers often are not. For example,
         * dither is 5478, visible 5479, variablePadding 5480 and constantSize 5481. Code must
         * refer to each constant by name. It must never rely on its position in this list, or
         * assume that neighbouring names have adjacent values.
         */
        public static final int   AnimatedStateListDrawableCompat_android_constantSize = 5481;
        public static final int   AnimatedStateListDrawableCompat_android_dither = 5478;
        public static final int   AnimatedStateListDrawableCompat_android_enterFadeDuration = 5482;
        public static final int   AnimatedStateListDrawableCompat_android_exitFadeDuration = 5483;
        public static final int   AnimatedStateListDrawableCompat_android_variablePadding = 5480;
        public static final int   AnimatedStateListDrawableCompat_android_visible = 5479;
        /**
         * In the Item pair, id (5484) comes before drawable (5485). The Transition entries run
         * drawable 5486, toId 5487, fromId 5488, reversible 5489.
         */
        public static final int   AnimatedStateListDrawableItem_android_drawable = 5485;
        public static final int   AnimatedStateListDrawableItem_android_id = 5484;
        public static final int   AnimatedStateListDrawableTransition_android_drawable = 5486;
        public static final int   AnimatedStateListDrawableTransition_android_fromId = 5488;
        public static final int   AnimatedStateListDrawableTransition_android_reversible = 5489;
        public static final int   AnimatedStateListDrawableTransition_android_toId = 5487;
        /**
         * The AppBarLayoutStates and AppBarLayout_Layout entries hold 5496 to 5501. That is above
         * the plain AppBarLayout entries listed below them, which hold 5490 to 5495. Name order
         * puts these first, but number order puts them after.
         */
        public static final int   AppBarLayoutStates_state_collapsed      = 5496;
        public static final int   AppBarLayoutStates_state_collapsible    = 5497;
        public static final int   AppBarLayoutStates_state_liftable       = 5498;
        public static final int   AppBarLayoutStates_state_lifted         = 5499;
        public static final int   AppBarLayout_Layout_layout_scrollFlags  = 5500;
        public static final int   AppBarLayout_Layout_layout_scrollInterpolator = 5501;
        /**
         * Within AppBarLayout, touchscreenBlocksFocus (5491) comes before
         * keyboardNavigationCluster (5492), the reverse of their listed order.
         */
        public static final int   AppBarLayout_android_background         = 5490;
        public static final int   AppBarLayout_android_keyboardNavigationCluster = 5492;
        public static final int   AppBarLayout_android_touchscreenBlocksFocus = 5491;
        public static final int   AppBarLayout_elevation                  = 5493;
        public static final int   AppBarLayout_expanded                   = 5494;
        public static final int   AppBarLayout_liftOnScroll               = 5495;
        public static final int   AppCompatImageView_android_src          = 5502;
        public static final int   AppCompatImageView_srcCompat            = 5503;
        public static final int   AppCompatImageView_tint                 = 5504;
        public static final int   AppCompatImageView_tintMode             = 5505;
        public static final int   AppCompatSeekBar_android_thumb          = 5506;
        public static final int   AppCompatSeekBar_tickMark               = 5507;
        public static final int   AppCompatSeekBar_tickMarkTint           = 5508;
        public static final int   AppCompatSeekBar_tickMarkTintMode       = 5509;
        /**
         * The lowest AppCompatTextHelper value is textAppearance at 5510. The drawables follow as
         * Top 5511, Bottom 5512, Left 5513, Right 5514, Start 5515, End 5516.
         */
        public static final int   AppCompatTextHelper_android_drawableBottom = 5512;
        public static final int   AppCompatTextHelper_android_drawableEnd = 5516;
        public static final int   AppCompatTextHelper_android_drawableLeft = 5513;
        public static final int   AppCompatTextHelper_android_drawableRight = 5514;
        public static final int   AppCompatTextHelper_android_drawableStart = 5515;
        public static final int   AppCompatTextHelper_android_drawableTop = 5511;
        public static final int   AppCompatTextHelper_android_textAppearance = 5510;
        /**
         * This textAppearance entry is 5517, separate from
         * AppCompatTextHelper_android_textAppearance at 5510. The same attribute name under two
         * prefixes has two numbers, so one constant cannot be used in place of the other.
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
         * The AppCompatTheme group appears to start at 5540 here, but the two android_ entries
         * listed further down hold 5538 and 5539, the lowest in the group. The group covers 5538
         * to 5662 without gaps, which is 125 values (5662 − 5538 + 1).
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
         * windowIsFloating (5538) is numbered below windowAnimationStyle (5539), the reverse of
         * their name order.
         */
        public static final int   AppCompatTheme_android_windowAnimationStyle = 5539;
        public static final int   AppCompatTheme_android_windowIsFloating  = 5538;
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
         * Numbering continues at 5663, directly after AppCompatTheme_windowNoTitle (5662), and
         * runs across prefixes without restarting. A value therefore identifies exactly one
         * constant in the whole nested class, not just one within its prefix.
         */
        public static final int   BallPulseFooter_srlAnimatingColor        = 5663;
        public static final int   BallPulseFooter_srlClassicsSpinnerStyle  = 5664;
        public static final int   BallPulseFooter_srlNormalColor           = 5665;
        /**
         * The Banner block holds 5666 to 5683, 18 entries whose numbers follow their name order.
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
        public static final int   BezierRadarHeader_srlAccentColor         = 5684;
        public static final int   BezierRadarHeader_srlEnableHorizontalDrag = 5685;
        public static final int   BezierRadarHeader_srlPrimaryColor        = 5686;
        public static final int   BottomAppBar_backgroundTint              = 5687;
        public static final int   BottomAppBar_fabAlignmentMode            = 5688;
        public static final int   BottomAppBar_fabCradleMargin             = 5689;
        public static final int   BottomAppBar_fabCradleRoundedCornerRadius = 5690;
        public static final int   BottomAppBar_fabCradleVerticalOffset     = 5691;
        public static final int   BottomAppBar_hideOnScroll                = 5692;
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
        public static final int   ButtonBarContainerTheme_metaButtonBarButtonStyle = 5707;
        public static final int   ButtonBarContainerTheme_metaButtonBarStyle = 5708;
        public static final int   ButtonBarLayout_allowStacking            = 5709;
        public static final int   CameraView_captureMode                   = 5710;
        public static final int   CameraView_flash                         = 5711;
        public static final int   CameraView_lensFacing                    = 5712;
        public static final int   CameraView_pinchToZoomEnabled            = 5713;
        public static final int   CameraView_scaleType                     = 5714;
        /**
         * minWidth (5715) is numbered below minHeight (5716), even though it is listed after it.
         * The remaining CardView entries run in name order from 5717 to 5727.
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
         * The Chip android_ entries are numbered textAppearance 5728, ellipsize 5729, maxWidth
         * 5730, text 5731, checkable 5732. The remaining Chip entries follow in name order from
         * 5733 to 5741.
         */
        public static final int   Chip_android_checkable                   = 5732;
        public static final int   Chip_android_ellipsize                   = 5729;
        public static final int   Chip_android_maxWidth                    = 5730;
        public static final int   Chip_android_text                        = 5731;
        public static final int   Chip_android_textAppearance              = 5728;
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
         * ChipGroup starts at 5762, so the step from Chip_chipIconSize (5741) is 21, not 1. No
         * constant in this class holds a number between those two. Counting on from the end of one
         * group to find the start of the next gives the wrong value here.
         */
        public static final int   ChipGroup_checkedChip                    = 5762;
        public static final int   ChipGroup_chipSpacing                    = 5763;
        public static final int   ChipGroup_chipSpacingHorizontal          = 5764;
        public static final int   ChipGroup_chipSpacingVertical            = 5765;
        public static final int   ChipGroup_singleLine                     = 5766;
        /**
         * 5767 is the highest value in this class. A new entry numbered above it must still differ
         * from every value already used.
         */
        public static final int   ChipGroup_singleSelection                = 5767;
    }
}
