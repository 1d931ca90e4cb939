// Stand-in for Minecraft's client main: creates the client and plays one short fixed sequence of screens and frames.
package net.minecraft.client.main;

import net.minecraft.class_1316;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.minecraft.class_4874;

public class Main {
    /**
     * Ignores args, which Minecraft's main parses for options such as the game directory before
     * starting the game.
     */
    public static void main(String[] args) {
        class_310 client = new class_310();
        client.players.add(new class_4874());
        client.field_1705.sidebar = new class_266();
        client.field_1705.showPlayerList = true;

        step(client, "the player list before the player joins");
        client.field_1705.field_2015.method_1919(new class_332(), client.method_22683().scaledWidth(), client.scoreboard, null);
        client.field_1724 = new class_1657();
        step(client, "the player joins: a frame");
        client.field_1705.method_1753(new class_332(), 1);
        client.method_1507(new class_437(class_2561.method_43471("chat_screen.title")));
        step(client, "the chat screen opens");
        client.method_1507(null);
        step(client, "the chat screen closes");
        client.method_1507(new class_465(class_2561.method_43471("container.inventory")));
        step(client, "the inventory opens: a frame");
        client.field_1705.method_1753(new class_332(), 1);
        client.method_1507(null);
        step(client, "the inventory closes");
        client.field_1724.vehicle = new class_1316();
        step(client, "the player rides a jumping mount: a frame");
        client.field_1705.method_1753(new class_332(), 1);
    }

    private static void step(class_310 client, String step) {
        System.out.println(step + " (GUI scale factor " + client.method_22683().scaleFactor() + ")");
    }
}
