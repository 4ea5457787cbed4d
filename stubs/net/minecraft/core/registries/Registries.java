// Stand-in for Minecraft's Registries (stubs/): the keys of the registries the mod names.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.ArmorMaterial;

/** Registry keys. */
public final class Registries {
    /** Mob effects, filled on RegisterEvent. */
    public static final ResourceKey<Registry<MobEffect>> MOB_EFFECT = key("mob_effect");
    /** Damage types, read from datapacks. */
    public static final ResourceKey<Registry<DamageType>> DAMAGE_TYPE = key("damage_type");
    /** Armour materials. */
    public static final ResourceKey<Registry<ArmorMaterial>> ARMOR_MATERIAL = key("armor_material");

    private static <T> ResourceKey<Registry<T>> key(String path) {
        return ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace(path));
    }

    private Registries() {}
}
