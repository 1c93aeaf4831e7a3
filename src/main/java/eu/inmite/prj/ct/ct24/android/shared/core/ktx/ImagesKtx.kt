package eu.inmite.prj.ct.ct24.android.shared.core.ktx

/**
 * Add dimensions to the image.
 */
fun String.withImageDimensions(width: Int, height: Int): String = "$this?width=$width&height=$height"

/**
 * Add dimensions to the image.
 */
fun String.withImageDimensions(width: Int, height: Float): String = withImageDimensions(width, height.toInt())

/**
 * Add dimensions to the image.
 */
fun String.withImageDimensions(width: Float, height: Int): String = withImageDimensions(width.toInt(), height)

/**
 * Add dimensions to the image.
 */
fun String.withImageDimensions(width: Float, height: Float): String = withImageDimensions(width.toInt(), height.toInt())
