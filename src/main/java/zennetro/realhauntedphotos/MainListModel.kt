/*
 * Builds the photo list by turning each string in the photo_names array into one entry holding its
 * zero-based index, the title and a drawable id found by a name derived from that index.
 */
package zennetro.realhauntedphotos

import android.content.Context

data class MainListModel(
        var pos: Int,
        var title: String,
        var imageId: Int
) {
    companion object {
        fun getListOfItems(context: Context?): List<MainListModel> {
            if (context != null) {
                return ArrayList<MainListModel>().apply {
                    for ((counter, item) in context.resources.getStringArray(R.array.photo_names).withIndex()) {
                        // Images are named img1, img2, ... in the same order as the titles
                        val resID: Int = context.resources.getIdentifier("img" + (counter + 1), "drawable", context.packageName)
                        add(MainListModel(pos = counter, title = item, imageId = resID))
                    }
                }
            }
            // A null context gives an empty list rather than an error.
            return emptyList()
        }
    }
}
