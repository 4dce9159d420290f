// Stand-in for an unidentified third-party library class (obfuscated e.a.a.a.a.a_2), built with the app's context by
// AndroidLauncher and never called; it is the e.a.a.a.a_2 the game holds.
package e.a.a.a.a;

import android.content.Context;

public class a_2 implements e.a.a.a.a_2 {

    final Context context;

    public a_2(Context context) {
        this.context = context;
    }
}
