// Stand-in for the uni-app runtime's base class of UTS objects.
package io.dcloud.uts

open class UTSObject
