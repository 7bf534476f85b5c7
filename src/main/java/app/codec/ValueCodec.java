/*
 * This class plays several unrelated roles, chosen by kind and acting on whatever object the
 * chosen constructor puts in target. With kind 0 it reads and writes a ByteBuffer of typed values,
 * each led by a one-byte marker: numbers as doubles, booleans, strings with 16- or 32-bit lengths,
 * maps, lists, dates, ECMA arrays and XML text. With a RemoteMediaClient as target it derives
 * progress, duration, seekable bounds and clock labels, all measured from getSectionStart. Other
 * methods handle RecyclerView change and move animations, child edge offsets, activity and billing
 * results, encoder end-of-stream, and Flutter channels. Each method casts target to the type its
 * role needs, so it must only be called on an instance built for that role.
 */
package app.codec;

import A0.n_2;

import D.j0_2;

import D3.l_2;

import E2.J_2;
import E2.K_2;
import E2.a0_2;
import E2.k0_2;

import G0.s_2;

import checks.Preconditions;

import M0.h_2;

import P4.y_2;

import R0.L_2;
import R0.P_2;
import R0.w_2;

import U6.F_2;
import U6.G_2;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.JSONMessageCodec;
import io.flutter.plugin.common.JSONMethodCodec;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StringCodec;

import X2.m_2;

import Z.EncoderImpl;
import Z.InputBuffer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.format.DateUtils;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.internal.auth.k_2;
import com.google.android.gms.internal.play_billing.C_2;
import com.google.android.gms.internal.play_billing.p0_2;

import e5.e_2;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IllegalFormatFlagsException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import m5.u_2;

import plugins.chromecast.ExpandedControlsActivity;

import x3.j;
import castmedia.RemoteMediaClient;
import castmodel.QueueItem;
import x3.MediaStatus;

import castframework.Session;
import castframework.SessionListener;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.text.Charsets;
import io.flutter.embedding.engine.renderer.FlutterRenderer;

public class ValueCodec implements SessionListener, k0_2, F1.d_2, b8.d_2, H.a_2, h_2, e.b_2, H.c_2, F_2, BinaryMessenger.BinaryMessageHandler {
    public final int kind; // selects which behavior the switch-based methods provide; 0 = byte buffer codec
    /**
     * Holds the object the active role works on: a ByteBuffer for the codec, a RemoteMediaClient
     * for the playback helpers, or whatever a constructor or setProductList stores; several
     * constructors leave it null.
     */
    public Object target;

