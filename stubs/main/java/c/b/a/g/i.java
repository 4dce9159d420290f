// Stand-in for gdx-pay's PurchaseManager (named c.b.a.g.i in the code).
package c.b.a.g;

public interface i {

    void install(k observer, j config, boolean autoFetchInformation);

    d_2 getInformation(String identifier);

    void purchase(String identifier);

    void purchaseRestore();
}
