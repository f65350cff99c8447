/*
 * Thread pool whose core size is the CPU count but at least 2, with a maximum of five threads per
 * CPU. Idle threads above the core size are kept for 10 seconds.
 */
package com.welvimex.knx.gathome.util;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CpuThreadPoolExecutor extends ThreadPoolExecutor {

    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    public static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;

    public CpuThreadPoolExecutor() {
        super(
                Math.max(2, CPU_COUNT),
                CPU_COUNT * 5,
                10L, KEEP_ALIVE_UNIT,
                new LinkedBlockingQueue<Runnable>());
    }
}
