// Stand-in for Bukkit's Command, also standing for the PluginCommand that getCommand returns.
package org.bukkit.command;

public class Command {
    final String name;
    final String usage;
    CommandExecutor executor;

    public Command(String name, String usage) {
        this.name = name;
        this.usage = usage;
    }

    public String getName() {
        return name;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public void execute(CommandSender sender, String label, String[] args) {
        // No permission check here, unlike Bukkit's PluginCommand.
        if (!executor.onCommand(sender, this, label, args) && usage != null)
            sender.sendMessage(usage.replace("<command>", label));
    }
}
