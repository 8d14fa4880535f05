package com.gs.core.security;

interface ISecurityManager {
    List<String> getSystemCaAliases();
    List<String> getIntermediateCaAliases();
    byte[] decodeCaAlias(String caAlias);
    String[] installCaAlias(String path);
    String[] installIntermediateCa(String path);
    void deleteCaAlias(String alias);
    int installPKCS12(String path, String appName, String password);
    byte[] decodeUserAlias(String appName);
    boolean isUserCertInstalled(String appName);
    void deleteUserCert(String appName);
    String getUserCertAlias(String appName, String keyPrefix);
    String fileForCaAlias(String caAlias);
    void combineCAs(in List<String> caAliases, String file);
    String exportCAs(in List<String> caAliases);
    String combineUserCert(String appName);
    int savePassword(String alias, in byte[] password);
    byte[] loadPassword(String alias);
}
