/*
 * Shows favourite stores as a single-choice list. Each row loads the store image with a circular
 * crop and gets a blue border when its id equals idStoreChosen, or grey otherwise. Tapping a row
 * records its id and name, then redraws every row so that only one row stays highlighted.
 */
package com.teldatec.smh.ui.home.profile.declarationvisite

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.teldatec.smh.R
import com.teldatec.smh.databinding.ItemFavoriteStoreBinding
import com.teldatec.smh.storage.model.FavorisStore

class FavoriteStoreAdapter(var favorisStores: List<FavorisStore> ) : RecyclerView.Adapter<FavoriteStoreAdapter.FavoriteStoreHolder>() {
    /**
     * -1 means that no store is chosen. If a caller sets this directly, nameStoreChosen is filled
     * only once the matching row is bound.
     */
    var idStoreChosen = -1
    var nameStoreChosen: String = ""

    inner class FavoriteStoreHolder(private val binding: ItemFavoriteStoreBinding) : RecyclerView.ViewHolder(binding.root) {
        private val imgStore : ImageView = binding.imgStore
        private val storeName : TextView = binding.storeName
        private val background : View = binding.background

        fun bindStore(favorisStore: FavorisStore){
            val options =  RequestOptions()
                    .circleCrop()
            Glide.with(itemView.context)
                    .load(favorisStore.url)
                    .apply(options)
                    .into(imgStore)
            storeName.text = favorisStore.name

            // A bind can update nameStoreChosen too. This keeps the name in step with a preset id.
            if(idStoreChosen == favorisStore.idStore){
                nameStoreChosen = favorisStore.name ?: ""
                background.setBackgroundResource(R.drawable.blue_stroke_rectangle)

            }else{
                background.setBackgroundResource(R.drawable.grey_stroke_rectangle)
            }

            // The listener is set again on each bind because recycled holders must capture the
            // store they now show.
            itemView.setOnClickListener {
                idStoreChosen = favorisStore.idStore
                nameStoreChosen = favorisStore.name ?: ""
                // Rebinding every row clears the old highlight. Notifying only the tapped position
                // would leave the previous row blue as well.
                notifyDataSetChanged()
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteStoreHolder {
        val binding = ItemFavoriteStoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return FavoriteStoreHolder(binding)
    }

    override fun onBindViewHolder(holder: FavoriteStoreHolder, position: Int) {
        holder.bindStore(favorisStores[position])
    }

    override fun getItemCount(): Int {
        return favorisStores.size
    }

    /**
     * The layout id serves as the view type, and every row shares it.
     */
    override fun getItemViewType(position: Int): Int = R.layout.item_favorite_store
}
