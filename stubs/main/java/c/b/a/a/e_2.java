// Stand-in for the game framework's AssetManager (short name c.b.a.a.e_2): queues assets, loads them on update() /
// finishLoading() (sounds, music, textures, atlases), reports progress, and serves them by name and type.
package c.b.a.a;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.ArrayList;
import java.util.HashMap;

public class e_2 {
    private final c.b.a.a.a.e resolver;
    private final ArrayList<String> queue = new ArrayList<>();
    private final ArrayList<Class<?>> queueTypes = new ArrayList<>();
    private final HashMap<String, Object> loaded = new HashMap<>();
    private int toLoad, doneLoading;

    public e_2(c.b.a.a.a.e resolver) {
        this.resolver = resolver;
    }

    /** load(fileName, type): queues the asset */
    public synchronized <T> void b(String fileName, Class<T> type) {
        if (loaded.containsKey(fileName)) {
            Object asset = loaded.get(fileName);
            if (!type.isInstance(asset)) {
                throw new GdxRuntimeException("Asset with name '" + fileName + "' already loaded, but has different type");
            }
            return;
        }
        for (int i = 0; i < queue.size(); i++) {
            if (queue.get(i).equals(fileName)) {
                if (queueTypes.get(i) != type) {
                    throw new GdxRuntimeException("Asset with name '" + fileName + "' already in preload queue, but has different type");
                }
                return;
            }
        }
        toLoad++;
        queue.add(fileName);
        queueTypes.add(type);
    }

    /** Loads the next queued asset; true once the queue is empty. */
    public synchronized boolean update() {
        // Each call loads one whole queued asset at once on the calling thread, whereas the
        // library's AssetManager spreads loading over calls and a worker thread.
        if (queue.isEmpty()) return true;
        String fileName = queue.remove(0);
        Class<?> type = queueTypes.remove(0);
        loaded.put(fileName, load(fileName, type));
        doneLoading++;
        if (queue.isEmpty()) {
            toLoad = 0;
            doneLoading = 0;
            return true;
        }
        return false;
    }

    private Object load(String fileName, Class<?> type) {
        c.b.a.c.a file = resolver.a(fileName);
        try {
            // Only sounds, music, textures and atlases have loaders here, while the library also
            // registers loaders for fonts and skins.
            if (type == c.b.a.b.b_2.class) return c.b.a.g_2.c.a(file);
            if (type == c.b.a.b.a_2.class) return c.b.a.g_2.c.b(file);
            if (type == c.b.a.d.p.class) return new c.b.a.d.p(file);
            if (type == TextureAtlas.class) return new TextureAtlas(file);
        } catch (RuntimeException e) {
            throw new GdxRuntimeException("Couldn't load dependencies of asset: " + fileName, e);
        }
        throw new GdxRuntimeException("No loader for type: " + type.getSimpleName());
    }

    /** finishLoading: loads everything queued */
    public void l() {
        while (!update()) {
        }
    }

    /** get(fileName, type) */
    public synchronized <T> T a(String fileName, Class<T> type) {
        Object asset = loaded.get(fileName);
        if (asset == null || !type.isInstance(asset)) throw new GdxRuntimeException("Asset not loaded: " + fileName);
        return type.cast(asset);
    }
}
