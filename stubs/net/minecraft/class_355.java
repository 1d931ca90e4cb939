// Stand-in for Minecraft's player list: draws the width it is handed, its entries and whether the game is singleplayer.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_355 {
    private final class_310 field_2155;

    public class_355(class_310 client) {
        field_2155 = client;
    }

    private List<class_4874> method_48213() {
        return new ArrayList<>(field_2155.players);
    }

    public void method_1919(class_332 context, int width, class_269 scoreboard, class_266 objective) {
        List<class_4874> entries = method_48213();
        boolean singleplayer = field_2155.method_1542();
        for (class_4874 entry : entries) {
            field_2155.field_1687.method_18470(entry.id);
        }
        context.draw("player list", width, entries.size(), singleplayer);
    }
}
