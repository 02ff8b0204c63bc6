/*
 * All three functions compare the message with RepositoryBase.ERROR_EMPTY_RESPONSE exactly. Any
 * other text, even one differing only in case or spacing, gives false.
 */
package app.core.util

import app.repository.RepositoryBase

/**
 * Tells the error that means there is nothing more to load: the API answered with no content.
 * The screens ask it under three names.
 */
object StringUtils {

    @JvmStatic
    fun isKnownError(message: String): Boolean = message == RepositoryBase.ERROR_EMPTY_RESPONSE

    @JvmStatic
    fun hasText(message: String): Boolean = isKnownError(message)

    @JvmStatic
    fun isExhaustedError(message: String): Boolean = isKnownError(message)
}
