/*
 * Packs ten unrelated deferred jobs into one Runnable: run switches on kind, casts target, payload
 * and extra to the types that branch expects, and does that job. Kinds 0 to 9 each have a branch,
 * and every other value falls to the default branch. The jobs cover a bitmap download, camera
 * screen flash, focus metering and zoom, a forwarded surface callback, key-event and message
 * dispatch, a WebView message, a state update and surface syncing. The fields are final, so no
 * state changes between runs; a mismatched argument type throws ClassCastException.
 */
package app.plugins;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.MeteringRectangle;
import android.net.Uri;
import android.util.Log;
import android.util.Rational;
import android.view.AttachedSurfaceControl;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.SurfaceView;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.window.SurfaceSyncGroup;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import n.f0_2;

import app.webview.A0_2;
import app.webview.CameraSession;
import app.webview.e0_2;
import app.webview.j0_2;
import app.webview.FocusController;
import app.webview.z0_2;

import webview.pigeon.O_2;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import kotlin.collections.CollectionsKt;

// Runs one of several deferred tasks; kind selects the task, the other fields are its arguments.
public final class PlayerTaskRunnable implements Runnable
{
	public final int kind;
	public final Object target;
	public final Object payload;
	public final Object extra;

	public PlayerTaskRunnable(int kind, Object target, Object payload, Object extra)
	{
		this.kind = kind;
		this.target = target;
		this.payload = payload;
		this.extra = extra;
	}

