// Stand-in for Minecraft's HUD: renders the hotbar and its bars, the scoreboard sidebar, the player list and the chat.
package net.minecraft;

public class class_329 {
    private final class_310 client;
    private int field_2011;
    private int field_2029;
    public final class_355 field_2015;
    private final class_338 chat = new class_338();
    public class_266 sidebar;
    public boolean showPlayerList;

    public class_329(class_310 client) {
        this.client = client;
        field_2015 = new class_355(client);
    }

    public void method_1753(class_332 context, float tickDelta) {
        field_2011 = client.method_22683().scaledWidth();
        field_2029 = client.method_22683().scaledHeight();
        method_1759(tickDelta, context);
        method_1760(context);
        method_1741(context);
        int x = field_2011 / 2 - 91;
        if (method_1734() instanceof class_1316 mount) {
            method_1752(mount, context, x);
        } else {
            method_1754(context, x);
        }
        if (sidebar != null) {
            method_1757(context, sidebar);
        }
        if (showPlayerList) {
            field_2015.method_1919(context, field_2011, client.scoreboard, sidebar);
        }
        chat.method_1805(context);
    }

    private class_1309 method_1734() {
        return client.field_1724 == null ? null : client.field_1724.vehicle;
    }

    private void method_1759(float tickDelta, class_332 context) {
        // Only the element name and scaled size are recorded here, while Minecraft's HUD actually
        // draws the hotbar textures.
        context.draw("hotbar", field_2011, field_2029);
    }

    private void method_1760(class_332 context) {
        context.draw("status bars");
    }

    private void method_1741(class_332 context) {
        if (method_1734() == null) {
            return;
        }
        context.draw("mount health");
    }

    private void method_1752(class_1316 mount, class_332 context, int x) {
        context.draw("jump bar", x);
    }

    private void method_1754(class_332 context, int x) {
        context.draw("experience bar", x);
    }

    private void method_1757(class_332 context, class_266 objective) {
        context.draw("sidebar", field_2011, field_2029);
    }
}
