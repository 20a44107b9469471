/* Stand-in for Play Billing's ProductDetailsResponseListener (shrunk name): the products found in the store. */
package U1;

import java.util.ArrayList;

public interface l_2 {
    void e(g_2 billingResult, ArrayList details);
}
