// Stand-in for the Bukkit API, written for this project from StaffChat's calls; a server provides the real one.
package org.bukkit.command;

/** A command that plugin.yml declares, run by the executor that the plug-in sets. */
public class PluginCommand extends Command {
    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String name, String usage) {
        super(name);
        this.usage = usage == null ? "/<command>" : usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** Runs the executor; when it returns false, the sender gets the usage. */
    public void execute(CommandSender sender, String label, String[] args) {
        // Unlike Bukkit, no plugin.yml permission is tested first.
        if (!executor.onCommand(sender, this, label, args)) {
            sender.sendMessage(usage.replace("<command>", label));
        }
    }
}
