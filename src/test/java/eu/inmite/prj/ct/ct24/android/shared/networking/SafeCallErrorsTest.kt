/*
 * Drives the safeCall extension on ApolloClient with a block that throws a chosen exception, then
 * maps whatever escapes through handleException to an AppError. The cases cover client and server
 * HTTP statuses, network failures, other statuses and cancellation.
 */
package eu.inmite.prj.ct.ct24.android.shared.networking

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.exception.ApolloHttpException
import com.apollographql.apollo3.exception.ApolloNetworkException
import eu.inmite.prj.ct.ct24.android.shared.core.data.exception.AppError
import eu.inmite.prj.ct.ct24.android.shared.core.data.exception.handleException
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A failed GraphQL call, as safeCall reports it, reaches the screens as the matching AppError.
 */
class SafeCallErrorsTest {

    private val client = ApolloClient.Builder().serverUrl("http://localhost/").build()

    /**
     * safeCall must rethrow, so reaching the AssertionError means the test fails. AssertionError
     * is not an Exception, so the catch below does not swallow it; anything caught is turned into
     * an AppError.
     */
    private fun errorOf(failure: Exception): AppError = runBlocking {
        try {
            client.safeCall<Operation.Data> { throw failure }
            throw AssertionError("safeCall returned")
        } catch (e: Exception) {
            e.handleException()
        }
    }

    @Test
    fun `http statuses and network failures become their app errors`() {
        assertEquals(
            AppError.GraphQlClientError(404, "Client error: 404"),
            errorOf(ApolloHttpException(404, emptyList(), null, "Not found"))
        )
        assertEquals(
            AppError.GraphQlServerError(503, "Server error: 503"),
            errorOf(ApolloHttpException(503, emptyList(), null, "Unavailable"))
        )
        assertEquals(AppError.NetworkError("offline"), errorOf(ApolloNetworkException("offline", IOException())))
        // A 302 is neither a client nor a server error status, so it ends as the generic error
        // that offers a retry.
        assertEquals(
            AppError.UnknownErrorWithTryAgain("Došlo k neznámé chybě"),
            errorOf(ApolloHttpException(302, emptyList(), null, "Found"))
        )
    }

    @Test(expected = CancellationException::class)
    fun `a cancelled call stays cancelled`() {
        // Cancellation has to pass through safeCall unchanged, so a cancelled coroutine is not
        // turned into an app error.
        runBlocking { client.safeCall<Operation.Data> { throw CancellationException("screen closed") } }
    }
}
