// Stand-in.
package org.bukkit;

public enum ChatColor {
    AQUA, RED, WHITE;

    public String toString() {
        return "\u00A7" + "bcf".charAt(ordinal());
    }
}
