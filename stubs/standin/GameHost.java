// Stand-in for the game itself (stubs/): plays the loader's and the client's part. It loads the mod
// named in META-INF/neoforge.mods.toml as the game does, builds a small world with one player, runs
// server ticks and draws the HUD layers each tick, printing what they draw.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.dimension.DimensionType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * The host: {@code java standin.GameHost key=value ...}. The mod is loaded once per process, as the
 * game loads its mods once per start; each host then builds a fresh world with default config.
 */
public final class GameHost {
    private static final String PLAYER_NAME = "Dev";
    private static LoadedMod mod;

    static {
        // The event bus logs through log4j; the game ships a logger for it, the host the plain one.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
    }

    private final ServerLevel level;
    private final ServerPlayer player;
    private final ConfigurationScreen screen;
    private List<String> frame = List.of();

    /** The mod as the loader left it: its id, container and HUD layers. */
    public record LoadedMod(String modId, ModContainer container,
            Map<ResourceLocation, LayeredDraw.Layer> layers) {}

    /** Loads the mod if need be and builds the world the arguments describe. */
    public GameHost(String... args) {
        LoadedMod loaded = loadMod();
        List<String[]> options = options(args);
        float[] climate = numbers(option(options, "biome", "0.8,0.4"));
        Biome biome = new Biome(new Biome.ClimateSettings(!flag(options, "dry"), climate[0], climate[1]));
        DimensionType dimension = switch (option(options, "dimension", "overworld")) {
            case "nether" -> DimensionType.NETHER;
            case "end" -> DimensionType.END;
            default -> DimensionType.OVERWORLD;
        };
        level = new ServerLevel(Holder.direct(biome), dimension);
        long time = Long.parseLong(option(options, "day", "0")) * 24000L + Long.parseLong(option(options, "time", "6000"));
        level.setDayTime(time);
        level.setGameTime(time);
        String weather = option(options, "weather", "clear");
        level.setWeather(!weather.equals("clear"), weather.equals("thunder"));

        player = new ServerPlayer(level);
        int y = Integer.parseInt(option(options, "y", "64"));
        player.setPos(0.5, y, 0.5);
        BlockPos feet = player.blockPosition();
        build(options, feet);
        Minecraft.getInstance().player = player;
        Minecraft.getInstance().options.hideGui = flag(options, "hidegui");

        // A fresh start has no config file: every value is at its default until the screen changes it.
        loaded.container().getConfigs().values().forEach(spec -> spec.getValues().forEach(GameHost::reset));
        screen = (ConfigurationScreen) loaded.container().getCustomExtension(IConfigScreenFactory.class)
                .orElseThrow(() -> new IllegalStateException("The mod has no config screen"))
                .createScreen(loaded.container(), null);
        for (String[] option : options) {
            if (option.length == 2 && option[0].contains(".")) screen.set(option[0], option[1]);
        }
    }

    /** Runs the host with {@code key=value} arguments, printing to standard output. */
    public static void main(String[] args) {
        run(System.out, args);
    }

    /** Runs ticks as the arguments say, printing every {@code every} ticks and at the end. */
    public static void run(PrintStream out, String... args) {
        List<String[]> options = options(args);
        GameHost host = new GameHost(args);
        out.println("Loaded mod " + mod.modId() + ": layers " + mod.layers().keySet());
        if (flag(options, "screen")) host.screen.entries().forEach(line -> out.println("  config " + line));
        int ticks = Integer.parseInt(option(options, "ticks", "1"));
        int every = Integer.parseInt(option(options, "every", String.valueOf(ticks)));
        for (int tick = 1; tick <= ticks && !host.player.isDeadOrDying(); tick++) {
            host.tick();
            if (tick % every == 0 || tick == ticks || host.player.isDeadOrDying()) host.print(out, "tick " + tick);
        }
        if (flag(options, "respawn")) {
            host.respawn();
            host.print(out, "after respawn");
        }
        if (flag(options, "relog")) {
            host.relog();
            host.print(out, "after relog");
        }
    }

    /** The player respawns with full health and food, then one tick runs. */
    public void respawn() {
        // Respawn here restores health and food on the same player object, so effects, attributes
        // and other state carry over. In the game, a respawn replaces the ServerPlayer with a new
        // one and keeps only what is copied across.
        player.setHealth(20.0F);
        player.getFoodData().setFoodLevel(20);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
        tick();
    }

