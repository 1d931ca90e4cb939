// Stand-in for Minecraft's team.
package net.minecraft;

public class class_268 {
}
