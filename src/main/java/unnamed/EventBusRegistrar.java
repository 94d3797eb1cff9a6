/*
 * Builds one EventHandler for each of a fixed list of client event types, records it in a shared
 * static map keyed by event class, and inserts it at the front of that event's EventBus listener
 * list. injectBus is the entry point. It walks the event classes in turn, and each registerEvent
 * call does both the map write and the bus insertion, so after it returns the map and the buses
 * hold the same handler objects. The whole pass is timed as one ClientProfiler section, and the
 * class holds only static state.
 */
package unnamed;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.block.BlockLeftClick;
import dev.xdark.clientapi.event.block.BlockRightClick;
import dev.xdark.clientapi.event.chat.ChatReceive;
import dev.xdark.clientapi.event.chat.ChatSend;
import dev.xdark.clientapi.event.chat.TabComplete;
import dev.xdark.clientapi.event.chunk.ChunkLoad;
import dev.xdark.clientapi.event.chunk.ChunkUnload;
import dev.xdark.clientapi.event.entity.EntityDataChange;
import dev.xdark.clientapi.event.entity.EntityDespawn;
import dev.xdark.clientapi.event.entity.EntityInit;
import dev.xdark.clientapi.event.entity.EntityLeftClick;
import dev.xdark.clientapi.event.entity.EntityRightClick;
import dev.xdark.clientapi.event.entity.EntitySpawn;
import dev.xdark.clientapi.event.entity.LivingUpdate;
import dev.xdark.clientapi.event.entity.PlayerJump;
import dev.xdark.clientapi.event.entity.PlayerSprint;
import dev.xdark.clientapi.event.entity.RotateAround;
import dev.xdark.clientapi.event.entity.Travel;
import dev.xdark.clientapi.event.entity.Update;
import dev.xdark.clientapi.event.gui.ScreenDisplay;
import dev.xdark.clientapi.event.input.KeyBindingChangeState;
import dev.xdark.clientapi.event.input.KeyPress;
import dev.xdark.clientapi.event.input.MousePress;
import dev.xdark.clientapi.event.input.MouseWheel;
import dev.xdark.clientapi.event.input.RightClick;
import dev.xdark.clientapi.event.input.TextPaste;
import dev.xdark.clientapi.event.inventory.WindowClick;
import dev.xdark.clientapi.event.lifecycle.GameLoop;
import dev.xdark.clientapi.event.lifecycle.GameQuit;
import dev.xdark.clientapi.event.lifecycle.GameTickPost;
import dev.xdark.clientapi.event.lifecycle.GameTickPre;
import dev.xdark.clientapi.event.model.ModelBakerySetup;
import dev.xdark.clientapi.event.network.PacketSend;
import dev.xdark.clientapi.event.network.PluginMessage;
import dev.xdark.clientapi.event.network.ServerConnect;
import dev.xdark.clientapi.event.network.ServerQuit;
import dev.xdark.clientapi.event.network.ServerSwitch;
import dev.xdark.clientapi.event.render.AirBarRender;
import dev.xdark.clientapi.event.render.ArmorRender;
import dev.xdark.clientapi.event.render.BlockLayerRender;
import dev.xdark.clientapi.event.render.CursorRender;
import dev.xdark.clientapi.event.render.DebugOverlayRender;
import dev.xdark.clientapi.event.render.EntitiesRenderPost;
import dev.xdark.clientapi.event.render.EntitiesRenderPre;
import dev.xdark.clientapi.event.render.EntityRender;
import dev.xdark.clientapi.event.render.EntitySleepingRotate;
import dev.xdark.clientapi.event.render.ExpBarRender;
import dev.xdark.clientapi.event.render.GuiOverlayRender;
import dev.xdark.clientapi.event.render.HandRender;
import dev.xdark.clientapi.event.render.HealthRender;
import dev.xdark.clientapi.event.render.HotbarRender;
import dev.xdark.clientapi.event.render.HungerRender;
import dev.xdark.clientapi.event.render.ItemNameRender;
import dev.xdark.clientapi.event.render.ItemTooltipRender;
import dev.xdark.clientapi.event.render.JumpPowerRender;
import dev.xdark.clientapi.event.render.MiscInfoRender;
import dev.xdark.clientapi.event.render.NameTemplateRender;
import dev.xdark.clientapi.event.render.OrientCamera;
import dev.xdark.clientapi.event.render.PlayerListRender;
import dev.xdark.clientapi.event.render.PotionsRender;
import dev.xdark.clientapi.event.render.RenderPass;
import dev.xdark.clientapi.event.render.RenderTickPost;
import dev.xdark.clientapi.event.render.RenderTickPre;
import dev.xdark.clientapi.event.render.ScaleChange;
import dev.xdark.clientapi.event.render.TileEntityRender;
import dev.xdark.clientapi.event.render.TooltipRender;
import dev.xdark.clientapi.event.render.VehicleHealthRender;
import dev.xdark.clientapi.event.resource.LocalePopulation;
import dev.xdark.clientapi.event.resource.ResourcesReload;
import dev.xdark.clientapi.event.window.WindowResize;

import java.util.HashMap;
import java.util.Map;

