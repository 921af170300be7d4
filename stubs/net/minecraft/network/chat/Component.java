// Stand-in for Minecraft's net.minecraft.network.chat.Component: a chat text with a style and siblings, and its JSON form.
package net.minecraft.network.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import javax.annotation.Nullable;

public interface Component extends FormattedText
{
	Style m_7383_();

	String m_6111_();

	List<Component> m_7360_();

	MutableComponent m_6881_();

	MutableComponent m_6879_();

	@Override
	default String getString()
	{
		StringBuilder builder = new StringBuilder(this.m_6111_());
		for (Component sibling : this.m_7360_())
			builder.append(sibling.getString());
		return builder.toString();
	}

	public static class Serializer
	{
		private static final String[] FLAGS = { "bold", "italic", "underlined", "strikethrough", "obfuscated" };

		@Nullable
		public static MutableComponent m_130701_(String json)
		{
			return json == null || json.isBlank() ? null : fromElement(JsonParser.parseString(json));
		}

		public static String m_130703_(Component component)
		{
			return toElement(component).toString();
		}

		private static JsonElement toElement(Component component)
		{
			JsonObject json = new JsonObject();
			if (component instanceof TranslatableComponent translatable)
			{
				json.addProperty("translate", translatable.m_131328_());
				if (translatable.m_131329_().length > 0)
				{
					JsonArray with = new JsonArray();
					for (Object arg : translatable.m_131329_())
						with.add(arg instanceof Component c ? toElement(c) : new com.google.gson.JsonPrimitive(String.valueOf(arg)));
					json.add("with", with);
				}
			}
			else
				json.addProperty("text", component.m_6111_());
			Style style = component.m_7383_();
			if (style.color != null)
				json.addProperty("color", style.color.toString());
			Boolean[] flags = { style.bold, style.italic, style.underlined, style.strikethrough, style.obfuscated };
			for (int i = 0; i < FLAGS.length; ++i)
				if (flags[i] != null)
					json.addProperty(FLAGS[i], flags[i]);
			if (!component.m_7360_().isEmpty())
			{
				JsonArray extra = new JsonArray();
				component.m_7360_().forEach(sibling -> extra.add(toElement(sibling)));
				json.add("extra", extra);
			}
			return json;
		}

		private static MutableComponent fromElement(JsonElement element)
		{
			if (element.isJsonPrimitive())
				return new TextComponent(element.getAsString());
			if (element.isJsonArray())
			{
				MutableComponent first = null;
				for (JsonElement part : element.getAsJsonArray())
					first = first == null ? fromElement(part) : first.m_7220_(fromElement(part));
				return first == null ? new TextComponent("") : first;
			}
			// Only text and translate are read, plus color, the five flags and extra; the game
			// also reads keybind, score, selector and nbt contents and the click, hover, insertion
			// and font style. For an object with none of its content keys the game throws
			// JsonParseException, where this gives empty text.
			JsonObject json = element.getAsJsonObject();
			MutableComponent component;
			if (json.has("translate"))
			{
				JsonArray with = json.has("with") ? json.getAsJsonArray("with") : new JsonArray();
				Object[] args = new Object[with.size()];
				for (int i = 0; i < args.length; ++i)
				{
					JsonElement arg = with.get(i);
					args[i] = arg.isJsonPrimitive() ? arg.getAsString() : fromElement(arg);
				}
				component = new TranslatableComponent(json.get("translate").getAsString(), args);
			}
			else
				component = new TextComponent(json.has("text") ? json.get("text").getAsString() : "");
			Boolean[] flags = new Boolean[FLAGS.length];
			for (int i = 0; i < FLAGS.length; ++i)
				flags[i] = json.has(FLAGS[i]) ? json.get(FLAGS[i]).getAsBoolean() : null;
			TextColor color = null;
			if (json.has("color"))
			{
				String name = json.get("color").getAsString();
				if (name.startsWith("#"))
					color = TextColor.m_131266_(Integer.parseInt(name.substring(1), 16));
				else
					for (net.minecraft.ChatFormatting format : net.minecraft.ChatFormatting.values())
						if (format.name().equalsIgnoreCase(name) && format.m_126665_() != null)
							color = TextColor.m_131266_(format.m_126665_());
			}
			component.m_6270_(new Style(color, flags[0], flags[1], flags[2], flags[3], flags[4]));
			if (json.has("extra"))
				for (JsonElement sibling : json.getAsJsonArray("extra"))
					component.m_7220_(fromElement(sibling));
			return component;
		}
	}
}
