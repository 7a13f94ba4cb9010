/*
 * Handles /sc. A player on the staff list sends the joined arguments, formatted by
 * getStaffChatFormat, to each staff-list player who is not in the staff toggled list, including
 * the sender. Non-players and players not on the staff list get the no-permission text.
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

public class Command_StaffChat implements CommandExecutor {

    private StaffUtils utils;
    private final String noPermissions;

    public Command_StaffChat(StaffMain plugin){
        utils = plugin.getUtils();
        noPermissions = utils.getNoPermission();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String s, String[] args) {
        if(cmd.getName().equalsIgnoreCase("sc")){
            if(sender instanceof Player){
                Player player = (Player) sender;
                UUID uuid = player.getUniqueId();
                if(utils.containsStaff(uuid)){
                    // With no words to send, returning false makes Bukkit print the usage message
                    // declared for the command.
                    if(args.length == 0){
                        return false;
                    }
                    // Hiding staff chat blocks sending as well as receiving, so the sender is
                    // pointed to /sctoggle instead.
                    if(utils.containsStaffToggled(uuid)){
                        player.sendMessage(ChatColor.RED + "You have StaffChat off!");
                        player.sendMessage(ChatColor.RED + "Use /sctoggle to turn it back on!");
                        return true;
                    }
                    String message = createMessage(args);
                    for(UUID staffuuid : utils.getStaffList()){
                        Player staff = Bukkit.getPlayer(staffuuid);
                        if(!utils.containsStaffToggled(staffuuid)){
                            // The format is rebuilt for each recipient from the current config,
                            // with {PLAYER}, {DISPLAYNAME}, {WORLD} and {MESSAGE} filled in from
                            // the sender.
                            staff.sendMessage(utils.getStaffChatFormat(player, message));
                        }
                    }
                }else {
                    player.sendMessage(noPermissions);
                }
            }else{
                sender.sendMessage(noPermissions);
            }
        }
        return true;
    }
    /**
     * Example: [need, help] gives "need help ", and the trailing space ends up inside {MESSAGE}.
     */
    private String createMessage(String[] args){
        StringBuilder message = new StringBuilder();
        for(String arg : args){
            message.append(arg).append(" ");
        }
        return message.toString();
    }
}
