/*
 * Takes the server time fetched in PackagesMenu.resume and stores it as the screen's passedTime,
 * unless WeeklyCountdown reports the current passedTime as weekly-unlocked.
 */
package com.dralavia.spiderwords.level;

import com.dralavia.spiderwords.moregames.LongCallback;
import com.dralavia.spiderwords.weekly.WeeklyCountdown;

class TimeListener implements LongCallback {
    final PackagesMenu screen;

    TimeListener( PackagesMenu screen){
        this.screen = screen;
    }


    @Override
    public void onResult(long value) {
        if (!WeeklyCountdown.getInstance().isWeeklyUnlocked(screen.passedTime))
            screen.passedTime = value;
    }

}
