/*
 * Handles /adc. A player on the admin list sends the joined arguments, formatted by
 * getAdminChatFormat, to every admin-list player who has not hidden admin chat with /adctoggle.
 * Non-players and players not on the admin list get the shared no-permission text.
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

public class Command_AdminChat implements CommandExecutor {

    private StaffUtils utils;
    private final String noPermissions;

    public Command_AdminChat(StaffMain plugin){
        utils = plugin.getUtils();
        noPermissions = utils.getNoPermission();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String s, String[] args) {
        if(cmd.getName().equalsIgnoreCase("adc")){
            if(sender instanceof Player){
                Player player = (Player) sender;
                UUID uuid = player.getUniqueId();
                if(utils.containsAdmin(uuid)){
                    // Returning false when there are no words makes Bukkit print the command's
                    // usage from plugin.yml.
                    if(args.length == 0){
                        return false;
                    }
                    // A player who has hidden admin chat cannot post to it either, so they are
                    // told how to turn it back on.
                    if(utils.containsAdminToggled(uuid)){
                        player.sendMessage(ChatColor.RED + "You have AdminChat off!");
                        player.sendMessage(ChatColor.RED + "Use /adctoggle to turn it back on!");
                        return true;
                    }
                    String message = createMessage(args);
                    for(UUID adminuuid : utils.getAdminList()){
                        Player admin = Bukkit.getPlayer(adminuuid);
                        // The sender is on the admin list and passed the toggle check, so they
                        // also receive their own message.
                        if(!utils.containsAdminToggled(adminuuid)){
                            admin.sendMessage(utils.getAdminChatFormat(player, message));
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
     * Joins the arguments with single spaces and leaves a trailing one, e.g. [hi, all] becomes "hi
     * all ".
     */
    private String createMessage(String[] args){
        StringBuilder message = new StringBuilder();
        for(String arg : args){
            message.append(arg).append(" ");
        }
        return message.toString();
    }
}
