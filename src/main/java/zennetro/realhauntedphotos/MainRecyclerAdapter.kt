/*
 * Shows the photo entries in a RecyclerView, choosing one of three row kinds from each entry's
 * image id: a normal photo row, a row for three particular drawables, and a native-ad row filled
 * from MainActivity.nativeAd. Nothing is shown until swapData supplies a list.
 * attachOnItemClickListener sets the callback that rows call with the entry's pos. getItemViewType
 * picks the type, onCreateViewHolder builds the matching holder, and onBindViewHolder hands the
 * position to that holder's bind.
 */
package zennetro.realhauntedphotos

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.formats.UnifiedNativeAdView

class MainRecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty, so getItemCount is 0 until swapData replaces the list.
     */
    private var data: List<MainListModel> = arrayListOf()
    /**
     * Stays null until attachOnItemClickListener runs, and the safe calls make clicks before then
     * do nothing.
     */
    private var onItemClicked: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 is the special image row, type 2 is the native ad, and any other type is a normal
        // photo row.
        return when (viewType) {
            1 -> {
                MainAdRecyclerVH(LayoutInflater.from(parent.context).inflate(R.layout.main_rv_myads_view, parent, false))
            }
            2 -> {
                // The ad is checked only when the holder is created. Without an ad, a bare View
                // fills the slot, and MainEmptyVH is never bound.
                if (MainActivity.nativeAd != null) {
                    MainAdNativeRecyclerVH(LayoutInflater.from(parent.context).inflate(R.layout.main_rv_native_ad_view, parent, false))
                } else {
                    MainEmptyVH(View(parent.context))
                }
            }
            else -> {
                MainRecyclerVH(LayoutInflater.from(parent.context).inflate(R.layout.main_rv_item, parent, false))
            }
        }
    }

    fun attachOnItemClickListener(listener: (Int) -> Unit) {
        this.onItemClicked = listener
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // MainEmptyVH matches no branch, so it is left as created.
        when (holder) {
            is MainRecyclerVH -> {
                holder.bind(position)
            }
            is MainAdRecyclerVH -> {
                holder.bind(position)
            }
            is MainAdNativeRecyclerVH -> {
                holder.bind()
            }
        }
    }

    fun swapData(data: List<MainListModel>) {
        this.data = data
        // Every row is redrawn, because the new list is not compared with the old one.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // For example, imageId R.drawable.img48 gives type 1, imageId -1 gives type 2, and any
        // other id, 0 included, gives type 0.
        return when (data[position].imageId) {
            R.drawable.img47, R.drawable.img48, R.drawable.img49 -> {
                1
            }
            -1 -> {
                2
            }
            else -> {
                0
            }
        }
    }

    inner class MainRecyclerVH(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(position: Int) {
            with(itemView) {
                val item = data[position]

                findViewById<TextView>(R.id.mainRvTitle).apply {
                    text = item.title
                }

                findViewById<ImageView>(R.id.mainRvImage).apply {
                    setImageResource(item.imageId)
                }

                setOnClickListener {
                    // Reports item.pos, the entry's stored index, not the adapter position.
                    onItemClicked?.invoke(item.pos)
                }
            }
        }
    }

    inner class MainAdRecyclerVH(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(position: Int) {
            with(itemView) {
                val item = data[position]

                findViewById<TextView>(R.id.mainRvNativeAdTitle).apply {
                    text = item.title
                }

                findViewById<ImageView>(R.id.mainRvAdImage).apply {
                    setImageResource(item.imageId)
                }

                setOnClickListener {
                    Log.d("tgs_", item.pos.toString())
                    onItemClicked?.invoke(item.pos)
                }
            }
        }
    }

    inner class MainAdNativeRecyclerVH(view: View) : RecyclerView.ViewHolder(view) {
        fun bind() {
            with(itemView) {

                // If nativeAd is null, nothing is filled and the row keeps its inflated defaults.
                // Inside, this@ad names the ad object itself.
                MainActivity.nativeAd?.apply ad@{
                    if (headline != null) findViewById<TextView>(R.id.mainRvNativeAdTitle).apply {
                        text = headline
                    }

                    if (icon != null) findViewById<ImageView>(R.id.mainRvNativeAdImage).apply {
                        setImageDrawable(icon.drawable)
                    }

                    if (callToAction != null) findViewById<Button>(R.id.mainRvNativeAdButton).apply {
                        text = callToAction
                    }

                    // With no rating the stars become INVISIBLE, so they still take up their space
                    // in the layout.
                    if (starRating != null) findViewById<AppCompatRatingBar>(R.id.mainRvNativeAdStars).apply {
                        rating = starRating.toFloat()
                    } else {
                        findViewById<AppCompatRatingBar>(R.id.mainRvNativeAdStars).apply {
                            visibility = View.INVISIBLE
                        }
                    }

                    // The headline, icon, call-to-action and rating views are registered on the
                    // container before setNativeAd is called last with the ad.
                    findViewById<UnifiedNativeAdView>(R.id.mainRvNativeAdContainer).apply {
                        headlineView = this@with.findViewById<TextView>(R.id.mainRvNativeAdTitle)
                    }
                    findViewById<UnifiedNativeAdView>(R.id.mainRvNativeAdContainer).apply {
                        iconView = this@with.findViewById<ImageView>(R.id.mainRvNativeAdImage)
                    }
                    findViewById<UnifiedNativeAdView>(R.id.mainRvNativeAdContainer).apply {
                        callToActionView = this@with.findViewById<Button>(R.id.mainRvNativeAdButton)
                    }
                    findViewById<UnifiedNativeAdView>(R.id.mainRvNativeAdContainer).apply {
                        starRatingView = this@with.findViewById<AppCompatRatingBar>(R.id.mainRvNativeAdStars)
                    }

                    findViewById<UnifiedNativeAdView>(R.id.mainRvNativeAdContainer).apply {
                        setNativeAd(this@ad)
                    }
                }
            }
        }
    }

    /**
     * Wraps the placeholder View made when no native ad existed at creation time; it has nothing
     * to bind.
     */
    inner class MainEmptyVH(view: View) : RecyclerView.ViewHolder(view) {
    }
}
