/*
 * Maps data-layer exceptions to the sealed AppError types that screens show, with a fixed fallback
 * message when an exception carries none.
 */
package eu.inmite.prj.ct.ct24.android.shared.core.data.exception

/**
 * The fallback text; general GraphQL and unexpected failures always use it and drop their own
 * message.
 */
private const val UNKNOWN_ERROR_MESSAGE = "Došlo k neznámé chybě"

/**
 * Errors shown to the user; [code] is the HTTP status where there is one.
 */
sealed class AppError(open val message: String, open val code: Int? = null) {
    data class GraphQlClientError(override val code: Int, override val message: String) : AppError(message, code)
    data class GraphQlServerError(override val code: Int, override val message: String) : AppError(message, code)
    data class NetworkError(override val message: String) : AppError(message)
    data class UnknownError(override val message: String) : AppError(message)
    /**
     * Produced only for GraphQlGeneralException and UnexpectedException.
     */
    data class UnknownErrorWithTryAgain(override val message: String) : AppError(message)
}

/**
 * Turns a thrown exception into the [AppError] the screens show.
 */
fun Exception.handleException(): AppError = when (this) {
    is GraphQlClientException -> AppError.GraphQlClientError(code, message ?: UNKNOWN_ERROR_MESSAGE)
    is GraphQlServerException -> AppError.GraphQlServerError(code, message ?: UNKNOWN_ERROR_MESSAGE)
    is NoInternetConnectionException -> AppError.NetworkError(message ?: UNKNOWN_ERROR_MESSAGE)
    is GraphQlGeneralException, is UnexpectedException -> AppError.UnknownErrorWithTryAgain(UNKNOWN_ERROR_MESSAGE)
    else -> AppError.UnknownError(UNKNOWN_ERROR_MESSAGE)
}

/**
 * The JvmName is needed because the extension above already compiles to a static
 * handleException(Exception), which would clash with this one.
 */
@JvmName("handleExceptionOf")
fun handleException(exception: Exception): AppError = exception.handleException()
