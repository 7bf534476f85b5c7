/*
 * Host side of the HLS downloader's Pigeon channels: setUp binds one handler per call name on the
 * messenger, or clears them all.
 */
package download;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * The HLS downloader's Pigeon host API.
 */
public interface HlsDownloaderApi {
    /**
     * Interface fields are implicitly static and final, so this always refers to the same holder.
     */
    HlsDownloaderApiCodec instance = HlsDownloaderApiCodec.instance;

    /**
     * Serves each host call on its own Pigeon channel with a PluginMethodHandler of that call's
     * opcode; a null api takes the handlers off again.
     */
    static void setUp(BinaryMessenger messenger, HlsDownloaderPlugin api) {
        // A name's index is the opcode given to its PluginMethodHandler, so reordering or
        // inserting names moves calls to other opcodes.
        String[] calls = {"download", "stopDownload", "removeDownload", "resumeDownloads", "setRequirements", "getManifestUrl", "checkStatus"};
        for (int opcode = 0; opcode < calls.length; opcode++) {
            // Each channel name is the fixed prefix plus the call name, for example ending in
            // HlsDownloaderApi.download.
            new m5.u_2(messenger, "dev.flutter.pigeon.hls_downloader.HlsDownloaderApi." + calls[opcode], HlsDownloaderApiCodec.getCodec(), null, 15)
                    .setMessageHandler(api == null ? null : new PluginMethodHandler(api, opcode));
        }
    }
}
