// Stand-in for a shrinker-merged Play services class; p collects it as a flow (handed on to upstream).
package com.google.android.gms.internal.auth;

public class k_2 {
    public b8.d_2 upstream;
    // Atomic-file role (media3's AtomicFile): y the file, z its backup.
    public Object y;
    public Object z;

    public k_2() {
    }

    public k_2(java.io.File file) {
        this.y = file;
        this.z = new java.io.File(file.getPath() + ".bak");
    }

    /** startWrite: keeps the current file as the backup, then writes the file anew. */
    public d1.a_2 z() throws java.io.IOException {
        java.io.File file = (java.io.File) this.y;
        if (file.exists()) {
            if (((java.io.File) this.z).exists()) {
                file.delete();
            } else {
                file.renameTo((java.io.File) this.z);
            }
        }
        java.io.File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        return new d1.a_2(file);
    }

    /** Flow.collect: hands the collector on to the upstream flow. */
    public Object p(b8.e_2 collector, kotlin.coroutines.Continuation continuation) {
        return upstream.p(collector, continuation);
    }
}
