/*
 * A harmful mob effect that, from amplifier 1 up, takes one food point from a player every
 * configured number of ticks. At amplifier 0 it only applies its slowdown.
 */
package com.velsanor.realtemp.effect;

import com.velsanor.realtemp.config.RealTempConfig;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class HeatExhaustionEffect extends MobEffect {
    public HeatExhaustionEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        // Level I (amplifier 0) keeps the effect active but never drains hunger.
        if (amplifier < 1) {
            return true;
        }

        if (entity instanceof Player player) {
            // Clamped to at least 1 so a zero or negative config value cannot cause a modulo by
            // zero.
            int hungerInterval = Math.max(1, RealTempConfig.MODERATE_HUNGER_INTERVAL_TICKS.get());

            // Keyed to the entity's own tickCount, so with interval 80 drain happens on entity
            // ticks 80, 160 and so on, whenever the effect started.
            if (entity.tickCount % hungerInterval == 0 && player.getFoodData().getFoodLevel() > 0) {
                player.getFoodData().setFoodLevel(Math.max(0, player.getFoodData().getFoodLevel() - 1));
            }
        }

        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int tickCount, int amplifier) {
        return true;
    }
}
