/*
 * Checks how the copycat.toml file in a temporary game directory becomes the static fields of
 * Config when ModLoader.load runs for a dedicated server. Each test writes TOML text through
 * loadWith, or writes nothing, then loads and reads Config fields and ConfigGetter.FORGE_SPEC. The
 * assertions rely on each load rebuilding that static state from the file just written.
 */
package com.fenmerex.copycat;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class ConfigTest {
	/**
	 * JUnit gives each test method a new empty directory, so a test that writes no file sees only
	 * the defaults.
	 */
	@TempDir
	Path gameDir;

	private void loadWith(String toml) throws Exception {
		Path file = gameDir.resolve("config/copycat.toml");
		// The temporary directory starts empty, so the config folder must be created before the
		// file can be written; the file has to exist before the load for its values to be read.
		Files.createDirectories(file.getParent());
		Files.write(file, toml.getBytes("UTF-8"));
		ModLoader.load(Dist.DEDICATED_SERVER, gameDir);
	}

	private static List<ResourceLocation> ids(String... ids) {
		List<ResourceLocation> list = new ArrayList<>();
		for (String id : ids) list.add(new ResourceLocation(id));
		return list;
	}

	@Test
	public void theFileReachesConfigAndAbsentKeysKeepTheirDefaults() throws Exception {
		// Only three keys are set. RestrictionLevel 1 maps to BLACKLIST_ONLY, BlacklistSlabs is
		// switched off, and two ids replace the block list, while BlacklistPillars and the seven
		// default tags keep their defaults.
		loadWith("RestrictionLevel = 1\n[Blacklists]\nBlacklistSlabs = false\nBlacklistedBlocks = [\"minecraft:stone\", \"copycat:solid_copycat\"]\n");

		assertEquals(RestrictionLevel.BLACKLIST_ONLY, Config.restrictionLevel);
		assertFalse(Config.blacklistSlabs);
		assertTrue(Config.blacklistPillars);
		assertEquals(ids("minecraft:stone", "copycat:solid_copycat"), Config.blacklistBlocks);
		assertEquals(7, Config.blacklistTags.size());
	}

	@Test
	public void anAbsentFileIsWrittenWithTheDefaultsAndTheirComments() throws Exception {
		ModLoader.load(Dist.DEDICATED_SERVER, gameDir);

		String written = new String(Files.readAllBytes(gameDir.resolve("config/copycat.toml")), "UTF-8");
		assertTrue(written.contains("# 1: Only blacklisted blocks and block tags won't be allowed"));
		assertTrue(written.contains("RestrictionLevel = 3"));
		assertEquals(RestrictionLevel.STANDARD, Config.restrictionLevel);
		// 16 is the size of the default block blacklist, the same count the refused-value test
		// expects back.
		assertEquals(16, Config.blacklistBlocks.size());
		assertTrue(Config.whitelistTags.contains(new ResourceLocation("copycat:concrete_powder")));
	}

	@Test
	public void valuesTheSpecRefusesGiveTheirDefaults() throws Exception {
		// Each value here is refused by the spec, and each falls back: the level reads 3, the
		// block list returns to its 16 defaults, and the string "yes" for a boolean key leaves
		// WhitelistBushes true.
		loadWith("RestrictionLevel = 7\n[Blacklists]\nBlacklistedBlocks = [\"tnt\"]\n[Whitelists]\nWhitelistBushes = \"yes\"\n");

		// values.get(0) is read as the RestrictionLevel entry, so that entry must stay first in
		// the spec.
		assertEquals(3, (int) ConfigGetter.FORGE_SPEC.values.get(0).get());
		assertEquals(16, Config.blacklistBlocks.size());
		assertTrue(Config.whitelistBushes);
	}

	@Test
	public void anEntryResourceLocationRejectsIsLoggedAndNotThrown() throws Exception {
		List<String> logged = new ArrayList<>();
		// This appender records the formatted text of every message the mod logger emits during
		// the load, so the test can count the log lines.
		AbstractAppender appender = new AbstractAppender("test", null, null, true, Property.EMPTY_ARRAY) {
			@Override
			public void append(LogEvent event) {
				logged.add(event.getMessage().getFormattedMessage());
			}
		};
		appender.start();
		((Logger) Copycat.LOG).addAppender(appender);
		// The appender is removed in finally so it stops collecting even if the load throws.
		try {
			// minecraft:Stone has an uppercase letter, which ResourceLocation rejects. The test
			// expects exactly one log line, the dirt entry kept, and the later WhitelistBushes key
			// still applied, so one bad entry must not abort the rest of the load.
			loadWith("[Blacklists]\nBlacklistedBlocks = [\"minecraft:Stone\", \"minecraft:dirt\"]\n[Whitelists]\nWhitelistBushes = false\n");
		} finally {
			((Logger) Copycat.LOG).removeAppender(appender);
		}

		assertEquals(1, logged.size());
		assertTrue(logged.get(0).startsWith("Failed getting config specs"));
		assertEquals(ids("minecraft:dirt"), Config.blacklistBlocks);
		assertFalse(Config.whitelistBushes);
	}

	@Test
	public void aSecondLoadRefillsTheSameLists() throws Exception {
		// References are taken before loading. Config must clear and refill these same list
		// objects, not assign new ones, so that holders of the old references see each reload.
		List<ResourceLocation> blocks = Config.blacklistBlocks;
		List<ResourceLocation> tags = Config.whitelistTags;
		loadWith("[Blacklists]\nBlacklistedBlocks = [\"minecraft:stone\"]\n");
		// The second file drops minecraft:stone and sets the tag whitelist, and the lists must
		// then hold only the second file's entries, not both files' entries.
		loadWith("[Blacklists]\nBlacklistedBlocks = [\"minecraft:dirt\"]\n[Whitelists]\nWhitelistedBlockTags = [\"minecraft:logs\"]\n");

		assertSame(blocks, Config.blacklistBlocks);
		assertSame(tags, Config.whitelistTags);
		assertEquals(ids("minecraft:dirt"), blocks);
		assertEquals(ids("minecraft:logs"), tags);
	}
}
