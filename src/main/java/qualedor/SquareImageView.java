/*
 * Image view whose measuring is taken over by a Mono runtime type: registration lists n_onMeasure
 * alone, the constructors activate the managed peer, and onMeasure forwards both measure specs to
 * it. Drawing and image handling stay with ImageView.
 */
package qualedor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.ArrayList;

import mono.android.IGCUserPeer;

public class SquareImageView extends ImageView implements IGCUserPeer
{
    /**
     * Objects held strongly for the peer; stays null until monodroidAddReference is first called.
     */
    private ArrayList refList;
    
    public static final String __md_methods;

    static {
        // A single entry, so onMeasure is the only method routed to native code.
        __md_methods = "n_onMeasure:(II)V:GetOnMeasure_IIHandler\n";
        mono.android.Runtime.register ("Chaoscats.UI.SquareImageView, Lib1", SquareImageView.class, __md_methods);
    }

    public SquareImageView (final Context context)
    {
        super (context);

        // The exact-class test keeps subclass instances from being activated as this type.
        if (getClass () == SquareImageView.class) {
            mono.android.TypeManager.Activate ("Chaoscats.UI.SquareImageView, Lib1", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
        }
    }

    public SquareImageView (final Context context, final AttributeSet attrs)
    {
        super (context, attrs);

        if (getClass () == SquareImageView.class) {
            mono.android.TypeManager.Activate ("Chaoscats.UI.SquareImageView, Lib1", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
        }
    }

    public SquareImageView (final Context context, final AttributeSet attrs, final int defStyleAttr)
    {
        super (context, attrs, defStyleAttr);

        if (getClass () == SquareImageView.class) {
            mono.android.TypeManager.Activate ("Chaoscats.UI.SquareImageView, Lib1", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
        }
    }

    @Override
    public void onMeasure (final int widthMeasureSpec, final int heightMeasureSpec)
    {
        // Each spec packs a mode and a size into one int, readable with View.MeasureSpec;
        // ImageView's measuring is bypassed, so the native side has to set the measured dimension.
        n_onMeasure (widthMeasureSpec, heightMeasureSpec);
    }

    private native void n_onMeasure (final int widthMeasureSpec, final int heightMeasureSpec);

    public void monodroidAddReference (final java.lang.Object obj)
    {
        if (refList == null)
            refList = new ArrayList ();
        refList.add (obj);
    }

    public void monodroidClearReferences ()
    {
        // Drops held objects but keeps the list.
        if (refList != null)
            refList.clear ();
    }
}
