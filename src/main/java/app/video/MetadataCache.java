/*
 * Groups four unrelated roles behind the shared fields cipher, key, holder, store and dirty, and
 * each constructor fills those fields differently. As a transcoding listener it reports progress
 * on the plugin's channel and answers the pending Flutter result once: with the output's metadata
 * on completion, or with null on cancel or failure. As an index store it loads and saves a
 * string-keyed map of entries plus a SparseArray from id to key. The index file holds a version, a
 * flag word, an optional IV, a count, the entries and a hash sum, and a second file takes
 * precedence over the first when loading. As a messaging helper it resolves the auto-init flag
 * once and caches it.
 */
package app.video;

import U4.l_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.util.SparseArray;

import com.google.android.gms.internal.auth.k_2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.otaliastudios.transcoder.TranscoderListener;

import d1.C_2;
import d1.d_2;

import d5.c_2;

import io.flutter.plugin.common.MethodChannel;

import h1.g_2;
import h1.m_2;
import h1.o_2;
import h1.p_2;
import h1.q_2;
import h1.s_2;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import m5.n_2;

import app.webview.n0_2;

public final class MetadataCache implements o_2, TranscoderListener {

    /**
     * Holds the plugin (listener role), the subscriber (messaging role), the Cipher used to
     * decrypt (index role) or the extra string (last constructor).
     */
    public final Object cipher;
    /**
     * Holds the output path, the registered n_2 listener, the SecretKeySpec for decryption, or the
     * library name.
     */
    public Object key;
    /**
     * Holds the source path, the cached auto-init Boolean, the k_2 carrying both index files, or
     * the assets directory.
     */
    public Object holder;
    /**
     * Holds the pending MethodChannel.Result, the FirebaseMessaging instance, the s_2 reused
     * across index writes, or the directory.
     */
    public Object store;
    /**
     * Means deleteOrigin for the listener, "already initialized" for messaging, unsaved changes
     * for the index, or the enabled flag.
     */
    public boolean dirty;

    /**
     * Every callback below answers result, so each instance serves exactly one compressVideo call.
     */
    public MetadataCache(VideoCompressPlugin videoCompressPlugin, String out, MethodChannel.Result result, boolean deleteOrigin, String path) {
        this.cipher = videoCompressPlugin;
        this.key = out;
        this.store = result;
        this.dirty = deleteOrigin;
        this.holder = path;
    }

    /** Compressor listener role: sends the progress to Dart in percent. */
    @Override
    public final void onTranscodeProgress(double progress) {
        ((VideoCompressPlugin) this.cipher).channel.invokeMethod("updateProgress", Double.valueOf(progress * 100.0d), null);
    }

    /** Replies with the output's metadata as JSON text, after deleting the source if asked. */
    @Override
    public final void onTranscodeCompleted(int successCode) {
        VideoCompressPlugin plugin = (VideoCompressPlugin) this.cipher;
        // The output's metadata is read first, and the source is deleted only afterwards. The
        // return value of File.delete is ignored, so a failed deletion still yields a normal
        // reply.
        n8.c_2 metadata = VideoCompressPlugin.readVideoMetadata(plugin, plugin.context, (String) this.key);
        if (this.dirty) {
            new File((String) this.holder).delete();
        }
        ((MethodChannel.Result) this.store).success(metadata.toString());
    }

    /**
     * Cancel and failure both answer null, so Dart receives the same reply for either case.
     */
    @Override
    public final void onTranscodeCanceled() {
        ((MethodChannel.Result) this.store).success(null);
    }

    /**
     * The throwable is not forwarded to Dart.
     */
    @Override
    public final void onTranscodeFailed(Throwable exception) {
        ((MethodChannel.Result) this.store).success(null);
    }

    /**
     * dirty starts false, so the first call to initAutoInit does the lookup.
     */
    public MetadataCache(FirebaseMessaging firebaseMessaging, c_2 subscriber) {
        this.store = firebaseMessaging;
        this.cipher = subscriber;
    }

    /**
     * cipher and key stay null, so any index whose flag word marks it encrypted is wiped by e()
     * instead of decrypted. store stays null until the first write.
     */
    public MetadataCache(File tempFile) {
        k_2 indexFiles = new k_2(tempFile);
        this.cipher = null;
        this.key = null;
        this.holder = indexFiles;
    }

    /**
     * A null name, assets directory or extra is replaced by its default, while directory is stored
     * as given, even when it is null.
     */
    public MetadataCache(String libraryName, String assetsDir, String extra, String directory, boolean enabled) {
        this.key = libraryName == null ? "libapp.so" : libraryName;
        this.holder = assetsDir == null ? "flutter_assets" : assetsDir;
        this.store = directory;
        this.cipher = extra == null ? "" : extra;
        this.dirty = enabled;
    }

