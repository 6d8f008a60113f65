package org.litepal.crud;

import org.litepal.LitePal;

/**
 * Stands in for LitePal's model base (not served): save stores the model as a new row.
 */
public class LitePalSupport {

    public boolean save() {
        return LitePal.insert(this) != -1;
    }
}
