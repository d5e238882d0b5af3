package com.dravevel.android.utils.annotation;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;

/**
 * Required-input check of a screen: a text field of the activity marked @ViewToastInject.Empty
 * must not be empty while it is shown; otherwise its message is toasted and the check fails.
 */
public class ViewToastInject {

    /** Marks a TextView (or EditText) field that must be filled; value is the toast. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface Empty {
        String value();
    }

    /** True when every marked field that is shown has text. */
    public static boolean check(Activity activity) {
        for (Class<?> c = activity.getClass(); c != null && c != Activity.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Empty empty = field.getAnnotation(Empty.class);
                if (empty == null) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object view = field.get(activity);
                    if (view instanceof TextView && ((TextView) view).isShown()
                            && TextUtils.isEmpty(((TextView) view).getText().toString().trim())) {
                        Toast.makeText(activity, empty.value(), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return true;
    }
}
