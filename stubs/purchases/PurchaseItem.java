/* Stand-in for a Play Billing purchase as the billing library's lists hold it: its purchase token. */
package purchases;

public interface PurchaseItem {
    String getToken();
}
