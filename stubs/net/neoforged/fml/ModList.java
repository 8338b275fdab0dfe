// Stand-in for NeoForge's list of loaded mods.
package net.neoforged.fml;

import java.util.*;

public final class ModList {

    private static final ModList INSTANCE = new ModList();
    /**
     * Fixed list; NeoForge reports the mods it actually loaded.
     */
    private final Set<String> mods = Set.of("minecraft", "neoforge", "valtefen", "busybees", "vinery", "jade",
            "supplementaries", "farm_and_charm", "brewery");

    public static ModList get() { return INSTANCE; }
    public boolean isLoaded(String modId) { return mods.contains(modId); }
}
