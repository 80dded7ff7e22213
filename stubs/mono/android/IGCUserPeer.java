// Stand-in for the Xamarin.Android runtime's mono.android.IGCUserPeer: the references that a Java
// peer holds for its managed object.
package mono.android;

public interface IGCUserPeer {
    void monodroidAddReference(Object reference);

    void monodroidClearReferences();
}
