// Stand-in for the Xamarin.Android runtime's mono.android.TypeManager. There is no managed side
// here, so activation records the managed peer that each Java peer asked for.
package mono.android;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TypeManager {
    /** The managed peer that one Java constructor activated. */
    public static final class Activation {
        public final String typeName;
        /** The managed types of the constructor's parameters, ":"-separated; "" for none. */
        public final String signature;
        public final Object instance;
        public final Object[] arguments;

        Activation(String typeName, String signature, Object instance, Object[] arguments) {
            this.typeName = typeName;
            this.signature = signature;
            this.instance = instance;
            this.arguments = arguments;
        }
    }

    /** Every activation, oldest first. */
    public static final List<Activation> activations = new CopyOnWriteArrayList<>();

    private TypeManager() {
    }

    /**
     * The real Activate runs the managed constructor for instance; this one only records the
     * request.
     */
    public static void Activate(String typeName, String signature, Object instance, Object[] arguments) {
        activations.add(new Activation(typeName, signature, instance, arguments));
    }
}
