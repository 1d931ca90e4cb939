/*
 * Checks, through the class loader that KnotExtension swaps in, that the settings file is written
 * and read back as expected and that the transformed game classes draw the HUD and set the GUI
 * scale from those settings. Most tests first call settings(), because AnyscaleClient.config and
 * config/anyscale.json are shared static and on-disk state that would otherwise carry over from an
 * earlier test. Each frame is drawn into a fresh class_332, whose draws map keeps the last draw
 * per element name as the matrix scale followed by the numbers passed, and the assertions compare
 * those strings.
 */
package me.pog5.anyscale;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;

import me.pog5.anyscale.client.AnyscaleClient;
import me.pog5.anyscale.client.config.AnyscaleConfig;
import me.pog5.anyscale.client.config.AnyscaleConfigStore;
import me.pog5.anyscale.mixin.client.GuiAccessor;
import me.pog5.anyscale.mixin.client.InGameHudAccessor;

import net.fabricmc.loader.impl.launch.knot.KnotClient;
import net.fabricmc.loader.impl.launch.knot.KnotExtension;
import net.minecraft.*;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/**
 * The extension reruns each test method on a copy of this class loaded through KnotClient, so the
 * calls below reach the transformed game classes.
 */
@ExtendWith(KnotExtension.class)
public class AnyscaleTest {
    /**
     * The same relative path AnyscaleConfig uses, so both resolve against the working directory of
     * the test run.
     */
    private static final Path SETTINGS = Path.of("config", "anyscale.json");

    /**
     * Starts from the defaults, applies only the given changes, makes the result the live config
     * and writes it to disk.
     */
    private static void settings(Consumer<AnyscaleConfig> change) {
        AnyscaleClient.config = new AnyscaleConfig();
        change.accept(AnyscaleClient.config);
        AnyscaleClient.config.save();
    }

    /**
     * A client with a local player and one list entry; constructing class_310 also makes it the
     * instance method_1551 returns.
     */
    private static class_310 joined() {
        class_310 client = new class_310();
        client.field_1724 = new class_1657();
        client.players.add(new class_4874());
        return client;
    }

    /**
     * method_1753 reads the scaled size from the window at its start, so window changes made
     * before this call take effect in this frame.
     */
    private static class_332 frame(class_310 client) {
        class_332 context = new class_332();
        client.field_1705.method_1753(context, 1);
        return context;
    }

    private static class_465 inventory() {
        return new class_465(class_2561.method_43471("container.inventory"));
    }

    @Test
    void startWritesDefaultSettings() throws Exception {
        // Removing the file sends launch down the create branch of loadOrCreate.
        Files.deleteIfExists(SETTINGS);
        KnotClient.launch();
        // Compared as parsed JSON, so key order and pretty-printing don't matter, and numbers are
        // compared by value, so 1 matches the written 1.0.
        assertEquals(JsonParser.parseString("{chat_scale:1,playerlist_scale:1,scoreboard_scale:1,hotbar_scale:1,base_scale:2,menu_scale:1,containers_hide_chat:false}"), JsonParser.parseString(Files.readString(SETTINGS)));
        // launch calls the client entrypoints named in fabric.mod.json, and this shows one of them
        // filled AnyscaleClient.config.
        assertEquals(2f, AnyscaleClient.config.base_scale);
    }

    @Test
    void settingsReadAndSavedThroughStore() throws Exception {
        Files.createDirectories(SETTINGS.getParent());
        // A file holding one key: Gson keeps every other field at the value the no-arg constructor
        // gave it.
        Files.writeString(SETTINGS, "{\"chat_scale\": 0.5}");
        AnyscaleClient.config = AnyscaleConfig.loadOrCreate();
        assertEquals(0.5f, AnyscaleClient.config.chat_scale);
        assertEquals(1f, AnyscaleClient.config.menu_scale);
        AnyscaleConfigStore store = new AnyscaleConfigStore();
        // The store hands out the live config object itself, so edits through it change what the
        // game reads.
        assertSame(AnyscaleClient.config, store.getData());
        store.getData().hotbar_scale = 1.5f;
        store.save();
        // A fresh loadOrCreate reading 1.5 back shows that store.save wrote the file.
        assertEquals(1.5f, AnyscaleConfig.loadOrCreate().hotbar_scale);
    }

