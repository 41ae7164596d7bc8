package unnamed;

import java.util.concurrent.Callable;

/** The background work of an AsyncTaskCompat, with the parameters it runs on. */
abstract class WorkerTask<Params, Result> implements Callable<Result> {
    Params[] params;
}
