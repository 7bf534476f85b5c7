/*
 * Builds the media item and source factory for a video played from downloaded data. buildMediaItem
 * adds this source's stream keys to the item built by the base class, and buildMediaSourceFactory
 * puts a cache-backed data source factory in front of the base source's own factory. Both methods
 * start from the base class result, so the base URL, headers and user agent still apply.
 */
package app.plugins;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class DownloadedVideoSource extends BaseVideoSource
{
	/**
	 * Passed on unchanged to the data source factory; may be null.
	 */
	public h1.u_2 cache;
	/**
	 * The stream keys copied into every built media item.
	 */
	public ArrayList streamKeys;

	@Override
	public final common.SourceSpec buildMediaItem() {
		// Starts from the base class's item so its settings carry over; only the stream key list
		// is replaced.
		a1.x_2 builder = super.buildMediaItem().a();
		List tracks = this.streamKeys;
		// The tracks are copied into an unmodifiable list, so later edits to the field do not
		// reach the built item. Null or empty gives an empty list.
		builder.h = tracks != null && !tracks.isEmpty() ? Collections.unmodifiableList(new ArrayList<>(tracks))
														 : Collections.emptyList();
		// The tracks are copied at build time, so a later change to streamKeys affects only items
		// built afterwards.
		return builder.a();
	}

	@Override
	public final D1.F_2 buildMediaSourceFactory(Context ctx) {
		// A fresh factory per call, so sources built earlier keep their own settings.
		h1.d_2 cacheFactory = new h1.d_2();
		// The cache is passed on as is, including when it is null.
		cacheFactory.x = cache;
		// The base source's factory (user agent, redirects, headers) reads what the cache lacks.
		cacheFactory.A = ((D1.t_2) super.buildMediaSourceFactory(ctx)).b;
		cacheFactory.z = true;

		// The returned factory takes the cache-backed factory as its data source factory, in place
		// of the base one.
		D1.t_2 mediaSourceFactory = new D1.t_2(ctx);
		mediaSourceFactory.b = cacheFactory;
		D1.r_2 delegate = mediaSourceFactory.a;

		// Swapping the data source factory invalidates the cached source factories.
		if (cacheFactory != (g1.g_2)delegate.e) {
			delegate.e = cacheFactory;
			((HashMap)delegate.a).clear();
			((HashMap)delegate.b).clear();
		}
		return mediaSourceFactory;
	}

	/**
	 * Passes everything to the base source; cache and streamKeys start null and are set
	 * separately.
	 */
	public DownloadedVideoSource(String originalUrl, int streamType, HashMap headers, String userAgent)
	{
		super(originalUrl, streamType, headers, userAgent);
	}
}
