/*
 * Checks that getListOfItems makes one item per photo name, with its index, name and matching
 * drawable, and that a null context gives an empty list.
 */
package zennetro.realhauntedphotos

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainListModelTest {
    @Test
    fun listFollowsPhotoNamesAndDrawables() {
        val context = RuntimeEnvironment.getApplication()
        val names = context.resources.getStringArray(R.array.photo_names)
        val items = MainListModel.getListOfItems(context)

        assertEquals(49, items.size)
        // Index 0 pairs with img1, because the drawable names count from one while pos counts from
        // zero.
        items.forEachIndexed { i, item ->
            assertEquals(MainListModel(i, names[i], R.drawable::class.java.getField("img${i + 1}").getInt(null)), item)
        }
        assertTrue(MainListModel.getListOfItems(null).isEmpty())
    }
}
