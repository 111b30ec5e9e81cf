/*
 * Name and schema version constants for the database that the storage table models reference.
 */
package com.teldatec.smh.storage.database

object ProfileDatabase {
    const val NAME = "profile_db"
    const val VERSION = 6
}
