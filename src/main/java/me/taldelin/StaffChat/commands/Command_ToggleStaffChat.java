/*
 * Handles /sctoggle. A staff-list player flips their entry in the staff toggled list and sees a
 * message naming the new state. While they are hidden, /sc neither delivers to them nor accepts
 * their messages. Any other sender gets the no-permission text.
 */
package me.taldelin.StaffChat.commands;

import java.util.UUID;

import me.taldelin.StaffChat.StaffMain;
import me.taldelin.StaffChat.StaffUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Command_ToggleStaffChat implements CommandExecutor {

    private StaffUtils utils;
    private final String noPermission;

    public Command_ToggleStaffChat(StaffMain plugin){
        utils = plugin.getUtils();
        noPermission = utils.getNoPermission();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String s, String[] args) {
        if(cmd.getName().equalsIgnoreCase("sctoggle")){
            if(sender instanceof Player){
                Player player = (Player) sender;
                UUID uuid = player.getUniqueId();
                if(utils.containsStaff(uuid)){
                    // The choice survives /screload, because reloadStaff clears only the staff and
                    // admin lists. It is lost on disable, when clearLists empties all four lists.
                    player.sendMessage(utils.setStaffToggled(uuid));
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
