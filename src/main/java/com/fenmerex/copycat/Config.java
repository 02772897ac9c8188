/*
 * Declares the mod's restriction settings in a Forge config spec and mirrors the loaded values
 * into public static fields for other code to read. The constructor runs once, from ConfigGetter,
 * and keeps a handle to each spec value. The static fields start with the same defaults the spec
 * uses, so they are usable before any config file loads. When Forge loads or reloads the file,
 * make() reads each handle through ConfigGetter.CONFIGURED and overwrites the statics. String ids
 * are converted to ResourceLocation on the way, and bad entries are skipped.
 */
package com.fenmerex.copycat;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class Config
{
	/**
	 * Spec handles are instance state, but make() only reads them from the single instance held in
	 * ConfigGetter.CONFIGURED.
	 */
	private final ForgeConfigSpec.IntValue iRestrictionLevel;
	private final ForgeConfigSpec.BooleanValue iBlacklistPillars;
	private final ForgeConfigSpec.BooleanValue iBlacklistSlabs;
	private final ForgeConfigSpec.ConfigValue<List<? extends String>> iBlacklistBlocks;
	private final ForgeConfigSpec.ConfigValue<List<? extends String>> iBlacklistTags;
	private final ForgeConfigSpec.BooleanValue iWhitelistBushes;
	private final ForgeConfigSpec.ConfigValue<List<? extends String>> iWhitelistBlocks;
	private final ForgeConfigSpec.ConfigValue<List<? extends String>> iWhitelistTags;

	/**
	 * Keys are defined in call order. Each comment() call attaches to the next define, and Forge
	 * writes those strings above the key in the TOML file.
	 */
	public Config(ForgeConfigSpec.Builder builder)
	{
		// Arguments are min 0, max 3, default 3. Because the range is enforced, make() only ever
		// sees 0 to 3, which RestrictionLevel.valueOf maps one to one.
		iRestrictionLevel = build(builder, "RestrictionLevel", 0, 3, 3,
			"Defines the restriction level of copycat selection; Default: 3",
			"0: No restrictions as to what can be copied",
			"1: Only blacklisted blocks and block tags won't be allowed",
			"2: Only whitelisted blocks and block tags will be allowed",
			"3: Standard rules");

		// Every key defined until the matching pop() is nested under the Blacklists section. That
		// pop must come before the Whitelists push, or those keys would nest inside Blacklists.
		builder.push("Blacklists");
		iBlacklistPillars = build(builder, "BlacklistCollumns", true,
			"When true any block of the pillar type will be blacklisted; Default: true",
			"Collumn Examples: Logs, Purpur and Quartz Pillars, Bone Blocks, ...");
		// With a single comment string this call resolves to the fixed-arity boolean overload
		// rather than the varargs one.
		iBlacklistSlabs = build(builder, "BlacklistSlabs", true,
			"When true any block of the slab type will be blacklisted; Default: true");
		// Each list element must pass STANDARD_PREDICATE; the default list comes from the same
		// getter that seeds blacklistBlocks below.
		iBlacklistBlocks = build(builder, "BlacklistedBlocks", getDefaultBlacklistedBlocks(), STANDARD_PREDICATE,
			"List of Blocks that can't be copied, only accepts full IDs (mod:block); Default:",
			"minecraft:tnt, minecraft:redstone_ore, minecraft:carved_pumpkin, minecraft:target, minecraft:tripwire - Basic blocks that have blockstates",
			"minecraft:torch, minecraft:wall_torch, minecraft:soul_torch, minecraft:soul_wall_torch, minecraft:lantern, minecraft:soul_lantern - Lightsources, would look weird when enabled",
			"minecraft:jack_o_lantern - Both of the above",
			"minecraft:conduit - Use a Tile Entity Renderer -> invisible !might be changed in the future however!");
		iBlacklistTags = build(builder, "BlacklistedBlockTags", getDefaultBlacklistedTags(), STANDARD_PREDICATE,
			"List of Block Tags that can't be copied, only accepts full IDs (mod:tag); Default:",
			"copycat:glazed_terracotta - Basic blocks that have blockstates",
			"minecraft:banners, minecraft:beds, minecraft:shulker_boxes, minecraft:signs, forge:chests, copycat:skulls - Use a Tile Entity Renderer -> invisible !might be changed in the future however!");
		builder.pop();

		builder.push("Whitelists");
		iWhitelistBushes = build(builder, "WhitelistBushes", true,
			"When true any block of the bush type will be whitelisted; Default: true",
			"Bush Examples: Flowers, Mushrooms, Crops, ...");
		iWhitelistBlocks = build(builder, "WhitelistedBlocks", getDefaultWhitelistedBlocks(), STANDARD_PREDICATE,
			"List of Blocks that can be copied despite standard rules, only accepts full IDs (mod:block); Default:",
			"minecraft:grass_path - Removes state change when something is placed ontop",
			"minecraft:netherite_block, minecraft:lodestone - Too expensive blocks",
			"minecraft:crying_obsidian - Removes the particles",
			"minecraft:cobweb - Removes the slowness part",
			"minecraft:weeping_vines_plant, minecraft:twisting_vines_plant, minecraft:bamboo_sapling - Removes limitations tied to a plant block",
			"minecraft:crafting_table, minecraft:enchanting_table, minecraft:cartography_table, minecraft:fletching_table, minecraft:smithing_table, minecraft:beacon, minecraft:dragon_egg - Removes the right-click aspect",
			"minecraft:spawner, minecraft:soul_fire - Unobtainable");
		iWhitelistTags = build(builder, "WhitelistedBlockTags", getDefaultWhitelistedTags(), STANDARD_PREDICATE,
			"List of Block Tags that can be copied despite standard rules, only accepts full IDs (mod:tag); Default:",
			"minecraft:impermeable - Added for waterlogability",
			"minecraft:coral_blocks - Removes the dying aspect",
			"minecraft:nylium - Removes state change when something is placed ontop",
			"forge:sand, forge:gravel, copycat:concrete_powder - Removes the falling aspect (and ... + water -> concrete reaction for powders)");
		builder.pop();
	}

	/**
	 * Returns a new mutable list on each call, so the spec default and the static field never
	 * share one list instance.
	 */
	private static List<? extends String> getDefaultBlacklistedBlocks()
	{
		return Lists.<String>newArrayList(
			"minecraft:tnt",
			"minecraft:redstone_ore",
			"minecraft:carved_pumpkin",
			"minecraft:jack_o_lantern",
			"minecraft:torch",
			"minecraft:wall_torch",
			"minecraft:soul_torch",
			"minecraft:soul_wall_torch",
			"minecraft:chain",
			"minecraft:tripwire",
			"minecraft:lantern",
			"minecraft:soul_lantern",
			"minecraft:campfire",
			"minecraft:soul_campfire",
			"minecraft:target",
			"minecraft:conduit");
	}

	private static List<? extends String> getDefaultBlacklistedTags()
	{
		return Lists.<String>newArrayList(
			"minecraft:banners",
			"minecraft:beds",
			"minecraft:shulker_boxes",
			"minecraft:signs",
			"forge:chests",
			"copycat:skulls",
			"copycat:glazed_terracotta");
	}

	private static List<? extends String> getDefaultWhitelistedBlocks()
	{
		return Lists.<String>newArrayList(
			"minecraft:grass_path",
			"minecraft:netherite_block",
			"minecraft:crying_obsidian",
			"minecraft:cobweb",
			"minecraft:weeping_vines_plant",
			"minecraft:twisting_vines_plant",
			"minecraft:bamboo_sapling",
			"minecraft:crafting_table",
			"minecraft:enchanting_table",
			"minecraft:cartography_table",
			"minecraft:fletching_table",
			"minecraft:smithing_table",
			"minecraft:lodestone",
			"minecraft:beacon",
			"minecraft:dragon_egg",
			"minecraft:soul_fire",
			"minecraft:spawner");
	}

	private static List<? extends String> getDefaultWhitelistedTags()
	{
		return Lists.<String>newArrayList(
			"minecraft:impermeable",
			"minecraft:coral_blocks",
			"minecraft:nylium",
			"forge:sand",
			"forge:gravel",
			"copycat:concrete_powder");
	}

	/**
	 * Builds a new ArrayList so make() can later clear() it. Entries that ResourceLocation rejects
	 * are dropped, so the result can be shorter than the input.
	 */
	private static List<ResourceLocation> asResourceLocationList(List<? extends String> list)
	{
		List<ResourceLocation> resList = Lists.newArrayList();
		list.forEach(asResourceLocation(resList));
		return resList;
	}

	/**
	 * Accepts only strings that contain a colon: "minecraft:tnt" passes, while "tnt" or a
	 * non-string element fails.
	 */
	private static final Predicate<Object> STANDARD_PREDICATE = obj -> obj instanceof String && ((String)obj).contains(":");
	/**
	 * Takes min, max, def but passes them to defineInRange as def, min, max, so call sites list
	 * the bounds before the default.
	 */
	private static ForgeConfigSpec.IntValue build(ForgeConfigSpec.Builder builder, String key, int min, int max, int def, String... comments)
	{
		return builder.comment(comments).defineInRange(key, def, min, max);
	}
	private static ForgeConfigSpec.BooleanValue build(ForgeConfigSpec.Builder builder, String key, boolean def, String... comments)
	{
		return builder.comment(comments).define(key, def);
	}
	private static ForgeConfigSpec.BooleanValue build(ForgeConfigSpec.Builder builder, String key, boolean def, String comment)
	{
		return builder.comment(comment).define(key, def);
	}
	/**
	 * defineList checks every element with test, so one predicate governs what each list accepts.
	 */
	private static ForgeConfigSpec.ConfigValue<List<? extends String>> build(ForgeConfigSpec.Builder builder, String key,
		List<? extends String> def, Predicate<Object> test, String... comments)
	{
		return builder.comment(comments).defineList(key, def, test);
	}

	/**
	 * Live settings read by the rest of the mod. They hold the spec defaults until make() first
	 * runs, and are reassigned or refilled on each config load or reload.
	 */
	public static RestrictionLevel restrictionLevel = RestrictionLevel.STANDARD;
	public static boolean blacklistPillars = true;
	public static boolean blacklistSlabs = true;
	/**
	 * Must stay a mutable list, because make() clears and refills it in place rather than
	 * replacing the reference.
	 */
	public static List<ResourceLocation> blacklistBlocks = asResourceLocationList(getDefaultBlacklistedBlocks());
	public static List<ResourceLocation> blacklistTags = asResourceLocationList(getDefaultBlacklistedTags());
	public static boolean whitelistBushes = true;
	public static List<ResourceLocation> whitelistBlocks = asResourceLocationList(getDefaultWhitelistedBlocks());
	public static List<ResourceLocation> whitelistTags = asResourceLocationList(getDefaultWhitelistedTags());

	/**
	 * Copies each spec value into the matching static field, in declaration order. If any step
	 * throws, the catch stops the rest, so fields before the failure hold new values and later
	 * ones keep their previous values.
	 */
	public static void make(ModConfig config)
	{
		try
		{
			// Converts the stored 0 to 3 integer to the enum, for example 1 becomes
			// BLACKLIST_ONLY.
			restrictionLevel = RestrictionLevel.valueOf(ConfigGetter.CONFIGURED.iRestrictionLevel.get());
			blacklistPillars = ConfigGetter.CONFIGURED.iBlacklistPillars.get();
			blacklistSlabs = ConfigGetter.CONFIGURED.iBlacklistSlabs.get();
			// Replace the built-in defaults with the configured entries
			blacklistBlocks.clear();
			// Each configured string is converted separately, so one malformed id is logged and
			// skipped while the others are still added.
			ConfigGetter.CONFIGURED.iBlacklistBlocks.get().forEach(asResourceLocation(blacklistBlocks));
			blacklistTags.clear();
			ConfigGetter.CONFIGURED.iBlacklistTags.get().forEach(asResourceLocation(blacklistTags));
			whitelistBushes = ConfigGetter.CONFIGURED.iWhitelistBushes.get();
			whitelistBlocks.clear();
			ConfigGetter.CONFIGURED.iWhitelistBlocks.get().forEach(asResourceLocation(whitelistBlocks));
			whitelistTags.clear();
			ConfigGetter.CONFIGURED.iWhitelistTags.get().forEach(asResourceLocation(whitelistTags));
		}
		catch(Exception e)
		{
			// Logs the exception's toString, not its stack trace, and does not rethrow, so loading
			// continues with whatever values were already set.
			Copycat.LOG.error("Failed getting config specs -> " + e);
		}
	}
	/**
	 * Returns a consumer that converts each string and appends it to the given list. An entry
	 * ResourceLocation rejects is logged and skipped, so the other entries and settings still load.
	 */
	private static <S extends String> Consumer<S> asResourceLocation(List<ResourceLocation> list)
	{
		return str -> {
			try
			{
				list.add(new ResourceLocation(str));
			}
			catch(Exception e)
			{
				Copycat.LOG.error("Failed getting config specs -> " + e);
			}
		};
	}
}
