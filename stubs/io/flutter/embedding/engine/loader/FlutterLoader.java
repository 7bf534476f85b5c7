// Stand-in for the Flutter engine's FlutterLoader: asset lookup keys under flutter_assets.
package io.flutter.embedding.engine.loader;

import java.io.File;

public final class FlutterLoader {
    /**
     * This value is fixed here; Flutter reads the folder name from the app's metadata and falls
     * back to flutter_assets.
     */
    public final String flutterAssetsDir = "flutter_assets";

    /** getLookupKeyForAsset */
    public String b(String asset) {
        return flutterAssetsDir + File.separator + asset;
    }

    /** getLookupKeyForAsset(asset, packageName) */
    public String a(String asset, String packageName) {
        return b("packages" + File.separator + packageName + File.separator + asset);
    }
}
