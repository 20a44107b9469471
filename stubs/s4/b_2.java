/* Stand-in for Play Billing's PendingPurchasesParams (an R8-merged class, id 16): pending purchases enabled. */
package s4;

public final class b_2 {
    public final int id;

    public b_2(int id) {
        this.id = id;
    }
}
