// Stand-in for FML's @Mod (stubs/): marks the classes the loader constructs for a mod id.
package net.neoforged.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.neoforged.api.distmarker.Dist;

/** A mod class, constructed by the loader on the sides that {@link #dist()} names. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    /** The mod id, as in {@code META-INF/neoforge.mods.toml}. */
    String value();

    /** The sides on which the class is constructed. */
    Dist[] dist() default {Dist.CLIENT, Dist.DEDICATED_SERVER};
}
