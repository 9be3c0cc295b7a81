/* The 'koin' native library behind NativeLib.stringFromJNI. */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_br_com_solbetix_payment_checkout_NativeLib_stringFromJNI(JNIEnv *env, jobject thiz) {
    (void) thiz;
    return (*env)->NewStringUTF(env, "Hello from koin");
}
