// Stand-in for the Minecraft server: runs the plug-in for one player's lines on standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit, where Server is an interface, this is a plain class. Its main method loads the
 * class named in plugin.yml, enables it, and replays standard-input lines as one player's
 * commands, op and permission changes, held-slot changes and right-clicks, then disables the
 * plugin at end of input.
 */
public class Server
{
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}
	// args: other plug-ins that the server has enabled
	public static void main(String[] args) throws Exception
	{
		Server server = new Server();
		Bukkit.setServer(server);
		for(String name : args){
			server.pluginManager.enablePlugin(name);
		}
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Map<?, ?> commands = (Map<?, ?>) description.get("commands");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		Player player = new Player();
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while((line = input.readLine()) != null){
			CommandSender sender = line.startsWith("console ") ? new CommandSender() : player;
			String[] words = line.replaceFirst("^console ", "").trim().split(" +");
			String name = words[0].replaceFirst("^/", "");
			try{
				if(words[0].startsWith("/") && commands.containsKey(name)){
					plugin.onCommand(sender, new Command(name), name, Arrays.copyOfRange(words, 1, words.length));
				}
				else if(words[0].equals("op")){
					player.setOp(true);
				}
				else if(words[0].equals("perm")){
					player.permissions.add(words[1]);
				}
				else if(words[0].equals("hold")){
					player.getInventory().setHeldItemSlot(Integer.parseInt(words[1]));
				}
				else if(words[0].equals("inventory")){
					List<ItemStack> slots = player.getInventory().slots;
					for(int slot = 0;slot < slots.size();slot++){
						ItemStack item = slots.get(slot);
						System.out.println("slot " + slot + ": type " + item.getTypeId() + ", amount " + item.getAmount() + ", durability " + item.getDurability());
					}
				}
				else if(words[0].equals("click")){
					Block block = new Block(Integer.parseInt(words[1]), words.length > 2 ? Byte.parseByte(words[2]) : 0);
					server.pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block));
					System.out.println("block: type " + block.getTypeId() + ", data " + block.getData());
				}
				else{
					System.out.println("Unknown command");
				}
			}
			catch(RuntimeException e){
				System.out.println(e);
			}
		}
		plugin.onDisable();
	}
}
