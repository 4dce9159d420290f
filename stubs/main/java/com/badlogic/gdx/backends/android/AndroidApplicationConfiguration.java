// Stand-in for the game framework's AndroidApplicationConfiguration: the settings handed to initializeForView.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
    public AndroidApplicationConfiguration() {
    }
}
