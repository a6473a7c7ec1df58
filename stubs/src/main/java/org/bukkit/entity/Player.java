// Stand-in for Bukkit's Player: prints what it is sent and what happens to it.
package org.bukkit.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player implements Entity, CommandSender {
    final String name;
    final UUID uniqueId = UUID.randomUUID();
    boolean op;
    public final Map<PotionEffectType, PotionEffect> effects = new HashMap<>();
    public float walkSpeed = 0.2f;

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public boolean hasPermission(String permission) {
        // Grants every permission to operators only, unlike Bukkit's permission checks.
        return op;
    }

    public void addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), effect);
        sendMessage("effect " + effect.getType() + " added");
    }

    public void removePotionEffect(PotionEffectType type) {
        if (effects.remove(type) != null)
            sendMessage("effect " + type + " removed");
    }

    public void setWalkSpeed(float speed) {
        // No range check; Bukkit rejects speeds outside -1 to 1.
        walkSpeed = speed;
        sendMessage("walk speed " + speed);
    }
}
