/*
 * Checks the mod's break handling: vein mining, tree felling, the cases that break only the block
 * hit, a tool wearing out mid-vein and the limit read from a config file. The mod is loaded once
 * per class and each test gets a fresh Level. standingAfterBreak lays a row of iron ore from x =
 * 0, breaks its first block and counts the ore left. ServerPlayerGameMode.destroyBlock only posts
 * the event and sets air, so any damage asserted is applied by listeners while the event is
 * handled.
 */
package com.zaldator.shatter.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zaldator.shatter.Shatter;
import com.zaldator.shatter.config.ShatterConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModEventsTest {

    static {
        // The game loads the mod once: each new Shatter registers another listener
        new Shatter(BusBuilder.builder().build(), new ModContainer(Shatter.MODID, Path.of("target")));
    }

    /**
     * JUnit makes a new instance per test by default, so each test starts on an empty world.
     */
    private final Level level = new Level();

    private ItemStack tool(boolean shatter) {
        ItemStack tool = new ItemStack(100);
        if (shatter) {
            tool.enchant(level.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolder(Shatter.SHATTER_KEY).orElseThrow(), 1);
        }
        return tool;
    }

    private ServerPlayer player(ItemStack tool) {
        ServerPlayer player = new ServerPlayer(level);
        player.setMainHandItem(tool);
        return player;
    }

    /** Sets blocks at x = 0 .. length - 1 and returns how many of them the player's break leaves standing. */
    private int standingAfterBreak(ServerPlayer player, int length) {
        for (int x = 0; x < length; x++) {
            level.setBlock(new BlockPos(x, 0, 0), Blocks.IRON_ORE.defaultBlockState());
        }
        // The hit block itself must break; destroyBlock returns false only when a listener cancels
        // the event.
        assertTrue(player.gameMode.destroyBlock(new BlockPos(0, 0, 0)));
        int standing = 0;
        for (int x = 0; x < length; x++) {
            standing += level.getBlockState(new BlockPos(x, 0, 0)).getBlock() == Blocks.IRON_ORE ? 1 : 0;
        }
        return standing;
    }

    private Block blockAt(int x, int y, int z) {
        return level.getBlockState(new BlockPos(x, y, z)).getBlock();
    }

    @Test
    void veinMiningBreaksTheConnectedOreOnly() {
        level.setBlock(new BlockPos(-1, 0, 0), Blocks.STONE.defaultBlockState());
        // This ore touches (4,0,0) only along an edge and must survive, so diagonals do not join
        // the vein.
        level.setBlock(new BlockPos(5, 1, 0), Blocks.IRON_ORE.defaultBlockState());
        ItemStack pickaxe = tool(true);

        assertEquals(0, standingAfterBreak(player(pickaxe), 5));
        // Five ore broken, damage 4: the hit block wears nothing and each further block costs one.
        assertEquals(4, pickaxe.getDamageValue());
        assertEquals(Blocks.STONE, blockAt(-1, 0, 0));
        assertEquals(Blocks.IRON_ORE, blockAt(5, 1, 0));
    }

    @Test
    void treeFellingBreaksLogsAndLeavesAndChargesLogsOnly() {
        for (int y = 0; y < 4; y++) {
            level.setBlock(new BlockPos(0, y, 0), Blocks.OAK_LOG.defaultBlockState());
        }
        for (Direction dir : Direction.values()) {
            if (dir != Direction.DOWN) {
                level.setBlock(new BlockPos(0, 3, 0).relative(dir), Blocks.OAK_LEAVES.defaultBlockState());
            }
        }
        level.setBlock(new BlockPos(0, -1, 0), Blocks.STONE.defaultBlockState());
        ItemStack axe = tool(true);

        player(axe).gameMode.destroyBlock(new BlockPos(0, 0, 0));

        // Four logs give damage 3 because the first is free, and the five leaves add nothing.
        assertEquals(3, axe.getDamageValue());
        for (int y = 0; y < 4; y++) {
            assertEquals(Blocks.AIR, blockAt(0, y, 0));
        }
        for (Direction dir : Direction.values()) {
            assertEquals(Blocks.AIR, level.getBlockState(new BlockPos(0, 3, 0).relative(dir)).getBlock());
        }
        assertEquals(Blocks.STONE, blockAt(0, -1, 0));
    }

    @Test
    void creativeSneakingOrUnenchantedBreaksOnlyTheBlockHit() {
        ServerPlayer creative = player(tool(true));
        creative.setCreative(true);
        ServerPlayer sneaking = player(tool(true));
        sneaking.setShiftKeyDown(true);

        for (ServerPlayer player : new ServerPlayer[] {creative, sneaking, player(tool(false))}) {
            // Each call refills x = 0..2 with ore, so the previous player leaves no gap; 2
            // standing means only the hit block broke.
            assertEquals(2, standingAfterBreak(player, 3));
            assertEquals(0, player.getMainHandItem().getDamageValue());
        }
    }

    @Test
    void aToolThatBreaksStopsTheVein() {
        ItemStack pickaxe = tool(true);
        pickaxe.setDamageValue(97);

        // Maximum damage 100, starting from 97: the free first block, then three charged blocks
        // reach 100, which empties the stack; 4 broken, 6 of 10 left.
        assertEquals(6, standingAfterBreak(player(pickaxe), 10));
        assertTrue(pickaxe.isEmpty());
    }

    @Test
    void maxBlockBreakCountComesFromTheConfigFile(@TempDir Path configDir) throws IOException {
        Path file = configDir.resolve("shatter-common.toml");
        Files.writeString(file, "[\"General Settings\"]\n\tmaxBlockBreakCount = 3\n");
        // The file is read at once, and SPEC is static, so this limit also holds for any later
        // test.
        new ModContainer(Shatter.MODID, configDir).registerConfig(ModConfig.Type.COMMON, ShatterConfig.SPEC);
        // Limit 3 leaves 6 of 10: the hit block plus three more break.
        assertEquals(6, standingAfterBreak(player(tool(true)), 10));

        // Out of range: the default, 16, as for the other tests
        Files.writeString(file, "[\"General Settings\"]\n\tmaxBlockBreakCount = 0\n");
        new ModContainer(Shatter.MODID, configDir).registerConfig(ModConfig.Type.COMMON, ShatterConfig.SPEC);
        // Default 16 leaves 3 of 20, the hit block plus sixteen; it also leaves later tests on the
        // default.
        assertEquals(3, standingAfterBreak(player(tool(true)), 20));
    }
}
