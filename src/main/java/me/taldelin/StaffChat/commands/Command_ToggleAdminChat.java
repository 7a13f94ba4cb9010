/*
 * Handles /adctoggle. A player on the admin list flips their entry in the admin toggled list,
 * which both hides admin chat from them and stops them posting to it, and is told the new state.
 * Any other sender gets the no-permission text.
 */
package me.taldelin.StaffChat.commands;

import java.util.UUID;

import me.taldelin.StaffChat.StaffMain;
import me.taldelin.StaffChat.StaffUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Command_ToggleAdminChat implements CommandExecutor {

    private StaffUtils utils;
    private final String noPermission;

    public Command_ToggleAdminChat(StaffMain plugin){
        utils = plugin.getUtils();
        noPermission = utils.getNoPermission();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String s, String[] args) {
        if(cmd.getName().equalsIgnoreCase("adctoggle")){
            if(sender instanceof Player){
                Player player = (Player) sender;
                UUID uuid = player.getUniqueId();
                if(utils.containsAdmin(uuid)){
                    // setAdminToggled removes the UUID if it is present and adds it otherwise,
                    // then returns the coloured message for the new state.
                    player.sendMessage(utils.setAdminToggled(uuid));
                    return true;
                }else{
                    player.sendMessage(noPermission);
                    return true;
                }
            }else{
                sender.sendMessage(noPermission);
                return true;
            }
        }
        return false;
    }
}
