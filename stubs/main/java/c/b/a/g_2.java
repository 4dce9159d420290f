// Stand-in for the game framework's static holder Gdx (short name c.b.a.g_2); AndroidApplication.initializeForView sets the fields.
package c.b.a;

public class g_2 {
    /** app */
    public static a_2 a;
    /** graphics */
    public static h_2 b;
    /** audio */
    public static d_2 c;
    /** input */
    public static i d;
    /** files */
    public static e_2 e;
    /** gl */
    public static com.badlogic.gdx.graphics.GL20 g;
    /** gl20 */
    public static com.badlogic.gdx.graphics.GL20 h;
}
