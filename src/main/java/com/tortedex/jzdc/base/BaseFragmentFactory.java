/*
 * Base for factories that build or reuse fragments by index. Subclasses implement
 * createOrGetPictureFragment, createAll pre-creates indices from 0, and getFragmentIndex looks up
 * an index by class.
 */
package com.tortedex.jzdc.base;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseFragmentFactory {
    /**
     * Static, so every factory instance and subclass shares one index-to-fragment table.
     */
    protected static Map<Integer, BaseFragment> map = new HashMap<>();

    public abstract BaseFragment createOrGetPictureFragment(Integer index);

    public void createAll(List list) {
        // Only the list's size is used, not its items; a 3-element list creates indices 0, 1 and
        // 2.
        for (int i = 0; i < list.size(); i++) {
            createOrGetPictureFragment(i);
        }
    }


    public void createAll(Integer size) {
        for (int i = 0; i < size; i++) {
            createOrGetPictureFragment(i);
        }
    }

    public Integer getFragmentIndex(Class cls) {
        // Returns -1 when no stored fragment has exactly this class, since subclasses don't match.
        // If several match, the last one seen in HashMap iteration wins.
        Integer index = -1;
        for (Map.Entry<Integer, BaseFragment> entry : map.entrySet()) {
            if (cls.equals(entry.getValue().getClass())) {
                index = entry.getKey();
            }
        }
        return index;
    }
}
