/*
 * Defines a rare enchantment for digging tools held in the main hand, overriding three inherited
 * methods to return 1, 15, and the base m_6183_ value plus 50.
 */
package com.zaldator.shatter.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class ShatterEnchantment extends Enchantment {

    public ShatterEnchantment() {
        super(Enchantment.Rarity.RARE,
                EnchantmentCategory.DIGGER,
                new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    @Override
    public int m_6586_() {
        return 1;
    }

    @Override
    public int m_6183_(int level) {
        return 15;
    }

    @Override
    public int m_6175_(int level) {
        // Calls the inherited m_6183_, not the override returning 15, so this bound follows the
        // base class formula.
        return super.m_6183_(level) + 50;
    }
}
