package com.garderio.cosplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garderio.qmlkit.view.GSegment;

import org.junit.Test;

public class MainActivityTest extends AppTestBase {
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void tabsAddEachFragmentOnceAndKeepItsState() {
        logIn();
        MainActivity main = start(MainActivity.class, null);
        ViewGroup container = main.findViewById(R.id.mainFragment);
        waitFor(() -> container.getChildCount() == 1);
        View cat = container.getChildAt(0);
        GSegment segment = cat.findViewById(R.id.segment);
        withText(segment, "教程").performClick();
        assertEquals(View.VISIBLE, cat.findViewById(R.id.courseView).getVisibility());

        main.findViewById(R.id.mineItem).performClick();
        waitFor(() -> container.getChildCount() == 2);
        View mine = container.getChildAt(1);
        assertEquals(View.GONE, cat.getVisibility());
        assertEquals(View.VISIBLE, mine.getVisibility());

        main.findViewById(R.id.catItem).performClick();
        waitFor(() -> cat.getVisibility() == View.VISIBLE);
        assertEquals(2, container.getChildCount());
        assertSame(cat, container.getChildAt(0));
        assertEquals(View.GONE, mine.getVisibility());
        assertEquals(2, segment.getSelectedIndex());
        assertEquals(View.VISIBLE, cat.findViewById(R.id.courseView).getVisibility());
        assertEquals(View.GONE, cat.findViewById(R.id.recommendView).getVisibility());
    }

    @Test
    public void homeGoodsCardPlacesItsTextBelowTheImage() {
        logIn();
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.homeItem).performClick();
        ViewGroup container = main.findViewById(R.id.mainFragment);
        waitFor(() -> container.getChildCount() == 2 && container.getChildAt(1).findViewById(R.id.leftTitleLa) != null
                && ((TextView) container.getChildAt(1).findViewById(R.id.leftTitleLa)).length() > 0
                && container.getChildAt(1).findViewById(R.id.leftTitleLa).getTop() > 0);
        View home = container.getChildAt(1);
        float dp = main.getResources().getDisplayMetrics().density;
        View image = home.findViewById(R.id.leftImgView);
        View title = home.findViewById(R.id.leftTitleLa);
        View desc = home.findViewById(R.id.leftDescLa);
        assertEquals(Math.round(160 * dp), image.getHeight());
        assertEquals(image.getBottom() + Math.round(6 * dp), title.getTop());
        assertEquals(title.getBottom() + Math.round(3 * dp), desc.getTop());
        assertEquals(Math.round(8 * dp), title.getLeft());
        assertEquals(((View) title.getParent()).getWidth() - Math.round(8 * dp), title.getRight());
    }
}
