// Stand-in for NeoForge's BlockEvent, not NeoForge's code.
package net.neoforged.neoforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class BlockEvent extends Event {
    private final Level level;
    private final BlockPos pos;
    private final BlockState state;

    BlockEvent(Level level, BlockPos pos, BlockState state) {
        this.level = level;
        this.pos = pos;
        this.state = state;
    }

    public Level getLevel() {
        return level;
    }

    public BlockPos getPos() {
        return pos;
    }

    public BlockState getState() {
        return state;
    }

    public static class BreakEvent extends BlockEvent implements ICancellableEvent {
        private final ServerPlayer player;

        public BreakEvent(Level level, BlockPos pos, BlockState state, ServerPlayer player) {
            super(level, pos, state);
            this.player = player;
        }

        /**
         * Returns ServerPlayer here; NeoForge's BreakEvent.getPlayer returns Player.
         */
        public ServerPlayer getPlayer() {
            return player;
        }
    }
}
