/*
 * Runtime-retained annotation naming a serializer class; when none is given, with defaults to
 * KSerializer itself.
 */
package serialization.meta;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlinx.serialization.KSerializer;

@Retention(RetentionPolicy.RUNTIME)
public @interface UseSerializer {

    public abstract java.lang.Class with() default KSerializer.class;
}
