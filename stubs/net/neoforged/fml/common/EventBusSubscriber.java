// Stand-in for FML's @EventBusSubscriber (stubs/): classes whose static listeners the loader registers.
package net.neoforged.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.neoforged.api.distmarker.Dist;

/**
 * A class whose static {@code @SubscribeEvent} methods are registered for a mod, each on the bus its
 * events belong to.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EventBusSubscriber {
    /** The mod id the class belongs to. */
    String modid();

    /** The sides on which the class is registered. */
    Dist[] value() default {Dist.CLIENT, Dist.DEDICATED_SERVER};
}
