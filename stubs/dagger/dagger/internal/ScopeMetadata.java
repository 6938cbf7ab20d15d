// Stands in for dagger.internal.ScopeMetadata of later Dagger runtimes: the marker that the checked-in generated code carries (the app runs on Dagger 2.28.3, which matches hilt-android 2.28.3-alpha).
package dagger.internal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ScopeMetadata {
  String value() default "";
}
