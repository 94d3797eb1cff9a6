package unnamed;

import dev.xdark.clientapi.inventory.ClickType;
import dev.xdark.clientapi.util.ActionResult;
import dev.xdark.clientapi.util.EnumFacing;
import dev.xdark.clientapi.util.EnumHand;
import dev.xdark.clientapi.world.GameMode;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands a game object to the API side and back. Game objects implement their API interface, so
 * they pass through as they are; enums are paired by constant name.
 */
public final class ApiAdapter {
	private static final Map<Class<?>, Class<?>> ENUM_PAIRS = new HashMap<>();

	static {
		pair(Direction.class, EnumFacing.class);
		pair(Hand.class, EnumHand.class);
		pair(InternalClickType.class, ClickType.class);
		pair(GameType.class, GameMode.class);
		pair(InteractionResult.class, ActionResult.class);
	}

	private static void pair(Class<?> game, Class<?> api) {
		ENUM_PAIRS.put(game, api);
		// Both directions are stored, so convert maps game to API and API to game.
		ENUM_PAIRS.put(api, game);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static Object convert(Object value) {
		if (value instanceof Enum) {
			Enum<?> constant = (Enum<?>) value;
			// getDeclaringClass, not getClass, so a constant with its own body still finds its
			// pair.
			Class pair = ENUM_PAIRS.get(constant.getDeclaringClass());
			if (pair != null) {
				// Paired by name; valueOf throws IllegalArgumentException if the other enum lacks
				// this constant.
				return Enum.valueOf(pair, constant.name());
			}
		}
		// Null, non-enums and unpaired enums come back unchanged.
		return value;
	}

	private ApiAdapter() {
	}
}
