/*
 * Keeps the holder's service field in step with the binding state of the playback service.
 */
package app.plugins;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.media3.exoplayer.ExoPlayer;

import io.flutter.plugins.videoplayer.VideoPlayerService;

// Hands the player to the bound playback service and clears it again on disconnect.
public final class VideoPlayerServiceConnection implements ServiceConnection
{
	public final m5.u_2 holder;

	public VideoPlayerServiceConnection(m5.u_2 holder)
	{
		this.holder = holder;
	}

	@Override
	public final void onServiceConnected(ComponentName className, IBinder service)
	{
		// The binder must be a VideoPlayerBinder; any other IBinder throws ClassCastException.
		VideoPlayerService s = ((VideoPlayerBinder)service).service;
		holder.service = s;
		s.a((ExoPlayer)holder.player);
	}

	@Override
	public final void onServiceDisconnected(ComponentName className)
	{
		// Only the service reference is dropped; the player stays in the holder.
		holder.service = null;
	}
}
