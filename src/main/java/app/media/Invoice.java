/*
 * Record of fourteen public fields, including a PurchaseState owner, AccountIdentifiers settings
 * and an ItemList page as metadata, with value equality over all of them. equals accepts only
 * exactly this class and compares in declaration order, stopping at the first mismatch; hashCode
 * hashes the same fourteen fields in the same order through Objects.hash, which accepts nulls.
 */
package app.media;

import java.util.List;
import java.util.Objects;

public final class Invoice {
    public String id;
    public String name;
    public Long createdAt;
    public String description;
    public String url;
    public List tags;
    public Boolean enabled;
    public String color;
    public String icon;
    public Boolean pinned;
    public Long updatedAt;
    public PurchaseState owner;
    public AccountIdentifiers settings;
    public ItemList metadata;

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object != null) {
                Class cls = object.getClass();
                if (Invoice.class == cls) {
                    Invoice invoice = (Invoice) object;
                    // Only id, settings and metadata go through null-safe Objects.equals; the
                    // other eleven fields are dereferenced on this instance and must be non-null
                    // there.
                    if (!Objects.equals(this.id, invoice.id) || !this.name.equals(invoice.name) || !this.createdAt.equals(invoice.createdAt) || !this.description.equals(invoice.description) || !this.url.equals(invoice.url) || !this.tags.equals(invoice.tags) || !this.enabled.equals(invoice.enabled) || !this.color.equals(invoice.color) || !this.icon.equals(invoice.icon) || !this.pinned.equals(invoice.pinned) || !this.updatedAt.equals(invoice.updatedAt) || !this.owner.equals(invoice.owner) || !Objects.equals(this.settings, invoice.settings) || !Objects.equals(this.metadata, invoice.metadata)) {
                        return false;
                    }
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{this.id, this.name, this.createdAt, this.description, this.url, this.tags, this.enabled, this.color, this.icon, this.pinned, this.updatedAt, this.owner, this.settings, this.metadata});
    }
}
