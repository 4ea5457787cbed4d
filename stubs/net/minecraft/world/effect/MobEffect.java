// Stand-in for Minecraft's MobEffect (stubs/): an effect kind with its attribute modifiers and tick hooks.
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

/** A kind of effect; the host ticks its instances on an entity. */
public class MobEffect {
    private final Map<Holder<Attribute>, AttributeModifier> modifiers = new LinkedHashMap<>();

    /** An effect kind; category and colour only concern display, which the stand-in has none of. */
    protected MobEffect(MobEffectCategory category, int color) {
    }

    /** Adds a modifier that applies to the attribute while the effect is active. */
    public MobEffect addAttributeModifier(Holder<Attribute> attribute, ResourceLocation id, double amount,
            AttributeModifier.Operation operation) {
        modifiers.put(attribute, new AttributeModifier(id, amount, operation));
        return this;
    }

    /** The modifiers, by attribute. */
    public Map<Holder<Attribute>, AttributeModifier> getAttributeModifiers() {
        return modifiers;
    }

    /** Runs the effect's work for one tick; false ends the effect. */
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        return true;
    }

    /** Whether {@link #applyEffectTick} runs on a tick with this much duration left. */
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return false;
    }
}
