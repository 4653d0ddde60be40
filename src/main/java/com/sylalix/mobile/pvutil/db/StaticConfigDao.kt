/*
 * Room generates the SQL for the static_config table from these declarations. insert replaces any
 * row with the same id, and getStaticConfig returns null when the table is empty.
 */
package com.sylalix.mobile.pvutil.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
abstract class StaticConfigDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(staticConfig: StaticConfigEntity): Long

    @Query("DELETE FROM static_config")
    abstract fun deleteStaticConfig()

    @Query("SELECT * FROM static_config")
    abstract fun getStaticConfig(): StaticConfigEntity?

}
