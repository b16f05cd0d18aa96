/*
 * Script-side form of the location options; success and fail are lateinit, so reading either
 * before it is assigned throws.
 */
package uts.sdk.modules.openapiTencentlocation

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class LocationOptionsJSONObject() : UTSJSONObject() {
	open var geocode:Boolean = false;
	open lateinit var success: UTSCallback;
    open lateinit var fail: UTSCallback;
}
