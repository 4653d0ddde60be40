/*
 * Gives one shared Room database for the static_config table, built on first request from the
 * application context so that no shorter-lived context is held.
 */
package com.sylalix.mobile.pvutil.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [StaticConfigEntity::class], version = 1)
abstract class StaticConfigDB : RoomDatabase() {

    abstract fun staticConfigDao(): StaticConfigDao

    companion object {
        @Volatile
        private var INSTANCE: StaticConfigDB? = null

        @JvmStatic
        fun getStaticConfigDatabase(context: Context): StaticConfigDB {
            // The volatile read skips the lock once the database exists. The second check inside
            // synchronized stops two racing threads from each building a database.
            return INSTANCE ?: synchronized(this) {
                INSTANCE?.let { return it }
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    StaticConfigDB::class.java,
                    "static_config_db"
                ).build()
                INSTANCE = instance
                instance
            }
        }
    }
}
