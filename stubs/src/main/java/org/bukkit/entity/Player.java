// Stand-in: ops pass the player's own check.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public record Player(String name, boolean op, CommandSender console) implements CommandSender {
    /**
     * Ignores the node, which Bukkit checks.
     */
    public boolean hasPermission(String permission) {
        return op;
    }

    public void sendMessage(String message) {
        console.sendMessage("to " + name + ": " + message);
    }
}
