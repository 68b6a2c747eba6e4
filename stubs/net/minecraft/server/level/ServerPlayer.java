// Stand-in for Minecraft's ServerPlayer, not the game's code.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ServerPlayer {
    private final UUID uuid = UUID.randomUUID();
    public final ServerPlayerGameMode gameMode;
    private ItemStack mainHandItem;
    private boolean creative;
    private boolean shiftKeyDown;

    public ServerPlayer(Level level) {
        gameMode = new ServerPlayerGameMode(level, this);
    }

    public UUID getUUID() {
        return uuid;
    }

    public boolean isCreative() {
        return creative;
    }

    /**
     * A plain flag here; Minecraft derives creative from the player's game mode and has no
     * setCreative.
     */
    public void setCreative(boolean creative) {
        this.creative = creative;
    }

    public boolean isShiftKeyDown() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public ItemStack getMainHandItem() {
        return mainHandItem;
    }

    public void setMainHandItem(ItemStack mainHandItem) {
        this.mainHandItem = mainHandItem;
    }
}
