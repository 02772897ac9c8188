/*
 * Mod entry point. It registers the common config file, listens for config load events and starts
 * the proxy chosen for the running side.
 */
package com.fenmerex.copycat;

import com.fenmerex.copycat.client.ClientProxy;
import com.fenmerex.copycat.common.CommonProxy;

import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(Copycat.ID)
public class Copycat
{
	public static Copycat instance;

	public static CommonProxy proxy;

	public static final String ID = "copycat";
	
	public static final Logger LOG = LogManager.getLogger(ID);

	public Copycat()
	{
		// Registers the spec as a COMMON config saved as copycat.toml. Forge loads it and then
		// fires ModConfigEvent on the mod bus.
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ConfigGetter.FORGE_SPEC, "copycat.toml");
		FMLJavaModLoadingContext.get().getModEventBus().addListener(this::onModConfig);

		// Creates a ClientProxy on the client and a CommonProxy on a dedicated server.
		proxy = DistExecutor.unsafeRunForDist(() -> ClientProxy::new, () -> CommonProxy::new);
		proxy.init();
	}

	public void onModConfig(ModConfig.ModConfigEvent event)
	{
		final ModConfig config = event.getConfig();
		// Compares by identity, so config events for any other spec are ignored.
		if(config.getSpec() == ConfigGetter.FORGE_SPEC)
			Config.make(config);
	}
}
