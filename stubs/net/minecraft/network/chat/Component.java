// Stand-in for Minecraft's text component, read from lang files.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.neoforged.fml.ModList;

public record Component(String key, Object... args) {

    public static Component translatable(String key, Object... args) {
        return new Component(key, args);
    }

    private static final Map<String, JsonObject> LANGS = new HashMap<>();

    /**
     * Checks each loaded mod's en_us.json in ModList order, first match winning, and fills it with
     * String.formatted, unlike Minecraft, which uses the selected language; a missing key gives
     * the key itself.
     */
    public String getString() {
        for (String mod : ModList.get().ids) {
            JsonObject lang = LANGS.computeIfAbsent(mod, Component::load);
            if (lang.has(key)) {
                return lang.get(key).getAsString().formatted(args);
            }
        }
        return key;
    }

    private static JsonObject load(String mod) {
        InputStream in = Component.class.getResourceAsStream("/assets/" + mod + "/lang/en_us.json");
        return in == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
