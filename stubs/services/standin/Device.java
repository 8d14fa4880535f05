package standin;

import com.gs.core.nvram.INvramManager;

import org.robolectric.shadows.ShadowServiceManager;

/**
 * The stand-in device: one plain stand-in per system service that the managers look up, each
 * kept for the whole run. The managers keep the service they find first, so install() runs before
 * any manager is used; it registers the same instances again each time, since Robolectric
 * forgets the registrations between tests.
 */
public final class Device {
    public static final NvramService NVRAM = new NvramService();

    private Device() {
    }

    public static void install() {
        ShadowServiceManager.addBinderService("gs_nvram_service", INvramManager.class, NVRAM);
    }
}
