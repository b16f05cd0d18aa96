// Stand-in for the uni-app runtime's console: log prints its arguments on one line.
package io.dcloud.uts

object console {
    fun log(vararg args: Any?) = println(args.joinToString(" "))
}
