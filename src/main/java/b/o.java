/*
 * Routes an activity's key, lifecycle, configuration and media player callbacks to managed
 * handlers. Loading the class registers the seven native methods listed in the method table.
 * Either constructor then creates the managed counterpart, and each override forwards its
 * arguments, returning the handler's result for key-up. The activity implements the prepared and
 * completion listeners, so it can itself be given to a MediaPlayer, and those two events then take
 * the same forwarding path.
 */
package b;

import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;

import crc64cf4c5b01a69b080f.GalleryBaseActivity;

import java.util.ArrayList;

import mono.android.TypeManager;

/*
 * Java peer of the managed video activity; lifecycle and media player
 * callbacks are forwarded to native handlers.
 */
public class o extends GalleryBaseActivity implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    /**
     * Each entry ends in a newline. The two listener entries carry a fourth field naming the
     * invoker type that dispatches the interface call, while activity overrides need only name,
     * JNI signature and handler getter.
     */
    public static final String __md_methods = "n_onKeyUp:(ILandroid/view/KeyEvent;)Z:GetOnKeyUp_ILandroid_view_KeyEvent_Handler\nn_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onPostCreate:(Landroid/os/Bundle;)V:GetOnPostCreate_Landroid_os_Bundle_Handler\nn_onConfigurationChanged:(Landroid/content/res/Configuration;)V:GetOnConfigurationChanged_Landroid_content_res_Configuration_Handler\nn_onDestroy:()V:GetOnDestroyHandler\nn_onPrepared:(Landroid/media/MediaPlayer;)V:GetOnPrepared_Landroid_media_MediaPlayer_Handler:Android.Media.MediaPlayer/IOnPreparedListenerInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\nn_onCompletion:(Landroid/media/MediaPlayer;)V:GetOnCompletion_Landroid_media_MediaPlayer_Handler:Android.Media.MediaPlayer/IOnCompletionListenerInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n";
    private ArrayList refList;

    static {
        mono.android.Runtime.register("Chaoscats.UI.VideoActivity, Lib1", o.class, __md_methods);
    }

    public o() {
        if (getClass() == o.class) {
            TypeManager.Activate("Chaoscats.UI.VideoActivity, Lib1", "", this, new Object[0]);
        }
    }

    /**
     * Passes the layout id to the base constructor first, then activates the managed side with
     * that same int, matched by the Int32 signature string.
     */
    public o(int contentLayoutId) {
        super(contentLayoutId);
        if (getClass() == o.class) {
            TypeManager.Activate("Chaoscats.UI.VideoActivity, Lib1", "System.Int32, mscorlib", this, new Object[]{contentLayoutId});
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The boolean returned by the handler tells Android whether the key-up event was consumed;
        // false lets it propagate.
        return n_onKeyUp(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        n_onCreate(savedInstanceState);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        n_onPostCreate(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        n_onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        n_onDestroy();
    }

    @Override
    public void onPrepared(MediaPlayer media) {
        n_onPrepared(media);
    }

    @Override
    public void onCompletion(MediaPlayer media) {
        n_onCompletion(media);
    }

    @Override
    public void monodroidAddReference(Object reference) {
        if (refList == null) {
            refList = new ArrayList<>();
        }
        // Duplicates are kept; each call appends one more entry.
        refList.add(reference);
    }

    @Override
    public void monodroidClearReferences() {
        if (refList != null) {
            refList.clear();
        }
    }

    private native void n_onCompletion(MediaPlayer p0);

    private native void n_onConfigurationChanged(Configuration p0);

    private native void n_onCreate(Bundle p0);

    private native void n_onDestroy();

    private native boolean n_onKeyUp(int p0, KeyEvent p1);

    private native void n_onPostCreate(Bundle p0);

    private native void n_onPrepared(MediaPlayer p0);
}
