// Stand-in for Play Billing's ProductDetails.PricingPhases.
package billing;

import java.util.ArrayList;
import java.util.List;

public class PricingPhases {
    public List phases = new ArrayList();
}
