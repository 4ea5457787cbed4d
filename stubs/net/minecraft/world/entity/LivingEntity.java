// Stand-in for Minecraft's LivingEntity (stubs/): position, water, health, effects and their ticking.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

/** A living entity in a level. */
public abstract class LivingEntity {
    /** Ticks this entity has lived. */
    public int tickCount;

    private final Level level;
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private double x;
    private double y;
    private double z;
    private float health = 20.0F;
    private DamageSource lastDamageSource;

    protected LivingEntity(Level level) {
        this.level = level;
    }

    /** The level the entity is in. */
    public Level level() {
        return level;
    }

    /** Moves the entity; y is the height of its feet. */
    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** The block the entity's feet are in. */
    public BlockPos blockPosition() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** Whether water stands at the entity's feet. */
    public boolean isInWater() {
        return level.getBlockState(blockPosition()).is(Blocks.WATER);
    }

    /** Whether water also stands at the entity's eyes, one block up. */
    public boolean isUnderWater() {
        return isInWater() && level.getBlockState(blockPosition().offset(0, 1, 0)).is(Blocks.WATER);
    }

    /** Health points, 20 when whole. */
    public float getHealth() {
        return health;
    }

    /** Sets health, within 0 and 20. */
    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(20.0F, health));
    }

    /** Whether health is gone. */
    public boolean isDeadOrDying() {
        return health <= 0.0F;
    }

    /** Takes damage; false for a dead entity or no damage. */
    public boolean hurt(DamageSource source, float amount) {
        if (isDeadOrDying() || amount <= 0.0F) return false;
        lastDamageSource = source;
        // No armour reduction or hurt cooldown here, unlike Minecraft's hurt.
        setHealth(health - amount);
        return true;
    }

    /** The cause of the last damage taken, or null. */
    public DamageSource getLastDamageSource() {
        return lastDamageSource;
    }

    /** Adds an effect, replacing an active one of the same kind. */
    public boolean addEffect(MobEffectInstance instance) {
        // Replaces outright; Minecraft merges with an active instance, keeping the higher
        // amplifier or longer duration.
        activeEffects.put(instance.getEffect(), instance);
        return true;
    }

    /** Removes the effect; false when it was not active. */
    public boolean removeEffect(Holder<MobEffect> effect) {
        return activeEffects.remove(effect) != null;
    }

    /** The active effects. */
    public Collection<MobEffectInstance> getActiveEffects() {
        return activeEffects.values();
    }

    /** The attribute's value after the multipliers of the active effects. */
    public double getAttributeValue(Holder<Attribute> attribute) {
        double value = attribute.value().defaultValue();
        for (MobEffectInstance instance : activeEffects.values()) {
            AttributeModifier modifier = instance.getEffect().value().getAttributeModifiers().get(attribute);
            if (modifier != null && modifier.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL) {
                // Amplifier is ignored; Minecraft scales an effect modifier's amount by amplifier
                // + 1.
                value *= 1.0 + modifier.amount();
            }
        }
        return value;
    }

    /** One tick of the entity: its age and its effects. */
    public void tick() {
        tickCount++;
        activeEffects.values().removeIf(instance -> !instance.tick(this));
    }
}
