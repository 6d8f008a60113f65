/*
 * Stand-in for libRbtBezierAdapter.so, the pen drawing library's native stroke smoother, which
 * is not in this repository. Written from its Java side, cn.renrador.views.adapter.RbtBezierAdapter,
 * and the adaptors and draw views that call it:
 * - inPoint(x, y, pressure, state) takes raw points (state 0x11 writing, 0x10 hovering, 0x00 away;
 *   0x3x for a pen's rubber end) and calls back onPointCallBack(x, y, width, pressure scale, state):
 *   a stroke's first point as it is, later ones damped towards the pen, and on lifting the last
 *   raw point at the end width; hovering points go out with width 0.
 * - toPath() turns a stroke of (x, y, width) triples into the outline of the filled stroke, with
 *   round ends, as (x, y, control) triples; no point is marked as a curve control (0).
 * - toSpline() lays a natural cubic spline through (x, y) pairs, num points per segment.
 * The build compiles it with gcc for the machine it runs on (pom.xml).
 */
#include <jni.h>
#include <math.h>
#include <stdint.h>
#include <stdlib.h>

typedef struct {
    float penWidth, endWidth, baseWidth, widthDecrease, delay, damping, speedLimit;
    int gapTime, rate, pressure, spline;
    int open;     /* a stroke is being written */
    float x, y;   /* the last point sent */
} Bezier;

#define B(ptr) ((Bezier *) (intptr_t) (ptr))
#define CAP_STEPS 4

static void emit(JNIEnv *env, jobject thiz, float x, float y, float l, float a, int u) {
    jclass cls = (*env)->GetObjectClass(env, thiz);
    jmethodID callback = (*env)->GetMethodID(env, cls, "onPointCallBack", "(FFFFI)I");
    (*env)->CallIntMethod(env, thiz, callback, x, y, l, a, u);
}

JNIEXPORT jlong JNICALL Java_cn_renrador_views_adapter_RbtBezierAdapter_getBezier(JNIEnv *env, jobject thiz) {
    Bezier *b = calloc(1, sizeof(Bezier));
    b->penWidth = 4;
    b->endWidth = 1;
    return (jlong) (intptr_t) b;
}

JNIEXPORT void JNICALL Java_cn_renrador_views_adapter_RbtBezierAdapter_destroyBezier(JNIEnv *env, jobject thiz, jlong ptr) {
    free(B(ptr));
}

JNIEXPORT void JNICALL Java_cn_renrador_views_adapter_RbtBezierAdapter_setBaseWidth(JNIEnv *env, jobject thiz, jlong ptr, jfloat v) { B(ptr)->baseWidth = v; }
JNIEXPORT void JNICALL Java_cn_renrador_views_adapter_RbtBezierAdapter_setEndWidth(JNIEnv *env, jobject thiz, jlong ptr, jfloat v) { B(ptr)->endWidth = v; }
JNIEXPORT void JNICALL Java_cn_renrador_views_adapter_RbtBezierAdapter_setWidthDecrease(JNIEnv *env, jobject thiz, jlong ptr, jfloat v) { B(ptr)->widthDecrease = v; }
JNIEXPORT void JNICALL Java_cn_renrador_views_adapter_RbtBezierAdapter_setPenWidth(JNIEnv *env, jobject thiz, jlong ptr, jfloat v) { B(ptr)->penWidth = v; }
JNIEXPORT void JNICALL Java_cn_renrador_views_adapter_RbtBezierAdapter_setIsSpline(JNIEnv *env, jobject thiz, jlong ptr, jboolean v) { B(ptr)->spline = v; }
JNIEXPORT void JNICALL Java_cn_renrador_views_adapter_RbtBezierAdapter_setPressStatus(JNIEnv *env, jobject thiz, jlong ptr, jboolean v) { B(ptr)->pressure = v; }
JNIEXPORT void JNICALL Java_cn_renrador_views_adapter_RbtBezierAdapter_setPointRate(JNIEnv *env, jobject thiz, jlong ptr, jint v) { B(ptr)->rate = v; }
JNIEXPORT void JNICALL Java_cn_renrador_views_adapter_RbtBezierAdapter_setPointGapTime(JNIEnv *env, jobject thiz, jlong ptr, jint v) { B(ptr)->gapTime = v; }
JNIEXPORT void JNICALL Java_cn_renrador_views_adapter_RbtBezierAdapter_setPointDelay(JNIEnv *env, jobject thiz, jlong ptr, jfloat v) { B(ptr)->delay = v; }
JNIEXPORT void JNICALL Java_cn_renrador_views_adapter_RbtBezierAdapter_setPointDamping(JNIEnv *env, jobject thiz, jlong ptr, jfloat v) { B(ptr)->damping = v; }
JNIEXPORT void JNICALL Java_cn_renrador_views_adapter_RbtBezierAdapter_setPointSpeedLimit(JNIEnv *env, jobject thiz, jlong ptr, jfloat v) { B(ptr)->speedLimit = v; }

