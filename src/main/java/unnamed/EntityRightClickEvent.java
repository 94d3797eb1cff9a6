/*
 * Describes a right click on an entity: the entity, the ray trace that hit it and the hand used.
 * As a ResultEvent it carries an ActionResult rather than a cancel flag, and the three inputs
 * never change.
 */
package unnamed;

import dev.xdark.clientapi.entity.Entity;
import dev.xdark.clientapi.event.entity.EntityRightClick;
import dev.xdark.clientapi.math.RayTraceResult;
import dev.xdark.clientapi.util.EnumHand;

public final class EntityRightClickEvent extends ResultEvent implements EntityRightClick {
	private final Entity entity;
	private final RayTraceResult rayTraceResult;
	private final EnumHand hand;

	public EntityRightClickEvent(Entity entity, RayTraceResult rayTraceResult, EnumHand hand) {
		this.entity = entity;
		this.rayTraceResult = rayTraceResult;
		this.hand = hand;
	}

	@Override
	public Entity getEntity() {
		return entity;
	}

	@Override
	public RayTraceResult getRayTraceResult() {
		return rayTraceResult;
	}

	@Override
	public EnumHand getHand() {
		return hand;
	}
}
