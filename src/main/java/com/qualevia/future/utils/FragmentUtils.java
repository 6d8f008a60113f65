package com.qualevia.future.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class FragmentUtils {

    /**
     * Adds the fragment into the container under the tag, so it can be found again by that tag.
     */
    public static void addFragment(FragmentManager fm, Fragment fragment, int containerId, String tag) {
        fm.beginTransaction().add(containerId, fragment, tag).commit();
    }
}
