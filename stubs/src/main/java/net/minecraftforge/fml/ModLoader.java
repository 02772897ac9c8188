// Stand-in for the host's launcher and mod loader: constructs the @Mod class and fires the host's events in the host's order.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.electronwill.nightconfig.toml.TomlParser;
import com.electronwill.nightconfig.toml.TomlWriter;
import com.google.common.io.Resources;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.LinkedHashMap;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.client.renderer.model.SimpleBakedModel;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.particles.ParticleType;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.resources.ResourcePack;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class ModLoader {
    public static Dist dist = Dist.CLIENT;
    /**
     * The game registers every vanilla block; this list holds a single host block, which load
     * registers before the mod is constructed.
     */
    public static final List<Block> hostBlocks = new ArrayList<>(Arrays.asList(Blocks.field_150350_a));

    public static void main(String[] args) throws Exception {
        load(Arrays.asList(args).contains("--server") ? Dist.DEDICATED_SERVER : Dist.CLIENT, Paths.get(System.getProperty("gameDir", "run")));
        System.out.println("Loaded on " + dist);
        for (ForgeRegistry<?> registry : ForgeRegistries.ALL) {
            System.out.println(registry.name + ":");
            registry.getKeys().forEach(id -> System.out.println("  " + id));
        }
        for (ModConfig config : ModLoadingContext.get().configs) {
            System.out.println(config.getType() + " config " + config.getFileName() + ":");
            for (ForgeConfigSpec.ConfigValue<?> value : config.getSpec().values) System.out.println("  " + String.join(".", value.path) + " = " + value.get());
        }
    }

    public static void load(Dist side, Path gameDir) throws Exception {
        dist = side;
        ModLoadingContext.instance = new ModLoadingContext();
        FMLJavaModLoadingContext.instance = new FMLJavaModLoadingContext();
        MinecraftForge.EVENT_BUS = new EventBus();
        if (side == Dist.CLIENT) new Minecraft();
        ForgeRegistries.ALL.forEach(ForgeRegistry::clear);
        hostBlocks.forEach(ForgeRegistries.BLOCKS::register);
        ForgeRegistries.ITEMS.registerAll(Items.AIR, Items.field_151123_aH);
        ForgeRegistries.PARTICLE_TYPES.register(ParticleTypes.field_197591_B);
        findModClass().getConstructor().newInstance();
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        bus.post(new RegistryEvent.Register<>(Block.class, ForgeRegistries.BLOCKS));
        bus.post(new RegistryEvent.Register<>(Item.class, ForgeRegistries.ITEMS));
        bus.post(new RegistryEvent.Register<>(TileEntityType.class, ForgeRegistries.TILE_ENTITIES));
        bus.post(new RegistryEvent.Register<>(IRecipeSerializer.class, ForgeRegistries.RECIPE_SERIALIZERS));
        bus.post(new RegistryEvent.Register<>(ParticleType.class, ForgeRegistries.PARTICLE_TYPES));
        for (ModConfig config : ModLoadingContext.get().configs) {
            // Forge keeps SERVER configs in each world's folder and loads them with the world;
            // this stub reads or writes every config type under config at load.
            Path file = gameDir.resolve("config").resolve(config.getFileName());
            boolean exists = Files.exists(file);
            CommentedConfig data = exists ? new TomlParser().parse(file, FileNotFoundAction.THROW_ERROR) : CommentedConfig.of(LinkedHashMap::new, TomlFormat.instance());
            if (config.getSpec().correct(data) > 0 || !exists) {
                Files.createDirectories(file.getParent());
                new TomlWriter().write(data, file, WritingMode.REPLACE);
            }
            bus.post(new ModConfig.ModConfigEvent(config));
        }
        if (side == Dist.CLIENT) loadClient(bus);
    }

    private static void loadClient(IEventBus bus) {
        Minecraft mc = Minecraft.func_71410_x();
        bus.post(new ParticleFactoryRegisterEvent());
        bus.post(new ColorHandlerEvent.Block(mc.blockColors));
        int sprites = 0;
        // Unlike the game, which bakes models from resource files, this gives each block state a
        // SimpleBakedModel whose sprite offset steps by 6 per state: 0, 6, 12.
        for (Block block : ForgeRegistries.BLOCKS.getValues()) for (BlockState state : block.func_176194_O().func_177619_a()) {
            mc.models.put(BlockModelShapes.func_209554_c(state), new SimpleBakedModel(block.getRegistryName(), sprites));
            sprites += 6;
        }
        bus.post(new ModelBakeEvent(new ModelLoader(), mc.models));
        bus.post(new FMLClientSetupEvent());
    }

    private static Class<?> findModClass() throws Exception {
        for (Map.Entry<String, URL> file : ResourcePack.find("", ".*\\.class").entrySet()) {
            // Forge finds the @Mod class through its annotation scan of the mod file; this stub
            // searches each class file's bytes for the annotation descriptor, then confirms the
            // match by reflection.
            if (!Resources.toString(file.getValue(), StandardCharsets.ISO_8859_1).contains("Lnet/minecraftforge/fml/common/Mod;")) continue;
            Class<?> type = Class.forName(file.getKey().replace('/', '.').replace(".class", ""));
            if (type.isAnnotationPresent(Mod.class)) return type;
        }
        throw new IllegalStateException("No @Mod class on the classpath");
    }
}
