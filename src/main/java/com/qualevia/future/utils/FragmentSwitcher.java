package com.qualevia.future.utils;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Shows one fragment of a keyed set in a container at a time: a fragment is added the first time
 * its key is shown and hidden, not removed, when another key is shown, so it keeps its state.
 */
public class FragmentSwitcher {
    private final FragmentManager fragmentManager;
    private final int containerId;
    private final SparseArray<Fragment> fragments;
    private Fragment current;

    /**
     * savedInstanceState may be null (a first start); a restored state keeps the fragments the
     * manager already holds, which are found again by their key as tag.
     */
    public FragmentSwitcher(Bundle savedInstanceState, FragmentManager fragmentManager, int containerId, SparseArray<Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.fragments = fragments;
        if (savedInstanceState != null) {
            for (int i = 0; i < fragments.size(); i++) {
                Fragment restored = fragmentManager.findFragmentByTag(String.valueOf(fragments.keyAt(i)));
                if (restored != null) {
                    fragments.setValueAt(i, restored);
                }
            }
        }
    }

    /** Shows the fragment put under key; a key with no fragment changes nothing. */
    public void showFragment(int key) {
        Fragment next = fragments.get(key);
        if (next == null || next == current) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        if (next.isAdded()) {
            transaction.show(next);
        } else {
            transaction.add(containerId, next, String.valueOf(key));
        }
        transaction.commitAllowingStateLoss();
        current = next;
    }

    public void switchTo(int key) {
        showFragment(key);
    }
}
