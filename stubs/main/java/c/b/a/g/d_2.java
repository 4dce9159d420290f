// Stand-in for gdx-pay's Information (named c.b.a.g.d_2 in the code): a product's store information.
package c.b.a.g;

public final class d_2 {

    /** UNAVAILABLE */
    public static final d_2 a = new d_2(null, null, null, null);

    private final String localName;
    private final String localDescription;
    private final String localPricing;
    private final Integer priceInCents;

    public d_2(String localName, String localDescription, String localPricing, Integer priceInCents) {
        this.localName = localName;
        this.localDescription = localDescription;
        this.localPricing = localPricing;
        this.priceInCents = priceInCents;
    }

    /** getLocalDescription() */
    public String a() {
        return localDescription;
    }

    /** getLocalName() */
    public String b() {
        return localName;
    }

    /** getLocalPricing(): the price as the store shows it */
    public String c() {
        return localPricing;
    }

    /** getPriceInCents() */
    public Integer d() {
        return priceInCents;
    }
}
