package com.dralavia.spiderwords.moregames;

/**
 * Callback that receives a long value.
 */
public interface LongCallback {
    void onResult(long callbackResult);
}
