/*
 * Keeps the activity thin: it inflates the view binding, sends every click to the presenter and
 * shows form state only through the DeclareVisite.View getters and setters, so the declaration
 * data and the save logic stay in the presenter. The presenter finds which visit to load by
 * reading the id extra under the key that getDeclarationIdKey returns. Camera and scanner answers
 * come back through onActivityResult, which routes them by request code. The presenter also writes
 * its own state into the bundle during onSaveInstanceState, so a screen rebuilt from saved state
 * can resume an unfinished declaration.
 */
package com.teldatec.smh.ui.home.profile.declarationvisite

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.teldatec.smh.R
import com.teldatec.smh.base.BaseSMHActivity
import com.teldatec.smh.databinding.DeclareVisiteActivityBinding
import com.teldatec.smh.utils.ImagePicker

import java.util.Calendar

/**
 * Declares a new salon visit, or edits a saved one, in one scrolling form; the presenter owns the
 * declaration and saves it.
 */
class DeclareVisiteActivity : BaseSMHActivity<DeclareVisitePresenter>(), DeclareVisite.View {

    companion object {
        private const val TAG = "DeclareVisiteActivity"
        /**
         * newIntent writes the id under this key and getDeclarationIdKey hands the same key to the
         * presenter, so both sides read one extra.
         */
        private const val DECLARATION_ID_KEY = "declarationId"
        /**
         * The two request codes tell onActivityResult which answer arrived; the test file also
         * uses REQUEST_HAIRFY_PICTURE to deliver a photo to a rebuilt screen.
         */
        const val REQUEST_HAIRFY_PICTURE = 1
        const val REQUEST_SCAN_PRODUCT = 2

        /**
         * @param declaVisiteId the id of the visit to edit, or 0 for a new one
         */
        fun newIntent(context: Context, declaVisiteId: Long): Intent =
                Intent(context, DeclareVisiteActivity::class.java).putExtra(DECLARATION_ID_KEY, declaVisiteId)
    }

    /**
     * Set in onCreate before super.onCreate; any view property used before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DeclareVisiteActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter fills the views in its onCreate, which super.onCreate calls, so they must exist first.
        binding = DeclareVisiteActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)

        // Each lambda reads presenterInstance only when its view is tapped, which is always after
        // super.onCreate has run.
        binding.btnClose.setOnClickListener { close() }
        binding.btnSave.setOnClickListener { presenterInstance.saveDeclarationVisite() }
        binding.blocWhen.whenTextView.setOnClickListener { presenterInstance.onClickBlockWhen() }
        binding.blocHowMuch.btnMoins.setOnClickListener { presenterInstance.onBtnMoinsClick() }
        binding.blocHowMuch.btnPlus.setOnClickListener { presenterInstance.onBtnPlusClick() }
        binding.blocProducts.btnScanProduct.setOnClickListener {
            // The scanner returns its barcode as the ScanActivity.EXTRA_EAN string, which
            // onActivityResult reads.
            startActivityForResult(Intent(this, ScanActivity::class.java), REQUEST_SCAN_PRODUCT)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // super runs first and saves the view hierarchy; the presenter then adds its own entries
        // to the same bundle, which lets a photo taken before the process died join the rebuilt
        // visit.
        presenterInstance.onSaveInstanceState(outState)
    }

    override fun assignTag(): String = TAG

    override fun createPresenter(): DeclareVisitePresenter = DeclareVisitePresenter(this)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed answers are dropped, so backing out of the camera or the scanner
        // leaves the declaration as it was.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // data may be null here: a camera app that writes to the output URI can answer without
            // data, and the test file sends null.
            REQUEST_HAIRFY_PICTURE -> presenterInstance.hairfyTaken(data)
            // An answer with no EAN extra is ignored; the presenter reports an unknown barcode
            // through showScanError.
            REQUEST_SCAN_PRODUCT -> data?.getStringExtra(ScanActivity.EXTRA_EAN)?.let { presenterInstance.barcodeScanned(it) }
        }
    }

    // region DeclareVisite.View
    override fun declarationSaved() {}

    override fun close() {
        finish()
    }

    override fun setWhen(date: String) {
        binding.blocWhen.whenTextView.text = date
    }

    override fun showDatePickerDialog(calendar: Calendar, dateSetListener: DatePickerDialog.OnDateSetListener?) {
        // Calendar months are zero-based, and DatePickerDialog takes them zero-based too, so they
        // are passed as they are.
        DatePickerDialog(this, dateSetListener, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]).show()
    }

    /**
     * Each product flag is stored only in its checkbox, so the presenter reads the current checked
     * state when it saves.
     */
    override var isMajirel: Boolean
        get() = binding.blocProducts.cbMajirel.isChecked
        set(value) { binding.blocProducts.cbMajirel.isChecked = value }
    override var isInoa: Boolean
        get() = binding.blocProducts.cbInoa.isChecked
        set(value) { binding.blocProducts.cbInoa.isChecked = value }
    override var isBlondStudio: Boolean
        get() = binding.blocProducts.cbBlondStudio.isChecked
        set(value) { binding.blocProducts.cbBlondStudio.isChecked = value }
    override var isDia: Boolean
        get() = binding.blocProducts.cbDia.isChecked
        set(value) { binding.blocProducts.cbDia.isChecked = value }
    override var isHairCare: Boolean
        get() = binding.blocProducts.cbHairCare.isChecked
        set(value) { binding.blocProducts.cbHairCare.isChecked = value }
    override var isHairColor: Boolean
        get() = binding.blocProducts.cbHairColor.isChecked
        set(value) { binding.blocProducts.cbHairColor.isChecked = value }
    override var isHairStyling: Boolean
        get() = binding.blocProducts.cbHairStyling.isChecked
        set(value) { binding.blocProducts.cbHairStyling.isChecked = value }

