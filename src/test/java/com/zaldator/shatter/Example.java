/*
 * Runs the mod on a hand-built world and prints, for each of two breaks, how many BreakEvents the
 * bus delivered and the tool's damage. The listener and breakWith share the static counter, which
 * breakWith zeroes before each break.
 */
package com.zaldator.shatter;

import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;

/**
 * Does the game's part: loads the mod with its config from config/,
 * sets a small world and has a player break one iron ore and one oak log.
 */
public class Example {

    private static int blocksBroken;

    public static void main(String[] args) {
        new Shatter(BusBuilder.builder().build(), new ModContainer(Shatter.MODID, Path.of("config")));
        // LOWEST runs it after other listeners, and since it does not ask for canceled events, a
        // break canceled earlier is not counted.
        NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST, BlockEvent.BreakEvent.class, event -> blocksBroken++);

        Level level = new Level();
        // A vein of 6 iron ore between two stone blocks
        for (int x = -1; x <= 6; x++) {
            // Stone at x = -1 and x = 6 bounds the ore to x = 0..5, so the break at x = 0 starts
            // at one end of the vein.
            level.setBlock(new BlockPos(x, 0, 0), (x == -1 || x == 6 ? Blocks.STONE : Blocks.IRON_ORE).defaultBlockState());
        }
        // An oak tree of 4 logs, its top ringed by 5 leaves
        for (int y = 0; y < 4; y++) {
            level.setBlock(new BlockPos(10, y, 0), Blocks.OAK_LOG.defaultBlockState());
        }
        for (Direction dir : Direction.values()) {
            // DOWN is skipped because it would overwrite the log at y = 2, leaving UP and the four
            // sides: five leaves.
            if (dir != Direction.DOWN) {
                level.setBlock(new BlockPos(10, 3, 0).relative(dir), Blocks.OAK_LEAVES.defaultBlockState());
            }
        }

        // orElseThrow ends the run if the registry lacks the key.
        Holder<Enchantment> shatter = level.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolder(Shatter.SHATTER_KEY).orElseThrow();
        ServerPlayer player = new ServerPlayer(level);
        breakWith(player, shatter, new BlockPos(0, 0, 0), "pickaxe", "a vein of 6 iron ore");
        breakWith(player, shatter, new BlockPos(10, 0, 0), "axe", "a tree of 4 logs and 5 leaves");
    }

    private static void breakWith(ServerPlayer player, Holder<Enchantment> shatter, BlockPos pos, String toolName, String what) {
        // A fresh tool with maximum damage 250 for each break, so the second damage printed
        // excludes the first.
        ItemStack tool = new ItemStack(250);
        tool.enchant(shatter, 1);
        player.setMainHandItem(tool);
        blocksBroken = 0;
        player.gameMode.destroyBlock(pos);
        System.out.println("Shatter " + toolName + " on " + what + ": " + blocksBroken + " blocks broken, " + toolName + " damage " + tool.getDamageValue());
    }
}
