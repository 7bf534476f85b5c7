/*
 * Describes a stream by URI, stream type, request headers and user agent, and converts it for
 * playback in two independent steps. buildMediaItem assembles a SourceSpec from the URI and a MIME
 * type chosen by stream type. buildMediaSourceFactory builds a factory whose requests use the
 * stored headers and user agent. Both read only the final fields set in the constructor.
 */
package app.plugins;

import com.google.common.collect.ImmutableList;

import common.SourceMetadata;

import android.content.Context;
import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class BaseVideoSource extends core.VideoSource
{
	public final int streamType;
	public final HashMap headers;
	public final String userAgent;

	public BaseVideoSource(String uri, int streamType, HashMap headers, String userAgent)
	{
		super(5, uri);
		this.streamType = streamType;
		this.headers = headers;
		this.userAgent = userAgent;
	}

	@Override
	public common.SourceSpec buildMediaItem() {
		common.ClippingBuilder clippingBuilder = new common.ClippingBuilder();
		common.DrmConfigBuilder drmConfigBuilder = new common.DrmConfigBuilder();
		List streamKeys = Collections.emptyList();
		ImmutableList subtitles = ImmutableList.of();
		common.LiveConfigBuilder liveConfigBuilder = new common.LiveConfigBuilder();
		common.RequestMetadata requestMetadata = common.RequestMetadata.d;

		// The inherited uri must be a String or null. Another type throws ClassCastException, and
		// null builds the SourceSpec without an item config.
		String uriString = (String)this.uri;
		Uri updatedUri = null;
		if (uriString != null) updatedUri = Uri.parse(uriString);

		// The stream type is mapped first, and the result picks a standard manifest MIME type; for
		// example, a mapped 2 gives the DASH type. Any other value leaves the type null.
		int updatedStreamType = u.t_2.h(this.streamType);
		String updatedMediaType = null;
		switch(updatedStreamType) {
		case 1: updatedMediaType = "application/vnd.ms-sstr+xml"; break;
		case 2: updatedMediaType = "application/dash+xml"; break;
		case 3: updatedMediaType = "application/x-mpegURL"; break;
		default: updatedMediaType = null;
		}

		String mediaType = updatedMediaType;
		if (mediaType == null) mediaType = null;

		boolean licenseUriWithoutScheme = drmConfigBuilder.licenseUri != null && drmConfigBuilder.scheme == null;
		d1.d_2.g(!licenseUriWithoutScheme);


		common.ItemConfig itemConfig = null;
		if (updatedUri != null) {

			common.DrmConfig drmConfig = null;
			// A DRM config exists only if the builder has a scheme, and nothing in this method
			// sets one.
			if (drmConfigBuilder.scheme == null) drmConfig = null;
			else drmConfig = new common.DrmConfig(drmConfigBuilder);
			itemConfig = new common.ItemConfig(
				updatedUri,
				mediaType,
				drmConfig,
				null,
				streamKeys,
				null,
				subtitles,
				-9223372036854775807L
			);
		}

		common.ClippingProperties clippingConfiguration = new common.ClippingProperties(clippingBuilder);
		common.LiveConfig liveConfiguration = new common.LiveConfig(liveConfigBuilder);
		common.RequestMetadata metadataConfiguration = requestMetadata;

		String id = "";

		common.SourceSpec configuration = new common.SourceSpec(
			id,
			clippingConfiguration,
			itemConfig,
			liveConfiguration,
			SourceMetadata.K,
			metadataConfiguration
		);
		return configuration;
	}

	@Override
	public D1.F_2 buildMediaSourceFactory(Context ctx) {
		g1.q_2 builder = new g1.q_2(0);

		HashMap localHeaders = headers;
		builder.B = userAgent;
		builder.z = true;
		// headers must not be null, since isEmpty is called on it; an empty map leaves the
		// builder's header store as it was.
		if (!localHeaders.isEmpty()) {
			w2.v_2 headers = (w2.v_2) builder.A;

			// Under the store's lock, z is reset and the map is replaced rather than merged, so
			// any earlier entries are dropped.
			synchronized (headers) {
				headers.z = null;
				((HashMap) headers.y).clear();
				((HashMap) headers.y).putAll(localHeaders);
			}
		}

		g1.o_2 dataSourceFactory = new g1.o_2(ctx, builder);

		D1.t_2 factory = new D1.t_2(ctx);
		factory.b = dataSourceFactory;
		D1.r_2 delegate = factory.a;
		// Swapping the data source factory invalidates the cached source factories.
		if (dataSourceFactory != (g1.g_2) delegate.e) {
			delegate.e = dataSourceFactory;
			((HashMap) delegate.a).clear();
			((HashMap) delegate.b).clear();
		}
		return factory;
	}
}
