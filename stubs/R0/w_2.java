// Stand-in for AndroidX Fragment (A = onActivityResult).
package R0;

import android.content.Intent;

public class w_2 {
    public void A(int requestCode, int resultCode, Intent data) {
    }
}
