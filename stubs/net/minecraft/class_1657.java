// Stand-in for Minecraft's player, with the entity it rides.
package net.minecraft;

public class class_1657 extends class_1309 {
    public class_1309 vehicle;
}
