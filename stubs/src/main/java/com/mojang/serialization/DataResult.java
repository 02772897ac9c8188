// Stand-in for com.mojang.serialization.DataResult: a result or an error message.
package com.mojang.serialization;

import java.util.function.Function;

public final class DataResult<R> {
    private final R result;
    private final String error;

    private DataResult(R result, String error) { this.result = result; this.error = error; }
    public static <R> DataResult<R> success(R result) { return new DataResult<>(result, null); }
    /**
     * An error here holds only its message, never the partial result a DataFixerUpper error can
     * carry.
     */
    public static <R> DataResult<R> error(String message) { return new DataResult<>(null, message); }
    public <R2> DataResult<R2> map(Function<? super R, ? extends R2> function) { return error != null ? error(error) : success(function.apply(result)); }
    public <R2> DataResult<R2> flatMap(Function<? super R, ? extends DataResult<R2>> function) { return error != null ? error(error) : function.apply(result); }
}
