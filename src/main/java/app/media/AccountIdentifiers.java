/*
 * Value holder with null-tolerant equality: Objects.equals compares each id, so two holders whose
 * ids are both null are equal, and hashCode combines the same two fields.
 */
package app.media;

import java.util.Objects;

/** Obfuscated account and profile ids of a purchase; both may be null. */
public final class AccountIdentifiers {
    public String accountId;
    public String profileId;

    @Override
    public boolean equals(Object o) {
        return o instanceof AccountIdentifiers && Objects.equals(accountId, ((AccountIdentifiers) o).accountId)
                && Objects.equals(profileId, ((AccountIdentifiers) o).profileId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(accountId, profileId);
    }
}
