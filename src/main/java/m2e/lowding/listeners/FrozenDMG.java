/*
 * Enforces the freeze in play by reading the shared frozen list: damage to a frozen player is
 * cancelled, a frozen player cannot hit another player, and attacking players get the configured
 * warning. When a frozen player quits, the configured console command runs, a broadcast goes out,
 * and the player is removed from the list and restored.
 */
package m2e.lowding.listeners;

import m2e.lowding.M2E;
import m2e.lowding.utils.freezetPlayer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class FrozenDMG implements Listener {


    public FrozenDMG(M2E plugin) {

    }

    @EventHandler
    public void onFrozenDamaged(EntityDamageEvent e) {
        Entity vic = e.getEntity();
        if (vic instanceof Player) {
            // Covers every damage cause, such as falls, fire and mobs, not only attacks.
            if (M2E.FrozenPlayers.contains(vic.getUniqueId()))
                e.setCancelled(true);
        }

    }

    /**
     * These events are also EntityDamageEvents, so onFrozenDamaged cancels them too. This handler only
     * adds the warning to an attacking player.
     */
    @EventHandler
    public void onFrozenAttacked(EntityDamageByEntityEvent e) {

        String cannotdamage = M2E.returnInstance().messages.getString("cannotattack.message");
        Entity dam = e.getDamager();
        Entity vic = e.getEntity();

        if (vic instanceof Player) {
            if (M2E.FrozenPlayers.contains(vic.getUniqueId())) {
                if (dam instanceof Player) {
                    ((Player) dam).sendMessage(ChatColor.translateAlternateColorCodes('&', cannotdamage));
                }
                e.setCancelled(true);
            }
        }
    }

    @EventHandler
    private void onFrozenAttacks(EntityDamageByEntityEvent e) {

        String cannotdamage = M2E.returnInstance().messages.getString("cannotattack.message");
        Entity dam = e.getDamager();
        Entity vic = e.getEntity();
        // Only hits on players are blocked here; a frozen player's hits on mobs are not cancelled.
        if (vic instanceof Player && dam instanceof Player) {
            if (M2E.FrozenPlayers.contains(dam.getUniqueId())) {
                ((Player) dam).sendMessage(ChatColor.translateAlternateColorCodes('&', cannotdamage));
                e.setCancelled(true);
            }
        }
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        Player p = e.getPlayer();
        String actiononquit = M2E.returnInstance().messages.getString("actionquit.cmd").replace("<player>", p.getName());
        String broadcastquit = M2E.returnInstance().messages.getString("broadcastquit.message").replace("<player>", p.getName());
        if (M2E.FrozenPlayers.contains(p.getUniqueId())) {
            // With the default text, '<player>' becomes the quitter's name, so the console runs
            // 'ban Alex Disconnect while frozen'.
            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), ChatColor.translateAlternateColorCodes('&', actiononquit));
            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', broadcastquit));
            // Removing the UUID means the player rejoins unfrozen; the restore call resets their
            // walk speed and removes blindness before they leave.
            M2E.FrozenPlayers.remove(p.getUniqueId());
            freezetPlayer.unFreezePlayer(p);
        }
    }

}
