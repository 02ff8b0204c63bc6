package app.compass

import kotlin.math.round

/**
 * An angle in degrees, rounded to the whole degree.
 */
fun roundValue(value: Float): Float = round(value)
