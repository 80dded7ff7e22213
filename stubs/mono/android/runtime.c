/*
 * Stand-in for the native side of the Xamarin.Android runtime (libmonodroid), which binds the Java
 * peers' n_ methods to managed handlers. Here each bound native method is one function per shape of
 * signature (every reference type as L) that boxes its arguments, calls
 * mono.android.Runtime.dispatch(peer, arguments) and unboxes its answer.
 */
#include <jni.h>
#include <string.h>

static jclass runtime, integer_class, boolean_class, float_class, object_class;
static jmethodID dispatch, integer_of, boolean_of, float_of, int_value, boolean_value;

static jobject call(JNIEnv *env, jobject peer, const char *shape, const jvalue *values)
{
    jsize count = (jsize) strlen(shape);
    jobjectArray arguments = (*env)->NewObjectArray(env, count, object_class, NULL);
    for (jsize i = 0; i < count && arguments != NULL; i++) {
        jobject boxed;
        switch (shape[i]) {
        case 'I': boxed = (*env)->CallStaticObjectMethodA(env, integer_class, integer_of, &values[i]); break;
        case 'Z': boxed = (*env)->CallStaticObjectMethodA(env, boolean_class, boolean_of, &values[i]); break;
        case 'F': boxed = (*env)->CallStaticObjectMethodA(env, float_class, float_of, &values[i]); break;
        default: boxed = values[i].l; break;
        }
        (*env)->SetObjectArrayElement(env, arguments, i, boxed);
    }
    if ((*env)->ExceptionCheck(env)) {
        return NULL;
    }
    return (*env)->CallStaticObjectMethod(env, runtime, dispatch, peer, arguments);
}

/* A null answer, or one left by an exception, unboxes to the default value. */
static jint as_int(JNIEnv *env, jobject answer)
{
    return answer == NULL ? 0 : (*env)->CallIntMethod(env, answer, int_value);
}

static jboolean as_boolean(JNIEnv *env, jobject answer)
{
    return answer == NULL ? JNI_FALSE : (*env)->CallBooleanMethod(env, answer, boolean_value);
}

#define ARGS(...) ((jvalue[]) { __VA_ARGS__ })

static void shape_V(JNIEnv *e, jobject s) { call(e, s, "", NULL); }
static jboolean shape_Z(JNIEnv *e, jobject s) { return as_boolean(e, call(e, s, "", NULL)); }
static void shape_L_V(JNIEnv *e, jobject s, jobject a) { call(e, s, "L", ARGS({.l = a})); }
static jboolean shape_L_Z(JNIEnv *e, jobject s, jobject a) { return as_boolean(e, call(e, s, "L", ARGS({.l = a}))); }
static jobject shape_L_L(JNIEnv *e, jobject s, jobject a) { return call(e, s, "L", ARGS({.l = a})); }
static void shape_LL_V(JNIEnv *e, jobject s, jobject a, jobject b) { call(e, s, "LL", ARGS({.l = a}, {.l = b})); }
static jint shape_LII_I(JNIEnv *e, jobject s, jobject a, jint b, jint c)
{
    return as_int(e, call(e, s, "LII", ARGS({.l = a}, {.i = b}, {.i = c})));
}
static jboolean shape_IL_Z(JNIEnv *e, jobject s, jint a, jobject b)
{
    return as_boolean(e, call(e, s, "IL", ARGS({.i = a}, {.l = b})));
}
static void shape_LIII_V(JNIEnv *e, jobject s, jobject a, jint b, jint c, jint d)
{
    call(e, s, "LIII", ARGS({.l = a}, {.i = b}, {.i = c}, {.i = d}));
}
static void shape_Z_V(JNIEnv *e, jobject s, jboolean a) { call(e, s, "Z", ARGS({.z = a})); }
static jboolean shape_I_Z(JNIEnv *e, jobject s, jint a) { return as_boolean(e, call(e, s, "I", ARGS({.i = a}))); }
static void shape_II_V(JNIEnv *e, jobject s, jint a, jint b) { call(e, s, "II", ARGS({.i = a}, {.i = b})); }
static jboolean shape_IIIIL_Z(JNIEnv *e, jobject s, jint a, jint b, jint c, jint d, jobject f)
{
    return as_boolean(e, call(e, s, "IIIIL", ARGS({.i = a}, {.i = b}, {.i = c}, {.i = d}, {.l = f})));
}
static jboolean shape_IILL_Z(JNIEnv *e, jobject s, jint a, jint b, jobject c, jobject d)
{
    return as_boolean(e, call(e, s, "IILL", ARGS({.i = a}, {.i = b}, {.l = c}, {.l = d})));
}
static jboolean shape_FFZ_Z(JNIEnv *e, jobject s, jfloat a, jfloat b, jboolean c)
{
    return as_boolean(e, call(e, s, "FFZ", ARGS({.f = a}, {.f = b}, {.z = c})));
}
static jboolean shape_FF_Z(JNIEnv *e, jobject s, jfloat a, jfloat b)
{
    return as_boolean(e, call(e, s, "FF", ARGS({.f = a}, {.f = b})));
}

