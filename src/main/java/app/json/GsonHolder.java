/*
 * Builds one shared JsonProvider instance and one Gson object when the class loads.
 */
package app.json;

import com.google.gson.Gson;

public final class GsonHolder implements JsonProvider {
    public static final GsonHolder INSTANCE;
    public static final Gson gson;

    static {
        INSTANCE = new GsonHolder();
        gson = new Gson();
    }
}
