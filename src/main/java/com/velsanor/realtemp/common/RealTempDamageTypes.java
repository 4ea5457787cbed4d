/*
 * Defines a resource key naming the heatstroke damage type in the damage type registry under the
 * mod's namespace; creating the key does not register or define the type itself.
 */
package com.velsanor.realtemp.common;

import com.velsanor.realtemp.RealTemp;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public final class RealTempDamageTypes {
    public static final ResourceKey<DamageType> HEATSTROKE = ResourceKey.create(
            Registries.DAMAGE_TYPE,
            ResourceLocation.fromNamespaceAndPath(RealTemp.MOD_ID, "heatstroke"));

    private RealTempDamageTypes() {}
}
