// Stand-in for the Bukkit API, written for this project from StaffChat's calls; a server provides the real one.
package org.bukkit.entity;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    private final UUID uuid;
    private final List<String> permissions;
    private World world;

    public Player(String name, World world, List<String> permissions, PrintStream out) {
        super(name, out);
        this.uuid = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
        this.world = world;
        this.permissions = permissions;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public String getDisplayName() {
        return getName();
    }

    public World getWorld() {
        return world;
    }

    public void setWorld(World world) {
        this.world = world;
    }

    /**
     * Unlike Bukkit, only the permissions named at join count, with no operators and no plugin.yml
     * defaults.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }
}
