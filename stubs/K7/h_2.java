// Stand-in for the shrunk kotlin.io.FileTreeWalk; walks bottom-up (children before their directory) through kotlin.io.FilesKt.
package K7;

import java.io.File;

public final class h_2 {
    public final kotlin.io.FileTreeWalk walk;

    public h_2(File start) {
        this.walk = kotlin.io.FilesKt.walkBottomUp(start);
    }
}
