// Stand-in for androidx.work.multiprocess's RemoteWorkerService (work-multiprocess, not served by any registry): no work is run in a remote process, so it binds nothing.
package androidx.work.multiprocess;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class RemoteWorkerService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
