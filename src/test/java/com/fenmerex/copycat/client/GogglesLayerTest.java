/*
 * Checks that CopycatGogglesLayer draws only for entities wearing COPYCAT_GOGGLES on the head,
 * which texture plate it picks for each kind of entity, and how child entities are placed. draw
 * renders the goggles layers of one renderer type into a shared buffer and returns every vertex.
 * plate then reads the texture position of the second vertex.
 */
package com.fenmerex.copycat.client;

import static org.junit.jupiter.api.Assertions.*;

import com.fenmerex.copycat.client.renderer.layer.CopycatGogglesLayer;
import com.fenmerex.copycat.common.Registry;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.ArmorStandRenderer;
import net.minecraft.client.renderer.entity.BipedRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.VillagerRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.item.ArmorStandEntity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.monster.ZombieVillagerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.Test;

public class GogglesLayerTest {
	@SuppressWarnings({"unchecked", "rawtypes"})
	private static List<float[]> draw(Class<?> rendererType, LivingEntity entity, boolean goggles) {
		if (goggles) entity.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(Registry.COPYCAT_GOGGLES));
		IRenderTypeBuffer.Impl buffer = new IRenderTypeBuffer.Impl();
		for (EntityRenderer<?> renderer : Minecraft.func_71410_x().func_175598_ae().field_78729_o.values()) {
			if (!rendererType.isInstance(renderer)) continue;
			for (LayerRenderer layer : ((LivingRenderer<?, ?>) renderer).layers)
				if (layer instanceof CopycatGogglesLayer) layer.func_225628_a_(new MatrixStack(), buffer, 15, entity, 0, 0, 0, 0, 0, 0);
		}
		List<float[]> vertices = new ArrayList<>();
		// Vertices from all of the Impl's buffers are merged into one list, in the map's iteration
		// order.
		buffer.buffers.values().forEach(b -> vertices.addAll(b.vertices));
		return vertices;
	}

	/**
	 * Exactly two vertices are expected, the strap and then one plate. Elements 3 and 4 of the
	 * second vertex are returned, which are the positions the assertions compare.
	 */
	private static float[] plate(List<float[]> vertices) {
		assertEquals(2, vertices.size(), "the strap and one plate");
		return new float[] {vertices.get(1)[3], vertices.get(1)[4]};
	}

	@Test
	public void theLayerDrawsTheStrapAndOnePlateOnlyWithGogglesOnTheHead() throws Exception {
		com.fenmerex.copycat.Host.load(Dist.CLIENT);
		Minecraft mc = Minecraft.func_71410_x();

		// Nothing is drawn without goggles. The zombie villager, armor stand and villager each get
		// a different plate, at (32, 16), (0, 24) and (0, 16), named angry, annoyed and normal in
		// the messages.
		assertEquals(0, draw(BipedRenderer.class, new ZombieVillagerEntity(null, mc.world), false).size());
		assertArrayEquals(new float[] {32, 16}, plate(draw(BipedRenderer.class, new ZombieVillagerEntity(null, mc.world), true)), "angry");
		assertArrayEquals(new float[] {0, 24}, plate(draw(ArmorStandRenderer.class, new ArmorStandEntity(null, mc.world), true)), "annoyed");
		assertArrayEquals(new float[] {0, 16}, plate(draw(VillagerRenderer.class, new VillagerEntity(null, mc.world), true)), "normal");

		MobEntity child = new MobEntity(null, mc.world);
		child.setChild(true);
		// Element 1 of the first vertex is compared within 1e-4. A child mob must be drawn at a
		// different value from an adult, but a villager child at the same value as an adult
		// villager.
		float adultY = draw(BipedRenderer.class, new MobEntity(null, mc.world), true).get(0)[1];
		assertNotEquals(adultY, draw(BipedRenderer.class, child, true).get(0)[1], 1e-4, "children are shrunk");
		VillagerEntity villagerChild = new VillagerEntity(null, mc.world);
		villagerChild.setChild(true);
		float villagerY = draw(VillagerRenderer.class, new VillagerEntity(null, mc.world), true).get(0)[1];
		assertEquals(villagerY, draw(VillagerRenderer.class, villagerChild, true).get(0)[1], 1e-4, "villagers are not");
	}
}
