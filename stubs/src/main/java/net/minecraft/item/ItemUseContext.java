// Stand-in for net.minecraft.item.ItemUseContext: a player using the stack in a hand on a block face.
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemUseContext {
    private final PlayerEntity player;
    private final Hand hand;
    protected final BlockPos pos;
    protected final Direction face;

    public ItemUseContext(PlayerEntity player, Hand hand, BlockPos pos, Direction face) { this.player = player; this.hand = hand; this.pos = pos; this.face = face; }
    public World func_195991_k() { return player.field_70170_p; }
    public PlayerEntity func_195999_j() { return player; }
    public Hand func_221531_n() { return hand; }
    /**
     * Reads the hand on each call, where Minecraft's context keeps the stack held when it was
     * built.
     */
    public ItemStack func_195996_i() { return player.func_184586_b(hand); }
    public BlockPos func_195995_a() { return pos; }
}
