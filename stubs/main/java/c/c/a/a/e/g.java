// Stand-in for Google Play services' com.google.android.gms.tasks.Task (named c.c.a.a.e.g in the code), as Remote Config's
// fetch returns it: completed once by its producer; completion listeners are called on the main looper.
package c.c.a.a.e;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class g<TResult> {

    private final List<c_2<TResult>> listeners = new ArrayList<>();
    private boolean complete;
    private boolean successful;

    /** addOnCompleteListener(activity, listener) */
    public g<TResult> a(Activity activity, c_2<TResult> listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        notifyListener(listener);
        return this;
    }

    /** isSuccessful() */
    public boolean e() {
        return complete && successful;
    }

    /** Completes the task (the producer's side, as TaskCompletionSource.setResult / setException). */
    public void complete(boolean successful) {
        List<c_2<TResult>> waiting;
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            this.successful = successful;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (c_2<TResult> listener : waiting) {
            notifyListener(listener);
        }
    }

    private void notifyListener(final c_2<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(g.this);
            }
        });
    }
}
