package com.zaldator.shatter.events;

import com.zaldator.shatter.Shatter;
import com.zaldator.shatter.config.ShatterConfig;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MiningEvent {

    // We track UUIDs of players currently using vein miner to prevent recursive calls.
    private static final Set<UUID> CURRENTLY_MINING_PLAYERS = new HashSet<>();

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        // Ignore breaks without a player or by players in creative mode.
        if (event.getPlayer() == null || event.getPlayer().m_7500_()) return; // m_7500_ is 'isCreative()' in obfuscated terms.
        
        // Check if the player is already vein mining. This prevents an infinite loop if a block break event triggers another one.
        UUID playerUUID = event.getPlayer().m_20148_();
        if (CURRENTLY_MINING_PLAYERS.contains(playerUUID)) return;

        // Sneaking disables vein mining
        if (event.getPlayer().m_6144_()) return;

        // Cast to Minecraft classes to use standard properties.
        ServerPlayer player = (ServerPlayer) event.getPlayer();
        Level level = (Level) event.getLevel();

        ItemStack tool = player.m_21205_(); // Main hand tool

        // Check for the enchantment
        if (EnchantmentHelper.m_44843_(Shatter.SHATTER_ENCHANTMENT.get(), tool) == 0) return;
        
        // Start the vein mining process
        startVeinMine(level, player, event.getPos(), event.getState(), tool);
    }

    private void startVeinMine(Level level, ServerPlayer player, BlockPos startPos, BlockState startState, ItemStack tool) {
        UUID playerUUID = player.m_20148_();
        // The lock is set before any block is broken, since each m_9280_ call posts another
        // BreakEvent for this player that must hit the early return.
        CURRENTLY_MINING_PLAYERS.add(playerUUID);

        // The finally block clears the lock even if breaking throws; otherwise this player could
        // never vein mine again.
        try {
            // Setup the BFS queue
            Queue<BlockPos> queue = new LinkedList<>();
            // Positions are marked visited when queued, so each is queued at most once.
            Set<BlockPos> visited = new HashSet<>();

            queue.add(startPos);
            visited.add(startPos);
            
            // Starting block type
            Block targetBlock = startState.m_60734_();
            
            // Check if we are breaking a log
            boolean isLog = startState.m_204336_(BlockTags.f_13106_); // Official Mappings: LOGS
            
            int blocksBroken = 0;
            // Only successful extra breaks count, so the original block comes on top: with a limit
            // of 64, up to 65 blocks fall. A limit of zero or less breaks nothing extra.
            final int maxBlocks = ShatterConfig.COMMON.maxBlockBreakCount.get();

            // BFS loop, stops when the tool breaks
            while (!queue.isEmpty() && blocksBroken < maxBlocks && !tool.m_41619_()) {
                BlockPos currentPos = queue.poll();

                // Skip the original block. It was successfully broken by the standard BreakEvent.
                if (!currentPos.equals(startPos)) {
                    // We check if the block was a leaf before it was broken
                    BlockState brokenState = level.m_8055_(currentPos); // m_8055_ is 'getBlockState()' in obfuscated terms.

                    // Use the ServerPlayerGameMode to break the block.
                    boolean success = player.f_8941_.m_9280_(currentPos); // m_9280_ is 'destroyBlock()' in obfuscated terms.

                    // Neighbors are still scanned when a break fails, so the search spreads past
                    // blocks that stayed in place.
                    if (success) {
                        blocksBroken++;
                        
                        // Reduce durability. Leaves do not have durability loss.
                        if (!brokenState.m_204336_(BlockTags.f_13035_)) { // Official Mappings: LEAVES
                            // The loop condition re-checks m_41619_ on the tool after each hit and
                            // stops there.
                            tool.m_41622_(1, player, p -> p.m_21166_(EquipmentSlot.MAINHAND)); // m_41622_ is 'hurtAndBreak()'
                        }
                    }
                }

                // Check all 6 neighbors for blocks of the same type
                for (Direction dir : Direction.values()) {
                    BlockPos neighbor = currentPos.m_121945_(dir); // m_121945_ is 'relative()'
                    
                    if (!visited.contains(neighbor)) {
                        BlockState neighborState = level.m_8055_(neighbor); // m_8055_ is 'getBlockState()'
                        
                        // Matching is by Block only, so differing states of the same block still
                        // count.
                        if (neighborState.m_60734_() == targetBlock) { // m_60734_ is 'getBlock()'

                            // Add neighbor to the queue and visited set
                            visited.add(neighbor);
                            queue.add(neighbor);
                            
                        } else if (isLog && (neighborState.m_204336_(BlockTags.f_13106_) || neighborState.m_204336_(BlockTags.f_13035_))) { // Official Mappings: LOGS or LEAVES

                            // Logic for mining logs and their connected leaves
                            visited.add(neighbor);
                            // From a log start, any log or leaf joins, so the walk can pass
                            // through leaves and reach other log types.
                            queue.add(neighbor);
                            
                        }
                    }
                }
            }
        } finally {
            // Crucial: Release the player from the mining lock
            CURRENTLY_MINING_PLAYERS.remove(playerUUID);
        }
    }
}
