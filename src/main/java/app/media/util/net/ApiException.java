package app.media.util.net;

import com.hb.gc.data.model.response.BaseResponse;

import i.a.e.f;

import java.io.IOException;

import k.b0.d.g;
import k.b0.d.k_2;

import l.c0;

import o.t;
import o.u;

import p.a.a;

/**
 * Describes the network error.
 **/
public final class ApiException extends RuntimeException {
    /**
     * Shared factory for every ApiException.
     */
    public static final Factory Companion = new Factory(null);

    private final f gson;

    private final u retrofit;

    private final t<?> call;

    public static final class Factory {
        private Factory() {
        }

        /**
         * The argument is ignored.
         */
        public Factory(g marker) {
            this();
        }

        public final ApiException fromIOException(IOException exception) {
            k_2.b(exception, "exception");
            // A NETWORK error keeps the IOException as its cause and its message.
            return new ApiException(exception.getMessage(), null, null, ApiException.ErrorKind.NETWORK, exception, null);
        }

        public final ApiException fromHttpResponse(String url, t<?> call, u retrofit) throws IOException {
            k_2.b(url, "url");
            k_2.b(retrofit, "retrofit");
            c0 body;
            String json;
            if (call != null) {
                body = call.c();
            } else {
                body = null;
            }
            if (body != null) {
                json = body.j();
            } else {
                // A missing call, missing body or null text is treated as an empty string.
                json = "";
            }
            if (json == null) {
                json = "";
            }
            // An empty body parses to null.
            BaseResponse response = new f().a(json, BaseResponse.class);
            BaseResponse.Status status = response != null ? response.getStatus() : null;
            String message;
            if (status != null) {
                message = status.getMessage();
            } else {
                message = null;
            }
            // The message comes from the parsed status, or is null when the body gives none.
            return new ApiException(message, url, call, ApiException.ErrorKind.HTTP, null, retrofit);
        }

        public final ApiException fromThrowable(Throwable exception) {
            k_2.b(exception, "exception");
            return new ApiException(exception.getMessage(), null, null, ApiException.ErrorKind.UNEXPECTED, exception, null);
        }

        public final ApiException fromHttpErrorWithData(String url, t<?> call, u retrofit) {
            k_2.b(url, "url");
            k_2.b(retrofit, "retrofit");
            // Joins call.b() and call.e() with a space; without a call it reads "null null".
            String errorMessage =
                    (new StringBuilder())
                            .append(String.valueOf(call != null ? Integer.valueOf(call.b()) : null))
                            .append(" ").append(String.valueOf(call != null ? call.e() : null))
                            .toString();
            ApiException httpErrorWithData = new ApiException(errorMessage, url, call, ApiException.ErrorKind.HTTP_400_WITH_DATA, null, retrofit);
            // The body is parsed right away. A parse failure is only logged, so the exception is
            // still returned.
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

        HTTP_400_WITH_DATA,

        HTTP_401_WITH_DATA,

        // Any other error that occurred while executing a request.
        UNEXPECTED
    }

    /**
     * The kind must be non-null.
     */
    public ApiException(String message, String url, t<?> call, ErrorKind httpError, Throwable th, u retrofit) {
        super(message, th);
        k_2.b(httpError, "_kind");
        this.call = call;
        this.retrofit = retrofit;
        gson = new f();
    }

    private void parseBody() {
        t<?> call = this.call;
        c0 body = call != null ? call.c() : null;
        if (body != null) {
            try {
                StringResponse stringResponse = (StringResponse) this.parseAs(StringResponse.class);
            } catch (IOException exception) {
                String errorMessage =
                        (new StringBuilder())
                                .append("Retrofit error ").append(exception)
                                .toString();
                // An IOException is logged here, never thrown.
                a.a(errorMessage, new Object[0]);
            }
        }
    }

    public static final void parseBodyOf(ApiException apiException) {
        apiException.parseBody();
    }

    /**
     * Returns null when there is no call, no body, or no retrofit.
     */
    public final <T> T parseAs(Class<T> type) throws IOException {
        k_2.b(type, "type");
        t<?> call = this.call;
        c0 body = call != null ? call.c() : null;
        T result = null;
        String bodyString = null;
        if ((body != null) && retrofit != null) {
            f gson = this.gson;
            c0 body1 = this.call.c();
            if (body1 != null) {
                bodyString = body1.j();
            }
            result = gson.a(bodyString, type);
        }

        return result;
    }
}
