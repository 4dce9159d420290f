// Stand-in for the Input side of the framework's Android backend (Gdx.input): MotionEvents on the game View become
// touchDown / touchDragged / touchUp and KeyEvents become keyDown / keyUp / keyTyped, queued and handed to the input
// processor at the start of the next frame, as on a phone. BACK is swallowed only while catchBackKey is set.
package com.badlogic.gdx.backends.android;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import c.b.a.l;

import java.util.ArrayList;

/**
 * Queues touches and keys from the game View and delivers them only in processEvents, so handlers
 * run on the frame loop. Each new touch takes the lowest free of 20 pointer slots and keeps it
 * until lifted or cancelled; a touch beyond 20 is dropped along with its moves. If no processor is
 * set when events are delivered, that batch is lost.
 */
class AndroidInput implements c.b.a.i, View.OnKeyListener, View.OnTouchListener {
    static final int MAX_POINTERS = 20;
    private static final int KEY_DOWN = 0, KEY_UP = 1, KEY_TYPED = 2, TOUCH_DOWN = 3, TOUCH_UP = 4, TOUCH_DRAGGED = 5;

    private static final class Event {
        final int type, x, y, pointer, keyCode;
        final char keyChar;

        Event(int type, int x, int y, int pointer, int keyCode, char keyChar) {
            this.type = type;
            this.x = x;
            this.y = y;
            this.pointer = pointer;
            this.keyCode = keyCode;
            this.keyChar = keyChar;
        }
    }

    private final ArrayList<Event> events = new ArrayList<>();
    private final int[] realId = new int[MAX_POINTERS];
    private l processor;
    private boolean catchBack;

    AndroidInput(AndroidApplication activity, View view) {
        java.util.Arrays.fill(realId, -1);
        view.setOnKeyListener(this);
        view.setOnTouchListener(this);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    @Override
    public void a(l processor) {
        setInputProcessor(processor);
    }

    @Override
    public void setInputProcessor(l processor) {
        synchronized (this) {
            this.processor = processor;
        }
    }

    @Override
    public l a() {
        return processor;
    }

    @Override
    public void a(boolean catchBack) {
        this.catchBack = catchBack;
    }

    private int freePointerIndex() {
        for (int i = 0; i < MAX_POINTERS; i++) if (realId[i] == -1) return i;
        return -1;
    }

    private int lookUpPointerIndex(int pointerId) {
        for (int i = 0; i < MAX_POINTERS; i++) if (realId[i] == pointerId) return i;
        return -1;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        int pointerIndex = event.getActionIndex();
        int pointerId = event.getPointerId(pointerIndex);
        synchronized (this) {
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN: {
                    int real = freePointerIndex();
                    if (real == -1) break;
                    realId[real] = pointerId;
                    events.add(new Event(TOUCH_DOWN, (int) event.getX(pointerIndex), (int) event.getY(pointerIndex), real, 0, '\0'));
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_OUTSIDE:
                case MotionEvent.ACTION_CANCEL: {
                    int real = lookUpPointerIndex(pointerId);
                    if (real == -1) break;
                    realId[real] = -1;
                    events.add(new Event(TOUCH_UP, (int) event.getX(pointerIndex), (int) event.getY(pointerIndex), real, 0, '\0'));
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    for (int i = 0; i < event.getPointerCount(); i++) {
                        int real = lookUpPointerIndex(event.getPointerId(i));
                        if (real == -1) continue;
                        events.add(new Event(TOUCH_DRAGGED, (int) event.getX(i), (int) event.getY(i), real, 0, '\0'));
                    }
                    break;
                }
                default:
                    break;
            }
        }
        return true;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent e) {
        synchronized (this) {
            char character = (char) e.getUnicodeChar();
            // The framework's DEL key code is 67 and it types '\b'.
            if (keyCode == KeyEvent.KEYCODE_DEL) character = 8;
            if (e.getAction() == KeyEvent.ACTION_DOWN) {
                events.add(new Event(KEY_DOWN, 0, 0, 0, keyCode, character));
            } else if (e.getAction() == KeyEvent.ACTION_UP) {
                events.add(new Event(KEY_UP, 0, 0, 0, keyCode, character));
                if (character != 0) events.add(new Event(KEY_TYPED, 0, 0, 0, 0, character));
            }
        }
        return keyCode == KeyEvent.KEYCODE_BACK && catchBack;
    }

    /** Hands the queued events to the input processor; called by the render loop before render. */
    void processEvents() {
        Event[] pending;
        l target;
        synchronized (this) {
            pending = events.toArray(new Event[0]);
            events.clear();
            target = processor;
        }
        if (target == null) return;
        for (Event e : pending) {
            switch (e.type) {
                case KEY_DOWN:
                    target.c(e.keyCode);
                    break;
                case KEY_UP:
                    target.b(e.keyCode);
                    break;
                case KEY_TYPED:
                    target.a(e.keyChar);
                    break;
                case TOUCH_DOWN:
                    target.a(e.x, e.y, e.pointer, 0);
                    break;
                case TOUCH_UP:
                    target.b(e.x, e.y, e.pointer, 0);
                    break;
                case TOUCH_DRAGGED:
                    target.a(e.x, e.y, e.pointer);
                    break;
                default:
                    break;
            }
        }
    }
}
