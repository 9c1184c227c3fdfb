/*
 * Turns a point total into a formatted risk summary. getResult fills the score string template
 * with five values in order: the total, the in-hospital percentage band and level, then the
 * six-month band and level. Each helper picks one of three bands from two cutoffs, and the
 * ST-segment flag chooses which cutoff pair applies. All state is fixed at construction, so each
 * calculation builds a new instance.
 */
package fenrotec.ase21.gracecalculator

import android.content.res.Resources

class TotalResultGenerator(
    private val resources: Resources,
    private val isSegmentCheckBoxChecked: Boolean,
    private val diagnosticResult: Int
) {

    fun getResult(): String {
        val template = resources.getString(R.string.score)
        // String.format uses the default locale, and the template's five placeholders are filled
        // in exactly this order.
        return String.format(
            template,
            diagnosticResult,
            getHospitalPercents(),
            getHospitalResult(),
            getPercentsInSixMonth(),
            getResultInSixMonth()
        )
    }

    private fun getHospitalPercents(): String {
        // Upper bounds are exclusive: with the ST flag, 125 is under 2% and 126 falls in 2-5%;
        // without it, the cutoffs move to 109 and 141. Each band text starts with a space.
        return if (isSegmentCheckBoxChecked) {
            if (diagnosticResult < 126) {
                " < 2%"
            } else {
                if (diagnosticResult < 155) {
                    " 2-5%"
                } else {
                    " > 5%"
                }
            }
        } else {
            if (diagnosticResult < 109) {
                " < 1%"
            } else {
                if (diagnosticResult < 141) {
                    " 1-3%"
                } else {
                    " > 3%"
                }
            }
        }
    }

    /**
     * Uses the same cutoffs as getHospitalPercents, so the level word always matches the
     * percentage band; change both together.
     */
    private fun getHospitalResult(): String {
        return if (isSegmentCheckBoxChecked) {
            if (diagnosticResult < 126) {
                resources.getString(R.string.lowResult)
            } else {
                if (diagnosticResult < 155) {
                    resources.getString(R.string.mediumResult)
                } else {
                    resources.getString(R.string.highResult)
                }
            }
        } else {
            if (diagnosticResult < 109) {
                resources.getString(R.string.lowResult)
            } else {
                if (diagnosticResult < 141) {
                    resources.getString(R.string.mediumResult)
                } else {
                    resources.getString(R.string.highResult)
                }
            }
        }
    }

    /**
     * Six-month cutoffs are lower: 100 and 128 with the ST flag, 89 and 119 without it. A total of
     * 152 lands above 11% with the flag and above 8% without it.
     */
    private fun getPercentsInSixMonth(): String {
        return if (isSegmentCheckBoxChecked) {
            if (diagnosticResult < 100) {
                " < 4.5%"
            } else {
                if (diagnosticResult < 128) {
                    " 4.5-11%"
                } else {
                    " > 11%"
                }
            }
        } else {
            if (diagnosticResult < 89) {
                " < 3%"
            } else {
                if (diagnosticResult < 119) {
                    " 3-8%"
                } else {
                    " > 8%"
                }
            }
        }
    }

    /**
     * Mirrors the cutoffs of getPercentsInSixMonth, so the two must be edited in step.
     */
    private fun getResultInSixMonth(): String {
        return if (isSegmentCheckBoxChecked) {
            if (diagnosticResult < 100) {
                resources.getString(R.string.lowResult)
            } else {
                if (diagnosticResult < 128) {
                    resources.getString(R.string.mediumResult)
                } else {
                    resources.getString(R.string.highResult)
                }
            }
        } else {
            if (diagnosticResult < 89) {
                resources.getString(R.string.lowResult)
            } else {
                if (diagnosticResult < 119) {
                    resources.getString(R.string.mediumResult)
                } else {
                    resources.getString(R.string.highResult)
                }
            }
        }
    }
}
