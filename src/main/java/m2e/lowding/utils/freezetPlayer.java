/*
 * Applies and removes the freeze's physical effects: walk speed 0 plus a long, maximum-amplifier
 * blindness, undone by restoring the default walk speed of 0.2 and removing blindness.
 */
package m2e.lowding.utils;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class freezetPlayer {

    public static void unFreezePlayer(Player player) {
        player.removePotionEffect(PotionEffectType.BLINDNESS);
        player.setWalkSpeed(0.2f);
    }

    @SuppressWarnings("deprecation")
    public static void freezePlayer(Player player) {
            player.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 99999, 255));
            player.setWalkSpeed(0);

    }
}
