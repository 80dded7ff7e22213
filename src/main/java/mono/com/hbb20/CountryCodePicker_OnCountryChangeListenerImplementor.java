/*
 * Delivers the picker's country-selected callback, which carries no arguments, to a managed peer
 * by calling a runtime-bound native method. Registration in the static block maps the native name
 * to its managed handler. The constructor creates the peer only for exact instances of this class.
 */
package mono.com.hbb20;


public class CountryCodePicker_OnCountryChangeListenerImplementor
	implements
		mono.android.IGCUserPeer
	, com.hbb20.CountryCodePicker.OnCountryChangeListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCountrySelected:()V:GetOnCountrySelectedHandler:Com.Hbb20.CountryCodePicker/IOnCountryChangeListenerInvoker, Lib35\n" +
			"";
		mono.android.Runtime.register ("Com.Hbb20.CountryCodePicker+IOnCountryChangeListenerImplementor, Lib35", CountryCodePicker_OnCountryChangeListenerImplementor.class, __md_methods);
	}


	public CountryCodePicker_OnCountryChangeListenerImplementor ()
	{
		super ();
		if (getClass () == CountryCodePicker_OnCountryChangeListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Hbb20.CountryCodePicker+IOnCountryChangeListenerImplementor, Lib35", "", this, new java.lang.Object[] {  });
	}

	public void onCountrySelected ()
	{
		n_onCountrySelected ();
	}

	private native void n_onCountrySelected ();

	/**
	 * Holds references added through monodroidAddReference. Clearing it empties the list but keeps
	 * it for later additions.
	 */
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
