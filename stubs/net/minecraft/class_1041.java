// Stand-in for Minecraft's window: 854x480 pixels, and a scale factor that sets its scaled size.
package net.minecraft;

public class class_1041 {
    private static final int WIDTH = 854;
    private static final int HEIGHT = 480;
    // The automatic GUI scale at this size
    private double scaleFactor = 2;

    public void method_15997(double scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public double scaleFactor() {
        return scaleFactor;
    }

    public int scaledWidth() {
        return (int) Math.ceil(WIDTH / scaleFactor);
    }

    public int scaledHeight() {
        return (int) Math.ceil(HEIGHT / scaleFactor);
    }
}
