// Stand-in for androidx.core, which no reachable registry serves: hands on to the platform WindowInsets.
package androidx.core.view

import android.graphics.Insets
import android.view.WindowInsets

/**
 * Public wrapping constructor, unlike AndroidX, which wraps through toWindowInsetsCompat.
 */
class WindowInsetsCompat(private val insets: WindowInsets) {
    fun getInsets(typeMask: Int): Insets = insets.getInsets(typeMask)

    fun toWindowInsets(): WindowInsets = insets

    object Type {
        fun systemBars(): Int = WindowInsets.Type.systemBars()
    }

    companion object {
        val CONSUMED = WindowInsetsCompat(WindowInsets.CONSUMED)
    }
}
