/*
 * Supplies the two maps that ModuleRegistry.register merges, and maps a path to an activity class.
 */
package lib.common.module;

import android.app.Activity;

import java.util.Map;

public interface RouteModule {
    Map<String, Class<? extends AliasService>> getServiceClasses();

    Map<String, RouteModule> getModules();

    Class<? extends Activity> findActivity(String path);
}
