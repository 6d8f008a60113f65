package com.qualevia.future.utils;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Shows one fragment of a tab set in a container: a fragment is added the first time its tab is
 * shown and hidden, not removed, when another tab is shown, so each tab keeps its state.
 */
public class FragmentSwitcher {
    private final FragmentManager fm;
    private final int containerId;
    private final SparseArray<Fragment> fragments;
    private Fragment current;

    public FragmentSwitcher(Bundle savedInstanceState, FragmentManager fm, int containerId, SparseArray<Fragment> fragments) {
        this.fm = fm;
        this.containerId = containerId;
        this.fragments = fragments;
        // Tabs that the fragment manager restored after the activity was recreated take the place
        // of the new ones, so they are not shown twice.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment restored = fm.findFragmentByTag("tab" + fragments.keyAt(i));
            if (restored != null) {
                fragments.setValueAt(i, restored);
                if (!restored.isHidden()) {
                    current = restored;
                }
            }
        }
    }

    public void showFragment(int index) {
        Fragment fragment = fragments.get(index);
        if (fragment == null || fragment == current) {
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(containerId, fragment, "tab" + index);
        }
        transaction.commitAllowingStateLoss();
        current = fragment;
    }

    public void switchTo(int index) {
        showFragment(index);
    }
}
