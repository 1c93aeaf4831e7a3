/*
 * Checks how handleException, called both as an extension and as a plain function, turns each
 * exception type into an AppError, and that status codes survive.
 */
package eu.inmite.prj.ct.ct24.android.shared.core.data.exception

import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test

class HandleExceptionTest {

    @Test
    fun `each exception becomes its app error`() {
        assertEquals(
            AppError.GraphQlClientError(404, "Client error: 404"),
            GraphQlClientException(404, "Client error: 404").handleException()
        )
        assertEquals(
            AppError.GraphQlServerError(503, "Server error: 503"),
            handleException(GraphQlServerException(503, "Server error: 503"))
        )
        assertEquals(AppError.NetworkError("offline"), NoInternetConnectionException("offline").handleException())
        // The message of a general GraphQL exception is replaced by the fixed unknown-error text,
        // as for an unexpected one.
        assertEquals(
            AppError.UnknownErrorWithTryAgain("Došlo k neznámé chybě"),
            GraphQlGeneralException("boom\n GQL1").handleException()
        )
        assertEquals(
            AppError.UnknownErrorWithTryAgain("Došlo k neznámé chybě"),
            UnexpectedException(IOException()).handleException()
        )
        // An exception of none of the app's own types becomes UnknownError, without try-again.
        assertEquals(AppError.UnknownError("Došlo k neznámé chybě"), IllegalStateException().handleException())
    }

    @Test
    fun `client and server errors keep their status code`() {
        assertEquals(404, GraphQlClientException(404, "x").handleException().code)
        assertEquals(500, GraphQlServerException(500, "x").handleException().code)
        // An error with no status, such as a lost connection, has a null code.
        assertEquals(null, NoInternetConnectionException(null).handleException().code)
    }
}
