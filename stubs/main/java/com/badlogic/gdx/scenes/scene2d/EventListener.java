// Stand-in for the game framework's scene2d EventListener.
package com.badlogic.gdx.scenes.scene2d;

public interface EventListener {
    /** true if the event was handled */
    boolean handle(Event event);
}
