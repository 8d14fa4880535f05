/*
 * Writes four values of different types into the NvramManager singleton, commits them, then reads
 * each one back through the typed getter that matches the type it was set with. The order matters:
 * Device.install() comes before NvramManager.instance(), and all sets come before commit().
 */
import com.gs.nvram.NvramManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Device;

/**
 * What an app does with the configuration store: set and commit a few values, then read them
 * back typed. Runs under Robolectric against the stand-in device (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class NvramExample {
    @Test
    public void run() {
        Device.install();
        NvramManager nvram = NvramManager.instance();
        nvram.set("146", "meeting-room");
        nvram.set("1412", 300);
        nvram.set("22235", true);
        nvram.set("7000", 2.5);
        // commit() runs after all four sets, so every read below comes after the commit.
        nvram.commit();
        System.out.println("host name (146):        " + nvram.getString("146"));
        System.out.println("screen off secs (1412): " + nvram.getInt("1412"));
        System.out.println("screen lock (22235):    " + nvram.getBool("22235"));
        System.out.println("ratio (7000):           " + nvram.getDouble("7000"));
    }
}
