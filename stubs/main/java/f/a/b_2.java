// Stand-in for the JSON library's JSONException (named f.a.b_2 in the code): unchecked, carrying org.json's error.
package f.a;

public class b_2 extends RuntimeException {

    public b_2(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
