package standin;

import com.gs.core.dnd.IDndManager;

/** Stand-in for the device's do-not-disturb service, "dnd_service": it keeps the state. */
public class DndService extends IDndManager.Stub {
    public boolean on;

    @Override public void setDndOn() {
        on = true;
    }

    @Override public void setDndOff() {
        on = false;
    }

    @Override public boolean isDndOn() {
        return on;
    }
}