    @Test
    void chatDrawnAtChatScale() {
        settings(config -> config.chat_scale = 0.5f);
        // The chat is expected at x and y 0.5, z left at 1, with no numbers passed.
        assertEquals("[0.5, 0.5, 1.0] []", frame(joined()).draws.get("chat"));
    }

    @Test
    void containersHideChat() {
        settings(config -> {
            config.chat_scale = 0.5f;
            config.containers_hide_chat = true;
        });
        class_310 client = joined();
        // Opening a container while containers_hide_chat is on should set the shared flag and draw
        // the chat at scale zero.
        client.method_1507(inventory());
        assertTrue(AnyscaleClient.inventory_open);
        assertEquals("[0.0, 0.0, 1.0] []", frame(client).draws.get("chat"));
        client.method_1507(null);
        assertFalse(AnyscaleClient.inventory_open);

        // settings() resets containers_hide_chat to false, so the same screen now leaves the flag
        // unset and the chat at its plain 0.5.
        settings(config -> config.chat_scale = 0.5f);
        client.method_1507(inventory());
        assertFalse(AnyscaleClient.inventory_open);
        assertEquals("[0.5, 0.5, 1.0] []", frame(client).draws.get("chat"));
    }

    @Test
    void playerListScaledWithWidthInScaledSpace() {
        settings(config -> config.playerlist_scale = 1.5f);
        class_310 client = joined();
        client.field_1705.showPlayerList = true;
        // The window is 854 wide at factor 2, giving a scaled width of 427; 284 is 427 / 1.5 =
        // 284.67 with the fraction dropped, followed by the one joined entry and singleplayer
        // false.
        assertEquals("[1.5, 1.5, 1.0] [284, 1, false]", frame(client).draws.get("player list"));
    }

    @Test
    void sidebarScaledAndScreenSizeRestored() {
        settings(config -> config.scoreboard_scale = 2);
        class_310 client = joined();
        client.field_1705.sidebar = new class_266();
        client.field_1705.showPlayerList = true;
        class_332 context = frame(client);
        // The scaled screen is 427 by 240, and at scale 2 the sidebar gets 427 / 2 = 213
        // (truncated) by 240 / 2 = 120.
        assertEquals("[2.0, 2.0, 2.0] [213, 120]", context.draws.get("sidebar"));
        // drawn after the sidebar, with field_2011 as its hooks left it
        assertEquals("[1.0, 1.0, 1.0] [427, 1, false]", context.draws.get("player list"));
    }

    @Test
    void hotbarAndItsBarsScaled() {
        settings(config -> config.hotbar_scale = 2);
        class_310 client = joined();
        class_332 context = frame(client);
        assertEquals("[2.0, 2.0, 2.0] [213, 120]", context.draws.get("hotbar"));
        assertEquals("[2.0, 2.0, 2.0] []", context.draws.get("status bars"));
        // 15 is 213 / 2 - 91 = 106 - 91, so the x that method_1753 computes comes from the halved
        // width.
        assertEquals("[2.0, 2.0, 2.0] [15]", context.draws.get("experience bar"));
        // No vehicle yet, so method_1741 returns before drawing mount health.
        assertNull(context.draws.get("mount health"));
        // The chat is expected back at scale 1, so the hotbar scaling has to be undone before the
        // chat draws.
        assertEquals("[1.0, 1.0, 1.0] []", context.draws.get("chat"));

        // A class_1316 vehicle sends method_1753 to the jump bar instead of the experience bar,
        // and lets method_1741 draw mount health.
        client.field_1724.vehicle = new class_1316();
        context = frame(client);
        assertEquals("[2.0, 2.0, 2.0] []", context.draws.get("mount health"));
        assertEquals("[2.0, 2.0, 2.0] [15]", context.draws.get("jump bar"));
        assertEquals("[1.0, 1.0, 1.0] []", context.draws.get("chat"));
    }