    public ValueCodec(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Whole seconds come from integer division, so sub-second parts are dropped; for example 65999
     * ms becomes 65 seconds before formatting.
     */
    public static final String formatElapsed(long millis) {
        String formatElapsedTime;
        if (millis >= 0) {
            formatElapsedTime = DateUtils.formatElapsedTime(millis / 1000);
        } else {
            // A negative value is formatted by its magnitude behind a minus sign; -500 ms becomes
            // 0 seconds, so the text is a minus sign followed by the zero time.
            formatElapsedTime = "-" + DateUtils.formatElapsedTime((-millis) / 1000);
        }
        return formatElapsedTime;
    }

    /**
     * Returns one label for each matching transport, in the fixed order wifi, ethernet, vpn,
     * mobile, bluetooth, so a network with transports 1 and 4 gives ["wifi", "vpn"]; a null
     * argument or one without capability 12 gives ["none"].
     */
    public static ArrayList getConnectionTypes(NetworkCapabilities capabilities) {
        ArrayList list = new ArrayList<>();
        // Transport checks are only made when capability 12 is present; otherwise control falls to
        // the single "none" result below.
        if (capabilities != null && capabilities.hasCapability(12)) {
            if (capabilities.hasTransport(1) || capabilities.hasTransport(5)) {
                list.add("wifi");
            }
            if (capabilities.hasTransport(3)) {
                list.add("ethernet");
            }
            if (capabilities.hasTransport(4)) {
                list.add("vpn");
            }
            if (capabilities.hasTransport(0)) {
                list.add("mobile");
            }
            if (capabilities.hasTransport(2)) {
                list.add("bluetooth");
            }
            // When capability 12 is present but no listed transport matched, the network is
            // reported as "other".
            if (list.isEmpty() && capabilities.hasCapability(12)) {
                list.add("other");
            }
            if (list.isEmpty()) {
                list.add("none");
            }
            return list;
        }
        list.add("none");
        return list;
    }

    /**
     * Yields the playback position in ms relative to the section start, or 0 when target is null,
     * j() is false, or m() is true while l() is false.
     */
    public int getProgress() {
        int progress;
        RemoteMediaClient session = (RemoteMediaClient) target;
        if (session != null && session.j()) {
            RemoteMediaClient session3 = (RemoteMediaClient) target;
            if (session3.l() || !session3.m()) {
                // c() is taken from the section start, so with c() at 125000 and a section start
                // of 120000 the progress is 5000.
                progress = (int) (session3.c() - getSectionStart());
                if (session3.G()) {
                    // When G() is true the position is first held inside the seekable window
                    // returned by getSeekableStart and getSeekableEnd.
                    progress = Math.min(Math.max(progress, getSeekableStart()),
                            getSeekableEnd());
                }
                // A final clamp to [0, getDuration()] keeps the value inside the bar even if the
                // seekable bounds fall outside it.
                progress = Math.min(Math.max(progress, 0), getDuration());
            } else {
                progress = 0;
            }
        } else {
            progress = 0;
        }
        return progress;
    }

    /**
     * Picks an end point in ms and returns it minus getSectionStart, never below 1; with no usable
     * client the end point is 1.
     */
    public int getDuration() {
        long level;
        RemoteMediaClient session = (RemoteMediaClient) target;
        if (session == null || !session.j()) {
            level = 1L;
        } else {
            RemoteMediaClient session3 = (RemoteMediaClient) target;
            // When l() is false the end comes from the queue item's stream duration if m() is
            // true, else from i(); each is raised to at least 1.
            if (!session3.l()) {
                if (session3.m()) {
                    QueueItem item = session3.e();
                    if (item == null || item.media == null) {
                        level = 1L;
                    } else {
                        level = Math.max(item.media.streamDuration, 1L);
                    }
                } else {
                    level = Math.max(session3.i(), 1L);
                }
            } else {
                // When l() is true the end is the section end if known, then the live start time,
                // then c() raised to at least 1.
                Long sectionEnd = getSectionEnd();
                if (sectionEnd != null) {
                    level = sectionEnd.longValue();
                } else {
                    Long liveStartTime = getLiveStartTime();
                    if (liveStartTime != null) {
                        level = liveStartTime.longValue();
                    } else {
                        level = Math.max(session3.c(), 1L);
                    }
                }
            }
        }
        // The difference is narrowed to int before the floor of 1 applies; for a section end of
        // 180000 and a start of 120000 this gives 60000.
        return Math.max((int) (level - getSectionStart()), 1);
    }

    /**
     * For content where l() is false the seekable end is the whole duration; when l() is true but
     * G() is false it is 0.
     */
    public int getSeekableEnd() {
        int duration;
        RemoteMediaClient session = (RemoteMediaClient) target;
        // The check reads target into session once, then casts target again for l().
        if (session == null || !session.j() || !((RemoteMediaClient) target).l()) {
            return getDuration();
        } else if (!((RemoteMediaClient) target).G()) {
            return 0;
        } else {
            Long liveStartTime = getLiveStartTime();
            // This branch needs G() true, and getLiveStartTime then returns a value only if the
            // media status g() has a range R.
            Preconditions.h(liveStartTime);
            duration = (int) (liveStartTime.longValue() - getSectionStart());
        }
        return Math.min(Math.max(duration, 0), getDuration());
    }

    /**
     * The seekable start is 0 unless target is present, j() and l() are true and G() is true; then
     * it is getLiveEndTime relative to the section start.
     */
    public int getSeekableStart() {
        int duration;
        RemoteMediaClient session = (RemoteMediaClient) target;
        if (session == null || !session.j()) {
            return 0;
        } else if (!((RemoteMediaClient) target).l()) {
            return 0;
        } else if (!((RemoteMediaClient) target).G()) {
            return 0;
        } else {
            Long liveEndTime = getLiveEndTime();
            Preconditions.h(liveEndTime);
            // Clamped below to [0, getDuration()], so a live end before the section start becomes
            // 0.
            duration = (int) (liveEndTime.longValue() - getSectionStart());
        }
        return Math.min(Math.max(duration, 0), getDuration());
    }

    /**
     * The origin that progress, duration and seekable bounds are measured from; it is 0 unless j()
     * and l() are true.
     */
    public long getSectionStart() {
        long start;
        RemoteMediaClient session = (RemoteMediaClient) target;
        RemoteMediaClient session3 = (RemoteMediaClient) target;
        // Fallback order: section start metadata, then getLiveEndTime, then c(); the first
        // non-null wins.
        if (session != null && session.j() && ((RemoteMediaClient) target).l()) {
            Long sectionStart = getSectionStartTimeInMedia();
            if (sectionStart != null) {
                start = sectionStart;
            } else {
                Long liveEndTime = getLiveEndTime();
                if (liveEndTime != null) {
                    start = liveEndTime;
                } else {
                    start = session3.c();
                }
            }
        } else {
            start = 0;
        }
        return start;
    }

    /**
     * Returns field y of the media status range R, or null unless target is present, j(), l() and
     * G() all hold and g() carries a range.
     */
    public Long getLiveStartTime() {
        RemoteMediaClient session = (RemoteMediaClient) target;
        RemoteMediaClient session3 = (RemoteMediaClient) target;
        if (session != null && session.j() && ((RemoteMediaClient) target).l() && ((RemoteMediaClient) target).G()) {
            MediaStatus item = session3.g();
            if (item != null && item.R != null) {
                long currentAdBreakStartTime;
                // The status is read again from core.f while holding the client's lock a, and
                // Preconditions.c() is called first inside that lock; if the status or range is
                // gone by then, 0 is returned rather than null.
                synchronized (session3.a) {
                    Preconditions.c();
                    l_2 core = session3.c;
                    MediaStatus item3 = core.f;
                    currentAdBreakStartTime = 0;
                    if (item3 != null && item3.R != null) {
                        j seekableRange = item3.R;
                        currentAdBreakStartTime = seekableRange.y;
                        if (!seekableRange.A) {
                            // When flag A on the range is false, y is passed through core.q with
                            // 1.0 and -1 before it is returned.
                            currentAdBreakStartTime = core.q(1.0, currentAdBreakStartTime, -1L);
                        }
                    }
                }

                return currentAdBreakStartTime;
            }
        }
        return null;
    }

    /**
     * Mirrors getLiveStartTime but starts from range field x under the same lock and null checks.
     */
    public Long getLiveEndTime() {
        RemoteMediaClient session = (RemoteMediaClient) target;
        RemoteMediaClient session3 = (RemoteMediaClient) target;
        if (session != null && session.j() && ((RemoteMediaClient) target).l() && ((RemoteMediaClient) target).G()) {
            MediaStatus item = session3.g();
            if (item != null && item.R != null) {
                long currentAdBreakStartTime;
                synchronized (session3.a) {
                    Preconditions.c();
                    l_2 core = session3.c;
                    MediaStatus item3 = core.f;
                    currentAdBreakStartTime = 0;
                    if (item3 != null && item3.R != null) {
                        j seekableRange = item3.R;
                        // x is passed through core.q when z is set, and then capped at y when A is
                        // set; with x at 50000 and y at 40000 under A, the result is 40000.
                        currentAdBreakStartTime = seekableRange.x;
                        if (seekableRange.z) {
                            currentAdBreakStartTime = core.q(1.0, currentAdBreakStartTime, -1L);
                        }
                        if (seekableRange.A) {
                            currentAdBreakStartTime = Math.min(currentAdBreakStartTime, seekableRange.y);
                        }
                    }
                }

                return currentAdBreakStartTime;
            }
        }
        return null;
    }

    /**
     * Returns section start plus SECTION_DURATION in ms, or null when either is missing or l() is
     * false.
     */
    public Long getSectionEnd() {
        RemoteMediaClient session = (RemoteMediaClient) target;
        RemoteMediaClient session3 = (RemoteMediaClient) target;
        if (session != null && session.j() && ((RemoteMediaClient) target).l()) {
            MediaInfo mediaInfo;
            x3.MediaMetadata mediaMetadata;
            if (session3 != null && session3.j()) {
                mediaInfo = ((RemoteMediaClient) target).f();
            } else {
                mediaInfo = null;
            }
            if (mediaInfo != null) {
                mediaMetadata = mediaInfo.metadata;
            } else {
                mediaMetadata = null;
            }
            // The duration key is only read when present, since getLong is called on the metadata
            // bundle y without a default.
            if (mediaMetadata != null && mediaMetadata.y.containsKey(
                    "com.google.android.gms.cast.metadata.SECTION_DURATION")) {
                Long sectionStart = getSectionStartTimeInMedia();
                if (sectionStart != null) {
                    long longValue = sectionStart;
                    x3.MediaMetadata.b(5, "com.google.android.gms.cast.metadata.SECTION_DURATION");
                    // MediaMetadata.b is called with 5 and the key before the read; a start of
                    // 120000 and a duration of 60000 give 180000.
                    return mediaMetadata.y.getLong(
                            "com.google.android.gms.cast.metadata.SECTION_DURATION") + longValue;
                }
            }

        }
        return null;
    }

    /**
     * Returns SECTION_START_TIME_IN_MEDIA from the current media metadata, or null when the
     * client, media info or key is absent.
     */
    public Long getSectionStartTimeInMedia() {
        RemoteMediaClient session = (RemoteMediaClient) target;
        RemoteMediaClient session3 = (RemoteMediaClient) target;
        if (session != null && session.j() && ((RemoteMediaClient) target).l()) {
            MediaInfo mediaInfo;
            MediaInfo currentInfo;
            x3.MediaMetadata mediaMetadata;
            mediaInfo = session3.f();
            if (session3 != null && session3.j() && (currentInfo = ((RemoteMediaClient) target).f()) != null) {
                mediaMetadata = currentInfo.metadata;
            } else {
                mediaMetadata = null;
            }
            if (mediaInfo != null && mediaMetadata != null &&
                    mediaMetadata.y.containsKey(
                            "com.google.android.gms.cast.metadata.SECTION_START_TIME_IN_MEDIA")) {
                // The start time is only used when the metadata also has SECTION_DURATION or G()
                // is true; otherwise null is returned.
                if (mediaMetadata.y.containsKey(
                        "com.google.android.gms.cast.metadata.SECTION_DURATION") ||
                        session3.G()) {
                    x3.MediaMetadata.b(5, "com.google.android.gms.cast.metadata.SECTION_START_TIME_IN_MEDIA");
                    return mediaMetadata.y.getLong(
                            "com.google.android.gms.cast.metadata.SECTION_START_TIME_IN_MEDIA");
                }
            }
        }
        return null;
    }

    /**
     * startAbsoluteTime uses -1 for "not set", so that value maps to null and callers can test for
     * presence.
     */
    public Long getStartTimeMs() {
        RemoteMediaClient session = (RemoteMediaClient) target;
        if (session != null && session.j() && ((RemoteMediaClient) target).l()) {
            MediaInfo mediaInfo = ((RemoteMediaClient) target).f();
            // Only checked when j() and l() are true; other content never yields a start time
            // here.
            if (mediaInfo != null && mediaInfo.startAbsoluteTime != -1L) {
                return mediaInfo.startAbsoluteTime;
            }
        }
        return null;
    }

    /**
     * Returns null without a usable client, else a clock label for a position in ms; the switch
     * chooses case 2 when an absolute start time exists and case 1 otherwise.
     */
    public String formatWallClock(long millis) {
        String format;
        RemoteMediaClient session = (RemoteMediaClient) target;
        if (session != null && session.j()) {
            RemoteMediaClient session3 = (RemoteMediaClient) target;
            // The selector is 2 only when getStartTimeMs is non-null, which itself needs j() and
            // l() to be true.
            switch ((session3 != null && session3.j() && ((RemoteMediaClient) target).l() && getStartTimeMs() != null) ? 2 : 1) {
                case 1:
                    // When l() is true without section metadata the position is shown as is;
                    // otherwise it is shown relative to getSectionStart, so 125000 with a start of
                    // 120000 prints 5 seconds.
                    if (session3.l() && getSectionStartTimeInMedia() == null) {
                        format = formatElapsed(millis);
                    } else {
                        format = formatElapsed(millis - getSectionStart());
                    }
                    break;
                case 2:
                    Long startTimeMs = getStartTimeMs();
                    Preconditions.h(startTimeMs);
                    // The wall-clock time is the absolute start plus the position, formatted with
                    // the default locale's time format.
                    format = DateFormat.getTimeInstance().format(
                            new Date(startTimeMs + millis));
                    break;
                default:
                    format = null;
            }
        } else
            format = null;
        return format;
    }

    /**
     * True only when G() is true and the position is within 10000 ms of the seekable end in
     * absolute terms.
     */
    public boolean isNearLive(long millis) {
        RemoteMediaClient session = (RemoteMediaClient) target;
        if (session != null && session.j()) {
            RemoteMediaClient session3 = (RemoteMediaClient) target;
            if (session3.G()) {
                long seekableEnd = getSeekableEnd();
                // getSeekableEnd is relative, so the section start is added back; with an end of
                // 60000, a start of 120000 and millis of 175000 the gap is 5000, which is below
                // 10000.
                return seekableEnd + getSectionStart() - millis < 10000;
            }
        }
        return false;
    }

    /**
     * Applies the q.a_2 function in target to the input, then passes its result to H.l_2.e for the
     * returned y_2.
     */
    @Override
    public y_2 apply(Object input) {
        return H.l_2.e(((q.a_2) target).apply(input));
    }

    @Override
    public Object p(b8.e_2 collector, Continuation continuation) {
        // The collector is wrapped in s_2 with 0 before it reaches the k_2 source held in target.
        s_2 wrapped = new s_2(collector, 0);
        Object result = ((k_2) target).p(wrapped, continuation);
        // The suspension marker is passed through so the caller suspends; any finished result is
        // replaced by Unit.INSTANCE.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public void A(Session session, int code) {
    }

    @Override
    public void D(Session session) {
    }

    @Override
    public void F(Session session) {
    }

    /**
     * Calls holder.o(false) and then either queues a fade-in or animates a move on the animator
     * stored in the RecyclerView's j0 field.
     */
    public void animateChange(a0_2 holder, C3.b_2 preInfo, C3.b_2 postInfo) {
        ((RecyclerView) target).getClass();
        holder.o(false);
        E2.i animator = (E2.i) ((RecyclerView) target).j0;

        boolean animated;
        // With no pre-layout info, or one with the same a and b as after, the view is made fully
        // transparent and added to animator list i after animator.l has run on it.
        if (preInfo == null || (preInfo.a == postInfo.a && preInfo.b == postInfo.b)) {
            animator.l(holder);
            holder.a.setAlpha(0.0f);
            animator.i.add(holder);
            animated = true;
        } else {
            // If the position changed, animator.g is given old and new a and b, and its boolean
            // decides whether the RecyclerView is told below.
            animated = animator.g(
                    holder, preInfo.a, preInfo.b, postInfo.a, postInfo.b);
        }
        // T() on the RecyclerView runs only when an animation was queued or started.
        if (animated) {
            ((RecyclerView) target).T();
        }
    }

    /**
     * Before animating, the holder is passed to the RecyclerView's z.l and f methods.
     */
    public void animateMove(a0_2 holder, C3.b_2 preInfo, C3.b_2 postInfo) {
        ((RecyclerView) target).z.l(holder);
        ((RecyclerView) target).f(holder);
        holder.o(false);
        E2.i animator = (E2.i) ((RecyclerView) target).j0;
        int fromLeft;
        int fromTop;
        int toLeft;
        animator.getClass();
        fromLeft = preInfo.a;
        fromTop = preInfo.b;
        View itemView = holder.a;
        // A missing post-layout info falls back to the view's current left and top as the
        // destination.
        if (postInfo != null) {
            toLeft = postInfo.a;
        } else {
            toLeft = itemView.getLeft();
        }
        int toTop;
        if (postInfo != null) {
            toTop = postInfo.b;
        } else {
            toTop = itemView.getTop();
        }
        boolean animated;
        // A holder for which i() is false and whose position changed is laid out at its
        // destination first, then animator.g runs from the old point; from (0,100) to (0,200) the
        // view is laid out at top 200 and g receives 0,100,0,200.
        if (!holder.i() && (fromLeft != toLeft || fromTop != toTop)) {
            itemView.layout(toLeft, toTop, itemView.getWidth() + toLeft,
                    itemView.getHeight() + toTop);
            animated = animator.g(holder, fromLeft, fromTop, toLeft, toTop);
        } else {
            // A holder for which i() is true, or one that did not move, goes to animator list h
            // through animator.l instead.
            animator.l(holder);
            animator.h.add(holder);
            animated = true;
        }

        if (animated) {
            (((RecyclerView) target)).T();
        }
    }

    /**
     * Returns the child's left edge with its inset rect b and left margin taken off; left 40,
     * inset 8 and margin 16 give 16.
     */
    @Override
    public int k(View view) {
        K_2 layoutParams = (K_2) view.getLayoutParams();
        ((J_2) this.target).getClass();
        return view.getLeft() - ((K_2) view.getLayoutParams()).b.left - ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin;
    }

    /**
     * Returns the right edge plus the inset rect's right and the right margin, mirroring k.
     */
    @Override
    public int v(View view) {
        K_2 layoutParams = (K_2) view.getLayoutParams();
        ((J_2) this.target).getClass();
        return view.getRight() + ((K_2) view.getLayoutParams()).b.right + ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin;
    }

    /**
     * J_2 field n minus its F() value.
     */
    @Override
    public int g() {
        return ((J_2) this.target).n - ((J_2) this.target).F();
    }

    @Override
    public int r() {
        return ((J_2) this.target).E();
    }

    @Override
    public View o(int index) {
        return ((J_2) this.target).u(index);
    }

    @Override
    public void t(Session session, String value) {
    }

    public A0.m_2 findFocus(int virtualViewId) {
        return null;
    }

    /**
     * Kind 16 sends an IntentSender result to the fragment that requested it; every other kind
     * handles the billing proxy result.
     */
    @Override
    public void d(Object value) {
        switch (this.kind) {
            case 16:
                e.a_2 result = (e.a_2) value;
                P_2 docksProvider = (P_2) target;
                // pollFirst takes the oldest pending request, so results must arrive in the order
                // requests were started; with none pending a warning is logged and the result
                // dropped.
                L_2 pendingFragmentActivityResult = (L_2) docksProvider.E.pollFirst();
                if (pendingFragmentActivityResult == null) {
                    Log.w("FragmentManager",
                            "No IntentSenders were started for " + this);
                } else {
                    // The fragment is looked up by field x of the pending request; if none
                    // matches, the result is logged and dropped.
                    w_2 targetFragment =
                            docksProvider.c.t(pendingFragmentActivityResult.x);
                    if (targetFragment == null) {
                        Log.w("FragmentManager",
                                "Intent Sender result delivered for unknown Fragment " +
                                        pendingFragmentActivityResult.x);
                    } else {
                        // The fragment receives the request's y value together with the result's x
                        // and y fields.
                        targetFragment.A(pendingFragmentActivityResult.y, result.x,
                                result.y);
                    }
                }
                return;
            default:
                result = (e.a_2) value;
                ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) target;
                proxyBillingActivityV2.getClass();
                Intent dataIntent = result.y;
                // The response code is read from the data Intent by p0_2.d, which is given the log
                // tag and a possibly null Intent.
                final int billingResponseCode =
                        p0_2.d("ProxyBillingActivityV2", dataIntent).a;
                ResultReceiver resultReceiver = proxyBillingActivityV2.S;
                if (resultReceiver != null) {
                    resultReceiver.send(billingResponseCode,
                            dataIntent == null ? null : dataIntent.getExtras());
                }
                // A result x other than -1, or any non-zero response code, is logged.
                if (result.x != -1 || billingResponseCode != 0) {
                    p0_2.g("ProxyBillingActivityV2",
                            "Alternative billing only dialog finished with resultCode " +
                                    result.x + " and billing's responseCode: " +
                                    billingResponseCode);
                }
                // finish runs on every path, after the receiver S, if set, has been sent the code
                // and extras.
                proxyBillingActivityV2.finish();
        }
    }

