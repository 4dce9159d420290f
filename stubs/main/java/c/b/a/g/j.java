// Stand-in for gdx-pay's PurchaseManagerConfig (named c.b.a.g.j in the code): the offers a purchase manager installs.
package c.b.a.g;

import java.util.ArrayList;
import java.util.List;

public class j {

    private final List<g> offers = new ArrayList<>();

    /** addOffer(offer) */
    public j a(g offer) {
        offers.add(offer);
        return this;
    }

    public int getOfferCount() {
        return offers.size();
    }

    public g getOffer(int index) {
        return offers.get(index);
    }

    public g getOffer(String identifier) {
        for (g offer : offers) {
            if (offer.getIdentifier().equals(identifier)) {
                return offer;
            }
        }
        return null;
    }
}
