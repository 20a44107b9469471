/* Stand-in for Play Billing's QueryPurchasesParams (shrunk name): the product type, "inapp" or "subs". */
package N2;

public final class e3_2 {
    public final String productType;

    public e3_2(String productType) {
        this.productType = productType;
    }
}
