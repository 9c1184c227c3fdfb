/*
 * Shows a form of three check boxes and five spinners, and rewrites the result text whenever any
 * of them changes. onCreate inflates the binding, keeps the root clear of the system bars, adds a
 * banner ad and then wires the listeners. From then on, every click or spinner selection ends in
 * calculationOfPoints. That method sums fixed points per control and passes the total, with the
 * ST-segment box state, to TotalResultGenerator.
 */
package fenrotec.ase21.gracecalculator

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import fenrotec.ase21.gracecalculator.ads.YandexBannerInitializer
import fenrotec.ase21.gracecalculator.databinding.ActivityMainBinding

import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest

import kotlin.math.roundToInt

class MainActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Set first thing in onCreate; the insets listener, initRSYA and initUX all read it, so
     * nothing may touch it before inflation.
     */
    private lateinit var binding: ActivityMainBinding

    /**
     * Null until initRSYA runs; kept so onDestroy can destroy the same banner it added to the
     * container.
     */
    private var yandexAdView: BannerAdView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)

        // Turns the system bar insets into margins on the root, so content sits clear of the
        // status and navigation bars; returning CONSUMED stops the insets from reaching child
        // views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v: View, windowInsets: WindowInsetsCompat ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

            // The cast throws if the root's layout params are not margin params.
            val lp = v.layoutParams as ViewGroup.MarginLayoutParams
            lp.apply {
                leftMargin = insets.left
                bottomMargin = insets.bottom
                rightMargin = insets.right
                topMargin = insets.top
            }
            v.layoutParams = lp

            WindowInsetsCompat.CONSUMED
        }

        setContentView(binding.root)

        initRSYA()
        initUX()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Whatever item was tapped, this starts a plain-text share of the app name plus its store
     * link.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(
            Intent.EXTRA_TEXT, resources.getString(R.string.app_name) + " " +
                    "https://play.google.com/store/apps/details?id=" + packageName
        )
        sendIntent.type = "text/plain"
        startActivity(Intent.createChooser(sendIntent, resources.getString(R.string.share)))
        return super.onOptionsItemSelected(item)
    }

    private fun initUX() {
        binding.apply {
            heartStopCheckBox.setOnClickListener(this@MainActivity)
            stSegmentCheckBox.setOnClickListener(this@MainActivity)
            cardiacEnzymesCheckBox.setOnClickListener(this@MainActivity)
            val onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    calculationOfPoints()
                }

                // With nothing selected the spinner's position is -1, which no when branch
                // matches, so that spinner adds no points.
                override fun onNothingSelected(adapterView: AdapterView<*>?) {
                    calculationOfPoints()
                }
            }
            ageSpinner.onItemSelectedListener = onItemSelectedListener
            pulseSpinner.onItemSelectedListener = onItemSelectedListener
            bloodPressureSpinner.onItemSelectedListener = onItemSelectedListener
            creatinineSpinner.onItemSelectedListener = onItemSelectedListener
            killipClassSpinner.onItemSelectedListener = onItemSelectedListener
        }

    }

    private fun initRSYA() {
        val yandexBannerInitializer = YandexBannerInitializer()
        // initRSYA runs in onCreate before the first layout pass, when the container still
        // measures 0 wide, so the screen width in pixels is used instead.
        val currentWidth = if (binding.adContainer.width == 0) {
            resources.displayMetrics.widthPixels
        } else {
            binding.adContainer.width
        }
        // Pixels to dp for the ad size: 1080 px at density 2.75 gives 392.7, rounded to 393.
        val adWidth = (currentWidth / resources.displayMetrics.density).roundToInt()
        yandexAdView =
            yandexBannerInitializer.initBanner(this, YANDEX_BANNER_ID, adWidth)
        binding.adContainer.addView(yandexAdView)
        yandexAdView?.loadAd(AdRequest.Builder().build())
    }

    override fun onDestroy() {
        // The ?. skips this when no banner was assigned; the banner is released before super
        // finishes the teardown.
        yandexAdView?.destroy()
        super.onDestroy()
    }

    /**
     * Shared by the three check boxes; which view was clicked doesn't matter because the whole
     * score is recomputed.
     */
    override fun onClick(v: View) {
        calculationOfPoints()
    }

    // Sums the score points for the checked boxes and the selected spinner positions
    private fun calculationOfPoints() {
        // Recomputed from scratch on each call; with valid positions the total runs from 11 (only
        // the blood pressure and creatinine minimums) to 372. Example: ST box 28, age position 3
        // 41, pulse 2 9, pressure 1 53, creatinine 0 1, Killip 1 20 gives 152.
        var diagnosticResult = 0

        if (binding.heartStopCheckBox.isChecked) {
            diagnosticResult += 39
        }
        if (binding.stSegmentCheckBox.isChecked) {
            diagnosticResult += 28
        }
        if (binding.cardiacEnzymesCheckBox.isChecked) {
            diagnosticResult += 14
        }

        // Spinner positions map to points by index, so the spinner's entries must stay in this
        // order; a position with no branch adds nothing.
        when (binding.ageSpinner.selectedItemPosition) {
            0 -> diagnosticResult += 0
            1 -> diagnosticResult += 8
            2 -> diagnosticResult += 25
            3 -> diagnosticResult += 41
            4 -> diagnosticResult += 58
            5 -> diagnosticResult += 75
            6 -> diagnosticResult += 91
            7 -> diagnosticResult += 100
        }

        when (binding.pulseSpinner.selectedItemPosition) {
            0 -> diagnosticResult += 0
            1 -> diagnosticResult += 3
            2 -> diagnosticResult += 9
            3 -> diagnosticResult += 15
            4 -> diagnosticResult += 24
            5 -> diagnosticResult += 38
            6 -> diagnosticResult += 46
        }

        // Here the scale runs backwards: position 0 is worth the most (58) and position 5 the
        // least (10).
        when (binding.bloodPressureSpinner.selectedItemPosition) {
            0 -> diagnosticResult += 58
            1 -> diagnosticResult += 53
            2 -> diagnosticResult += 43
            3 -> diagnosticResult += 34
            4 -> diagnosticResult += 24
            5 -> diagnosticResult += 10
        }

        when (binding.creatinineSpinner.selectedItemPosition) {
            // Creatinine never adds zero; even position 0 contributes 1 point.
            0 -> diagnosticResult += 1
            1 -> diagnosticResult += 4
            2 -> diagnosticResult += 7
            3 -> diagnosticResult += 10
            4 -> diagnosticResult += 13
            5 -> diagnosticResult += 21
            6 -> diagnosticResult += 28
        }

        when (binding.killipClassSpinner.selectedItemPosition) {
            0 -> diagnosticResult += 0
            1 -> diagnosticResult += 20
            2 -> diagnosticResult += 39
            3 -> diagnosticResult += 59
        }

        setDiagnosticResult(diagnosticResult)
    }

    /**
     * A new generator is built for each change; the ST box is read again because it picks which
     * risk cutoffs apply.
     */
    private fun setDiagnosticResult(diagnosticResult: Int) {
        val generator =
            TotalResultGenerator(
                resources,
                binding.stSegmentCheckBox.isChecked,
                diagnosticResult
            )
        binding.resultTextView.text = generator.getResult()
    }

    companion object {
        const val YANDEX_BANNER_ID = "YOUR_YANDEX_BANNER_ID"
    }
}
