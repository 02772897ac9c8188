// Stand-in for net.minecraft.entity.player.ServerPlayerEntity: keeps the messages it is sent.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class ServerPlayerEntity extends PlayerEntity {
    public final List<ITextComponent> messages = new ArrayList<>();

    public ServerPlayerEntity(World world) { super(world); }
    /**
     * Records the message instead of sending it to the client.
     */
    public void func_241151_a_(ITextComponent message, ChatType type, UUID sender) { messages.add(message); }
}
