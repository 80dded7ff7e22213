/*
 * Web view that joins the nested-scrolling protocol, with every touch and nested-scroll callback
 * answered by a Mono runtime type. The static block registers ten native methods, the constructors
 * activate the managed peer, and each Java override passes its arguments straight to the matching
 * native method and returns its result. In the NestedScrollingChild protocol a scroll runs
 * startNestedScroll, then pre-scroll and scroll dispatches as the gesture moves, optional fling
 * dispatches, then stopNestedScroll.
 */
package qualedor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.NestedScrollingChild;

import java.util.ArrayList;

import mono.android.IGCUserPeer;

public class NestedScrollWebView extends WebView implements IGCUserPeer, NestedScrollingChild
{
    /**
     * Objects kept strongly reachable from this view; allocated on the first add.
     */
    private ArrayList refList;
    
    public static final String __md_methods;

    static {
        __md_methods = "n_onTouchEvent:(Landroid/view/MotionEvent;)Z:GetOnTouchEvent_Landroid_view_MotionEvent_Handler\nn_isNestedScrollingEnabled:()Z:GetIsNestedScrollingEnabledHandler\nn_setNestedScrollingEnabled:(Z)V:GetSetNestedScrollingEnabled_ZHandler\nn_startNestedScroll:(I)Z:GetStartNestedScroll_IHandler\nn_stopNestedScroll:()V:GetStopNestedScrollHandler\nn_hasNestedScrollingParent:()Z:GetHasNestedScrollingParentHandler\nn_dispatchNestedScroll:(IIII[I)Z:GetDispatchNestedScroll_IIIIarrayIHandler\nn_dispatchNestedPreScroll:(II[I[I)Z:GetDispatchNestedPreScroll_IIarrayIarrayIHandler\nn_dispatchNestedFling:(FFZ)Z:GetDispatchNestedFling_FFZHandler\nn_dispatchNestedPreFling:(FF)Z:GetDispatchNestedPreFling_FFHandler\n";
        mono.android.Runtime.register ("Chaoscats.UI.NestedScrollWebView, Lib1", NestedScrollWebView.class, __md_methods);
    }

    public NestedScrollWebView (final Context context)
    {
        super (context);

        // Exact-class check: for a subclass instance nothing is activated here.
        if (getClass () == NestedScrollWebView.class) {
            mono.android.TypeManager.Activate ("Chaoscats.UI.NestedScrollWebView, Lib1", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
        }
    }

    public NestedScrollWebView (final Context context, final AttributeSet attrs)
    {
        super (context, attrs);

        if (getClass () == NestedScrollWebView.class) {
            mono.android.TypeManager.Activate ("Chaoscats.UI.NestedScrollWebView, Lib1", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
        }
    }

    public NestedScrollWebView (final Context context, final AttributeSet attrs, final int defStyleAttr)
    {
        super (context, attrs, defStyleAttr);

        if (getClass () == NestedScrollWebView.class) {
            // defStyleAttr is boxed into the array to match the System.Int32 entry in the type
            // list.
            mono.android.TypeManager.Activate ("Chaoscats.UI.NestedScrollWebView, Lib1", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
        }
    }

    @Override
    public boolean onTouchEvent (final MotionEvent event)
    {
        // WebView.onTouchEvent is not called from this method, so the native result alone decides
        // whether the event counts as handled.
        return n_onTouchEvent (event);
    }

    private native boolean n_onTouchEvent (final MotionEvent event);

    @Override
    public boolean isNestedScrollingEnabled ()
    {
        return n_isNestedScrollingEnabled ();
    }

    private native boolean n_isNestedScrollingEnabled ();

    @Override
    public void setNestedScrollingEnabled (final boolean enabled)
    {
        n_setNestedScrollingEnabled (enabled);
    }

    private native void n_setNestedScrollingEnabled (final boolean enabled);

    @Override
    public boolean startNestedScroll (final int axes)
    {
        // axes is a bit mask of scroll-axis flags; true means a cooperating parent accepted the
        // nested scroll.
        return n_startNestedScroll (axes);
    }

    private native boolean n_startNestedScroll (final int axes);

    @Override
    public void stopNestedScroll ()
    {
        n_stopNestedScroll ();
    }

    private native void n_stopNestedScroll ();

    @Override
    public boolean hasNestedScrollingParent ()
    {
        return n_hasNestedScrollingParent ();
    }

    private native boolean n_hasNestedScrollingParent ();

    @Override
    public boolean dispatchNestedScroll (final int dxConsumed, final int dyConsumed, final int dxUnconsumed, final int dyUnconsumed, final int[] offsetInWindow)
    {
        // The consumed and unconsumed distances are in pixels; offsetInWindow, when not null, is
        // an output array that receives how far this view moved in its window.
        return n_dispatchNestedScroll (dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    private native boolean n_dispatchNestedScroll (final int dxConsumed, final int dyConsumed, final int dxUnconsumed, final int dyUnconsumed, final int[] offsetInWindow);

    @Override
    public boolean dispatchNestedPreScroll (final int dx, final int dy, final int[] consumed, final int[] offsetInWindow)
    {
        // consumed and offsetInWindow are output arrays passed by reference, so values the native
        // side writes into them reach the caller; true means the parent consumed part of dx or dy.
        return n_dispatchNestedPreScroll (dx, dy, consumed, offsetInWindow);
    }

    private native boolean n_dispatchNestedPreScroll (final int dx, final int dy, final int[] consumed, final int[] offsetInWindow);

    @Override
    public boolean dispatchNestedFling (final float velocityX, final float velocityY, final boolean consumed)
    {
        // consumed tells the parent whether this view used the fling itself; velocities are in
        // pixels per second.
        return n_dispatchNestedFling (velocityX, velocityY, consumed);
    }

    private native boolean n_dispatchNestedFling (final float velocityX, final float velocityY, final boolean consumed);

    @Override
    public boolean dispatchNestedPreFling (final float velocityX, final float velocityY)
    {
        // A true result means the parent consumed the fling, and the caller should not fling
        // itself.
        return n_dispatchNestedPreFling (velocityX, velocityY);
    }

    private native boolean n_dispatchNestedPreFling (final float velocityX, final float velocityY);

    public void monodroidAddReference (final java.lang.Object obj)
    {
        if (refList == null)
            refList = new ArrayList ();
        refList.add (obj);
    }

    public void monodroidClearReferences ()
    {
        // Clearing keeps the list object and does nothing if none was created.
        if (refList != null)
            refList.clear ();
    }
}
