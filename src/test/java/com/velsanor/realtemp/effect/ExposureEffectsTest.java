/*
 * Drives players into heat or cold through host ticks. It checks which effect and amplifier each
 * tier brings, the movement slowdown and the damage types. It then calls applyEffectTick directly
 * to pin down on which ticks and amplifiers hunger and damage happen. tickUntil bounds every wait
 * by one game day, so a broken rule fails instead of looping on.
 */
package com.velsanor.realtemp.effect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.BooleanSupplier;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import org.junit.jupiter.api.Test;
import standin.GameHost;

/** Job 3: cold and heat tiers bring their effects, with hunger, damage and slowdown. */
class ExposureEffectsTest {
    @Test
    void heatstrokePulsesDamageOfItsOwnType() {
        // A hot dry biome, leather armour and a raised heating rate bring heatstroke within a day.
        GameHost host = new GameHost("biome=2.0,0.0", "armor=leather", "bodyTemperature.bodyHeatingRateCPerTick=0.05");
        tickUntil(host, () -> amplifier(host, RealTempEffects.HEATSTROKE) == 0);
        // Severe heat swaps heat exhaustion for heatstroke.
        assertEquals(-1, amplifier(host, RealTempEffects.HEAT_EXHAUSTION));
        // 0.07 is the player's base speed of 0.1 slowed by 30 %.
        assertEquals(0.07, host.player().getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);

        tickUntil(host, () -> host.player().getHealth() < 20.0F);
        // A single heatstroke pulse takes exactly one health point and carries its own damage
        // type.
        assertEquals(19.0F, host.player().getHealth());
        assertEquals("realtemp:heatstroke", host.player().getLastDamageSource().toString());
    }

    @Test
    void hypothermiaDrainsFoodThenFreezes() {
        GameHost host = new GameHost("biome=-1.0,0.4", "weather=rain", "bodyTemperature.bodyCoolingRateCPerTick=0.05");
        tickUntil(host, () -> amplifier(host, RealTempEffects.HYPOTHERMIA) == 1);
        // At amplifier 1 the speed is 0.1 slowed by 12 %, and no damage has been done yet.
        assertEquals(0.088, host.player().getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
        assertEquals(20.0F, host.player().getHealth());
        // Food drains first; amplifier 2 and the freeze damage only follow later.
        tickUntil(host, () -> host.player().getFoodData().getFoodLevel() < 20);

        tickUntil(host, () -> amplifier(host, RealTempEffects.HYPOTHERMIA) == 2);
        tickUntil(host, () -> host.player().getHealth() < 20.0F);
        assertEquals("minecraft:freeze", host.player().getLastDamageSource().toString());
        // The first freeze damage does not kill.
        assertFalse(host.player().isDeadOrDying());
    }

    @Test
    void hungerAndDamageComeOnlyOnTheirIntervalsAndAmplifiers() {
        GameHost host = new GameHost();
        ServerPlayer player = host.player();
        player.tickCount = 100;
        RealTempEffects.HYPOTHERMIA.value().applyEffectTick(player, 0);
        RealTempEffects.HEAT_EXHAUSTION.value().applyEffectTick(player, 0);
        // On tick 100, amplifier 0 of both hunger effects costs no food.
        assertEquals(20, player.getFoodData().getFoodLevel());
        RealTempEffects.HYPOTHERMIA.value().applyEffectTick(player, 1);
        RealTempEffects.HEAT_EXHAUSTION.value().applyEffectTick(player, 1);
        RealTempEffects.HEATSTROKE.value().applyEffectTick(player, 0);
        // Amplifier 1 of hypothermia and heat exhaustion together take 3 food, and heatstroke does
        // no damage on tick 100.
        assertEquals(17, player.getFoodData().getFoodLevel());
        assertEquals(20.0F, player.getHealth());

        // Tick 101 is off the interval, so nothing changes even at amplifier 2 or with heatstroke.
        player.tickCount = 101;
        RealTempEffects.HYPOTHERMIA.value().applyEffectTick(player, 2);
        RealTempEffects.HEATSTROKE.value().applyEffectTick(player, 0);
        assertEquals(17, player.getFoodData().getFoodLevel());
        assertEquals(20.0F, player.getHealth());

        // Tick 60 falls on the damage interval, which tick 100 did not. Hypothermia 1 does no
        // damage, while hypothermia 2 and heatstroke take 2 health between them.
        player.tickCount = 60;
        RealTempEffects.HYPOTHERMIA.value().applyEffectTick(player, 1);
        assertEquals(20.0F, player.getHealth());
        RealTempEffects.HYPOTHERMIA.value().applyEffectTick(player, 2);
        RealTempEffects.HEATSTROKE.value().applyEffectTick(player, 0);
        assertEquals(18.0F, player.getHealth());

        player.tickCount = 200;
        // Food at 0 stays at 0: the drain does not go below zero.
        player.getFoodData().setFoodLevel(0);
        RealTempEffects.HYPOTHERMIA.value().applyEffectTick(player, 1);
        assertEquals(0, player.getFoodData().getFoodLevel());
    }

    /** The effect's amplifier on the player, or -1 when it is not active. */
    static int amplifier(GameHost host, Holder<MobEffect> effect) {
        // -1 can stand for a missing effect because amplifiers start at 0.
        return host.player().getActiveEffects().stream().filter(e -> e.getEffect() == effect)
                .mapToInt(MobEffectInstance::getAmplifier).findFirst().orElse(-1);
    }

    /** Ticks until the condition holds, failing after a game day. */
    static void tickUntil(GameHost host, BooleanSupplier condition) {
        // 24000 ticks is one game day.
        for (int tick = 0; tick < 24000 && !condition.getAsBoolean(); tick++) host.tick();
        assertTrue(condition.getAsBoolean(), "not reached within a day");
    }
}
