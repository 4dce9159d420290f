// Stand-in for Fabric's io.fabric.sdk.android.FabricContext (named d.a.a.a.g): the context a kit works in, wrapping the
// app's context under the kit's name and path (.Fabric/<kit>).
package d.a.a.a;

import android.content.Context;
import android.content.ContextWrapper;

class g extends ContextWrapper {

    final String componentName;
    final String componentPath;

    g(Context base, String componentName, String componentPath) {
        super(base);
        this.componentName = componentName;
        this.componentPath = componentPath;
    }
}
