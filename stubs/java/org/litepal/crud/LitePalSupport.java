package org.litepal.crud;

import org.litepal.LitePal;

/**
 * Stands in for LitePal's model base (not served): the first save stores the model as a new row,
 * a later one updates that row.
 */
public class LitePalSupport {
    private long baseObjId;

    public boolean save() {
        long id = LitePal.insert(this, baseObjId);
        baseObjId = Math.max(id, 0);
        return id != -1;
    }
}
