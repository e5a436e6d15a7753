package com.hb.gc.data.model.response;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Response envelope: whether the call succeeded, its data and the server's status, e.g.
 * {"status":{"message":"…"}}.
 */
public class BaseResponse<T> {
    private Boolean success;
    private T data;
    private Status status;

    public BaseResponse(Boolean success, T data) {
        this.success = success;
        this.data = data;
    }

    // Bit 1 defaults success to false, bit 2 data to null.
    public BaseResponse(Boolean success, T data, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? Boolean.FALSE : success, (mask & 2) != 0 ? null : data);
    }

    public final Boolean getSuccess() {
        return success;
    }

    public final Status getStatus() {
        return status;
    }

    public static class Status {
        private String message;

        public final String getMessage() {
            return message;
        }
    }
}
