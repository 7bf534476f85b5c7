// Stand-in for Firebase's event bus (keeps the subscribed handlers).
package U4;

import java.util.ArrayList;

public final class l_2 implements d5.c_2 {
    public final ArrayList a = new ArrayList();

    @Override
    public final synchronized void b(Object handler) {
        this.a.add(handler);
    }
}
