/*
 * register loads a class by name, instantiates it as a RouteModule, merges its route modules and
 * creates one instance of each service class. Lookups then read the two static maps.
 */
package lib.common.module;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers the module class com.velvoza.&lt;name&gt;.AppModule, and keeps its route modules and
 * services for lookup by name.
 */
public class ModuleRegistry {
    private static final Map<String, RouteModule> modules = new HashMap<>();
    private static final Map<String, AliasService> services = new HashMap<>();

    public static void register(String name) throws Exception {
        RouteModule module = (RouteModule) Class.forName("com.velvoza." + name + ".AppModule").newInstance();
        // Later registrations replace entries with the same key, and a failure part way keeps
        // whatever was already stored.
        modules.putAll(module.getModules());
        for (Map.Entry<String, Class<? extends AliasService>> entry : module.getServiceClasses().entrySet()) {
            services.put(entry.getKey(), entry.getValue().newInstance());
        }
    }

    public static RouteModule getModule(String name) {
        return modules.get(name);
    }

    public static AliasService getService(String name) {
        return services.get(name);
    }
}
