/*
 * Linear layout container bound to a Mono runtime type that overrides no Java methods:
 * registration passes an empty method list, and the four constructors only activate the managed
 * peer with their arguments. Layout and drawing therefore come entirely from LinearLayout, while
 * monodroidAddReference and monodroidClearReferences manage a list of objects held for the peer.
 */
package qualedor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;

import mono.android.IGCUserPeer;

public class QuoteView extends LinearLayout implements IGCUserPeer
{
    /**
     * Lazily created list of objects held strongly by this view.
     */
    private ArrayList refList;
    
    public static final String __md_methods;

    static {
        // Empty because no Java method is routed to native code, yet registration still runs so
        // the runtime knows the class.
        __md_methods = "";
        mono.android.Runtime.register ("Chaoscats.UI.QuoteView, Lib1", QuoteView.class, __md_methods);
    }

    public QuoteView (final Context context)
    {
        super (context);

        // Only an instance of exactly this class is activated here; subclasses skip it.
        if (getClass () == QuoteView.class) {
            mono.android.TypeManager.Activate ("Chaoscats.UI.QuoteView, Lib1", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
        }
    }

    public QuoteView (final Context context, final AttributeSet attrs)
    {
        super (context, attrs);

        if (getClass () == QuoteView.class) {
            mono.android.TypeManager.Activate ("Chaoscats.UI.QuoteView, Lib1", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
        }
    }

    public QuoteView (final Context context, final AttributeSet attrs, final int defStyleAttr)
    {
        super (context, attrs, defStyleAttr);

        if (getClass () == QuoteView.class) {
            mono.android.TypeManager.Activate ("Chaoscats.UI.QuoteView, Lib1", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
        }
    }

    public QuoteView (final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes)
    {
        super (context, attrs, defStyleAttr, defStyleRes);

        if (getClass () == QuoteView.class) {
            // Four types in the list and four elements in the array: Context, AttributeSet and two
            // boxed ints.
            mono.android.TypeManager.Activate ("Chaoscats.UI.QuoteView, Lib1", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr, defStyleRes });
        }
    }

    public void monodroidAddReference (final java.lang.Object obj)
    {
        if (refList == null)
            refList = new ArrayList ();
        refList.add (obj);
    }

    public void monodroidClearReferences ()
    {
        // The null check lets clearing run before any reference was added.
        if (refList != null)
            refList.clear ();
    }
}
