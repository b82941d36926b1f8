/*
 * Exception carrying a string code and an optional HTTP status, 0 by default.
 */
package vn.ua.messenger.data

class AppException(val code: String, message: String, val http: Int = 0) : Exception(message) {
    val isNetwork get() = code == "network"

    /**
     * For example, 404 is permanent, while 429, 408, 500 and 0 are not.
     */
    val isPermanent get() = http in 400..499 && http != 429 && http != 408
}
