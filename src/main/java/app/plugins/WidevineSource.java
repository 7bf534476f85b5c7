/*
 * Builds a Widevine source. The constructor prepares a DRM session manager around the license URL,
 * and the factory override adds a listener to the base factory. Its header map is empty, so the
 * base factory skips copying headers.
 */
package app.plugins;

import android.content.Context;

import java.util.HashMap;
import java.util.Objects;
import java.util.UUID;

public final class WidevineSource extends BaseVideoSource
{
	public final p1.f_2 drmSessionManager;

	public WidevineSource(int streamType, String videoUrl, String drmLicenseUrl, String userAgent)
	{
		super(videoUrl, streamType, new HashMap<>(), userAgent);
		G1.m_2 httpDataSourceFactory = new G1.m_2(drmLicenseUrl, false, new g1.q_2(0));
		k1.d_2 mediaDrmProvider = new k1.d_2(14);
		String schemeName = z3.d_2.S("widevine");
		schemeName.getClass();
		UUID uuid;
		// The scheme name is matched against three known schemes, and any other value is parsed as
		// a UUID. A failed parse leaves uuid null, which requireNonNull rejects with
		// NullPointerException.
		switch (schemeName) {
		case "playready":
			uuid = a1.g_2.e;
			break;
		case "widevine":
			uuid = a1.g_2.d;
			break;
		case "clearkey":
			uuid = a1.g_2.c;
			break;
		default:
			uuid = null;
			try {
				uuid = UUID.fromString("widevine");
			}
			catch (RuntimeException localRuntimeException) {
			}
			break;
		}
		HashMap localMap = new HashMap<>();
		Objects.requireNonNull(uuid);

		p1.f_2 drmSessionManager = new p1.f_2(uuid, mediaDrmProvider, httpDataSourceFactory, localMap, false, new int[0], true, new e5.e_2(15), 300000L);
		this.drmSessionManager = drmSessionManager;
	}

	@Override
	public final D1.F_2 buildMediaSourceFactory(Context ctx) {
		D1.F_2 mediaSourceFactory0 = super.buildMediaSourceFactory(ctx);
		k1.b_2 listener = new k1.b_2(25, this);
		((D1.t_2)mediaSourceFactory0).e(listener);
		// The cast holds because the base method returns a D1.t_2.
		return (D1.t_2)mediaSourceFactory0;
	}
}
