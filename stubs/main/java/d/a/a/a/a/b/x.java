// Stand-in for Fabric's io.fabric.sdk.android.services.common.IdManager (named d.a.a.a.a.b.x): the app's identifier
// handed to each kit.
package d.a.a.a.a.b;

import android.content.Context;

public class x {

    final String appIdentifier;

    public x(Context context) {
        appIdentifier = context.getPackageName();
    }
}
