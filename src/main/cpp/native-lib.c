/* native-lib: the build settings that uitl reads, each Base64 encoded by android.sh from pom.xml. */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_zalrenix_chatgptaismart_utilities_uitl_APIKEY(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, APIKEY_B64);
}

JNIEXPORT jstring JNICALL Java_com_zalrenix_chatgptaismart_utilities_uitl_APIKEY2(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, APIKEY2_B64);
}

JNIEXPORT jstring JNICALL Java_com_zalrenix_chatgptaismart_utilities_uitl_GPTAPI(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, GPTAPI_B64);
}

JNIEXPORT jstring JNICALL Java_com_zalrenix_chatgptaismart_utilities_uitl_ImageSize(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, IMAGESIZE_B64);
}

JNIEXPORT jstring JNICALL Java_com_zalrenix_chatgptaismart_utilities_uitl_basemodel(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, BASEMODEL_B64);
}

JNIEXPORT jstring JNICALL Java_com_zalrenix_chatgptaismart_utilities_uitl_HMACKEY(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, HMACKEY_B64);
}
