/*
 * Counts elapsed sport seconds on one background thread and posts a tick event on the global event
 * bus once per second. start seeds the counter and schedules the tick. stop shuts the thread down
 * so that a later start can build a new one. Every fifth count flags the event so that subscribers
 * save their data.
 */
package app.sport.monitor;

import com.tencent.bugly.crashreport.CrashReport;
import com.wx.lorvotix.core.sports.sport.event.TimeIncreaseEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 定时器
 * 定时更新时间
 */

public class SportTimer {
    private static final int SAVE_INTERVAL_SECONDS = 5;
    private AtomicInteger elapsedCounter;
    /**
     * One event instance is reused for every tick, so each post carries the same object with
     * updated fields.
     */
    private TimeIncreaseEvent timeEvent = new TimeIncreaseEvent();
    private ScheduledExecutorService executor;

    public SportTimer() {
        elapsedCounter = new AtomicInteger();
    }

    public void start(int startSeconds) {
        //防止重复启动；如果已经开启了，则直接结束
        if (executor != null && !executor.isShutdown()) {
            return;
        }
        executor = Executors.newSingleThreadScheduledExecutor();
        // The counter resumes from the given seconds, and the initial delay of 0 runs the first
        // tick at once. So start(7) posts 8, then 9, then 10, and 10 has saveTime true because 10
        // % 5 == 0.
        elapsedCounter.set(startSeconds);
        executor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                try {
                    elapsedCounter.incrementAndGet();
                    boolean saveTime = elapsedCounter.get() % SAVE_INTERVAL_SECONDS == 0;
                    timeEvent.setSaveTime(saveTime);
                    timeEvent.setSecond(elapsedCounter.get());
                    EventBus.getDefault().post(timeEvent);
                } catch (Exception e) {
                    CrashReport.postCatchedException(e);
                }
            }
        }, 0, 1, TimeUnit.SECONDS);
    }

    public void stop() {
        try {
            if (executor != null && !executor.isShutdown()) {
                executor.shutdownNow();
            }
            // Cleared so the guard in start finds no executor and builds a fresh one.
            executor = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
