/*
 * Page-swiping container in which all three touch entry points are answered by a Mono runtime
 * type: registration lists dispatchTouchEvent, onInterceptTouchEvent and onTouchEvent, the
 * constructors activate the managed peer, and each override returns the native result. Because
 * dispatchTouchEvent is overridden without calling ViewGroup's version here, the usual routing
 * into the other two handlers is not started from Java.
 */
package qualedor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import mono.android.IGCUserPeer;

public class ViewPagerFixed extends ViewPager implements IGCUserPeer
{
    /**
     * Raw list keeping objects alive for the peer; allocated lazily.
     */
    private ArrayList refList;
    
    public static final String __md_methods;

    static {
        // Three entries, all taking a MotionEvent and returning a boolean.
        __md_methods = "n_onTouchEvent:(Landroid/view/MotionEvent;)Z:GetOnTouchEvent_Landroid_view_MotionEvent_Handler\nn_onInterceptTouchEvent:(Landroid/view/MotionEvent;)Z:GetOnInterceptTouchEvent_Landroid_view_MotionEvent_Handler\nn_dispatchTouchEvent:(Landroid/view/MotionEvent;)Z:GetDispatchTouchEvent_Landroid_view_MotionEvent_Handler\n";
        mono.android.Runtime.register ("Chaoscats.UI.ViewPagerFixed, Lib1", ViewPagerFixed.class, __md_methods);
    }

    public ViewPagerFixed (final Context context)
    {
        super (context);

        // Subclasses skip this, since their class is not ViewPagerFixed.
        if (getClass () == ViewPagerFixed.class) {
            mono.android.TypeManager.Activate ("Chaoscats.UI.ViewPagerFixed, Lib1", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
        }
    }

    public ViewPagerFixed (final Context context, final AttributeSet attrs)
    {
        super (context, attrs);

        if (getClass () == ViewPagerFixed.class) {
            mono.android.TypeManager.Activate ("Chaoscats.UI.ViewPagerFixed, Lib1", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
        }
    }

    @Override
    public boolean onTouchEvent (final MotionEvent ev)
    {
        return n_onTouchEvent (ev);
    }

    private native boolean n_onTouchEvent (final MotionEvent ev);

    @Override
    public boolean onInterceptTouchEvent (final MotionEvent ev)
    {
        return n_onInterceptTouchEvent (ev);
    }

    private native boolean n_onInterceptTouchEvent (final MotionEvent ev);

    @Override
    public boolean dispatchTouchEvent (final MotionEvent ev)
    {
        // Of the three handlers, this one sees each event first; its result tells the parent
        // whether the event was handled.
        return n_dispatchTouchEvent (ev);
    }

    private native boolean n_dispatchTouchEvent (final MotionEvent ev);

    public void monodroidAddReference (final java.lang.Object obj)
    {
        if (refList == null)
            refList = new ArrayList ();
        refList.add (obj);
    }

    public void monodroidClearReferences ()
    {
        // Does nothing before the first add.
        if (refList != null)
            refList.clear ();
    }
}
