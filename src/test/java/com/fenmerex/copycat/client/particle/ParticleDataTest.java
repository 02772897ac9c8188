/*
 * Round-trips CopycatParticleData through command text, a packet buffer and its parameters string
 * after a server load. Parsing from text needs a leading space before the block state and resolves
 * it to the same BlockState instance, with useDefaultBehaviour false. An unknown block or a
 * missing space throws CommandSyntaxException. The packet path keeps the state, the flag and the
 * particle type.
 */
package com.fenmerex.copycat.client.particle;

import static com.fenmerex.copycat.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import com.fenmerex.copycat.common.Registry;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import io.netty.buffer.Unpooled;

import net.minecraft.block.BlockState;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.Test;

public class ParticleDataTest {
	@Test
	public void commandTextPacketsAndTheParametersString() throws Exception {
		com.fenmerex.copycat.Host.load(Dist.DEDICATED_SERVER);
		BlockState lit = LAMP.func_176223_P().func_206870_a(LIT, true);

		CopycatParticleData parsed = CopycatParticleData.DESERIALIZER.func_197544_b(Registry.BLINKING_COPYCAT, new StringReader(" minecraft:redstone_lamp[lit=true]"));
		assertSame(lit, parsed.getState());
		assertFalse(parsed.useDefaultBehaviour());
		assertThrows(CommandSyntaxException.class, () -> CopycatParticleData.DESERIALIZER.func_197544_b(Registry.BLINKING_COPYCAT, new StringReader(" minecraft:nothing")));
		// The same kind of text without its leading space is rejected.
		assertThrows(CommandSyntaxException.class, () -> CopycatParticleData.DESERIALIZER.func_197544_b(Registry.BLINKING_COPYCAT, new StringReader("minecraft:stone")));

		PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
		new CopycatParticleData(Registry.UNSOLIDIFIED_COPYCAT, lit, true).func_197553_a(buffer);
		CopycatParticleData received = CopycatParticleData.DESERIALIZER.func_197543_b(Registry.UNSOLIDIFIED_COPYCAT, buffer);
		assertSame(lit, received.getState());
		assertTrue(received.useDefaultBehaviour());
		assertSame(Registry.UNSOLIDIFIED_COPYCAT, received.func_197554_b());

		// The parameters string is the particle type id, the state with its properties, and the
		// flag, separated by spaces.
		assertEquals("copycat:blinking_goo minecraft:redstone_lamp[lit=true] true", new CopycatParticleData(Registry.BLINKING_COPYCAT, lit, true).func_197555_a());
	}
}
