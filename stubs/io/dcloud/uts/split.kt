// Stand-in for the uni-app runtime's String.split, as UTS code calls it.
package io.dcloud.uts

fun String.split(separator: String): List<String> = split(separator, ignoreCase = false)
