/*
 * Tests WfdReceiverManager binding to and controlling a sink service, with the standin
 * SinkControlService installed into the Robolectric application. Connection changes are recorded
 * through the callback given to the constructor, and state changes through an IWfdReceiverListener
 * stub. The main looper is idled after bind and unbind so service connection callbacks are
 * delivered before the checks.
 */
package com.gs.core.wfd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.SinkControlService;

@RunWith(RobolectricTestRunner.class)
public class WfdReceiverManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Boolean> connections = new ArrayList<>();
    private final List<Integer> states = new ArrayList<>();

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // J47
    @Test
    public void bindsTheSinkAndControlsIt() {
        SinkControlService sink = SinkControlService.install(app);
        // connections::add records each connection change as a Boolean.
        WfdReceiverManager wfd = new WfdReceiverManager(app, connections::add);
        assertTrue(wfd.bindService(app));
        idle();
        assertEquals(Arrays.asList(true), connections);

        wfd.setAutoAccept(true);
        assertTrue(sink.autoAccept);
        // After binding the state is LISTENING, and pause then resume move it to PAUSED and then
        // PLAYING.
        assertEquals(WfdReceiverManager.STATE_LISTENING, wfd.getCurrentState());
        wfd.doPause();
        assertEquals(WfdReceiverManager.STATE_PAUSED, wfd.getCurrentState());
        wfd.doResume();
        assertEquals(WfdReceiverManager.STATE_PLAYING, wfd.getCurrentState());

        IWfdReceiverListener listener = new IWfdReceiverListener.Stub() {
            @Override public void onStateChanged(int state) {
                states.add(state);
            }
        };
        wfd.registerStateListener(listener);
        // updateState notifies only registered listeners, so the call after unregistering adds
        // nothing.
        wfd.updateState();
        wfd.unregisterStateListener(listener);
        wfd.updateState();
        assertEquals(Arrays.asList(WfdReceiverManager.STATE_PLAYING), states);

        wfd.unbindService(app);
        idle();
        // Unbinding leaves no bound connection and exactly one unbound one.
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }

    @Test
    public void withoutTheSinkAppNothingConnects() {
        WfdReceiverManager wfd = new WfdReceiverManager(app, connections::add);
        // Without the sink installed, bindService returns false, no connection callback fires and
        // the state reads -1.
        assertFalse(wfd.bindService(app));
        idle();
        assertTrue(connections.isEmpty());
        assertEquals(-1, wfd.getCurrentState());
    }
}
