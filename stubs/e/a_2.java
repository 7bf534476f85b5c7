// Stand-in for AndroidX Activity's ActivityResult (x = result code, y = data).
package e;

import android.content.Intent;

public final class a_2 {
    public final int x;
    public final Intent y;

    public a_2(int resultCode, Intent data) {
        this.x = resultCode;
        this.y = data;
    }
}
