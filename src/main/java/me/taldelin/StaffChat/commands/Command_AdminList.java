/*
 * Handles /adclist by sending the player one line that names everyone on the admin list. Only
 * players on the staff list may run it, and any other sender gets the no-permission text.
 */
package me.taldelin.StaffChat.commands;

import java.util.UUID;

import me.taldelin.StaffChat.StaffMain;
import me.taldelin.StaffChat.StaffUtils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Command_AdminList implements CommandExecutor {
    private StaffUtils utils;
    private final String noPermissions;

    public Command_AdminList(StaffMain plugin) {
        utils = plugin.getUtils();
        noPermissions = utils.getNoPermission();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String s, String[] args) {
        // Every path returns true, so Bukkit never prints usage text for this command.
        if(cmd.getName().equalsIgnoreCase("adclist")){
            if(sender instanceof Player){
                Player player = (Player) sender;
                UUID uuid = player.getUniqueId();
                if(utils.containsStaff(uuid)){
                    String adminList = createAdminList();
                    player.sendMessage(adminList);
                }else{
                    player.sendMessage(noPermissions);
                }
            }else{
                sender.sendMessage(noPermissions);
            }
        }
        return true;
    }

    private String createAdminList(){
        // The header switches from a red title to dark red, so the names that follow appear in
        // dark red.
        StringBuilder message = new StringBuilder(ChatColor.RED + "All Admins in AdminChat: " + ChatColor.DARK_RED);

        for(UUID uuid : utils.getAdminList()){
            // Names appear in the order the admin list holds them, each looked up through the
            // online player for its UUID.
            message.append(Bukkit.getPlayer(uuid).getName()).append(", ");
        }
        // Replaces the last comma with a period. For example, "A, B, " becomes "A, B. ". With an
        // empty list the header is left as it is.
        if(!utils.getAdminList().isEmpty()){
            message.setCharAt(message.length() - 2, '.');
        }

        return message.toString();
    }
}
