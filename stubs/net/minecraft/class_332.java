// Stand-in for Minecraft's draw context: a draw records and prints the element, the scale its matrix stack holds and the numbers given.
package net.minecraft;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class class_332 {
    public final Map<String, String> draws = new HashMap<>();
    private final class_4587 matrices = new class_4587();

    public class_4587 method_51448() {
        return matrices;
    }

    public void draw(String element, Object... numbers) {
        String draw = matrices + " " + Arrays.toString(numbers);
        draws.put(element, draw);
        System.out.println("  " + element + ": scale " + draw);
    }
}
