/*
 * Keeps a global handle to the application and a list of the activities that are alive, which
 * lifecycle callbacks registered in onCreate keep up to date, so that clearActivities can finish
 * all of them at once.
 */
package cn.torrivex.new_concept_english.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import dagger.hilt.android.HiltAndroidApp

/**
 * The Hilt application. It keeps the started activities so that the app can close them all.
 */
@HiltAndroidApp(Application::class)
class MyApplication : Hilt_MyApplication() {

    /**
     * Added to in onActivityCreated and removed from in onActivityDestroyed; it holds strong
     * references, so each activity stays listed until its destroy callback runs.
     */
    private val activities = ArrayList<Activity>()

    override fun onCreate() {
        super.onCreate()
        // Set before any activity is created, so code that reads the companion app afterwards
        // finds it; reading it before onCreate throws, as the field is lateinit.
        app = this
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activities.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                activities.remove(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    /** Finishes every activity of the app. */
    fun clearActivities() {
        // Walks a copy, so removals made by onActivityDestroyed cannot change the list under the
        // loop; the list is then cleared at once rather than left to those callbacks.
        ArrayList(activities).forEach { it.finish() }
        activities.clear()
    }

    companion object {
        lateinit var app: MyApplication
    }
}
