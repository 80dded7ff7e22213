/*
 * Checks every class under src/main/java against what its static block and constructors hand to
 * the runtime. Both tests load the classes found on disk, which runs their registration, then read
 * back what the runtime recorded. The registered method string and the set of native methods must
 * agree, and each public constructor must cause exactly one activation whose type, signature and
 * arguments match the Java constructor.
 */
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import mono.android.Runtime;
import mono.android.TypeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The registration and activation rules that every peer class under src/main/java keeps. */
@RunWith(RobolectricTestRunner.class)
public class PeersTest {
    /**
     * Turns managed parameter type names from activation signatures into Java classes; a name
     * missing here maps to null and fails the comparison.
     */
    private static final Map<String, Class<?>> MANAGED_PARAMETER_TYPES = Map.of(
            "Android.Content.Context, Mono.Android", Context.class,
            "Android.Util.IAttributeSet, Mono.Android", AttributeSet.class,
            "System.Int32, mscorlib", int.class,
            "System.Boolean, mscorlib", boolean.class);

    private static List<Class<?>> peerClasses() throws Exception {
        Path sources = Path.of("src/main/java");
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(sources)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".java")).sorted().collect(Collectors.toList())) {
                // A relative path such as crc64a2d91e179b1745e2/ServiceBase.java becomes the class
                // name crc64a2d91e179b1745e2.ServiceBase.
                String name = sources.relativize(file).toString().replace(".java", "").replace('/', '.');
                // Class.forName initializes the class, so its static register call has run before
                // the tests look up its registration.
                classes.add(Class.forName(name));
            }
        }
        return classes;
    }

    @Test
    public void eachPeerRegistersExactlyItsMethodListAndEveryNativeIsListed() throws Exception {
        for (Class<?> peer : peerClasses()) {
            String methods = (String) peer.getField("__md_methods").get(null);
            assertEquals(peer.getName(), methods, Runtime.registrations.get(peer).methods);
            // Only the first two colon fields count. An empty method string splits into one empty
            // line, which is dropped, so such a class must declare no natives.
            Set<String> listed = Arrays.stream(methods.split("\n")).filter(line -> !line.isEmpty())
                    .map(line -> line.split(":")[0] + ":" + line.split(":")[1]).collect(Collectors.toSet());
            Set<String> natives = new HashSet<>();
            for (Method method : peer.getDeclaredMethods()) {
                if (Modifier.isNative(method.getModifiers())) {
                    // For ServiceBase this yields
                    // n_onBind:(Landroid/content/Intent;)Landroid/os/IBinder;, the same key its
                    // method line gives.
                    natives.add(method.getName() + ":" + MethodType.methodType(method.getReturnType(),
                            method.getParameterTypes()).toMethodDescriptorString());
                }
            }
            assertEquals(peer.getName(), natives, listed);
        }
    }

    @Test
    public void eachConstructorActivatesItsManagedTypeWithMatchingSignature() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet().build();
        Map<Class<?>, Object> values = Map.of(Context.class, activity, AttributeSet.class, attrs, int.class, 0,
                boolean.class, true);
        for (Class<?> peer : peerClasses()) {
            for (Constructor<?> constructor : peer.getConstructors()) {
                // Each parameter gets the sample value for its type, and a type missing from the
                // map gets null.
                Object[] arguments = Arrays.stream(constructor.getParameterTypes()).map(values::get).toArray();
                Object instance = constructor.newInstance(arguments);

                // Activations pile up across all constructors, so they are filtered by identity
                // with the new instance; two hits would mean a superclass and a subclass both
                // activated.
                List<TypeManager.Activation> activations = TypeManager.activations.stream()
                        .filter(activation -> activation.instance == instance).collect(Collectors.toList());
                assertEquals(constructor.toString(), 1, activations.size());
                TypeManager.Activation activation = activations.get(0);
                assertEquals(constructor.toString(), Runtime.registrations.get(peer).managedType, activation.typeName);
                // An empty signature stands for no parameters; BaseActivity(int) gives
                // System.Int32, mscorlib, which maps to [int].
                List<Class<?>> signature = activation.signature.isEmpty() ? List.of()
                        : Arrays.stream(activation.signature.split(":")).map(MANAGED_PARAMETER_TYPES::get)
                                .collect(Collectors.toList());
                assertEquals(constructor.toString(), List.of(constructor.getParameterTypes()), signature);
                assertEquals(constructor.toString(), List.of(arguments), List.of(activation.arguments));
            }
        }
    }
}
