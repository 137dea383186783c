/*
 * Shows the photo list from MainListModel in a RecyclerView built in code, and a tap opens a
 * dialog with that row's title and full image. When Helpers.showAds is set, it asks for one native
 * ad, keeps it in nativeAd and swaps in a list with an ad slot added.
 */
package zennetro.realhauntedphotos

import android.app.AlertDialog
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.UnifiedNativeAd

class MainActivity : AppCompatActivity() {
    companion object {
        /**
         * Held in the companion, so it outlives any one activity; the tests clear it after each
         * run.
         */
        var nativeAd: UnifiedNativeAd? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val items = MainListModel.getListOfItems(this)
        val adapter = MainRecyclerAdapter()
        setContentView(RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@MainActivity)
            this.adapter = adapter
        })
        adapter.swapData(items)
        adapter.attachOnItemClickListener { pos ->
            // pos is the index in photo_names, whatever row the ad slot shifted it to
            val item = items[pos]
            AlertDialog.Builder(this)
                    .setTitle(item.title)
                    .setView(ImageView(this).apply {
                        // Lets the ImageView resize to keep the photo's aspect ratio inside the
                        // dialog.
                        adjustViewBounds = true
                        setImageResource(item.imageId)
                    })
                    .show()
        }

        if (Helpers.showAds) {
            // For 49 photos the swap gives 50 rows: rows 0 to 2 are photos 1 to 3, row 3 is the
            // slot with pos -1, and photo 4 moves to row 4.
            AdLoader.Builder(this, "main-list-native")
                    .forUnifiedNativeAd { ad ->
                        nativeAd = ad
                        // One native ad slot after the third photo
                        adapter.swapData(items.take(3) + MainListModel(pos = -1, title = "", imageId = -1) + items.drop(3))
                    }
                    .build()
                    .loadAd(AdRequest.Builder().build())
        }
    }
}
