/*
 * Custom view whose measuring and drawing are both done by a Mono runtime type: the static block
 * registers n_onMeasure and n_onDraw, the constructors activate the managed peer, and the
 * framework's measure and draw callbacks are forwarded there. A reference list holds objects for
 * the peer until cleared.
 */
package qualedor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import mono.android.IGCUserPeer;

public class RadarView extends View implements IGCUserPeer
{
    private ArrayList refList;
    
    public static final String __md_methods;

    static {
        // Both entries end in V, a void result; the measure entry takes two ints and the draw
        // entry one Canvas.
        __md_methods = "n_onMeasure:(II)V:GetOnMeasure_IIHandler\nn_onDraw:(Landroid/graphics/Canvas;)V:GetOnDraw_Landroid_graphics_Canvas_Handler\n";
        mono.android.Runtime.register ("Chaoscats.UI.RadarView, Lib1", RadarView.class, __md_methods);
    }

    public RadarView (final Context context)
    {
        super (context);

        // Skipped for subclass instances, whose class differs from RadarView.
        if (getClass () == RadarView.class) {
            mono.android.TypeManager.Activate ("Chaoscats.UI.RadarView, Lib1", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
        }
    }

    public RadarView (final Context context, final AttributeSet attrs)
    {
        super (context, attrs);

        if (getClass () == RadarView.class) {
            mono.android.TypeManager.Activate ("Chaoscats.UI.RadarView, Lib1", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
        }
    }

    public RadarView (final Context context, final AttributeSet attrs, final int defStyleAttr)
    {
        super (context, attrs, defStyleAttr);

        if (getClass () == RadarView.class) {
            mono.android.TypeManager.Activate ("Chaoscats.UI.RadarView, Lib1", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
        }
    }

    @Override
    public void onMeasure (final int widthMeasureSpec, final int heightMeasureSpec)
    {
        // View.onMeasure is not called, so the native side has to call setMeasuredDimension; the
        // framework throws IllegalStateException if onMeasure returns without it.
        n_onMeasure (widthMeasureSpec, heightMeasureSpec);
    }

    private native void n_onMeasure (final int widthMeasureSpec, final int heightMeasureSpec);

    @Override
    public void onDraw (final android.graphics.Canvas canvas)
    {
        // The canvas is valid only during this call; View's own onDraw draws nothing, so not
        // calling it loses nothing.
        n_onDraw (canvas);
    }

    private native void n_onDraw (final android.graphics.Canvas canvas);

    public void monodroidAddReference (final java.lang.Object obj)
    {
        // Created on first use; an object added again is stored again.
        if (refList == null)
            refList = new ArrayList ();
        refList.add (obj);
    }

    public void monodroidClearReferences ()
    {
        if (refList != null)
            refList.clear ();
    }
}
