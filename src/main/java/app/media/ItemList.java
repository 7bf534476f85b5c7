/*
 * One page of a raw items list with a nextPage string, used as Invoice.metadata. equals accepts
 * only exactly this class and calls equals on this instance's items and nextPage, so both must be
 * non-null there; hashCode accepts nulls.
 */
package app.media;

import java.util.List;
import java.util.Objects;

public final class ItemList {
    public List items;
    public String nextPage;

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object != null) {
                Class cls = object.getClass();
                if (ItemList.class == cls) {
                    ItemList other = (ItemList) object;
                    return !this.items.equals(other.items) || !this.nextPage.equals(other.nextPage) ? false : true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.items, this.nextPage);
    }
}
