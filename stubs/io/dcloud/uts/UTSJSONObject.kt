// Stand-in for the uni-app runtime's JSON object, the base of the options a page passes.
package io.dcloud.uts

open class UTSJSONObject() : UTSObject()
