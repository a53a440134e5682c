/*
 * Base for detection modules holding their Check; onDamage is a no-op unless overridden.
 */
package nope;

import org.bukkit.event.entity.EntityDamageByEntityEvent;

public abstract class BaseModule {

	protected final Check check;

	public BaseModule(Check check) {
		this.check = check;
	}

	public abstract void register();

	public void onDamage(EntityDamageByEntityEvent e) {
	}
}
