// Stand-in for gdx-pay's OfferType (named c.b.a.g.h in the code).
package c.b.a.g;

public enum h {
    CONSUMABLE,
    ENTITLEMENT,
    SUBSCRIPTION
}
