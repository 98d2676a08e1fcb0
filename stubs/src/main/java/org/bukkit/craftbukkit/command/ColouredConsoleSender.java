// Stand-in: prints chat colours as terminal colours.
package org.bukkit.craftbukkit.command;

import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.CraftServer;

public class ColouredConsoleSender implements CommandSender {
    public ColouredConsoleSender(CraftServer server) {
    }

    public void sendMessage(String message) {
        // Maps only b, c and f, unlike CraftBukkit.
        System.out.println(message.replace("\u00A7b", "\33[96m").replace("\u00A7c", "\33[91m").replace("\u00A7f", "\33[97m") + "\33[0m");
    }
}
