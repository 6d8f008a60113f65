/*
 * Returns the milliseconds left of a 45-minute limit counted from firstAnswerTime to leaveTime,
 * clamped at zero.
 */
package com.qualevia.future.utils;

public class RemainingTimeUtils {
    public static long getRemainingTime(long firstAnswerTime, long leaveTime){
        LogUtil.logError("getRemainTime time1:"+firstAnswerTime+" time2:"+leaveTime);
        if(leaveTime < firstAnswerTime){
            return 0;
        }
        // 2,700,000 ms; 10 minutes elapsed leaves 2,100,000.
        final long timeLimitMills = 45*60 * 1000;
        long timeRemain  = timeLimitMills -(leaveTime-firstAnswerTime);

        if(timeRemain<0){
            timeRemain = 0;
        }
        return timeRemain;
    }
}
