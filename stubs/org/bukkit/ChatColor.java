// Stand-in for the Bukkit API.
package org.bukkit;

public class ChatColor
{
	public static final String AQUA = "\u00A7b", BLUE = "\u00A79", WHITE = "\u00A7f";
}
