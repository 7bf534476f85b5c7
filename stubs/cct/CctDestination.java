// Stand-in for the data transport's CCT destination (where Cast analytics events go).
package cct;

public final class CctDestination {
    public static final CctDestination INSTANCE = new CctDestination();
}
