/*
 * Base item that sets its registry name to "copycat:<id>" and otherwise uses the properties it is
 * given unchanged.
 */
package com.fenmerex.copycat.common.item;

import net.minecraft.item.Item;

public class RegisteredItem extends Item {
	public RegisteredItem(String id, Item.Properties props) {
		super(props);
		
		this.setRegistryName("copycat", id);
	}
}
