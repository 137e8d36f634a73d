/*
 * Stand-in for the native Xmart SCALE codec library (libxmartscale.so) that
 * com.huawei.wienerchain.codec.XmartCodecJni loads. The real library is not
 * part of this project; this is NOT the real codec: it does not read the
 * contract metadata to pick SCALE types. It implements the two JNI functions
 * with a plain, input-driven SCALE-style encoding:
 *
 * encodeInput: parses the serialized Xmart.XmartContractArgs protobuf
 *   (1: bytes metadata, 2: string func_name, 3: repeated string args) and
 *   writes compact(len) metadata, compact(len) func_name, compact(count) and
 *   compact(len) arg for each arg into output. Returns the byte count, or 0
 *   when the input is malformed or the result does not fit into output.
 * decodeRes: decodes `out` as one compact-length-prefixed UTF-8 string and
 *   returns it; null when `out` is malformed. meta and func are not used.
 */
#include <jni.h>
#include <stdint.h>
#include <string.h>

typedef struct {
    uint8_t *buf;
    size_t cap;
    size_t len;
    int overflow;
} writer;

static void put(writer *w, const uint8_t *data, size_t n) {
    if (w->overflow || n > w->cap - w->len) {
        w->overflow = 1;
        return;
    }
    memcpy(w->buf + w->len, data, n);
    w->len += n;
}

/* SCALE compact encoding of an unsigned integer below 2^32. */
static void put_compact(writer *w, uint32_t v) {
    uint8_t b[5];
    size_t n;
    if (v < (1u << 6)) {
        b[0] = (uint8_t) (v << 2);
        n = 1;
    } else if (v < (1u << 14)) {
        uint32_t x = (v << 2) | 1u;
        b[0] = (uint8_t) x;
        b[1] = (uint8_t) (x >> 8);
        n = 2;
    } else if (v < (1u << 30)) {
        uint32_t x = (v << 2) | 2u;
        for (n = 0; n < 4; n++) {
            b[n] = (uint8_t) (x >> (8 * n));
        }
    } else {
        b[0] = 3u; /* big-integer mode: (4 - 4) << 2 | 3, then 4 bytes */
        for (n = 1; n < 5; n++) {
            b[n] = (uint8_t) (v >> (8 * (n - 1)));
        }
    }
    put(w, b, n);
}

/* Reads a SCALE compact integer; returns the bytes consumed, 0 on error. */
static size_t get_compact(const uint8_t *p, size_t n, uint64_t *v) {
    size_t i;
    size_t k;
    if (n == 0) {
        return 0;
    }
    switch (p[0] & 3u) {
        case 0:
            *v = p[0] >> 2;
            return 1;
        case 1:
            if (n < 2) {
                return 0;
            }
            *v = (p[0] | ((uint32_t) p[1] << 8)) >> 2;
            return 2;
        case 2:
            if (n < 4) {
                return 0;
            }
            *v = (p[0] | ((uint32_t) p[1] << 8) | ((uint32_t) p[2] << 16) | ((uint32_t) p[3] << 24)) >> 2;
            return 4;
        default:
            k = (p[0] >> 2) + 4u;
            if (k > 8 || n < 1 + k) {
                return 0;
            }
            *v = 0;
            for (i = 0; i < k; i++) {
                *v |= (uint64_t) p[1 + i] << (8 * i);
            }
            return 1 + k;
    }
}

/* Reads a protobuf varint; returns the bytes consumed, 0 on error. */
static size_t get_varint(const uint8_t *p, size_t n, uint64_t *v) {
    size_t i;
    *v = 0;
    for (i = 0; i < n && i < 10; i++) {
        *v |= (uint64_t) (p[i] & 0x7fu) << (7 * i);
        if ((p[i] & 0x80u) == 0) {
            return i + 1;
        }
    }
    return 0;
}

/*
 * Walks the length-delimited fields of the message. Calls with want == 0
 * record the last metadata / func_name and count args; with want == 3 they
 * write each arg. Returns 0 on a malformed message.
 */
