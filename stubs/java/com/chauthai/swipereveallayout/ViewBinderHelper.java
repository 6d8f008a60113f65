package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for SwipeRevealLayout's ViewBinderHelper (com.chauthai.swipereveallayout, not served):
 * keeps each row's open or closed state under the id it is bound with, so a recycled view takes
 * the state of the row it now shows, and with open-only-one, opening a row closes the others.
 */
public class ViewBinderHelper {
    private final Set<String> openIds = new HashSet<>();
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private boolean openOnlyOne;

    public void bind(SwipeRevealLayout layout, String id) {
        layouts.values().remove(layout);
        layouts.put(id, layout);
        layout.binder = null;
        if (openIds.contains(id)) layout.open(false);
        else layout.close(false);
        layout.binder = this;
        layout.id = id;
    }

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    public void closeLayout(String id) {
        openIds.remove(id);
        SwipeRevealLayout layout = layouts.get(id);
        if (layout != null) layout.close(true);
    }

    void stateChanged(SwipeRevealLayout layout, boolean open) {
        if (!open) {
            openIds.remove(layout.id);
            return;
        }
        if (openOnlyOne) {
            for (String other : new HashSet<>(openIds)) closeLayout(other);
        }
        openIds.add(layout.id);
    }
}
