/*
 * Robolectric tests that start MainActivity, read rows from its RecyclerView and tap them. Each
 * test sets the shared ad switches before start, and restore puts them back afterwards.
 */
package zennetro.realhauntedphotos

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val icon = ColorDrawable(0xff336699.toInt())
    private val ad = UnifiedNativeAd("Ghost tours", UnifiedNativeAd.Image(icon), "Book", null)

    /**
     * showAds, testAd and nativeAd are static, so without this reset one test's ad setup would
     * leak into the next.
     */
    @After
    fun restore() {
        Helpers.showAds = true
        AdLoader.testAd = null
        MainActivity.nativeAd = null
    }

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            .findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView

    /**
     * Without the scroll and idle, rows off screen have no view holder yet and the !! would throw.
     */
    private fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Compares the resource id the drawable was loaded from, not its pixels.
     */
    private fun View.image(id: Int) = shadowOf(findViewById<ImageView>(id).drawable).createdFromResId

    private fun tappedTitle() = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString()

    @Test
    fun startShowsPhotosAndHouseAdsAndTapShowsPhoto() {
        val list = start()
        assertEquals(49, list.adapter!!.itemCount)
        val photo = list.row(0)
        assertEquals("Photo 1", photo.text(R.id.mainRvTitle))
        assertEquals(R.drawable.img1, photo.image(R.id.mainRvImage))
        // With no native ad, rows match list indices one to one, so row 46 holds the 47th photo in
        // the house-ad layout.
        val houseAd = list.row(46)
        assertEquals("Photo 47", houseAd.text(R.id.mainRvNativeAdTitle))
        assertEquals(R.drawable.img47, houseAd.image(R.id.mainRvAdImage))

        houseAd.performClick()
        assertEquals("Photo 47", tappedTitle())
    }

    @Test
    fun loadedNativeAdGetsOneSlotAfterThirdPhoto() {
        // The stub's loadAd hands this ad straight to the listener, so the slot exists before
        // start returns.
        AdLoader.testAd = ad
        val list = start()
        assertEquals(50, list.adapter!!.itemCount)
        val slot = list.row(3) as UnifiedNativeAdView
        assertSame(ad, slot.shownAd)
        assertEquals("Ghost tours", (slot.headlineView as TextView).text)
        assertEquals("Book", (slot.callToActionView as TextView).text)
        assertSame(icon, (slot.iconView as ImageView).drawable)
        // The ad's starRating is null, so the rating view is expected to be INVISIBLE.
        assertEquals(View.INVISIBLE, slot.starRatingView!!.visibility)

        list.row(4).performClick()
        assertEquals("Photo 4", tappedTitle())
    }

    @Test
    fun clearedShowAdsAsksForNoAd() {
        // Setting testAd as well shows that the switch alone keeps the ad out.
        Helpers.showAds = false
        AdLoader.testAd = ad
        assertEquals(49, start().adapter!!.itemCount)
    }
}
