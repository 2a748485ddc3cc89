// Stand-in for Forge 36's mod loading (stubs/ is not Forge; see README): the host's part of starting a mod.
package net.minecraftforge.fml;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ScanResult;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public final class ModLoader {
    /** The loaded mod's classes: those in the package of its @Mod class, where that class was loaded from. */
    public static final List<Class<?>> MOD_CLASSES = new ArrayList<>();

    private ModLoader() {
    }

    /**
     * Loads the mod as Forge would on that side: its mods.toml must name the @Mod id; its event bus
     * subscribers for the side go on the game bus; the mod class is built; then the setup events run
     * on the mod bus, with the work that common setup enqueued.
     */
    public static void load(Class<?> modClass, Dist side) throws Exception {
        String modId = modClass.getAnnotation(Mod.class).value();
        try (InputStream in = modClass.getClassLoader().getResourceAsStream("META-INF/mods.toml");
                Scanner toml = new Scanner(in, "UTF-8")) {
            // Needs modId="id" with no spaces; Forge reads the TOML, so spacing is free.
            if (toml.findWithinHorizon("modId=\"" + modId + "\"", 0) == null) {
                throw new IllegalStateException("mods.toml does not name the mod " + modId);
            }
        }
        URL location = modClass.getProtectionDomain().getCodeSource().getLocation();
        try (ScanResult scan = new ClassGraph().overrideClasspath(location)
                .acceptPackages(modClass.getPackage().getName()).scan()) {
            for (String name : scan.getAllClasses().getNames()) {
                MOD_CLASSES.add(Class.forName(name, false, modClass.getClassLoader()));
            }
        }
        // Subscribers are registered before the mod class is built; Forge builds it first.
        for (Class<?> candidate : MOD_CLASSES) {
            Mod.EventBusSubscriber subscriber = candidate.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(side)) {
                MinecraftForge.EVENT_BUS.register(candidate);
            }
        }
        modClass.getConstructor().newInstance();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        List<Runnable> work = new ArrayList<>();
        modBus.post(new FMLCommonSetupEvent(work));
        work.forEach(Runnable::run);
        if (side == Dist.CLIENT) {
            modBus.post(new FMLClientSetupEvent());
        }
    }
}
