// Stand-in for Minecraft's Block, not the game's code.
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final BlockState defaultBlockState;

    /**
     * Fixed tags; Minecraft reads them from data.
     */
    @SafeVarargs
    public Block(TagKey<Block>... tags) {
        defaultBlockState = new BlockState(this, Set.of(tags));
    }

    public final BlockState defaultBlockState() {
        return defaultBlockState;
    }
}
