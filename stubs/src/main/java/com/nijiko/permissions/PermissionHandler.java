// Stand-in: answers from the nodes given, each as "player node".
package com.nijiko.permissions;

import java.util.*;
import org.bukkit.entity.Player;

public class PermissionHandler {
    public final Set<String> nodes = new HashSet<>();

    public boolean has(Player player, String node) {
        return nodes.contains(player.name() + " " + node);
    }
}
