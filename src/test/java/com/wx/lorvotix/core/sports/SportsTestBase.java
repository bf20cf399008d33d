package com.wx.lorvotix.core.sports;

import android.os.AsyncTask;

import com.wx.lorvotix.AppTestBase;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.sports.sport.event.InitFinishEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.database.DatabaseManager;
import app.sport.monitor.SportsManager;

/**
 * Base of the sports tests. The EventBus is one per process, while every test gets a new
 * application: before each test the subscribers left by earlier tests (their managers and
 * screens) are taken off the bus, with the sticky "managers ready" event of the old application;
 * after each test its queued sport saves end and the database of its application is let go, so that
 * the next application opens its own (else a sport left running by one test would be resumed by the next).
 */
public abstract class SportsTestBase extends AppTestBase {

    @After
    public void forgetThisTestsDatabase() throws InterruptedException {
        // the sport saves still queued run first: later, they would write into the next test's database
        CountDownLatch saved = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(saved::countDown);
        saved.await(30, TimeUnit.SECONDS);
        DatabaseManager.instance = null;
    }

    @Before
    public void forgetEarlierTestsSubscribers() throws Exception {
        EventBus bus = EventBus.getDefault();
        Field field = EventBus.class.getDeclaredField("typesBySubscriber");
        field.setAccessible(true);
        MyApplicationLike app = MyApplicationLike.getInstance();
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) field.get(bus)).keySet())) {
            if (app.getManager(subscriber.getClass()) != subscriber) {
                bus.unregister(subscriber);
            }
        }
        if (!app.getManager(SportsManager.class).isInitialized()) {
            bus.removeStickyEvent(InitFinishEvent.class);
        }
    }
}
