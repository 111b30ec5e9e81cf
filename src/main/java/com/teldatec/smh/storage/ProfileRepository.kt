/*
 * Declares the storage operations for four kinds of saved items: must-have product favourites,
 * saved looks, inspiration entry favourites and store favourites. Each group has an insert that
 * returns a Long, a list-all query, and a delete either by object or by id. Most groups also have
 * id-based lookups or an existence check.
 */
package com.teldatec.smh.storage

import com.teldatec.smh.storage.model.FavorisEntryInspiration
import com.teldatec.smh.storage.model.FavorisMustHaveProduct
import com.teldatec.smh.storage.model.FavorisStore
import com.teldatec.smh.storage.model.SavedMyLook

interface ProfileRepository {

    //FavorisMustHaveProduct
    fun insertFavorisMustHaveProduct(favorisMustHaveProduct: FavorisMustHaveProduct): Long
    fun getAllFavorisMustHaveProduct(): List<FavorisMustHaveProduct>
    fun deleteFavorisMustHaveProduct(favorisMustHaveProduct: FavorisMustHaveProduct)
    /**
     * This overload takes an id and returns only the rows for it, where the no-argument overload
     * returns them all.
     */
    fun getAllFavorisMustHaveProduct(id: Int): List<FavorisMustHaveProduct>
    /**
     * Reports whether any favourite is stored for this product id.
     */
    fun isProductFavoris(idProduct: Int): Boolean

    //SavedMyLook
    fun insertSavedMyLook(savedMyLook: SavedMyLook): Long
    fun getAllSavedMyLook(): List<SavedMyLook>
    fun deleteSavedMyLook(savedMyLook: SavedMyLook)
    /**
     * Deletes by id, so the caller does not need a loaded SavedMyLook.
     */
    fun deleteSavedMyLookById(id: Int)

    //FavorisEntryInspiration
    fun insertFavorisEntryInspiration(favorisEntryInspiration: FavorisEntryInspiration): Long
    fun getAllFavorisEntryInspiration(): List<FavorisEntryInspiration>
    fun deleteFavorisEntryInspiration(favorisEntryInspiration: FavorisEntryInspiration)
    fun getAllFavorisEntryInspiration(id: Int): List<FavorisEntryInspiration>
    fun isFavorisEntryInspiration(idEntryInspiration: Int): Boolean

    //FavorisStore
    fun insertFavorisStore(favorisStore: FavorisStore): Long
    fun getAllFavorisStore(): List<FavorisStore>
    fun deleteFavorisStore(id: Int)
    /**
     * Returns null when no store with this id is saved.
     */
    fun getFavorisStore(id: Int): FavorisStore?
    fun isFavorisStore(id: Int): Boolean
}
