// Stand-in for gdx-pay's Offer (named c.b.a.g.g in the code): a product id and its type.
package c.b.a.g;

public class g {

    private h type;
    private String identifier;

    /** setType(type) */
    public g a(h type) {
        this.type = type;
        return this;
    }

    /** setIdentifier(identifier) */
    public g b(String identifier) {
        this.identifier = identifier;
        return this;
    }

    public String getIdentifier() {
        return identifier;
    }
}
