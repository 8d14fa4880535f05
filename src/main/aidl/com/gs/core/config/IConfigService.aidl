package com.gs.core.config;

import android.content.ComponentName;
import com.gs.core.config.IOnAppMessagesChangedListener;

interface IConfigService {
    void startAutoConfig();
    void cptUpdate();
    String getCountryCode();
    void applyConfig();
    void addOnAppMessagesChangedListener(String packageName, IOnAppMessagesChangedListener listener);
    void removeAppMessagesChangedListener(String packageName);
    void clearAppMessages(in ComponentName componentName);
    void appMessagesAdded(int addMessages, in ComponentName componentName);
    void appMessagesRemoved(int removedMessages, in ComponentName componentName);
}
