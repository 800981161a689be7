package com.galtetor.sportstacticboard.bus;

import android.os.Handler;
import android.os.Looper;

import b.a.d_2;

import com.a.a.b_2;
import com.a.a.c_2;

public class RxBus {

    /**
     * Created eagerly, so getInstance never returns null.
     */
    private static RxBus instance = new RxBus();

    private final c_2<BusEvent> relay = b_2.a().b();
    /**
     * Bound to the main looper, so posted runnables always run on the main thread.
     */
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
        Runnable runnable = () -> relay.a(event);
        // On the main thread the event is delivered before post returns. From other threads it is
        // queued and arrives later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    public d_2<BusEvent> getBus() {
        return relay;
    }
}
