/*
 * Handles /sclist by sending a staff-list player the names of everyone on the staff list as one
 * line with an aqua header. Any other sender gets the no-permission text.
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

public class Command_StaffList implements CommandExecutor {

    private StaffUtils utils;
    private final String noPermissions;

    public Command_StaffList(StaffMain plugin) {
        utils = plugin.getUtils();
        noPermissions = utils.getNoPermission();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String s, String[] args) {
        // Every path returns true, so Bukkit never prints usage text for this command.
        if(cmd.getName().equalsIgnoreCase("sclist")){
            if(sender instanceof Player){
                Player player = (Player) sender;
                UUID uuid = player.getUniqueId();
                if(utils.containsStaff(uuid)){
                    String stafflist = createStaffList();
                    player.sendMessage(stafflist);
                }else{
                    player.sendMessage(noPermissions);
                }
            }else{
                sender.sendMessage(noPermissions);
            }
        }
        return true;
    }

    private String createStaffList(){
        StringBuilder message = new StringBuilder(ChatColor.AQUA + "All Staff in StaffChat: " + ChatColor.DARK_AQUA);

        for(UUID uuid : utils.getStaffList()){
            // Each stored UUID is resolved to its online player to get the current name, followed
            // by a comma and a space.
            message.append(Bukkit.getPlayer(uuid).getName()).append(", ");
        }
        // Turns the last comma into a period, e.g. "A, B, " becomes "A, B. ".
        message.setCharAt(message.length() - 2, '.');

        return message.toString();
    }
}
