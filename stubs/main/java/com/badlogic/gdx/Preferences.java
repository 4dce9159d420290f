// Stand-in for the game framework's Preferences under its real name; the same class as the short-named c.b.a.o.
package com.badlogic.gdx;

import android.content.SharedPreferences;

public class Preferences extends c.b.a.o {
    public Preferences(SharedPreferences preferences) {
        super(preferences);
    }
}
