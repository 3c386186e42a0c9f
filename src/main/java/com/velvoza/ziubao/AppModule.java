/*
 * Route module registered under the name "app". It offers PushBridge as its alias service and a
 * fresh AppModule as its module, both keyed by that name, and resolves activity paths through a
 * map built from ActivityRoutes.
 */
package com.velvoza.ziubao;

import android.app.Activity;

import lib.common.module.AliasService;
import lib.common.module.RouteModule;

import java.util.HashMap;
import java.util.Map;

/**
 * 主module
 */
public class AppModule implements RouteModule {
    /**
     * app名称
     */
    private final static String MODULE_NAME = "app";

    @Override
    public Map<String, Class<? extends AliasService>> getServiceClasses() {
        Map<String, Class<? extends AliasService>> map = new HashMap<>();
        map.put(MODULE_NAME, PushBridge.class);
        return map;
    }

    @Override
    public Map<String, RouteModule> getModules() {
        Map<String, RouteModule> map = new HashMap<>();
        map.put(MODULE_NAME, new AppModule());
        return map;
    }

    private Map<String, Class<? extends Activity>> activityCache = null;

    /**
     * The first call builds the route map from ActivityRoutes and keeps it in this instance, so
     * later calls reuse it. A path with no entry gets null back from HashMap.get; for example
     * "main" gives MainActivity.
     */
    @Override
    public Class<? extends Activity> findActivity(String path) {
        if ( activityCache == null) {
            activityCache = new ActivityRoutes().getRoutes();
        }
        if (activityCache == null) {
            throw new IllegalStateException(path + "not found!");
        }
        return activityCache.get(path);
    }

}
