package biz.evtenix.directdye;

import org.bukkit.block.Block;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.inventory.ItemStack;

public class DyingListener 
extends PlayerListener
{
	// A right-click on wool (35) with a dye (351) in hand gives the wool the dye's colour.
	public void onPlayerInteract(PlayerInteractEvent event)
	{
		Block block = event.getClickedBlock();
		ItemStack item = event.getPlayer().getInventory().getItemInHand();
		if(event.getAction() == Action.RIGHT_CLICK_BLOCK && block.getTypeId() == 35 && item.getTypeId() == 351){
			block.setData((byte) (15 - item.getDurability()));
		}
	}
}
