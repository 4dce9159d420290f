/*
 * Passes the "time" value from the JSON reply, unchanged, to the owning task's callback.
 */
package com.dralavia.spiderwords.network;

class TimeSuccessTask implements Runnable {

    final TimeFetchTask owner;
    final long timeMillis;

    TimeSuccessTask(TimeFetchTask owner, long timeMillis) {
        this.owner = owner;
        this.timeMillis = timeMillis;
    }

    @Override
    public void run() {
        owner.listener.onResult(timeMillis);
    }
}
