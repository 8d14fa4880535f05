package com.gs.core.statusbar;

interface IWPStatusBarService {
    void setKeyLabel(int gravity, String label);
    void setKeyColorBlue(boolean isBlue);
    void setKeyColorAutoOrNot(boolean autoOrNot);
    void setKeyColor(String resName, String resType, String resPackagename, int textColor);
    void setUpgradeFailNoticed(boolean isNoticed);
}
