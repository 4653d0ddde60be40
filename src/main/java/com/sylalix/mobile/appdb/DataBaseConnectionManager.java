/*
 * Declares storage of SylaLixNewsEvent items in named tables; every method takes the table name
 * first, so one implementation can serve several tables.
 */
package com.sylalix.mobile.appdb;

import java.util.List;

public interface DataBaseConnectionManager {

    /**
     * The filter type is written with its package because the simple name FilterData here resolves
     * to the interface of that name in this package.
     */
    public boolean insert(String tableName, SylaLixNewsEvent item, com.sylalix.mobile.filters.FilterData filterData);

    public long remove(String tableName, long id);

    public long remove(String tableName, SylaLixNewsEvent item);

    public long removeAll(String tableName, List<Long> ids);

    public long update(String tableName, long ownerId, SylaLixNewsEvent item);

    public List<SylaLixNewsEvent> get(String tableName);

    public SylaLixNewsEvent get(String tableName, long ownerId);

    public long getNextBatchIdMin(String tableName);

    public long getNextBatchIdMax(String tableName);
}
