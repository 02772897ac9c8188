/*
 * Wires the client side of the mod into Forge: init adds the setup, model-bake, block-colour and
 * particle-factory handlers to the mod bus and a tick handler to the game bus, and each then runs
 * when Forge fires its event. Setup assigns render layers to the seven goo blocks and adds a
 * goggles layer to player renderers and to some mob renderers. Model bake swaps those blocks'
 * models for CopycatBlockModel, and the colour handler tints them like the block they copy. The
 * public static fields keep the bake results and a count of ticks with the goggles worn, which the
 * tick handler updates through canSeeCopycats.
 */
package com.fenmerex.copycat.client;

import com.fenmerex.copycat.Copycat;
import com.fenmerex.copycat.client.particle.UnsolidifiedCopycatParticle;
import com.fenmerex.copycat.client.renderer.layer.CopycatGogglesLayer;
import com.fenmerex.copycat.client.renderer.model.CopycatBlockModel;
import com.fenmerex.copycat.common.CommonProxy;
import com.fenmerex.copycat.common.Registry;
import com.fenmerex.copycat.common.block.AbstractCopygooBlock;
import com.fenmerex.copycat.common.tileentity.CopycatTileEntity;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.entity.ArmorStandRenderer;
import net.minecraft.client.renderer.entity.BipedRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.IllagerRenderer;
import net.minecraft.client.renderer.entity.PlayerRenderer;
import net.minecraft.client.renderer.entity.VillagerRenderer;
import net.minecraft.client.renderer.entity.WanderingTraderRenderer;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@OnlyIn(Dist.CLIENT)
public class ClientProxy extends CommonProxy {

    /**
     * Captured from the model-bake event so the loader and the baked-model map stay reachable
     * after the event ends; they are null until the first bake.
     */
    public static ModelLoader MODEL_BAKERY_INSTANCE;
    public static Map<ResourceLocation, IBakedModel> MODELS;
    /**
     * After onModelBake, holds the model last looked up in its loop, before any replacement, or
     * null if that lookup found none.
     */
    public static IBakedModel GOO_MODEL;
    
    /**
     * Counts client ticks in a row with the goggles worn, so after 20 worn ticks it reads 20;
     * onClientTick sets it back to 0 once they are taken off.
     */
    public static int GOGGLES_TICK = 0;

    @Override
    public void init() {
        super.init();
        getFMLBus().addListener(this::onClientSetup);
        getFMLBus().addListener(this::onModelBake);
        getFMLBus().addListener(this::onBlockColor);
        getFMLBus().addListener(this::onParticleFactory);
        
        getForgeBus().addListener(this::onClientTick);
    }
    
