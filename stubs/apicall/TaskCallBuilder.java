// Stand-in for Play services' TaskApiCall.Builder.
package apicall;

import features.Feature;

public final class TaskCallBuilder {
    public Object runner;
    public Feature[] features;
    public boolean autoResolve = true;
    public int methodKey;

    public static TaskCallBuilder create() {
        return new TaskCallBuilder();
    }

    public TaskCall build() {
        if (runner == null) {
            throw new IllegalArgumentException("execute parameter required");
        }
        return new TaskCall(runner, features, autoResolve, methodKey);
    }
}