    @Test
    void guiScaleFollowsScreens() {
        settings(config -> config.menu_scale = 1.5f);
        class_310 client = joined();
        class_1041 window = client.method_22683();
        // Starting at factor 1 makes any change by the screen hooks visible.
        window.method_15997(1);
        client.method_1507(new class_437(class_2561.method_43471("chat_screen.title")));
        assertEquals(1, window.scaleFactor());
        client.method_1507(null);
        // Closing the screen should bring the factor to 2, the default base_scale, counted as one
        // resolution change through method_15993.
        assertEquals(2, window.scaleFactor());
        assertEquals(1, client.resolutionChanges);

        window.method_15997(1);
        client.method_1507(new class_437(class_2561.method_43471("menu.game")));
        // A screen titled menu.game gets the base factor of 2, not the menu scale, and so does the
        // inventory opened straight after it.
        assertEquals(2, window.scaleFactor());
        client.method_1507(inventory());
        assertEquals(2, window.scaleFactor());
        client.method_1507(null);
        client.method_1507(inventory());
        // An inventory opened with no screen before it gets 3, which is base_scale 2 times
        // menu_scale 1.5.
        assertEquals(3, window.scaleFactor());
    }

    @Test
    void playerListWithoutLocalPlayer() {
        settings(config -> { });
        // No field_1724 is set, so the client has no local player.
        class_310 client = new class_310();
        class_4874 entry = new class_4874();
        entry.team = new class_268();
        client.players.add(entry);
        client.players.add(new class_4874());
        class_355 playerList = client.field_1705.field_2015;
        class_332 context = new class_332();
        playerList.method_1919(context, 427, client.scoreboard, null);
        // Although two entries were added and singleplayer is false, the expected draw lists one
        // entry and singleplayer true, with no world lookup and a null team for the first entry.
        assertEquals("[1.0, 1.0, 1.0] [427, 1, true]", context.draws.get("player list"));
        assertEquals(0, client.field_1687.lookups);
        assertNull(entry.method_2955());

        client.field_1724 = new class_1657();
        playerList.method_1919(context, 427, client.scoreboard, null);
        // Once a player exists, both entries are listed and each is looked up once (2 lookups),
        // singleplayer reads false, and the team is returned again.
        assertEquals("[1.0, 1.0, 1.0] [427, 2, false]", context.draws.get("player list"));
        assertEquals(2, client.field_1687.lookups);
        assertSame(entry.team, entry.method_2955());
    }

    @Test
    void accessorsReachTheHud() {
        settings(config -> config.scoreboard_scale = 2);
        class_329 hud = new class_310().field_1705;
        // Both accessor interfaces should hand back the same player list object held in
        // field_2015.
        assertSame(hud.field_2015, ((GuiAccessor) hud).getPlayerListHud());
        assertSame(hud.field_2015, ((InGameHudAccessor) hud).getPlayerListHud());
        ((InGameHudAccessor) hud).setScaledWidth(300);
        ((InGameHudAccessor) hud).setScaledHeight(200);
        class_332 context = new class_332();
        ((InGameHudAccessor) hud).invokeRenderScoreboardSidebar(context, new class_266());
        // With the scaled size set to 300 by 200 and scoreboard_scale 2, the sidebar draws at half
        // of each: 150 by 100.
        assertEquals("[2.0, 2.0, 2.0] [150, 100]", context.draws.get("sidebar"));
        ((GuiAccessor) hud).invokeRenderScoreboardSidebar(context, new class_266());
        assertEquals("[2.0, 2.0, 2.0] [150, 100]", context.draws.get("sidebar"));
    }
}