static int walk(const uint8_t *p, size_t n, int want, writer *w,
                const uint8_t **field, size_t *field_len, uint32_t *args) {
    size_t pos = 0;
    while (pos < n) {
        uint64_t tag;
        uint64_t len;
        size_t used = get_varint(p + pos, n - pos, &tag);
        if (used == 0 || (tag & 7u) != 2 || (tag >> 3) < 1 || (tag >> 3) > 3) {
            return 0;
        }
        pos += used;
        used = get_varint(p + pos, n - pos, &len);
        if (used == 0 || len > n - pos - used) {
            return 0;
        }
        pos += used;
        if (want == 0 && (tag >> 3) < 3) {
            field[(tag >> 3) - 1] = p + pos;
            field_len[(tag >> 3) - 1] = (size_t) len;
        } else if (want == 0) {
            (*args)++;
        } else if ((tag >> 3) == 3) {
            put_compact(w, (uint32_t) len);
            put(w, p + pos, (size_t) len);
        }
        pos += (size_t) len;
    }
    return 1;
}

JNIEXPORT jint JNICALL Java_com_huawei_wienerchain_codec_XmartCodecJni_encodeInput(
        JNIEnv *env, jobject self, jbyteArray input, jbyteArray output) {
    const uint8_t *field[2] = {(const uint8_t *) "", (const uint8_t *) ""};
    size_t field_len[2] = {0, 0};
    uint32_t args = 0;
    jbyte *in;
    jbyte *out;
    writer w;
    int ok;
    (void) self;
    if (input == NULL || output == NULL) {
        return 0;
    }
    in = (*env)->GetByteArrayElements(env, input, NULL);
    out = (*env)->GetByteArrayElements(env, output, NULL);
    if (in == NULL || out == NULL) {
        if (in != NULL) {
            (*env)->ReleaseByteArrayElements(env, input, in, JNI_ABORT);
        }
        return 0;
    }
    w.buf = (uint8_t *) out;
    w.cap = (size_t) (*env)->GetArrayLength(env, output);
    w.len = 0;
    w.overflow = 0;
    ok = walk((const uint8_t *) in, (size_t) (*env)->GetArrayLength(env, input), 0, &w, field, field_len, &args);
    if (ok) {
        put_compact(&w, (uint32_t) field_len[0]);
        put(&w, field[0], field_len[0]);
        put_compact(&w, (uint32_t) field_len[1]);
        put(&w, field[1], field_len[1]);
        put_compact(&w, args);
        walk((const uint8_t *) in, (size_t) (*env)->GetArrayLength(env, input), 3, &w, field, field_len, &args);
    }
    (*env)->ReleaseByteArrayElements(env, input, in, JNI_ABORT);
    (*env)->ReleaseByteArrayElements(env, output, out, 0);
    return (ok && !w.overflow) ? (jint) w.len : 0;
}

JNIEXPORT jstring JNICALL Java_com_huawei_wienerchain_codec_XmartCodecJni_decodeRes(
        JNIEnv *env, jobject self, jbyteArray meta, jbyteArray out, jstring func) {
    uint64_t len;
    size_t used;
    jsize n;
    jbyte *p;
    jbyteArray text;
    jclass cls;
    jmethodID init;
    (void) self;
    (void) meta;
    (void) func;
    if (out == NULL) {
        return NULL;
    }
    n = (*env)->GetArrayLength(env, out);
    p = (*env)->GetByteArrayElements(env, out, NULL);
    if (p == NULL) {
        return NULL;
    }
    used = get_compact((const uint8_t *) p, (size_t) n, &len);
    if (used == 0 || len != (uint64_t) n - used) {
        (*env)->ReleaseByteArrayElements(env, out, p, JNI_ABORT);
        return NULL;
    }
    text = (*env)->NewByteArray(env, (jsize) len);
    if (text != NULL) {
        (*env)->SetByteArrayRegion(env, text, 0, (jsize) len, p + used);
    }
    (*env)->ReleaseByteArrayElements(env, out, p, JNI_ABORT);
    cls = (*env)->FindClass(env, "java/lang/String");
    if (text == NULL || cls == NULL) {
        return NULL;
    }
    init = (*env)->GetMethodID(env, cls, "<init>", "([BLjava/lang/String;)V");
    if (init == NULL) {
        return NULL;
    }
    return (jstring) (*env)->NewObject(env, cls, init, text, (*env)->NewStringUTF(env, "UTF-8"));
}
