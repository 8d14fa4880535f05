package standin;

import com.gs.core.tz.ITzManager;

import java.util.TimeZone;

/**
 * Stand-in for the device's time zone service, "timezone_service": a zone set by hand or by auto
 * config becomes the process's default zone, as the system's zone does on the device; it keeps
 * which source last asked and counts the time changes.
 */
public class TzService extends ITzManager.Stub {
    /** "manual", "cpe", "autoconfig" or "dhcp". */
    public String lastSource;
    public int timeChanges;

    private void apply(String source, String tzId) {
        lastSource = source;
        if (tzId != null) {
            TimeZone.setDefault(TimeZone.getTimeZone(tzId));
        }
    }

    @Override public void updateWhenTimeChanged() {
        timeChanges++;
    }

    @Override public void configByManual(String tzId) {
        apply("manual", tzId);
    }

    @Override public void configByCpeOrProvision() {
        apply("cpe", null);
    }

    @Override public void configByAutoConfig(String tzId) {
        apply("autoconfig", tzId);
    }

    @Override public void configByDhcpOption() {
        apply("dhcp", null);
    }
}
