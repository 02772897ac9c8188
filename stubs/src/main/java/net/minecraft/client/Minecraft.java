// Stand-in for net.minecraft.client.Minecraft: the client with its player, world, particles, window, models, renderers and ticks.
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.RenderTypeBuffers;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static Minecraft instance;
    public PlayerEntity field_71439_g;
    public final ParticleManager field_71452_i = new ParticleManager();
    public final ClientWorld world = new ClientWorld();
    public final Map<ResourceLocation, IBakedModel> models = new HashMap<>();
    public final BlockColors blockColors = new BlockColors();
    public boolean ambientOcclusion = true;
    private final MainWindow window = new MainWindow(1L);
    private final BlockRendererDispatcher blockRenderer = new BlockRendererDispatcher(new BlockModelShapes(models));
    private final EntityRendererManager renderManager = new EntityRendererManager();
    private final RenderTypeBuffers buffers = new RenderTypeBuffers();

    public Minecraft() { instance = this; }
    public static Minecraft func_71410_x() { return instance; }
    public static boolean func_71379_u() { return instance.ambientOcclusion; }
    public MainWindow func_228018_at_() { return window; }
    public BlockRendererDispatcher func_175602_ab() { return blockRenderer; }
    public EntityRendererManager func_175598_ae() { return renderManager; }
    public RenderTypeBuffers func_228019_au_() { return buffers; }
    /**
     * Posts the start and end tick events around ticking only the world's tile entities; the
     * game's tick also runs entities, screens, sound and much else.
     */
    public void runTick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        world.tickTileEntities();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
}
