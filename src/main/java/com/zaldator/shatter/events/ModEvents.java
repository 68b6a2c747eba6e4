package com.zaldator.shatter.events;

import com.zaldator.shatter.Shatter;
import com.zaldator.shatter.config.ShatterConfig;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Optional;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

/**
 * Event handler class for the Shatter mod.
 * Contains all event listeners for the mod's functionality.
 */
public class ModEvents {

    // Set to track which players are currently using the Shatter effect
    // This prevents infinite recursion when breaking multiple blocks
    private static final Set<UUID> CURRENTLY_MINING_PLAYERS = new HashSet<>();

    /**
     * Event handler for block break events.
     * This is called whenever a player breaks a block.
     *
     * @param event The block break event
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        // If the player is in creative mode, ignore this event.
        if (event.getPlayer().isCreative()) {
            return;
        }

        UUID playerUUID = event.getPlayer().getUUID();

        // If the player is already being processed by our mod (i.e., this is a recursive
        // call), stop it immediately.
        if (CURRENTLY_MINING_PLAYERS.contains(playerUUID)) {
            // Each destroyBlock call below fires this same event for this player. Returning here
            // keeps those nested breaks from starting veins of their own.
            return;
        }

        // If the player is sneaking and enchantment will not activate
        if (event.getPlayer().isShiftKeyDown()) {
            return;
        }

        // This cast throws for a non-server player. Only ServerPlayer has gameMode, which
        // startVeinMine needs.
        ServerPlayer player = (ServerPlayer) event.getPlayer();
        Level level = (Level) event.getLevel();

        // Get the item the player is holding
        ItemStack tool = player.getMainHandItem();

        // Find the Shatter enchantment in the game's registry.
        Registry<Enchantment> enchantmentRegistry = level.registryAccess().registryOrThrow(Registries.ENCHANTMENT);
        // Enchantments live in the level's registry access, so the lookup is made by key on each
        // break.
        Optional<Holder.Reference<Enchantment>> shatterEnchantmentHolder = enchantmentRegistry.getHolder(Shatter.SHATTER_KEY);

        // If we couldn't find the enchantment for some reason, stop.
        if (shatterEnchantmentHolder.isEmpty()) {
            return;
        }

        // Check if the tool has the Shatter enchantment
        if (EnchantmentHelper.getItemEnchantmentLevel(shatterEnchantmentHolder.get(), tool) != 0) {
            // If it does have the enchantment, start the vein mining process
            startVeinMine(level, player, event.getPos(), event.getState(), tool);
        }
    }

    /**
     * Starts the vein mining process.
     * Finds and breaks connected blocks based on the original block type.
     *
     * @param level The world
     * @param player The player
     * @param startPos The starting position (broken block)
     * @param startState The starting block state
     * @param tool The tool used
     */
    private void startVeinMine(Level level, ServerPlayer player, BlockPos startPos, BlockState startState, ItemStack tool) {
        UUID playerUUID = player.getUUID();

        // The player is flagged before the first break so the nested events see it. The finally
        // block clears the flag even if a break throws.
        CURRENTLY_MINING_PLAYERS.add(playerUUID);

        try {
            // Initialize the data structures needed for our "flood-fill" search.
            // A queue to keep track of blocks we still need to check.
            Queue<BlockPos> queue = new LinkedList<>();
            // A set to remember blocks we've already visited, preventing infinite loops.
            Set<BlockPos> visited = new HashSet<>();

            // Add the block that the player originally broke to start.
            queue.add(startPos);
            // The start block seeds the search only. It is not broken again and does not count
            // toward maxBlocks.
            visited.add(startPos);

            // Get the type of block we're supposed to be breaking (e.g., IRON_ORE).
            Block targetBlock = startState.getBlock();
            // This is decided once from the start block. A log vein also spreads through any log
            // or leaves. Other veins follow only the exact same Block.
            boolean isLog = startState.is(BlockTags.LOGS);

            // --- Performance & Safety ---
            // A simple counter checked against the configured block limit.
            int blocksBroken = 0;

            // The limit is read once per vein, so config changes apply from the next break. With
            // the default 16, up to 16 blocks beyond the original break.
            int maxBlocks = ShatterConfig.COMMON.maxBlockBreakCount.get();
            // --- The Main Loop ---
            // Keep processing as long as there are blocks in our search queue AND we haven't hit our safety break limit.
            while (!queue.isEmpty() && blocksBroken < maxBlocks && !tool.isEmpty()) {
                // Take the next block position from the front of the queue.
                BlockPos currentPos = queue.poll();

                // Try to break the current block if it's not the original block (we already broke that one).
                if (!currentPos.equals(startPos)) {
                    // Get the block state BEFORE trying to break it
                    BlockState brokenState = level.getBlockState(currentPos);
                    // This tells the server to perform a full block break,
                    // triggering all necessary client/server updates and particle effects.
                    boolean success = player.gameMode.destroyBlock(currentPos);
                    // A refused break counts nothing and costs no durability, but the search still
                    // spreads from this position.
                    if (success) {
                        blocksBroken++;
                        // This uses the state read before the break, since the position changes
                        // once destroyed. hurtAndBreak can empty the stack, which ends the loop at
                        // its next check.
                        if (!brokenState.is(BlockTags.LEAVES)) {
                            // Apply durability damage manually for all blocks EXCEPT leaves.
                            // The '1' represents the 1 point of durability this block loss will cost.
                            tool.hurtAndBreak(1, player, EquipmentSlot.MAINHAND);
                        }
                    }
                }

                // --- Find neighbors to add to the search ---
                // Look in all 6 directions (up, down, north, south, east, west) of the current block.
                for (Direction dir : Direction.values()) {
                    // Get the position of the neighbor.
                    BlockPos neighborPos = currentPos.relative(dir);

                    // If we haven't already checked this neighbor...
                    if (!visited.contains(neighborPos)) {
                        // Get the block state of the neighbor to see what block it is.
                        BlockState neighborState = level.getBlockState(neighborPos);

                        // CHECK THE BLOCK TYPE:
                        if (neighborState.getBlock() == targetBlock) {
                            // Same block as the one originally broken
                            visited.add(neighborPos);
                            // A position is marked when queued, not when polled, so one reachable
                            // from several neighbors is queued once.
                            queue.add(neighborPos);
                        } else if (isLog && (neighborState.is(BlockTags.LOGS) || neighborState.is(BlockTags.LEAVES))) {
                            // Special logic for vein mining logs: add connected logs AND leaves to the queue.
                            visited.add(neighborPos);
                            queue.add(neighborPos);
                        }
                    }
                }
            }
        } finally {
            // Remove the player from the set when done
            CURRENTLY_MINING_PLAYERS.remove(playerUUID);
        }
    }
}
