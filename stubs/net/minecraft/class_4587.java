// Stand-in for Minecraft's matrix stack: a stack of x, y and z scales that really pushes, scales and pops.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

public class class_4587 {
    private final Deque<float[]> scales = new ArrayDeque<>();

    public class_4587() {
        scales.push(new float[] {1, 1, 1});
    }

    public void method_22903() {
        scales.push(scales.peek().clone());
    }

    public void method_22905(float x, float y, float z) {
        float[] scale = scales.peek();
        scale[0] *= x;
        scale[1] *= y;
        scale[2] *= z;
    }

    public void method_22909() {
        scales.pop();
    }

    @Override
    public String toString() {
        return Arrays.toString(scales.peek());
    }
}
