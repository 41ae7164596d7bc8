/*
 * Keeps the install view's billingService in step with the bound service. On connect, the binder
 * is wrapped by ServiceStubAdapter and stored; on disconnect, it is set back to null.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dorletra.slideview.InstallSlideView;

public class InstallServiceConnection implements ServiceConnection {

    final InstallSlideView installSlideView;

    public InstallServiceConnection(InstallSlideView installSlideView) {
        this.installSlideView = installSlideView;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        this.installSlideView.billingService = ServiceStubAdapter.adapt(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.installSlideView.billingService = null;
    }
}
