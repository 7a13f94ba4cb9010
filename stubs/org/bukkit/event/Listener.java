// Stand-in for the Bukkit API, written for this project from StaffChat's calls; a server provides the real one.
package org.bukkit.event;

public interface Listener {
}
