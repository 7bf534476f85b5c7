// Stand-in for the shrunk iterator of kotlin.io.FileTreeWalk.
package K7;

import java.io.File;
import java.util.Iterator;

public final class f_2 implements Iterator<File> {
    private final Iterator<File> files;

    public f_2(h_2 tree) {
        this.files = tree.walk.iterator();
    }

    @Override
    public boolean hasNext() {
        return files.hasNext();
    }

    @Override
    public File next() {
        return files.next();
    }
}
