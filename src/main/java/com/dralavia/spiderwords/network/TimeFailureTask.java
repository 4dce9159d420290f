/*
 * Reports a failed server time request by passing -1 to the owning task's callback.
 */
package com.dralavia.spiderwords.network;

class TimeFailureTask implements Runnable {

    final TimeFetchTask owner;

    TimeFailureTask(TimeFetchTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.listener.onResult(-1L);
    }
}
