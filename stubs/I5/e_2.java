// Stands in for Retrofit's @FormUrlEncoded annotation (retrofit2.http) under its obfuscated name; read by G5.V_2.
package I5;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface e_2 {
}
