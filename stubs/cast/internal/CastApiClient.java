// Stand-in for Play services' Cast API client: runs API calls against the Cast service, which is
// not present here, so their tasks stay pending.
package cast.internal;

import apicall.TaskCall;
import tasks.Task;

public class CastApiClient {
    public Task execute(int method, TaskCall call) {
        return new Task();
    }
}
