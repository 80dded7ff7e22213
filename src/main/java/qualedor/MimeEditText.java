/*
 * Ties an emoji-capable text field to a type in the Mono runtime: the static block registers its
 * one native method, each constructor activates the managed peer with the same arguments, and
 * onCreateInputConnection hands input-connection creation to that peer. Objects passed to
 * monodroidAddReference stay reachable from this view until monodroidClearReferences runs.
 */
package qualedor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import androidx.emoji.widget.EmojiEditText;

import java.util.ArrayList;

import mono.android.IGCUserPeer;

public class MimeEditText extends EmojiEditText implements IGCUserPeer
{
    /**
     * Holds objects strongly so they live as long as this view; it stays null until the first add.
     */
    private ArrayList refList;
    
    public static final String __md_methods;

    static {
        // Each newline-ended entry has three colon-separated fields: the Java native method name,
        // its JNI signature and a handler name.
        __md_methods = "n_onCreateInputConnection:(Landroid/view/inputmethod/EditorInfo;)Landroid/view/inputmethod/InputConnection;:GetOnCreateInputConnection_Landroid_view_inputmethod_EditorInfo_Handler\n";
        mono.android.Runtime.register ("Chaoscats.UI.MimeEditText, Lib1", MimeEditText.class, __md_methods);
    }

    public MimeEditText (final Context context)
    {
        super (context);

        // True only for this exact class, so a subclass instance skips this activation.
        if (getClass () == MimeEditText.class) {
            // The colon-separated type list matches the object array element by element, here one
            // Context.
            mono.android.TypeManager.Activate ("Chaoscats.UI.MimeEditText, Lib1", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
        }
    }

    public MimeEditText (final Context context, final AttributeSet attrs)
    {
        super (context, attrs);

        if (getClass () == MimeEditText.class) {
            mono.android.TypeManager.Activate ("Chaoscats.UI.MimeEditText, Lib1", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
        }
    }

    public MimeEditText (final Context context, final AttributeSet attrs, final int defStyleAttr)
    {
        super (context, attrs, defStyleAttr);

        if (getClass () == MimeEditText.class) {
            mono.android.TypeManager.Activate ("Chaoscats.UI.MimeEditText, Lib1", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
        }
    }

    public MimeEditText (final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes)
    {
        super (context, attrs, defStyleAttr, defStyleRes);

        if (getClass () == MimeEditText.class) {
            mono.android.TypeManager.Activate ("Chaoscats.UI.MimeEditText, Lib1", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr, defStyleRes });
        }
    }

    @Override
    public android.view.inputmethod.InputConnection onCreateInputConnection (final EditorInfo editorInfo)
    {
        // The EmojiEditText version is not called, so the connection the native side returns, or
        // null, is what the input method receives.
        return n_onCreateInputConnection (editorInfo);
    }

    private native android.view.inputmethod.InputConnection n_onCreateInputConnection (final EditorInfo editorInfo);

    public void monodroidAddReference (final java.lang.Object obj)
    {
        // Created lazily; adding the same object twice keeps two entries.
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
