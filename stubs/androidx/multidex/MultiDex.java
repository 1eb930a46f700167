// Stand-in for AndroidX MultiDex: on the JVM all classes are on one class path, so there is nothing to
// install.
package androidx.multidex;

import android.content.Context;

/** Loads secondary dex files; does nothing here. */
public class MultiDex {
	public static void install(Context context) {
	}
}
