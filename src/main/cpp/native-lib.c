/*
 * native-lib: the base URLs of the app's three servers (form API, RSA key, activity API).
 * Each getter returns the Java system property (cosplay.baseUrl, cosplay.keyUrl,
 * cosplay.activityUrl), else the environment variable (COSPLAY_BASE_URL, COSPLAY_KEY_URL,
 * COSPLAY_ACTIVITY_URL), else http://127.0.0.1:8080.
 */
#include <jni.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *property, const char *variable) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;)Ljava/lang/String;");
    jstring name = (*env)->NewStringUTF(env, property);
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, name);
    if (value != NULL && (*env)->GetStringUTFLength(env, value) > 0) {
        return value;
    }
    const char *fromEnv = getenv(variable);
    return (*env)->NewStringUTF(env, fromEnv != NULL && *fromEnv ? fromEnv : "http://127.0.0.1:8080");
}

JNIEXPORT jstring JNICALL Java_com_garderio_cosplay_net_Net_getBaseUrl(JNIEnv *env, jclass cls) {
    return setting(env, "cosplay.baseUrl", "COSPLAY_BASE_URL");
}

JNIEXPORT jstring JNICALL Java_com_garderio_cosplay_net_Net_getKeyUrl(JNIEnv *env, jclass cls) {
    return setting(env, "cosplay.keyUrl", "COSPLAY_KEY_URL");
}

JNIEXPORT jstring JNICALL Java_com_garderio_cosplay_net_Net_getActivityUrl(JNIEnv *env, jclass cls) {
    return setting(env, "cosplay.activityUrl", "COSPLAY_ACTIVITY_URL");
}
