/*
 * Stand-in for Fabric Loader's Knot client launcher: reads fabric.mod.json from the class path,
 * boots Mixin through MixinServiceKnot, defines the game's and the mods' classes through the Mixin
 * transformer, calls each client entrypoint, then runs the stand-in game's main.
 */
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class KnotClient extends ClassLoader {
    private static final List<String> TRANSFORMED = List.of("net.minecraft.", "me.pog5.", "squeek.");
    static final KnotClient LOADER = new KnotClient();
    private static IMixinTransformer transformer;

    private KnotClient() {
        super(KnotClient.class.getClassLoader());
    }

    public static void main(String[] args) throws Exception {
        launch();
        LOADER.loadClass("net.minecraft.client.main.Main").getMethod("main", String[].class).invoke(null, (Object) args);
    }

    // Boots Mixin once, with the configs that fabric.mod.json names
    public static synchronized ClassLoader boot() throws Exception {
        if (transformer == null) {
            MixinBootstrap.init();
            for (JsonElement config : metadata().getAsJsonArray("mixins")) {
                Mixins.addConfiguration(config.getAsString());
            }
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            transformer = MixinServiceKnot.transformerFactory.createTransformer();
            MixinExtrasBootstrap.init();
        }
        return LOADER;
    }

    // Calls each client entrypoint, then applies every pending mixin
    public static void launch() throws Exception {
        boot();
        // Each entry is read as a plain class name here, whereas Fabric Loader also accepts an
        // object with an adapter and a value; such an entry would make getAsString throw.
        for (JsonElement entrypoint : metadata().getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) LOADER.loadClass(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
        transformer.audit(MixinEnvironment.getCurrentEnvironment());
    }

    private static JsonObject metadata() throws IOException {
        // This stub reads one fabric.mod.json, the first the parent loader finds. Fabric Loader
        // gathers one from every mod it discovers.
        try (InputStream in = LOADER.getParent().getResourceAsStream("fabric.mod.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    static byte[] classBytes(String name) throws ClassNotFoundException {
        try (InputStream in = LOADER.getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) {
                throw new ClassNotFoundException(name);
            }
            return in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (TRANSFORMED.stream().noneMatch(name::startsWith)) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> type = findLoadedClass(name);
            if (type == null) {
                byte[] bytes = transformer.transformClassBytes(name, name, classBytes(name));
                type = defineClass(name, bytes, 0, bytes.length);
            }
            return type;
        }
    }
}
