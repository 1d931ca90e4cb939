// Stand-in for Minecraft's client world: looks its players up by id, and counts the lookups.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class class_638 {
    public final Map<UUID, class_1657> players = new HashMap<>();
    public int lookups;

    public class_1657 method_18470(UUID id) {
        lookups++;
        return players.get(id);
    }
}
