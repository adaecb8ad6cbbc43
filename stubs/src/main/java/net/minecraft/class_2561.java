// Stand-in: Text, translated by assets/<the key's second part>/lang/en_us.json
package net.minecraft;

import com.google.gson.Gson;
import java.io.*;
import java.util.Map;

public record class_2561(String key, Object... args) {
	public static class_2561 method_43471(String key) { return new class_2561(key); }
	public static class_2561 method_43469(String key, Object... args) { return new class_2561(key, args); }

	/**
	 * Translates in toString, unlike Minecraft's Text.
	 */
	public String toString() {
		InputStream lang = getClass().getResourceAsStream("/assets/" + key.split("\\.")[1] + "/lang/en_us.json");
		return lang != null && new Gson().fromJson(new InputStreamReader(lang), Map.class).get(key) instanceof String format
				? String.format(format, args) : key;
	}
}
