/*
 * Keeps the staff and admin UUID sets in the shared utils in step with who is online: joining adds
 * holders of each permission, quitting removes them, and a staff member changing worlds notifies
 * every listed staff member who has not toggled notices off.
 */
package me.taldelin.StaffChat.events;

import java.util.UUID;

import me.taldelin.StaffChat.StaffMain;
import me.taldelin.StaffChat.StaffUtils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class EventsClass implements Listener {

	private StaffUtils utils;
	private StaffMain plugin;

	public EventsClass(StaffMain plugin) {
		this.plugin = plugin;
		this.utils = plugin.getUtils();
	}

	@EventHandler
	public void joinWorld(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		UUID uuid = player.getUniqueId();
		if (player.hasPermission("staffchat.use")) {
			utils.addStaff(uuid);
		}
		if (player.hasPermission("adminchat.use")) {
			utils.addAdmin(uuid);
		}
	}

	@EventHandler
	public void leaveWorld(PlayerQuitEvent event) {
		UUID uuid = event.getPlayer().getUniqueId();
		// The contains checks mean quitting players who hold neither role leave both sets
		// untouched.
		if (utils.containsStaff(uuid))  { utils.removeStaff(uuid); }
		if (utils.containsAdmin(uuid))  { utils.removeAdmin(uuid); }
	}

	@EventHandler
	public void changeWorld(PlayerChangedWorldEvent event) {
		Player player = event.getPlayer();
		UUID uuid = player.getUniqueId();
		// A missing "joinworldnotify" key reads as true, so notices stay on by default.
		if (utils.containsStaff(uuid) && plugin.getConfig().getBoolean("joinworldnotify", true)) {
			for (UUID staffuuid : utils.getStaffList()) {
				Player staff = Bukkit.getPlayer(staffuuid);
				// The mover is in the staff list too, so they also get the notice unless toggled.
				if (!utils.containsStaffToggled(staffuuid))
					staff.sendMessage(utils.getNotifFormat(player));
			}
		}
	}

}
