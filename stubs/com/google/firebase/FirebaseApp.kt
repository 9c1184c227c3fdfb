// Plain stand-in for Firebase (a Google service, not rebuilt): sets nothing up.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor() {
    companion object {
        /**
         * Firebase itself reads the app's options here.
         */
        fun initializeApp(context: Context): FirebaseApp = FirebaseApp()
    }
}