/* With pressure on, the width follows the pressure (0..1023), never below the base width. */
static float width(Bezier *b, float pressure) {
    if (!b->pressure) return b->penWidth;
    float w = b->penWidth * fminf(pressure / 1023.0f, 1.0f);
    return fmaxf(w, b->baseWidth);
}

JNIEXPORT void JNICALL Java_cn_renrador_views_adapter_RbtBezierAdapter_inPoint(JNIEnv *env, jobject thiz, jlong ptr,
        jfloat x, jfloat y, jfloat l, jint state) {
    Bezier *b = B(ptr);
    if ((state & 0x0F) == 0x01) {
        if (!b->open) {
            b->open = 1;
            b->x = x;
            b->y = y;
        } else {
            /* points closer than the delay threshold to the last one add nothing */
            if (hypotf(x - b->x, y - b->y) < b->delay) return;
            b->x += (x - b->x) * (1 - b->damping);
            b->y += (y - b->y) * (1 - b->damping);
        }
        emit(env, thiz, b->x, b->y, width(b, l), 1.0f, state);
    } else if (b->open) {
        b->open = 0;
        emit(env, thiz, x, y, b->endWidth, 0, state);
    } else {
        emit(env, thiz, x, y, 0, 0, state);
    }
}

static void put(float *out, int *n, float x, float y) {
    out[(*n)++] = x;
    out[(*n)++] = y;
    out[(*n)++] = 0;
}

/* Half a circle of radius r around (cx, cy), from the side (nx, ny) through the direction (dx, dy). */
static void cap(float *out, int *n, float cx, float cy, float r, float nx, float ny, float dx, float dy) {
    for (int k = 1; k < CAP_STEPS; k++) {
        float t = (float) M_PI * k / CAP_STEPS;
        put(out, n, cx + r * (cosf(t) * nx + sinf(t) * dx), cy + r * (cosf(t) * ny + sinf(t) * dy));
    }
}

static jfloatArray outline(JNIEnv *env, jfloatArray input) {
    int count = (*env)->GetArrayLength(env, input) / 3;
    if (count == 0) return (*env)->NewFloatArray(env, 0);
    float *p = (*env)->GetFloatArrayElements(env, input, NULL);
    float *nx = malloc(sizeof(float) * count), *ny = malloc(sizeof(float) * count);
    float dx = 1, dy = 0;
    for (int i = 0; i < count; i++) {
        int a = i > 0 ? i - 1 : 0, c = i < count - 1 ? i + 1 : count - 1;
        float ex = p[c * 3] - p[a * 3], ey = p[c * 3 + 1] - p[a * 3 + 1], len = hypotf(ex, ey);
        if (len > 0) {   /* where the pen stood still the last direction holds */
            dx = ex / len;
            dy = ey / len;
        }
        nx[i] = -dy;
        ny[i] = dx;
    }
    int size = (2 * count + 2 * (CAP_STEPS - 1)) * 3, n = 0;
    float *out = malloc(sizeof(float) * size);
    for (int i = 0; i < count; i++) {
        float r = p[i * 3 + 2] / 2;
        put(out, &n, p[i * 3] + nx[i] * r, p[i * 3 + 1] + ny[i] * r);
    }
    int e = count - 1;
    cap(out, &n, p[e * 3], p[e * 3 + 1], p[e * 3 + 2] / 2, nx[e], ny[e], ny[e], -nx[e]);
    for (int i = e; i >= 0; i--) {
        float r = p[i * 3 + 2] / 2;
        put(out, &n, p[i * 3] - nx[i] * r, p[i * 3 + 1] - ny[i] * r);
    }
    cap(out, &n, p[0], p[1], p[2] / 2, -nx[0], -ny[0], -ny[0], nx[0]);
    (*env)->ReleaseFloatArrayElements(env, input, p, JNI_ABORT);
    jfloatArray result = (*env)->NewFloatArray(env, n);
    (*env)->SetFloatArrayRegion(env, result, 0, n, out);
    free(out);
    free(nx);
    free(ny);
    return result;
}

