// Stand-in for Fabric's io.fabric.sdk.android.services.concurrency.DependsOn (named d.a.a.a.a.c.j): the kits a kit needs first.
package d.a.a.a.a.c;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface j {

    Class<?>[] value();
}
