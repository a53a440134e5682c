/*
 * Consumes a pending-kick mark for one player name, reports a bad-packets violation for it, then
 * schedules one main-thread task per online player that kicks the player whose name matches,
 * ignoring case.
 */
package nope;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public final class NopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopClosure implements Runnable {

	private KillAuraMobModule module;

	private final String playerName;

	public NopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopClosure(KillAuraMobModule module, String playerName) {
		this.module = module;
		this.playerName = playerName;
	}

	@Override
	public final void run() {
		// Removing the name means a later run for the same name reports nothing.
		if (module.pendingKicks.contains(playerName)) {
			module.pendingKicks.remove(playerName);
			final Violation violation = new Violation(Check.BAD_PACKETS, playerName, -1, null, -1.0F, 0);
			ViolationManager.handle(violation);
			// Kick the matching online player on the main thread
			for (final Player pl : Bukkit.getOnlinePlayers()) {
				// The name test runs inside each task, not here.
				Bukkit.getScheduler().runTask(AntiCheat.getPlugin(), new Runnable() {
					@Override
					public final void run() {
						if (pl.getName().equalsIgnoreCase(playerName)) {
							// Kicks only when the exemption check returns 0 and the player is
							// still online when the task runs.
							if (Exemptions.CHECK.check(pl) == 0 && pl.isOnline()) {
								// Replacing every "&" with "§" turns the message's colour codes
								// into formatting.
								pl.kickPlayer((Messages.prefix + "&c" + Check.BAD_PACKETS.name + " &bdetected !").replace("&", "§"));
							}
							return;
						}
					}
				});
			}
		}
	}
}
