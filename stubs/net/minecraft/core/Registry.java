// Stand-in for Minecraft's Registry, not the game's code: an entry exists where the mods' data holds its file.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public record Registry<T>(ResourceKey<? extends Registry<T>> key) {
    public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> entry) {
        String file = "data/" + entry.location().namespace() + "/" + key.location().path() + "/" + entry.location().path() + ".json";
        return Optional.ofNullable(Registry.class.getClassLoader().getResource(file)).map(url -> new Holder.Reference<>(entry));
    }
}
