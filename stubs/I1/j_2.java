/* Stand-in for SwipeRefreshLayout.OnRefreshListener under its shrunk name: a() is onRefresh(). */
package I1;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public interface j_2 extends SwipeRefreshLayout.OnRefreshListener {
    void a();

    @Override
    default void onRefresh() {
        a();
    }
}
