package standin;

import com.gs.core.entity.AccountMap;
import com.gs.core.nvram.INvramManager;
import com.gs.nvram.NvramJNI;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the device's nvram service, "gs_nvram_service". Values live in NvramJNI's map, the
 * store that the device's native library reads too; security values and notify flags live beside
 * them. Every write answers 0, the device's success.
 */
public class NvramService extends INvramManager.Stub {
    public final Map<String, String> security = new ConcurrentHashMap<>();
    public final Set<String> notifyFlags = ConcurrentHashMap.newKeySet();
    /** How many times commit or apply has run. */
    public int commits;

    public int maxSipAccountCount = 6;
    public int maxExtAccountCount = 0;
    public int maxLineCount = 6;
    public int maxConfSeatCount = 0;
    public int maxVideoLineCount = 0;
    public AccountMap accountMap = new AccountMap();

    private static String valueOf(Map<String, String> map, String key) {
        String value = key == null ? null : map.get(key);
        return value == null ? "" : value;
    }

    /** How many writes have reached the service. */
    public int writes;

    private int put(Map<String, String> map, String key, String value) {
        writes++;
        if (value == null) {
            map.remove(key);
        } else {
            map.put(key, value);
        }
        return 0;
    }

    @Override public boolean isEmpty(String key) {
        return get(key).isEmpty();
    }

    /** The value cut to what fits a buffer of memSize bytes with its terminating zero. */
    @Override public String getValueWithMemSize(String key, int memSize) {
        String value = get(key);
        return value.length() < memSize ? value : value.substring(0, Math.max(0, memSize - 1));
    }

    @Override public String get(String key) {
        return NvramJNI.nvramGet(key);
    }

    @Override public String getSecurity(String key) {
        return valueOf(security, key);
    }

    /** Every item as "key=value". */
    @Override public String[] getAll() {
        List<String> all = new ArrayList<>();
        for (Map.Entry<String, String> entry : NvramJNI.VALUES.entrySet()) {
            all.add(entry.getKey() + "=" + entry.getValue());
        }
        return all.toArray(new String[0]);
    }

    @Override public int set(String key, String value) {
        return put(NvramJNI.VALUES, key, value);
    }

    @Override public int setSecurity(String key, String value) {
        return put(security, key, value);
    }

    @Override public int unset(String key) {
        NvramJNI.VALUES.remove(key);
        return 0;
    }

    @Override public int unsetSecurity(String key) {
        security.remove(key);
        return 0;
    }

    @Override public int commit() {
        commits++;
        return 0;
    }

    @Override public int apply() {
        return commit();
    }

    @Override public int eraseAll() {
        NvramJNI.VALUES.clear();
        return 0;
    }

    @Override public int eraseAllSecurity() {
        security.clear();
        return 0;
    }

    @Override public int setNotify(String key) {
        notifyFlags.add(key);
        return 0;
    }

    @Override public int unsetNotify(String key) {
        notifyFlags.remove(key);
        return 0;
    }

    /** 1 while the key is flagged, else 0. */
    @Override public int checkNotify(String key) {
        return notifyFlags.contains(key) ? 1 : 0;
    }

    @Override public int l1set(String key, String value) {
        return set(key, value);
    }

    @Override public String l2get(String key) {
        return get(key);
    }

    @Override public int l1setSecurity(String key, String value) {
        return setSecurity(key, value);
    }

    @Override public int getMaxSipAccountCount() {
        return maxSipAccountCount;
    }

    @Override public int getMaxExtAccountCount() {
        return maxExtAccountCount;
    }

    @Override public int getMaxLineCount() {
        return maxLineCount;
    }

    @Override public int getMaxConfSeatCount() {
        return maxConfSeatCount;
    }

    @Override public int getMaxVideoLineCount() {
        return maxVideoLineCount;
    }

    @Override public int getAccountId(String accountType) {
        return accountMap.getAccountId(accountType);
    }

    @Override public AccountMap getAccountMap() {
        return accountMap;
    }
}
