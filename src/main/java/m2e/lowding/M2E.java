/*
 * Plugin entry point holding the state the other files share: the static instance, the in-memory
 * list of frozen UUIDs and the messages configuration. onEnable sets the instance before anything
 * else, because the listeners, the command executor and Files all reach the plugin through
 * returnInstance.
 */
package m2e.lowding;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import m2e.lowding.utils.Files;
import m2e.lowding.utils.freezetPlayer;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class M2E extends JavaPlugin {

    public static M2E instance;

    /**
     * Holds UUIDs rather than Player objects; FreezeCMD adds and removes entries and FrozenDMG
     * reads them.
     */
    public static ArrayList<UUID> FrozenPlayers = new ArrayList<UUID>();

    public final File yamlfile = new File("plugins//AdvancedFreeze//messages.yml");

    /**
     * Loaded when the plugin object is built, before registerConfig runs; if the file is missing
     * this is an empty configuration that Files fills in place.
     */
    public final YamlConfiguration messages = YamlConfiguration.loadConfiguration(yamlfile);

    @Override
    public void onEnable() {
        instance = this;
        log("                        ");
        new Events(this).registerEvent();
        new Events(this).registerCommands();
        new Files(this).registerConfig();
        log("§bFreeze §3By DevAlpha & DevBeta");
        log("§bThe plugin succefully started");
        log("                        ");

        super.onEnable();
    }

    @Override
    public void onDisable() {
        // The list is lost on a stop or reload, so frozen players get their walk and sight back.
        for (Player player : Bukkit.getOnlinePlayers())
            if (FrozenPlayers.contains(player.getUniqueId()))
                freezetPlayer.unFreezePlayer(player);
        log("§aFreeze By DevAlpha & DevBeta");
        log("The plugin stopped");
        super.onDisable();
    }

    public static M2E returnInstance() {
        return instance;
    }

    public static void log(String message) {
        ConsoleCommandSender sender = Bukkit.getConsoleSender();
        if (sender != null)
            sender.sendMessage(message);
        else
            Logger.getLogger("Minecraft").log(Level.INFO, message);
    }
}
