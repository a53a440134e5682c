/*
 * Detects kill aura by placing a tracker between a player and the living entity they hit, then
 * counting a second hit on that same entity as a violation. The first hit creates an entry in the
 * targets map with a tracker halfway along the line from the damager toward the victim. A task
 * every 2 ticks moves each tracker to the current midpoint, and a delayed task kills it and drops
 * the entry after 15 ticks. The damage handler, the repeating task and the delayed removal all
 * read and change that one map.
 */
package nope;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.util.Vector;

public final class KillAuraMobModule extends BaseModule {

	/**
	 * One entry per damager, present only during the 15-tick window after its first hit.
	 */
	HashMap<Player, TargetInfo> targets = new HashMap<Player, TargetInfo>();

	Set<String> pendingKicks = new HashSet<String>();

	public KillAuraMobModule() {
		super(Check.KILL_AURA_MOB);
	}

	@Override
	public final void register() {
		// Starts after 2 ticks and repeats every 2 ticks, so trackers follow both players and
		// targets as they move.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(AntiCheat.getPlugin(), new Runnable() {

			@Override
			public final void run() {
				KillAuraMobModule.this.updateTargets();
			}
		}, 2, 2);

		// Both listeners watch client USE_ENTITY packets; if registration throws, the trace is
		// printed and the repeating task stays scheduled.
		try {
			ProtocolLibrary.getProtocolManager().addPacketListener(new NopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeN4Closure2(this,
					AntiCheat.getPlugin(), PacketType.Play.Client.USE_ENTITY));
			ProtocolLibrary.getProtocolManager().addPacketListener(new NopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeN6Closure(this,
					AntiCheat.getPlugin(), PacketType.Play.Client.USE_ENTITY));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void updateTargets() {
		for (Map.Entry<Player, TargetInfo> entry : targets.entrySet()) {
			Player pl = entry.getKey();
			TargetInfo info = entry.getValue();

			// Same math as the first hit: a player at the origin facing a target 4 blocks along +z
			// at equal height gives yaw 0 and pitch 0, direction (0,0,1), half-distance 2, so the
			// tracker sits at (0,0,2).
			float[] values = getAngles(pl, info.target);
			Vector direction = getDirection(values[0], values[1]);
			double distance = pl.getLocation()
					.distance(info.target.getLocation()) / 2.0D;
			double x = direction.getX() * distance;
			double y = direction.getY() * distance;
			double z = direction.getZ() * distance;
			Vector locVec = new Vector(x, y, z);
			Location loc = pl.getLocation()
					.add(locVec);
			info.tracker.setLocation(loc);
		}
	}

	@Override
	public final void onDamage(final EntityDamageByEntityEvent e) {

		// Gated on the KILL_AURA check being enabled, and the permission tested below is also
		// KILL_AURA's.
		if (!Check.KILL_AURA.isEnabled()) {
			return;
		}
		
		if (e.getDamager() instanceof Player && e.getEntity() instanceof LivingEntity) {
			final Player damager = (Player) e.getDamager();
			// Players holding the permission, or closer than 0.8 blocks to the victim, are skipped.
			if ((damager.hasPermission(Check.KILL_AURA.permission)) || (damager.getLocation()
					.distance(e.getEntity()
							.getLocation()) < 0.8D)) {
				return;
			}
			// A first hit only starts tracking and raises nothing.
			if (!targets.containsKey(damager)) {
				float[] values = getAngles(damager, (LivingEntity) e.getEntity());
				Vector direction = getDirection(values[0], values[1]);
				double distance = damager.getLocation()
						.distance(e.getEntity()
								.getLocation()) / 2.0D;
				double x = direction.getX() * distance;
				double y = direction.getY() * distance;
				double z = direction.getZ() * distance;
				Vector locVec = new Vector(x, y, z);
				Location loc = damager.getLocation()
						.add(locVec);

				EntityTracker tracker = new TrackerHolder().tracker;
				TrackingInfo info = new TrackingInfo(damager, loc, true);
				tracker.track(damager, info);

				TargetInfo entInfo = new TargetInfo();
				entInfo.tracker = tracker;
				entInfo.target = (LivingEntity) e.getEntity();

				this.targets.put(damager, entInfo);

				// After 15 ticks the tracker is killed and the entry removed, whether or not the
				// damager is still online.
				Bukkit.getScheduler().runTaskLater(AntiCheat.getPlugin(), new Runnable() {

					@Override
					public final void run() {
						if (targets.containsKey(damager)) {
							targets.get(damager).tracker.kill();
							targets.remove(damager);
							return;
						}
					}
				}, 15);
			} else if (targets.containsKey(damager)) {
				if (targets.get(damager).target.getEntityId() == e.getEntity()
						.getEntityId()) {
					// Above level 1 the violation goes to ViolationManager; at 1 or below it is
					// only added to the levels.
					if (ViolationLevels.getLevels(damager)
							.getValue(Check.KILL_AURA) > 1) {
						Violation v = new Violation(Check.KILL_AURA, damager.getName(), -1, null, 1.0f, 0);
						ViolationManager.handle(v);
					} else {
						Violation vtag = new Violation(Check.KILL_AURA, damager.getName(), -1, null, 1.0f, 4);
						ViolationLevels.addViolation(vtag);
					}
				}
			}
		}
	}

	/**
	 * Yaw starts as -atan(x/z) and is replaced when z is negative. For example, x=-1 and z=-1 give
	 * -45 first, then 90+atan(1)=135, which getDirection turns back into (-0.707, 0, -0.707). When
	 * the horizontal distance is 0, y/0 becomes infinite and the pitch comes out at plus or minus
	 * 90.
	 */
	static float[] getAngles(Player p, LivingEntity ent) {
		double x = ent.getLocation()
				.getX() - p.getLocation()
				.getX();
		double z = ent.getLocation()
				.getZ() - p.getLocation()
				.getZ();
		// Height from the player's point to the target's, each its base plus its eye height
		// divided by 1.4.
		double y = (ent.getLocation()
				.getY() + ent.getEyeHeight() / 1.4D) - p.getLocation()
						.getY() - p.getEyeHeight() / 1.4D;
		double horizontalDistance = Math.sqrt(x * x + z * z);
		float newYaw = (float) Math.toDegrees(-Math.atan(x / z));
		float newPitch = (float) -Math.toDegrees(Math.atan(y / horizontalDistance));
		if ((z < 0.0D) && (x < 0.0D)) {
			newYaw = (float) (90.0D + Math.toDegrees(Math.atan(z / x)));
		} else if ((z < 0.0D) && (x > 0.0D)) {
			newYaw = (float) (-90.0D + Math.toDegrees(Math.atan(z / x)));
		}
		return new float[] {
				newYaw, newPitch
		};
	}

	/**
	 * Returns a unit vector: yaw 0 points along +z, yaw 90 along -x, and a positive pitch points
	 * downward.
	 */
	public static Vector getDirection(float yaw, float pitch) {
		Vector direction = new Vector();

		direction.setY(-Math.sin(Math.toRadians(pitch)));

		double xz = Math.cos(Math.toRadians(pitch));

		direction.setX(-xz * Math.sin(Math.toRadians(yaw)));
		direction.setZ(xz * Math.cos(Math.toRadians(yaw)));

		return direction;
	}

	/**
	 * Static bridges give outside code the update routine and the live map itself.
	 */
	static void updateTargets(KillAuraMobModule module) {
		module.updateTargets();
	}

	static HashMap<Player, TargetInfo> getTargets(KillAuraMobModule module) {
		return module.targets;
	}

	public class TargetInfo {
		public EntityTracker tracker;
		public LivingEntity target;
		public int hitCount;

		/**
		 * Returns true from 120 up; because getPing returns 0 on any reflection failure, a failed
		 * lookup never counts as high.
		 */
		private static boolean isHighPing(Player p) {
			if (getPing(p) >= 120) {
				return true;
			}
			return false;
		}

		// Reads the ping field of the server-side player handle via reflection.
		public static int getPing(Player p) {

			String packageName = Bukkit.getServer()
					.getClass()
					.getPackage()
					.getName();
			// Takes the last segment of the server implementation's package name to build the
			// versioned CraftPlayer class name.
			String version = packageName.substring(packageName.lastIndexOf(".") + 1, packageName.length());
			try {
				Class<?> c = Class.forName("org.bukkit.craftbukkit." + version + ".entity.CraftPlayer");
				Object craftPlayer = c.cast(p);
				Method getHandle = craftPlayer.getClass()
						.getMethod("getHandle");
				Object entityPlayer = getHandle.invoke(craftPlayer);
				Field ping = entityPlayer.getClass()
						.getDeclaredField("ping");
				return ping.getInt(entityPlayer);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return 0;
		}
	}
}