    public A0.m_2 createAccessibilityNodeInfo(int virtualViewId) {
        return null;
    }

    /**
     * For kind 17 nothing is done; otherwise the buffer is stamped with the current uptime, marked
     * end-of-stream and submitted.
     */
    @Override
    public void a(Object obj) {
        if (kind == 17) {
            return;
        }
        InputBuffer inputBuffer = (InputBuffer) obj;
        EncoderImpl encoder = (EncoderImpl) target;
        encoder.timeProvider.getClass();
        long uptimeMs = e_2.w();
        // The buffer is checked before each of the two field writes, so a buffer that is submitted
        // or canceled in between still throws IllegalStateException instead of being changed.
        if (inputBuffer.submittedOrCanceled.get()) {
            throw new IllegalStateException("The buffer is submitted or canceled.");
        }
        com.google.android.gms.internal.auth.l_2.e(uptimeMs >= 0L);
        inputBuffer.presentationTime = uptimeMs;
        if (inputBuffer.submittedOrCanceled.get()) {
            throw new IllegalStateException("The buffer is submitted or canceled.");
        }
        // End-of-stream is set before submit so that the flag goes out with this buffer.
        inputBuffer.endOfStream = true;
        inputBuffer.submit();
        // The completion callback runs on the encoder executor.
        H.l_2.a(
                H.l_2.f(inputBuffer.terminationFuture), new A.h_2(24, this), encoder.encoderExecutor);
    }

