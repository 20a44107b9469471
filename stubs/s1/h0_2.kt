/* Stand-in for androidx.paging's PageFetcher under its shrunk name: the flow of pages of a real androidx.paging.Pager. */
package s1

import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.recyclerview.widget.t_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking

class h0_2<K : Any, V : Any>(factory: suspend () -> PagingSource<K, V>, config: t_2) {
    /** Each paging source is made by the factory, run to its end on the pager's thread. */
    @JvmField
    val f: Flow<PagingData<V>> = Pager(config.build()) { runBlocking { factory() } }.flow
}
