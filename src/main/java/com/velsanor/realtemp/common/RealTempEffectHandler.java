package com.velsanor.realtemp.common;

import com.velsanor.realtemp.RealTemp;
import com.velsanor.realtemp.effect.RealTempEffects;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Server-side tick handler that runs {@link RealTempEngine} for every player and applies the
 * matching mob effects.
 */
@EventBusSubscriber(modid = RealTemp.MOD_ID)
public final class RealTempEffectHandler {
    // 10 s (200 tick) effects, refreshed on each application so they expire once the tier clears.
    private static final int EFFECT_DURATION_TICKS = 200;

    /**
     * Concurrent map keyed by player UUID; entries are created on first tick and removed on
     * logout.
     */
    private static final Map<UUID, ExposureState> STATES = new ConcurrentHashMap<>();

    private RealTempEffectHandler() {}

    /** Main server-side sample point for the temperature tick. */
    @SubscribeEvent
    public static void onPlayerTick(final PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        Level level = player.level();
        // The simulation runs only on the logical server; client ticks return before any state is
        // created.
        if (level.isClientSide()) return;
        ExposureState state = STATES.computeIfAbsent(player.getUUID(), id -> new ExposureState());
        RealTempEngine.tick(level, player, state);
        applyEffects(player, state);
        // The HUD runs on the client, which only knows what the server sends it.
        if (player instanceof ServerPlayer serverPlayer) {
            PacketDistributor.sendToPlayer(serverPlayer, TemperatureSyncPayload.of(state));
        }
    }

    /** Discards transient simulation state when a player disconnects. */
    @SubscribeEvent
    public static void onLoggedOut(final PlayerEvent.PlayerLoggedOutEvent event) {
        // A reconnecting player starts from a fresh state.
        STATES.remove(event.getEntity().getUUID());
    }

    /** Clears temperature memory on respawn and removes persistent temperature effects. */
    @SubscribeEvent
    public static void onRespawn(final PlayerEvent.PlayerRespawnEvent event) {
        Player player = event.getEntity();
        if (player.level().isClientSide()) return;
        // The entry may be absent if the player respawns before their first tick.
        ExposureState s = STATES.get(player.getUUID());
        if (s != null) s.reset();
        // Remove the temperature effects immediately instead of waiting for their natural expiry.
        player.removeEffect(RealTempEffects.HYPOTHERMIA);
        // All three effects are removed because heat exhaustion and heatstroke are separate
        // effects.
        player.removeEffect(RealTempEffects.HEAT_EXHAUSTION);
        player.removeEffect(RealTempEffects.HEATSTROKE);
    }

    private static void applyEffects(Player player, ExposureState state) {
        // Re-add every tick so the effect stays maintained, with a duration window so it
        // expires when the conditions that caused it are removed.
        switch (state.coldTier) {
            // A NONE tier removes the effect immediately, without waiting for the duration to run
            // out.
            case NONE -> player.removeEffect(RealTempEffects.HYPOTHERMIA);
            case MILD -> refresh(player, RealTempEffects.HYPOTHERMIA, 0);
            case MODERATE -> refresh(player, RealTempEffects.HYPOTHERMIA, 1);
            case SEVERE -> refresh(player, RealTempEffects.HYPOTHERMIA, 2);
        }
        switch (state.heatTier) {
            case NONE -> {
                player.removeEffect(RealTempEffects.HEAT_EXHAUSTION);
                player.removeEffect(RealTempEffects.HEATSTROKE);
            }
            case MILD -> {
                refresh(player, RealTempEffects.HEAT_EXHAUSTION, 0);
                player.removeEffect(RealTempEffects.HEATSTROKE);
            }
            case MODERATE -> {
                refresh(player, RealTempEffects.HEAT_EXHAUSTION, 1);
                player.removeEffect(RealTempEffects.HEATSTROKE);
            }
            // Severe heat swaps heat exhaustion for heatstroke, so only one heat effect is active
            // at a time.
            case SEVERE -> {
                player.removeEffect(RealTempEffects.HEAT_EXHAUSTION);
                refresh(player, RealTempEffects.HEATSTROKE, 0);
            }
        }
    }

    private static void refresh(Player player, Holder<MobEffect> effect, int amplifier) {
        // The flags are ambient false, visible true, show icon true; re-adding replaces the timer
        // each tick, so the 200-tick duration only runs out if refreshes stop.
        player.addEffect(new MobEffectInstance(effect, EFFECT_DURATION_TICKS, amplifier, false, true, true));
    }
}
