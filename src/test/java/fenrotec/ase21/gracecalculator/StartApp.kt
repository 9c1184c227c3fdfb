/*
 * Starts MainActivity as a launch would and prints its screen as text: the action bar title, each
 * options menu title, then one line for each direct child of the root view. Checkboxes show their
 * checked state, spinners their selected item, and other text views their text. Any other view
 * prints nothing.
 */
package fenrotec.ase21.gracecalculator

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.TextView

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Starts the app as Android does and prints the main screen: mvn -B test -Dtest=StartApp */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        println("Action bar: " + activity.actionBar!!.title)
        val menu = shadowOf(activity).optionsMenu
        for (i in 0 until menu.size()) println("Menu item: " + menu.getItem(i).title)
        val root = activity.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        for (i in 0 until root.childCount) {
            // CheckBox is a TextView, so its branch must come before the TextView one. A Spinner
            // is not a TextView.
            when (val view = root.getChildAt(i)) {
                is CheckBox -> println("[" + (if (view.isChecked) "x" else " ") + "] " + view.text)
                is Spinner -> println("Spinner: " + view.selectedItem)
                is TextView -> println(view.text)
            }
        }
    }
}
