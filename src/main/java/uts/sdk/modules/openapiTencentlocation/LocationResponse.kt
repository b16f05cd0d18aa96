package uts.sdk.modules.openapiTencentlocation

import io.dcloud.uts.UTSObject

/**
 * One location: coordinates, and the address parts when geocode was asked for.
 */
open class LocationResponse(
open var latitude:Double,
open var longitude:Double,
open var province:String,
open var city:String,
open var district:String,
open var name:String,
open var address:String) : UTSObject()
