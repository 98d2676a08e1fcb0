/*
 * Bukkit plugin that, while switched on, gives every sheep in every loaded world a random dye
 * color four times a second, and turns them all white when switched off. The shared enabled flag
 * is flipped by the discosheep command and read by the repeating task on each run.
 * setupPermissions must run first, because it picks the permission check that hasPermission uses,
 * and onDisable cancels the task.
 */
package com.caltetra.discosheep;

import com.nijiko.permissions.PermissionHandler;
import com.nijikokun.bukkit.Permissions.Permissions;

import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.craftbukkit.command.ColouredConsoleSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class DiscoSheep extends JavaPlugin {
    public PermissionHandler permissionHandler;
    /**
     * Starts false, so the task does nothing until a player first toggles the mode.
     */
    private boolean enabled;
    /**
     * True only when the Permissions plugin was found, which is also the only case where
     * permissionHandler is set.
     */
    private boolean usePermissions;
    
    public void onEnable() {
        setupPermissions();
        
        // The task starts with no delay and repeats every 5 ticks, so at Bukkit's 20 ticks per
        // second it runs four times a second. It runs on the main thread, so it can change
        // entities directly.
        getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
            public void run() {
                if(!enabled) {
                    return;
                }
                
                for(World world : getServer().getWorlds()) {
                    for(Entity entity : world.getEntities()) {
                        if(entity instanceof Sheep) {
                            Sheep sheep = (Sheep)entity;
                            sheep.setColor(randomColor());
                        }
                    }
                }
            }
        }, 0, 5);
        
        log("Enabled.");
    }
    
    public void setupPermissions() {
        Plugin perm = this.getServer().getPluginManager().getPlugin("Permissions");
        Plugin permBukkit = this.getServer().getPluginManager().getPlugin("PermissionsBukkit");
        
        // Permissions is checked first, so it wins when both plugins are installed.
        if(perm != null) {
            usePermissions = true;
            permissionHandler = ((Permissions)perm).getHandler();
            log("Permissions detected.");
            return;
        }else if(permBukkit != null) {
            usePermissions = false;
            log("PermissionsBukkit detected.");
            return;
        }else if (permBukkit == null && perm == null) {
            usePermissions = false;
            log("No known Permissions system detected. Defaulting to Op.");
            return;
        }
    }
    
    public DyeColor randomColor() {
        Random random = new Random();
        // nextInt(16) gives 0 to 15, one of the 16 dye data values; for example, 14 becomes the
        // color whose data byte is 14.
        int i = random.nextInt(16);
        
        return DyeColor.getByData((byte)i);
    }
    
    public void onDisable() {
        getServer().getScheduler().cancelTasks(this);
        
        log("Disabled.");
    }
    
    public void log(String s) {
        // A new console sender is made for every message, and the cast requires the server to be
        // CraftBukkit.
        ColouredConsoleSender sender = new ColouredConsoleSender((CraftServer)getServer());
        
        sender.sendMessage(ChatColor.AQUA + "[DiscoSheep] " + ChatColor.WHITE + s);
    }
    
    public boolean hasPermission(Player player, String permission) {
        if(usePermissions) {
            if(permissionHandler.has(player, permission)) {
                return true;
            }
        }else{
            if(player.hasPermission(permission)) {
                return true;
            }
        }
        
        return false;
    }
    
    public boolean onCommand(CommandSender sender, Command cmd, String cmdLine, String[] split) {
        // Console senders fall through to return false, and Bukkit then shows the command's usage.
        if(cmd.getName().equalsIgnoreCase("discosheep") && sender instanceof Player) {
            Player player = (Player)sender;
            if(!hasPermission(player, "discosheep.toggle")) {
                player.sendMessage(ChatColor.RED + "You don't have permission to use this!");
                return true;
            }
            
            if(enabled) {
                enabled = false;
                player.sendMessage("Disabled DiscoSheep.");
                log("Disabled DiscoSheep mode.");
                
                //Return everything back to normal.
                for(World world : getServer().getWorlds()) {
                    for(Entity e : world.getEntities()) {
                        if(e instanceof Sheep) {
                            Sheep sheep = (Sheep)e;
                            sheep.setColor(DyeColor.WHITE);
                        }
                    }
                }
                
                return true;
            }else{
                // Sheep change color on the task's next run, at most 5 ticks later.
                enabled = true;
                player.sendMessage("Enabled DiscoSheep.");
                log("Enabled DiscoSheep mode.");
            }
            
            return true;
        }
        return false;
    }
}
