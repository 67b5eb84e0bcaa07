// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Unlike Bukkit, registerEvent ignores the type, priority and plugin, and enablePlugin only
 * records a name.
 */
public class PluginManager
{
	private final Set<String> enabled = new HashSet<>();
	private final List<PlayerListener> listeners = new ArrayList<>();

	public void registerEvent(Event.Type type, PlayerListener listener, Event.Priority priority, JavaPlugin plugin)
	{
		listeners.add(listener);
	}
	// PLAYER_INTERACT is the one event type, so each listener gets each event
	public void callEvent(PlayerInteractEvent event)
	{
		for(PlayerListener listener : listeners){
			listener.onPlayerInteract(event);
		}
	}
	public void enablePlugin(String name)
	{
		enabled.add(name);
	}
	public boolean isPluginEnabled(String name)
	{
		return enabled.contains(name);
	}
}
