// Stand-in for the Bukkit API.
package org.bukkit.block;

/**
 * Unlike Bukkit's Block interface, this class holds only a type id and data.
 */
public class Block
{
	private final int typeId;
	private byte data;

	public Block(int typeId, byte data)
	{
		this.typeId = typeId;
		this.data = data;
	}
	public int getTypeId()
	{
		return typeId;
	}
	public byte getData()
	{
		return data;
	}
	public void setData(byte data)
	{
		this.data = data;
	}
}
