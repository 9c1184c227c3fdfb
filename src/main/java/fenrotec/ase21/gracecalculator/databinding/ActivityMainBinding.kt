/*
 * Inflates activity_main and looks up each checkbox, spinner, the result text and the ad container
 * once, so callers get typed references to them. Every lookup runs while inflate builds the
 * object. requireViewById throws if an id is missing, so a layout that drops or renames a control
 * fails when the binding is made.
 */
package fenrotec.ase21.gracecalculator.databinding

import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import fenrotec.ase21.gracecalculator.R

/**
 * The binding that Android's view binding makes for activity_main, written by hand: no build here
 * makes it.
 */
class ActivityMainBinding private constructor(val root: LinearLayout) {
    val heartStopCheckBox: CheckBox = root.requireViewById(R.id.heartStopCheckBox)
    val stSegmentCheckBox: CheckBox = root.requireViewById(R.id.stSegmentCheckBox)
    val cardiacEnzymesCheckBox: CheckBox = root.requireViewById(R.id.cardiacEnzymesCheckBox)
    val ageSpinner: Spinner = root.requireViewById(R.id.ageSpinner)
    val pulseSpinner: Spinner = root.requireViewById(R.id.pulseSpinner)
    val bloodPressureSpinner: Spinner = root.requireViewById(R.id.bloodPressureSpinner)
    val creatinineSpinner: Spinner = root.requireViewById(R.id.creatinineSpinner)
    val killipClassSpinner: Spinner = root.requireViewById(R.id.killipClassSpinner)
    val resultTextView: TextView = root.requireViewById(R.id.resultTextView)
    val adContainer: FrameLayout = root.requireViewById(R.id.adContainer)

    companion object {
        // With no parent given, the root's layout_ attributes take effect only once the root is
        // attached, and the cast throws if the layout's root is not a LinearLayout.
        fun inflate(inflater: LayoutInflater): ActivityMainBinding =
            ActivityMainBinding(inflater.inflate(R.layout.activity_main, null) as LinearLayout)
    }
}
