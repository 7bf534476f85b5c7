// Stand-in for the Cast framework's play (kind 6) and pause (kind 5) requests.
package z3;

import castmedia.RemoteMediaClient;

public final class PlayPauseRequest extends RemoteRequest {
    public final int kind;

    public PlayPauseRequest(RemoteMediaClient client, int kind) {
        super(client);
        this.kind = kind;
    }

    @Override
    public int execute() {
        switch (kind) {
            case 6:
                return client.setPlaying(true);
            case 5:
                return client.setPlaying(false);
            default:
                return RemoteMediaClient.FAILED;
        }
    }
}
