/*
 * Lists products, each bound by a ProductHolder, and handles the favourite button. A tap toggles
 * the product in the profile repository and mirrors the change in Batch user tags and events. The
 * adapter keeps no favourite state of its own; it asks the repository on each tap.
 */
package com.teldatec.smh.adapter

import android.animation.Animator
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.batch.android.Batch
import com.teldatec.smh.R
import com.teldatec.smh.databinding.ItemMustHaveProductBinding
import com.teldatec.smh.domain.Product
import com.teldatec.smh.storage.ProfileRepositoryImpl
import com.teldatec.smh.storage.converter.FavorisProductConverter

import xyz.hanks.library.bang.SmallBangView

class ProductAdapter(private val productList: List<Product>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One repository instance per adapter, queried and updated on every favourite tap.
     */
    var profileRepositoryImpl = ProfileRepositoryImpl()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemMustHaveProductBinding.inflate(inflater, parent, false)
        return ProductHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only ProductHolder rows are bound. onCreateViewHolder only ever creates that type.
        when (holder) {
            is ProductHolder -> {
                val product = productList[position]
                // The click chooses add or remove by asking whether product.id is already a
                // favourite, so repeated taps alternate.
                holder.bindMustHaveProduct(product) { view ->
                    if (profileRepositoryImpl.isProductFavoris(product.id)) {
                        // On the remove path the stored favourite is deleted, the tag is dropped,
                        // the button is deselected and the list refreshes at once.
                        profileRepositoryImpl.deleteFavorisMustHaveProduct(
                                FavorisProductConverter.convertToStorage(product)
                        )
                        // The tag value is the lowercased name with each space replaced by an
                        // underscore, so "Hair Oil" becomes "hair_oil". The add path builds the
                        // same form, so removal matches the tag that was added.
                        Batch.User.editor()
                                .removeTag("liked_products", product.name.lowercase().replace(" ".toRegex(), "_"))
                                .save()
                        view.isSelected = false

                        notifyDataSetChanged()

                    } else {
                        profileRepositoryImpl.insertFavorisMustHaveProduct(
                                FavorisProductConverter.convertToStorage(product)
                        )
                        Batch.User.editor()
                                .addTag("liked_products", product.name.lowercase().replace(" ".toRegex(), "_"))
                                .save()
                        Batch.User.trackEvent("liked_product", product.name.lowercase().replace(" ".toRegex(), "_"))
                        // added_item carries the name unchanged, unlike the normalised value sent
                        // with liked_product.
                        Batch.User.trackEvent("added_item", product.name)
                        Batch.User.trackEvent("added_item_type", "product")
                        // The clicked view is cast to SmallBangView for the like animation, so
                        // this listener must be attached to one.
                        view.isSelected = true
                        (view as SmallBangView).likeAnimation(object :
                                Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {}
                            // On the add path the refresh waits for the animation to end, instead
                            // of running at once as on the remove path.
                            override fun onAnimationEnd(animation: Animator) {
                                notifyDataSetChanged()
                            }
                            override fun onAnimationCancel(animation: Animator) {}
                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                    }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            else -> R.layout.item_must_have_product
        }
    }

    override fun getItemCount(): Int = productList.size
}
