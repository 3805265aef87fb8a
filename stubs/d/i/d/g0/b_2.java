// Stand-in for Firebase Remote Config (d.i.d.g0.b_2, not rebuilt here): after a fetch, goes on with no result.
package d.i.d.g0;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class b_2 implements SuccessContinuation<Object, Void> {
    public static final b_2 a = new b_2();

    @Override
    public Task<Void> then(Object fetched) {
        return Tasks.forResult(null);
    }
}
