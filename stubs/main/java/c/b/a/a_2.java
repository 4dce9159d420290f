// Stand-in for the game framework's Application interface (short name c.b.a.a_2; Gdx.app).
package c.b.a;

public interface a_2 {
    /** Application.ApplicationType */
    enum a_3 {
        Android, iOS
    }

    /** getPreferences(name) */
    o a(String name);

    com.badlogic.gdx.Preferences getPreferences(String name);

    /** log(tag, message) */
    void a(String tag, String message);

    /** error(tag, message) */
    void b(String tag, String message);

    /** postRunnable: runs on the next frame of the render loop */
    void a(Runnable runnable);

    /** exit */
    void a();

    a_3 getType();
}
