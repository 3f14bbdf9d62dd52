/*
 * Describes, for each custom view that reads XML attributes, which attributes it reads and where
 * each one lands. Every int[] lists attribute IDs. A view passes the array to
 * Context.obtainStyledAttributes, and the returned TypedArray holds one slot per array element, in
 * the same order. Each int constant named Array_attr is the slot index for that attribute. For
 * example, a.getDimension(NumberProgressBar_progress_text_size, d) reads slot 6, attribute
 * 0x7f010012. Index constants and array order must agree: reordering an array without renumbering
 * its indexes makes a view read the wrong attribute.
 */
package com.lanrelor.rubik.patient;

public final class R$styleable {
    /**
     * Slots do not follow declaration order. width_weight is slot 0 and height_weight is slot 1,
     * matching 0x7f010019 and 0x7f01001a in the AutoLoopViewPager array below.
     */
    public static final int AutoLoopViewPager_loopviewpager_height_weight = 0x00000001;
    public static final int AutoLoopViewPager_loopviewpager_width_weight = 0x00000000;
    public static final int AutofitTextView_minTextSize = 0x00000000;
    public static final int AutofitTextView_precision = 0x00000001;
    public static final int AutofitTextView_sizeToFit = 0x00000002;
    /**
     * Each array here lists its IDs in ascending order, and each index is a position in it. For
     * example, AutofitTextView_sizeToFit = 2 selects 0x7f01001d.
     */
    public static final int[] AutoLoopViewPager = {
            0x7f010019, 0x7f01001a
    };
    public static final int[] AutofitTextView = {
            0x7f01001b, 0x7f01001c, 0x7f01001d
    };
    /**
     * maskDrawable is slot 0, borderDrawable slot 1 and desaturateOnPress slot 2, so
     * desaturateOnPress reads 0x7f010018.
     */
    public static final int BezelImageView_borderDrawable = 0x00000001;
    public static final int BezelImageView_desaturateOnPress = 0x00000002;
    public static final int BezelImageView_maskDrawable = 0x00000000;
    public static final int[] BezelImageView = {
            0x7f010016, 0x7f010017, 0x7f010018
    };
    /**
     * Four slots: font 0, size 1, checked 2 and uncheck 3. Reading checked therefore uses
     * attribute 0x7f010020.
     */
    public static final int CustomFontTextView_checked = 0x00000002;
    public static final int CustomFontTextView_font = 0x00000000;
    public static final int CustomFontTextView_size = 0x00000001;
    public static final int CustomFontTextView_uncheck = 0x00000003;
    public static final int[] CustomFontTextView = {
            0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021
    };
    /**
     * Nine slots, 0 to 8. progress is 0 and max is 1, and progress_text_offset is the last slot,
     * 8, at 0x7f010014.
     */
    public static final int NumberProgressBar_max = 0x00000001;
    public static final int NumberProgressBar_progress = 0x00000000;
    public static final int NumberProgressBar_progress_reached_bar_height = 0x00000004;
    public static final int NumberProgressBar_progress_reached_color = 0x00000003;
    public static final int NumberProgressBar_progress_text_color = 0x00000007;
    public static final int NumberProgressBar_progress_text_offset = 0x00000008;
    public static final int NumberProgressBar_progress_text_size = 0x00000006;
    public static final int NumberProgressBar_progress_unreached_bar_height = 0x00000005;
    public static final int NumberProgressBar_progress_unreached_color = 0x00000002;
    public static final int[] NumberProgressBar = {
            0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014
    };
    /**
     * Eleven slots, 0 to 10 (0xa). pstsIndicatorColor takes slot 0 and pstsTextAllCaps slot 10,
     * the last ID, 0x7f01002e.
     */
    public static final int PagerSlidingTabStrip_pstsDividerColor = 0x00000002;
    public static final int PagerSlidingTabStrip_pstsDividerPadding = 0x00000005;
    public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0x00000000;
    public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 0x00000003;
    public static final int PagerSlidingTabStrip_pstsScrollOffset = 0x00000007;
    public static final int PagerSlidingTabStrip_pstsShouldExpand = 0x00000009;
    public static final int PagerSlidingTabStrip_pstsTabBackground = 0x00000008;
    public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 0x00000006;
    public static final int PagerSlidingTabStrip_pstsTextAllCaps = 0x0000000a;
    public static final int PagerSlidingTabStrip_pstsUnderlineColor = 0x00000001;
    public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 0x00000004;
    public static final int[] PagerSlidingTabStrip = {
            0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028, 0x7f010029, 0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d, 0x7f01002e
    };
    /**
     * shadowDrawable1 is slot 0 (0x7f01002f) and stickTo is slot 5 (0x7f010034), the end of the
     * six-element array.
     */
    public static final int SlidingLayer_closeOnTapEnabled = 0x00000002;
    public static final int SlidingLayer_offsetWidth = 0x00000004;
    public static final int SlidingLayer_openOnTapEnabled = 0x00000003;
    public static final int SlidingLayer_shadowDrawable1 = 0x00000000;
    public static final int SlidingLayer_shadowWidth1 = 0x00000001;
    public static final int SlidingLayer_stickTo = 0x00000005;
    public static final int[] SlidingLayer = {
            0x7f01002f, 0x7f010030, 0x7f010031, 0x7f010032, 0x7f010033, 0x7f010034
    };
    public static final int SquareImageView_height_weight = 0x00000001;
    public static final int SquareImageView_width_weight = 0x00000000;
    public static final int[] SquareImageView = {
            0x7f010022, 0x7f010023
    };
    /**
     * Framework attributes take slots 0 to 16, ahead of the app's own IDs. A TypedArray from this
     * array therefore also returns values set in XML such as android:padding (slot 1) or
     * android:divider (slot 12, 0xc).
     */
    public static final int StickyListHeadersListView_android_cacheColorHint = 0x0000000b;
    public static final int StickyListHeadersListView_android_choiceMode = 0x0000000e;
    public static final int StickyListHeadersListView_android_clipToPadding = 0x00000007;
    public static final int StickyListHeadersListView_android_divider = 0x0000000c;
    public static final int StickyListHeadersListView_android_dividerHeight = 0x0000000d;
    public static final int StickyListHeadersListView_android_drawSelectorOnTop = 0x00000009;
    public static final int StickyListHeadersListView_android_fadingEdgeLength = 0x00000006;
    public static final int StickyListHeadersListView_android_fastScrollEnabled = 0x0000000f;
    public static final int StickyListHeadersListView_android_listSelector = 0x00000008;
    public static final int StickyListHeadersListView_android_padding = 0x00000001;
    public static final int StickyListHeadersListView_android_paddingBottom = 0x00000005;
    public static final int StickyListHeadersListView_android_paddingLeft = 0x00000002;
    public static final int StickyListHeadersListView_android_paddingRight = 0x00000004;
    public static final int StickyListHeadersListView_android_paddingTop = 0x00000003;
    public static final int StickyListHeadersListView_android_requiresFadingEdge = 0x00000010;
    public static final int StickyListHeadersListView_android_scrollbarStyle = 0x00000000;
    public static final int StickyListHeadersListView_android_scrollingCache = 0x0000000a;
    /**
     * The app's two attributes come last. hasStickyHeaders is slot 17 (0x11) and
     * isDrawingListUnderStickyHeader is slot 18 (0x12), matching 0x7f010036 and 0x7f010037 at the
     * end of the array.
     */
    public static final int StickyListHeadersListView_hasStickyHeaders = 0x00000011;
    public static final int StickyListHeadersListView_isDrawingListUnderStickyHeader = 0x00000012;
    public static final int[] StickyListHeadersListView = {
            android.R.attr.scrollbarStyle, android.R.attr.padding, android.R.attr.paddingLeft, android.R.attr.paddingTop, android.R.attr.paddingRight, android.R.attr.paddingBottom, android.R.attr.fadingEdgeLength, android.R.attr.clipToPadding, android.R.attr.listSelector, android.R.attr.drawSelectorOnTop, android.R.attr.scrollingCache, android.R.attr.cacheColorHint, android.R.attr.divider, android.R.attr.dividerHeight, android.R.attr.choiceMode, android.R.attr.fastScrollEnabled, android.R.attr.requiresFadingEdge, 0x7f010036, 0x7f010037
    };
    /**
     * Twelve slots, 0 to 11 (0xb), one for each ID from 0x7f010000 to 0x7f01000b, so each index
     * equals the low digits of its ID. For example, swipeMode at slot 7 reads 0x7f010007.
     */
    public static final int SwipeListView_swipeActionLeft = 0x00000008;
    public static final int SwipeListView_swipeActionRight = 0x00000009;
    public static final int SwipeListView_swipeAnimationTime = 0x00000001;
    public static final int SwipeListView_swipeBackView = 0x00000006;
    public static final int SwipeListView_swipeCloseAllItemsWhenMoveList = 0x00000004;
    public static final int SwipeListView_swipeDrawableChecked = 0x0000000a;
    public static final int SwipeListView_swipeDrawableUnchecked = 0x0000000b;
    public static final int SwipeListView_swipeFrontView = 0x00000005;
    public static final int SwipeListView_swipeMode = 0x00000007;
    public static final int SwipeListView_swipeOffsetLeft = 0x00000002;
    public static final int SwipeListView_swipeOffsetRight = 0x00000003;
    public static final int SwipeListView_swipeOpenOnLongPress = 0x00000000;
    public static final int[] SwipeListView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b
    };
    /**
     * The array holds one attribute, so the only valid index is 0, for 0x7f010015.
     */
    public static final int Themes_numberProgressBarStyle = 0x00000000;
    public static final int[] Themes = {
            0x7f010015
    };
    /**
     * Two framework attributes come first, textSize at slot 0 and background at slot 1. The app's
     * wheelCenterBackgroud follows at slot 2 (0x7f010035).
     */
    public static final int WheelView_android_background = 0x00000001;
    public static final int WheelView_android_textSize = 0x00000000;
    public static final int WheelView_wheelCenterBackgroud = 0x00000002;
    public static final int[] WheelView = {
            android.R.attr.textSize, android.R.attr.background, 0x7f010035
    };
}
