/* Stand-in for the native library com.java.natives.Media loads: getJson returns the text of the
 * data file built in as MEDIA_DATA (media-config.b64, the Base64 UI-strings JSON ConfigLoader reads). */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

JNIEXPORT jstring JNICALL Java_com_java_natives_Media_getJson(JNIEnv *env, jclass cls) {
    FILE *f = fopen(MEDIA_DATA, "rb");
    if (!f) return NULL;
    fseek(f, 0, SEEK_END);
    long n = ftell(f);
    fseek(f, 0, SEEK_SET);
    char *buf = malloc(n + 1);
    size_t got = fread(buf, 1, n, f);
    fclose(f);
    while (got > 0 && (buf[got - 1] == '\n' || buf[got - 1] == '\r')) got--;
    buf[got] = 0;
    jstring s = (*env)->NewStringUTF(env, buf);
    free(buf);
    return s;
}
