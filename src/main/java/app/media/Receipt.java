/*
 * Seven-field record with two Long values, four strings and a raw items list. equals needs exactly
 * this class; only title is compared null-safely, so a null title matches only null, while the
 * other six are dereferenced on this instance and must be non-null.
 */
package app.media;

import java.util.List;
import java.util.Objects;

public final class Receipt {

    public Long createdAt;

    public Long updatedAt;

    public String title;

    public String author;

    public String summary;

    public String link;

    public List items;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Receipt that = (Receipt) o;
        return createdAt.equals(that.createdAt)
                && updatedAt.equals(that.updatedAt)
                && Objects.equals(title, that.title)
                && author.equals(that.author)
                && summary.equals(that.summary)
                && link.equals(that.link)
                && items.equals(that.items);
    }

    @Override
    public int hashCode() {
        return Objects.hash(createdAt, updatedAt, title, author, summary, link, items);
    }
}
