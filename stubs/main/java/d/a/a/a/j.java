// Stand-in for Fabric's io.fabric.sdk.android.InitializationCallback (named d.a.a.a.j): told when a kit's
// initialisation has succeeded or failed.
package d.a.a.a;

public interface j<Result> {

    /** success(result) */
    void a(Result result);

    /** failure(exception) */
    void a(Exception exception);
}
