/*
 * Builds a new path-to-Activity map on each call; its only entry maps "main" to MainActivity.
 */
package com.velvoza.ziubao;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于绑定路由地址
 */
public class ActivityRoutes {

    public Map<String, Class<? extends Activity>> getRoutes() {
        Map<String, Class<? extends Activity>> routes = new HashMap<>();
        routes.put("main", MainActivity.class);
        return routes;
    }

}
