/*
 * Tests the plugin's commands and its wool-dyeing listener against the Bukkit classes under stubs.
 * JUnit builds a fresh server, plugin and player for each test, and enable installs the server and
 * enables the plugin before the test body runs. Commands go through onCommand, and the test reads
 * back the messages the sender recorded. Clicks fire an interact event through the plugin manager
 * at a new block with data 0, then read the block's data.
 */
package biz.evtenix.directdye;

import static org.junit.Assert.*;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

public class MainTest
{
	Server server = new Server();
	Main main = new Main();
	Player player = new Player();
	/**
	 * This is the inventory's own live list, so it shows items the plugin adds after this field is
	 * set.
	 */
	List<ItemStack> slots = player.getInventory().slots;

	@Before
	public void enable()
	{
		// This must come before onEnable, because JavaPlugin.getServer reads this static field and
		// click fires events only on this server's manager.
		Bukkit.setServer(server);
		main.onEnable();
	}
	List<String> run(CommandSender sender, String... args)
	{
		// Fails unless the plugin accepts the command. The returned list is the sender's whole
		// history, so earlier messages stay in it.
		assertTrue(main.onCommand(sender, new Command("directdye"), "directdye", args));
		return sender.messages;
	}
	byte click(Action action, int typeId)
	{
		Block block = new Block(typeId, (byte) 0);
		server.getPluginManager().callEvent(new PlayerInteractEvent(player, action, block));
		// A result of 0 means the listener left the block unchanged.
		return block.getData();
	}

	@Test
	public void saysItRunsAndGivesHelp()
	{
		assertTrue(run(player).get(0).contains("This Server is running"));
		List<String> messages = run(player, "help");
		assertEquals(7, messages.size());
		assertTrue(messages.get(2).endsWith("] Step 1: Get a Dye in the color of your Choice."));
		assertTrue(messages.get(6).endsWith("] Plugin written by DyeSmith!"));
	}
	@Test
	public void opIsGivenDyesOfTheColour()
	{
		player.setOp(true);
		assertTrue(run(player, "dye", "red").get(0).endsWith("] Have fun with your red Dye"));
		run(player, "dye", "lightblue");
		assertEquals(2, slots.size());
		for(ItemStack item : slots){
			assertEquals(351, item.getTypeId());
			assertEquals(256, item.getAmount());
		}
		// Expected durabilities: red is 1 and lightblue is 12.
		assertEquals(1, slots.get(0).getDurability());
		assertEquals(12, slots.get(1).getDurability());
	}
	@Test
	public void unknownOrCapitalColourListsTheDyes()
	{
		player.setOp(true);
		for(String colour : new String[] { "violet", "Red" }){
			List<String> messages = run(player, "dye", colour);
			assertTrue(messages.get(messages.size() - 2).endsWith("] Invalid Dye entered. List of dyes: "));
			assertEquals("red, yellow, blue, green, black, white, brown, orange, cyan, purple, gray, lightblue, pink, lime, magenta, lightgray", messages.get(messages.size() - 1));
		}
		// Each rejected colour adds two messages, the error line and the list, so two colours give
		// 4.
		assertEquals(4, player.messages.size());
		assertTrue(slots.isEmpty());
	}
	@Test
	public void consoleIsNoPlayer()
	{
		assertEquals(List.of("[DirectDye] Only Players can use this Command, sorry!"), run(new CommandSender(), "dye", "red"));
	}
	@Test
	public void permissionCountsOnlyWithPermissionsEx()
	{
		player.permissions.add("directdye.give");
		// With only the permission node and PermissionsEx not enabled, the player gets no reply
		// and no item.
		assertTrue(run(player, "dye", "red").isEmpty());
		assertTrue(slots.isEmpty());
		server.getPluginManager().enablePlugin("PermissionsEx");
		// A new Main is enabled here so that onEnable sees PermissionsEx enabled.
		main = new Main();
		main.onEnable();
		run(player, "dye", "red");
		assertEquals(1, slots.size());
		main.onDisable();
		// The flag is static and outlives this instance, so onDisable must clear it or it would
		// still be set in later tests.
		assertFalse(Main.permissionsEnabled);
	}
	@Test
	public void otherCommandIsNotHandled()
	{
		assertFalse(main.onCommand(player, new Command("dye"), "dye", new String[] { "red" }));
	}
	@Test
	public void rightClickWithDyeColoursWool()
	{
		player.setOp(true);
		run(player, "dye", "red");
		// Red dye has durability 1, so the listener sets data 15 - 1 = 14.
		assertEquals(14, click(Action.RIGHT_CLICK_BLOCK, 35));
		assertEquals(0, click(Action.LEFT_CLICK_BLOCK, 35));
		assertEquals(0, click(Action.RIGHT_CLICK_BLOCK, 1));
		player.getInventory().addItem(new ItemStack(35, 1));
		player.getInventory().setHeldItemSlot(1);
		// Slot 1 now holds wool rather than dye, so the click changes nothing.
		assertEquals(0, click(Action.RIGHT_CLICK_BLOCK, 35));
	}
	@Test
	public void dyeDurabilityOfAName()
	{
		// The name must be lower case: "LIME" becomes "lime", which gives 10.
		assertEquals(10, main.dyeDurability("LIME".toLowerCase()));
		assertThrows(NumberFormatException.class, () -> main.dyeDurability("violet"));
	}
}
