// Stand-in for the JSON library's JSONObject (named f.a.d_2 in the code): hands on to Android's org.json.JSONObject.
package f.a;

import org.json.JSONException;
import org.json.JSONObject;

public class d_2 {

    final JSONObject object;

    public d_2() {
        object = new JSONObject();
    }

    public d_2(String json) {
        try {
            object = new JSONObject(json);
        } catch (JSONException e) {
            throw new b_2(e);
        }
    }

    d_2(JSONObject object) {
        this.object = object;
    }

    /** put(name, value) */
    public d_2 a(String name, Object value) {
        try {
            object.put(name, value);
        } catch (JSONException e) {
            throw new b_2(e);
        }
        return this;
    }

    /** getJSONArray(name) */
    public a_2 e(String name) {
        try {
            return new a_2(object.getJSONArray(name));
        } catch (JSONException e) {
            throw new b_2(e);
        }
    }

    /** getLong(name) */
    public long g(String name) {
        try {
            return object.getLong(name);
        } catch (JSONException e) {
            throw new b_2(e);
        }
    }

    /** getString(name) */
    public String h(String name) {
        try {
            return object.getString(name);
        } catch (JSONException e) {
            throw new b_2(e);
        }
    }

    @Override
    public String toString() {
        return object.toString();
    }
}
