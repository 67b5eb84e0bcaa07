// Stand-in for the Bukkit API.
package org.bukkit.inventory;

/**
 * Unlike Bukkit, an item's amount cannot be changed after it is built.
 */
public class ItemStack
{
	private final int typeId;
	private final int amount;
	private short durability;

	public ItemStack(int typeId, int amount)
	{
		this.typeId = typeId;
		this.amount = amount;
	}
	public int getTypeId()
	{
		return typeId;
	}
	public int getAmount()
	{
		return amount;
	}
	public short getDurability()
	{
		return durability;
	}
	public void setDurability(short durability)
	{
		this.durability = durability;
	}
}
