// Stand-in for the Xamarin.Android runtime's mono.android.Runtime. The real runtime binds each
// peer's native n_ methods to handlers in the app's managed assemblies; Mono and those assemblies
// can't run here. This one binds them through runtime.c (JNI RegisterNatives) to dispatch(), which
// does what a managed peer that overrides nothing does: it records the call and runs the Java base
// method of the same name.
package mono.android;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Runtime {
    /** One call of a bound native method: what reached the managed side. */
    public static final class Call {
        public final Object peer;
        public final String managedType;
        /** The handler getter that the method list names, e.g. GetOnCreate_Landroid_os_Bundle_Handler. */
        public final String handler;
        public final Object[] arguments;
        /** What the call returned, boxed; null for void, and until the base method returns. */
        public volatile Object result;

        Call(Object peer, String managedType, String handler, Object[] arguments) {
            this.peer = peer;
            this.managedType = managedType;
            this.handler = handler;
            this.arguments = arguments;
        }
    }

    /** What one Java peer class registered. */
    public static final class Registration {
        public final String managedType;
        public final String methods;

        Registration(String managedType, String methods) {
            this.managedType = managedType;
            this.methods = methods;
        }
    }

    /** Every call that reached the managed side, oldest first. */
    public static final List<Call> calls = new CopyOnWriteArrayList<>();

    public static final Map<Class<?>, Registration> registrations = new ConcurrentHashMap<>();
    private static final Map<String, String> handlers = new ConcurrentHashMap<>();

    static {
        System.loadLibrary("monort");
    }

    private Runtime() {
    }

    /**
     * Binds each native method that a line of methods names ("n_name:JNI signature:handler
     * getter[:invoker]"). A line whose method isn't a native of javaType fails as RegisterNatives
     * fails, with NoSuchMethodError.
     */
    public static void register(String managedType, Class<?> javaType, String methods) {
        registrations.put(javaType, new Registration(managedType, methods));
        for (String line : methods.split("\n")) {
            if (line.isEmpty()) {
                continue;
            }
            String[] fields = line.split(":");
            // The handler getter is only recorded for Call.handler, whereas the real runtime calls
            // it on the managed type to get the delegate.
            handlers.put(javaType.getName() + "." + fields[0] + fields[1], fields[2]);
            // runtime.c has one function for each shape: the signature with every reference type as L.
            String shape = fields[1].replaceAll("\\[*L[^;]*;|\\[+[A-Z]", "L");
            // The real runtime binds each method to its managed handler; here every method reaches
            // dispatch(), and any invoker field is ignored.
            if (!bind(javaType, fields[0], fields[1], shape)) {
                throw new UnsatisfiedLinkError("no native function of shape " + shape + " for " + line);
            }
        }
    }

    private static native boolean bind(Class<?> javaType, String name, String signature, String shape);

    /** Called by runtime.c from the bound native method, which is the caller's frame. */
    static Object dispatch(Object peer, Object[] arguments) throws Throwable {
        StackWalker.StackFrame nativeFrame = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE)
                .walk(frames -> frames.skip(1).findFirst()).orElseThrow();
        Class<?> peerClass = nativeFrame.getDeclaringClass();
        String name = nativeFrame.getMethodName();
        Call call = new Call(peer, registrations.get(peer.getClass()).managedType,
                handlers.get(peerClass.getName() + "." + name + nativeFrame.getDescriptor()), arguments);
        calls.add(call);
        call.result = callBase(peerClass, name.substring(2), nativeFrame.getMethodType(), peer, arguments);
        return call.result;
    }

    /** Runs the base class's method non-virtually; null where it is missing or abstract. */
    private static Object callBase(Class<?> peerClass, String name, MethodType type, Object peer, Object[] arguments)
            throws Throwable {
        for (Class<?> base = peerClass.getSuperclass(); base != null; base = base.getSuperclass()) {
            try {
                if (Modifier.isAbstract(base.getDeclaredMethod(name, type.parameterArray()).getModifiers())) {
                    return null;
                }
            } catch (NoSuchMethodException e) {
                continue;
            }
            return MethodHandles.privateLookupIn(peerClass, MethodHandles.lookup())
                    .findSpecial(base, name, type, peerClass).bindTo(peer).invokeWithArguments(arguments);
        }
        return null;
    }
}
