/*
 * At app start, gives the config client and the game settings store the application context.
 */
package com.cyvovia.pigfarm;

import android.app.Application;

import g.o.b.h_2;
import i.a.d.i_2;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        i_2.g().init(this);
        h_2.a().init(this);
    }
}
