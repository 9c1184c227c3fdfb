/*
 * Robolectric tests that start MainActivity through its full launch, then check four things: the
 * result text for the default inputs, the banner placed in the ad container, system bar insets
 * turned into root margins, and the share menu's chooser intent. JUnit makes a new instance for
 * each test method, so every test gets its own freshly started activity. Results are read back
 * from the result TextView.
 */
package fenrotec.ase21.gracecalculator

import android.content.Intent
import android.graphics.Insets
import android.os.Looper
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.Spinner
import android.widget.TextView

import com.yandex.mobile.ads.banner.BannerAdView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * setup() runs create, start and resume and makes the activity visible before any test body
     * runs.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()

    private fun result() = activity.requireViewById<TextView>(R.id.resultTextView).text.toString()

    @Test
    fun startShowsResultAndBannerUntilDestroyed() {
        assertTrue(activity.application is App)
        // With the default inputs the score is 59 without ST segment, below both no-ST thresholds
        // of 109 and 89, so both risks read low.
        assertEquals("Score: 59\nIn-hospital death risk: < 1% (low)\nSix-month death risk: < 3% (low)", result())
        // The banner must be the container's first child, or this cast fails.
        val banner = activity.requireViewById<FrameLayout>(R.id.adContainer).getChildAt(0) as BannerAdView
        assertEquals(MainActivity.YANDEX_BANNER_ID, banner.adUnitId)
        // The banner keeps 320 as its width.
        assertEquals(320, banner.adSize!!.width)
        controller.destroy()
        assertTrue(activity.isDestroyed)
    }

    @Test
    fun boxesAndSpinnersRecomputeScore() {
        // performClick toggles the box and runs its listener at once. With ST segment, 87 is under
        // both the 126 and 100 thresholds, so both risks stay low.
        activity.requireViewById<CheckBox>(R.id.stSegmentCheckBox).performClick()
        assertEquals("Score: 87\nIn-hospital death risk: < 2% (low)\nSix-month death risk: < 4.5% (low)", result())
        for (id in listOf(R.id.heartStopCheckBox, R.id.cardiacEnzymesCheckBox)) {
            activity.requireViewById<CheckBox>(id).performClick()
        }
        for (id in listOf(R.id.ageSpinner, R.id.pulseSpinner, R.id.bloodPressureSpinner, R.id.creatinineSpinner,
                R.id.killipClassSpinner)) {
            val spinner = activity.requireViewById<Spinner>(id)
            // count - 1 selects each spinner's last item.
            spinner.setSelection(spinner.count - 1)
        }
        // Spinner selection callbacks run through the main looper, so it must be drained before
        // the result is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The last blood pressure item adds nothing: 39 + 28 + 14 + 100 + 46 + 0 + 28 + 59.
        assertEquals("Score: 314\nIn-hospital death risk: > 5% (high)\nSix-month death risk: > 11% (high)", result())
    }

    @Test
    fun systemBarInsetsBecomeRootMargins() {
        // The first child of the content frame is the root view that the activity set as its
        // content.
        val root = activity.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val insets = WindowInsets.Builder().setInsets(WindowInsets.Type.systemBars(), Insets.of(1, 2, 3, 4)).build()
        // A consumed result shows that the activity's listener returned consumed insets.
        assertTrue(root.dispatchApplyWindowInsets(insets).isConsumed)
        val lp = root.layoutParams as ViewGroup.MarginLayoutParams
        assertEquals(listOf(1, 2, 3, 4), listOf(lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin))
    }

    @Test
    fun shareItemOpensChooser() {
        val item = shadowOf(activity).optionsMenu.getItem(0)
        activity.onOptionsItemSelected(item)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Share", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        // The chooser carries the real send intent in EXTRA_INTENT.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals(
            "Cardiac Risk Score https://play.google.com/store/apps/details?id=fenrotec.ase21.gracecalculator",
            send.getStringExtra(Intent.EXTRA_TEXT)
        )
    }
}
