/*
 * Provides one process-wide event bus. post hands each BusEvent to a PublishRelay on the main
 * thread, and getBus exposes that same relay to subscribers. Only subscribers present at delivery
 * time receive an event, because nothing is stored or replayed.
 */
package com.galtetor.sportstacticboard.bus;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Observable;

import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

public class RxBus {

    private static RxBus instance = new RxBus();

    /**
     * toSerialized orders accept calls that arrive from several threads at once.
     */
    private final Relay<BusEvent> relay = PublishRelay.<BusEvent>create().toSerialized();
    private Handler handler = new Handler(Looper.getMainLooper());

    private RxBus() {
    }

    public synchronized static RxBus getInstance() {
        return instance;
    }

    /**
     * Delivers the event on the main thread, posting it there when called from another thread.
     */
    public void post(BusEvent event) {
        Runnable runnable = () -> relay.accept(event);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            // Off the main thread the event is queued on the main looper, so subscribers receive
            // it after post has returned.
            handler.post(runnable);
        }
    }

    public Observable<BusEvent> getBus() {
        return relay;
    }
}
