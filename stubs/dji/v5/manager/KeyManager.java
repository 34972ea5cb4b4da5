// Stand-in for the drone SDK: key reads, writes, actions and listeners while no aircraft is connected.
package dji.v5.manager;

import dji.sdk.keyvalue.key.DJIKey;
import dji.v5.common.callback.CommonCallbacks;
import dji.v5.common.error.NoAircraftError;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class KeyManager {
    private static final KeyManager INSTANCE = new KeyManager();

    private final List<Listening> listenings = new CopyOnWriteArrayList<>();

    private KeyManager() {
    }

    public static KeyManager getInstance() {
        return INSTANCE;
    }

    /**
     * No aircraft reports a value, so every key reads null.
     */
    public <R> R getValue(DJIKey<R> key) {
        return null;
    }

    public <R> R getValue(DJIKey<R> key, R defaultValue) {
        return defaultValue;
    }

    /**
     * An asynchronous read asks the aircraft, so it fails the way a read with no aircraft fails.
     */
    public <R> void getValue(DJIKey<R> key, CommonCallbacks.CompletionCallbackWithParam<R> callback) {
        if (callback != null) {
            callback.onFailure(new NoAircraftError());
        }
    }

    public <P> void setValue(DJIKey<P> key, P value, CommonCallbacks.CompletionCallback callback) {
        if (callback != null) {
            callback.onFailure(new NoAircraftError());
        }
    }

    public <R> void performAction(DJIKey.ActionKey<?, R> key, CommonCallbacks.CompletionCallbackWithParam<R> callback) {
        if (callback != null) {
            callback.onFailure(new NoAircraftError());
        }
    }

    public <P, R> void performAction(DJIKey.ActionKey<P, R> key, P param, CommonCallbacks.CompletionCallbackWithParam<R> callback) {
        performAction(key, callback);
    }

    public <R> void listen(DJIKey<R> key, Object holder, CommonCallbacks.KeyListener<R> listener) {
        listen(key, holder, false, listener);
    }

    /**
     * The listener is kept until it is cancelled. It is never called: with no aircraft no value
     * arrives, not even the first one that getOnce asks for.
     */
    public <R> void listen(DJIKey<R> key, Object holder, boolean getOnce, CommonCallbacks.KeyListener<R> listener) {
        listenings.add(new Listening(key, holder, listener));
    }

    public void cancelListen(DJIKey<?> key, Object holder) {
        listenings.removeIf(listening -> listening.key.equals(key) && listening.holder == holder);
    }

    public void cancelListen(DJIKey<?> key) {
        listenings.removeIf(listening -> listening.key.equals(key));
    }

    public void cancelListen(Object holder) {
        listenings.removeIf(listening -> listening.holder == holder);
    }

    private static final class Listening {
        final DJIKey<?> key;
        final Object holder;
        final CommonCallbacks.KeyListener<?> listener;

        Listening(DJIKey<?> key, Object holder, CommonCallbacks.KeyListener<?> listener) {
            this.key = key;
            this.holder = holder;
            this.listener = listener;
        }
    }
}
