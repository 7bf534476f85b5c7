/*
 * Holds login credentials plus the realm, query and opaque values that accompany an authentication
 * challenge, and turns them into a query-string fragment that answers it. toString hashes user,
 * realm and password together, then appends opaque, or query when opaque is absent. It then draws
 * a random challenge and hashes the combined base plus that challenge as the response. equals and
 * hashCode cover all five fields, and realm, query and opaque may be null.
 */
package app.stream;

import android.net.Uri;

import app.cast.Ranges;
import app.crypto.Digests;
import O7.Intrinsics;
import kotlin.random.Random;
import app.range.IntSpan;
import app.support.RangeRandom;
import app.text.Strings;
import app.util.HashCodes;

import java.util.Arrays;
import java.util.NoSuchElementException;

public final class AuthParams {
    public final String user;
    public final String password;
    public final String realm;
    public final String query;
    public final String opaque;

    public AuthParams(String user, String password, String realm, String query, String opaque) {
        Intrinsics.checkParameterNotNull(user, "user");
        Intrinsics.checkParameterNotNull(password, "password");
        this.user = user;
        this.password = password;
        this.realm = realm;
        this.query = query;
        this.opaque = opaque;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AuthParams)) {
            return false;
        }
        AuthParams authParams = (AuthParams)object;
        if (!Intrinsics.areEqual(this.user, authParams.user)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, authParams.password)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.realm, authParams.realm)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.query, authParams.query)) {
            return false;
        }
        return Intrinsics.areEqual(this.opaque, authParams.opaque);
    }

    @Override
    public final int hashCode() {
        int result = HashCodes.combine(this.password, this.user.hashCode() * 31, 31);
        result = HashCodes.combine(this.realm, result, 31);
        int opaqueHash = 0;
        String query = this.query;
        // Query and opaque are hashed inline, and a null value counts as 0.
        int queryHash = query == null ? 0 : query.hashCode();
        String opaque = this.opaque;
        result = (result + queryHash) * 31;
        if (opaque != null) {
            opaqueHash = opaque.hashCode();
        }
        return result + opaqueHash;
    }

    @Override
    public final String toString() {
        String base = Digests.hash(this.user + this.realm + this.password);
        String opaque = this.opaque;
        String opaqueParam;
        // Opaque is both sent back and mixed into the hash, while query only feeds the hash and
        // only when opaque is null.
        if (opaque == null) {
            opaqueParam = "";
            String query = this.query;
            if (query != null) {
                base = base + query;
            }
        } else {
            opaqueParam = Strings.concat("&opaque=", Uri.encode(opaque));
            base = base + opaque;
        }
        Object[] objectArray = new Object[1];
        IntSpan range = Ranges.until(0, Integer.MAX_VALUE);
        Random random = Random.Default;
        Intrinsics.checkParameterNotNull(range, "<this>");
        Intrinsics.checkParameterNotNull(random, "random");
        int value;
        // RangeRandom.nextInt's IllegalArgumentException is rethrown as NoSuchElementException,
        // keeping its message.
        try {
            value = RangeRandom.nextInt(random, range);
        } catch (IllegalArgumentException e) {
            throw new NoSuchElementException(e.getMessage());
        }
        objectArray[0] = value;
        // The challenge is zero-padded to eight hex digits, so a draw of 255 becomes 000000ff.
        String challenge = String.format("%08x", Arrays.copyOf(objectArray, 1));
        // Every call draws a fresh challenge, so two calls on equal objects give different
        // strings, and each parameter starts with an ampersand.
        return opaqueParam + "&challenge=" + challenge + "&response=" + Digests.hash(base + challenge);
    }
}
