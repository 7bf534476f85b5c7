/*
 * Handles one Flutter channel method per instance: methodIndex, fixed at construction, picks which
 * switch branch runs, and every branch works on the shared ChromecastPlugin's session manager,
 * media router, event sink or activity. Most branches reply with a one-element list holding the
 * result (null for void operations) or, if anything throws inside the try, the list built by
 * ParcelWriter.wrapError. Device selection (index 0) differs: it announces a connecting state,
 * ends any current session and selects the matching route. Its reply is then handed to a
 * DelayedReply posted 2000 ms later on the main looper.
 */
package app.chromecast;

import kotlin.collections.MapsKt;

import checks.Preconditions;

import O7.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import plugins.chromecast.ExpandedControlsActivity;

import x3.MediaStatus;
import com.google.android.gms.cast.MediaSeekOptions;

import castframework.CastSession;
import castframework.SessionManager;

import z2.MediaRouter;
import z2.RouteInfo;

import castmedia.RemoteMediaClient;
import z3.PlayPauseRequest;

import kotlin.Pair;

import parcel.ParcelWriter;

import io.flutter.plugin.common.Reply;

import io.flutter.plugin.common.EventSink;
import io.flutter.plugin.common.MessageHandler;

public final class CastMethodHandler implements MessageHandler {
    /**
     * One instance serves exactly one operation; indices 0 to 9 have their own branch and every
     * other value falls to default.
     */
    public final int methodIndex;
    public final ChromecastPlugin controller;

    public CastMethodHandler(ChromecastPlugin controller, int index) {
        this.methodIndex = index;
        this.controller = controller;
    }

