package com.dravevel.android.utils;

import java.util.List;

/**
 * Text helpers.
 */
public class StringUtils {

    /** The items joined with the separator; "" for no items. */
    public static String join(List<String> items, String separator) {
        if (items == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                out.append(separator);
            }
            out.append(items.get(i));
        }
        return out.toString();
    }
}
