/*
 * Declares an Android service that does nothing and returns null from onBind, so binding yields no
 * interface.
 */
package com.garsalix.arsenal.system.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TBSService extends Service {

    public TBSService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
