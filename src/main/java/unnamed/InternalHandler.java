package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Finishes a task on the main thread with the result it posted. */
class InternalHandler extends Handler {
    InternalHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message message) {
        AsyncTaskResult result = (AsyncTaskResult) message.obj;
        result.task.finish(result.data[0]);
    }
}
