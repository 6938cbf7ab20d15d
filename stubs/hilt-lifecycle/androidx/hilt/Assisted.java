// Stand-in for androidx.hilt:hilt-common (androidx.hilt.Assisted), which no registry here serves.
package androidx.hilt;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the constructor parameter of a @ViewModelInject ViewModel that the factory fills in (its SavedStateHandle). */
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.CLASS)
public @interface Assisted {
}
