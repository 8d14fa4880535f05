package standin;

import com.gs.core.audioservice.IWPAudioService;
import com.gs.core.config.IConfigService;
import com.gs.core.device.IDevStateService;
import com.gs.core.dnd.IDndManager;
import com.gs.core.hid.IHidManager;
import com.gs.core.keyevent.IPttKeyService;
import com.gs.core.language.ILanguageManager;
import com.gs.core.light.IGsLightsService;
import com.gs.core.log.ILocalLogManager;
import com.gs.core.nvram.INvramManager;
import com.gs.core.pm.IGsPackageManager;
import com.gs.core.security.ISecurityManager;
import com.gs.core.statusbar.IWPStatusBarService;
import com.gs.core.time.ITimeManager;
import com.gs.core.tz.ITzManager;
import com.gs.net.IGsExtBoardService;
import com.gs.net.IGsNetworkService;

import org.robolectric.shadows.ShadowServiceManager;

/**
 * The stand-in device: one plain stand-in per system service that the managers look up, each
 * kept for the whole run (the screen-sharing sink app, SinkControlService, is installed apart).
 * The managers keep the service they find first, so install() runs before any manager is used;
 * it registers the same instances again each time, since Robolectric forgets the registrations
 * between tests.
 */
public final class Device {
    public static final NvramService NVRAM = new NvramService();
    public static final DevStateService DEV_STATE = new DevStateService();
    public static final LocalLogService LOG = new LocalLogService();
    public static final NetworkService NETWORK = new NetworkService();
    public static final SecurityService SECURITY = new SecurityService();
    public static final AudioService AUDIO = new AudioService();
    public static final DndService DND = new DndService();
    public static final LightsService LIGHTS = new LightsService();
    public static final StatusBarService STATUS_BAR = new StatusBarService();
    public static final HidService HID = new HidService();
    public static final PttKeyService PTT = new PttKeyService();
    public static final ExtBoardService EXT_BOARD = new ExtBoardService();
    public static final ConfigService CONFIG = new ConfigService();
    public static final TimeService TIME = new TimeService();
    public static final TzService TZ = new TzService();
    public static final LanguageService LANGUAGE = new LanguageService();
    public static final PackageService PACKAGES = new PackageService();

    private Device() {
    }

    public static void install() {
        ShadowServiceManager.addBinderService("gs_nvram_service", INvramManager.class, NVRAM);
        ShadowServiceManager.addBinderService("gs_dev_state_service", IDevStateService.class, DEV_STATE);
        ShadowServiceManager.addBinderService("local_log_service", ILocalLogManager.class, LOG);
        ShadowServiceManager.addBinderService("gs_network_service", IGsNetworkService.class, NETWORK);
        ShadowServiceManager.addBinderService("gs_security_service", ISecurityManager.class, SECURITY);
        ShadowServiceManager.addBinderService("wp_audio", IWPAudioService.class, AUDIO);
        ShadowServiceManager.addBinderService("dnd_service", IDndManager.class, DND);
        ShadowServiceManager.addBinderService("gs_light_service", IGsLightsService.class, LIGHTS);
        ShadowServiceManager.addBinderService("wp_status_bar_service", IWPStatusBarService.class, STATUS_BAR);
        ShadowServiceManager.addBinderService("hid_service", IHidManager.class, HID);
        ShadowServiceManager.addBinderService("ptt_key_service", IPttKeyService.class, PTT);
        ShadowServiceManager.addBinderService("gs_ext_board_service", IGsExtBoardService.class, EXT_BOARD);
        ShadowServiceManager.addBinderService("gs_config_service", IConfigService.class, CONFIG);
        ShadowServiceManager.addBinderService("time_service", ITimeManager.class, TIME);
        ShadowServiceManager.addBinderService("timezone_service", ITzManager.class, TZ);
        ShadowServiceManager.addBinderService("language_service", ILanguageManager.class, LANGUAGE);
        ShadowServiceManager.addBinderService("gs_package_service", IGsPackageManager.class, PACKAGES);
    }
}
