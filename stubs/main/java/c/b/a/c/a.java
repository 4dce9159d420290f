// Stand-in for the game framework's FileHandle (short name c.b.a.c.a): an internal file read from the Android assets
// through the activity's AssetManager, so a missing file fails as on a phone.
package c.b.a.c;

import android.content.res.AssetManager;

import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class a {
    private final AssetManager assets;
    private final String path;

    public a(AssetManager assets, String path) {
        this.assets = assets;
        this.path = path.replace('\\', '/');
    }

    public String path() {
        return path;
    }

    /** parent directory */
    public a parent() {
        int index = path.lastIndexOf('/');
        return new a(assets, index < 0 ? "" : path.substring(0, index));
    }

    public a child(String name) {
        return new a(assets, path.isEmpty() ? name : path + "/" + name);
    }

    public boolean exists() {
        // Only a file that opens counts as existing here, while the library's Android backend also
        // reports an asset directory as existing.
        try {
            assets.open(path).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** read(): throws GdxRuntimeException when the file is missing */
    public InputStream j() {
        try {
            return assets.open(path);
        } catch (IOException e) {
            throw new GdxRuntimeException("Error reading file: " + path + " (Internal)", e);
        }
    }

    /** reader(bufferSize), UTF-8 */
    public BufferedReader b(int bufferSize) {
        return new BufferedReader(new InputStreamReader(j(), StandardCharsets.UTF_8), bufferSize);
    }

    public byte[] readBytes() {
        InputStream input = j();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) out.write(buffer, 0, n);
            return out.toByteArray();
        } catch (IOException e) {
            throw new GdxRuntimeException("Error reading file: " + path, e);
        } finally {
            try {
                input.close();
            } catch (IOException ignored) {
            }
        }
    }

    public String readString() {
        return new String(readBytes(), StandardCharsets.UTF_8);
    }

    @Override
    public String toString() {
        return path;
    }
}
