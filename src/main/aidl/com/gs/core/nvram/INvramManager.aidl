package com.gs.core.nvram;

import com.gs.core.entity.AccountMap;

interface INvramManager {
    boolean isEmpty(String key);
    String getValueWithMemSize(String key, int memSize);
    String get(String key);
    String getSecurity(String key);
    String[] getAll();
    int set(String key, String value);
    int setSecurity(String key, String value);
    int unset(String key);
    int unsetSecurity(String key);
    int commit();
    int apply();
    int eraseAll();
    int eraseAllSecurity();
    int setNotify(String key);
    int unsetNotify(String key);
    int checkNotify(String key);
    int l1set(String key, String value);
    String l2get(String key);
    int l1setSecurity(String key, String value);
    int getMaxSipAccountCount();
    int getMaxExtAccountCount();
    int getMaxLineCount();
    int getMaxConfSeatCount();
    int getMaxVideoLineCount();
    int getAccountId(String accountType);
    AccountMap getAccountMap();
}
