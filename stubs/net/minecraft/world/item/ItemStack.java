// Stand-in for Minecraft's ItemStack, not the game's code: a tool with a maximum damage.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;

public class ItemStack {
    private final int maxDamage;
    private int damage;
    private int count = 1;
    private final Map<Holder<Enchantment>, Integer> enchantments = new HashMap<>();

    public ItemStack(int maxDamage) {
        this.maxDamage = maxDamage;
    }

    public boolean isEmpty() {
        return count <= 0;
    }

    public int getDamageValue() {
        return damage;
    }

    public void setDamageValue(int damage) {
        this.damage = damage;
    }

    /**
     * Ignores player and slot; Minecraft spares creative players and lets Unbreaking lower the
     * amount.
     */
    public void hurtAndBreak(int amount, ServerPlayer player, EquipmentSlot slot) {
        damage += amount;
        if (damage >= maxDamage) {
            count = 0;
        }
    }

    public void enchant(Holder<Enchantment> enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    public int getEnchantmentLevel(Holder<Enchantment> enchantment) {
        return enchantments.getOrDefault(enchantment, 0);
    }
}
