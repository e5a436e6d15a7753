package app.media.util.net;

import com.hb.gc.data.model.response.BaseResponse;

import java.io.EOFException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import l.c0;

import o.h_2;
import o.u;

import p.a.a;

/**
 * Returns String and InputStream bodies directly and maps an empty body to a successful {@link BaseResponse}.
 */
public class ResponseConverterFactory extends h_2.a {
    @Override
    public h_2<c0, ?> a(final Type type, Annotation[] annotations, u retrofit) {
        @SuppressWarnings("unchecked")
        final h_2<c0, Object> delegate = retrofit.a(this, type, annotations);

        // The delegate is looked up once per type, and the same converter is reused for every
        // body.
        return body -> {
            if (String.class.equals(type)) {
                // The whole body is read and decoded as UTF-8, then passed to a.a before it is
                // returned.
                String bodyString = new String(body.c(), "UTF-8");
                a.a(bodyString);
                return bodyString;
            } else if (InputStream.class.equals(type)) {
                // The stream is handed back without being read.
                return body.a();
            }
            try {
                return delegate.a(body);
            } catch (EOFException exception) {
                return new BaseResponse<>(true, null);
            }
        };
    }
}
