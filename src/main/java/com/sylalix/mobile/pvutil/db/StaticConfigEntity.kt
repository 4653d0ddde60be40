/*
 * Room row for static_config, holding the network config and the speed-quality map as plain
 * strings.
 */
package com.sylalix.mobile.pvutil.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "static_config")
data class StaticConfigEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val network_config: String,
    val speed_quality_map_v2: String
)
