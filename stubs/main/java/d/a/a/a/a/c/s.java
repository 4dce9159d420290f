// Stand-in for Fabric's io.fabric.sdk.android.services.concurrency.Task (named d.a.a.a.a.c.s): a kit's initialisation
// task, as another kit's task lists it among its dependencies.
package d.a.a.a.a.c;

public interface s {
}
