/*
 * Calls small library pieces the way their users do and checks the results. The pieces are a text
 * splitter with char matchers, predicates, memoizing suppliers, UTF-8 round trips, and two linked
 * maps whose iterators must survive removal. ValueCodec's network and time helpers, theme overlay
 * wrapping and attribute id tables are checked as well. split is the shared helper: it runs the
 * splitter over a string and collects the parts. The linked map tests run the same steps on
 * LinkedEntryMap and on its subtype IndexedLinkedMap.
 */
package app.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.NetworkCapabilities;
import android.util.AttributeSet;
import app.codec.ValueCodec;
import app.plugins.AttrIds;
import app.theme.ThemeOverlay;
import app.view.ThemedContextWrapper;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import res.attrs.StyleableIds;
import util.linkedmap.IndexedLinkedMap;
import util.linkedmap.LinkedEntry;
import util.linkedmap.LinkedEntryMap;

/** The library calls as their users call them. */
@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest {
    // The split strategy holds the separator matcher as its target; no ValueCodec method switches on kind 20.
    static final ValueCodec ON_COMMA = new ValueCodec(20, new CharIsMatcher(','));

    /**
     * The splitter gets the ON_COMMA strategy, NoneMatcher as the trimmer so nothing is trimmed,
     * and the limit on parts.
     */
    static List<String> split(String text, int limit) {
        List<String> parts = new ArrayList<>();
        new D1.M_2(ON_COMMA, NoneMatcher.INSTANCE, limit).split(text).forEachRemaining(parts::add);
        return parts;
    }

    @Test
    public void textSplitsMatchesAndMemoizes() {
        // Empty parts between adjacent commas are kept.
        assertEquals(List.of("a", "b", "", "c"), split("a,b,,c", Integer.MAX_VALUE));
        assertTrue(new CharIsMatcher(',').matches(',') && !new CharIsMatcher(',').matches(';') && !NoneMatcher.INSTANCE.matches(' '));
        Predicate positive = n -> (Integer) n > 0;
        Predicate even = n -> (Integer) n % 2 == 0;
        AndPredicate both = new AndPredicate(List.of(positive, even));
        // 4 passes both predicates, 3 fails the even one, and -2 fails the positive one.
        assertTrue(both.apply(4) && !both.apply(3) && !both.apply(-2));
        AtomicInteger calls = new AtomicInteger();
        // Each memoizer calls the counter only once, however often get runs, so the total is 2.
        for (Supplier memo : List.of(new MemoizingSupplier(calls::incrementAndGet), new ThreadSafeMemoizer(calls::incrementAndGet))) {
            Object first = memo.get();
            assertEquals(first, memo.get());
            // toString names the value the supplier returned once it has run.
            assertEquals("Suppliers.memoize(<supplier that returned " + first + ">)", memo.toString());
        }
        assertEquals(2, calls.get());
        assertEquals("é", new String("é".getBytes(Charsets.UTF_8), Charsets.UTF_8));
    }

    @Test
    public void splitLimitKeepsTheRestAndTheNoneTrimmerKeepsSpaces() {
        // With a limit of 2 the second part is the rest of the string, unsplit, and spaces stay
        // because the trimmer matches nothing.
        assertEquals(List.of(" a", " b , c "), split(" a, b , c ", 2));
        // An empty string still gives one empty part.
        assertEquals(List.of(""), split("", 1));
        Iterator<String> it = new D1.M_2(ON_COMMA).split("x");
        // hasNext can be asked twice without moving on.
        assertTrue(it.hasNext() && it.hasNext());
        assertEquals("x", it.next());
        assertFalse(it.hasNext());
    }

    /**
     * Collects the keys of the entries still left in the iterator.
     */
    static List<Object> keys(Iterator<?> it) {
        List<Object> keys = new ArrayList<>();
        it.forEachRemaining(e -> keys.add(((LinkedEntry) e).key));
        return keys;
    }

    @Test
    public void linkedMapIterationSurvivesRemoval() {
        for (LinkedEntryMap map : List.of(new LinkedEntryMap(), new IndexedLinkedMap())) {
            for (String key : List.of("a", "b", "c", "d")) {
                map.putIfAbsent(key, key.toUpperCase());
            }
            // putIfAbsent on a present key returns the current value and leaves it in place.
            assertEquals("B", map.putIfAbsent("b", "other"));
            assertEquals("C", map.findEntry("c").value);
            Iterator<?> it = map.iterator();
            assertEquals("a", ((LinkedEntry) it.next()).key);
            map.removeEntry("b"); // the entry the iterator stands on
            // After b is removed while the iterator stands on a, iteration goes on to c and d.
            assertEquals(List.of("c", "d"), keys(it));
            assertEquals("[a=A, c=C, d=D]", map.toString());
        }
    }

    @Test
    public void removingTheLastOrEveryEntryDuringIterationEndsItCleanly() {
        IndexedLinkedMap map = new IndexedLinkedMap();
        for (String key : List.of("a", "b", "c")) {
            map.putIfAbsent(key, 1);
        }
        Iterator<?> it = map.iterator();
        // Removing the last entry before iterating shortens the run to a and b.
        map.removeEntry("c");
        assertEquals(List.of("a", "b"), keys(it));
        it = map.iterator();
        it.next();
        map.removeEntry("b");
        map.removeEntry("a");
        // With every entry removed after the first next, the iterator ends instead of reaching
        // removed entries.
        assertFalse(it.hasNext());
        assertEquals(null, map.findEntry("a"));
        assertEquals(0, map.size);
        // The map stays usable after being emptied.
        map.putIfAbsent("e", 2);
        assertEquals(List.of("e"), keys(map.iterator()));
    }

    /**
     * Adds the internet capability only when asked, plus every transport given.
     */
    static NetworkCapabilities network(boolean internet, int... transports) {
        NetworkCapabilities.Builder b = new NetworkCapabilities.Builder();
        if (internet) {
            b.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        for (int t : transports) {
            b.addTransportType(t);
        }
        return b.build();
    }

    @Test
    public void connectionTypesAndElapsedTime() {
        // Wi-Fi Aware adds no entry of its own, so only wifi and vpn remain.
        assertEquals(List.of("wifi", "vpn"), ValueCodec.getConnectionTypes(network(true, NetworkCapabilities.TRANSPORT_WIFI,
                NetworkCapabilities.TRANSPORT_WIFI_AWARE, NetworkCapabilities.TRANSPORT_VPN)));
        assertEquals(List.of("ethernet", "mobile", "bluetooth"), ValueCodec.getConnectionTypes(network(true, NetworkCapabilities.TRANSPORT_ETHERNET,
                NetworkCapabilities.TRANSPORT_CELLULAR, NetworkCapabilities.TRANSPORT_BLUETOOTH)));
        // 65,000 ms is 1 min 5 s in two-digit fields; -3,665,000 ms is 1 h 1 min 5 s, so the hour
        // shows and the sign goes first.
        assertEquals("01:05", ValueCodec.formatElapsed(65_000));
        assertEquals("-1:01:05", ValueCodec.formatElapsed(-3_665_000));
    }

    @Test
    public void aNetworkWithoutKnownTransportIsOtherAndWithoutInternetNone() {
        // A USB transport is none of the named ones, so it reports other. Without the internet
        // capability even Wi-Fi reports none, and so does null.
        assertEquals(List.of("other"), ValueCodec.getConnectionTypes(network(true, NetworkCapabilities.TRANSPORT_USB)));
        assertEquals(List.of("none"), ValueCodec.getConnectionTypes(network(false, NetworkCapabilities.TRANSPORT_WIFI)));
        assertEquals(List.of("none"), ValueCodec.getConnectionTypes(null));
    }

    @Test
    public void themeOverlayWrapsOnceAndAttributeIdsResolve() {
        Context context = RuntimeEnvironment.getApplication();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(ThemeOverlay.styleAttrs[0], "@android:style/ThemeOverlay.Material.Dark")
                .addAttribute(android.R.attr.theme, "@android:style/ThemeOverlay.Material.Light").build();
        // The style attribute's overlay becomes the wrapper's theme, and android:theme is applied
        // over it.
        Context wrapped = ThemeOverlay.resolveThemeWrapper(context, attrs, 0, 0);
        assertEquals(android.R.style.ThemeOverlay_Material_Dark, ((ThemedContextWrapper) wrapped).themeResId);
        TypedArray colors = wrapped.obtainStyledAttributes(new int[] {android.R.attr.colorForeground});
        assertEquals(android.graphics.Color.BLACK, colors.getColor(0, 0)); // android:theme (light) on top of the dark overlay
        // A context that is already a wrapper is returned as is, and one with neither attribute
        // comes back unchanged.
        assertSame(wrapped, ThemeOverlay.resolveThemeWrapper(wrapped, attrs, 0, 0));
        assertSame(context, ThemeOverlay.resolveThemeWrapper(context, Robolectric.buildAttributeSet().build(), 0, 0));
        // RecyclerView reads its attributes by the table's ids; spanCount is the eleventh.
        TypedArray a = context.obtainStyledAttributes(Robolectric.buildAttributeSet().addAttribute(StyleableIds.attributeIds[10], "3").build(),
                StyleableIds.attributeIds);
        // Setting index 10 to 3 reads back as 3, so the table's order matches the attribute
        // indexes.
        assertEquals(3, a.getInt(10, 0));
        // Every id in AttrIds must resolve to an attr resource.
        for (int id : AttrIds.ids) {
            assertEquals("attr", context.getResources().getResourceTypeName(id));
        }
    }
}
