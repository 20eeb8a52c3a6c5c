// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.command;

public abstract class Command {
    private final String name;
    protected String usageMessage = "";

    protected Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Command setUsage(String usage) {
        usageMessage = usage == null ? "" : usage;
        return this;
    }
}
