// Stand-in for the JPush Android SDK's JCommonService (cn.jpush.android.service), which is not
// served. There is no push service here: it cannot be bound and does nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
