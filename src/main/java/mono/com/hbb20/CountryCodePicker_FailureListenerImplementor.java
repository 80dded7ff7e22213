/*
 * Forwards the picker's failed auto-detection callback to a managed peer through a native method
 * bound by the runtime. The static block registers the method table before any instance exists,
 * and the constructor activates the peer. The reference list holds objects passed to
 * monodroidAddReference until they are cleared.
 */
package mono.com.hbb20;


public class CountryCodePicker_FailureListenerImplementor
	implements
		mono.android.IGCUserPeer
	, com.hbb20.CountryCodePicker.FailureListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCountryAutoDetectionFailed:()V:GetOnCountryAutoDetectionFailedHandler:Com.Hbb20.CountryCodePicker/IFailureListenerInvoker, Lib35\n" +
			"";
		mono.android.Runtime.register ("Com.Hbb20.CountryCodePicker+IFailureListenerImplementor, Lib35", CountryCodePicker_FailureListenerImplementor.class, __md_methods);
	}


	public CountryCodePicker_FailureListenerImplementor ()
	{
		super ();
		// Activation is skipped when the instance belongs to a subclass, since getClass then
		// returns the subclass rather than this class.
		if (getClass () == CountryCodePicker_FailureListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Hbb20.CountryCodePicker+IFailureListenerImplementor, Lib35", "", this, new java.lang.Object[] {  });
	}

	public void onCountryAutoDetectionFailed ()
	{
		n_onCountryAutoDetectionFailed ();
	}

	private native void n_onCountryAutoDetectionFailed ();

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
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