public final class EventBusRegistrar {
	/**
	 * Lookup from an event class to the handler that injectBus created for it. Values are
	 * wildcard-typed, so a caller that needs an EventHandler<T> for a specific class must cast.
	 * The field is public and not final, so other code can replace or edit the map, and it stays
	 * empty until injectBus runs.
	 */
	public static Map<Class<? extends Event>, EventHandler<?>> INSTANCE_LIST;

	static {
		// Created in the static initializer so the map exists before injectBus or any reader
		// touches it. A HashMap keeps no insertion order, so iterating it does not follow the
		// registration calls.
		INSTANCE_LIST = new HashMap<>();
	}

	/**
	 * Registers 70 distinct event classes, one per call, so a single run leaves 70 entries in
	 * INSTANCE_LIST. Nothing here checks for an earlier run: a second call would replace each map
	 * entry with a new handler, and each bus list would be handed another handler by add.
	 */
	public static void injectBus() {
		// The section opened here is closed at the end of this method, so the profiler books the
		// time of all the registrations under this one label.
		ClientProfiler.startSection("Bus injection");

		// The order of these calls only sets the order of map puts and bus insertions. No
		// registration reads the result of another.
		registerEvent(BlockLeftClick.class);
		registerEvent(BlockRightClick.class);
		registerEvent(ChatReceive.class);
		registerEvent(ChatSend.class);
		registerEvent(TabComplete.class);
		registerEvent(ChunkLoad.class);
		registerEvent(ChunkUnload.class);
		registerEvent(EntityDataChange.class);
		registerEvent(EntityDespawn.class);
		registerEvent(EntityInit.class);
		registerEvent(EntityLeftClick.class);
		registerEvent(EntityRightClick.class);
		registerEvent(EntitySpawn.class);
		registerEvent(LivingUpdate.class);
		registerEvent(PlayerJump.class);
		registerEvent(PlayerSprint.class);
		registerEvent(RotateAround.class);
		registerEvent(Travel.class);
		registerEvent(Update.class);
		registerEvent(KeyPress.class);
		registerEvent(MousePress.class);
		registerEvent(MouseWheel.class);
		registerEvent(RightClick.class);
		registerEvent(WindowClick.class);
		registerEvent(GameLoop.class);
		registerEvent(GameQuit.class);
		registerEvent(GameTickPost.class);
		registerEvent(GameTickPre.class);
		registerEvent(PluginMessage.class);
		registerEvent(ServerConnect.class);
		registerEvent(ServerQuit.class);
		registerEvent(ServerSwitch.class);
		registerEvent(AirBarRender.class);
		registerEvent(ArmorRender.class);
		registerEvent(ExpBarRender.class);
		registerEvent(GuiOverlayRender.class);
		registerEvent(HandRender.class);
		registerEvent(HealthRender.class);
		registerEvent(HotbarRender.class);
		registerEvent(HungerRender.class);
		registerEvent(MiscInfoRender.class);
		registerEvent(NameTemplateRender.class);
		registerEvent(PlayerListRender.class);
		registerEvent(PotionsRender.class);
		registerEvent(RenderPass.class);
		registerEvent(RenderTickPost.class);
		registerEvent(RenderTickPre.class);
		registerEvent(ScaleChange.class);
		registerEvent(WindowResize.class);
		registerEvent(BlockLayerRender.class);
		registerEvent(ScreenDisplay.class);
		registerEvent(ModelBakerySetup.class);
		registerEvent(LocalePopulation.class);
		registerEvent(VehicleHealthRender.class);
		registerEvent(JumpPowerRender.class);
		registerEvent(CursorRender.class);
		registerEvent(ItemNameRender.class);
		registerEvent(TooltipRender.class);
		registerEvent(ItemTooltipRender.class);
		registerEvent(EntitySleepingRotate.class);
		registerEvent(OrientCamera.class);
		registerEvent(DebugOverlayRender.class);
		registerEvent(ResourcesReload.class);
		registerEvent(TextPaste.class);
		registerEvent(EntityRender.class);
		registerEvent(TileEntityRender.class);
		registerEvent(EntitiesRenderPre.class);
		registerEvent(EntitiesRenderPost.class);
		registerEvent(KeyBindingChangeState.class);
		registerEvent(PacketSend.class);

		// Pairs with the startSection above and is reached only if every registerEvent call
		// returns normally.
		ClientProfiler.endSection();
	}

	/**
	 * The type parameter ties the new handler to eventType, so EventBus.forEvent(eventType)
	 * accepts the EventHandler<T> without a cast. The map then stores it under a wildcard.
	 */
	private static <T extends Event> void registerEvent(Class<T> eventType) {
		// A new handler is made on each call, so no two event types share one.
		var handler = new EventHandler<T>(eventType);

		// The map is written before the bus insertion, so the handler can already be found through
		// INSTANCE_LIST when it joins the listener list. put replaces any handler stored earlier
		// for the same class.
		INSTANCE_LIST.put(eventType, handler);
		// the handler is placed first among the event's listeners
		EventBus.forEvent(eventType).add(0, handler);
	}

	/**
	 * The constructor is private and throws, so neither this class nor a reflective caller can
	 * create an instance. Together with final, this limits the class to its static members.
	 */
	private EventBusRegistrar() {
		throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
	}
}
