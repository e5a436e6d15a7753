/*
 * Tests the API error type and the response converter factory against a real Retrofit instance,
 * without any network call. ApiException's factories must take an HTTP error's message from the
 * body's status.message and yield null for bodies that are empty, status-less, absent or not JSON.
 * They must keep the message and cause of I/O and unexpected errors, and parse the error body on
 * demand through Retrofit's converters. The converter must return String and InputStream bodies
 * raw, pass other types to the next factory, and turn an empty body into a successful
 * BaseResponse.
 */
package app.media.util.net

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hb.gc.data.model.response.BaseResponse
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type

class NetTest {
    /** Stands in for a Gson converter after ResponseConverterFactory, reading as Retrofit's does. */
    private object GsonFactory : Converter.Factory() {
        override fun responseBodyConverter(type: Type, a: Array<Annotation>, r: Retrofit) =
            Converter<ResponseBody, Any> { Gson().getAdapter(TypeToken.get(type)).read(Gson().newJsonReader(it.charStream())) }
    }

    /**
     * ResponseConverterFactory is added first, so it is asked about every type before GsonFactory;
     * Retrofit takes the first factory that returns a converter. The base URL is only required by
     * the builder and is never requested.
     */
    private val retrofit = Retrofit.Builder().baseUrl("http://localhost/")
        .addConverterFactory(ResponseConverterFactory()).addConverterFactory(GsonFactory).build()

    private fun body(text: String) = ResponseBody.create(MediaType.parse("application/json"), text)
    /**
     * Response.error with code 400 builds a response whose message is "Response.error()", which
     * the with-data test expects after the code.
     */
    private fun error(json: String) = Response.error<Any>(400, body(json))
    /**
     * Asks Retrofit for the converter chain's result for type, the same way a real call would read
     * its body.
     */
    private fun convert(type: Type, text: String) = retrofit.responseBodyConverter<Any>(type, arrayOf()).convert(body(text))

    @Test
    fun httpErrorTakesItsMessageFromTheBodysStatus() {
        val e = ApiException.Companion.fromHttpResponse("u", error("""{"status":{"message":"Bad token"}}"""), retrofit)
        assertEquals("Bad token", e.message)
        assertEquals("Bad token", e.parseAs(StringResponse::class.java)?.status?.message)
    }

    @Test
    fun httpErrorWithoutAStatusMessageHasNone() {
        assertNull(ApiException.Companion.fromHttpResponse("u", error(""), retrofit).message)
        assertNull(ApiException.Companion.fromHttpResponse("u", error("{}"), retrofit).message)
        assertNull(ApiException.Companion.fromHttpResponse("u", null, retrofit).message)
        // An HTML body must not make parsing throw; it simply yields no message.
        assertNull(ApiException.Companion.fromHttpResponse("u", error("<html>502</html>"), retrofit).message)
    }

    @Test
    fun networkAndUnexpectedErrorsKeepMessageAndCause() {
        val io = IOException("offline")
        val network = ApiException.Companion.fromIOException(io)
        assertEquals("offline", network.message)
        assertSame(io, network.cause)
        // An I/O failure carries no body, so parseAs yields null.
        assertNull(network.parseAs(StringResponse::class.java))
        val bug = IllegalStateException("bug")
        val unexpected = ApiException.Companion.fromThrowable(bug)
        assertEquals("bug", unexpected.message)
        assertSame(bug, unexpected.cause)
    }

    @Test
    fun errorWithDataNamesCodeAndMessage() {
        val e = ApiException.Companion.fromHttpErrorWithData("u", error("""{"status":{"message":"m"}}"""), retrofit)
        assertEquals("400 Response.error()", e.message)
        assertEquals("m", e.parseAs(StringResponse::class.java)?.status?.message)
        assertEquals("400 Response.error()", ApiException.Companion.fromHttpErrorWithData("u", error("<html>"), retrofit).message)
    }

    @Test
    fun parseAsReadsTheErrorBody() {
        val call = error("""{"status":{"message":"bad field"}}""")
        val e = ApiException("m", "u", call, ApiException.ErrorKind.HTTP_400_WITH_DATA, null, retrofit)
        assertEquals("bad field", e.parseAs(StringResponse::class.java)?.status?.message)
        // With kind HTTP and no Retrofit, the same JSON body is not parsed and null comes back.
        assertNull(ApiException("m", "u", call, ApiException.ErrorKind.HTTP, null, null).parseAs(StringResponse::class.java))
    }

    @Test
    fun converterReturnsStringAndStreamBodiesAndDelegatesTheRest() {
        assertEquals("héllo", convert(String::class.java, "héllo"))
        assertArrayEquals("raw".toByteArray(), (convert(InputStream::class.java, "raw") as InputStream).readBytes())
        // Any other type reaches GsonFactory, so success and status come straight from the JSON.
        val parsed = convert(object : TypeToken<BaseResponse<String>>() {}.type, """{"success":false,"status":{"message":"d"}}""") as BaseResponse<*>
        assertEquals(false, parsed.success)
        assertEquals("d", parsed.status.message)
    }

    @Test
    fun converterTurnsAnEmptyBodyIntoASuccess() {
        // The test expects success true for an empty body rather than a parse failure.
        val empty = convert(BaseResponse::class.java, "") as BaseResponse<*>
        assertEquals(true, empty.success)
    }
}
