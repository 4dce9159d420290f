// Stand-in for Google Play services' com.google.android.gms.tasks.OnCompleteListener (named c.c.a.a.e.c_2 in the code).
package c.c.a.a.e;

public interface c_2<TResult> {

    /** onComplete(task) */
    void a(g<TResult> task);
}
