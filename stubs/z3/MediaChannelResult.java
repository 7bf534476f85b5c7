// Stand-in for the Cast framework's RemoteMediaClient.MediaChannelResult.
package z3;

import H3.Result;

public interface MediaChannelResult extends Result {
}
