/*
 * Converts favourite inspiration entries between the home-screen EntryInspiration, the stored
 * FavorisEntryInspiration row with its category and image child rows, and the domain
 * ProductEntryInspiration. Saving flattens each string array into child rows tagged with the entry
 * id. Reading folds the child lists back into string arrays, marks the result as a favourite and
 * carries over the stored createTime.
 */
package com.teldatec.smh.storage.converter

import com.teldatec.smh.domain.ProductEntryInspiration
import com.teldatec.smh.storage.model.FavorisEntryInspiration
import com.teldatec.smh.storage.model.FavorisEntryInspirationCat
import com.teldatec.smh.storage.model.FavorisEntryInspirationImg
import com.teldatec.smh.ui.home.model.EntryInspiration

object FavorisEntryInspirationConverter {

    /**
     * description, idCountry and idLocale get the fixed values "", 0 and 0. The storage
     * constructor stamps createTime with the current time, so each conversion of the same entry
     * gets a new timestamp.
     */
    fun convertToStorage(entryInspiration: EntryInspiration): FavorisEntryInspiration {

        return FavorisEntryInspiration(
                idEntryInspiration = entryInspiration.idEntryInspiration,
                content = entryInspiration.text,
                description = "",
                idCountry = 0,
                idLocale = 0,
                title = entryInspiration.title,
                urlRedir = entryInspiration.urlRedir,
                categories = convertToStorageCatList(entryInspiration.category, entryInspiration.idEntryInspiration),
                urlImages = convertToStorageImgList(entryInspiration.urlImage, entryInspiration.idEntryInspiration)
        )
    }

    /**
     * Builds one child row per category, in array order, all with the same parent id. An empty
     * array gives an empty list, and duplicate strings become separate rows, e.g. ["a","a"] gives
     * two rows.
     */
    private fun convertToStorageCatList(categories: Array<String>, idEntryInspiration: Int): List<FavorisEntryInspirationCat>{

        return ArrayList<FavorisEntryInspirationCat>().apply {
            categories.forEach {
                add(FavorisEntryInspirationCat(
                        idEntryInspiration = idEntryInspiration,
                        category = it
                ))
            }
        }
    }

    /**
     * Same rule as the category list: one row per url in array order, each tagged with the parent
     * id.
     */
    private fun convertToStorageImgList(urlImages: Array<String>, idEntryInspiration: Int): List<FavorisEntryInspirationImg>{

        return ArrayList<FavorisEntryInspirationImg>().apply {
            urlImages.forEach {
                add(FavorisEntryInspirationImg(
                        idEntryInspiration = idEntryInspiration,
                        urlImage = it
                ))
            }
        }
    }

    /**
     * Reads the categories and urlImages fields directly, not through getCategories or
     * getUrlImages, so lists that were never loaded are null and come out as empty arrays. isFav
     * is always true here.
     */
    fun convertToEntryInpiration(favorisEntryInspiration: FavorisEntryInspiration) : ProductEntryInspiration{

        val inspiration =

        ProductEntryInspiration(
                imgUrl = convertToStorageImgArray(urlImages = favorisEntryInspiration.urlImages ?: emptyList()),
                category = convertToStorageCatArray(categories = favorisEntryInspiration.categories ?: emptyList()),
                urlRedir = favorisEntryInspiration.urlRedir,
                text = favorisEntryInspiration.content,
                title = favorisEntryInspiration.title,
                idEntryInspiration = favorisEntryInspiration.idEntryInspiration,
                isFav = true
        )

        inspiration.createTime = favorisEntryInspiration.createTime

        return inspiration
    }

    /**
     * Sizes the array to the list and fills it by index, e.g. rows "a" and "b" give ["a","b"]. A
     * row whose category is null makes !! throw a NullPointerException.
     */
    private fun convertToStorageCatArray(categories: List<FavorisEntryInspirationCat>): Array<String>{

        return Array<String>(categories.size){""}.apply{
            categories.forEachIndexed { index, favorisEntryInspirationCat ->
                this[index] = favorisEntryInspirationCat.category!!
            }
        }
    }

    /**
     * Same index-by-index copy as the category array; a null urlImage throws at !!.
     */
    private fun convertToStorageImgArray(urlImages: List<FavorisEntryInspirationImg>): Array<String>{

        return Array<String>(urlImages.size){""}.apply{
            urlImages.forEachIndexed { index, favorisEntryInspirationImg ->
                this[index] = favorisEntryInspirationImg.urlImage!!
            }
        }
    }
}
