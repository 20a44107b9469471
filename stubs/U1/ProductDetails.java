/* Stand-in for Play Billing's ProductDetails (its shrunk name is not seen in the code): a product the store sells. */
package U1;

public final class ProductDetails {
    public final String productId;
    /** "inapp" or "subs". */
    public final String productType;
    public final String formattedPrice;

    public ProductDetails(String productId, String productType, String formattedPrice) {
        this.productId = productId;
        this.productType = productType;
        this.formattedPrice = formattedPrice;
    }
}
