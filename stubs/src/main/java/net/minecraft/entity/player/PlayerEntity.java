// Stand-in for net.minecraft.entity.player.PlayerEntity: inventory, sneaking and creative.
package net.minecraft.entity.player;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class PlayerEntity extends LivingEntity {
    public final PlayerInventory field_71071_by = new PlayerInventory(armor);
    public boolean sneaking;
    public boolean creative;

    public PlayerEntity(World world) { super(null, world); }
    public boolean func_225608_bj_() { return sneaking; }
    /**
     * A plain flag here; in the game this method is abstract and answered from the game mode.
     */
    public boolean func_184812_l_() { return creative; }
}
