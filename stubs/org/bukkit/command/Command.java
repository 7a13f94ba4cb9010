// Stand-in for the Bukkit API, written for this project from StaffChat's calls; a server provides the real one.
package org.bukkit.command;

public class Command {
    private final String name;

    public Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