static const struct { const char *shape; void *function; } functions[] = {
    {"()V", shape_V}, {"()Z", shape_Z}, {"(L)V", shape_L_V}, {"(L)Z", shape_L_Z}, {"(L)L", shape_L_L},
    {"(LL)V", shape_LL_V}, {"(LII)I", shape_LII_I}, {"(IL)Z", shape_IL_Z}, {"(LIII)V", shape_LIII_V},
    {"(Z)V", shape_Z_V}, {"(I)Z", shape_I_Z}, {"(II)V", shape_II_V}, {"(IIIIL)Z", shape_IIIIL_Z},
    {"(IILL)Z", shape_IILL_Z}, {"(FFZ)Z", shape_FFZ_Z}, {"(FF)Z", shape_FF_Z},
};

static jclass global_class(JNIEnv *env, const char *name)
{
    return (jclass) (*env)->NewGlobalRef(env, (*env)->FindClass(env, name));
}

/* mono.android.Runtime.bind: false where no function has the shape; RegisterNatives' error is left pending. */
JNIEXPORT jboolean JNICALL Java_mono_android_Runtime_bind(JNIEnv *env, jclass self, jclass peer, jstring name,
                                                          jstring signature, jstring shape)
{
    if (runtime == NULL) {
        runtime = (jclass) (*env)->NewGlobalRef(env, self);
        dispatch = (*env)->GetStaticMethodID(env, self, "dispatch",
                                             "(Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
        integer_class = global_class(env, "java/lang/Integer");
        boolean_class = global_class(env, "java/lang/Boolean");
        float_class = global_class(env, "java/lang/Float");
        object_class = global_class(env, "java/lang/Object");
        integer_of = (*env)->GetStaticMethodID(env, integer_class, "valueOf", "(I)Ljava/lang/Integer;");
        boolean_of = (*env)->GetStaticMethodID(env, boolean_class, "valueOf", "(Z)Ljava/lang/Boolean;");
        float_of = (*env)->GetStaticMethodID(env, float_class, "valueOf", "(F)Ljava/lang/Float;");
        int_value = (*env)->GetMethodID(env, integer_class, "intValue", "()I");
        boolean_value = (*env)->GetMethodID(env, boolean_class, "booleanValue", "()Z");
    }
    const char *wanted = (*env)->GetStringUTFChars(env, shape, NULL);
    void *function = NULL;
    for (size_t i = 0; i < sizeof functions / sizeof functions[0]; i++) {
        if (strcmp(functions[i].shape, wanted) == 0) {
            function = functions[i].function;
        }
    }
    (*env)->ReleaseStringUTFChars(env, shape, wanted);
    if (function == NULL) {
        return JNI_FALSE;
    }
    JNINativeMethod method = {
        (char *) (*env)->GetStringUTFChars(env, name, NULL),
        (char *) (*env)->GetStringUTFChars(env, signature, NULL),
        function,
    };
    (*env)->RegisterNatives(env, peer, &method, 1);
    (*env)->ReleaseStringUTFChars(env, name, method.name);
    (*env)->ReleaseStringUTFChars(env, signature, method.signature);
    return JNI_TRUE;
}
