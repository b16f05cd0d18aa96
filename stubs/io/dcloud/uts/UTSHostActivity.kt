// Stand-in for the uni-app runtime's host activity: once created it is UTSAndroid.uniActivity, and it
// hands each permission answer to the handlers registered with UTSAndroid, in order.
package io.dcloud.uts

import android.app.Activity
import android.os.Bundle

open class UTSHostActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UTSAndroid.permissionsResultHandlers.clear() // a new run of the app
        UTSAndroid.uniActivity = this
        UTSAndroid.appContext = applicationContext
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        UTSAndroid.permissionsResultHandlers.forEach { it(requestCode, permissions.toList(), grantResults.toList()) }
    }
}
