/*
 * Boundary tests for TotalResultGenerator's two risk bands, with and without ST segment. Each band
 * edge is tested at the last score below it and at the first score on it, so moving a threshold by
 * one fails a check. The texts come from the app resources under Robolectric. The expected strings
 * hold only the score and the two risk phrases, with one space before each phrase.
 */
package fenrotec.ase21.gracecalculator

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TotalResultGeneratorTest {
    /**
     * The risk phrase follows the colon directly, so the expected phrases passed in begin with
     * their own space.
     */
    private fun assertResult(stSegment: Boolean, score: Int, hospital: String, sixMonths: String) = assertEquals(
        "Score: $score\nIn-hospital death risk:$hospital\nSix-month death risk:$sixMonths",
        TotalResultGenerator(RuntimeEnvironment.getApplication().resources, stSegment, score).getResult()
    )

    @Test
    fun thresholdsWithStSegment() {
        // With ST segment: in-hospital risk is low below 126, medium from 126 to 154 and high from
        // 155; six-month risk is low below 100, medium from 100 to 127 and high from 128.
        assertResult(true, 99, " < 2% (low)", " < 4.5% (low)")
        assertResult(true, 100, " < 2% (low)", " 4.5-11% (medium)")
        assertResult(true, 125, " < 2% (low)", " 4.5-11% (medium)")
        assertResult(true, 126, " 2-5% (medium)", " 4.5-11% (medium)")
        assertResult(true, 127, " 2-5% (medium)", " 4.5-11% (medium)")
        assertResult(true, 128, " 2-5% (medium)", " > 11% (high)")
        assertResult(true, 154, " 2-5% (medium)", " > 11% (high)")
        assertResult(true, 155, " > 5% (high)", " > 11% (high)")
    }

    @Test
    fun thresholdsWithoutStSegment() {
        // Without ST segment: in-hospital risk is low below 109, medium from 109 to 140 and high
        // from 141; six-month risk is low below 89, medium from 89 to 118 and high from 119.
        assertResult(false, 88, " < 1% (low)", " < 3% (low)")
        assertResult(false, 89, " < 1% (low)", " 3-8% (medium)")
        assertResult(false, 108, " < 1% (low)", " 3-8% (medium)")
        assertResult(false, 109, " 1-3% (medium)", " 3-8% (medium)")
        assertResult(false, 118, " 1-3% (medium)", " 3-8% (medium)")
        assertResult(false, 119, " 1-3% (medium)", " > 8% (high)")
        assertResult(false, 140, " 1-3% (medium)", " > 8% (high)")
        assertResult(false, 141, " > 3% (high)", " > 8% (high)")
    }
}
