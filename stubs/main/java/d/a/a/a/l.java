// Stand-in for Fabric's io.fabric.sdk.android.InitializationTask (named d.a.a.a.l): runs a kit's onPreExecute (x()) on
// the caller's thread, its doInBackground (c()) on Fabric's executor, then onPostExecute (a(result)) and the kit's
// callback on the main looper; when onPreExecute answers false the kit is cancelled (b(null)) instead.
package d.a.a.a;

import android.os.Handler;
import android.os.Looper;

import d.a.a.a.a.c.s;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;

class l<Result> implements s {

    private final m<Result> kit;
    private final List<s> dependencies = new ArrayList<>();

    l(m<Result> kit) {
        this.kit = kit;
    }

    void addDependency(s task) {
        dependencies.add(task);
    }

    /** getDependencies() */
    Collection<s> c() {
        return dependencies;
    }

    /** executeOnExecutor(executor, params) */
    void a(Executor executor, Void[] params) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        if (!kit.x()) {
            kit.b((Result) null);
            if (kit.d_4 != null) {
                kit.d_4.a(new Exception(kit.s() + " initialization was cancelled"));
            }
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Result result;
                try {
                    result = kit.c();
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (kit.d_4 != null) {
                                kit.d_4.a(e);
                            }
                        }
                    });
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        kit.a(result);
                        if (kit.d_4 != null) {
                            kit.d_4.a(result);
                        }
                    }
                });
            }
        });
    }
}
