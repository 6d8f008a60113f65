/*
 * Makes random strings of letters and digits, which JanusClient uses as transaction ids.
 */
package com.qualevia.future.biz.webrtc.janus;

import java.util.Random;

public class RandomStrings {

    static final Random random = new Random();

    /**
     * Each of len characters is picked uniformly from the 62 in lit, so len 12 gives a
     * 12-character id.
     */
    public static String randomString(Integer len){
        String lit = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

        StringBuilder builder = new StringBuilder(len);

        for(int i = 0; i < len; ++i) {

            builder.append(lit.charAt(random.nextInt(lit.length())));
        }
        return builder.toString();

    }
}
