package com.google.a;

import com.google.a.a.c;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The short name the code uses for Gson. Each field is read under the JSON name that its
 * {@link c} annotation gives.
 */
public class e {

    private final Gson gson = new GsonBuilder()
            .setFieldNamingStrategy(field -> field.isAnnotationPresent(c.class)
                    ? field.getAnnotation(c.class).a() : field.getName())
            .create();

    /** fromJson. */
    public <T> T a(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
