package com.qualevia.future.utils;

/**
 * Eye-protection state: started when a screen is left, resumed when the app comes back to the main
 * screen while it is enabled.
 */
public class EyeProtectManager {
    private static final EyeProtectManager instance = new EyeProtectManager();

    public boolean enabled;
    private boolean protecting;

    public static EyeProtectManager getInstance() {
        return instance;
    }

    public boolean isProtecting() {
        return protecting;
    }

    public void startProtect() {
        protecting = true;
    }

    public void resumeProtect() {
        protecting = true;
    }
}