    /** The player logs out and back in, then one tick runs. */
    public void relog() {
        // Only the logout event is posted, and the same player keeps ticking. In the game, logging
        // back in builds a new ServerPlayer and posts PlayerLoggedInEvent for it.
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        tick();
    }

    /** One server tick, then one client frame. */
    public void tick() {
        level.tickTime();
        player.tick();
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
        GuiGraphics graphics = new GuiGraphics();
        // Exactly one frame is drawn after each server tick, with DeltaTracker.ONE. In the game,
        // frames run at their own rate between the 20 ticks per second and get a partial-tick
        // fraction.
        mod.layers().values().forEach(layer -> layer.render(graphics, DeltaTracker.ONE));
        frame = graphics.getCalls();
    }

    /** The world. */
    public ServerLevel level() {
        return level;
    }

    /** The player. */
    public ServerPlayer player() {
        return player;
    }

    /** The mod's config screen, as the mod list opens it. */
    public ConfigurationScreen screen() {
        return screen;
    }

    /** The draw calls of the last frame. */
    public List<String> frame() {
        return frame;
    }

    /** The loaded mod. */
    public static LoadedMod mod() {
        return loadMod();
    }

    private void print(PrintStream out, String heading) {
        DamageSource damage = player.getLastDamageSource();
        out.printf("%s: health %.1f%s, food %d, speed %.4f%n", heading, player.getHealth(),
                damage == null ? "" : " (last damage " + damage + ")",
                player.getFoodData().getFoodLevel(), player.getAttributeValue(Attributes.MOVEMENT_SPEED));
        for (MobEffectInstance effect : player.getActiveEffects()) {
            ResourceLocation id = effect.getEffect().unwrapKey().orElseThrow().location();
            out.println("  effect " + Language.getOrDefault("effect." + id.getNamespace() + "." + id.getPath())
                    + " (" + id + ") amplifier " + effect.getAmplifier());
        }
        frame.forEach(call -> out.println("  " + call));
        if (player.isDeadOrDying() && damage != null) {
            out.println("  " + String.format(Language.getOrDefault("death.attack." + damage.typeHolder().value().msgId()),
                    PLAYER_NAME));
        }
    }

    private void build(List<String[]> options, BlockPos feet) {
        if (flag(options, "roof")) level.setBlockAndUpdate(feet.offset(0, 2, 0), Blocks.STONE.defaultBlockState());
        String walls = option(options, "walls", null);
        if (walls != null) {
            int d = Integer.parseInt(walls);
            for (int[] side : new int[][] {{d, 0}, {-d, 0}, {0, d}, {0, -d}}) {
                level.setBlockAndUpdate(feet.offset(side[0], 0, side[1]), Blocks.STONE.defaultBlockState());
            }
        }
        String water = option(options, "water", "none");
        if (!water.equals("none")) level.setBlockAndUpdate(feet, Blocks.WATER.defaultBlockState());
        if (water.equals("submerged")) level.setBlockAndUpdate(feet.offset(0, 1, 0), Blocks.WATER.defaultBlockState());
        for (String[] option : options) {
            if (option[0].equals("campfire") || option[0].equals("soulcampfire")) {
                float[] offset = numbers(option[1]);
                level.setBlockAndUpdate(feet.offset((int) offset[0], (int) offset[1], (int) offset[2]),
                        (option[0].equals("campfire") ? Blocks.CAMPFIRE : Blocks.SOUL_CAMPFIRE).defaultBlockState());
            }
        }
        String armor = option(options, "armor", null);
        if (armor != null) {
            String[] parts = armor.split(",");
            Holder<ArmorMaterial> material = new Holder.Reference<>(
                    ResourceKey.create(Registries.ARMOR_MATERIAL, ResourceLocation.withDefaultNamespace(parts[0])),
                    new ArmorMaterial());
            int defense = parts.length > 1 ? Integer.parseInt(parts[1]) : 1;
            for (int slot = 0; slot < 4; slot++) {
                // The same armor item goes into all four armor slots. In the game, each armor item
                // belongs to one slot type.
                player.getArmorSlots().set(slot, new ItemStack(new ArmorItem(material, defense)));
            }
        }
    }

    // ── Loading, as the game's loader does it ─────────────────────────────

