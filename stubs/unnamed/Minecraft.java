// Stand-in for the host game: it builds the game's state and joins the client's classes in as the game does.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Minecraft extends ModThreads implements ContextProvider {
	private static Minecraft instance;
	private static boolean busInjected;

	public FontRenderer fontRenderer = new FontRenderer();
	public GameSettings gameSettings = new GameSettings();
	public MapItemRenderer mapItemRenderer = new MapItemRenderer();
	public HitResult objectMouseOver;
	public ClientInteractionController playerController;
	public Entity2 pointedEntity;
	public List<ProfilerResult> profilerResults = new ArrayList<>();
	public Object renderer = new ToggleableRenderer();
	public TessellatorHolder tessellator = new TessellatorHolder();
	public int thirdPersonView;
	public GameHud ingameGui;
	public NetConnection connection = new NetConnection();
	public FirstPersonHandRenderer firstPersonRenderer;
	Entity2 renderViewEntity;
	private final Resolution resolution = new Resolution(427, 240);
	private final TextureManager textureManager = new TextureManager();
	private final RenderItem itemRenderer = new RenderItem();
	private final BlockRenderDispatcher blockRenderDispatcher = new BlockRenderDispatcher();
	private final ArmRendererRegistry armRenderers = new ArmRendererRegistry();
	private final ModContext context = new ModContext();

	/**
	 * Builds a world with a few blocks around the origin and a survival player standing on it,
	 * then loads the client: the event bus once per process, the HUD, the player controller, the
	 * hand renderer and the player renderer.
	 */
	public Minecraft() {
		instance = this;
		world = new ClientWorld();
		world.setBlockState(new BlockPosition(0, 63, 0), Blocks.STONE.getDefaultState());
		world.setBlockState(new BlockPosition(1, 63, 0), Blocks.DIRT.getDefaultState());
		world.setBlockState(new BlockPosition(0, 63, 1), Blocks.PUMPKIN.getDefaultState());
		if (!busInjected) {
			EventBusRegistrar.injectBus();
			busInjected = true;
		}
		ingameGui = new GameHud(this);
		playerController = new ClientInteractionController(this, connection);
		player = playerController.createPlayer(world, new StatsTracker(), new RecipeTracker());
		player.posY = 64;
		playerController.setGameType(GameType.SURVIVAL);
		renderViewEntity = player;
		armRenderers.game = this;
		armRenderers.renderViewEntity = player;
		armRenderers.register(ClientPlayer.class, new PlayerRenderer(armRenderers));
		firstPersonRenderer = new FirstPersonHandRenderer(this);
	}

	/**
	 * Closes the open screen and opens the next one, sized to the screen.
	 */
	public void displayScreen(Screen next) {
		if (screen instanceof BaseScreen) {
			((BaseScreen) screen).onGuiClosed();
		}
		screen = next;
		if (next instanceof BaseScreen) {
			BaseScreen base = (BaseScreen) next;
			base.mc = this;
			base.fontRenderer = fontRenderer;
			base.width = resolution.getScaledWidth();
			base.height = resolution.getScaledHeight();
			base.initGui();
		}
	}

	/**
	 * One game tick: the HUD, the hands, the player's attack cooldown and the open screen.
	 */
	public void runTick() {
		ingameGui.tick();
		firstPersonRenderer.tick();
		player.tickCooldown();
		if (screen instanceof BaseScreen) {
			((BaseScreen) screen).updateScreen();
		}
	}

	/**
	 * One frame, recorded from scratch in RenderLog: in first person the hands and the screen
	 * overlays, otherwise the viewed entity through its renderer; then the HUD and the open screen.
	 */
	public void renderFrame(float partialTicks) {
		RenderLog.entries.clear();
		if (thirdPersonView == 0) {
			firstPersonRenderer.renderHands(partialTicks);
			firstPersonRenderer.renderOverlays(partialTicks);
		} else {
			((EntityRenderer) armRenderers.getRenderer(renderViewEntity)).doRender(renderViewEntity, 0, 0, 0, renderViewEntity.rotationYaw, partialTicks);
		}
		ingameGui.renderOverlay(partialTicks);
		if (screen instanceof BaseScreen) {
			((BaseScreen) screen).drawScreen(MouseInput.x, MouseInput.y, partialTicks);
		}
	}

	@Override
	public ModContext getContext() {
		return context;
	}

	public ArmRendererRegistry getArmRenderers() {
		return armRenderers;
	}

	public BlockAtlas getBlockAtlas() {
		return textureManager.getAtlas();
	}

	public BlockRenderDispatcher getBlockRenderDispatcher() {
		return blockRenderDispatcher;
	}

	public FontRenderer getFontRenderer() {
		return fontRenderer;
	}

	public static Minecraft getInstance() {
		return instance;
	}

	public RenderItem getItemRenderer() {
		return itemRenderer;
	}

	public Entity2 getRenderViewEntity() {
		return renderViewEntity;
	}

	public Resolution getScaledResolution() {
		return resolution;
	}

	public static long getSystemTime() {
		return System.currentTimeMillis();
	}

	public TextureManager getTextureManager() {
		return textureManager;
	}

	public Object getTimer() {
		return this;
	}

	/**
	 * The example session: open the chat, send a line, break a block, then tick and draw a HUD
	 * frame with a title.
	 */
	public static void main(String[] args) {
		Minecraft mc = new Minecraft();
		ChatInputScreen chat = new ChatInputScreen();
		mc.displayScreen(chat);
		for (char c : "hello".toCharArray()) {
			chat.keyTyped(c, 0);
		}
		chat.keyTyped('\r', 28);
		System.out.println("chat screen open: " + (mc.screen != null));

		BlockPosition dirt = new BlockPosition(1, 63, 0);
		mc.playerController.clickBlock(dirt, Direction.UP);
		System.out.println("block at " + dirt + ": " + mc.world.getBlockState(dirt).getBlock());

		mc.ingameGui.displayTitle("Welcome", null, -1, -1, -1);
		mc.runTick();
		mc.renderFrame(0);
		System.out.println("frame:");
		for (String entry : RenderLog.entries) {
			if (!entry.startsWith("gl ")) {
				System.out.println("  " + entry);
			}
		}
	}
}
