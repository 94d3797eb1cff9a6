/*
 * Wraps the entity hit by a left click in a cancellable event; the entity never changes.
 */
package unnamed;

import dev.xdark.clientapi.entity.Entity;
import dev.xdark.clientapi.event.entity.EntityLeftClick;

public final class EntityLeftClickEvent extends CancellableEvent implements EntityLeftClick {
	private final Entity entity;

	public EntityLeftClickEvent(Entity entity) {
		this.entity = entity;
	}

	@Override
	public Entity getEntity() {
		return entity;
	}
}
