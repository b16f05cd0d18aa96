/*
 * Typed options for one location request: a geocode flag plus success and fail callbacks.
 */
package uts.sdk.modules.openapiTencentlocation

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class LocationOptions(@JsonNotNull
open var geocode:Boolean = false,
open var success: (res: LocationResponse) -> Unit,
open var fail: (msg: String) -> Unit) : UTSObject()
