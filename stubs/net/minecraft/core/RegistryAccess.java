// Stand-in for Minecraft's RegistryAccess, not the game's code.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public class RegistryAccess {
    /**
     * Never throws here, whereas the game throws for a registry it lacks.
     */
    public <T> Registry<T> registryOrThrow(ResourceKey<? extends Registry<T>> key) {
        return new Registry<>(key);
    }
}
