// Stand-in for Minecraft's jumping mount, such as a horse.
package net.minecraft;

public class class_1316 extends class_1309 {
}
