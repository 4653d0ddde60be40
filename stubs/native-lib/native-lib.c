/* Stand-in for the app's missing native library libnative-lib.so (loaded by api.ApiKey): it holds no secret,
 * so the key part it answers is empty. Built by the Maven build into target/native. */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_sylalix_mobile_api_ApiKey_getApiKeyPart(JNIEnv *env, jobject self) {
    (void) self;
    return (*env)->NewStringUTF(env, "");
}
