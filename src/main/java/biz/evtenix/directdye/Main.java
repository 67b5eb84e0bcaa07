/*
 * A Bukkit plugin that, on enable, registers a DyingListener for player interact events, records
 * in a static flag whether the PermissionsEx plugin is active, and fills a list of sixteen colour
 * names. The /directdye command prints a banner with no arguments and usage steps with "help".
 * With "dye <colour>", it checks the colour against that list, then gives a player a stack whose
 * durability comes from a colour-to-number table. dyeDurability holds the same table as a
 * standalone method. onEnable must run before onCommand, because the colour list starts empty.
 */
package biz.evtenix.directdye;

import java.util.ArrayList;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main 
extends JavaPlugin
{
	/**
	 * Static, so every instance shares it; it is true only if the permissions plugin was enabled
	 * when onEnable ran, and onDisable resets it, so onCommand honours the give permission only in
	 * that window.
	 */
	public static boolean permissionsEnabled = false;
	/**
	 * Raw list that stays empty until onEnable fills it, so a dye command before then rejects
	 * every colour and prints an empty list.
	 */
	public ArrayList dyeColors = new ArrayList();
	
	public void onEnable()
	{
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvent(Event.Type.PLAYER_INTERACT, new DyingListener(), Event.Priority.Normal, this);
		// Checked once at enable time; if the permissions plugin is enabled later, the flag stays
		// false.
		if(Bukkit.getServer().getPluginManager().isPluginEnabled("PermissionsEx")){
			Logger.getLogger("Minecraft").finest("[DirectDye]PermissionsEx were initialized!");
			permissionsEnabled = true;
		}
		else{
			Logger.getLogger("Minecraft").warning("[DirectDye]PermissionsEx couldn't be initialized!");
		}
		// This insertion order is the order in which the invalid-dye reply lists the names.
		dyeColors.add("red");
		dyeColors.add("yellow");
		dyeColors.add("blue");
		dyeColors.add("green");
		dyeColors.add("black");
		dyeColors.add("white");
		dyeColors.add("brown");
		dyeColors.add("orange");
		dyeColors.add("cyan");
		dyeColors.add("purple");
		dyeColors.add("gray");
		dyeColors.add("lightblue");
		dyeColors.add("pink");
		dyeColors.add("lime");
		dyeColors.add("magenta");
		dyeColors.add("lightgray");
		Logger.getLogger("Minecraft").finest("[DirectDye]This Server is now running Direct Dye");
	}
	public void onDisable()
	{
		permissionsEnabled = false;
		System.out.println("DirectDye is disabled");
	}
	
	/**
	 * Returns true for every /directdye call so Bukkit shows no usage text; argument counts other
	 * than 0, 1 or 2, or an unrecognised first word, get no reply at all.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{
		if(cmd.getName().equalsIgnoreCase("directdye")) { // If the player typed /directdye then do the following...
			if(args.length == 0){
				sender.sendMessage("["+ChatColor.AQUA+"Direct"+ChatColor.BLUE+"Dye"+ChatColor.WHITE+"] This Server is running "+ChatColor.AQUA+"Direct"+ChatColor.BLUE+"Dye"+ChatColor.WHITE+"!");
				sender.sendMessage("["+ChatColor.AQUA+"Direct"+ChatColor.BLUE+"Dye"+ChatColor.WHITE+"] You can use '/directdye help' to get Instructions on how to use this Plugin!");
			}
			else{
				if(args.length == 1){
					if(args[0].equalsIgnoreCase("help")){
						sender.sendMessage("["+ChatColor.AQUA+"Direct"+ChatColor.BLUE+"Dye"+ChatColor.WHITE+"] Step 1: Get a Dye in the color of your Choice.");
						sender.sendMessage("["+ChatColor.AQUA+"Direct"+ChatColor.BLUE+"Dye"+ChatColor.WHITE+"] Step 2: Place down a Wool Block.");
						sender.sendMessage("["+ChatColor.AQUA+"Direct"+ChatColor.BLUE+"Dye"+ChatColor.WHITE+"] Step 3: Rightclick the Wool Block with the Dye in your Hand.");
						sender.sendMessage("["+ChatColor.AQUA+"Direct"+ChatColor.BLUE+"Dye"+ChatColor.WHITE+"] Step 4: #Profit!");
						sender.sendMessage("["+ChatColor.AQUA+"Direct"+ChatColor.BLUE+"Dye"+ChatColor.WHITE+"] Plugin written by DyeSmith!");
					}
				}
				else{
					if(args.length == 2){
						if(args[0].equalsIgnoreCase("dye")){
							// contains compares with equals, so the colour is case-sensitive:
							// "Red" is rejected even though "dye" itself matches in any case.
							if(!dyeColors.contains(args[1])){
								sender.sendMessage("["+ChatColor.AQUA+"Direct"+ChatColor.BLUE+"Dye"+ChatColor.WHITE+"] Invalid Dye entered. List of dyes: ");
								String dyeList = "";
								// Puts ", " after every name but the last, so names a, b, c come
								// out as "a, b, c".
								for(int dyeNumber = 0;dyeNumber < dyeColors.size();dyeNumber++){
									if(dyeNumber == dyeColors.size() - 1){
										dyeList = dyeList+dyeColors.get(dyeNumber);
									}
									else{
										dyeList = dyeList+dyeColors.get(dyeNumber)+", ";
									}
								}
								sender.sendMessage(dyeList);
			    				return true;
			    			}
							if (sender instanceof Player)
							{
								// Operators always pass; others need both directdye.give and the
								// permissions flag, and if they fail, nothing is sent and the
								// method still returns true.
								if((sender.hasPermission("directdye.give")&&permissionsEnabled) || sender.isOp())
			    				{
			    					Player player = (Player) sender;
			    					// The second argument is the amount, so a single stack of 256
			    					// is added.
			    					ItemStack item = new ItemStack(351, 256);
			    					String dyeColor = "";
			    					// interned so the == comparisons below match the literals
			    					String color = args[1].intern();
			    					// The colour has already passed the list check, so exactly one
			    					// branch sets dyeColor and parseShort never sees an empty
			    					// string; for example, "lime" gives "10", which becomes
			    					// durability 10.
			    					if(color == "red"){
			    						dyeColor = "1";
			    					}
			    					if(color == "yellow"){
			    						dyeColor = "11";
			    					}
			    					if(color == "blue"){
			    						dyeColor = "4";
			    					}
			    					if(color == "green"){
			    						dyeColor = "2";
			    					}
			    					if(color == "black"){
			    						dyeColor = "0";
			    					}
			    					if(color == "white"){
			    						dyeColor = "15";
			    					}
			    					if(color == "brown"){
			    						dyeColor = "3";
			    					}
			    					if(color == "orange"){
			    						dyeColor = "14";
			    					}
			    					if(color == "cyan"){
			    						dyeColor = "6";
			    					}
			    					if(color == "purple"){
			    						dyeColor = "5";
			    					}
			    					if(color == "gray"){
			    						dyeColor = "8";
			    					}
			    					if(color == "lightblue"){
			    						dyeColor = "12";
			    					}
			    					if(color == "pink"){
			    						dyeColor = "9";
			    					}
			    					if(color == "lime"){
			    						dyeColor = "10";
			    					}
			    					if(color == "magenta"){
			    						dyeColor = "13";
			    					}
			    					if(color == "lightgray"){
			    						dyeColor = "7";
			    					}
			    					item.setDurability(Short.parseShort(dyeColor));
			    					player.getInventory().addItem(item);
			    					// Echoes the colour exactly as typed.
			    					sender.sendMessage("["+ChatColor.AQUA+"Direct"+ChatColor.BLUE+"Dye"+ChatColor.WHITE+"] Have fun with your " + args[1] + " Dye");
			    				}
			    			}
			    			else {
			    				// A console sender reaches this only with a valid colour; an
			    				// invalid one gets the colour list instead, because that check
			    				// runs first.
			    				sender.sendMessage("[DirectDye] Only Players can use this Command, sorry!");
			    			}
						}
					}
				}
			}
			return true;
		} //If this has happened the function will break and return true. if this hasn't happened the value of false will be returned.
		return false; 
	}
	/**
	 * A known colour name gives its dye's durability. Any other value leaves dyeColor empty,
	 * and parseShort then throws NumberFormatException.
	 */
	public short dyeDurability(String color){
		// A null colour throws NullPointerException at intern, before any comparison runs.
		String dyeColor = "";
		// interned so the == comparisons below match the literals
		color = color.intern();
		// This is the same table onCommand uses; for example, "cyan" sets "6" and returns 6.
		if(color == "red"){
			dyeColor = "1";
		}
		if(color == "yellow"){
			dyeColor = "11";
		}
		if(color == "blue"){
			dyeColor = "4";
		}
		if(color == "green"){
			dyeColor = "2";
		}
		if(color == "black"){
			dyeColor = "0";
		}
		if(color == "white"){
			dyeColor = "15";
		}
		if(color == "brown"){
			dyeColor = "3";
		}
		if(color == "orange"){
			dyeColor = "14";
		}
		if(color == "cyan"){
			dyeColor = "6";
		}
		if(color == "purple"){
			dyeColor = "5";
		}
		if(color == "gray"){
			dyeColor = "8";
		}
		if(color == "lightblue"){
			dyeColor = "12";
		}
		if(color == "pink"){
			dyeColor = "9";
		}
		if(color == "lime"){
			dyeColor = "10";
		}
		if(color == "magenta"){
			dyeColor = "13";
		}
		if(color == "lightgray"){
			dyeColor = "7";
		}
		return Short.parseShort(dyeColor);
	}
}
