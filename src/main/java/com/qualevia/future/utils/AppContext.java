/*
 * Keeps the application Context in a static field; init must run first, since getContext throws
 * NullPointerException until it has.
 */
package com.qualevia.future.utils;

import android.app.Application;
import android.content.Context;

public class AppContext {
    private static Context context;

    public static void init(Application application){
        context = application.getApplicationContext();
    }

    public static Context getContext() {
        if(null == context){
            throw new NullPointerException("GlobalContext must init at application");
        }
        return context;
    }

}
