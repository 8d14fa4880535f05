package com.gs.core.language;

interface ILanguageManager {
    String getValue(int id);
    void updateUserTranslation();
    String getCurrentLocaleString();
    void configByManual(String locale);
    void configByNvram();
    void configByAutoConfig();
}
