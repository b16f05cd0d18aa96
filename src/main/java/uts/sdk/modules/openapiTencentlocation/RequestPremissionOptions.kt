/*
 * Typed success and fail callbacks for the location permission request.
 */
package uts.sdk.modules.openapiTencentlocation

import io.dcloud.uts.UTSObject

open class RequestPremissionOptions(
	open var success: () -> Unit,
	open var fail: () -> Unit) : UTSObject()
