// Stand-in for the uni-app runtime's callback: runs the page's function with the arguments it is called with.
package io.dcloud.uts

open class UTSCallback(private val function: (List<Any?>) -> Unit) {
    operator fun invoke(vararg args: Any?) = function(args.toList())
}
