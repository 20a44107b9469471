/* Stand-in for androidx.paging's SuspendingPagingSourceFactory under its shrunk name: a paging source factory with a suspending create. */
package s1

import androidx.paging.PagingSource

class A1_2<K : Any, V : Any>(private val factory: () -> PagingSource<K, V>) : () -> PagingSource<K, V> {
    suspend fun create(): PagingSource<K, V> = factory()

    override fun invoke(): PagingSource<K, V> = factory()
}
