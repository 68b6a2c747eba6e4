package com.zaldator.shatter;

import com.zaldator.shatter.config.ShatterConfig;
import com.zaldator.shatter.events.ModEvents;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Main mod class for the Shatter mod.
 * Registers the mod and its event handlers.
 */
@Mod(Shatter.MODID)
public class Shatter {

    public static final String MODID = "shatter";

    /**
     * The resource ID for the Shatter enchantment.
     * This is the ID we will search for in the ModEvents class.
     */
    public static final ResourceKey<Enchantment> SHATTER_KEY = ResourceKey.create(
        Registries.ENCHANTMENT,
        ResourceLocation.fromNamespaceAndPath(MODID, "shatter"));

    /**
     * Constructor for the Shatter mod.
     * Registers the event handler and config.
     *
     * @param modEventBus The mod event bus
     * @param modContainer The mod container
     */
    public Shatter(IEventBus modEventBus, ModContainer modContainer) {
        // Register our event handler on the NeoForge event bus
        // This allows us to listen for gameplay events like block breaking
        NeoForge.EVENT_BUS.register(new ModEvents());

        // Register our common configuration
        modContainer.registerConfig(ModConfig.Type.COMMON, ShatterConfig.SPEC);
    }
}
