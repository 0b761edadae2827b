// Stand-in for Minecraft 1.20.1 (not the game): the en_us language, read from assets/<modid>/lang/en_us.json on the classpath.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads only en_us from the classpath; with no file it stays empty, and getOrDefault then hands
 * back each key unchanged.
 */
public class Language {
	private static final Map<String, String> STRINGS = new HashMap<>();

	public static void load(String modid) {
		try (InputStream in = Language.class.getResourceAsStream("/assets/" + modid + "/lang/en_us.json")) {
			if (in != null)
				STRINGS.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() {
				}.getType()));
		} catch (java.io.IOException e) {
			throw new java.io.UncheckedIOException(e);
		}
	}

	public static String getOrDefault(String key) {
		return STRINGS.getOrDefault(key, key);
	}
}
