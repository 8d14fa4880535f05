package standin;

import com.gs.core.statusbar.IWPStatusBarService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the device's status bar service, "wp_status_bar_service": it keeps what it is told. */
public class StatusBarService extends IWPStatusBarService.Stub {
    public final Map<Integer, String> keyLabels = new ConcurrentHashMap<>();
    public boolean keyColorBlue;
    public boolean keyColorAuto;
    /** "name/type/package/textColor" of the last key colour. */
    public String keyColor;
    public boolean upgradeFailNoticed;

    @Override public void setKeyLabel(int gravity, String label) {
        keyLabels.put(gravity, label);
    }

    @Override public void setKeyColorBlue(boolean isBlue) {
        keyColorBlue = isBlue;
    }

    @Override public void setKeyColorAutoOrNot(boolean autoOrNot) {
        keyColorAuto = autoOrNot;
    }

    @Override public void setKeyColor(String resName, String resType, String resPackagename, int textColor) {
        keyColor = resName + "/" + resType + "/" + resPackagename + "/" + textColor;
    }

    @Override public void setUpgradeFailNoticed(boolean isNoticed) {
        upgradeFailNoticed = isNoticed;
    }
}
