// Stand-in for the JPush client SDK (Jiguang, package cn.jpush.android): the service the SDK binds to.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The SDK's long-running service; this stand-in offers no binding.
 */
public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
