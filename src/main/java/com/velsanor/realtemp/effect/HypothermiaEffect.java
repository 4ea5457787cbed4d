/*
 * A harmful mob effect whose penalties grow with amplifier. From amplifier 1 it takes one food
 * point from players on the hunger interval. From amplifier 2 it also freezes any living entity on
 * the cold damage interval.
 */
package com.velsanor.realtemp.effect;

import com.velsanor.realtemp.config.RealTempConfig;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class HypothermiaEffect extends MobEffect {
    public HypothermiaEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        if (amplifier >= 1 && entity instanceof Player player) {
            int hungerInterval = Math.max(1, RealTempConfig.MODERATE_HUNGER_INTERVAL_TICKS.get());

            if (entity.tickCount % hungerInterval == 0 && player.getFoodData().getFoodLevel() > 0) {
                player.getFoodData().setFoodLevel(Math.max(0, player.getFoodData().getFoodLevel() - 1));
            }
        }

        // Applies to any living entity, not only players, and has no server-level check, unlike
        // heatstroke damage.
        if (amplifier >= 2) {
            // At least 1, so a bad config value cannot cause a modulo by zero.
            int damageInterval = Math.max(1, RealTempConfig.SEVERE_COLD_DAMAGE_INTERVAL_TICKS.get());

            if (entity.tickCount % damageInterval == 0) {
                float amount = RealTempConfig.SEVERE_COLD_DAMAGE_AMOUNT.get().floatValue();
                // Uses the vanilla freeze damage source instead of a custom damage type.
                entity.hurt(entity.level().damageSources().freeze(), amount);
            }
        }

        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int tickCount, int amplifier) {
        return true;
    }
}
