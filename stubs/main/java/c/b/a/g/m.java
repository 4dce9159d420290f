// Stand-in for gdx-pay's Transaction (named c.b.a.g.m in the code): a paid purchase of one product.
package c.b.a.g;

import java.util.Date;

public class m {

    private final String identifier;
    private final String orderId;
    private final Date purchaseTime;

    public m(String identifier, String orderId, Date purchaseTime) {
        this.identifier = identifier;
        this.orderId = orderId;
        this.purchaseTime = purchaseTime;
    }

    /** getIdentifier() */
    public String a() {
        return identifier;
    }

    @Override
    public String toString() {
        return "Transaction{" + identifier + ", order " + orderId + ", " + purchaseTime + "}";
    }
}
