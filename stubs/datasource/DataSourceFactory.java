/* Stand-in for androidx.paging's DataSource.Factory of a Room query under an invented name: positions as keys. */
package datasource;

import androidx.paging.DataSource;

public abstract class DataSourceFactory extends DataSource.Factory<Integer, Object> {
}
