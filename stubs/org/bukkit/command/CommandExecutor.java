// Stand-in for the Bukkit API, written for this project from StaffChat's calls; a server provides the real one.
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