    private static synchronized LoadedMod loadMod() {
        if (mod != null) return mod;
        try {
            URL toml = GameHost.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
            if (toml == null) throw new IllegalStateException("No META-INF/neoforge.mods.toml on the classpath");
            String modId;
            try (InputStream in = toml.openStream()) {
                // Only the first modId match is taken, read with a regex; the game parses the
                // whole TOML file and loads every mod it declares.
                Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"")
                        .matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                if (!id.find()) throw new IllegalStateException("No modId in " + toml);
                modId = id.group(1);
            }
            List<Class<?>> classes = classesBeside(Path.of(toml.toURI()).getParent().getParent());
            IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
            ModContainer container = new ModContainer(modId);
            // Common mod classes are constructed before client-only ones.
            List<Class<?>> modClasses = classes.stream()
                    .filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId)
                            && Arrays.asList(c.getAnnotation(Mod.class).dist()).contains(Dist.CLIENT))
                    .sorted(Comparator.comparingInt((Class<?> c) -> c.getAnnotation(Mod.class).dist().length).reversed())
                    .toList();
            if (modClasses.isEmpty()) throw new IllegalStateException("No @Mod class for " + modId);
            for (Class<?> modClass : modClasses) construct(modClass, modBus, container);
            for (Class<?> c : classes) {
                EventBusSubscriber subscriber = c.getAnnotation(EventBusSubscriber.class);
                if (subscriber != null && subscriber.modid().equals(modId)
                        && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                    busFor(c, modBus).register(c);
                }
            }
            Language.load(modId);
            // Only the mob effect registry gets a RegisterEvent here, whereas the game posts one
            // for each registry. Entries a DeferredRegister declares for any other registry are
            // never bound, so their DeferredHolder.value() throws IllegalStateException.
            modBus.post(new RegisterEvent(Registries.MOB_EFFECT));
            modBus.post(new RegisterPayloadHandlersEvent());
            RegisterGuiLayersEvent layers = modBus.post(new RegisterGuiLayersEvent());
            mod = new LoadedMod(modId, container, layers.getLayers());
            return mod;
        } catch (IOException | URISyntaxException | ReflectiveOperationException e) {
            throw new IllegalStateException("Loading the mod failed", e);
        }
    }

    private static List<Class<?>> classesBeside(Path root) throws IOException, ClassNotFoundException {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                if (name.equals("module-info.class")) continue;
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, GameHost.class.getClassLoader()));
            }
        }
        return classes;
    }

    private static void construct(Class<?> modClass, IEventBus modBus, ModContainer container)
            throws ReflectiveOperationException {
        Constructor<?> constructor = modClass.getConstructors()[0];
        Object[] arguments = Arrays.stream(constructor.getParameterTypes()).map(type -> {
            if (type == IEventBus.class) return modBus;
            if (type == ModContainer.class) return container;
            if (type == Dist.class) return Dist.CLIENT;
            throw new IllegalStateException(modClass.getName() + " asks for an unknown " + type.getName());
        }).toArray();
        constructor.newInstance(arguments);
    }

    /** The mod bus when the class listens to mod-bus events, the game bus otherwise. */
    private static IEventBus busFor(Class<?> subscriber, IEventBus modBus) {
        for (Method method : subscriber.getDeclaredMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)
                    && IModBusEvent.class.isAssignableFrom(method.getParameterTypes()[0])) {
                return modBus;
            }
        }
        return NeoForge.EVENT_BUS;
    }

    // ── Arguments ─────────────────────────────────────────────────────────

    private static List<String[]> options(String... args) {
        return Arrays.stream(args).map(arg -> arg.split("=", 2)).toList();
    }

    private static String option(List<String[]> options, String key, String fallback) {
        return options.stream().filter(o -> o.length == 2 && o[0].equals(key)).map(o -> o[1]).findFirst().orElse(fallback);
    }

    private static boolean flag(List<String[]> options, String key) {
        return options.stream().anyMatch(o -> o.length == 1 && o[0].equals(key));
    }

    private static float[] numbers(String text) {
        String[] parts = text.split(",");
        float[] numbers = new float[parts.length];
        for (int i = 0; i < parts.length; i++) numbers[i] = Float.parseFloat(parts[i]);
        return numbers;
    }

    private static <T> void reset(ModConfigSpec.ConfigValue<T> value) {
        value.set(value.getDefault());
    }
}
