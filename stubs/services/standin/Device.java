package standin;

import com.gs.core.device.IDevStateService;
import com.gs.core.log.ILocalLogManager;
import com.gs.core.nvram.INvramManager;
import com.gs.core.security.ISecurityManager;
import com.gs.net.IGsNetworkService;

import org.robolectric.shadows.ShadowServiceManager;

/**
 * The stand-in device: one plain stand-in per system service that the managers look up, each
 * kept for the whole run. The managers keep the service they find first, so install() runs before
 * any manager is used; it registers the same instances again each time, since Robolectric
 * forgets the registrations between tests.
 */
public final class Device {
    public static final NvramService NVRAM = new NvramService();
    public static final DevStateService DEV_STATE = new DevStateService();
    public static final LocalLogService LOG = new LocalLogService();
    public static final NetworkService NETWORK = new NetworkService();
    public static final SecurityService SECURITY = new SecurityService();

    private Device() {
    }

    public static void install() {
        ShadowServiceManager.addBinderService("gs_nvram_service", INvramManager.class, NVRAM);
        ShadowServiceManager.addBinderService("gs_dev_state_service", IDevStateService.class, DEV_STATE);
        ShadowServiceManager.addBinderService("local_log_service", ILocalLogManager.class, LOG);
        ShadowServiceManager.addBinderService("gs_network_service", IGsNetworkService.class, NETWORK);
        ShadowServiceManager.addBinderService("gs_security_service", ISecurityManager.class, SECURITY);
    }
}
