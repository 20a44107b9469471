/* Stand-in for Play Billing's BillingClientStateListener (shrunk name). */
package U1;

public interface d_2 {
    void onBillingSetupFinished(g_2 billingResult);

    void onBillingServiceDisconnected();
}
