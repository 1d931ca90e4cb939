// Stand-in for Minecraft's chat: drawn at the chat scale.
package net.minecraft;

public class class_338 {
    public void method_1805(class_332 context) {
        float scale = (float) method_1814();
        context.method_51448().method_22903();
        context.method_51448().method_22905(scale, scale, 1);
        context.draw("chat");
        context.method_51448().method_22909();
    }

    // The chat scale option, at its default
    public double method_1814() {
        return 1.0D;
    }
}