    /**
     * Runs the task j0_2 on a new executor; the executor is passed into the task as well.
     */
    @Override
    public void b(T3.d_2 callback) {
        M0.a_2 threadFactory =
                new M0.a_2("EmojiCompatInitializer", 0);
        // Zero core threads, at most one worker, an unbounded deque and a 15 second keep-alive
        // mean that tasks run one at a time.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L,
                TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        // With core time-out allowed, the worker thread ends after 15 idle seconds, so the pool
        // does not keep a thread alive.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        threadPoolExecutor.execute(
                new j0_2(4, this, callback, threadPoolExecutor));
    }

    @Override
    public void e(Throwable th) {
        // Kind 17 logs the configuration failure and ends the session; others report code 0 to the
        // encoder.
        switch (this.kind) {
            case 17:
                log.Logger.warn("VideoEncoderSession",
                        "VideoEncoder configuration failed.", th);
                ((M.VideoEncoderSession) target).terminateNow();
                return;
            default:
                ((EncoderImpl) target).reportError(0, "Unable to acquire InputBuffer.",
                        th);
        }
    }

    /**
     * Clears the renderer that w stores in the G_2 target's y field.
     */
    @Override
    public void i() {
        ((G_2) this.target).y = null;
    }

    /**
     * Sets only kind; target stays null.
     */
    public ValueCodec(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Kind 0 reads and writes at the buffer's current position, so it needs room for every write
     * and enough bytes for every read, or ByteBuffer throws an overflow or underflow exception.
     */
    public ValueCodec(ByteBuffer buffer) {
        this.kind = 0;
        this.target = buffer;
    }

    /**
     * Kind 26 keeps a u_2 for the "flutter/keyevent" channel with the JSON message codec as
     * target.
     */
    public ValueCodec(final BinaryMessenger binding) {
        this.kind = 26;
        this.target = new u_2(binding,
                "flutter/keyevent",
                JSONMessageCodec.INSTANCE, null, 15);
    }

    /**
     * Kind 2 wraps a ResolutionInfo, which equals, hashCode and toString use.
     */
    public ValueCodec(final Size size, final Rect rect, int rotation) {
        this.kind = 2;
        this.target = new B.ResolutionInfo(size, rect, rotation);
    }

    @Override
    public boolean equals(final Object o) {
        // For kind 2, equality and hash both come from the wrapped ResolutionInfo, so they agree.
        switch (this.kind) {
            case 2:
                return o instanceof ValueCodec && ((ValueCodec) o).kind == 2 && this.target.equals(((ValueCodec) o).target);
            default:
                return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        switch (this.kind) {
            case 2:
                return ((B.ResolutionInfo) this.target).hashCode();
            default:
                return super.hashCode();
        }
    }

    /**
     * Kind 0 shows the ByteBuffer's own description, kind 2 the ResolutionInfo's, and all other
     * kinds the default object text.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 0: {
                final String string = ((ByteBuffer) this.target).toString();
                return string;
            }
            case 2:
                return ((B.ResolutionInfo) this.target).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Keeps the renderer in the G_2 target's y field until i() clears it.
     */
    @Override
    public void w(final FlutterRenderer surfaceProducer) {
        ((G_2) this.target).y = surfaceProducer;
    }

    /**
     * Kind 8 gets Z2.a_2 with 10 and kind 11 an AtomicBoolean set to false; every other kind gets
     * a helper built on this instance.
     */
    public ValueCodec(int kind) {
        this.kind = kind;
        switch (kind) {
            case 8:
                this.target = new Z2.a_2(10);
                return;
            case 11:
                this.target = new AtomicBoolean(false);
                return;
            default:
                // On SDK 26 and above A0.o_2 is used, else n_2; both receive this instance.
                if (Build.VERSION.SDK_INT >= 26) {
                    this.target = new A0.o_2(this);
                } else {
                    this.target = new n_2(this);
                }
                return;
        }
    }

    /**
     * Kind 14 stores the application context rather than the context passed in, so the instance
     * does not hold that context itself.
     */
    public ValueCodec(final Context context) {
        this.kind = 14;
        this.target = context.getApplicationContext();
    }

    /**
     * The incoming bytes are decoded by StringCodec, which reads them as UTF-8 text.
     */
    @Override
    public void onMessage(final ByteBuffer byteBuffer, final BinaryMessenger.BinaryReply reply) {
        StringCodec.INSTANCE.getClass();
        StringCodec.INSTANCE.decodeMessage(byteBuffer);
        ((DartExecutor) this.target).getClass();
    }

    @Override
    public void m() {
    }

    /**
     * Kind 27 registers handler I6.c_2 on the "flutter/scribe" method channel with the JSON method
     * codec; target is left null.
     */
    public ValueCodec(final DartExecutor binding) {
        this.kind = 27;
        I6.c_2 handler = new I6.c_2(10, this);
        new MethodChannel(binding, "flutter/scribe", JSONMethodCodec.INSTANCE, null).setMethodCallHandler(handler);
    }

    @Override
    public void q(final Session session, final int code) {
    }

    @Override
    public void l(final Session session, final boolean flag) {
    }

    @Override
    public void s(final Session session, final int code) {
    }

    @Override
    public void j(final Session session, final String value) {
    }

    public boolean onCommand(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    /**
     * Finishes the ExpandedControlsActivity held in target whatever code arrives; the other
     * Session callbacks in this class have empty bodies.
     */
    @Override
    public void n(final Session session, final int code) {
        ((ExpandedControlsActivity) target).finish();
    }

    /**
     * Marker 5 yields null and marker 3 a map; any other marker throws IllegalFormatFlagsException
     * carrying its number.
     */
    public HashMap readMap() {
        final ByteBuffer target = (ByteBuffer) this.target;
        final byte getByte = target.get();
        if (getByte == 5) {
            return null;
        }
        if (getByte == 3) {
            final HashMap hashMap = new HashMap();
            while (true) {
                final String readString = this.readString(true);
                // Keys use 16-bit lengths and an empty key ends the map, so a map cannot carry the
                // key "".
                if (readString.equals("")) {
                    break;
                }
                hashMap.put(readString, this.readValue());
            }
            // Skips the one byte that follows the empty key; writeMap writes 9 there.
            target.get();
            return hashMap;
        }
        throw new IllegalFormatFlagsException(String.valueOf((int)getByte));
    }

    /**
     * Reads a length and then that many bytes as UTF-8; the buffer's byte order decides how the
     * length is read.
     */
    public String readString(final boolean shortLength) {
        final ByteBuffer target = (ByteBuffer) this.target;
        // getShort is signed, so a 16-bit length above 32767 reads as negative and the array
        // allocation throws.
        int length = shortLength ? target.getShort() : target.getInt();
        try {
            // Decoding with a Charset never throws; this keeps the handler below legal.
            if (false) {
                throw (UnsupportedEncodingException) null;
            }
            final byte[] array = new byte[length];
            target.get(array);
            final Charset forName = Charset.forName("UTF-8");
            return new String(array, forName);
        }
        catch (UnsupportedEncodingException ex) {
            Log.e(ValueCodec.class.getName(), ex.toString());
            return "";
        }
    }

    /**
     * Marker 2 means a 16-bit length and marker 12 a 32-bit length; any other marker throws.
     */
    public String readStringValue() {
        final byte get = ((ByteBuffer)this.target).get();
        if (get != 2) {
            if (get != 12) {
                throw new IllegalFormatFlagsException(String.valueOf((int)get));
            }
        }
        final boolean shortLength = get == 2;
        return this.readString(shortLength);
    }

    // Reads one value; the first byte is its type marker.
    public Object readValue() {
        final ByteBuffer target = (ByteBuffer) this.target;
        final byte type = target.get();
        if (type == 0) {
            // Each branch steps back one byte and reads the marker again, so the check inside
            // matches the branch that was chosen.
            target.position(target.position() - 1);
            final byte marker = target.get();
            if (marker != 0) {
                throw new IllegalFormatFlagsException(String.valueOf((int)marker));
            }
            return target.getDouble();
        }
        if (type == 1) {
            target.position(target.position() - 1);
            final byte marker = target.get();
            if (marker != 1) {
                throw new IllegalFormatFlagsException(String.valueOf((int)marker));
            }
            int flag;
            // Only the byte 1 gives true; 0 and any other byte give false.
            if (target.get() == 1) {
                flag = 1;
            }
            else {
                flag = 0;
            }
            return flag != 0;
        }
        if (type == 2) {
            target.position(target.position() - 1);
            return this.readStringValue();
        }
        if (type == 3) {
            target.position(target.position() - 1);
            return this.readMap();
        }
        // This loop runs once: types 4, 7 and 9 throw, 5, 6, 8 and 10 return, and any other type
        // breaks out to the checks for 11 and above.
        while (true) {
            if (type != 4) {
                if (type == 5) {
                    return null;
                }
                if (type == 6) {
                    return Undefined.INSTANCE;
                }
                if (type == 7) {
                    throw new UnsupportedOperationException();
                }
                if (type == 8) {
                    target.position(target.position() - 1);
                    final byte marker = target.get();
                    Object array = null;
                    if (marker != 5) {
                        if (marker != 8) {
                            throw new IllegalFormatFlagsException(String.valueOf((int)marker));
                        }
                        // The 32-bit count written by writeValue is read and not used; entries run
                        // until the empty key instead.
                        target.getInt();
                        final EcmaArray ecmaArray = new EcmaArray();
                        String key;
                        while (true) {
                            key = this.readString(true);
                            final boolean equals = key.equals("");
                            array = ecmaArray;
                            if (equals) {
                                break;
                            }
                            ecmaArray.map.put(key, this.readValue());
                        }
                        // Skips the closing byte after the empty key, as in readMap.
                        target.get();
                    }
                    return array;
                }
                if (type == 9) {
                    throw new UnsupportedOperationException();
                }
                if (type != 10) {
                    break;
                }
                Object list = null;
                target.position(target.position() - 1);
                final byte marker = target.get();
                if (marker == 5) {
                    return list;
                }
                if (marker != 10) {
                    throw new IllegalFormatFlagsException(String.valueOf((int)marker));
                }
                // The 32-bit count sets how many values are read; zero or a negative count gives
                // an empty list.
                final int count = target.getInt();
                list = new ArrayList();
                for (int i = 0; i < count; ++i) {
                    ((ArrayList)list).add(this.readValue());
                }
                return list;
            }
            throw new UnsupportedOperationException();
        }
        if (type == 11) {
            target.position(target.position() - 1);
            final byte marker = target.get();
            if (marker != 11) {
                throw new IllegalFormatFlagsException(String.valueOf((int)marker));
            }
            final double time = target.getDouble();
            // Skips the two bytes that writeValue puts after the millisecond value, so the next
            // value is read at the right position.
            target.position(target.position() + 2);
            final Date currentDateTimeFixed = new Date();
            currentDateTimeFixed.setTime((long)time);
            return currentDateTimeFixed;
        }
        if (type == 12) {
            target.position(target.position() - 1);
            return this.readStringValue();
        }
        if (type == 13) {
            throw new UnsupportedOperationException();
        }
        if (type == 14) {
            throw new UnsupportedOperationException();
        }
        if (type == 15) {
            target.position(target.position() - 1);
            final byte marker = target.get();
            if (marker != 15) {
                throw new IllegalFormatFlagsException(String.valueOf((int)marker));
            }
            // XML text always uses a 32-bit length.
            return new XmlDocument(this.readString(false));
        }
        else {
            if (type == 16) {
                throw new UnsupportedOperationException();
            }
            if (type == 17) {
                throw new UnsupportedOperationException();
            }
            // Markers below 0 or above 17 return null and consume no bytes beyond the marker.
            return null;
        }
    }

    /**
     * A null string writes only marker 5 and no length.
     */
    public void writeString(final String s) {
        final ByteBuffer target = (ByteBuffer) this.target;
        if (s == null) {
            target.put((byte) 5);
            return;
        }
        // The length prefix counts encoded bytes, so the choice depends on them.
        final int length = s.getBytes(Charsets.UTF_8).length;
        boolean isLong = false;
        // A string of more than 32767 UTF-8 bytes gets marker 12 and a 32-bit length; for example
        // 40000 bytes picks 12, while 32767 bytes still fits marker 2.
        if (length > Short.MAX_VALUE) {
            isLong = true;
        }
        target.put(isLong ? (byte) 12 : 2);
        this.writeSizedString(s, isLong ^ true);
    }

    /**
     * Writes a 16- or 32-bit byte count and then the UTF-8 bytes, with no marker.
     */
    public void writeSizedString(final String s, final boolean shortLength) {
        final byte[] bytes = s.getBytes(Charsets.UTF_8);
        final int length = bytes.length;
        final ByteBuffer target = (ByteBuffer)this.target;
        // The 16-bit form stores the count cast to short, so callers must keep it at or below
        // 32767 bytes for readString to read it back.
        if (shortLength) {
            target.putShort((short)length);
        }
        else {
            target.putInt(length);
        }
        target.put(bytes);
    }

    /**
     * Writes marker 3, each entry in the map's iteration order, an empty key and then byte 9; a
     * null map writes only marker 5.
     */
    public void writeMap(final Map map) {
        final ByteBuffer target = (ByteBuffer) this.target;
        if (map == null) {
            target.put((byte)5);
            return;
        }
        target.put((byte)3);
        // Keys are cast to String and always written with 16-bit lengths, so a non-String key
        // throws ClassCastException.
        for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            final String s = (String)entry.getKey();
            final Object value = entry.getValue();
            this.writeSizedString(s, true);
            this.writeValue(value);
        }
        // The empty key ends the entries for readMap, which then skips the byte 9.
        this.writeSizedString("", true);
        target.put((byte)9);
    }

    /**
     * Picks a marker from the runtime type of the value; the order of the checks matters because
     * String, Integer and the other numbers must be caught before the general cases.
     */
    public void writeValue(final Object o) {
        ByteBuffer element_buffer = (ByteBuffer) this.target;
        if (o == null) {
            element_buffer.put((byte)5);
            return;
        }
        if (o instanceof String) {
            this.writeString((String)o);
            return;
        }
        if (o instanceof Double) {
            final double doubleValue = (Double)o;
            element_buffer.put((byte)0);
            element_buffer.putDouble(doubleValue);
            return;
        }
        // Integers are widened to a double under marker 0, so readValue returns a Double, not an
        // Integer.
        if (o instanceof Integer) {
            final double value = (double)((Number)o).intValue();
            element_buffer.put((byte)0);
            element_buffer.putDouble(value);
            return;
        }
        if (o instanceof Number) {
            // Shorts and any other number, such as a long or a float, are widened the same way.
            final double value = ((Number)o).doubleValue();
            element_buffer.put((byte)0);
            element_buffer.putDouble(value);
            return;
        }
        if (o instanceof Boolean) {
            // Writes marker 1 and then the byte 1 for true or 0 for false.
            final boolean booleanValue = (boolean) o;
            int byteValue = 0;
            if (booleanValue) {
                byteValue = 1;
            }
            element_buffer.put((byte)1);
            element_buffer.put((byte)byteValue);
            return;
        }
        if (o instanceof Date) {
            final Date date = (Date)o;
            element_buffer.put((byte)11);
            element_buffer.putDouble((double)date.getTime());
            // The two zero bytes after the millisecond value are the ones readValue skips.
            element_buffer.put(new byte[] { 0, 0 });
            return;
        }
        if (o instanceof Map) {
            this.writeMap((Map)o);
            return;
        }
        if (o instanceof List) {
            final List list = (List)o;
            element_buffer.put((byte)10);
            // The size is written before the items so the reader knows how many values follow.
            element_buffer.putInt(list.size());
            final Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                this.writeValue(iterator.next());
            }
            return;
        }
        if (o instanceof XmlDocument) {
            // Marker 15 and the text with a 32-bit length, as readValue reads it.
            element_buffer.put((byte)15);
            this.writeSizedString(((XmlDocument)o).text, false);
            return;
        }
        // Undefined writes marker 6; any other type not matched above adds no bytes at all.
        if (!(o instanceof EcmaArray)) {
            if (o instanceof Undefined) {
                element_buffer.put((byte)6);
            }
            return;
        }
        final EcmaArray array = (EcmaArray)o;
        element_buffer.put((byte)8);
        final LinkedHashMap map = array.map;
        final Iterable iterable = map.keySet();
        final ArrayList<Object> element = new ArrayList<Object>();
        final Iterator keyIterator = iterable.iterator();
        while (keyIterator.hasNext()) {
            final Object next = keyIterator.next();
            final String s = (String)next;
            try {
                // Only keys that parse as an int are counted; keys "0", "1" and "name" give a
                // count of 2.
                Integer.parseInt(s);
                element.add(next);
            }
            catch (NumberFormatException ex) {
                continue;
            }
        }
        // The count comes before the entries, and readValue reads it and then skips it.
        element_buffer.putInt(element.size());
        // Entries are written by iterating the EcmaArray itself, and each value is taken from map,
        // followed by the empty key and byte 9 as in writeMap.
        final Iterator nameIterator = ((Iterable)array).iterator();
        while (nameIterator.hasNext()) {
            final String key = (String)nameIterator.next();
            this.writeSizedString(key, true);
            this.writeValue(map.get(key));
        }
        this.writeSizedString("", true);
        element_buffer.put((byte)9);
    }

    /**
     * Stores the list in target through C_2.x only after both checks pass; on failure target is
     * not changed.
     */
    public void setProductList(ArrayList productList) {
        if (productList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        final HashSet<String> set = new HashSet<String>();
        final Iterator<m_2> iterator = productList.iterator();
        while (iterator.hasNext()) {
            final m_2 productDetails = iterator.next();
            // Items whose b is "play_pass_subs" are left out of the check, so b values A, A and
            // play_pass_subs pass.
            if (!"play_pass_subs".equals(productDetails.b)) {
                set.add(productDetails.b);
            }
        }
        // More than one distinct b value among the other items throws.
        if (set.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        target = C_2.x(productList);
    }

}
