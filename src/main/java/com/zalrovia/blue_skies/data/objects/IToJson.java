/*
 * Marks data objects that can write themselves as one JSON object; the self-bounded type parameter
 * ties each implementer to itself.
 */
package com.zalrovia.blue_skies.data.objects;

import com.google.gson.JsonObject;

public interface IToJson<T extends IToJson<T>>
{
	JsonObject toJson();
}