    /**
     * Example: id 2 and a key whose hashCode is 100 give 100 + 62 = 162. In version 2 with
     * e.hashCode() 5, the result is 162*31 + 5 = 5027. In older versions a length of 10 folds to
     * 10 and gives 5032. Overflow wraps identically when writing and reading.
     */
    public static int entryHash(m_2 entry, int version) {
        int result;
        int hash = entry.b.hashCode() + (entry.a * 31);
        if (version < 2) {
            long length = p_2.a(entry.e);
            result = (hash * 31) + ((int) (length ^ (length >>> 32)));
        } else {
            result = (hash * 31) + entry.e.hashCode();
        }
        return result;
    }

    /**
     * Entries from before version 2 store a bare long, which is wrapped into metadata under
     * "exo_len". Version 2 reads the metadata through n0_2.g.
     */
    public static m_2 readEntry(int version, DataInputStream dataInputStream) throws IOException {
        q_2 metadata;
        int id = dataInputStream.readInt();
        String key = dataInputStream.readUTF();
        if (version < 2) {
            long length = dataInputStream.readLong();
            g_2 mutations = new g_2();
            mutations.a(length, "exo_len");
            metadata = q_2.c.b(mutations);
        } else {
            metadata = n0_2.g(dataInputStream);
        }
        return new m_2(id, key, metadata);
    }

    /**
     * Reports that an index exists when either of the two files exists.
     */
    @Override
    public final boolean a() {
        k_2 indexFiles = (k_2) this.holder;
        return ((File) indexFiles.y).exists() || ((File) indexFiles.z).exists();
    }

    /**
     * Writes only when f or g has marked changes since the last successful write.
     */
    @Override
    public final void b(HashMap map) throws IOException {
        if (!this.dirty) {
            return;
        }
        c(map);
    }

    // Writes the index as version 2 without encryption, followed by the sum of all entry hashes.
    @Override
    public final void c(HashMap map) throws IOException {
        k_2 indexFiles = (k_2) this.holder;
        DataOutputStream dataOutputStream = null;
        try {
            d1.a_2 output = indexFiles.z();
            s_2 bufferedOutput = (s_2) this.store;
            // The s_2 is created on the first write and re-pointed at each later output with a().
            if (bufferedOutput == null) {
                this.store = new s_2(output);
            } else {
                bufferedOutput.a(output);
            }
            dataOutputStream = new DataOutputStream((s_2) this.store);
            dataOutputStream.writeInt(2);
            // A flag word of 0 leaves bit 0 clear, which e() reads as unencrypted.
            dataOutputStream.writeInt(0);
            dataOutputStream.writeInt(map.size());
            Iterator it = map.values().iterator();
            int hashSum = 0;
            while (it.hasNext()) {
                m_2 entry = (m_2) it.next();
                dataOutputStream.writeInt(entry.a);
                dataOutputStream.writeUTF(entry.b);
                n0_2.h(entry.e, dataOutputStream);
                // The running sum uses the same version-2 hash that e() recomputes to validate the
                // file.
                hashSum += entryHash(entry, 2);
            }
            dataOutputStream.writeInt(hashSum);
            // The second file is deleted only after a successful close.
            dataOutputStream.close();
            ((File) indexFiles.z).delete();
        } catch (Throwable th) {
            // On failure the stream goes to C_2.g and the error is rethrown before dirty is
            // cleared, so a later b() writes again.
            C_2.g(dataOutputStream);
            throw th;
        }
        this.dirty = false;
    }

    /**
     * No-op for this role.
     */
    @Override
    public final void d(long limit) {
    }

