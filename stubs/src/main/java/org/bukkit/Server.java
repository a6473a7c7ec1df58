// Stand-in for Bukkit's Server and a Minecraft server: loads plugins/*.jar, then reads console lines (see README).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    final ConsoleCommandSender console = new ConsoleCommandSender();
    final Map<String, Player> players = new HashMap<>();
    final List<JavaPlugin> plugins = new ArrayList<>();
    final PluginManager pluginManager = new PluginManager();
    final UUID mobId = UUID.randomUUID();

    /**
     * Each new Server replaces the static one in Bukkit, which the tests rely on; Bukkit.setServer
     * refuses a second server.
     */
    public Server() {
        Bukkit.server = this;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @SuppressWarnings("unchecked")
    public JavaPlugin load(ClassLoader loader) throws Exception {
        Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getConstructor().newInstance();
        ((Map<String, Map<String, String>>) yml.getOrDefault("commands", Map.of()))
                .forEach((name, command) -> plugin.commands.put(name, new Command(name, command.get("usage"))));
        plugins.add(plugin);
        plugin.onEnable();
        return plugin;
    }

    public Player join(String name) {
        Player player = new Player(name);
        players.put(name.toLowerCase(), player);
        return player;
    }

    public void quit(Player player) {
        pluginManager.callEvent(new PlayerQuitEvent(player));
        players.remove(player.getName().toLowerCase());
    }

    /**
     * Returns nothing and runs the command in every plugin that has the name, where Bukkit returns
     * a boolean and runs one command.
     */
    public void dispatchCommand(CommandSender sender, String line) {
        System.out.println(sender.getName() + " issued server command: /" + line);
        String[] words = line.split(" ");
        for (JavaPlugin plugin : plugins) {
            Command command = plugin.getCommand(words[0].toLowerCase());
            if (command != null)
                command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    /**
     * Returns nothing and reaches all players; Bukkit returns the count and checks a broadcast
     * permission.
     */
    public void broadcastMessage(String text) {
        console.sendMessage(text);
        players.values().forEach(player -> player.sendMessage(text));
    }

    public void stop() {
        plugins.forEach(JavaPlugin::onDisable);
    }

    Entity entity(String name) {
        return name.equals("mob") ? () -> mobId : Bukkit.getPlayer(name);
    }

    void fire(Event event, String done, String cancelled) {
        pluginManager.callEvent(event);
        System.out.println(event.isCancelled() ? cancelled : done);
    }

    void console(String line) {
        String[] w = line.split(" ");
        String last = w[w.length - 1];
        switch (w[0]) {
            case "join" -> join(last);
            case "op" -> Bukkit.getPlayer(last).setOp(true);
            case "quit" -> quit(Bukkit.getPlayer(last));
            case "move" -> fire(new PlayerMoveEvent(Bukkit.getPlayer(last)), last + " moved", last + " could not move");
            case "damage" -> fire(new EntityDamageEvent(entity(last)), last + " took damage", "damage to " + last + " cancelled");
            case "hit" -> fire(new EntityDamageByEntityEvent(entity(w[1]), entity(last)), last + " took damage", "damage to " + last + " cancelled");
            default -> {
                if (w.length > 1 && w[1].startsWith("/"))
                    dispatchCommand(Bukkit.getPlayer(w[0]), line.substring(w[0].length() + 2));
                else
                    dispatchCommand(console, line);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        for (File jar : new File("plugins").listFiles((dir, name) -> name.endsWith(".jar")))
            server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.equals("stop");)
            server.console(line);
        server.stop();
    }
}
