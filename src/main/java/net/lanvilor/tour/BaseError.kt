/*
 * Contract for errors carrying an optional message, an integer code and optional detail.
 */
package net.lanvilor.tour

interface BaseError {

    fun message(): String?

    fun code(): Int

    fun detail(): String?

}
