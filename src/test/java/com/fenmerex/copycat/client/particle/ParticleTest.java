/*
 * Client tests of UnsolidifiedCopycatParticle: the state and lifespan its factory picks, alpha
 * over time, drawing onto the goo sprite, dying once a needed block is gone, and the particle
 * spawned when paste is used. make builds a particle through the Factory at the centre of POS.
 * lifespan ticks it until it dies. stateOf reads the private field named state by reflection, so
 * renaming that field breaks these tests.
 */
package com.fenmerex.copycat.client.particle;

import static com.fenmerex.copycat.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import com.fenmerex.copycat.client.ClientProxy;
import com.fenmerex.copycat.common.Registry;
import com.fenmerex.copycat.common.tileentity.CopycatTileEntity;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.SimpleBakedModel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.model.data.EmptyModelData;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class ParticleTest {
	private static final BlockPos POS = new BlockPos(3, 64, -2);
	private Minecraft mc;

	@BeforeEach
	public void load() throws Exception {
		com.fenmerex.copycat.Host.load(Dist.CLIENT);
		mc = Minecraft.func_71410_x();
	}

	private Particle make(boolean blinking, BlockState state, boolean needsBlock, double... speeds) {
		// The particle spawns 0.5 in from POS on each axis, and the three speeds pass straight
		// through to the factory.
		return new UnsolidifiedCopycatParticle.Factory(blinking).func_199234_a(new CopycatParticleData(Registry.UNSOLIDIFIED_COPYCAT, state, needsBlock), mc.world,
			POS.func_177958_n() + 0.5, POS.func_177956_o() + 0.5, POS.func_177952_p() + 0.5, speeds[0], speeds[1], speeds[2]);
	}

	/**
	 * The loop also counts the tick on which the particle dies, so subtracting one gives the ticks
	 * it survived. A particle that dies on its 16th tick gives 15.
	 */
	private static int lifespan(Particle particle) {
		int ticks = 0;
		for (; particle.isAlive(); ticks++) particle.tick();
		return ticks - 1;
	}

	private static BlockState stateOf(Particle particle) throws Exception {
		Field state = UnsolidifiedCopycatParticle.class.getDeclaredField("state");
		state.setAccessible(true);
		return (BlockState) state.get(particle);
	}

	@Test
	public void placingGooOnTheClientWithoutGogglesShowsTheUnsolidifiedCopy() {
		// T1 paste carrying a LAMP copy is used on the top of a stone block. On the client this
		// must give one destroy effect and one particle, whose data holds the LAMP state.
		ServerPlayerEntity player = player(mc.world, Registry.COPYCAT_PASTE_T1);
		mc.world.func_180501_a(POS, STONE.func_176223_P(), 3);
		holding(player, LAMP.func_176223_P());
		use(player, POS, Direction.UP);

		assertEquals(1, mc.field_71452_i.destroyEffects.size());
		assertEquals(1, mc.field_71452_i.particles.size());
		assertEquals(UnsolidifiedCopycatParticle.class, mc.field_71452_i.particles.get(0).getClass());
		assertSame(LAMP.func_176223_P(), ((CopycatParticleData) mc.world.particles.get(0).get(0)).getState());

		// With the player set as field_71439_g and goggles on, a second use must add no further
		// particle.
		mc.field_71439_g = player;
		player.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(Registry.COPYCAT_GOGGLES));
		use(player, POS.func_177972_a(Direction.UP), Direction.UP);
		assertEquals(1, mc.field_71452_i.particles.size(), "with goggles");
	}

	@Test
	public void theFactoryTakesTheLifespanFromTheSpeedsAndTheStateFromGoo() throws Exception {
		// Speeds 10, 5, 0 give 15 ticks, while the small speeds 0.4, 0.3, 0.2 and a negative x of
		// -5 give 45. A blinking particle with the first speeds lives 30 ticks, twice as long.
		assertEquals(15, lifespan(make(false, STONE.func_176223_P(), false, 10, 5, 0)));
		assertEquals(45, lifespan(make(false, STONE.func_176223_P(), false, 0.4, 0.3, 0.2)));
		assertEquals(45, lifespan(make(false, STONE.func_176223_P(), false, -5, 0, 0)));
		assertEquals(30, lifespan(make(true, STONE.func_176223_P(), false, 10, 5, 0)));

		Block invisible = new Block(AbstractBlock.Properties.func_200945_a(net.minecraft.block.material.Material.field_175972_I)) {
			@Override
			public BlockRenderType getRenderType(BlockState state) {
				return BlockRenderType.INVISIBLE;
			}
		};
		// The factory returns null for a state whose render type is INVISIBLE, and for goo that
		// has no copy. Goo with a copy hands its copy state to the particle.
		assertNull(make(false, invisible.func_176223_P(), false, 0, 0, 0));
		mc.world.func_180501_a(POS, Registry.COPYGOO_BLOCK_SOLID.func_176223_P(), 3);
		assertNull(make(false, Registry.COPYGOO_BLOCK_SOLID.func_176223_P(), false, 0, 0, 0), "goo without a copy");
		((CopycatTileEntity) mc.world.func_175625_s(POS)).setCopyState(LAMP.func_176223_P());
		assertSame(LAMP.func_176223_P(), stateOf(make(false, Registry.COPYGOO_BLOCK_SOLID.func_176223_P(), false, 0, 0, 0)));
	}

	@Test
	public void alphaFallsOrRisesAndFalls() {
		UnsolidifiedCopycatParticle fading = (UnsolidifiedCopycatParticle) make(false, STONE.func_176223_P(), false, 0, 0, 0);
		UnsolidifiedCopycatParticle blinking = (UnsolidifiedCopycatParticle) make(true, STONE.func_176223_P(), false, 0, 0, 0);
		// Expected alpha progress at ages 0, 15, 45 and 90. Fading goes 1, 2/3, 0, -1, which fits
		// 1 - age/45 and is not clamped at 0. Blinking goes 0, 1/3, 1, 0.
		float[][] expected = {{1, 0}, {2 / 3F, 1 / 3F}, {0, 1}, {-1, 0}};
		int[] ages = {0, 15, 45, 90};
		// age carries over between checkpoints, so both particles are ticked only up to the next
		// age in the list.
		for (int i = 0, age = 0; i < ages.length; i++) {
			for (; age < ages[i]; age++) {
				fading.tick();
				blinking.tick();
			}
			assertEquals(expected[i][0], fading.getAlphaProgress(), 1e-5, "fading at " + age);
			assertEquals(expected[i][1], blinking.getAlphaProgress(), 1e-5, "blinking at " + age);
		}
	}

	@Test
	public void renderingDrawsTheCopysQuadsOnTheGooSpriteAtTheParticlesAlpha() {
		Particle particle = make(false, STONE.func_176223_P(), false, 0, 0, 0);
		// Fifteen ticks bring the alpha to 2/3, the value every vertex must carry in element 8.
		for (int i = 0; i < 15; i++) particle.tick();
		particle.func_225606_a_(null, new ActiveRenderInfo(), 0);

		List<float[]> vertices = mc.func_228019_au_().func_228487_b_().getBuffer(RenderType.func_228645_f_()).vertices;
		TextureAtlasSprite goo = ClientProxy.GOO_MODEL.getQuads(null, Direction.NORTH, new Random(), EmptyModelData.INSTANCE).get(0).func_187508_a();
		// 24 vertices means six quads of four vertices each.
		assertEquals(24, vertices.size());
		for (float[] vertex : vertices) {
			// Every u and v must lie within one SPRITE_SIZE of the goo sprite's minimum, and at
			// least one u must lie above that minimum. This shows the copy's quads are mapped
			// across the goo sprite rather than to a single point.
			assertEquals(goo.func_94209_e(), vertex[3], SimpleBakedModel.SPRITE_SIZE + 1e-6);
			assertEquals(goo.func_94206_g(), vertex[4], SimpleBakedModel.SPRITE_SIZE + 1e-6);
			assertEquals(2 / 3F, vertex[8], 1e-5);
		}
		assertTrue(vertices.stream().anyMatch(v -> v[3] > goo.func_94209_e() + 1e-6));
	}

	@Test
	public void aParticleThatNeedsItsBlockDiesWithoutIt() {
		// A particle made with needsBlock set stays alive while goo with a copy sits at POS. It
		// dies on the next render and tick once POS is set to field_150350_a.
		Particle fading = make(false, STONE.func_176223_P(), true, 0, 0, 0);
		mc.world.func_180501_a(POS, Registry.COPYGOO_BLOCK_SOLID.func_176223_P(), 3);
		((CopycatTileEntity) mc.world.func_175625_s(POS)).setCopyState(STONE.func_176223_P());
		fading.func_225606_a_(null, new ActiveRenderInfo(), 0);
		fading.tick();
		assertTrue(fading.isAlive());

		mc.world.func_180501_a(POS, Blocks.field_150350_a.func_176223_P(), 3);
		fading.func_225606_a_(null, new ActiveRenderInfo(), 0);
		fading.tick();
		assertFalse(fading.isAlive());

		mc.world.func_180501_a(POS, STONE.func_176223_P(), 3);
		// A blinking particle with needsBlock set dies after one render and tick even with a block
		// at POS; the message puts this down to the goggles being off.
		Particle blinking = make(true, STONE.func_176223_P(), true, 0, 0, 0);
		blinking.func_225606_a_(null, new ActiveRenderInfo(), 0);
		blinking.tick();
		assertFalse(blinking.isAlive(), "goggles off");
	}
}
