/*
 * Parse target with a String payload that ApiException uses to pre-read error bodies.
 */
package app.media.util.net;

import com.hb.gc.data.model.response.BaseResponse;

public final class StringResponse extends BaseResponse<String> {
    public StringResponse() {
        super(null, null, 3, null);
    }
}
