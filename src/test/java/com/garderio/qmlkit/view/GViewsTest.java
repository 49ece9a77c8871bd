/*
 * Robolectric tests of the kit's custom views, both inside app screens opened through
 * AppTestBase's logIn and start, and built alone from code or from synthetic XML attributes.
 * Helpers host a view in a throwaway activity at a fixed size, render it into an ARGB bitmap for
 * pixel checks, send single touch events and compare shown drawables with resources by bitmap
 * content. Checks on sizes and positions go through waitFor conditions, since later layout passes
 * set them.
 */
package com.garderio.qmlkit.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garderio.cosplay.AppTestBase;
import com.garderio.cosplay.MainActivity;
import com.garderio.cosplay.R;
import com.garderio.cosplay.timeline.GTimeLineCatActivity;
import com.garderio.cosplay.timeline.GZoneAddActivity;
import com.garderio.cosplay.tools.GlideHelper;
import com.garderio.cosplay.view.GMainNavBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class GViewsTest extends AppTestBase {
    /**
     * The id under which the tests look up GSegment's selection line.
     */
    private static final int SEGMENT_LINE_ID = 0x00001015;

    /** The view on a screen of its own, at that size, laid out by its window. */
    private static void onScreen(View view, int width, int height) {
        // A fresh activity gives the view a window, so it gets attached, measured and laid out;
        // the FrameLayout params fix its size, and the wait ends once that width has been applied.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout frame = new FrameLayout(host);
        frame.addView(view, new FrameLayout.LayoutParams(width, height));
        host.setContentView(frame);
        waitFor(() -> view.getWidth() == width);
    }

    private static Bitmap drawn(View view) {
        // The view must be laid out first: createBitmap rejects a zero width or height with an
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void touch(View view, int action, float x, float y) {
        // x and y are in the view's own coordinates; downTime and eventTime are left at 0, as no
        // gesture timing is checked.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static int background(View view) {
        // The cast expects a plain colour background; any other drawable throws
        // ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static boolean same(Drawable shown, Context context, int resId) {
        // Resources hand out a new Drawable on each call, so the shown image is matched by its
        // bitmap's pixels rather than by identity.
        return ((BitmapDrawable) shown).getBitmap().sameAs(((BitmapDrawable) context.getResources().getDrawable(resId)).getBitmap());
    }

    @Test
    public void navBarShowsItsTitleAndBackAndSwitchesToggleOnTap() {
        logIn();
        GZoneAddActivity form = start(GZoneAddActivity.class, null);
        GMainNavBar navBar = form.findViewById(R.id.navBar);
        assertTrue(shows(navBar, "申请创建圈子"));
        assertEquals(View.VISIBLE, navBar.getBack().getVisibility());

        int main = form.getResources().getColor(R.color.main);
        GSwitch own = form.findViewById(R.id.makeOwnSwitch);
        GSwitch permission = form.findViewById(R.id.permissionSwitch);
        assertTrue(own.isOn());
        assertEquals(main, background(own));
        assertFalse(permission.isOn());
        assertEquals(Color.parseColor("#DDDDDD"), background(permission));

        List<Boolean> changes = new ArrayList<>();
        permission.setOnStatusChangedListener(changes::add);
        permission.performClick();
        waitFor(() -> permission.getChildAt(0).getRight() == permission.getWidth() - 5);
        // The listener receives the new state after each click, starting from off.
        assertEquals(List.of(true), changes);
        assertEquals(main, background(permission));
        View thumb = permission.getChildAt(0);
        assertEquals(permission.getHeight() - 10, thumb.getHeight());
        assertEquals(thumb.getHeight(), thumb.getWidth());

        permission.performClick();
        waitFor(() -> permission.getChildAt(0).getLeft() == 5);
        assertEquals(List.of(true, false), changes);
        assertFalse(permission.isOn());

        navBar.getBack().performClick();
        // The nav bar's back button is expected to finish the activity.
        assertTrue(form.isFinishing());
    }

    @Test
    public void segmentAndTabLabelsOnTheMainScreen() {
        logIn();
        MainActivity main = start(MainActivity.class, null);
        ViewGroup container = main.findViewById(R.id.mainFragment);
        // The fragment is added to the container later, so the segment is looked up only once it
        // is there.
        waitFor(() -> container.getChildCount() == 1);
        GSegment segment = container.findViewById(R.id.segment);
        TextView recommend = withText(segment, "推荐");
        TextView date = withText(segment, "约单");
        assertEquals(0, segment.getSelectedIndex());
        assertEquals(Color.parseColor("#42A8AA"), recommend.getCurrentTextColor());
        assertEquals(Color.parseColor("#666666"), date.getCurrentTextColor());
        float selectedSize = recommend.getTextSize();
        float defaultSize = date.getTextSize();
        // The selected item is drawn larger as well as in the selected colour; both are checked
        // again after the selection moves.
        assertTrue(selectedSize > defaultSize);

        // the fragment's listener shows the list of the tapped item; the line moves under it
        date.performClick();
        assertEquals(1, segment.getSelectedIndex());
        assertEquals(View.VISIBLE, container.findViewById(R.id.dateView).getVisibility());
        assertEquals(View.GONE, container.findViewById(R.id.recommendView).getVisibility());
        assertEquals(Color.parseColor("#42A8AA"), date.getCurrentTextColor());
        assertEquals(Color.parseColor("#666666"), recommend.getCurrentTextColor());
        assertEquals(selectedSize, date.getTextSize(), 0);
        assertEquals(defaultSize, recommend.getTextSize(), 0);
        View line = segment.findViewById(SEGMENT_LINE_ID);
        // The line is inset by 20dp on each side of the item; at a density of 1.5 that is 30 px.
        int span = Math.round(20 * main.getResources().getDisplayMetrics().density);
        // date.getLeft() > 0 keeps the wait from ending before the second item has been placed.
        waitFor(() -> line.getLeft() == date.getLeft() + span && date.getLeft() > 0);
        assertEquals(date.getRight() - span, line.getRight());

        // tab bar labels: title, text colour and image follow the selection
        GImgLabel cat = main.findViewById(R.id.catItem);
        GImgLabel home = main.findViewById(R.id.homeItem);
        int mainColor = main.getResources().getColor(R.color.main);
        assertEquals("首页", home.getLabel().getText().toString());
        // setTitle replaces the label's text in place.
        home.setTitle("主页");
        assertEquals("主页", home.getLabel().getText().toString());
        assertEquals(mainColor, cat.getLabel().getCurrentTextColor());
        assertTrue(same(cat.getImgLoader().getImageView().getDrawable(), main, R.drawable.tl_tab_cat_on));
        // Tapping home moves the selection: the label colours swap and each tab shows its on or
        // off image.
        home.performClick();
        assertTrue(home.isSelected());
        assertFalse(cat.isSelected());
        assertEquals(mainColor, home.getLabel().getCurrentTextColor());
        assertEquals(Color.parseColor("#999999"), cat.getLabel().getCurrentTextColor());
        assertTrue(same(home.getImgLoader().getImageView().getDrawable(), main, R.drawable.tl_tab_home_on));
        assertTrue(same(cat.getImgLoader().getImageView().getDrawable(), main, R.drawable.tl_tab_cat_off));
        // image above the text (style 1), 3dp apart
        float dp = main.getResources().getDisplayMetrics().density;
        // Style 1 puts a 24dp image above the label, with 3dp between the image's bottom and the
        // label's top.
        waitFor(() -> home.getImgLoader().getHeight() == Math.round(24 * dp));
        assertEquals(home.getImgLoader().getBottom() + Math.round(3 * dp), home.getLabel().getTop());
    }

    @Test
    public void segmentGivenFewerItemsThanItsSelectionSelectsTheFirst() {
        GSegment segment = new GSegment(RuntimeEnvironment.getApplication(), new String[] {"a", "b", "c"});
        // Index 2 is valid for three items but not for the two given next; the test expects the
        // selection to fall back to 0.
        segment.setSelectedIndex(2);
        segment.setItems(new String[] {"x", "y"});
        onScreen(segment, 300, 100);
        TextView x = withText(segment, "x");
        assertEquals(0, segment.getSelectedIndex());
        // Built alone, the selected item is #333333, unlike the #42A8AA seen on the main screen.
        assertEquals(Color.parseColor("#333333"), x.getCurrentTextColor());
        View line = segment.findViewById(SEGMENT_LINE_ID);
        waitFor(() -> line.getWidth() > 0);
        // Without an inset, the line spans exactly the selected item's width.
        assertEquals(x.getLeft(), line.getLeft());
        assertEquals(x.getRight(), line.getRight());
    }

    @Test
    public void sliderFromXmlAttributesFollowsTheFinger() {
        // Sizes are given in px, so no density conversion enters the numbers below.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(com.garderio.qmlkit.R.attr.value, "30")
                .addAttribute(com.garderio.qmlkit.R.attr.thumbWidth, "20px")
                .addAttribute(com.garderio.qmlkit.R.attr.proWidth, "6px")
                .build();
        GSlider slider = new GSlider(RuntimeEnvironment.getApplication(), attrs);
        onScreen(slider, 220, 40);
        // The slider's children are taken by index: 1 is the progress bar, 2 the thumb.
        View progress = slider.getChildAt(1);
        View thumb = slider.getChildAt(2);
        assertEquals(30, slider.getValue());
        assertEquals(6, progress.getHeight());
        assertEquals(20, thumb.getWidth());

        // x 100 of the 200 px the thumb travels is 50; the bar (plus the thumb) follows the finger
        List<Integer> values = new ArrayList<>();
        slider.setOnValueChangedListener(values::add);
        touch(slider, MotionEvent.ACTION_DOWN, 100, 20);
        assertEquals(List.of(50), values);
        // The bar reaches the thumb's right edge: the thumb's left is at 100 and it is 20 wide, so
        // the bar is 120 px.
        waitFor(() -> progress.getWidth() == 100 + 20);
        assertEquals(progress.getRight(), thumb.getRight());
        // x 300 lies past the 220 px view; the value is expected to stop at 100 and the bar to
        // fill the width.
        touch(slider, MotionEvent.ACTION_MOVE, 300, 20);
        assertEquals(List.of(50, 100), values);
        waitFor(() -> progress.getWidth() == 220);
        assertEquals(220, thumb.getRight());

        // Once disabled, a touch neither calls the listener nor changes the value.
        slider.setEnable(false);
        touch(slider, MotionEvent.ACTION_DOWN, 0, 20);
        assertEquals(2, values.size());
        assertEquals(100, slider.getValue());
    }

    @Test
    public void circularViewFromXmlAttributesDrawsItsProgressAndTakesATouch() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(com.garderio.qmlkit.R.attr.value, "90")
                .addAttribute(com.garderio.qmlkit.R.attr.strokeWidth, "20px")
                .build();
        GCircularView ring = new GCircularView(RuntimeEnvironment.getApplication(), attrs);
        onScreen(ring, 200, 200);
        // radius 90 around (100, 100): 45 degrees is on the progress arc, 135 is still the grey track
        Bitmap before = drawn(ring);
        int track = Color.parseColor("#DFDFDF");
        assertNotEquals(track, before.getPixel(100 + 64, 100 + 64));
        assertEquals(track, before.getPixel(100 - 64, 100 + 64));

        // (30, 170) is offset (-70, 70) from the centre, 135 degrees clockwise from the right in
        // screen coordinates, which is the value expected.
        touch(ring, MotionEvent.ACTION_DOWN, 30, 170);
        assertEquals(135, ring.getValue());
        Bitmap after = drawn(ring);
        // (39, 161) lies on the 135-degree line about 86 px out, inside the 80 to 100 px band of
        // the 20 px stroke, so the arc now reaches it.
        assertNotEquals(track, after.getPixel(100 - 64 + 3, 100 + 64 - 3));
        // (36, 36) is at 225 degrees, past the new value, so it is still track.
        assertEquals(track, after.getPixel(100 - 64, 100 - 64));
    }

    @Test
    public void circularViewWiderThanHighDrawsTheStartCapOnTheRing() {
        GCircularView ring = new GCircularView(RuntimeEnvironment.getApplication());
        onScreen(ring, 300, 200);
        // stroke 45: radius 77.5 around (150, 100); the cap sits at (227.5, 100), the hole stays clear
        Bitmap shown = drawn(ring);
        assertEquals(Color.parseColor("#FBB800"), shown.getPixel(227, 100));
        // (177, 100) is 27 px from the centre, well inside the ring's inner edge at 77.5 - 22.5 =
        // 55.
        assertEquals(0, Color.alpha(shown.getPixel(177, 100)));
    }

    @Test
    public void imageLoaderShowsItsOwnPlaceholderFromXml() {
        Context context = RuntimeEnvironment.getApplication();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(com.garderio.qmlkit.R.attr.placeholder, "@drawable/tl_tab_cat_on")
                .build();
        View placeholder = new GImageLoader(context, attrs).findViewById(R.id.placeholderView);
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        assertTrue(same(((ImageView) placeholder).getDrawable(), context, R.drawable.tl_tab_cat_on));
        // a loader made afterwards without one keeps the layout's image, hidden
        View other = new GImageLoader(context).findViewById(R.id.placeholderView);
        assertEquals(View.GONE, other.getVisibility());
        // This loader is built after the first one, so a placeholder carried over from that one
        // would show up here.
        assertFalse(same(((ImageView) other).getDrawable(), context, R.drawable.tl_tab_cat_on));
    }

    @Test
    public void imageLoaderShowsTheLoadedImageWithRoundCornersAndThePlaceholderWithoutOne() {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GTimeLineCatActivity.class);
        intent.putExtra(GTimeLineCatActivity.KEY_ID, 10);
        GTimeLineCatActivity zone = start(GTimeLineCatActivity.class, intent);
        GImageLoader loader = zone.findViewById(R.id.imgView);
        GImageView image = loader.getImageView();
        View placeholder = loader.findViewById(R.id.placeholderView);
        // Both conditions are needed: the loaded bitmap arrives later, and the pixel checks need a
        // laid-out size.
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable && image.getWidth() > 0);
        assertEquals(View.GONE, placeholder.getVisibility());
        assertEquals(Math.round(8 * zone.getResources().getDisplayMetrics().density), loader.getBorderRadius());
        Bitmap shown = drawn(image);
        // Opposite corners are transparent from the rounding, while the centre and the middle of
        // the top edge stay opaque, so only the corners are cut.
        assertEquals(0, Color.alpha(shown.getPixel(0, 0)));
        assertEquals(0, Color.alpha(shown.getPixel(image.getWidth() - 1, image.getHeight() - 1)));
        assertEquals(255, Color.alpha(shown.getPixel(image.getWidth() / 2, image.getHeight() / 2)));
        assertEquals(255, Color.alpha(shown.getPixel(image.getWidth() / 2, 0)));

        // a load that fails (no error image) leaves the image empty: the placeholder shows
        GlideHelper.CreatedGlide().load(server.baseUrl() + "/upload/none.png").into(image);
        waitFor(() -> placeholder.getVisibility() == View.VISIBLE);
        settle();
        // Checked again after settle, so the empty image and the shown placeholder must stay, not
        // just pass by.
        assertEquals(null, image.getDrawable());
        assertEquals(View.VISIBLE, placeholder.getVisibility());
    }
}
