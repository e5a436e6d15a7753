/*
 * Wraps a failed Retrofit call as a RuntimeException whose Factory picks the kind: NETWORK for
 * IOExceptions, UNEXPECTED for other throwables, and HTTP or HTTP_400_WITH_DATA for error
 * responses. The error body is an OkHttp stream that can be consumed once, so each HTTP path reads
 * it a single time into bodyString, and parseAs decodes that kept text with Gson into any type.
 * parseAs needs both a response and a Retrofit; instances built from throwables have neither and
 * always return null.
 */
package app.media.util.net;

import com.hb.gc.data.model.response.BaseResponse;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

/**
 * Describes the network error.
 **/
public final class ApiException extends RuntimeException {
    public static final Factory Companion = new Factory(null);

    /**
     * Decoder shared by every parseAs call on this exception.
     */
    private final Gson gson;

    private final Retrofit retrofit;

    /**
     * The failed Retrofit response whose errorBody parseAs reads; null for the NETWORK and
     * UNEXPECTED kinds.
     */
    private final Response<?> call;

    // The error body can be read only once; its text is kept for every later parseAs.
    private String bodyString;

    public static final class Factory {
        private Factory() {
        }

        /**
         * The marker argument is ignored; it only selects this public constructor.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Keeps the IOException as the cause and its message as the message.
         */
        public final ApiException fromIOException(IOException exception) {
            Intrinsics.checkNotNullParameter(exception, "exception");
            return new ApiException(exception.getMessage(), null, null, ApiException.ErrorKind.NETWORK, exception, null);
        }

        /**
         * Reads the error body and takes the message from its status when the body parses as a
         * BaseResponse; otherwise the message is null.
         */
        public final ApiException fromHttpResponse(String url, Response<?> call, Retrofit retrofit) throws IOException {
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
            ResponseBody body;
            String json;
            if (call != null) {
                body = call.errorBody();
            } else {
                body = null;
            }
            if (body != null) {
                json = body.string();
            } else {
                json = "";
            }
            if (json == null) {
                json = "";
            }
            // An empty body parses to null, and so does a body that is not JSON.
            BaseResponse response;
            try {
                response = new Gson().fromJson(json, BaseResponse.class);
            } catch (JsonParseException exception) {
                response = null;
            }
            BaseResponse.Status status = response != null ? response.getStatus() : null;
            String message;
            if (status != null) {
                message = status.getMessage();
            } else {
                message = null;
            }
            ApiException httpError = new ApiException(message, url, call, ApiException.ErrorKind.HTTP, null, retrofit);
            // The body is read already, so parseAs reads its kept text.
            httpError.bodyString = json;
            return httpError;
        }

        public final ApiException fromThrowable(Throwable exception) {
            Intrinsics.checkNotNullParameter(exception, "exception");
            return new ApiException(exception.getMessage(), null, null, ApiException.ErrorKind.UNEXPECTED, exception, null);
        }

        /**
         * The message is the status line; for example, code 400 with message Bad Request gives 400
         * Bad Request.
         */
        public final ApiException fromHttpErrorWithData(String url, Response<?> call, Retrofit retrofit) {
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
            // Joins call.code() and call.message() with a space; without a call it reads "null null".
            String errorMessage =
                    (new StringBuilder())
                            .append(String.valueOf(call != null ? Integer.valueOf(call.code()) : null))
                            .append(" ").append(String.valueOf(call != null ? call.message() : null))
                            .toString();
            ApiException httpErrorWithData = new ApiException(errorMessage, url, call, ApiException.ErrorKind.HTTP_400_WITH_DATA, null, retrofit);
            // Decoding into StringResponse here discards the result but fills bodyString, so later
            // parseAs calls reuse the text; failures are only logged.
            ApiException.parseBodyOf(httpErrorWithData);
            return httpErrorWithData;
        }
    }

    /**
     * Identifies the event kind which triggered a {@link ApiException}.
     */
    public enum ErrorKind {
        // An {@link IOException} occurred while communicating to the server.
        NETWORK,

        HTTP,

        /**
         * Built by fromHttpErrorWithData, which also pre-reads its body.
         */
        HTTP_400_WITH_DATA,

        HTTP_401_WITH_DATA,

        // Any other error that occurred while executing a request.
        UNEXPECTED
    }

    /**
     * Null call and retrofit are accepted; parseAs then returns null.
     */
    public ApiException(String message, String url, Response<?> call, ErrorKind kind, Throwable cause, Retrofit retrofit) {
        super(message, cause);
        Intrinsics.checkNotNullParameter(kind, "_kind");
        this.call = call;
        this.retrofit = retrofit;
        gson = new Gson();
    }

    private void parseBody() {
        Response<?> call = this.call;
        ResponseBody body = call != null ? call.errorBody() : null;
        if (body != null) {
            try {
                this.parseAs(StringResponse.class);
            } catch (IOException | JsonParseException exception) {
                String errorMessage =
                        (new StringBuilder())
                                .append("Retrofit error ").append(exception)
                                .toString();
                // A read or parse failure is logged here, never thrown.
                Timber.d(errorMessage, new Object[0]);
            }
        }
    }

    public static final void parseBodyOf(ApiException apiException) {
        apiException.parseBody();
    }

    /**
     * Returns null when there is no response, no error body or no Retrofit. Otherwise the body is
     * read on the first call only, so a second call, even with another type, parses the same text;
     * Gson errors propagate as JsonParseException.
     */
    public final <T> T parseAs(Class<T> type) throws IOException {
        Intrinsics.checkNotNullParameter(type, "type");
        Response<?> call = this.call;
        ResponseBody body = call != null ? call.errorBody() : null;
        T result = null;
        if ((body != null) && retrofit != null) {
            Gson gson = this.gson;
            if (bodyString == null) {
                bodyString = body.string();
            }
            result = gson.fromJson(bodyString, type);
        }

        return result;
    }
}
