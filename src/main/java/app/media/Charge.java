package app.media;

import java.util.Objects;

public final class Charge {

    public Long id;

    public String title;

    public String description;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Equal only to another Charge. id, title and description must be non-null on this
        // instance.
        if (o == null || getClass() != o.getClass()) return false;
        Charge charge = (Charge) o;
        return id.equals(charge.id)
                && title.equals(charge.title)
                && description.equals(charge.description);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, description);
    }
}
