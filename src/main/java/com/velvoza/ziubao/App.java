package com.velvoza.ziubao;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import lib.common.module.ModuleManager;
import lib.common.module.ModuleRegistry;
import lib.common.push.PushManager;

/**
 * The work in attachBaseContext runs before onCreate, so whatever MultiDex installs is in
 * place before any module or push setup.
 */
public class App extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ModuleManager.init(this, "ziubao");
        // A registration failure is only printed, so startup carries on and PushManager is still
        // initialised.
        try {
            ModuleRegistry.register("ziubao");
        } catch (Exception e) {
            e.printStackTrace();
        }
        PushManager.init(this);
    }
}
