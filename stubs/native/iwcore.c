/*
 * Stand-in for the native library "iwcore" behind com.health.aimanager.iwenyan.util.Nx.
 * The real library can't be had. This one lets Nx.init return and decodes nothing:
 * dec, enc and decCbc hand back their input as given, so the app's own plain data passes through.
 */
#include <jni.h>

JNIEXPORT void JNICALL
Java_com_health_aimanager_iwenyan_util_Nx_init(JNIEnv *env, jclass cls, jobject context) {
}

JNIEXPORT jstring JNICALL
Java_com_health_aimanager_iwenyan_util_Nx_dec(JNIEnv *env, jclass cls, jint ver, jstring seedMaterial, jstring source) {
    return source;
}

JNIEXPORT jstring JNICALL
Java_com_health_aimanager_iwenyan_util_Nx_enc(JNIEnv *env, jclass cls, jint ver, jint alg, jstring seedMaterial, jstring clear) {
    return clear;
}

JNIEXPORT jbyteArray JNICALL
Java_com_health_aimanager_iwenyan_util_Nx_decCbc(JNIEnv *env, jclass cls, jbyteArray cipher) {
    return cipher;
}
