// Stand-in: the Android SDK's android.jar holds this annotation, Robolectric's android-all (the
// class path this build compiles against) does not. The Play services library copies use it.
package androidx.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface RecentlyNullable {
}
