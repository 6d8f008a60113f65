package cn.renrador.model.symbol;

/**
 * 设备类型: what writes on a board. The finger on the touch screen is the only device built here;
 * smart pens come with their own SDK, which this app does not have.
 */
public enum DeviceType {
    TOUCH(0);

    private final int value;

    DeviceType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Keys the draw views' per-device stroke state (last point, last width).
     */
    public String getDeviceIdent() {
        return name();
    }

    /**
     * A value that names no known device (an event source such as the touch screen's) is touch.
     */
    public static DeviceType toDeviceType(int value) {
        for (DeviceType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return TOUCH;
    }
}
