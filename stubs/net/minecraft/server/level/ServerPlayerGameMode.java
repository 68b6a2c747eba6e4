// Stand-in for Minecraft's ServerPlayerGameMode, not the game's code.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;

public class ServerPlayerGameMode {
    private final Level level;
    private final ServerPlayer player;

    ServerPlayerGameMode(Level level, ServerPlayer player) {
        this.level = level;
        this.player = player;
    }

    public boolean destroyBlock(BlockPos pos) {
        if (NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, level.getBlockState(pos), player)).isCanceled()) {
            return false;
        }
        // Only posts and sets air; Minecraft also drops items and wears the tool.
        level.setBlock(pos, Blocks.AIR.defaultBlockState());
        return true;
    }
}
