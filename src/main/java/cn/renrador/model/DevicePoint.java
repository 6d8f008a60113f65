package cn.renrador.model;

import cn.renrador.model.symbol.DeviceType;

/**
 * 设备点: one point of a writing device, in the device's own coordinates (original) and in the
 * window it is drawn in, with the device's state byte: 0x11 writing, 0x10 hovering, 0x00 away, and
 * 0x31/0x30 the same for a pen's rubber end. Touch points are window points already, so for
 * touch both coordinates are the same and the window keeps the device's pen width; smart pens,
 * their paper and its A4 lattice belong to a pen SDK this app does not have.
 */
public class DevicePoint {
    private DeviceType deviceType = DeviceType.TOUCH;
    private boolean isHorizontal;
    private float windowWidth;
    private float windowHeight;
    private float originalX;
    private float originalY;
    private byte stateValue;
    private short pressureValue;

    public static boolean isRoute(byte state) {
        return (state & 0x0F) == 0x01;
    }

    public static boolean isLeave(byte state) {
        return state == 0x00;
    }

    public static boolean isErasePen(byte state) {
        return (state & 0xF0) == 0x30;
    }

    /**
     * The device's writing area; the touch screen has none of its own (0), so a frame takes the
     * size it is given.
     */
    public static float getWidth(DeviceType deviceType, boolean isHorizontal) {
        return 0;
    }

    public static float getHeight(DeviceType deviceType, boolean isHorizontal) {
        return 0;
    }

    public boolean isRoute() {
        return isRoute(stateValue);
    }

    public boolean isLeave() {
        return isLeave(stateValue);
    }

    /**
     * Takes a point in a window of the given size.
     */
    public void init(float windowX, float windowY, float windowWidth, float windowHeight) {
        this.windowWidth = windowWidth;
        this.windowHeight = windowHeight;
        this.originalX = windowX;
        this.originalY = windowY;
    }

    public float getWindowX() {
        return originalX;
    }

    public float getWindowY() {
        return originalY;
    }

    public float getWindowPenWidth(float penWidth) {
        return penWidth;
    }

    /**
     * Switches a pen's dot paper to the A4 lattice; touch has no paper.
     */
    public void changeToA4(boolean isA4) {
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public void setIsHorizontal(boolean isHorizontal) {
        this.isHorizontal = isHorizontal;
    }

    public void setWindowWidth(float windowWidth) {
        this.windowWidth = windowWidth;
    }

    public void setWindowHeight(float windowHeight) {
        this.windowHeight = windowHeight;
    }

    public float getOriginalX() {
        return originalX;
    }

    public void setOriginalX(float originalX) {
        this.originalX = originalX;
    }

    public float getOriginalY() {
        return originalY;
    }

    public void setOriginalY(float originalY) {
        this.originalY = originalY;
    }

    public void setStateValue(byte stateValue) {
        this.stateValue = stateValue;
    }

    public void setPressureValue(short pressureValue) {
        this.pressureValue = pressureValue;
    }
}