JNIEXPORT jfloatArray JNICALL Java_cn_renrador_views_adapter_RbtBezierAdapter_toPath(JNIEnv *env, jobject thiz, jlong ptr, jfloatArray input) {
    return outline(env, input);
}

JNIEXPORT jfloatArray JNICALL Java_cn_renrador_views_adapter_RbtBezierAdapter_toTrailsPath(JNIEnv *env, jobject thiz, jlong ptr, jfloatArray input) {
    return outline(env, input);
}

/* Derivatives at the knots of a natural cubic spline through v[0], v[stride], ... (n knots). */
static void slopes(const float *v, int stride, int n, double *d) {
    double *gamma = malloc(sizeof(double) * n), *delta = malloc(sizeof(double) * n);
    gamma[0] = 0.5;
    for (int i = 1; i < n - 1; i++) gamma[i] = 1 / (4 - gamma[i - 1]);
    gamma[n - 1] = 1 / (2 - gamma[n - 2]);
    delta[0] = 3 * (v[stride] - v[0]) * gamma[0];
    for (int i = 1; i < n - 1; i++) delta[i] = (3 * (v[(i + 1) * stride] - v[(i - 1) * stride]) - delta[i - 1]) * gamma[i];
    delta[n - 1] = (3 * (v[(n - 1) * stride] - v[(n - 2) * stride]) - delta[n - 2]) * gamma[n - 1];
    d[n - 1] = delta[n - 1];
    for (int i = n - 2; i >= 0; i--) d[i] = delta[i] - gamma[i] * d[i + 1];
    free(gamma);
    free(delta);
}

static float hermite(float a, float b, double da, double db, double t) {
    return (float) (a + t * (da + t * (3 * (b - a) - 2 * da - db + t * (2 * (a - b) + da + db))));
}

JNIEXPORT jfloatArray JNICALL Java_cn_renrador_views_adapter_RbtBezierAdapter_toSpline(JNIEnv *env, jobject thiz, jlong ptr,
        jfloatArray input, jint num) {
    int length = (*env)->GetArrayLength(env, input), n = length / 2;
    float *p = (*env)->GetFloatArrayElements(env, input, NULL);
    if (n < 2 || num < 1) {
        jfloatArray same = (*env)->NewFloatArray(env, length);
        (*env)->SetFloatArrayRegion(env, same, 0, length, p);
        (*env)->ReleaseFloatArrayElements(env, input, p, JNI_ABORT);
        return same;
    }
    double *dx = malloc(sizeof(double) * n), *dy = malloc(sizeof(double) * n);
    slopes(p, 2, n, dx);
    slopes(p + 1, 2, n, dy);
    int size = ((n - 1) * num + 1) * 2, k = 0;
    float *out = malloc(sizeof(float) * size);
    for (int i = 0; i < n - 1; i++) {
        for (int s = 0; s < num; s++) {
            double t = (double) s / num;
            out[k++] = hermite(p[i * 2], p[i * 2 + 2], dx[i], dx[i + 1], t);
            out[k++] = hermite(p[i * 2 + 1], p[i * 2 + 3], dy[i], dy[i + 1], t);
        }
    }
    out[k++] = p[(n - 1) * 2];
    out[k++] = p[(n - 1) * 2 + 1];
    (*env)->ReleaseFloatArrayElements(env, input, p, JNI_ABORT);
    jfloatArray result = (*env)->NewFloatArray(env, k);
    (*env)->SetFloatArrayRegion(env, result, 0, k, out);
    free(out);
    free(dx);
    free(dy);
    return result;
}
