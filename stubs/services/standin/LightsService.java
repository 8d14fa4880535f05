package standin;

import com.gs.core.light.IGsLightsService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the device's LED service, "gs_light_service": the LEDs are not here, so it keeps
 * each call it gets, as "name(arg,arg)" with colours in hex, for reading back.
 */
public class LightsService extends IGsLightsService.Stub {
    public final List<String> calls = new CopyOnWriteArrayList<>();

    private void call(String name, Object... args) {
        StringBuilder line = new StringBuilder(name).append('(');
        for (int i = 0; i < args.length; i++) {
            line.append(i == 0 ? "" : ",").append(args[i]);
        }
        calls.add(line.append(')').toString());
    }

    private static String hex(int color) {
        return String.format("0x%08X", color);
    }

    @Override public void updateLights() {
        call("updateLights");
    }

    @Override public void clearLight() {
        call("clearLight");
    }

    @Override public void openLed(int type) {
        call("openLed", type);
    }

    @Override public void openCustomLed(int color, int shineType, int shineOnTime, int shineOffTime) {
        call("openCustomLed", hex(color), shineType, shineOnTime, shineOffTime);
    }

    @Override public void closeCustomLed() {
        call("closeCustomLed");
    }

    @Override public void closeLed(int type) {
        call("closeLed", type);
    }

    @Override public void ignoreAll(boolean ignore) {
        call("ignoreAll", ignore);
    }

    @Override public void ignore(int type, boolean ignore) {
        call("ignore", type, ignore);
    }

    @Override public void openKeyLed(int keyLedType) {
        call("openKeyLed", keyLedType);
    }

    @Override public void closeKeyLed(int keyLedType) {
        call("closeKeyLed", keyLedType);
    }

    @Override public void setLedBrightness(int keyLedColor, int brightness) {
        call("setLedBrightness", hex(keyLedColor), brightness);
    }

    @Override public void setKeyboardLight(int brightness) {
        call("setKeyboardLight", brightness);
    }

    @Override public void openCrestronCenterBar(int color, int onTime, int offTime) {
        call("openCrestronCenterBar", hex(color), onTime, offTime);
    }

    @Override public void closeCrestronCenterBar() {
        call("closeCrestronCenterBar");
    }

    @Override public void openCrestronMute(int color, int onTime, int offTime) {
        call("openCrestronMute", hex(color), onTime, offTime);
    }

    @Override public void closeCrestronMute() {
        call("closeCrestronMute");
    }

    @Override public void onCrestronBootFinish() {
        call("onCrestronBootFinish");
    }
}
