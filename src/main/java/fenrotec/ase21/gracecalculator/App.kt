/*
 * Starts Firebase for the whole process as the application is created.
 */
package fenrotec.ase21.gracecalculator

import android.app.Application

import com.google.firebase.FirebaseApp

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
    }
}
