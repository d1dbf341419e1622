// Stand-in for Minecraft's text component, read from lang files.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.neoforged.fml.ModList;

public record Component(String key, Object... args) {

    public static Component translatable(String key, Object... args) {
        return new Component(key, args);
    }

    public String getString() {
        for (String mod : ModList.get().ids) {
            InputStream in = Component.class.getResourceAsStream("/assets/" + mod + "/lang/en_us.json");
            JsonObject lang = in == null ? new JsonObject()
                    : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            if (lang.has(key)) {
                return lang.get(key).getAsString().formatted(args);
            }
        }
        return key;
    }
}
