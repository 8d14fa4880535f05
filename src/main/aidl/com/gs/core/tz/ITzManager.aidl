package com.gs.core.tz;

interface ITzManager {
    void updateWhenTimeChanged();
    void configByManual(String tzId);
    void configByCpeOrProvision();
    void configByAutoConfig(String tzId);
    void configByDhcpOption();
}
