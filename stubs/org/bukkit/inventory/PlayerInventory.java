// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Unlike Bukkit, addItem appends each stack as a new slot without merging stacks.
 */
public class PlayerInventory
{
	public final List<ItemStack> slots = new ArrayList<>();
	private int heldSlot;

	public void addItem(ItemStack... items)
	{
		slots.addAll(Arrays.asList(items));
	}
	public void setHeldItemSlot(int slot)
	{
		heldSlot = slot;
	}
	public ItemStack getItemInHand()
	{
		return heldSlot < slots.size() ? slots.get(heldSlot) : new ItemStack(0, 0);
	}
}
