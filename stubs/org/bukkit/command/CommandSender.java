// Stand-in for the Bukkit API.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Unlike Bukkit, this records each message in a list and prints it without colour codes.
 */
public class CommandSender
{
	public final List<String> messages = new ArrayList<>();
	public final Set<String> permissions = new HashSet<>();
	private boolean op;

	public void sendMessage(String message)
	{
		messages.add(message);
		System.out.println(message.replaceAll("\u00A7.", ""));
	}
	public boolean hasPermission(String node)
	{
		return permissions.contains(node);
	}
	public boolean isOp()
	{
		return op;
	}
	public void setOp(boolean value)
	{
		op = value;
	}
}
