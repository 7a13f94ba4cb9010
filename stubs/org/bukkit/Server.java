// Stand-in for a Bukkit server, written for this project from StaffChat's calls: not a Minecraft server.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads one plug-in from its jar or class folder and enables it, then reads typed lines until
 * "stop" or the end of input, and disables it:
 * "join NAME [PERMISSION...]", "quit NAME", "world NAME WORLD", "NAME /COMMAND [ARGS...]" and
 * "console /COMMAND [ARGS...]". Each message sent to a player or the console is printed as
 * "RECIPIENT: message".
 */
public class Server {
    private final PrintStream out;
    private final CommandSender console;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private JavaPlugin plugin;

    public Server(PrintStream out) {
        this.out = out;
        this.console = new CommandSender("console", out);
        // Each new Server replaces the one Bukkit hands out, so every test can build its own;
        // Bukkit.setServer instead refuses a second server.
        Bukkit.server = this;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new PrintStream(System.out, true, StandardCharsets.UTF_8));
        server.load(new File(args[0]));
        server.run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }

    /** Reads plugin.yml from the plug-in's path, creates its main class and enables it. */
    @SuppressWarnings("unchecked")
    public void load(File path) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {path.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        for (Map.Entry<String, Map<String, Object>> command : declared.entrySet()) {
            // Only each declared command's name and usage are read; unlike Bukkit, this stub
            // ignores aliases, permission and permission-message in plugin.yml.
            commands.put(command.getKey(), new PluginCommand(command.getKey(), (String) command.getValue().get("usage")));
        }
        File dataFolder = new File(path.getAbsoluteFile().getParentFile(), (String) description.get("name"));
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, dataFolder, loader);
        plugin.onEnable();
    }

    public void run(BufferedReader in) throws IOException {
        for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
            if (!line.isBlank()) {
                try {
                    handle(line.trim().split(" +"));
                } catch (RuntimeException e) {
                    out.println("error: " + e);
                }
            }
        }
        plugin.onDisable();
    }

    private void handle(String[] words) {
        switch (words[0]) {
            case "join":
                Player joined = new Player(words[1], new World("world"), Arrays.asList(words).subList(2, words.length), out);
                players.put(joined.getName(), joined);
                pluginManager.callEvent(new PlayerJoinEvent(joined));
                break;
            case "quit":
                pluginManager.callEvent(new PlayerQuitEvent(online(words[1])));
                players.remove(words[1]);
                break;
            case "world":
                Player moved = online(words[1]);
                moved.setWorld(new World(words[2]));
                pluginManager.callEvent(new PlayerChangedWorldEvent(moved));
                break;
            default:
                CommandSender sender = words[0].equals("console") ? console : online(words[0]);
                String label = words[1].substring(1);
                PluginCommand command = commands.get(label.toLowerCase());
                if (command == null) {
                    sender.sendMessage("Unknown command: " + words[1]);
                } else {
                    command.execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
                }
        }
    }

    private Player online(String name) {
        Player player = players.get(name);
        if (player == null) {
            throw new IllegalArgumentException("no player named " + name + " is online");
        }
        return player;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }
}
