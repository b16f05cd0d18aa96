// Stand-in for the uni-app runtime's marker of a JSON field that may not be null.
package io.dcloud.uts

@Target(AnnotationTarget.FIELD)
annotation class JsonNotNull
