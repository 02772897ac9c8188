/*
 * Checks that LionUtil.fromString parses text with a nested compound and prints back identical
 * text.
 */
package com.fenmerex.copycat.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

public class LionUtilTest {
	@Test
	public void fromStringReadsATagWithANestedCompound() {
		assertEquals("{Count:1b,tag:{Damage:3}}", LionUtil.fromString("{Count:1b,tag:{Damage:3}}").toString());
	}
}
