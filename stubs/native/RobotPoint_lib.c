/*
 * Stand-in for libRobotPoint_lib.so, the smart pen's paper-coordinate transform used by
 * cn.renrador.pen.utils.TransformDataUtil. It belongs to the pen device, which is not here: the
 * matrix handle is a placeholder, and with no pen and no printed paper no matrix or corrected
 * point is found (null).
 */
#include <jni.h>

JNIEXPORT jlong JNICALL Java_cn_renrador_pen_utils_TransformDataUtil_GetMatrixInstance(JNIEnv *env, jobject thiz) {
    return 1;
}

JNIEXPORT void JNICALL Java_cn_renrador_pen_utils_TransformDataUtil_DestroyInstance(JNIEnv *env, jobject thiz, jlong matrix) {
}

JNIEXPORT jobject JNICALL Java_cn_renrador_pen_utils_TransformDataUtil_CorrectPoint(JNIEnv *env, jobject thiz, jlong matrix,
        jdouble x0, jdouble y0, jdouble x1, jdouble y1, jdouble xoffset, jdouble yoffset, jdouble rotation, jdouble zoom,
        jint borderX, jint borderY, jint borderWidth, jint borderHeight) {
    return NULL;
}

JNIEXPORT jobject JNICALL Java_cn_renrador_pen_utils_TransformDataUtil_GetMatrixInfo(JNIEnv *env, jobject thiz, jlong matrix,
        jobject origin0, jobject origin1) {
    return NULL;
}

JNIEXPORT jobject JNICALL Java_cn_renrador_pen_utils_TransformDataUtil_GetD7PositionInfo(JNIEnv *env, jobject thiz, jlong matrix,
        jint address, jint height, jint startAddress, jint area) {
    return NULL;
}
