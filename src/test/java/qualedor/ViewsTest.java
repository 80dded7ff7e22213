/*
 * Checks custom view peers inside a Robolectric activity. Each test builds a view, attaches it,
 * and drives measuring, drawing, touch, input or nested scrolling. It then compares the handlers
 * recorded by Calls, plus the arguments, results or activation the view produced. The measure
 * specs, a down event and a canvas are shared helpers.
 */
package qualedor;

import static mono.android.Calls.handlers;
import static mono.android.Calls.last;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.core.widget.NestedScrollView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import mono.android.Runtime;
import mono.android.TypeManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    /**
     * Exact specs of 120 by 80 pixels, the same size as the bitmap behind canvas(); the tests
     * expect measured sizes of exactly these values.
     */
    private static final int WIDTH = View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY);
    private static final int HEIGHT = View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY);

    private Activity activity;

    @Before
    public void startActivity() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static MotionEvent down() {
        // A fresh down event at (5, 5), with event and down times of 0 and no meta state.
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0);
    }

    private static Canvas canvas() {
        // Backed by a 120 by 80 bitmap so drawing has a real target.
        return new Canvas(Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888));
    }

    @Test
    public void mimeEditTextCreatesTheInputConnection() {
        MimeEditText edit = new MimeEditText(activity);
        activity.setContentView(edit);
        EditorInfo info = new EditorInfo();

        InputConnection connection = edit.onCreateInputConnection(info);

        assertNotNull(connection);
        Runtime.Call call = last(edit, "GetOnCreateInputConnection_Landroid_view_inputmethod_EditorInfo_Handler");
        assertSame(info, call.arguments[0]);
        // The connection the view returned is the very object the managed handler produced.
        assertSame(connection, call.result);
    }

    @Test
    public void navigationViewPagerInterceptsThenHandlesTouch() {
        NavigationViewPager pager = new NavigationViewPager(activity);
        activity.setContentView(pager);

        // Only the intercept and touch handlers are expected, in that order; unlike
        // ViewPagerFixed, dispatchTouchEvent itself is not forwarded.
        pager.dispatchTouchEvent(down());

        assertEquals(List.of("GetOnInterceptTouchEvent_Landroid_view_MotionEvent_Handler",
                "GetOnTouchEvent_Landroid_view_MotionEvent_Handler"), handlers(pager));
    }

    @Test
    public void nestedScrollWebViewForwardsTouchAndNestedScrolling() {
        // The NestedScrollView parent accepts vertical nested scrolls, so startNestedScroll can
        // find it and hasNestedScrollingParent turns true.
        NestedScrollView parent = new NestedScrollView(activity);
        NestedScrollWebView web = new NestedScrollWebView(activity);
        parent.addView(web);
        activity.setContentView(parent);
        int[] consumed = new int[2];
        int[] offset = new int[2];

        web.dispatchTouchEvent(down());
        web.setNestedScrollingEnabled(true);
        assertTrue(web.isNestedScrollingEnabled());
        assertTrue(web.startNestedScroll(View.SCROLL_AXIS_VERTICAL));
        assertTrue(web.hasNestedScrollingParent());
        web.dispatchNestedPreScroll(0, 10, consumed, offset);
        // dispatchNestedScroll offers the parent 10 pixels of unconsumed vertical scroll.
        assertTrue(web.dispatchNestedScroll(0, 0, 0, 10, offset));
        assertFalse(web.dispatchNestedPreFling(0, 500));
        assertTrue(web.dispatchNestedFling(0, 500, false));
        web.stopNestedScroll();
        assertFalse(web.hasNestedScrollingParent());

        // Compared as a set, so only which handlers were reached matters, not their order or how
        // often.
        assertEquals(Set.of("GetOnTouchEvent_Landroid_view_MotionEvent_Handler", "GetSetNestedScrollingEnabled_ZHandler",
                "GetIsNestedScrollingEnabledHandler", "GetStartNestedScroll_IHandler", "GetHasNestedScrollingParentHandler",
                "GetDispatchNestedPreScroll_IIarrayIarrayIHandler", "GetDispatchNestedScroll_IIIIarrayIHandler",
                "GetDispatchNestedPreFling_FFHandler", "GetDispatchNestedFling_FFZHandler", "GetStopNestedScrollHandler"),
                new HashSet<>(handlers(web)));
        // The pre-scroll call received dx 0, dy 10 and the two arrays the test passed.
        assertArrayEquals(new Object[]{0, 10, consumed, offset},
                last(web, "GetDispatchNestedPreScroll_IIarrayIarrayIHandler").arguments);
        // The int literals were widened to the float parameters, so the recorded arguments are
        // Float values 0f and 500f, and an Integer 0 would not match.
        assertArrayEquals(new Object[]{0f, 500f, false}, last(web, "GetDispatchNestedFling_FFZHandler").arguments);
    }

    @Test
    public void quoteViewIsCreatedWithItsManagedPeer() {
        AttributeSet attrs = Robolectric.buildAttributeSet().build();

        QuoteView quote = new QuoteView(activity, attrs);

        // Reads the latest activation, which must be the one this constructor caused.
        TypeManager.Activation activation = TypeManager.activations.get(TypeManager.activations.size() - 1);
        assertSame(quote, activation.instance);
        assertEquals("Chaoscats.UI.QuoteView, Lib1", activation.typeName);
        // The Context, AttributeSet constructor passes the activity and the attribute set through
        // unchanged.
        assertArrayEquals(new Object[]{activity, attrs}, activation.arguments);
    }

    @Test
    public void radarViewMeasuresAndDraws() {
        RadarView radar = new RadarView(activity);
        activity.setContentView(radar);

        radar.measure(WIDTH, HEIGHT);
        radar.draw(canvas());

        // The exact specs fix the size at 120 by 80, and onMeasure receives the raw spec values
        // rather than pixel sizes.
        assertEquals(120, radar.getMeasuredWidth());
        assertEquals(80, radar.getMeasuredHeight());
        assertEquals(List.of("GetOnMeasure_IIHandler", "GetOnDraw_Landroid_graphics_Canvas_Handler"), handlers(radar));
        assertArrayEquals(new Object[]{WIDTH, HEIGHT}, last(radar, "GetOnMeasure_IIHandler").arguments);
    }

    @Test
    public void squareImageViewMeasures() {
        SquareImageView image = new SquareImageView(activity);
        activity.setContentView(image);

        image.measure(WIDTH, HEIGHT);

        // The exact specs hold here too: the measured size stays 120 by 80.
        assertEquals(120, image.getMeasuredWidth());
        assertEquals(80, image.getMeasuredHeight());
        assertEquals(List.of("GetOnMeasure_IIHandler"), handlers(image));
    }

    @Test
    public void viewPagerFixedDispatchesInterceptsAndHandlesTouch() {
        ViewPagerFixed pager = new ViewPagerFixed(activity);
        activity.setContentView(pager);

        pager.dispatchTouchEvent(down());

        // This pager forwards dispatchTouchEvent too, so the event shows up three times: dispatch,
        // then intercept, then touch.
        assertEquals(List.of("GetDispatchTouchEvent_Landroid_view_MotionEvent_Handler",
                "GetOnInterceptTouchEvent_Landroid_view_MotionEvent_Handler",
                "GetOnTouchEvent_Landroid_view_MotionEvent_Handler"), handlers(pager));
    }

    @Test
    public void xViewDraws() {
        XView x = new XView(activity);
        activity.setContentView(x);
        Canvas canvas = canvas();

        x.draw(canvas);

        // onDraw receives the very canvas passed to draw().
        assertArrayEquals(new Object[]{canvas}, last(x, "GetOnDraw_Landroid_graphics_Canvas_Handler").arguments);
    }
}
