// Stand-in for Minecraft's Enchantment, not the game's code: a type only, its values are in the data files.
package net.minecraft.world.item.enchantment;

public final class Enchantment {
}
