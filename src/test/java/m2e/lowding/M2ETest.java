/*
 * Runs the plugin's /freeze command and its event listeners end to end on the stub server. Before
 * each test the messages file is deleted, standard output is captured, and a new Server loads the
 * plugin from plugin.yml and joins Alex as an operator and Steve as a plain player. Tests then
 * dispatch commands, quit players or call events, and check the captured chat lines, whether
 * events were cancelled, the static frozen-player set in M2E, and Steve's walk speed and potion
 * effects.
 */
package m2e.lowding;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class M2ETest {
    /**
     * The path is relative to the working directory, and it is the file the plugin writes on
     * enable, as the first test reads it back.
     */
    final Path yaml = Path.of("plugins/AdvancedFreeze/messages.yml");
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    Server server;
    Player alex, steve;

    @BeforeEach
    void start() throws Exception {
        // Deleting before load makes each test start from the defaults the plugin writes, not from
        // a file an earlier test changed.
        Files.deleteIfExists(yaml);
        load();
    }

    void load() throws Exception {
        // The capture is never reset on reload, so the first test's output still holds what was
        // printed before its second load; autoflush makes every println visible to output() at
        // once.
        System.setOut(new PrintStream(out, true, UTF_8));
        server = new Server();
        // Reads plugin.yml from the test classpath, constructs its main class, registers its
        // commands and calls onEnable.
        server.load(getClass().getClassLoader());
        alex = server.join("Alex");
        // In the stub an operator holds every permission, so Alex may freeze and Steve may not.
        alex.setOp(true);
        steve = server.join("Steve");
    }

    String output() {
        return out.toString(UTF_8);
    }

    boolean cancelled(Event event) {
        server.getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    /**
     * The set is static and outlives each Server; each join makes a fresh random UUID, so entries
     * left by earlier tests never match.
     */
    boolean frozen(Player player) {
        return M2E.FrozenPlayers.contains(player.getUniqueId());
    }

    @Test
    void startWritesDefaultsAndKeepsAnExistingFile() throws Exception {
        String written = Files.readString(yaml);
        for (String key : "cannotattack actionquit broadcastquit invalidcmd noperm youarefrozen succesfrozen youareunfrozen succesunfrozen".split(" "))
            assertTrue(written.contains(key + ":"), key);
        // A file holding only noperm shows that an existing file is neither overwritten nor filled
        // in, and that its &4 becomes the §4 colour code.
        String own = "noperm:\n  message: '&4Not you'\n";
        Files.writeString(yaml, own);
        load();
        Bukkit.dispatchCommand(steve, "freeze Alex");
        assertEquals(own, Files.readString(yaml));
        assertTrue(output().contains("[Steve] §4Not you"));
    }

    @Test
    void freezeToggles() {
        Bukkit.dispatchCommand(alex, "freeze Steve");
        assertTrue(frozen(steve));
        assertEquals(0f, steve.walkSpeed);
        assertTrue(steve.effects.containsKey(PotionEffectType.BLINDNESS));
        // The target's notice prints before the sender's confirmation.
        assertTrue(output().contains("[Steve] §cYou got frozen by Alex\n[Alex] §eYou succesfully frozen Steve"));
        Bukkit.dispatchCommand(alex, "freeze Steve");
        assertFalse(frozen(steve));
        assertEquals(0.2f, steve.walkSpeed);
        assertTrue(steve.effects.isEmpty());
        assertTrue(output().contains("[Steve] §eYou got unfrozen by Alex\n[Alex] §6You succefully unfrozen Steve"));
        // No usage line means the executor returned true, since the stub Command prints usage only
        // when it returns false.
        assertFalse(output().contains("/freeze <player>"));
        Bukkit.dispatchCommand(alex, "freeze Steve");
        // Steve is frozen when the server stops, so onDisable must give back his walk speed and
        // remove the blindness.
        server.stop();
        assertEquals(0.2f, steve.walkSpeed);
        assertTrue(steve.effects.isEmpty());
    }

    @Test
    void refusalsFreezeNobody() {
        Bukkit.dispatchCommand(steve, "freeze Alex");
        Bukkit.dispatchCommand(alex, "freeze");
        Bukkit.dispatchCommand(alex, "freeze Nobody");
        // The console is no player; the last assertion shows it freezes nobody.
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "freeze Steve");
        // Each refusal is followed by the usage line, so the executor returns false for it.
        assertTrue(output().contains("[Steve] §cYou cannot do that command\n[Steve] /freeze <player>"));
        assertTrue(output().contains("[Alex] §cInvalid syntax: /freeze <player>\n[Alex] /freeze <player>"));
        // Nobody never joined, so getPlayer finds no one.
        assertTrue(output().contains("[Alex] §cPlayer §l§cNobody §cInvalid"));
        assertFalse(frozen(alex) || frozen(steve));
    }

    @Test
    void frozenPlayerCannotMoveBeHurtOrHitPlayers() {
        UUID id = UUID.randomUUID();
        // Entity has a single method, so a lambda gives a mob that is not a player.
        Entity mob = () -> id;
        Bukkit.dispatchCommand(alex, "freeze Steve");
        assertTrue(cancelled(new PlayerMoveEvent(steve)));
        assertTrue(cancelled(new EntityDamageEvent(steve)));
        assertTrue(cancelled(new EntityDamageByEntityEvent(mob, steve)));
        assertTrue(cancelled(new EntityDamageByEntityEvent(alex, steve)));
        assertTrue(output().contains("[Alex] §3That player is frozen and cannot be attacked"));
        assertTrue(cancelled(new EntityDamageByEntityEvent(steve, alex)));
        assertTrue(output().contains("[Steve] §3That player is frozen and cannot be attacked"));
        // A frozen player may still hurt a mob, though not another player.
        assertFalse(cancelled(new EntityDamageByEntityEvent(steve, mob)));
        assertFalse(cancelled(new PlayerMoveEvent(alex)));
        assertFalse(cancelled(new EntityDamageEvent(alex)));
    }

    @Test
    void quittingWhileFrozenRunsTheCommand() {
        Bukkit.dispatchCommand(alex, "freeze Steve");
        server.quit(steve);
        // Quitting while frozen makes the plugin dispatch this ban from the console.
        assertTrue(output().contains("CONSOLE issued server command: /ban Steve Disconnect while frozen"));
        // Alex, still online and an operator, is told of the disconnect.
        assertTrue(output().contains("[Alex] §cSteve just disconnected while frozen"));
        assertFalse(frozen(steve));
        assertEquals(0.2f, steve.walkSpeed);
        assertTrue(steve.effects.isEmpty());
        // Clearing the capture lets the next check prove that an unfrozen player's quit prints
        // nothing at all.
        out.reset();
        server.quit(alex);
        assertEquals("", output());
    }
}
