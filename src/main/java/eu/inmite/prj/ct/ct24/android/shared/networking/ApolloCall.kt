/*
 * Runs Apollo queries and mutations so that callers get either the operation's data or one of the
 * app's own exception types. safeQuery and safeMutation both pass their operation to safeCall.
 * safeCall runs the call and maps transport exceptions to app exceptions. It then checks the
 * GraphQL errors in the response. It throws only when errors exist, the data fails
 * hasValidResults, and the errors are not all ignorable tag-not-found errors. Otherwise it logs
 * any errors and returns the data, which may be null.
 */
package eu.inmite.prj.ct.ct24.android.shared.networking

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.exception.ApolloHttpException
import com.apollographql.apollo3.exception.ApolloNetworkException
import eu.inmite.prj.ct.ct24.android.shared.core.data.exception.GraphQlClientException
import eu.inmite.prj.ct.ct24.android.shared.core.data.exception.GraphQlGeneralException
import eu.inmite.prj.ct.ct24.android.shared.core.data.exception.GraphQlServerException
import eu.inmite.prj.ct.ct24.android.shared.core.data.exception.NoInternetConnectionException
import eu.inmite.prj.ct.ct24.android.shared.core.data.exception.UnexpectedException
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.hasValidResults
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

suspend fun <D : Query.Data> ApolloClient.safeQuery(
    query: Query<D>,
): D? {
    return safeCall { query(query) }
}

suspend fun <D : Mutation.Data> ApolloClient.safeMutation(
    mutation: Mutation<D>,
): D? {
    return safeCall { mutation(mutation) }
}

/**
 * The block builds the call on this client, so safeQuery and safeMutation only differ in the kind
 * of operation they create.
 */
suspend fun <T : Operation.Data> ApolloClient.safeCall(
    block: ApolloClient.() -> ApolloCall<T>,
): T? {
    val response = try {
        block().execute()
    } catch (e: Exception) {
        throw when (e) {
            is CancellationException -> e
            is ApolloNetworkException -> {
                if (e.cause is IOException) {
                    NoInternetConnectionException(message = e.message)
                } else {
                    UnexpectedException(e)
                }
            }
            is ApolloHttpException -> {
                // For example, 404 becomes GraphQlClientException, 503 becomes
                // GraphQlServerException, and 302 falls through to UnexpectedException.
                when (e.statusCode) {
                    in 400..<500 -> GraphQlClientException(e.statusCode, "Client error: ${e.statusCode}")

                    in 500..<600 -> GraphQlServerException(e.statusCode, "Server error: ${e.statusCode}")

                    else -> UnexpectedException(e)
                }
            }
            else -> UnexpectedException(e)
        }
    }

    // Errors alone do not throw: a response whose data passes hasValidResults is returned as
    // partial data.
    if (response.hasErrors() && !response.data.hasValidResults() && !response.hasOnlyIgnoredErrors()) {
        val error = response.errors?.firstOrNull()
        print(error)
        // Only the first error is used; the status comes from a nested response map in its
        // extensions, and the transactionId from a nested extensions map is appended to the
        // message.
        val extensions = error?.extensions?.get("extensions") as? Map<*, *>
        val response = error?.extensions?.get("response") as? Map<*, *>
        val status = response?.get("status")
        val text = "${error?.message}\n GQL${extensions?.get("transactionId")}"
        // Errors that carry no status become a general exception holding the message text.
        if (status == null) {
            throw GraphQlGeneralException(message = text)
        }

        throw when (status as Int) {
            in 400..<500 -> GraphQlClientException(status, text)

            in 500..<600 -> GraphQlServerException(status, text)

            else -> UnexpectedException()
        }
    }

    response.data?.let {
        Timber.tag("APOLLO").d(it.toString())
    }
    // Errors reaching this point did not cause a throw, so they are only logged.
    if (response.hasErrors()) {
        response.errors?.forEach { error ->
            val extensions = error.extensions?.get("extensions") as? Map<*, *>
            val response = error.extensions?.get("response") as? Map<*, *>
            val status = response?.get("status")

            Timber.tag("APOLLO").d("error: $error, extensions: $extensions, response: $response, status: $status")
        }
    }

    return response.data
}

private fun <T : Operation.Data> ApolloResponse<T>.hasOnlyIgnoredErrors(): Boolean {
    // Returns true only for a non-empty list in which every error's code contains NOT_FOUND: TAGS;
    // a null or empty list gives false.
    return errors?.isNotEmpty() == true && errors!!.all { it.extensions?.get("code")?.toString()?.contains("NOT_FOUND: TAGS") == true }
}
