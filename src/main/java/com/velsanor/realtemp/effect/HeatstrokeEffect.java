/*
 * A harmful mob effect that, at any amplifier, hurts the entity with the mod's heatstroke damage
 * type on one configured interval. On a separate interval it takes one food point from players.
 * Damage is dealt only on a server level, and the damage type is looked up from that level's
 * registry on each hit.
 */
package com.velsanor.realtemp.effect;

import com.velsanor.realtemp.common.RealTempDamageTypes;
import com.velsanor.realtemp.config.RealTempConfig;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class HeatstrokeEffect extends MobEffect {
    public HeatstrokeEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        // At least 1, so the modulo below never divides by zero.
        int damageInterval = Math.max(1, RealTempConfig.SEVERE_HEAT_DAMAGE_INTERVAL_TICKS.get());

        if (entity.tickCount % damageInterval == 0) {
            // Damage is skipped on the client, because the lookup in heatstrokeDamageSource needs
            // a ServerLevel.
            if (entity.level() instanceof ServerLevel serverLevel) {
                float amount = RealTempConfig.SEVERE_HEAT_DAMAGE_AMOUNT.get().floatValue();
                entity.hurt(heatstrokeDamageSource(serverLevel), amount);
            }
        }

        // Unlike the exhaustion effect, hunger drain here does not depend on amplifier.
        if (entity instanceof Player player) {
            int hungerInterval = Math.max(1, RealTempConfig.MODERATE_HUNGER_INTERVAL_TICKS.get());

            if (entity.tickCount % hungerInterval == 0 && player.getFoodData().getFoodLevel() > 0) {
                player.getFoodData().setFoodLevel(Math.max(0, player.getFoodData().getFoodLevel() - 1));
            }
        }

        return true;
    }

    /**
     * Returning true runs applyEffectTick every tick; the interval checks inside decide when
     * anything happens.
     */
    @Override
    public boolean shouldApplyEffectTickThisTick(int tickCount, int amplifier) {
        return true;
    }

    /**
     * Throws if the damage type registry or the HEATSTROKE key cannot be found, rather than
     * falling back to another source.
     */
    private static DamageSource heatstrokeDamageSource(ServerLevel level) {
        Registry<DamageType> damageTypes = level.registryAccess().registryOrThrow(Registries.DAMAGE_TYPE);
        Holder<DamageType> holder = damageTypes.getHolderOrThrow(RealTempDamageTypes.HEATSTROKE);
        return new DamageSource(holder);
    }
}
