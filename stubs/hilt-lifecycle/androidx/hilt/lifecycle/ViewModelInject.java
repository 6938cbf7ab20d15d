// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel (ViewModelInject), which no registry here serves.
package androidx.hilt.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the constructor of a ViewModel that is built through its _AssistedFactory. */
@Target(ElementType.CONSTRUCTOR)
@Retention(RetentionPolicy.CLASS)
public @interface ViewModelInject {
}
