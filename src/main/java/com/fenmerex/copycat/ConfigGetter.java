/*
 * Builds the Forge spec and its Config handle holder together in one static initializer, exposing
 * both for registration and reading.
 */
package com.fenmerex.copycat;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class ConfigGetter
{
	public static final ForgeConfigSpec FORGE_SPEC;
	public static final Config CONFIGURED;
	static
	{
		Pair<Config, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder().configure(Config::new);
		CONFIGURED = specPair.getLeft();
		FORGE_SPEC = specPair.getRight();
	}
}
