// Stand-in for the uni-app runtime (the host program): app context, host activity, permission handlers.
package io.dcloud.uts

import android.app.Activity
import android.content.Context

object UTSAndroid {
    @get:JvmName("appContextProperty")
    var appContext: Context? = null
    var uniActivity: Activity? = null
    internal val permissionsResultHandlers = mutableListOf<(Int, List<String>, List<Int>) -> Unit>()

    fun getAppContext() = appContext

    fun onAppActivityRequestPermissionsResult(handler: (Int, List<String>, List<Int>) -> Unit) {
        permissionsResultHandlers.add(handler)
    }
}
