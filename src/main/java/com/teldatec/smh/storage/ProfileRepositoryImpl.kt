/*
 * Implements ProfileRepository on DBFlow. Inserts and deletes by object go through the model's own
 * insert and delete. Queries and deletes by id build SQLite statements against the generated
 * _Table column properties. A lookup by id either lists every match or takes the first one through
 * querySingle, and each existence check is querySingle != null. The class holds no state, so every
 * call goes straight to the database. It also adds getSavedMyLookById, which is not in the
 * interface and can only be reached through the concrete type.
 */
package com.teldatec.smh.storage

import com.teldatec.smh.storage.model.FavorisEntryInspiration
import com.teldatec.smh.storage.model.FavorisEntryInspiration_Table
import com.teldatec.smh.storage.model.FavorisMustHaveProduct
import com.teldatec.smh.storage.model.FavorisMustHaveProduct_Table
import com.teldatec.smh.storage.model.FavorisStore
import com.teldatec.smh.storage.model.FavorisStore_Table
import com.teldatec.smh.storage.model.SavedMyLook
import com.teldatec.smh.storage.model.SavedMyLook_Table
import com.raizlabs.android.dbflow.sql.language.SQLite

class ProfileRepositoryImpl : ProfileRepository {
    //FavorisMustHaveProduct
    override fun insertFavorisMustHaveProduct(favorisMustHaveProduct: FavorisMustHaveProduct): Long = favorisMustHaveProduct.insert()

    override fun getAllFavorisMustHaveProduct(): List<FavorisMustHaveProduct> {
        return SQLite.select().from(FavorisMustHaveProduct::class.java).queryList()
    }

    override fun deleteFavorisMustHaveProduct(favorisMustHaveProduct: FavorisMustHaveProduct) {
        favorisMustHaveProduct.delete()
    }

    /**
     * Filters on idMustHaveProduct, so if several favourites share a product id, all of them are
     * returned. An id with no rows gives an empty list.
     */
    override fun getAllFavorisMustHaveProduct(id: Int): List<FavorisMustHaveProduct> {
        return SQLite.select().from(FavorisMustHaveProduct::class.java)
            .where(FavorisMustHaveProduct_Table.idMustHaveProduct.eq(id))
            .queryList()
    }

    /**
     * True when at least one row has this idMustHaveProduct; querySingle loads only the first
     * match.
     */
    override fun isProductFavoris(idProduct : Int): Boolean {
        return SQLite.select().from(FavorisMustHaveProduct::class.java)
            .where(FavorisMustHaveProduct_Table.idMustHaveProduct.eq(idProduct))
            .querySingle() != null
    }

    //SavedMyLook
    override fun insertSavedMyLook(savedMyLook: SavedMyLook): Long {
        return savedMyLook.insert()
    }

    override fun getAllSavedMyLook(): List<SavedMyLook> {
        return SQLite.select().from(SavedMyLook::class.java).queryList()
    }

    override fun deleteSavedMyLook(savedMyLook: SavedMyLook) {
        savedMyLook.delete()
    }

    /**
     * Runs a DELETE on the idSavedMyLook column without loading the row first. An id with no row
     * deletes nothing and raises no error.
     */
    override fun deleteSavedMyLookById(id: Int) {
        SQLite.delete(SavedMyLook::class.java)
            .where(SavedMyLook_Table.idSavedMyLook.eq(id))
            .executeUpdateDelete()
    }

    /**
     * Looks up by idSavedMyLook; returns null when none match.
     */
    fun getSavedMyLookById(idSavedMyLook: Int) : SavedMyLook? {
        return SQLite.select().from(SavedMyLook::class.java)
            .where(SavedMyLook_Table.idSavedMyLook.eq(idSavedMyLook))
            .querySingle()
    }

    //FavorisEntryInspiration
    override fun insertFavorisEntryInspiration(favorisEntryInspiration: FavorisEntryInspiration):Long  {
        // The entry row is inserted first, and its return value is what callers get; the table
        // adapter then inserts its categories and images into their own tables.
        return favorisEntryInspiration.insert()
    }

    override fun getAllFavorisEntryInspiration(): List<FavorisEntryInspiration> {
        return SQLite.select().from(FavorisEntryInspiration::class.java).queryList()
    }

    /**
     * Deletes the entry row, then each category and image object held in its lists. A null list is
     * skipped, and only the children currently loaded in memory are deleted.
     */
    override fun deleteFavorisEntryInspiration(favorisEntryInspiration: FavorisEntryInspiration) {
        favorisEntryInspiration.delete()
        favorisEntryInspiration.categories?.forEach {img -> img.delete() }
        favorisEntryInspiration.urlImages?.forEach { img -> img.delete() }
    }

    /**
     * Lists every entry whose idEntryInspiration equals id, or an empty list when none match.
     */
    override fun getAllFavorisEntryInspiration(id: Int): List<FavorisEntryInspiration> {
        return SQLite.select().from(FavorisEntryInspiration::class.java)
            .where(FavorisEntryInspiration_Table.idEntryInspiration.eq(id))
            .queryList()
    }

    /**
     * Uses the same first-match existence test as isProductFavoris, applied to idEntryInspiration.
     */
    override fun isFavorisEntryInspiration(idEntryInspiration: Int): Boolean {
        return SQLite.select().from(FavorisEntryInspiration::class.java).where(FavorisEntryInspiration_Table.idEntryInspiration.eq(idEntryInspiration)).querySingle() != null
    }

    //FavorisStore
    override fun insertFavorisStore(favorisStore: FavorisStore):Long  = favorisStore.insert()

    override fun getAllFavorisStore(): List<FavorisStore> {
        return SQLite.select().from(FavorisStore::class.java).queryList()
    }

    /**
     * Builds a DELETE for every row whose idStore equals id and runs it directly, without loading
     * any model.
     */
    override fun deleteFavorisStore(id: Int) {
        SQLite.delete().from(FavorisStore::class.java).where(FavorisStore_Table.idStore.eq(id)).execute()
    }

    /**
     * Returns the first store whose idStore matches, or null when none does.
     */
    override fun getFavorisStore(id: Int): FavorisStore? {
        return SQLite.select().from(FavorisStore::class.java).where(FavorisStore_Table.idStore.eq(id)).querySingle()
    }

    /**
     * True when getFavorisStore would return a row for this id, using the same query.
     */
    override fun isFavorisStore(id: Int): Boolean {
        return SQLite.select().from(FavorisStore::class.java).where(FavorisStore_Table.idStore.eq(id)).querySingle() != null
    }
}
