/*
 * A service that, once created, posts event code 4 on the app's RxBus about once a second from a
 * background task until it is destroyed. It also registers itself on the bus, but its event
 * handler does nothing.
 */
package com.jalleza.shebaocr.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.jalleza.shebaocr.app.TaskExecutor;
import com.jalleza.shebaocr.component.RxBus;

import io.reactivex.disposables.Disposable;

public class HeartBeatService extends Service implements RxBus.EventListener {

    private Disposable subscription;
    private String tag;
    /**
     * Cleared only by onDestroy. The loop checks it after each sleep, so one more event can be
     * posted after destruction begins.
     */
    private boolean running = true;
    private int beatCount = 0;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers with the bus even though onRxEvent ignores every event; onDestroy unregisters
        // it.
        subscription = RxBus.getDefault().register(this);
        TaskExecutor.getInstance().execute(heartBeatTask);
    }


    /**
     * 心跳任务，每秒发送一次
     */
    private Runnable heartBeatTask = new Runnable() {
        @Override
        public void run() {
            try {
                while (running) {
                    // 发送心跳包
                    Thread.sleep(1000);
                    RxBus.getDefault().post(4);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
        if (heartBeatTask != null) {
            TaskExecutor.getInstance().remove(heartBeatTask);
        }
        RxBus.getDefault().unregister(subscription);
    }

    @Override
    public void onRxEvent(int eventType, final Object data) {
    }
}
