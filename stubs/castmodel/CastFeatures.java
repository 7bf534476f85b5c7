// Stand-in for the Cast SDK's feature constants.
package castmodel;

import features.Feature;

public final class CastFeatures {
    public static final Feature DICTIONARY_FEATURE = new Feature("dictionary", 1L);
}
