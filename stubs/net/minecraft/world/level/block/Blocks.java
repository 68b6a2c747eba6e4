// Stand-in for Minecraft's Blocks, not the game's code: the few that the example and tests use.
package net.minecraft.world.level.block;

import net.minecraft.tags.BlockTags;

public class Blocks {
    public static final Block AIR = new Block();
    public static final Block STONE = new Block();
    public static final Block IRON_ORE = new Block();
    public static final Block OAK_LOG = new Block(BlockTags.LOGS);
    public static final Block OAK_LEAVES = new Block(BlockTags.LEAVES);
}
