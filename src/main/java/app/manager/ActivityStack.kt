package app.manager

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * The activities that are alive, oldest first. It learns about them through the lifecycle
 * callbacks that init registers, so init must run once in Application.onCreate.
 */
object ActivityStack {
    private val activities = mutableListOf<Activity>()
    private var application: Application? = null

    private val callbacks = object : Application.ActivityLifecycleCallbacks {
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
    }

    /**
     * A second call with the same application does nothing.
     */
    fun init(application: Application) {
        if (this.application === application) {
            return
        }
        application.registerActivityLifecycleCallbacks(callbacks)
        this.application = application
    }

    /**
     * Finishes every tracked activity that is not an instance of one of the kept classes, e.g.
     * after registration everything above MainActivity and LoginActivity.
     */
    fun finishToActivity(vararg keep: Class<out Activity>) {
        // A copy, because finishing can remove entries while the loop runs.
        for (activity in activities.toList()) {
            if (keep.none { it.isInstance(activity) } && !activity.isFinishing) {
                activity.finish()
            }
        }
    }
}