	@Override
	public final void run()
	{
		switch(kind)
		{
		case 0: {
			// Downloads a bitmap and posts it to the waiting consumer.
			BitmapLoader e = (BitmapLoader)target;
			Uri originalUrl = (Uri)payload;
			// getClass only forces a NullPointerException for a null loader; the loader is not
			// otherwise used.
			e.getClass();
			Bitmap bitmap;
			// The stream is closed once read, so its connection is given back.
			try (InputStream in = new URL(originalUrl.toString()).openConnection().getInputStream()) {
				bitmap = BitmapFactory.decodeStream(in);
			} catch (IOException localIOException) {
				// A failed open or read ends the task without posting anything, so the consumer
				// gets no message for this URI.
				return;
			}
			X2.v_2 consumer = (X2.v_2)extra;
			// BitmapFactory returns null for undecodable data, and then nothing is posted.
			// Otherwise the message has what 2, consumer.y as arg1, -1 as arg2 and the bitmap as
			// obj.
			if (bitmap != null) {
				((x2.w_2)consumer.z).f.obtainMessage(2, consumer.y, -1, bitmap).sendToTarget();
			}
			break;
		}
		case 1: {
			CameraSession instance = (CameraSession)target;
			instance.getClass();
			log.Logger.debug("Camera2CapturePipeline", "ScreenFlashTask#preCapture: invoking applyScreenFlashUi");
			// The deadline is absolute wall-clock time three seconds ahead; for example, a current
			// time of 1,000,000 ms gives 1,003,000.
			long millis = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(3L);
			AtomicReference<I.ScreenFlashListener> callbackRef = (AtomicReference<I.ScreenFlashListener>)payload;
			instance.d.a((long)millis, (I.ScreenFlashListener)callbackRef.get());
			concurrent.Completer completer = (concurrent.Completer)extra;
			// The completer gets null only after the call on instance.d returns, so waiters resume
			// after it.
			completer.b(null);
			break;
		}
		case 2: {
			FocusController instance = (FocusController)target;
			concurrent.Completer completer = (concurrent.Completer)payload;
			core.FocusMeteringAction action = (core.FocusMeteringAction)extra;
			// An inactive controller fails the completer at once and changes nothing else.
			if (!instance.d) {
				completer.d(new B.OperationCanceledException("Camera is not active."));
				break;
			} else {
				Rect sensorRect = ((z0_2)instance.a.i.f).b();
				Rational aspectRatio;
				// A preset aspect ratio wins. Otherwise the sensor rectangle supplies it; for
				// example, 4000 by 3000 pixels gives 4000:3000.
				if (instance.e != null) {
					aspectRatio = instance.e;
				} else {
					Rect sensorRect2 = ((z0_2)instance.a.i.f).b();
					aspectRatio = new Rational(sensorRect2.width(), sensorRect2.height());
				}

				List list = action.afPoints;
				// Each point list is converted with the camera's maximum region count for that
				// kind, and a missing characteristic counts as 0.
				Integer maxAfRegions = (Integer)instance.a.e.a(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
				List afRects = instance.d(list, maxAfRegions == null ? 0 : maxAfRegions.intValue(), aspectRatio, sensorRect, 1);

				List list3 = action.aePoints;
				Integer maxAeRegions = (Integer)instance.a.e.a(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
				List aeRects = instance.d(list3, maxAeRegions == null ? 0 : maxAeRegions.intValue(), aspectRatio, sensorRect, 2);

				List list4 = action.awbPoints;
				Integer maxAwbRegions = (Integer)instance.a.e.a(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB);
				List awbRects = instance.d(list4, maxAwbRegions == null ? 0 : maxAwbRegions.intValue(), aspectRatio, sensorRect, 4);

				String exceptionMessage = "None of the specified AF/AE/AWB MeteringPoints is supported on this camera.";
				// The request is rejected only when all three conversions come back empty; one
				// non-empty list is enough to proceed.
				if (afRects.isEmpty() && aeRects.isEmpty() && awbRects.isEmpty()) {
					completer.d(new IllegalArgumentException(exceptionMessage));
					break;
				} else {
					String exceptionMessage2 = "Cancelled by another startFocusAndMetering()";
					j0_2 o = instance.o;
					u.l_2 cameraControl = instance.a;
					// The previous request is torn down first. The callback in o is removed,
					// pending focus and exposure completers fail with the cancellation message and
					// are cleared, and the auto-cancel future in i is cancelled.
					cameraControl.A(o);
					concurrent.Completer fuCompleter = instance.t_3;
					if(fuCompleter != null) {
						B.OperationCanceledException focusTaskExcept = new B.OperationCanceledException(exceptionMessage2);
						fuCompleter.d(focusTaskExcept);
						instance.t_3 = null;
					}
					cameraControl.A(instance.p);
					concurrent.Completer aeCompleter = instance.u_3;
					if(aeCompleter != null) {
						B.OperationCanceledException aeTaskExcept = new B.OperationCanceledException(exceptionMessage2);
						aeCompleter.d(aeTaskExcept);
						instance.u_3 = null;
					}
					Future fuFuture = instance.i;
					if(fuFuture != null) {
						fuFuture.cancel(true);
						instance.i = null;
					}
					// The new completer is stored only after the old ones have failed, so each
					// earlier caller receives an exception.
					instance.t_3 = completer;
					MeteringRectangle[] emptyRects = FocusController.x;
					MeteringRectangle[] afRectsArr1 = (MeteringRectangle[])afRects.toArray(emptyRects);
					MeteringRectangle[] aeRectsArr2 = (MeteringRectangle[])aeRects.toArray(emptyRects);
					MeteringRectangle[] awbRectsArr3 = (MeteringRectangle[])awbRects.toArray(emptyRects);
					j0_2 afUnlockCb = instance.o;
					u.l_2 localCamera2CameraControlImpl2 = instance.a;
					localCamera2CameraControlImpl2.A(afUnlockCb);
					Future fuFuture2 = instance.i;
					if(fuFuture2 != null) {
						fuFuture2.cancel(true);
						instance.i = null;
					}
					// The timeout future in j is cancelled too, so an earlier request's timer does
					// not run.
					Future timerFuture = instance.j;
					if(timerFuture != null) {
						timerFuture.cancel(true);
						instance.j = null;
					}
					instance.q = afRectsArr1;
					instance.r = aeRectsArr2;
					instance.s = awbRectsArr3;

					long l;
					// With AF regions, g is set and f(true) is called; without them only l is set.
					// In both cases m is cleared and the local l receives the value returned by
					// D().
					if (afRectsArr1.length > 0) {
						instance.g = true;
						instance.l = false;
						instance.m = false;
						l = localCamera2CameraControlImpl2.D();
						instance.f(true);
					} else {
						instance.g = false;
						instance.l = true;
						instance.m = false;
						l = localCamera2CameraControlImpl2.D();
					}
					instance.h = 0;

					// The new j0_2 gets whether w(1) returned 1, along with that local value, and
					// is registered through r.
					boolean isAfModeAuto = localCamera2CameraControlImpl2.w(1) == 1;
					instance.o = new j0_2(instance, isAfModeAuto, l);
					localCamera2CameraControlImpl2.r(instance.o);
					// k counts requests, and its new value goes to both scheduled tasks; for
					// example, if k was 2, both tasks get 3.
					long newCount4 = instance.k + 1L;
					instance.k = newCount4;
					e0_2 timeoutTask = new e0_2(1, newCount4, instance);
					TimeUnit unit = TimeUnit.MILLISECONDS;
					G.HandlerScheduledExecutorService timerExecutor4 = instance.c;
					// The timeout task runs 5000 ms later unless the next request cancels it. An
					// auto-cancel task is added only for a positive autoCancelDurationMs, so 0 or
					// a negative value schedules none.
					instance.j = timerExecutor4.schedule(timeoutTask, 5000L, unit);

					long millis2 = action.autoCancelDurationMs;
					if (millis2 > 0L) {
						e0_2 autoCancelTask8 = new e0_2(2, newCount4, instance);
						instance.i = timerExecutor4.schedule(autoCancelTask8, millis2, unit);
					}
					break;
				}
			}
		}
		case 3: {
			zoom.ZoomController instance = (zoom.ZoomController)target;
			concurrent.Completer completer = (concurrent.Completer)payload;
			state.ZoomValue targetZoom = (state.ZoomValue)extra;
			// When inactive, zoom is reset to 1.0 and the snapshot is taken inside the lock on d,
			// so the published state matches the reset. Publishing happens outside the lock, and
			// the completer then fails.
			if(!instance.a) {
				state.ZoomValue zoomState1;
				synchronized ((A0_2)instance.d) {
					float zoomValue1 = 1.0f;
					((A0_2)instance.d).c(zoomValue1);
					zoomState1 = state.ZoomValue.c((A0_2)instance.d);
				}
				instance.f(zoomState1);
				String exceptionMessage2 = "Camera is not active.";
				completer.d(new B.OperationCanceledException(exceptionMessage2));
			} else {
				((z0_2)instance.f).d(targetZoom.a, completer);
				// Once the target's a value and the completer are handed to f, D() is called on
				// the control; this branch does not complete the completer itself.
				u.l_2 cameraControl = (u.l_2)instance.b;
				cameraControl.D();
			}
			break;
		}
		case 4: {
			// Relays onSurfacePrepared, with the same session and surface, to the StateCallback
			// held in b.
			E5.c_2 sentinel = (E5.c_2)target;
			((CameraCaptureSession.StateCallback)sentinel.b).onSurfacePrepared((CameraCaptureSession)payload, (Surface)extra);
			break;
		}
		case 5: {
			v2.w_2 instance = (v2.w_2)target;
			webview.pigeon.A_2 eventSink = instance.b;
			v2.r_2 tag = (v2.r_2)payload;
			// Either the key event goes to c with both flags false, or tag.a is handed to the
			// dispatcher's T with 1 and a D_2 built with 7. In both cases instance.a is cleared
			// afterward.
			if (eventSink.j(tag)) {
				eventSink.c((KeyEvent)extra, false, false);
			} else {
				w2.x_2 task = tag.a;
				webview.pigeon.J_2 dispatcher = eventSink.h;
				webview.pigeon.D_2 dispatchRunnable = new webview.pigeon.D_2(dispatcher, 7);
				dispatcher.getClass();
				dispatcher.T(1, dispatchRunnable, task, true);
			}
			instance.a = null;
			break;
		}
		case 6: {
			webview.pigeon.A_2 instance = (webview.pigeon.A_2)target;
			// Nothing is queued once k() reports true; payload is only null-checked through
			// getClass and is not passed on.
			boolean isClosed = instance.k();
			if (!isClosed) {
				v2.e0_2 queue = instance.t;
				O_2 json = (O_2)payload;
				v2.s_2 bridge = (v2.s_2)extra;
				json.getClass();
				F.q_2.g0(queue, bridge);
			}
			break;
		}
		case 7 : {
			W7.g_2 callback = new W7.g_2(7);
			w7.L_2 pigeonInstance = (w7.L_2)target;
			w7.k_2 pigeonRegistrar = pigeonInstance.a;
			WebView webViewArg = (WebView)payload;
			WebResourceRequest requestArg = (WebResourceRequest)extra;

			pigeonRegistrar.getClass();
			O7.Intrinsics.e(pigeonInstance, "pigeon_instanceArg");
			O7.Intrinsics.e(webViewArg, "webViewArg");
			O7.Intrinsics.e(requestArg, "requestArg");

			R5.f_2 handler = pigeonRegistrar.a;
			MessageCodec requestCodec = handler.t();
			String handlerName = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading";
			m5.u_2 channel = new m5.u_2((BinaryMessenger)handler.y, handlerName, requestCodec, null, 15);
			// The three arguments travel as one list in this order, and the reply handler wraps
			// the callback created at the start of this branch.
			channel.P(CollectionsKt.listOf(pigeonInstance, webViewArg, requestArg), new w7.B_2(0, callback));
			break;
		}
		case 8: {
			app.webview.C_2 owner = ((x1.f_2)target).z;
			String errorMessage1 = (String)payload;
			x1.q_2 instance = (x1.q_2)owner.y;
			// The error message is stored first. The entry from w() is saved under the index from
			// f() only when non-null, and S is set only then, while z() runs in either case.
			instance.c = errorMessage1;
			x1.e_2 viewEntry2 = (x1.e_2)extra;
			x1.G_2 fragmentManagerImpl3 = viewEntry2.w();
			x1.s_2 fragmentHostCallback4 = instance.d;

			if (fragmentManagerImpl3 != null) {
				x1.n_2 fragmentController5 = fragmentHostCallback4.A;
				int viewEntryIndex6 = viewEntry2.f();
				fragmentController5.F.z_2.put(Integer.valueOf(viewEntryIndex6), fragmentManagerImpl3);
				fragmentHostCallback4.S = true;
			}
			fragmentHostCallback4.z();
			break;
		}
		case 9: {
			h.p_2 instance = (h.p_2)target;
			instance.getClass();
			AttachedSurfaceControl surfaceControl0 = ((SurfaceView)payload).getRootSurfaceControl();
			// A view not attached to a window has no root surface control, so the task stops
			// before any sync group is created.
			if (surfaceControl0 == null) break;
			SurfaceSyncGroup group0 = a3.a_2.f();
			instance.x_3 = group0;
			// The group is stored in x_3 and the surface added before the extra runnable runs, and
			// p8.i.m is called last.
			d1.d_2.g(group0.add(surfaceControl0,
													new io.sentry.android.core.internal.util.b_2(3)));

			p1.e_2 parentCallbackRunnable2 = (p1.e_2)extra;
			parentCallbackRunnable2.run();
			p8.i.m(surfaceControl0, f0_2.i());
			break;
		}
		default: {
			y.c_2 instance = (y.c_2)target;
			u.j request2 = (u.j)payload;
			e0.k_2 listener = (e0.k_2)extra;
			// Any kind outside 0 to 9 lands here: the finished request is logged and its listener
			// removed from b.
			Log.d("RequestMonitor", "RequestListener " + request2 + " done " + instance);
			instance.b.remove(listener);
			break;
		}
		}
	}
}
