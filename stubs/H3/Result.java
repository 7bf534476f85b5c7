// Stand-in for Play services' Result: anything that carries a Status.
package H3;

import com.google.android.gms.common.api.Status;

public interface Result {
    Status getStatus();
}
