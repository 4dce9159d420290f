// Stand-in for the game framework's InputMultiplexer (short name c.b.a.k): hands each event to its processors in order until one handles it.
package c.b.a;

import java.util.ArrayList;

public class k implements l {
    private final ArrayList<l> processors = new ArrayList<>();

    public k() {
    }

    public k(l... processors) {
        for (l processor : processors) this.processors.add(processor);
    }

    /** addProcessor */
    public void a(l processor) {
        // A null processor is stored without complaint, unlike the library's addProcessor, which
        // throws; the next event handed to that null entry then fails.
        processors.add(processor);
    }

    private l[] snapshot() {
        return processors.toArray(new l[0]);
    }

    @Override
    public boolean c(int keycode) {
        for (l p : snapshot()) if (p.c(keycode)) return true;
        return false;
    }

    @Override
    public boolean b(int keycode) {
        for (l p : snapshot()) if (p.b(keycode)) return true;
        return false;
    }

    @Override
    public boolean a(char character) {
        for (l p : snapshot()) if (p.a(character)) return true;
        return false;
    }

    @Override
    public boolean a(int screenX, int screenY, int pointer, int button) {
        for (l p : snapshot()) if (p.a(screenX, screenY, pointer, button)) return true;
        return false;
    }

    @Override
    public boolean b(int screenX, int screenY, int pointer, int button) {
        for (l p : snapshot()) if (p.b(screenX, screenY, pointer, button)) return true;
        return false;
    }

    @Override
    public boolean a(int screenX, int screenY, int pointer) {
        for (l p : snapshot()) if (p.a(screenX, screenY, pointer)) return true;
        return false;
    }

    @Override
    public boolean a(int screenX, int screenY) {
        for (l p : snapshot()) if (p.a(screenX, screenY)) return true;
        return false;
    }

    @Override
    public boolean a(int amount) {
        for (l p : snapshot()) if (p.a(amount)) return true;
        return false;
    }
}
