package cn.renrador.pen.model.matrix;

/**
 * The two reference positions of a sheet and the sheet's offset between them.
 */
public class PositionInfo {
    private OriginalPosition leftPos;
    private OriginalPosition rightPos;
    private MatrixInfo offsetInfo;

    public OriginalPosition getLeftPos() {
        return leftPos;
    }

    public OriginalPosition getRightPos() {
        return rightPos;
    }

    public MatrixInfo getOffsetInfo() {
        return offsetInfo;
    }
}