    /**
     * The presenter supplies each adapter; passing null detaches the list from its data.
     */
    override fun setStoreAdapter(productListAdapter: RecyclerView.Adapter<*>?) {
        binding.blocWhere.favoriteStoresList.adapter = productListAdapter
    }

    override fun setProductListAdapter(productListAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?) {
        binding.blocProducts.productRecyclerView.adapter = productListAdapter
    }

    override fun setTagCategoryListAdapter(productListAdapter: RecyclerView.Adapter<*>?) {
        binding.blocTags.listTagCategory.adapter = productListAdapter
    }

    /**
     * mCurrentPhotoUri is the file the camera should write to; when ImagePicker returns no intent,
     * nothing starts and no answer ever arrives.
     */
    override fun requestCameraPicture(mCurrentPhotoUri: Uri?) {
        // The camera app, or a gallery, writes the picture; its answer comes back in onActivityResult.
        ImagePicker.getPickImageIntent(this, mCurrentPhotoUri)?.let { startActivityForResult(it, REQUEST_HAIRFY_PICTURE) }
    }

    override fun setHairfiesAdapter(productListAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>) {
        binding.blocWhat.hairfiesList.adapter = productListAdapter
    }

    override fun getDeclarationIdKey(): String? = DECLARATION_ID_KEY

    /**
     * The getter never returns null: an empty field gives an empty string.
     */
    override var notes: String?
        get() = binding.blocProducts.editTextNotes.text.toString()
        set(value) { binding.blocProducts.editTextNotes.setText(value) }

    override fun setTxtFilterQuantity(valueOf: String) {
        binding.blocTags.activeFilterCountTextView.text = valueOf
    }

    /**
     * The text is not parsed here; the presenter reads it for the minus and plus steps, and the
     * test shows that text which is not a number counts as 0.
     */
    override var txtPrice: String?
        get() = binding.blocHowMuch.txtPrice.text.toString()
        set(value) { binding.blocHowMuch.txtPrice.setText(value) }

    override var declarationTitle: String?
        get() = binding.blocTitle.tvTitle.text.toString()
        set(value) { binding.blocTitle.tvTitle.setText(value) }

    override fun showScanError() {
        Toast.makeText(this, R.string.scan_product_error, Toast.LENGTH_SHORT).show()
    }
    // endregion
}
