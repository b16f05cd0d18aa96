/*
 * Script-side permission callbacks; requestPremissionByJs reads them only when the permission
 * result arrives.
 */
package uts.sdk.modules.openapiTencentlocation

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class RequestPremissionOptionsJSONObject() : UTSJSONObject() {
	open lateinit var success: UTSCallback;
    open lateinit var fail: UTSCallback;
}
