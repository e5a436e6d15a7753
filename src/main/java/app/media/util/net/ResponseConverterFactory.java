package app.media.util.net;

import com.hb.gc.data.model.response.BaseResponse;

import java.io.EOFException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import timber.log.Timber;

/**
 * Returns String and InputStream bodies directly and maps an empty body to a successful {@link BaseResponse}.
 */
public class ResponseConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        @SuppressWarnings("unchecked")
        final Converter<ResponseBody, Object> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);

        // The delegate is looked up once per type, and the same converter is reused for every
        // body.
        return body -> {
            if (String.class.equals(type)) {
                // The whole body is read and decoded as UTF-8, then logged before it is
                // returned.
                String bodyString = new String(body.bytes(), "UTF-8");
                Timber.d(bodyString);
                return bodyString;
            } else if (InputStream.class.equals(type)) {
                // The stream is handed back without being read.
                return body.byteStream();
            }
            try {
                return delegate.convert(body);
            } catch (EOFException exception) {
                return new BaseResponse<>(true, null);
            }
        };
    }
}
