// Stand-in: AQUA, RED and WHITE have codes b, c and f.
package org.bukkit;

public enum ChatColor {
    AQUA, RED, WHITE;

    public String toString() {
        return "\u00A7" + "bcf".charAt(ordinal());
    }
}
