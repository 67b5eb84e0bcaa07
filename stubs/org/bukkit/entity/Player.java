// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

/**
 * Unlike Bukkit's interface, a Player can be constructed directly.
 */
public class Player
extends CommandSender
{
	private final PlayerInventory inventory = new PlayerInventory();

	public PlayerInventory getInventory()
	{
		return inventory;
	}
}
