// Stand-in for Minecraft's MobEffectInstance (stubs/): an effect on an entity, its amplifier and time left.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;

/** An active effect. */
public class MobEffectInstance {
    private final Holder<MobEffect> effect;
    private final int amplifier;
    private int duration;

    /** An effect for a number of ticks; the ambient, visible and icon flags only concern display. */
    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier,
            boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    /** The effect kind. */
    public Holder<MobEffect> getEffect() {
        return effect;
    }

    /** Strength, from 0. */
    public int getAmplifier() {
        return amplifier;
    }

    /** Ticks left. */
    public int getDuration() {
        return duration;
    }

    /** Runs one tick on the entity; false once the effect is over. */
    public boolean tick(LivingEntity entity) {
        if (effect.value().shouldApplyEffectTickThisTick(duration, amplifier)
                && !effect.value().applyEffectTick(entity, amplifier)) {
            return false;
        }
        // Duration -1 ends at once here; Minecraft treats it as infinite.
        return --duration > 0;
    }
}
