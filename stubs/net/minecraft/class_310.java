// Stand-in for Minecraft's client: its screen, player, world, players, window and HUD.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_310 {
    private static class_310 instance;
    public class_437 field_1755;
    public class_1657 field_1724;
    public final class_638 field_1687 = new class_638();
    public final List<class_4874> players = new ArrayList<>();
    public final class_269 scoreboard = new class_269();
    public boolean singleplayer;
    public int resolutionChanges;
    private final class_1041 window = new class_1041();
    public final class_329 field_1705;

    public class_310() {
        instance = this;
        field_1705 = new class_329(this);
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    public boolean method_1542() {
        return singleplayer;
    }

    /**
     * Only stores the screen; Minecraft's setScreen also closes the old screen and initializes the
     * new one.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
    }

    public void method_15993() {
        resolutionChanges++;
    }
}