    @Override
    public final void onMessage(Object arg, Reply cb) {
        switch (this.methodIndex) {

            // arg is a list whose element 0 is the route id to select; the ResultHolder keeps the
            // reply callback for the deferred answer.
            case 0: {
				ArrayList list = new ArrayList<>();
				String deviceId = (String) ((ArrayList) arg).get(0);
				ResultHolder resultHolder = new ResultHolder(list, cb, 8);
				ChromecastPlugin controller = this.controller;

				SessionManager sessionManager = controller.sessionManager;
				Log.d("ChromecastPlugin", "DEVICE SELECTED sessionManager is " + sessionManager);
				EventSink eventsink = controller.eventSink;

				// Listeners receive {"session": {"connecting": true}} before the route lookup, so
				// they see this even when no route matches.
				if (eventsink != null) {
					Pair connectingKv = new Pair("connecting", Boolean.TRUE);
					Map sessionData = MapsKt.mapOf(connectingKv);
					Pair sessionKv = new Pair("session", sessionData);
					eventsink.success(MapsKt.mapOf(sessionKv));
				}

				// Any open session is ended first with false, unlike index 3, which passes true.
				sessionManager = controller.sessionManager;
				if (sessionManager.getCurrentSession() != null) {
					sessionManager = controller.sessionManager;
					sessionManager.endCurrentSession(false);
				}

				// The first route whose id equals deviceId wins; no match leaves targetRoute null.
				ArrayList routes = MediaRouter.getRoutes();
				Object routeObj = null;
				for (Object route : routes) {
					RouteInfo candidate = (RouteInfo) route;
					if (Intrinsics.areEqual(candidate.id, deviceId)) {
						routeObj = route;
						break;
					}
				}
				RouteInfo targetRoute = (RouteInfo) routeObj;
				Reply reply = resultHolder.reply;

				// With no matching route the caller gets an error reply at once and nothing is
				// selected.
				if (targetRoute == null) {
					Log.e("ChromecastPlugin", "Route can't be found");
					Throwable err = new Throwable("Route can't be found");
					reply.reply(ParcelWriter.wrapError(err));
					return;
				}

				Log.d("ChromecastPlugin", "Selecting route " + targetRoute.id);

				try {

					targetRoute.select();
					// No reply is sent here; DelayedReply, built with the same ResultHolder, runs
					// on the main looper after 2000 ms, so a successful selection answers no
					// sooner than two seconds later.
					new Handler(Looper.getMainLooper()).postDelayed(new DelayedReply(controller, 8, resultHolder), 2000L);

				} catch (Exception e) {
					Log.e("ChromecastPlugin", "Failed to select route", e);
					reply.reply(ParcelWriter.wrapError(e));
				}
				return;
            }

            // Delegates to requestState and replies [null] unless that throws.
            case 1: {
				ChromecastPlugin controller = this.controller;
				ArrayList list = new ArrayList<>();
				try {
					controller.requestState();
					list.add(0, null);
				} catch (Throwable e) {
					list = ParcelWriter.wrapError(e);
				}
				cb.reply(list);
				return;
            }

            case 2: {
				ChromecastPlugin controller = this.controller;
				ArrayList list = new ArrayList<>();
				try {
					SessionManager sessionManager = controller.sessionManager;
					RemoteMediaClient client = null;
					CastSession session = sessionManager.getCurrentCastSession();
					if (session != null) {
						Preconditions.checkMainThread();
						client = session.j;
					}
					MediaStatus status;
					double position;
					// With no session, no client or no status, the reported position is 0.0.
					if (client != null && (status = client.g()) != null) {
						position = status.D;
					} else {
						position = 0.0;
					}
					// Dividing by 1000 converts the stored value to seconds, for example 90500
					// becomes 90.5.
					list.add(0, Double.valueOf(position / 1000.0));  // seconds
				} catch (Throwable e) {
					list = ParcelWriter.wrapError(e);
				}
				cb.reply(list);
				return;
            }

            case 3: {
				ChromecastPlugin controller = this.controller;
				ArrayList list = new ArrayList<>();
				try {
					SessionManager sessionManager = controller.sessionManager;
					// Unlike index 0, this passes true, and the reply is [true] rather than
					// [null].
					sessionManager.endCurrentSession(true);
					list.add(0, Boolean.TRUE);
				} catch (Throwable e) {
					list = ParcelWriter.wrapError(e);
				}
				cb.reply(list);
				return;
            }

            case 4: {
				ChromecastPlugin controller = this.controller;
				ArrayList list = new ArrayList<>();
				try {
					// Replies [null] once startDiscovery returns.
					controller.startDiscovery();
					list.add(0, null);
				} catch (Throwable e) {
					list = ParcelWriter.wrapError(e);
				}
				cb.reply(list);
				return;
            }

            case 5: {
				ChromecastPlugin controller = this.controller;
				ArrayList list = new ArrayList<>();
				try {
					MediaRouter mediaRouter = controller.mediaRouter;
					// Detaches routerCallback from the router.
					mediaRouter.removeCallback(controller.routerCallback);
					list.add(0, null);
				} catch (Throwable e) {
					list = ParcelWriter.wrapError(e);
				}
				cb.reply(list);
				return;
            }

            case 6: {
				ChromecastPlugin controller = this.controller;
				ArrayList list = new ArrayList<>();
				// These casts run outside the try, so a malformed argument list throws out of
				// onMessage instead of producing an error reply.
				ArrayList args = (ArrayList) arg;
				List queue = (List) args.get(0);
				Number startIndex = (Number) args.get(1);
				Number startTime = (Number) args.get(2);
				try {
					// Each Number becomes a Long through longValue, which truncates, so 2.9
					// becomes 2; null stays null.
					controller.setQueue(startIndex == null ? null : Long.valueOf(startIndex.longValue()),
							startTime == null ? null : Long.valueOf(startTime.longValue()), queue);
					list.add(0, null);
				} catch (Throwable e) {
					list = ParcelWriter.wrapError(e);
				}
				cb.reply(list);
				return;
            }

            case 7: {
				ChromecastPlugin controller = this.controller;
				ArrayList list = new ArrayList<>();
				Number number = (Number) ((ArrayList) arg).get(0);
				try {
					Long seconds = number == null ? null : Long.valueOf(number.longValue());
					// A null argument makes the unboxing here throw NullPointerException, which
					// the catch turns into an error reply; otherwise, for example, 12 seconds
					// becomes 12000 ms.
					long positionMs = seconds * 1000;
					MediaSeekOptions seekOptions = new MediaSeekOptions(1, positionMs, false);
					SessionManager sessionManager = controller.sessionManager;
					CastSession session = sessionManager.getCurrentCastSession();
					RemoteMediaClient client;
					if (session != null) {
						Preconditions.checkMainThread();
						client = session.j;
					} else {
						client = null;
					}
					// Without a connected client the seek is skipped and the caller still gets
					// [null].
					if (client != null) {
						client.w(seekOptions);
					}
					list.add(0, null);
				} catch (Throwable e) {
					list = ParcelWriter.wrapError(e);
				}
				cb.reply(list);
				return;
            }

            // Same client lookup as index 9; the two branches differ only in the number passed to
            // PlayPauseRequest, 6 here and 5 there.
            case 8: {
				ChromecastPlugin controller = this.controller;
				ArrayList list = new ArrayList<>();
				try {
					SessionManager sessionManager = controller.sessionManager;
					CastSession session = sessionManager.getCurrentCastSession();
					RemoteMediaClient client;
					if (session != null) {
						Preconditions.checkMainThread();
						client = session.j;
					} else {
						client = null;
					}
					if (client != null) {
						Preconditions.checkMainThread();
						// When I() is false, the static A() is called instead of building a
						// request.
						if (!client.I()) {
							RemoteMediaClient.A();
						} else {
							RemoteMediaClient.J(new PlayPauseRequest(client, 6));
						}
					}
					list.add(0, null);
				} catch (Throwable e) {
					list = ParcelWriter.wrapError(e);
				}
				cb.reply(list);
				return;
            }

            case 9: {
				ChromecastPlugin controller = this.controller;
				ArrayList list = new ArrayList<>();
				try {
					SessionManager sessionManager = controller.sessionManager;
					CastSession session = sessionManager.getCurrentCastSession();
					RemoteMediaClient client;
					if (session != null) {
						Preconditions.checkMainThread();
						client = session.j;
					} else {
						client = null;
					}
					if (client != null) {
						Preconditions.checkMainThread();
						if (!client.I()) {
							RemoteMediaClient.A();
						} else {
							RemoteMediaClient.J(new PlayPauseRequest(client, 5));
						}
					}
					list.add(0, null);
				} catch (Throwable e) {
					list = ParcelWriter.wrapError(e);
				}
				cb.reply(list);
				return;
            }

            // Reached for any methodIndex above 9.
            default: {
				ChromecastPlugin controller = this.controller;
				ArrayList list = new ArrayList<>();
				Number number = (Number) ((ArrayList) arg).get(0);
				try {
					Long seconds = number == null ? null : Long.valueOf(number.longValue());
					// a missing value is rejected before the controls are opened
					Objects.requireNonNull(seconds);
					Context context = controller.context;
					// The argument is only checked for null and is not put into the intent.
					Intent intent = new Intent(context, ExpandedControlsActivity.class);
					Activity activity = controller.activity;
					activity.startActivity(intent);
					list.add(0, null);
				} catch (Throwable e) {
					list = ParcelWriter.wrapError(e);
				}
				cb.reply(list);
				return;
            }
		}
	}
}
