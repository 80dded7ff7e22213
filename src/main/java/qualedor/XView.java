/*
 * Custom view whose drawing is done by a Mono runtime type: only n_onDraw is registered, the
 * constructors activate the managed peer, and onDraw passes each canvas to it, leaving measuring
 * and touch to View. Objects given to monodroidAddReference stay held until
 * monodroidClearReferences.
 */
package qualedor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import mono.android.IGCUserPeer;

public class XView extends View implements IGCUserPeer
{
    /**
     * Holds objects strongly for the peer; created on the first add.
     */
    private ArrayList refList;
    
    public static final String __md_methods;

    static {
        // One entry: n_onDraw, taking a Canvas and returning void.
        __md_methods = "n_onDraw:(Landroid/graphics/Canvas;)V:GetOnDraw_Landroid_graphics_Canvas_Handler\n";
        mono.android.Runtime.register ("Chaoscats.UI.XView, Lib1", XView.class, __md_methods);
    }

    public XView (final Context context)
    {
        super (context);

        // Only exactly this class activates; for a subclass the test fails.
        if (getClass () == XView.class) {
            mono.android.TypeManager.Activate ("Chaoscats.UI.XView, Lib1", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
        }
    }

    public XView (final Context context, final AttributeSet attrs)
    {
        super (context, attrs);

        if (getClass () == XView.class) {
            mono.android.TypeManager.Activate ("Chaoscats.UI.XView, Lib1", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
        }
    }

    public XView (final Context context, final AttributeSet attrs, final int defStyleAttr)
    {
        super (context, attrs, defStyleAttr);

        if (getClass () == XView.class) {
            // The array order of context, attrs and boxed defStyleAttr follows the type list.
            mono.android.TypeManager.Activate ("Chaoscats.UI.XView, Lib1", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
        }
    }

    @Override
    public void onDraw (final android.graphics.Canvas canvas)
    {
        // The canvas is valid only for this call; nothing is drawn unless the native side draws
        // it, since View's onDraw is empty.
        n_onDraw (canvas);
    }

    private native void n_onDraw (final android.graphics.Canvas canvas);

    public void monodroidAddReference (final java.lang.Object obj)
    {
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
