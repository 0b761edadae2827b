// Stand-in for Minecraft 1.20.1 (not the game): a chat text component: literal text or a translation key, with its JSON form.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The JSON holds only text or translate, plus each style as a true flag under its own name, and
 * fromJson drops styles, unlike the game, which writes colours under a color key and reads styles
 * back.
 */
public interface Component {
	String getString();

	static MutableComponent m_237113_(String text) {
		return new MutableComponent(text, null);
	}

	static MutableComponent m_237115_(String key) {
		return new MutableComponent(null, key);
	}

	class Serializer {
		public static String m_130703_(Component component) {
			MutableComponent mutable = (MutableComponent) component;
			JsonObject json = new JsonObject();
			if (mutable.key() != null)
				json.addProperty("translate", mutable.key());
			else
				json.addProperty("text", mutable.text());
			mutable.styles().forEach(style -> json.addProperty(style.name().toLowerCase(), true));
			return json.toString();
		}

		public static MutableComponent fromJson(String json) {
			JsonObject object = JsonParser.parseString(json).getAsJsonObject();
			return object.has("translate") ? Component.m_237115_(object.get("translate").getAsString()) : Component.m_237113_(object.get("text").getAsString());
		}
	}
}
