// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.eventhandler.Cancelable (host, not part of the mod).
package net.minecraftforge.fml.common.eventhandler;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface Cancelable {
}
