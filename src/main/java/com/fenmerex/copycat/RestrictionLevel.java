/*
 * Restriction modes keyed by the integer stored in the config.
 */
package com.fenmerex.copycat;

public enum RestrictionLevel
{
	NONE(0), BLACKLIST_ONLY(1), WHITELIST_ONLY(2), STANDARD(3);

	public final int id;

	private RestrictionLevel(int num)
	{
		id = num;
	}

	/**
	 * Maps an integer id to its mode; any value other than 0 to 2 gives STANDARD.
	 */
	public static RestrictionLevel valueOf(int num)
	{
		switch(num)
		{
		case 0: return NONE;
		case 1: return BLACKLIST_ONLY;
		case 2: return WHITELIST_ONLY;
		default: return STANDARD;
		}
	}
}
