// Stand-in for the entries of Minecraft's player list.
package net.minecraft;

public class class_4874 extends class_640 {
}
