// Stand-in for gdx-pay's PurchaseObserver (named c.b.a.g.k in the code).
package c.b.a.g;

public interface k {

    /** handleInstall() */
    void c();

    /** handleInstallError(e) */
    void b(Throwable e);

    /** handleRestore(transactions) */
    void a(m[] transactions);

    /** handleRestoreError(e) */
    void c(Throwable e);

    /** handlePurchase(transaction) */
    void a(m transaction);

    /** handlePurchaseError(e) */
    void a(Throwable e);

    /** handlePurchaseCanceled() */
    void d();
}
