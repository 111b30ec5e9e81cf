/*
 * Defines the contract between a visit-declaration screen and its presenter. The View exposes
 * editable state, including brand and hair-category flags, notes, price and title, and receives
 * adapters and dialogs to show. The Presenter receives the user's actions: saving, a returned
 * photo, a scanned barcode, the minus and plus buttons and a click on the date block.
 */
package com.teldatec.smh.ui.home.profile.declarationvisite

import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri

import androidx.recyclerview.widget.RecyclerView

import com.teldatec.smh.base.BaseSMH

import java.util.Calendar

interface DeclareVisite {
    interface View: BaseSMH.View{

        fun declarationSaved()
        fun close()
        fun setWhen(date:String)
        /**
         * The caller supplies both the starting calendar and the listener, so the chosen date
         * comes back through that listener, not through this interface.
         */
        fun showDatePickerDialog(calendar: Calendar, dateSetListener:  DatePickerDialog.OnDateSetListener?)

        /**
         * These flags are read-write properties, so the presenter can both set the checkboxes and
         * read them back when saving.
         */
        var isMajirel : Boolean
        var isInoa : Boolean
        var isBlondStudio : Boolean
        var isDia : Boolean

        var isHairCare : Boolean
        var  isHairColor : Boolean
        var  isHairStyling : Boolean

        fun setStoreAdapter(productListAdapter: RecyclerView.Adapter<*>?)
        fun setProductListAdapter(productListAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?)
        fun setTagCategoryListAdapter(productListAdapter: RecyclerView.Adapter<*>?)

        /**
         * The presenter passes the Uri where the picture should be written; the result later
         * arrives as the Intent given to hairfyTaken.
         */
        fun requestCameraPicture(mCurrentPhotoUri: Uri?)

        fun setHairfiesAdapter(productListAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>)

        /**
         * Nullable, so callers must handle a missing declaration id.
         */
        fun getDeclarationIdKey() : String?

        var notes: String?
        fun setTxtFilterQuantity(valueOf: String)
        var txtPrice: String?

        var declarationTitle: String?

        /** An unknown or unreadable barcode. */
        fun showScanError()
    }

    interface Presenter: BaseSMH.Presenter{
        fun saveDeclarationVisite( )
        fun hairfyTaken(data: Intent?)
        /**
         * The barcode may be null, and showScanError is the View's way to report a code that
         * cannot be used.
         */
        fun barcodeScanned(barcode: String?)
        fun onBtnMoinsClick()
        fun onBtnPlusClick()
        fun onClickBlockWhen()
    }
}
