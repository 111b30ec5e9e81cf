/*
 * Drives a screen that edits one visit record: it loads the record by an id from the launching
 * intent, or creates a new one, and pushes each field into a block of the view. As the user edits,
 * it holds the partial state: the date in a shared calendar, hairfy photo paths per side, scanned
 * products, the price text and the selected tags. A hairfy capture runs from an event-bus request,
 * through a temporary file and the camera result, into the record's map. On save it moves the
 * photos to stable names, copies the view fields back into the record, tags the user, sends
 * analytics and persists the record.
 */
package com.teldatec.smh.ui.home.profile.declarationvisite

import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.core.content.FileProvider

import com.batch.android.Batch
import com.google.android.gms.analytics.HitBuilders
import com.teldatec.smh.adapter.HairfyAdapter
import com.teldatec.smh.adapter.ProductAdapter
import com.teldatec.smh.base.BaseSMHPresenter
import com.teldatec.smh.domain.DeclarationVisite
import com.teldatec.smh.domain.HairfySide
import com.teldatec.smh.domain.Product
import com.teldatec.smh.domain.TagWebedia
import com.teldatec.smh.event.RequestHairfyEvent
import com.teldatec.smh.interactor.ScanProductInteractor
import com.teldatec.smh.interactor.callback.ScanProductListener
import com.teldatec.smh.language.LanguageSetting
import com.teldatec.smh.storage.DeclarationVisiteManager
import com.teldatec.smh.storage.ProfileRepositoryImpl
import com.teldatec.smh.tag_webedia.ITagSelectionListener
import com.teldatec.smh.ui.home.profile.declarationvisite.adapter.TagCategoryAdapter
import com.teldatec.smh.utils.GaDimens
import com.teldatec.smh.utils.ImagePicker
import com.teldatec.smh.utils.Log
import com.teldatec.smh.utils.SMHScreenViewBuilder
import com.teldatec.smh.utils.Utils

