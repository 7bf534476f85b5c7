// Stand-in for the Cast framework's play (kind 6) and pause (kind 5) requests.
package z3;

import castmedia.RemoteMediaClient;

public final class k_2 extends RemoteRequest {
    public final int kind;

    public k_2(RemoteMediaClient client, int kind) {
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
