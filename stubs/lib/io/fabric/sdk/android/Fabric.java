// Stand-in for Fabric's kit registry (not served here): remembers the kits the app starts.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Fabric {
    public static final List<Object> kits = new ArrayList<>();

    public static void with(Context context, Object... kits) {
        for (Object kit : kits)
            Fabric.kits.add(kit);
    }
}
