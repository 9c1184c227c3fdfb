// Stand-in for androidx.core, which no reachable registry serves: hands on to the platform View.
package androidx.core.view

import android.view.View

object ViewCompat {
    /**
     * Takes no null listener, unlike AndroidX.
     */
    fun setOnApplyWindowInsetsListener(view: View, listener: OnApplyWindowInsetsListener) {
        view.setOnApplyWindowInsetsListener { v, insets ->
            listener.onApplyWindowInsets(v, WindowInsetsCompat(insets)).toWindowInsets()
        }
    }
}
