/*
 * Keeps the fragments of one container as a stack keyed by tag, where the last entry of the
 * LinkedHashMap is the one shown. addFragment puts a tag on top, moving an existing tag to the
 * end. popFragment and removeFragment drop an entry and then show whatever is now last. Each show
 * builds one transaction that hides every tracked fragment, adds the target if the FragmentManager
 * has nothing under its tag, and shows it. It also calls onPause and onResume on the fragments
 * directly.
 */
package com.qualevia.future.biz.inclass;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.LinkedHashMap;
import java.util.Map;

public class FragmentStack {
    private FragmentManager fragmentManager;
    private int containerId;
    /**
     * Passed to every transaction's setTransition. 0 means no transition animation, and nothing
     * here changes it.
     */
    private int transitionStyle = 0;
    /**
     * Insertion order is the stack order, so the last key is the top; 10 is only the initial
     * capacity.
     */
    private LinkedHashMap<String, Fragment> fragments = new LinkedHashMap<>(10);

    public FragmentStack(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /**
     * Walks the whole map to reach the last key. With an empty map the key stays empty and
     * showFragment returns without starting a transaction.
     */
    private void showLastFragment() {
        String key = "";
        for (Map.Entry<String, Fragment> entry : fragments.entrySet()) {
            key = entry.getKey();
        }
        showFragment(key);
    }

    /**
     * Example: with A, B, C and tag A, the copy becomes B, C and A is appended, giving B, C, A,
     * and then A is shown. With tag C, the loop ends on C, which equals the tag, so nothing
     * changes and no transaction runs. For an existing tag the fragment argument is ignored and
     * the stored fragment is kept.
     */
    public void addFragment(String tag, Fragment fragment) {
        if (fragments.containsKey(tag)) {
            // 已存在的tag移到末尾，已在末尾则不处理
            LinkedHashMap<String, Fragment> result = new LinkedHashMap<>(10);
            String key = "";
            Fragment find = null;
            for (Map.Entry<String, Fragment> entry : fragments.entrySet()) {
                key = entry.getKey();
                if (!tag.equals(key)) {
                    result.put(key, entry.getValue());
                } else {
                    find = entry.getValue();
                }
            }
            // After the loop, key holds the last entry, so this checks whether tag is already on
            // top.
            if (tag.equals(key)) {
                return;
            }
            result.put(tag, find);
            fragments.clear();
            fragments.putAll(result);
        } else {
            fragments.put(tag, fragment);
        }

        showFragment(tag);
    }

    public boolean popFragment() {
        if (fragments.isEmpty()) {
            return false;
        }

        // The loop leaves key at the top entry, which is the one popped.
        String key = "";
        for (Map.Entry<String, Fragment> entry : fragments.entrySet()) {
            key = entry.getKey();
            System.out.print(key + "\t");
        }
        FragmentTransaction transition = fragmentManager.beginTransaction();
        transition.setTransition(transitionStyle);

        // The fragment is removed from the manager only if one is attached under this tag; the map
        // entry is dropped either way.
        Fragment removeFragment = fragmentManager.findFragmentByTag(key);
        if (removeFragment != null) {
            transition.remove(removeFragment);
            transition.commit();
        }

        fragments.remove(key);
        showLastFragment();
        return true;
    }

    private void showFragment(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        FragmentTransaction transition = fragmentManager.beginTransaction();
        transition.setTransition(transitionStyle);

        // Hiding everything first, then showing the target in the same transaction, leaves the
        // target as the only tracked fragment that is visible.
        hideAll(transition);

        Fragment fragment = fragmentManager.findFragmentByTag(tag);

        // A fragment not yet in the manager is added from the map under its tag, so later lookups
        // by tag find it.
        if (fragment == null) {
            fragment = fragments.get(tag);
            transition.add(containerId, fragment, tag);
        }
        resumeFragment(transition, fragment);
        transition.commit();
    }

    public boolean removeFragment(String tag) {
        if (fragments.isEmpty()) {
            return false;
        }
        // A null or empty tag removes nothing but still returns true.
        if (tag == null || tag.equals("")) {
            return true;
        }
        FragmentTransaction transition = fragmentManager.beginTransaction();
        transition.setTransition(transitionStyle);

        Fragment removeFragment = fragmentManager.findFragmentByTag(tag);
        if (removeFragment != null) {
            transition.remove(removeFragment);
            transition.commit();
        }
        fragments.remove(tag);
        showLastFragment();
        return true;
    }

    /**
     * popFragment returns false once the map is empty, which ends the loop.
     */
    public void clearFragments() {
        while (popFragment()) {
            popFragment();
        }
    }


    /**
     * onResume is called directly rather than through the FragmentManager, and this happens before
     * the fragment is marked shown.
     */
    private void resumeFragment(FragmentTransaction transition, Fragment fragment) {
        if (fragment != null) {
            fragment.onResume();
            transition.show(fragment);
        }
    }

    private void hideAll(FragmentTransaction transition) {
        Fragment beHide;
        for (Map.Entry<String, Fragment> entry : fragments.entrySet()) {
            beHide = entry.getValue();
            if (beHide != null) {
                beHide.onPause();
                transition.hide(beHide);
            }
        }
    }
}
