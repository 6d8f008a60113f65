package cn.renrador.pen.utils;

import cn.renrador.pen.model.PaperType;

/**
 * Mutable static settings shared by the whole process; any assignment changes the values every
 * caller reads from then on.
 */
public class Global {


    public static boolean correct;

    /**
     * 297 * 100 = 29700, so this height is in hundredths of a millimetre if the 297 is the A4
     * height in millimetres.
     */
    public static int A4_HEIGHT_NORMAL = 297 * 100;

    // 盲点补正参数
    public static float kCenterPointToDevicePointX = 28983f;
    public static float kCenterPointToDevicePointY = 13085f;

    // 图纸中心点
    public static double kPageCenterLatticeX = 970.99998;
    public static double kPageCenterLatticeY = 72;

    // 预设每一页的坐标系统
    public static double kPageCenterPresetLatticeX = 1001;
    public static double kPageCenterPresetLatticeY = 141.5;

    // 图纸的长宽
    public static int kPageSizeLatticeX = 1570;
    public static int kPageSizeLatticeY = 130;

    /**
     * The CUSTOM and X10_A4 sizes start equal to the default 1570 x 130, so changing one of these
     * alone leaves the others as they were.
     */
    public static int kPageSizeLatticeX_CUSTOM = 1570;
    public static int kPageSizeLatticeY_CUSTOM = 130;

    public static int kPageSizeLatticeX_A4 = 1650;
    public static int kPageSizeLatticeY_A4 = 2340;

    public static int kPageSizeLatticeX_A5 = 1170;
    public static int kPageSizeLatticeY_A5 = 1650;

    public static int kPageSizeLatticeX_X10_A4 = 1570;
    public static int kPageSizeLatticeY_X10_A4 = 130;

    public static int rowMaxPageNum = 104;
    public static int rowMaxPageNum_A4 = 99;
    public static int rowMaxPageNum_A5 = 140;
    public static int rowMaxPageNum_CUSTOM = 130;

    /* 硬件的最原始坐标值与我们自定义的坐标值的偏移量 */
    public static int HARDWARE_X_OFFSET = 100;
    public static int HARDWARE_Y_OFFSET = 480;

    /* 自定义尺寸的起始坐标，x,y设置为0即可 */
    public static int CUSTOM_startX = 0;
    public static int CUSTOM_startY = 0;

    /**
     * Defaults to X10_A4, whose lattice size matches kPageSizeLatticeX/Y above.
     */
    public static int LatticeType = PaperType.X10_A4;

}
