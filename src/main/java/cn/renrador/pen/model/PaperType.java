package cn.renrador.pen.model;

/**
 * 纸张类型: the dot paper a smart pen writes on.
 */
public class PaperType {
    public static final int X10_A4 = 0;
}
