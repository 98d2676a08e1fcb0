// Stand-in; the server sets the server field.
package org.bukkit.plugin.java;

import org.bukkit.command.*;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    /**
     * Public here, while Bukkit's JavaPlugin keeps this field private.
     */
    public CraftServer server;

    public CraftServer getServer() {
        return server;
    }

    public abstract void onEnable();

    public abstract void onDisable();

    public abstract boolean onCommand(CommandSender sender, Command cmd, String cmdLine, String[] split);
}
