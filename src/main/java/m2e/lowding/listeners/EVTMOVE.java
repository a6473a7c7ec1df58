package m2e.lowding.listeners;

import m2e.lowding.M2E;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * Keeps frozen players in place: walk speed 0 alone does not stop jumping or being pushed.
 */
public class EVTMOVE implements Listener {


    public EVTMOVE(M2E plugin) {

    }

    @EventHandler
    public void onMove(PlayerMoveEvent e) {
        if (M2E.FrozenPlayers.contains(e.getPlayer().getUniqueId()))
            e.setCancelled(true);
    }

}
