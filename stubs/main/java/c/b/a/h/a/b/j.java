// Stand-in for the game framework's scene2d Dialog (short name c.b.a.h.a.b.j): a modal window with a content table
// (ja()) above a button table (ia()). b(stage) = show: sizes it to its preferred size (pack), adds it to
// the stage centred and takes the keyboard focus. ka() = hide: removes it from the stage at once and gives the keyboard
// focus back. a(keycode, object) = key: that key, while the dialog has the keyboard focus, calls result(object) then ka().
package c.b.a.h.a.b;

import c.b.a.h.a.b_2;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import java.util.HashMap;

public class j extends U {
    final D contentTable, buttonTable;
    private final HashMap<Integer, Object> keyValues = new HashMap<>();
    private b_2 previousKeyboardFocus;
    boolean cancelHide;

    public j(String title, U.a_2 windowStyle) {
        super(title, windowStyle);
        setModal(true);
        contentTable = new D();
        buttonTable = new D();
        d(contentTable).g().h();
        ea();
        d(buttonTable).k();
        b(new InputListener() {
            @Override
            public boolean keyDown(c.b.a.h.a.f_2 event, int keycode) {
                Integer key = keycode;
                if (keyValues.containsKey(key)) {
                    result(keyValues.get(key));
                    if (!cancelHide) ka();
                    cancelHide = false;
                }
                return false;
            }
        });
    }

    public j(String title, w skin) {
        this(title, skin.getWindowStyle());
    }

    /** getContentTable */
    public D ja() {
        return contentTable;
    }

    /** getButtonTable */
    public D ia() {
        return buttonTable;
    }

    /** key(keycode, object) */
    public j a(int keycode, Object object) {
        keyValues.put(keycode, object);
        return this;
    }

    /** result: called with the object bound to a key that was pressed */
    protected void result(Object object) {
    }

    /** show(stage) */
    public j b(c.b.a.h.a.i stage) {
        l();
        pack();
        previousKeyboardFocus = null;
        b_2 focus = stage.getKeyboardFocus();
        if (focus != null && !focus.isDescendantOf(this)) previousKeyboardFocus = focus;
        stage.a(this);
        stage.setKeyboardFocus(this);
        d(Math.round((stage.w() - C()) / 2), Math.round((stage.s() - q()) / 2));
        return this;
    }

    /** hide */
    public void ka() {
        c.b.a.h.a.i stage = z();
        if (stage != null) {
            b_2 focus = stage.getKeyboardFocus();
            if (focus == null || focus.isDescendantOf(this)) stage.setKeyboardFocus(previousKeyboardFocus);
        }
        l();
        H();
    }
}
