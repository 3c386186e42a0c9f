package lib.common.module;

import android.content.Context;

/**
 * Keeps the application context for code that has none of its own.
 */
public class ModuleManager {
    private static Context context;
    private static String name;

    public static void init(Context context, String name) {
        // Keeping the application context means an activity passed in is not held beyond its life.
        ModuleManager.context = context.getApplicationContext();
        ModuleManager.name = name;
    }

    public static Context getContext() {
        // Null until init has been called.
        return context;
    }

    public static String getName() {
        return name;
    }
}
