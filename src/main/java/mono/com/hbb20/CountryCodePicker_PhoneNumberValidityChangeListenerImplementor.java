/*
 * Passes each change in phone number validity, as a boolean, to a managed peer through a native
 * method bound when the class loads. The static block registers the method table, and the
 * constructor activates the peer for exact instances of this class. The reference list keeps added
 * objects reachable until it is cleared.
 */
package mono.com.hbb20;


public class CountryCodePicker_PhoneNumberValidityChangeListenerImplementor
	implements
		mono.android.IGCUserPeer
	, com.hbb20.CountryCodePicker.PhoneNumberValidityChangeListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onValidityChanged:(Z)V:GetOnValidityChanged_ZHandler:Com.Hbb20.CountryCodePicker/IPhoneNumberValidityChangeListenerInvoker, Lib35\n" +
			"";
		mono.android.Runtime.register ("Com.Hbb20.CountryCodePicker+IPhoneNumberValidityChangeListenerImplementor, Lib35", CountryCodePicker_PhoneNumberValidityChangeListenerImplementor.class, __md_methods);
	}


	public CountryCodePicker_PhoneNumberValidityChangeListenerImplementor ()
	{
		super ();
		if (getClass () == CountryCodePicker_PhoneNumberValidityChangeListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Hbb20.CountryCodePicker+IPhoneNumberValidityChangeListenerImplementor, Lib35", "", this, new java.lang.Object[] {  });
	}

	public void onValidityChanged (boolean p0)
	{
		n_onValidityChanged (p0);
	}

	private native void n_onValidityChanged (boolean p0);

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