    @Override
    public final void e(HashMap map, SparseArray sparseArray) {
        DataInputStream dataInputStream = null;
        d_2.g(!this.dirty);
        k_2 indexFiles = (k_2) this.holder;
        File file = (File) indexFiles.y;
        File backupFile = (File) indexFiles.z;
        // With neither file present, the caller's map and array are left untouched.
        if (!file.exists() && !backupFile.exists()) {
            return;
        }
        int entryIndex = 0;
        // When the second file exists, it replaces the first before reading.
        if (backupFile.exists()) {
            file.delete();
            backupFile.renameTo(file);
        }
        try {
            BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
            dataInputStream = new DataInputStream(bufferedInputStream);
            int version = dataInputStream.readInt();
            // Versions outside 0 to 2 skip straight to the wipe at the end.
            if (version >= 0 && version <= 2) {
                // Bit 0 of the flag word marks the rest of the file as encrypted.
                if ((dataInputStream.readInt() & 1) != 0) {
                    Cipher cipher = (Cipher) this.cipher;
                    // Without a cipher the encrypted data cannot be read, so both collections and
                    // both files are wiped.
                    if (cipher == null) {
                        C_2.g(dataInputStream);
                        map.clear();
                        sparseArray.clear();
                        file.delete();
                        backupFile.delete();
                        return;
                    }
                    // The 16-byte IV is stored in plain text ahead of the ciphertext.
                    byte[] iv = new byte[16];
                    dataInputStream.readFully(iv);
                    IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
                    try {
                        SecretKeySpec secretKey = (SecretKeySpec) this.key;
                        String str = C_2.a;
                        // Mode 2 is Cipher.DECRYPT_MODE.
                        cipher.init(2, secretKey, ivParameterSpec);
                    } catch (InvalidAlgorithmParameterException | InvalidKeyException e) {
                        throw new IllegalStateException(e);
                    }
                    // Later reads decrypt from the same buffered stream, positioned just after the
                    // IV.
                    dataInputStream = new DataInputStream(new CipherInputStream(bufferedInputStream, cipher));
                }
                int count = dataInputStream.readInt();
                int hashSum = 0;
                // Entries land in the map as they are read, so every later rejection must clear
                // them again.
                while (entryIndex < count) {
                    m_2 entry = readEntry(version, dataInputStream);
                    String entryKey = entry.b;
                    map.put(entryKey, entry);
                    sparseArray.put(entry.a, entryKey);
                    hashSum += entryHash(entry, version);
                    entryIndex++;
                }
                int storedHash = dataInputStream.readInt();
                // Requires end of stream, so trailing bytes after the hash also reject the file.
                boolean atEnd = dataInputStream.read() == -1;
                if (storedHash == hashSum && atEnd) {
                    C_2.g(dataInputStream);
                    return;
                }
            }
            // Reached for an unsupported version or a failed check.
            C_2.g(dataInputStream);
        } catch (IOException e) {
            // An unreadable index is discarded below.
            if (dataInputStream != null) {
                C_2.g(dataInputStream);
            }
        } catch (Throwable th) {
            // Errors other than IOException are rethrown without wiping the collections or files.
            if (dataInputStream != null) {
                C_2.g(dataInputStream);
            }
            throw th;
        }
        // Discards everything partly loaded along with both files.
        map.clear();
        sparseArray.clear();
        file.delete();
        backupFile.delete();
    }

    @Override
    public final void f(m_2 entry) {
        // Any added entry marks the index for the next b().
        this.dirty = true;
    }

    @Override
    public final void g(m_2 entry, boolean removed) {
        // Any removed or changed entry also marks it.
        this.dirty = true;
    }

    @Override
    public final void h() {
        // Deletes both index files and ignores whether each delete succeeded.
        k_2 indexFiles = (k_2) this.holder;
        ((File) indexFiles.y).delete();
        ((File) indexFiles.z).delete();
    }

    /**
     * Runs once per instance, because dirty records that initialization already happened.
     */
    public synchronized void initAutoInit() {
        if (this.dirty) {
            return;
        }
        this.holder = readAutoInitFlag();
        // When no explicit flag exists, an n_2 listener is registered on the subscriber through
        // l_2.b and kept in key.
        if (((Boolean) this.holder) == null) {
            n_2 listener = new n_2(this);
            this.key = listener;
            ((l_2) ((c_2) this.cipher)).b(listener);
        }
        this.dirty = true;
    }

    /**
     * An explicit flag from preferences or the manifest wins. Otherwise the answer is field d of
     * the app's l5.a_2, read under that object's lock.
     */
    public synchronized boolean isAutoInitEnabled() {
        initAutoInit();
        Boolean bool = (Boolean) this.holder;
        if (bool != null) {
            return bool.booleanValue();
        }
        R4.g_2 firebaseApp = ((FirebaseMessaging) this.store).a;
        firebaseApp.a();
        l5.a_2 collectionConfig = (l5.a_2) firebaseApp.g.get();
        synchronized (collectionConfig) {
            return collectionConfig.d;
        }
    }

    /**
     * Preferences are checked before manifest meta-data. The method returns null when neither
     * source defines the flag.
     */
    public Boolean readAutoInitFlag() {
        R4.g_2 firebaseApp = ((FirebaseMessaging) this.store).a;
        firebaseApp.a();
        Context context = firebaseApp.a;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", 0);
        if (sharedPreferences.contains("auto_init")) {
            return Boolean.valueOf(sharedPreferences.getBoolean("auto_init", false));
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                // 128 is PackageManager.GET_META_DATA, which is needed for metaData to be filled.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                if (applicationInfo != null) {
                    BaseBundle bundle = applicationInfo.metaData;
                    if (bundle != null && bundle.containsKey("firebase_messaging_auto_init_enabled")) {
                        return Boolean.valueOf(applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled"));
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name also yields null.
            return null;
        }
        return null;
    }
}
