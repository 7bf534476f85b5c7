/*
 * Combines a list of predicates so that an object passes only when every one of them accepts it;
 * equality, hash and text all come from that list.
 */
package app.text;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public final class AndPredicate implements Predicate, Serializable {
  public final List components;

  public AndPredicate(List components) {
    this.components = components;
  }

  @Override
  public final boolean apply(Object t) {
    // Checks run in list order and stop at the first rejection, so later predicates are not
    // called; an empty list accepts everything.
    for (int i = 0; i < components.size(); i++) {
      if (!((Predicate) components.get(i)).apply(t)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof AndPredicate) {
      AndPredicate that = (AndPredicate) obj;
      // Uses List.equals, so the same predicates in another order are not equal.
      return components.equals(that.components);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // A fixed offset is added to the list's hash, so equal lists still give equal hashes, matching
    // equals.
    return components.hashCode() + 306654252;
  }

  @Override
  public final String toString() {
    // Joins the components with commas and no spaces, for example Predicates.and(p1,p2).
    StringBuilder sb = new StringBuilder("Predicates.and(");
    boolean first = true;
    Iterator iterator = components.iterator();
    while (iterator.hasNext()) {
      Object component = iterator.next();
      if (!first) {
        sb.append(',');
      }
      sb.append(component);
      first = false;
    }
    return sb.append(')').toString();
  }
}
