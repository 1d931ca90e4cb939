// Stand-in for Minecraft's scoreboard objective.
package net.minecraft;

public class class_266 {
}
