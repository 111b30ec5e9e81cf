/*
 * Turns a list of OlapicMedia into thumbnails for a RecyclerView, loading each imageUrl with Glide
 * behind a looping Lottie loader as placeholder. One LottieDrawable is built on the first
 * onCreateViewHolder and shared by every holder, and its animation is attached asynchronously when
 * loader.json has loaded. A tap reports the holder's position to the ItemListener and sends an
 * analytics event through the application's tracker.
 */
package com.teldatec.smh.ui.home.look

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.analytics.HitBuilders
import com.teldatec.smh.application.StyleMyHair
import com.teldatec.smh.databinding.ItemSalonPhotoBinding
import com.teldatec.smh.domain.OlapicMedia

class SalonAdapter(
        private val data: List<OlapicMedia>,
        private val listener: ItemListener
) : RecyclerView.Adapter<SalonAdapter.SalonVH>() {

    /**
     * Shared by all rows; null until the first view holder is created.
     */
    var lottieDrawable: LottieDrawable? = null

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): SalonVH {
        // Place an animated loader in the image view while the image is loading.
        val context: Context = parent.context
        // Only the first call builds and starts the drawable, and later holders reuse it.
        // playAnimation runs before the composition exists; the listener sets it once the asset
        // loads, and a null result leaves the drawable empty.
        if (lottieDrawable == null) {
            lottieDrawable = LottieDrawable()
            lottieDrawable!!.repeatCount = ValueAnimator.INFINITE
            LottieCompositionFactory.fromAsset(context, "loader.json")
                    .addListener { lottieComposition ->
                        if (lottieComposition != null) {
                            lottieDrawable!!.composition = lottieComposition
                        }
                    }
            lottieDrawable!!.playAnimation()
        }
        val binding = ItemSalonPhotoBinding.inflate(LayoutInflater.from(context), parent, false)
        return SalonVH(binding)
    }

    override fun onBindViewHolder(@NonNull holder: SalonVH, position: Int) {
        holder.bindView(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class SalonVH(
            private val binding: ItemSalonPhotoBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        var photo: ImageView = binding.itemSalonPhoto

        fun bindView(currentItem: OlapicMedia) {
            val context: Context = binding.root.context

            photo.setOnClickListener {
                // adapterPosition is read at click time, not bind time, so it follows later moves;
                // it is RecyclerView.NO_POSITION (-1) if the row has been removed.
                listener.onSalonItemClick(adapterPosition)
                val appTracker =
                        (context.applicationContext as StyleMyHair).getCurrentTracker()
                val builder: HitBuilders.EventBuilder = HitBuilders.EventBuilder()
                builder.setCategory("Olapic").setAction("select::olapic")
                appTracker.send(builder.build())
            }

            // Place an animated loader in the image view while the image is loading.
            val options = RequestOptions().placeholder(lottieDrawable)

            // The shared placeholder shows until the image at imageUrl is loaded into the photo
            // view.
            Glide.with(context)
                    .load(currentItem.imageUrl)
                    .apply(options)
                    .into(photo)
        }
    }

    interface ItemListener {

        fun onSalonItemClick(position: Int)
    }
}
