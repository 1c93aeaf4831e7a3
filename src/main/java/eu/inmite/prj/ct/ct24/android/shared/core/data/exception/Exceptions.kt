/*
 * Exception types thrown by the data layer, which handleException sorts into AppError.
 */
package eu.inmite.prj.ct.ct24.android.shared.core.data.exception

/**
 * The GraphQL API answered with a 4xx status.
 */
class GraphQlClientException(val code: Int, message: String) : Exception(message)

/**
 * The GraphQL API answered with a 5xx status.
 */
class GraphQlServerException(val code: Int, message: String) : Exception(message)

/**
 * The GraphQL API answered with errors that carry no HTTP status.
 */
class GraphQlGeneralException(message: String?) : Exception(message)

/**
 * The request failed on I/O: no connectivity.
 */
class NoInternetConnectionException(message: String?) : Exception(message)

/**
 * Wraps any other failure with a cause and no message of its own, and it becomes an error with the
 * fallback text.
 */
class UnexpectedException(cause: Throwable? = null) : Exception(cause)
