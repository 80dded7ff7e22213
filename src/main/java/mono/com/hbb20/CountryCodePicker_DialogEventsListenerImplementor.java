/*
 * Bridges the country code picker's dialog events to a managed .NET peer. Each Java callback
 * passes its argument straight to a native method that the runtime binds, using the method table
 * registered when the class loads. The constructor activates the managed counterpart only when the
 * object is exactly this class. The reference list keeps Java objects reachable for the managed
 * side.
 */
package mono.com.hbb20;


public class CountryCodePicker_DialogEventsListenerImplementor
	implements
		mono.android.IGCUserPeer
	, com.hbb20.CountryCodePicker.DialogEventsListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each newline-separated entry pairs a native method name and its JNI signature with the
		// managed handler and invoker type that serve it, and the trailing empty string ends the
		// list.
		__md_methods = 
			"n_onCcpDialogCancel:(Landroid/content/DialogInterface;)V:GetOnCcpDialogCancel_Landroid_content_DialogInterface_Handler:Com.Hbb20.CountryCodePicker/IDialogEventsListenerInvoker, Lib35\n" +
			"n_onCcpDialogDismiss:(Landroid/content/DialogInterface;)V:GetOnCcpDialogDismiss_Landroid_content_DialogInterface_Handler:Com.Hbb20.CountryCodePicker/IDialogEventsListenerInvoker, Lib35\n" +
			"n_onCcpDialogOpen:(Landroid/app/Dialog;)V:GetOnCcpDialogOpen_Landroid_app_Dialog_Handler:Com.Hbb20.CountryCodePicker/IDialogEventsListenerInvoker, Lib35\n" +
			"";
		mono.android.Runtime.register ("Com.Hbb20.CountryCodePicker+IDialogEventsListenerImplementor, Lib35", CountryCodePicker_DialogEventsListenerImplementor.class, __md_methods);
	}


	public CountryCodePicker_DialogEventsListenerImplementor ()
	{
		super ();
		// A subclass instance fails this check because getClass returns the subclass, so
		// activation here runs only for direct instances.
		if (getClass () == CountryCodePicker_DialogEventsListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Hbb20.CountryCodePicker+IDialogEventsListenerImplementor, Lib35", "", this, new java.lang.Object[] {  });
	}

	public void onCcpDialogCancel (android.content.DialogInterface p0)
	{
		n_onCcpDialogCancel (p0);
	}

	private native void n_onCcpDialogCancel (android.content.DialogInterface p0);


	public void onCcpDialogDismiss (android.content.DialogInterface p0)
	{
		n_onCcpDialogDismiss (p0);
	}

	private native void n_onCcpDialogDismiss (android.content.DialogInterface p0);


	public void onCcpDialogOpen (android.app.Dialog p0)
	{
		n_onCcpDialogOpen (p0);
	}

	private native void n_onCcpDialogOpen (android.app.Dialog p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created on the first added reference, and clearing it later keeps it
		// allocated.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
