package me.pog5.anyscale.client.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The settings, kept in config/anyscale.json under the game directory. A key missing from the
 * file keeps its default.
 */
public class AnyscaleConfig {
    private static final Path PATH = Path.of("config", "anyscale.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public float chat_scale = 1.0f;
    public float playerlist_scale = 1.0f;
    public float scoreboard_scale = 1.0f;
    public float hotbar_scale = 1.0f;
    public float base_scale = 2.0f;
    public float menu_scale = 1.0f;
    public boolean containers_hide_chat = false;

    /**
     * Reads the settings file, or writes the defaults there first when it is missing.
     */
    public static AnyscaleConfig loadOrCreate() {
        if (Files.notExists(PATH)) {
            AnyscaleConfig config = new AnyscaleConfig();
            config.save();
            return config;
        }
        try (Reader reader = Files.newBufferedReader(PATH)) {
            return GSON.fromJson(reader, AnyscaleConfig.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void save() {
        try {
            Files.createDirectories(PATH.getParent());
            Files.writeString(PATH, GSON.toJson(this));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
