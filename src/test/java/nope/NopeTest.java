/*
 * Loads the plug-in on a test server, drives it with damage events, USE_ENTITY packets and
 * scheduler ticks, and checks the results. Each test starts from a cleared violation map, a fresh
 * server, Steve at x 0 and a living entity at x 6, all at y 64. The assertions read the tracker
 * armor stand, violation levels, recorded commands and kicks, the saved ban-wave list and the aim
 * maths.
 */
package nope;

import static org.junit.jupiter.api.Assertions.*;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.EnumWrappers.EntityUseAction;
import java.io.File;
import java.util.List;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftArmorStand;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftLivingEntity;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NopeTest {
    /**
     * A new temporary folder per test holds plugins/Nope/config.yml, so a ban-wave entry saved in
     * one test cannot reach another.
     */
    @TempDir
    File dir;
    CraftServer server;
    KillAuraMobModule module;
    CraftPlayer steve;
    CraftLivingEntity zombie;
    int maxHits;

    @BeforeEach
    void start() throws Exception {
        // levels is static, so without this a test would see violations left by earlier tests.
        ViolationLevels.levels.clear();
        server = new CraftServer(dir);
        module = ((AntiCheat) server.loadPlugin()).module;
        maxHits = AntiCheat.getPlugin().getConfig().getInt("max-hits");
        steve = new CraftPlayer(server, "Steve", at(0, 0));
        zombie = new CraftLivingEntity(server.world, at(6, 0), 1.62);
    }

    Location at(double x, double z) {
        return new Location(server.world, x, 64, z);
    }

    void hit(Entity target) {
        server.callEvent(new EntityDamageByEntityEvent(steve, target));
    }

    /**
     * Each packet carries the entity id in integer field 0 and the action, and is received as if
     * Steve sent it.
     */
    void packets(int count, int entityId, EntityUseAction action) {
        for (int i = 0; i < count; i++) {
            PacketContainer packet = new PacketContainer(PacketType.Play.Client.USE_ENTITY);
            packet.getIntegers().write(0, entityId);
            packet.getEntityUseActions().write(0, action);
            ProtocolLibrary.getProtocolManager().receiveClientPacket(steve, packet);
        }
    }

    CraftArmorStand tracker() {
        return (CraftArmorStand) server.world.entities.stream().filter(e -> e instanceof CraftArmorStand).findFirst().orElse(null);
    }

    float level() {
        return ViolationLevels.getLevels(steve).getValue(Check.KILL_AURA);
    }

    @Test
    void trackerStandsHalfwayFollowsAndGoes() {
        hit(zombie);
        // Steve at x 0 and the zombie at x 6 put the stand midway, at x 3.
        assertEquals(at(3, 0).toString(), tracker().getLocation().toString());
        assertFalse(tracker().visible);
        steve.teleport(at(2, 0));
        server.tick(2);
        // Two ticks after Steve moves to x 2, the stand is midway again: (2 + 6) / 2 = 4.
        assertEquals(at(4, 0).toString(), tracker().getLocation().toString());
        // After another 13 ticks, 15 since the hit, both the stand and the module's target entry
        // are gone.
        server.tick(13);
        assertNull(tracker());
        assertTrue(module.targets.isEmpty());
        hit(zombie);
        // Removing Steve from the online players also leaves no stand and no target after 15
        // ticks.
        server.players.remove(steve);
        server.tick(15);
        assertNull(tracker());
        assertTrue(module.targets.isEmpty());
    }

    @Test
    void repeatHitsAreAddedThenHandled() throws Exception {
        hit(zombie);
        hit(new CraftLivingEntity(server.world, at(0, 6), 1.62));
        assertEquals(0, level());
        hit(zombie);
        hit(zombie);
        // The second and third hits on the same zombie bring the level to 2, and still no command
        // runs.
        assertEquals(2, level());
        assertTrue(server.commands.isEmpty());
        hit(zombie);
        hit(zombie);
        // The fourth and fifth hits each dispatch one say command.
        assertEquals(List.of("say §c[Nope] Steve failed Kill Aura", "say §c[Nope] Steve failed Kill Aura"), server.commands);
        FileConfiguration saved = new FileConfiguration();
        // Reading config.yml back from disk shows the ban-wave entry was saved, and only once
        // despite two failures.
        saved.load(new File(dir, "Nope/config.yml"));
        assertEquals(List.of("Steve"), saved.getStringList("banwave"));
    }

    @Test
    void bypassOrDisabledCheckSpawnsNoTracker() {
        steve.permissions.add(Check.KILL_AURA.permission);
        hit(zombie);
        assertNull(tracker());
        steve.permissions.clear();
        // Check.isEnabled reads this key, and false stops the tracker just as the bypass
        // permission did.
        AntiCheat.getPlugin().getConfig().set("checks.KILL_AURA", false);
        hit(zombie);
        assertNull(tracker());
    }

    @Test
    void attackOnTrackerRemovesIt() {
        hit(zombie);
        int id = tracker().getEntityId();
        // Neither this interact packet nor the operator's attack below removes the stand.
        packets(1, id, EntityUseAction.INTERACT);
        steve.op = true;
        packets(1, id, EntityUseAction.ATTACK);
        assertNotNull(tracker());
        steve.op = false;
        // Only a non-operator's attack removes the stand and the module's target.
        packets(1, id, EntityUseAction.ATTACK);
        assertNull(tracker());
        assertTrue(module.targets.isEmpty());
    }

    @Test
    void tooManyPacketsKickOnce() {
        hit(zombie);
        // Exactly max-hits attack packets on the zombie do not lead to a kick.
        packets(maxHits, zombie.getEntityId(), EntityUseAction.ATTACK);
        server.tick(2);
        assertTrue(server.kicks.isEmpty());
        // Two more put the count over the limit.
        packets(2, zombie.getEntityId(), EntityUseAction.ATTACK);
        server.tick(2);
        // Running this closure again for Steve adds no second command or kick, as the lists below
        // show.
        new NopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopClosure(module, "Steve").run();
        server.tick(2);
        assertEquals(List.of("say §c[Nope] Steve failed Bad Packets"), server.commands);
        assertEquals(List.of("Steve: §7[§cNope§7] §cBad Packets §bdetected !"), server.kicks);
    }

    @Test
    void bypassIsNotCountedAndExemptIsNotKicked() {
        hit(zombie);
        steve.permissions.add(Check.KILL_AURA.permission);
        // These packets are sent while Steve holds the Kill Aura bypass, so they are not counted
        // and no command runs.
        packets(maxHits + 1, zombie.getEntityId(), EntityUseAction.ATTACK);
        server.tick(2);
        assertTrue(server.commands.isEmpty());
        steve.permissions.add("nope.exempt");
        steve.permissions.remove(Check.KILL_AURA.permission);
        // With nope.exempt, which Exemptions.check tests, going over the limit still runs the Bad
        // Packets action but kicks no one.
        packets(maxHits + 1, zombie.getEntityId(), EntityUseAction.ATTACK);
        server.tick(2);
        assertEquals(List.of("say §c[Nope] Steve failed Bad Packets"), server.commands);
        assertTrue(server.kicks.isEmpty());
    }

    @Test
    void levelsSumPerCheckAndClearAfterTheLastValue() {
        ViolationLevels.addViolation(new Violation(Check.KILL_AURA, "Steve", -1, null, 1.0f, 4));
        ViolationLevels.addViolation(new Violation(Check.BAD_PACKETS, "Steve", -1, null, 5.0f, 4));
        server.tick(100);
        ViolationLevels.addViolation(new Violation(Check.KILL_AURA, "Steve", -1, null, 2.0f, 4));
        // Kill Aura sums to 1 + 2 = 3, and the Bad Packets value of 5 is kept apart.
        assertEquals(3, level());
        server.tick(199);
        // At 299 ticks after the first value, the level still includes it, so each new value
        // restarts the timer.
        assertEquals(3, level());
        server.tick(1);
        // At 200 ticks after the last value, the whole Kill Aura level clears.
        assertEquals(0, level());
    }

    @Test
    void actionsFillPlaceholdersAndTurnColourCodes() {
        AntiCheat.getPlugin().getConfig().set("actions", List.of("kick <player> &4<hack> <tag>"));
        // <player> and <hack> come from the CheckInfo, <tag> comes from the config's tag, and &
        // turns into §.
        PlayerState.runActions(new CheckInfo("Steve", "Kill Aura"));
        assertEquals(List.of("kick Steve §4Kill Aura §c[Nope]"), server.commands);
    }

    @Test
    void aimMaths() {
        // Each case is target x, target z and the expected yaw from Steve at the origin: (0, 6)
        // gives 0, (-6, -6) gives 135 and (6, -6) gives -135.
        float[][] cases = {{0, 6, 0}, {-6, -6, 135}, {6, -6, -135}};
        for (float[] c : cases) {
            zombie.teleport(at(c[0], c[1]));
            float[] angles = KillAuraMobModule.getAngles(steve, zombie);
            assertEquals(c[2], angles[0], 1e-3);
            assertEquals(0, angles[1], 1e-3);
        }
        Vector direction = KillAuraMobModule.getDirection(0, 0);
        assertArrayEquals(new double[] {0, 0, 1}, new double[] {direction.getX(), direction.getY(), direction.getZ()}, 1e-9);
    }

    @Test
    void pingIsReadFromTheHandle() {
        steve.getHandle().ping = 87;
        assertEquals(87, KillAuraMobModule.TargetInfo.getPing(steve));
    }

    @Test
    void snapshotHoldsThePlayersState() {
        steve.sneaking = steve.sprinting = steve.flying = true;
        steve.onGround = false;
        // The snapshot must match the location and the sneaking, sprinting, flying and on-ground
        // flags set above.
        PlayerState state = new PlayerState(steve);
        assertEquals(steve.getLocation().toString(), state.location.toString());
        assertTrue(state.sneaking && state.sprinting && state.isFlying);
        assertFalse(state.onGround);
    }
}
