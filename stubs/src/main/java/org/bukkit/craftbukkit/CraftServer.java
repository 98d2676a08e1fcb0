// Stand-in for the game server, and the start.
package org.bukkit.craftbukkit;

import com.nijikokun.bukkit.Permissions.Permissions;
import java.util.*;
import org.bukkit.World;
import org.bukkit.command.*;
import org.bukkit.craftbukkit.command.ColouredConsoleSender;
import org.bukkit.entity.*;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class CraftServer {
    private record Task(Plugin plugin, Runnable runnable, long first, long period) {
    }

    private final List<World> worlds = List.of(new World(), new World());
    private final Map<String, Plugin> plugins = new HashMap<>();
    private final List<Task> tasks = new ArrayList<>();
    private long ticks;

    public List<World> getWorlds() {
        return worlds;
    }

    /**
     * Returns the server itself, while Bukkit returns a separate PluginManager.
     */
    public CraftServer getPluginManager() {
        return this;
    }

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public CraftServer getScheduler() {
        return this;
    }

    /**
     * Returns no task id, unlike Bukkit, which returns an int.
     */
    public void scheduleSyncRepeatingTask(Plugin plugin, Runnable runnable, long delay, long period) {
        tasks.add(new Task(plugin, runnable, ticks + delay, period));
    }

    public void cancelTasks(Plugin plugin) {
        tasks.removeIf(task -> task.plugin == plugin);
    }

    /**
     * Unlike Bukkit, reads a script from stdin. "tick" runs five ticks and prints the sheep
     * colours, "op" and "give" grant rights, and any other line sends a command as that sender.
     */
    public static void main(String[] args) throws Exception {
        var server = new CraftServer();
        var permissions = new Permissions();
        for(String name : args) {
            server.plugins.put(name, name.equals("Permissions") ? permissions : new Plugin() {});
        }
        for(World world : server.worlds) {
            world.getEntities().addAll(List.of(new Sheep(), new Entity(), new Sheep()));
        }
        var yml = new Properties();
        // Read as a Properties file, so only flat "key: value" lines work, whereas Bukkit parses
        // YAML.
        yml.load(CraftServer.class.getResourceAsStream("/plugin.yml"));
        var plugin = (JavaPlugin)Class.forName(yml.getProperty("main")).getDeclaredConstructor().newInstance();
        plugin.server = server;
        plugin.onEnable();

        var console = new ColouredConsoleSender(server);
        var ops = new HashSet<String>();
        var in = new Scanner(System.in);
        while(in.hasNextLine()) {
            String[] words = in.nextLine().split(" ");
            if(words[0].equals("tick")) {
                for(int i = 0; i < 5; i++, server.ticks++) {
                    for(Task task : server.tasks) {
                        if(server.ticks >= task.first && (server.ticks - task.first) % task.period == 0) {
                            task.runnable.run();
                        }
                    }
                }
                System.out.println("sheep:" + server.worlds.stream().flatMap(world -> world.getEntities().stream())
                        .filter(entity -> entity instanceof Sheep).map(sheep -> " " + ((Sheep)sheep).getColor()).reduce("", String::concat));
            }else if(words[0].equals("op")) {
                ops.add(words[1]);
            }else if(words[0].equals("give")) {
                permissions.getHandler().nodes.add(words[1] + " " + words[2]);
            }else if(words.length > 1) {
                CommandSender sender = words[0].equals("console") ? console : new Player(words[0], ops.contains(words[0]), console);
                if(!plugin.onCommand(sender, new Command(words[1]), words[1], new String[0])) {
                    sender.sendMessage(yml.getProperty("usage"));
                }
            }
        }
        plugin.onDisable();
    }
}