    /**
     * True only when a local player exists and the item in armor slot index 3, the head slot, is
     * the registered copycat goggles; with no player, e.g. on the title screen, it returns false
     * instead of failing.
     */
    public static boolean canSeeCopycats() {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null) return false;
        return mc.field_71439_g.field_71071_by.field_70460_b.get(3).func_77973_b() == Registry.COPYCAT_GOGGLES;
    }
    
    public void onClientSetup(final FMLClientSetupEvent event) {
        final Minecraft mc = Minecraft.func_71410_x();
        
        // Both layer predicates accept the same two render types, so each translucent or passable
        // goo block may be drawn in either of them, while the solid block gets one fixed type.
        List<RenderType> translucent = Arrays.asList(RenderType.func_228645_f_(), RenderType.func_228643_e_());
        final Predicate<RenderType> translucentLayer = layer -> translucent.contains(layer);

        final Predicate<RenderType> passableLayer = layer -> translucent.contains(layer);
        
        RenderTypeLookup.setRenderLayer(Registry.COPYGOO_BLOCK_SOLID, RenderType.func_228641_d_());

        RenderTypeLookup.setRenderLayer(Registry.COPYGOO_BLOCK_TRANSLUCENT, translucentLayer);
        RenderTypeLookup.setRenderLayer(Registry.COPYGOO_BLOCK_TRANSLUCENT_XZ, translucentLayer);
        RenderTypeLookup.setRenderLayer(Registry.COPYGOO_BLOCK_TRANSLUCENT_XYZ, translucentLayer);

        RenderTypeLookup.setRenderLayer(Registry.COPYGOO_BLOCK_PASSABLE, passableLayer);
        RenderTypeLookup.setRenderLayer(Registry.COPYGOO_BLOCK_PASSABLE_XZ, passableLayer);
        RenderTypeLookup.setRenderLayer(Registry.COPYGOO_BLOCK_PASSABLE_XYZ, passableLayer);
        
        // Player renderers are kept in the skin map, apart from the per-entity renderer map walked
        // below, so both maps are visited to give every player model and the chosen mob renderers
        // a goggles layer.
        Iterator<?> iter = mc.func_175598_ae().getSkinMap().values().iterator();
        while (iter.hasNext()) {
            PlayerRenderer renderer = (PlayerRenderer) iter.next();
            renderer.func_177094_a(new CopycatGogglesLayer<>(renderer));
        }
        
        //  func_177094_a : Add Layer
        iter = mc.func_175598_ae().field_78729_o.values().iterator();
        while (iter.hasNext()) {
            EntityRenderer<?> renderer = (EntityRenderer<?>)iter.next();
            
            // Only these five renderer types get the layer and any other entity renderer is left
            // untouched; each cast keeps the layer's generic type matched to its renderer.
            if (renderer instanceof ArmorStandRenderer) ((ArmorStandRenderer)renderer).func_177094_a(new CopycatGogglesLayer<>((ArmorStandRenderer)renderer));
            else if (renderer instanceof BipedRenderer) ((BipedRenderer)renderer).func_177094_a(new CopycatGogglesLayer<>((BipedRenderer)renderer));
            else if (renderer instanceof IllagerRenderer) ((IllagerRenderer)renderer).func_177094_a(new CopycatGogglesLayer<>((IllagerRenderer)renderer));
            else if (renderer instanceof VillagerRenderer) ((VillagerRenderer)renderer).func_177094_a(new CopycatGogglesLayer<>((VillagerRenderer)renderer));
            else if (renderer instanceof WanderingTraderRenderer) ((WanderingTraderRenderer)renderer).func_177094_a(new CopycatGogglesLayer<>((WanderingTraderRenderer)renderer));
        }

    }
    
    public void onClientTick(final TickEvent.ClientTickEvent event){       
        // Counting only in the END phase advances GOGGLES_TICK once per client tick rather than
        // twice.
        if (event.phase.equals(TickEvent.Phase.END)) {
            if (canSeeCopycats()) {
                GOGGLES_TICK++;
            } else if (GOGGLES_TICK != 0) {
                GOGGLES_TICK = 0;
            }

        }
    }

    @SuppressWarnings("deprecation")
    public void onModelBake(final ModelBakeEvent event) {
        MODEL_BAKERY_INSTANCE = event.getModelLoader();
        MODELS = event.getModelRegistry();

        Block[] copycats = { Registry.COPYGOO_BLOCK_SOLID,
                             Registry.COPYGOO_BLOCK_TRANSLUCENT,
                             Registry.COPYGOO_BLOCK_TRANSLUCENT_XZ,
                             Registry.COPYGOO_BLOCK_TRANSLUCENT_XYZ,
                             Registry.COPYGOO_BLOCK_PASSABLE,
                             Registry.COPYGOO_BLOCK_PASSABLE_XZ,
                             Registry.COPYGOO_BLOCK_PASSABLE_XYZ};

        // Each block state has its own model location, so every state of each of the seven blocks
        // is swapped separately. A location is replaced only when a baked model exists and is not
        // already a CopycatBlockModel; a missing model or a second pass over the same location
        // logs a warning instead.
        for (Block b : copycats) {
            for (BlockState blockState : b.func_176194_O().func_177619_a()) {
                ModelResourceLocation modelResLoc = BlockModelShapes.func_209554_c(blockState);
                GOO_MODEL = event.getModelRegistry().get(modelResLoc);
                if (GOO_MODEL != null && !(GOO_MODEL instanceof CopycatBlockModel)) {
                    event.getModelRegistry().put(modelResLoc, new CopycatBlockModel());
                } else {
                    Copycat.LOG.warn("Strange occurance, either missing dummy model or tried to replace twice!");
                }
            }
        }
    }

    public void onBlockColor(ColorHandlerEvent.Block event) {
        event.setPhase(EventPriority.LOWEST);

        Block[] copycats = { Registry.COPYGOO_BLOCK_SOLID,
                             Registry.COPYGOO_BLOCK_TRANSLUCENT,
                             Registry.COPYGOO_BLOCK_TRANSLUCENT_XZ,
                             Registry.COPYGOO_BLOCK_TRANSLUCENT_XYZ,
                             Registry.COPYGOO_BLOCK_PASSABLE,
                             Registry.COPYGOO_BLOCK_PASSABLE_XZ,
                             Registry.COPYGOO_BLOCK_PASSABLE_XYZ };

        BlockColors colors = event.getBlockColors();

        // The tint handler defers to the colours of the state the tile entity copies, so the goo
        // takes that block's tint at its position. It returns -1, meaning no tint, when there is
        // no tile entity or nothing has been copied yet. It is registered only for the seven
        // blocks listed above.
        colors.func_186722_a((state, world, pos, tintIndex) -> {
            CopycatTileEntity ent = ((AbstractCopygooBlock) state.func_177230_c()).getTileEntity(world, pos);
            if (ent != null && ent.getCopyState() != null) {
                return colors.func_228054_a_(ent.getCopyState(), world, pos, tintIndex);
            } else {
                return -1;
            }
        }, copycats);
    }

    public void onParticleFactory(final ParticleFactoryRegisterEvent event) {
        Minecraft mc = Minecraft.func_71410_x();

        // Both particle types share one factory class; the flag picks BlinkingCopycatParticle for
        // the blinking type and the plain particle otherwise.
        mc.field_71452_i.func_199283_a(Registry.UNSOLIDIFIED_COPYCAT, new UnsolidifiedCopycatParticle.Factory(false));
        mc.field_71452_i.func_199283_a(Registry.BLINKING_COPYCAT, new UnsolidifiedCopycatParticle.Factory(true));
    }
}
