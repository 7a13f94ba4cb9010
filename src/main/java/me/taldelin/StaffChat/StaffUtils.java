package me.taldelin.StaffChat;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * Holds UUID membership for staff and admin chat, plus the players who have muted each channel.
 * Membership is filled only by reloadStaff and addStaff/addAdmin; the lists are plain ArrayLists,
 * so nothing here prevents duplicates.
 */
public class StaffUtils {
    private StaffMain plugin;
    private ArrayList<UUID> staffList = new ArrayList<>();
    private ArrayList<UUID> staffToggled = new ArrayList<>();

    private ArrayList<UUID> adminList = new ArrayList<>();
    private ArrayList<UUID> adminToggled = new ArrayList<>();

    /**
     * Package-private, so only StaffMain creates it. Commands get the shared instance through
     * getUtils.
     */
    StaffUtils(StaffMain plugin){
        this.plugin = plugin;
    }

    /**
     * Clear the Lists that are storing PlayerUUID's
     */
    void clearLists() {
        staffList.clear();
        staffToggled.clear();

        adminList.clear();
        adminToggled.clear();
    }

    /**
     * Checks if StaffList contains UUID
     * @param uuid the uuid of the player
     * @return true if in list false if not
     */
    public boolean containsStaff(UUID uuid){
        return staffList.contains(uuid);
    }

    /**
     * Add UUID to StaffList
     * @param uuid of player
     */
    public void addStaff(UUID uuid){
        // No contains check is made first, so adding the same UUID twice stores it twice. The
        // broadcast loops would then deliver each message twice to that player.
        staffList.add(uuid);
    }

    /**
     * Remove UUID from StaffList
     * @param uuid of player
     */
    public void removeStaff(UUID uuid){
        // Removes only the first matching entry. A UUID that was added twice stays listed after
        // one call.
        staffList.remove(uuid);
    }

    /**
     * Checks if AdminList contains UUID
     * @param uuid the uuid of the player
     * @return true if in list false if not
     */
    public boolean containsAdmin(UUID uuid){
        return adminList.contains(uuid);
    }

    /**
     * Add UUID to AdminList
     * @param uuid of player
     */
    public void addAdmin(UUID uuid){
        adminList.add(uuid);
    }

    /**
     * Remove UUID from AdminList
     * @param uuid of player
     */
    public void removeAdmin(UUID uuid){
        adminList.remove(uuid);
    }

    

    /**
     * Gets staff list as ArrayList
     * @return staff list
     */
    public ArrayList<UUID> getStaffList(){
        // Returns the live list rather than a copy. Callers iterate it directly, so changing it
        // during a broadcast loop would throw ConcurrentModificationException.
        return staffList;
    }

    /**
     * Gets admin list as ArrayList
     * @return admin list
     */
    public ArrayList<UUID> getAdminList(){
        return adminList;
    }

    /**
     * Checks if StaffToggled contains UUID
     * @param uuid the uuid of the player
     * @return true if in list false if not
     */
    public boolean containsStaffToggled(UUID uuid){
        return staffToggled.contains(uuid);
    }

    /**
     * Switches player in staffToggled if they are or aren't in it
     * @param uuid of player
     * @return A true or false in the form of a string to display to user
     */
    public String setStaffToggled(UUID uuid){
        if(staffToggled.contains(uuid)){
            staffToggled.remove(uuid);
            return ChatColor.GREEN + "You can see StaffChat now!";
        }else{
            staffToggled.add(uuid);
            return ChatColor.RED + "You can't see StaffChat anymore!";
        }
    }

    /**
     * Checks if AdminToggled contains UUID
     * @param uuid the uuid of the player
     * @return true if in list false if not
     */
    public boolean containsAdminToggled(UUID uuid){
        return adminToggled.contains(uuid);
    }

    /**
     * Switches player in adminToggled if they are or aren't in it
     * @param uuid of player
     * @return A true or false in the form of a string to display to user
     */
    public String setAdminToggled(UUID uuid){
        if(adminToggled.contains(uuid)){
            adminToggled.remove(uuid);
            return ChatColor.GREEN + "You can see AdminChat now!";
        }else{
            adminToggled.add(uuid);
            return ChatColor.RED + "You can't see AdminChat anymore!";
        }
    }

    /**
     * Adds all the staff that are currently online
     */
    public void reloadStaff(){
        staffList.clear();
        adminList.clear();

        // Only players online at this moment are captured. Anyone with the permission who joins
        // later is absent unless something calls addStaff/addAdmin for them.
        for(Player online : Bukkit.getOnlinePlayers()){
            if(online.hasPermission("staffchat.use")){
                staffList.add(online.getUniqueId());
            }
            if(online.hasPermission("adminchat.use")){
                adminList.add(online.getUniqueId());
            }
        }
    }

    public final String getNoPermission(){
        return ChatColor.RED + "You don't have permission to use this command!";
    }

    /**
     * Getting the string format of the message sent by player with placeholders replaced
     * @param player the player sending the message
     * @param message the message sent
     * @return the message format
     */
    public String getStaffChatFormat(Player player, String message){
        // Colour codes are translated before placeholders are substituted. As a result, '&' codes
        // typed by a player in the message or in a display name are not turned into colours.
        String chatformat = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("staffchatformat"));

        chatformat = chatformat.replace("{PLAYER}", player.getName());
        chatformat = chatformat.replace("{DISPLAYNAME}", player.getDisplayName());
        chatformat = chatformat.replace("{WORLD}", player.getWorld().getName());
        // {MESSAGE} is replaced last, so placeholder-looking text inside a player's message is
        // left as typed. For example, a player typing "{WORLD}" sees it unchanged.
        chatformat = chatformat.replace("{MESSAGE}", message);

        return chatformat;
    }

    /**
     * Getting the string format of the message sent by player with placeholders replaced
     * @param player the player sending the message
     * @param message the message sent
     * @return the message format
     */
    public String getAdminChatFormat(Player player, String message){
        String chatformat = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("adminchatformat"));

        chatformat = chatformat.replace("{PLAYER}", player.getName());
        chatformat = chatformat.replace("{DISPLAYNAME}", player.getDisplayName());
        chatformat = chatformat.replace("{WORLD}", player.getWorld().getName());
        chatformat = chatformat.replace("{MESSAGE}", message);

        return chatformat;
    }

    /**
     * Gets the notification format from config
     * @param player the player who joined
     * @return the format
     */
    public String getNotifFormat(Player player){
        // Same placeholders as the chat formats but without {MESSAGE}, read from the
        // joinworldformat key.
        String notifformat = ChatColor.translateAlternateColorCodes('&',
                plugin.getConfig().getString("joinworldformat"));

        notifformat = notifformat.replace("{PLAYER}", player.getName());
        notifformat = notifformat.replace("{DISPLAYNAME}", player.getDisplayName());
        notifformat = notifformat.replace("{WORLD}", player.getWorld().getName());

        return notifformat;
    }

}
