/*
 * Registers the three temperature effects under the mod's namespace through a NeoForge deferred
 * register. The holders resolve only once MOB_EFFECTS has been registered with the mod event bus.
 * Each effect lowers movement speed with its own modifier id, so effects that are active together
 * each apply their slowdown.
 */
package com.velsanor.realtemp.effect;

import com.velsanor.realtemp.RealTemp;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class RealTempEffects {
    /**
     * The effect classes are built lazily inside these suppliers when the registry fires, not when
     * this class loads.
     */
    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(Registries.MOB_EFFECT, RealTemp.MOD_ID);

    /**
     * ADD_MULTIPLIED_TOTAL multiplies final speed by (1 + amount), so -0.12 leaves 88% of normal
     * speed at level I.
     */
    public static final Holder<MobEffect> HYPOTHERMIA = MOB_EFFECTS.register("hypothermia", () -> {
        return new HypothermiaEffect(MobEffectCategory.HARMFUL, 0x3DA5D9)
                .addAttributeModifier(
                        Attributes.MOVEMENT_SPEED,
                        ResourceLocation.fromNamespaceAndPath(RealTemp.MOD_ID, "hypothermia_slowness"),
                        -0.12D,
                        AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
                );
    });

    public static final Holder<MobEffect> HEAT_EXHAUSTION = MOB_EFFECTS.register("heat_exhaustion", () -> {
        return new HeatExhaustionEffect(MobEffectCategory.HARMFUL, 0xE08F3C)
                .addAttributeModifier(
                        Attributes.MOVEMENT_SPEED,
                        ResourceLocation.fromNamespaceAndPath(RealTemp.MOD_ID, "heat_exhaustion_slowness"),
                        -0.10D,
                        AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
                );
    });

    public static final Holder<MobEffect> HEATSTROKE = MOB_EFFECTS.register("heatstroke", () -> {
        return new HeatstrokeEffect(MobEffectCategory.HARMFUL, 0xCC3333)
                .addAttributeModifier(
                        Attributes.MOVEMENT_SPEED,
                        ResourceLocation.fromNamespaceAndPath(RealTemp.MOD_ID, "heatstroke_slowness"),
                        -0.30D,
                        AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
                );
    });

    /**
     * Private so the class serves only as a holder for static registrations.
     */
    private RealTempEffects() {
    }
}
