/*
 * Page-swiping container whose touch handling lives in a Mono runtime type: the static block
 * registers the two native touch methods, the constructors activate the managed peer, and both
 * touch callbacks return whatever that peer decides. The reference list keeps objects reachable
 * until cleared.
 */
package qualedor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import mono.android.IGCUserPeer;

public class NavigationViewPager extends ViewPager implements IGCUserPeer
{
    private ArrayList refList;
    
    public static final String __md_methods;

    static {
        // Two entries, one each for n_onTouchEvent and n_onInterceptTouchEvent, both with the
        // boolean result Z in their signatures.
        __md_methods = "n_onTouchEvent:(Landroid/view/MotionEvent;)Z:GetOnTouchEvent_Landroid_view_MotionEvent_Handler\nn_onInterceptTouchEvent:(Landroid/view/MotionEvent;)Z:GetOnInterceptTouchEvent_Landroid_view_MotionEvent_Handler\n";
        mono.android.Runtime.register ("Chaoscats.UI.NavigationViewPager, Lib1", NavigationViewPager.class, __md_methods);
    }

    public NavigationViewPager (final Context context)
    {
        super (context);

        // A subclass instance fails this test and is not activated as this type here.
        if (getClass () == NavigationViewPager.class) {
            mono.android.TypeManager.Activate ("Chaoscats.UI.NavigationViewPager, Lib1", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
        }
    }

    public NavigationViewPager (final Context context, final AttributeSet attrs)
    {
        super (context, attrs);

        if (getClass () == NavigationViewPager.class) {
            mono.android.TypeManager.Activate ("Chaoscats.UI.NavigationViewPager, Lib1", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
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
        // ViewPager's own interception is not invoked from this Java method; returning true claims
        // the gesture from the child views.
        return n_onInterceptTouchEvent (ev);
    }

    private native boolean n_onInterceptTouchEvent (final MotionEvent ev);

    public void monodroidAddReference (final java.lang.Object obj)
    {
        if (refList == null)
            refList = new ArrayList ();
        refList.add (obj);
    }

    public void monodroidClearReferences ()
    {
        // Does nothing if no reference was ever added; the list itself is kept for reuse.
        if (refList != null)
            refList.clear ();
    }
}
