// Stand-in for Minecraft's player list entry: the player's id and team.
package net.minecraft;

import java.util.UUID;

public class class_640 {
    public UUID id = UUID.randomUUID();
    public class_268 team;

    public class_268 method_2955() {
        return team;
    }
}
