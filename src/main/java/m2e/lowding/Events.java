/*
 * Wires the plugin into the server: registerCommands binds the freeze command to FreezeCMD and
 * registerEvent hooks both listeners, each logging a confirmation line. Both reach the plugin
 * through returnInstance, so the M2E instance must be set before either runs.
 */
package m2e.lowding;

import m2e.lowding.commands.FreezeCMD;
import m2e.lowding.listeners.EVTMOVE;
import m2e.lowding.listeners.FrozenDMG;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;

public class Events {

	PluginManager pluginManager = Bukkit.getServer().getPluginManager();

	public Events(M2E Main) {

	}

	//Commandes

	public void registerCommands() {
		M2E.returnInstance().getCommand("freeze").setExecutor(new FreezeCMD());

		M2E.log("§bCommandes: §2OK");

	}

	//Listeners


	public void registerEvent() {
		pluginManager.registerEvents(new EVTMOVE(M2E.returnInstance()), M2E.returnInstance());
		pluginManager.registerEvents(new FrozenDMG(M2E.returnInstance()), M2E.returnInstance());
		M2E.log("§bListeners: §2OK");
	}
}
