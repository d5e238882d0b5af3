// A small replacement for ButterKnife 7's @Bind annotation, written from the app's calls; the committed _ViewBinding classes do the binding.
package butterknife;

import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.FIELD;
import static java.lang.annotation.RetentionPolicy.CLASS;

/** Marks a field bound to the view with the given id. */
@Retention(CLASS)
@Target(FIELD)
public @interface Bind {
    int[] value();
}
