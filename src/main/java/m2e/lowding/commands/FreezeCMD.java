/*
 * Handles /freeze as a toggle: a permitted player naming one online target freezes them if they
 * are not in the shared frozen list, or unfreezes them if they are. Each list update is paired
 * with the matching freezetPlayer call, and both the sender and the target get a configured
 * message. Message texts are read from the messages configuration on every call.
 */
package m2e.lowding.commands;

import m2e.lowding.M2E;
import m2e.lowding.utils.freezetPlayer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FreezeCMD implements CommandExecutor{
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		String invalidcmd = M2E.returnInstance().messages.getString("invalidcmd.message");
		String noperm = M2E.returnInstance().messages.getString("noperm.message");
		String yougotfrozen = M2E.returnInstance().messages.getString("youarefrozen.message");
		String succesfrozen = M2E.returnInstance().messages.getString("succesfrozen.message");
		String yougotunfrozen = M2E.returnInstance().messages.getString("youareunfrozen.message");
		String succesunfrozen = M2E.returnInstance().messages.getString("succesunfrozen.message");
		
		// Console senders skip all of this and fall through to return true with no reply.
		if (cmd.getName().equalsIgnoreCase("freeze") && sender instanceof Player) {
			Player player = (Player) sender;
			if (!player.hasPermission("freeze.cmd")) {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', noperm));
				return false;
			}
			// Returning false also makes Bukkit show the command's usage text.
			if (args.length != 1) {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', invalidcmd));
				return false;
			}
			if (args.length == 1) {
				// Only online players are found, so an offline name yields null and ends here.
				Player tPlayer = Bukkit.getPlayer(args[0]);
				if (tPlayer == null) {
					player.sendMessage("§cPlayer §l§c" + args[0] + " §cInvalid");
					return false;
				}
				if (!M2E.FrozenPlayers.contains(tPlayer.getUniqueId())) {
					// Placeholders are replaced before colour translation, e.g. '&cYou got frozen
					// by <freezer>' sent by Alex becomes a red 'You got frozen by Alex'.
					tPlayer.sendMessage(ChatColor.translateAlternateColorCodes('&', yougotfrozen.replace("<freezer>", player.getName())));
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', succesfrozen.replace("<player>", tPlayer.getName())));
					M2E.FrozenPlayers.add(tPlayer.getUniqueId());
					freezetPlayer.freezePlayer(tPlayer);
				}else {
					if (M2E.FrozenPlayers.contains(tPlayer.getUniqueId())) {
						M2E.FrozenPlayers.remove(tPlayer.getUniqueId());
						freezetPlayer.unFreezePlayer(tPlayer);
						tPlayer.sendMessage(ChatColor.translateAlternateColorCodes('&', yougotunfrozen.replace("<player>", player.getName())));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', succesunfrozen.replace("<player>", tPlayer.getName())));
					}
				}
			}
		}
		return true;
	}
}
