// Stand-in for the Bukkit API, written for this project from StaffChat's calls; a server provides the real one.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URLClassLoader;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    private Server server;
    private File dataFolder;
    private URLClassLoader loader;
    private FileConfiguration config;

    /** Called by the server once it has created the plug-in, before onEnable. */
    public void init(Server server, File dataFolder, URLClassLoader loader) {
        this.server = server;
        this.dataFolder = dataFolder;
        this.loader = loader;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return server;
    }

    /** The command that plugin.yml declares under this name, or null. */
    public PluginCommand getCommand(String name) {
        // Unlike Bukkit, the name is not lower-cased here.
        return server.getPluginCommand(name);
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    /** Writes the bundled config.yml into the data folder when none is there. */
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (!file.exists()) {
            dataFolder.mkdirs();
            try (InputStream in = loader.findResource("config.yml").openStream()) {
                Files.copy(in, file.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** Reads config.yml again into a new configuration object. */
    public void reloadConfig() {
        config = new FileConfiguration(new File(dataFolder, "config.yml"), loader.findResource("config.yml"));
    }
}
