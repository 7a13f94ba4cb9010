/*
 * Bukkit plugin entry point. It owns one StaffUtils instance that holds the staff and admin UUID
 * lists and the toggle state. Every command executor and the listener get that instance through
 * getUtils, so they all read and change the same lists. On enable it rebuilds the lists from
 * players already online, loads the config, binds seven commands and registers the listener. On
 * disable it empties the lists.
 */
package me.taldelin.StaffChat;

import me.taldelin.StaffChat.commands.Command_AdminChat;
import me.taldelin.StaffChat.commands.Command_AdminList;
import me.taldelin.StaffChat.commands.Command_ReloadStaffChat;
import me.taldelin.StaffChat.commands.Command_StaffChat;
import me.taldelin.StaffChat.commands.Command_StaffList;
import me.taldelin.StaffChat.commands.Command_ToggleAdminChat;
import me.taldelin.StaffChat.commands.Command_ToggleStaffChat;
import me.taldelin.StaffChat.events.EventsClass;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class StaffMain extends JavaPlugin {
    /**
     * Built with the plugin itself, so reloadStaff and the format methods can read getConfig
     * later.
     */
    private StaffUtils utils = new StaffUtils(this);

    @Override
    public void onEnable() {
        utils.reloadStaff();

        loadConfig();
        loadCommands();
        loadListeners();


        getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "Staff Chat Enabled!");
    }

    @Override
    public void onDisable() {
        utils.clearLists();

        getServer().getConsoleSender().sendMessage(ChatColor.RED + "Staff Chat Disabled!");
    }

    private void loadCommands(){
        // Each name must be declared in plugin.yml, because getCommand returns null for an unknown
        // name and setExecutor would then fail.
        getCommand("sc").setExecutor(new Command_StaffChat(this));
        getCommand("sctoggle").setExecutor(new Command_ToggleStaffChat(this));
        getCommand("screload").setExecutor(new Command_ReloadStaffChat(this));
        getCommand("sclist").setExecutor(new Command_StaffList(this));
        getCommand("adc").setExecutor(new Command_AdminChat(this));
        getCommand("adctoggle").setExecutor(new Command_ToggleAdminChat(this));
        getCommand("adclist").setExecutor(new Command_AdminList(this));
    }

    private void loadListeners(){
        getServer().getPluginManager().registerEvents(new EventsClass(this), this);
    }

    public void loadConfig() {
        getConfig().options().copyDefaults(true);
        saveDefaultConfig();
    }

    public StaffUtils getUtils(){
        return utils;
    }

}
