// Stand-in for Minecraft's BlockTags, not the game's code.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    public static final TagKey<Block> LOGS = new TagKey<>(ResourceLocation.fromNamespaceAndPath("minecraft", "logs"));
    public static final TagKey<Block> LEAVES = new TagKey<>(ResourceLocation.fromNamespaceAndPath("minecraft", "leaves"));
}
