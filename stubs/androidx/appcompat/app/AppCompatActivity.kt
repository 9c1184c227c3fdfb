// Stand-in for androidx.appcompat, which no reachable registry serves: the platform Activity does the work.
package androidx.appcompat.app

import android.app.Activity

/**
 * Adds nothing to Activity, unlike AndroidX, which adds a support action bar.
 */
open class AppCompatActivity : Activity()
