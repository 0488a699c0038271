package executor;

import java.util.concurrent.Executor;

/** The executor the profile writer runs its callbacks on. */
public interface ExecutorHolder extends Executor {
}
