/*
 * The JSON-object form of the payment options. Its three lateinit callbacks must be set before
 * payByJs reads them.
 */
package uts.sdk.modules.openapiUnifypay

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class PayOptionsJSONObject: UTSJSONObject() {
    open lateinit var success: UTSCallback
    open lateinit var complete: UTSCallback
    open lateinit var fail: UTSCallback
    open var channel: String? = null;
    open var data: String? = null;
}
