/*
 * Sorts SortModel items by their sortLetters text and places items whose letters are exactly "#"
 * after all the others.
 */
package com.dravevel.android.common;

import com.dravevel.android.entity.SortModel;

import java.util.Comparator;

/**
 * Orders contacts by their index letter, with the "#" group last.
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        String l1 = o1.getSortLetters();
        String l2 = o2.getSortLetters();
        if ("#".equals(l1) && !"#".equals(l2)) {
            return 1;
        }
        if ("#".equals(l2) && !"#".equals(l1)) {
            return -1;
        }
        // String.valueOf turns a null letter into the text "null" for the comparison, so it does
        // not throw.
        return String.valueOf(l1).compareTo(String.valueOf(l2));
    }
}
