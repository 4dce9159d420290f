// Stand-in for Fabric's io.fabric.sdk.android.Fabric core (named d.a.a.a.f_2; io.fabric.sdk.android.Fabric extends it):
// orders the kits by their dependencies (m.compareTo), hands each its context, callback and id manager, and starts
// each kit's initialisation on one background executor. Nothing is sent anywhere.
package d.a.a.a;

import android.content.Context;
import android.util.Log;

import d.a.a.a.a.b.x;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class f_2 {

    protected static f_2 singleton;

    private final Context context;
    private final List<m> kits;
    private final ExecutorService executorService;

    protected f_2(Context context, m... kits) {
        this.context = context.getApplicationContext();
        this.kits = new ArrayList<>(Arrays.asList(kits));
        this.executorService = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "Fabric");
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    /** getExecutorService() */
    public ExecutorService b() {
        return executorService;
    }

    /** Initialises every kit, those a kit depends on first. */
    protected void initialize() {
        List<m> ordered = new ArrayList<>(kits);
        Collections.sort(ordered);
        x idManager = new x(context);
        for (final m kit : ordered) {
            for (m other : ordered) {
                if (kit.b(other)) {
                    kit.b.addDependency(other.b);
                }
            }
            kit.a(context, this, new j<Object>() {
                @Override
                public void a(Object result) {
                    Log.d("Fabric", kit.s() + " " + kit.u() + " initialized");
                }

                @Override
                public void a(Exception exception) {
                    Log.e("Fabric", kit.s() + " failed to initialize", exception);
                }
            }, idManager);
        }
        for (m kit : ordered) {
            kit.w();
        }
    }
}
