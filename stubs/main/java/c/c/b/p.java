// Stand-in for Gson's Gson (named c.c.b.p in the code): hands on to the real com.google.gson.Gson.
package c.c.b;

import com.google.gson.Gson;

public class p {

    private final Gson gson = new Gson();

    /** fromJson(json, type) */
    public <T> T a(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    /** toJson(object) */
    public String a(Object object) {
        return gson.toJson(object);
    }
}
