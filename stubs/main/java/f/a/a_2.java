// Stand-in for the JSON library's JSONArray (named f.a.a_2 in the code): hands on to Android's org.json.JSONArray.
package f.a;

import org.json.JSONArray;
import org.json.JSONException;

public class a_2 {

    final JSONArray array;

    a_2(JSONArray array) {
        this.array = array;
    }

    /** length() */
    public int a() {
        return array.length();
    }

    /** getJSONObject(index) */
    public d_2 e(int index) {
        try {
            return new d_2(array.getJSONObject(index));
        } catch (JSONException e) {
            throw new b_2(e);
        }
    }
}
