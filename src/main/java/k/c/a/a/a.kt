/*
 * Declares seven no-argument callbacks that every implementer must provide.
 */
package k.c.a.a

interface a {
    fun toCamera()
    fun toCoursewareRelated()
    fun toMic()
    fun toNavigation()
    fun toOther()
    fun toRoomBeauty()
    fun toRoomControl()
}
