/*
 * Handles /screload, which rereads the config file and rebuilds the staff and admin lists from
 * players now online. Players need the staffchat.reload permission. Non-player senders reload with
 * no check.
 */
package me.taldelin.StaffChat.commands;

import me.taldelin.StaffChat.StaffMain;
import me.taldelin.StaffChat.StaffUtils;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Command_ReloadStaffChat implements CommandExecutor {
    private StaffMain plugin;
    private StaffUtils utils;
    private final String noPermission;

    public Command_ReloadStaffChat(StaffMain plugin){
        this.plugin = plugin;
        utils = plugin.getUtils();
        noPermission = utils.getNoPermission();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String s, String[] args) {
        if(cmd.getName().equalsIgnoreCase("screload")){
            if(sender instanceof Player){
                Player player = (Player) sender;
                if(player.hasPermission("staffchat.reload")){
                    reloadCommand();
                    player.sendMessage(ChatColor.GREEN + "StaffChat reloaded!");
                    return true;
                }else{
                    player.sendMessage(noPermission);
                    return true;
                }
            }else{
                reloadCommand();
                // Plain text with no colour code, since this branch serves non-player senders such
                // as the console.
                sender.sendMessage("StaffChat reloaded!");
                return true;
            }
        }
        // Reached only when the executor is bound to a name other than screload.
        return false;
    }

    /**
     * Reloads the plugin's config and the list of staff
     */
    private void reloadCommand(){
        // reloadStaff reads permissions, not config, so neither step depends on the other. Format
        // lookups made after this point read the new file.
        plugin.reloadConfig();
        utils.reloadStaff();
    }
}
