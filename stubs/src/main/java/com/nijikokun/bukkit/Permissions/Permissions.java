// Stand-in for the Permissions plugin.
package com.nijikokun.bukkit.Permissions;

import com.nijiko.permissions.PermissionHandler;
import org.bukkit.plugin.Plugin;

public class Permissions implements Plugin {
    private final PermissionHandler handler = new PermissionHandler();

    public PermissionHandler getHandler() {
        return handler;
    }
}
