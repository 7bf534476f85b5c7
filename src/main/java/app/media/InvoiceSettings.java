package app.media;

import java.util.Objects;

/** Obfuscated account and profile ids of a purchase; both may be null. */
public final class InvoiceSettings {
    public String accountId;
    public String profileId;

    @Override
    public boolean equals(Object o) {
        return o instanceof InvoiceSettings && Objects.equals(accountId, ((InvoiceSettings) o).accountId)
                && Objects.equals(profileId, ((InvoiceSettings) o).profileId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(accountId, profileId);
    }
}
