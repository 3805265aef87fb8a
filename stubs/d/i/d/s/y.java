// Stand-in for Firebase's direct executor (d.i.d.s.y, not rebuilt here): runs each task at once on the calling thread.
package d.i.d.s;

import java.util.concurrent.Executor;

public enum y implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable runnable) {
        runnable.run();
    }
}