import java.io.File
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeclareVisitePresenter(view: DeclareVisite.View) : BaseSMHPresenter<DeclareVisite.View>(view), DeclareVisite.Presenter, ScanProductListener {
    /**
     * Set once in onCreate before any init block runs. Every later method dereferences it with !!.
     */
    var declaration: DeclarationVisite? = null
    private var dateSetListener: DatePickerDialog.OnDateSetListener? = null
    private var dateFormat: DateFormat? = null
    /**
     * Shared by the date block and the picker listener, so a picked day keeps the time of day from
     * the loaded or current date.
     */
    var calendar = Calendar.getInstance()
    var hairfiesAdapter = HairfyAdapter()
    var favoriteStoreAdapter: FavoriteStoreAdapter? = null
    var productAdapter: ProductAdapter? = null
    var tagCategoryAdapter: TagCategoryAdapter? = null
    /**
     * Path of the file the next camera result is written to. It is kept across process death
     * through onSaveInstanceState.
     */
    var mCurrentPhotoPath: String? = null
    /**
     * Side that the pending capture belongs to. hairfyTaken uses it as the key in the record's
     * hairfies map.
     */
    var waitingForCapture: HairfySide? = null

    override fun onResume() {
        super.onResume()
        // Registering here and unregistering in onPause limits onRequestHairfy to the time the
        // screen is resumed.
        EventBus.getDefault().register(this)
        gaTracker?.let {
            it.setScreenName("declare a visit")
            val builder = SMHScreenViewBuilder(appContext, it["&cid"])
                    .setCustomDimension(GaDimens.pageCategory.gaDimensId, "my account")
            it.send(builder.build())
        }
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A capture asked before the process was killed is answered to this new presenter.
        mCurrentPhotoPath = savedInstanceState?.getString(KEY_PHOTO_PATH)
        waitingForCapture = savedInstanceState?.getSerializable(KEY_CAPTURE_SIDE) as HairfySide?
        val intent = intent
        // A missing extra yields 0, so only positive ids are looked up. Any other value, or a
        // failed load, falls through to a fresh record.
        val idDecla = intent!!.getLongExtra(view!!.getDeclarationIdKey(), 0L)
        if (idDecla > 0) {
            declaration = DeclarationVisiteManager.loadDeclaration(appContext, idDecla)
            if (declaration == null) {
                Log.e("DeclaVisite", "Erreur lors du chargement d'une décla")
            }
        }
        if (declaration == null) {
            declaration = DeclarationVisite().apply {
                // A new record takes the current epoch milliseconds as its id.
                // saveDeclarationVisite later uses that id to name the photo files.
                this.idDecla = Date().time
            }
        }
        // These blocks must run after the record is set, because each one reads it.
        initBlockTitle()
        initBlockWhere()
        initBlockWhen()
        initBlockProduct()
        initBlockWhat()
        initBlockHowMuch()
        initBlockTags()
    }

    private fun initBlockTitle() {
        view!!.declarationTitle = declaration!!.title
    }

    private fun initBlockWhere() {
        val repository = ProfileRepositoryImpl()
        val favoriteStores = repository.getAllFavorisStore()

        favoriteStoreAdapter = FavoriteStoreAdapter(favoriteStores)
        // Preselects the record's stored store. saveDeclarationVisite reads the choice back from
        // the adapter.
        favoriteStoreAdapter?.idStoreChosen = declaration!!.idStore
        view!!.setStoreAdapter(favoriteStoreAdapter)
    }

    private fun initBlockWhen() {
        dateFormat = SimpleDateFormat.getDateInstance(SimpleDateFormat.LONG, LanguageSetting.getCurrentLocale(appContext))
        // A new record defaults to now. A stored date is copied into the calendar so the picker
        // opens on it.
        if (declaration!!.date == null) {
            declaration!!.date = calendar.time
        } else {
            calendar.time = declaration!!.date!!
        }
        view!!.setWhen(dateFormat!!.format(declaration!!.date!!))

        dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            calendar[Calendar.YEAR] = year
            calendar[Calendar.MONTH] = month
            calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            declaration!!.date = calendar.time
            view!!.setWhen(dateFormat!!.format(declaration!!.date!!))
        }
    }

    override fun onClickBlockWhen() {
        view!!.showDatePickerDialog(calendar, dateSetListener)
    }

    private fun initBlockProduct() {
        view!!.isHairColor = declaration!!.isHairColor
        view!!.isHairCare = declaration!!.isHairCare
        view!!.isHairStyling = declaration!!.isHairStyling
        view!!.isInoa = declaration!!.isInoa
        view!!.isBlondStudio = declaration!!.isBlondStudio
        view!!.isMajirel = declaration!!.isMajirel
        view!!.isDia = declaration!!.isDia
        view!!.notes = declaration!!.notes

        if (declaration!!.productUsed == null) {
            // Guarantees a list for the adapter to wrap. Scanned products are then added to this
            // same list.
            declaration!!.productUsed = ArrayList()
        }

        productAdapter = ProductAdapter(declaration!!.productUsed!!)
        view!!.setProductListAdapter(productAdapter)
    }

    override fun barcodeScanned(barcode: String?) {
        Log.d("BARCODE", "look for product with ean $barcode")
        val interactor = ScanProductInteractor(
                appContext,
                this,
                barcode!!,
                LanguageSetting.getLocaleId(appContext),
                LanguageSetting.getCountryId(appContext)
        )
        interactor.execute()
    }

    override fun onProductScanned(product: Product?) {
        Log.d("Block Product", "product scanned")
        // A null result is ignored silently. Lookup failures arrive in onProductScannedError
        // instead.
        if (product == null) {
            return
        }
        val productList = declaration!!.productUsed
        if (productList != null) {
            // Appends to the list the adapter shows, then notifies that adapter of the new row's
            // position.
            productList.add(product)
            productAdapter!!.notifyItemInserted(productList.indexOf(product))
        }
        gaTracker!!.send(HitBuilders.EventBuilder()
                .setCategory("my account")
                .setAction("scan a product")
                .setLabel(product.name.lowercase(Locale.ROOT))
                .build())
    }

    override fun onProductScannedError() {
        view!!.showScanError()
    }

    private fun initBlockWhat() {
        hairfiesAdapter.hairfies = declaration!!.hairfies
        view!!.setHairfiesAdapter(hairfiesAdapter)
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // The PREFIX_TMP_FILE prefix marks the file as temporary. saveDeclarationVisite deletes
        // any such file left over. createTempFile adds a unique part before ".jpg".
        val imageFileName = "${PREFIX_TMP_FILE}_${timeStamp}_"
        val storageDir = File(appContext.filesDir, "hairfies")
        storageDir.mkdirs()
        val image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",  /* suffix */
                storageDir /* directory */
        )
        // Remember the path so the captured picture can be written to it
        mCurrentPhotoPath = image.absolutePath
        return image
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestHairfy(event: RequestHairfyEvent) {
        // Stored before the file is made, so the side is recorded even if creation fails.
        waitingForCapture = event.side

        var photoFile: File? = null
        // An IOException is swallowed and leaves photoFile null, so no camera request is sent.
        try {
            photoFile = createImageFile()
        } catch (ex: IOException) {
        }
        // Continue only if the File was successfully created
        if (photoFile != null) {
            // The authority string must match a FileProvider declared in the app manifest, or
            // getUriForFile throws.
            val photoURI: Uri = FileProvider.getUriForFile(appContext,
                    "com.selverel.loreal.stylemyhair.imageprovider",
                    photoFile)
            view!!.requestCameraPicture(photoURI)
        }
    }

    /**
     * Saves the pending path and side, which onCreate restores so a camera result returned to a
     * recreated presenter still lands correctly.
     */
    fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEY_PHOTO_PATH, mCurrentPhotoPath)
        outState.putSerializable(KEY_CAPTURE_SIDE, waitingForCapture)
    }

    override fun hairfyTaken(data: Intent?) {
        // Writes the camera result into the file that createImageFile prepared.
        ImagePicker.saveImageResultToPath(appContext, data, mCurrentPhotoPath)
        Utils.scaleDownImageFile(mCurrentPhotoPath, 1270)
        // Capturing the same side again replaces its earlier path. That earlier TMP file is then
        // removed by the cleanup in saveDeclarationVisite.
        declaration!!.hairfies[waitingForCapture!!] = mCurrentPhotoPath!!
        hairfiesAdapter.notifyDataSetChanged()
    }

    fun initBlockHowMuch() {
        view!!.txtPrice = declaration!!.price.toString()
    }

    override fun onBtnMoinsClick() {
        val currentPrice = currentPrice
        // Steps down by 5 and clamps at zero. For example, text "12" gives 7, then 2, then 0, and
        // stays at 0.
        view!!.txtPrice = Math.max(currentPrice - 5, 0).toString()
    }

    override fun onBtnPlusClick() {
        val currentPrice = currentPrice
        view!!.txtPrice = (currentPrice + 5).toString()
    }

    /**
     * Reads the price from the view text. If the text is not an integer, such as "" or "abc", it
     * falls back to the record's stored price.
     */
    val currentPrice: Int
        get() {
            var currentPrice = declaration!!.price
            try {
                currentPrice = Integer.parseInt(view!!.txtPrice)
            } catch (ignored: NumberFormatException) {
            }
            return currentPrice
        }

    private fun initBlockTags() {
        // Both callbacks only show the new selection size. The selected tags themselves stay in
        // the adapter until save.
        tagCategoryAdapter = TagCategoryAdapter(object: ITagSelectionListener {
            override fun addSelectedTag(tag: TagWebedia, selectionSize: Int) {
                view!!.setTxtFilterQuantity(selectionSize.toString())
            }

            override fun removeSelectedTag(tag: TagWebedia, selectionSize: Int) {
                view!!.setTxtFilterQuantity(selectionSize.toString())
            }
        })
        val categories = ArrayList<TagWebedia.TagCategory>()
        categories.add(TagWebedia.TagCategory.TAG_CATEGORY_STYLE)
        categories.add(TagWebedia.TagCategory.TAG_CATEGORY_LENGTH)
        categories.add(TagWebedia.TagCategory.TAG_CATEGORY_COLOR)
        categories.add(TagWebedia.TagCategory.TAG_CATEGORY_COLOR_TECH)
        categories.add(TagWebedia.TagCategory.TAG_CATEGORY_TYPES)
        // Fixes the five tag categories and their display order.
        tagCategoryAdapter!!.datas = categories

        for (tag in declaration!!.tagList) {
            // Restores tags saved earlier, so they show as selected again.
            tagCategoryAdapter!!.addSelectedTag(tag)
        }

        view!!.setTagCategoryListAdapter(tagCategoryAdapter)
    }

    override fun saveDeclarationVisite() {
        // enregistre les hairfies de la déclaration
        val storageDir = File(appContext.filesDir, "hairfies")
        storageDir.mkdirs()

        for ((key, value) in declaration!!.hairfies) {
            // The target name is the record id followed by the side key's string form. Each side
            // therefore has one file per record, and it no longer carries the TMP prefix.
            val filename = "${declaration!!.idDecla}$key"
            val destFile = File(storageDir, filename)
            val sourceFile = File(value)
            // déplace le fichier si nécessaire
            if (sourceFile.absolutePath != destFile.absolutePath) {
                // supprime l'ancien fichier s'il existe
                if (destFile.exists()) {
                    destFile.delete()
                }

                // renomme le fichier temporaire
                sourceFile.renameTo(destFile)
            }

            // mise à jour du nom de fichier dans la décla
            declaration!!.hairfies[key] = destFile.absolutePath
        }

        // supprime les fichiers temporaires restants
        val files = storageDir.listFiles()
        files?.forEach {
            // This catches captures that were replaced or never saved, in any record, since all
            // temporary files share the same directory.
            if (!it.isDirectory && it.name.startsWith(PREFIX_TMP_FILE)) {
                it.delete()
            }
        }
        // sauvegarde les autres champs
        if (favoriteStoreAdapter != null) {
            // Without an adapter, the record keeps its previous store id.
            declaration!!.idStore = favoriteStoreAdapter!!.idStoreChosen
        }
        declaration!!.price = currentPrice
        declaration!!.isHairColor = view!!.isHairColor
        declaration!!.isHairCare = view!!.isHairCare
        declaration!!.isHairStyling = view!!.isHairStyling
        declaration!!.isInoa = view!!.isInoa
        declaration!!.isBlondStudio = view!!.isBlondStudio
        declaration!!.isMajirel = view!!.isMajirel
        declaration!!.isDia = view!!.isDia
        declaration!!.notes = view!!.notes
        declaration!!.title = view!!.declarationTitle
        // The stored list follows the adapter's current selection, or becomes empty if there is no
        // adapter.
        declaration!!.tagList = tagCategoryAdapter?.getSelectedTagList() ?: listOf<TagWebedia>()

        // Tags sélectionnés
        tagCategoryAdapter?.getSelectedTagList()?.let { selectedTags ->
            selectedTags.forEach { tag ->
                val stringForKey = LanguageSetting.getInstance().getStringForKey(tag.labelKey)
                // Normalizes each label into a tag value. For example, "Short Bob #2" becomes
                // "short_bob_2".
                val value = stringForKey.lowercase(Locale.ROOT).replace(" ".toRegex(), "_").replace("#".toRegex(), "")
                Batch.User.editor()
                        .addTag("declared_haircut_tags", value)
                        .save()
            }
        }


        // The event carries the store id as text, so a record with no chosen store still sends
        // whatever default idStore holds.
        Batch.User.trackEvent("declared_haircut", declaration!!.idStore.toString())

        // The record is persisted before the view is told and closed, so the close happens only
        // after the save call returns.
        DeclarationVisiteManager.saveDeclarationVisite(appContext, declaration!!)
        view!!.declarationSaved()
        view!!.close()

        gaTracker?.send(HitBuilders.EventBuilder()
                .setCategory("my account")
                .setAction("declare a visit::step 2")
                .setLabel(favoriteStoreAdapter?.nameStoreChosen?.lowercase(Locale.ROOT) ?: "")
                .build())
    }

    companion object {
        /**
         * Marks temporary capture files so the cleanup in saveDeclarationVisite can find them by
         * name.
         */
        private const val PREFIX_TMP_FILE = "TMP"
        private const val KEY_PHOTO_PATH = "photoPath"
        private const val KEY_CAPTURE_SIDE = "captureSide"
    }
}
