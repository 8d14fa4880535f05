/*
 * Gives callers a small facade over GsSecurityManager and the NVRAM store, passing system CA calls
 * straight through. User CA alias lists are kept in NVRAM as one comma-joined string per CA kind,
 * and the security service then writes those CAs out as a combined file. Web server certificates
 * are installed through the service, and their exported text is also copied into NVRAM; the
 * install is undone when the export returns nothing. Every NVRAM write or unset here is followed
 * by commit().
 */
package com.gs.core.security;

import android.net.http.SslCertificate;
import android.text.TextUtils;
import android.util.Log;

import com.gs.core.utils.ProductUtil;
import com.gs.nvram.NvramManager;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Helper class to access the security service
 */
public class GsSecurityAdapter {
    private final String   TAG        = GsSecurityAdapter.class.getSimpleName();
    private static volatile GsSecurityAdapter INSTANCE = null;
    private static final String  mDelimiter          = ",";

    private GsSecurityAdapter() {
    }

    /**
     * Singleton class method
     *
     * @return GsSecurityAdapter instance
     */
    public static GsSecurityAdapter instance() {
        // Double-checked locking: the volatile field makes the fully built instance visible to
        // other threads, and the second check inside the lock stops two threads that both saw null
        // from each creating an instance.
        if (INSTANCE == null) {
            synchronized (GsSecurityAdapter.class) {
                if (INSTANCE == null) {
                    INSTANCE = new GsSecurityAdapter();
                }
            }
        }
        return INSTANCE;
    }

    public List<String> getSystemCaAliases() {
        return GsSecurityManager.instance().getSystemCaAliases();
    }

    public void deleteSystemCA(String alias) {
        GsSecurityManager.instance().deleteCaAlias(alias);
    }

    public int installSystemCA(String path) {
        // Only the status code is returned, and the alias carried in the entry's value is not
        // passed on; -1 means the service was missing or the call failed.
        AbstractMap.SimpleEntry<Integer, String> ret = GsSecurityManager.instance().installCaCert(path);
        return ret.getKey();
    }


    // User CA certificate (for Syslog and ethernet)
    public void saveUserCAs(List<String> userAlias, GsCertContext.USER_CA_TYPE type) {
        //Save comma delimited User Aliases string to DB
        // Aliases must not contain the delimiter, or loading splits one alias into several. For
        // example, ["a","b"] is stored as "a,b".
        String joined = TextUtils.join(mDelimiter, userAlias);
        // The list is written and committed before the export because exportUserCaCert reads the
        // aliases back from NVRAM instead of using userAlias.
        NvramManager.instance().set(type.pValue, joined);
        NvramManager.instance().commit();
        exportUserCaCert(type);
    }

    public List<String> loadUserCAsAsList(GsCertContext.USER_CA_TYPE type) {
        //read from DB and split for further access
        String joined = NvramManager.instance().get(type.pValue);
        // split drops trailing empty strings, so "a,b," gives [a, b], while an empty stored value
        // gives a one-element list holding the empty string.
        String []aliasArr = joined.split(mDelimiter);
        List<String> aliasList = new ArrayList<>(aliasArr.length);
        Collections.addAll(aliasList,aliasArr);
        return aliasList;
    }

    public String loadUserCAs(GsCertContext.USER_CA_TYPE type) {
        return NvramManager.instance().get(type.pValue);
    }
    public String get8021xTlsUserName() {
        GsCertContext.USER_CERT_TYPE caType = GsCertContext.USER_CERT_TYPE.MACHINE;
        // The 802.1X TLS user name is the issued-to common name of the MACHINE certificate; the
        // result is null when the service returns no certificate.
        SslCertificate userCert = GsSecurityManager.instance().loadUserCert(caType);
        if (userCert == null) {
            return null;
        }

        String commonName = userCert.getIssuedTo().getCName();
        // When this ProductUtil check holds, a "$" is appended, so a common name of host01 becomes
        // host01$.
        if (ProductUtil.isMercuryMini()) {
            return commonName + "$";
        }
        return commonName;
    }
    public void exportUserCaCert(GsCertContext.USER_CA_TYPE type) {
        if(type.exportPath != null || !type.exportPath.equals("")) {
            // Reads the aliases back from NVRAM and has the service write those CAs together into
            // this type's exportPath file.
            List<String> userCAs = loadUserCAsAsList(type);
            GsSecurityManager.instance().combineCaAliasToFile(userCAs, type.exportPath);
        }
    }
    public String getDefaultEthernetCaPath(){
        // The Wi-Fi CA export file also serves as the default Ethernet CA path.
        return GsCertContext.USER_CA_TYPE.CA_TYPE_WIFI.exportPath;
    }

    // delete the user certificate of the given type
    public void deleteUserCA(GsCertContext.USER_CERT_TYPE type) {
        GsSecurityManager.instance().deleteUserCert(type);
    }


    public int installUserCA(String path, GsCertContext.USER_CERT_TYPE type, String password) {
        // Returns the service's status code, or -1 when the service is missing or the call fails.
        return GsSecurityManager.instance().installPKCS12(path, type, password);
    }
    public boolean supportCAChangeByProvision() {
        if (ProductUtil.isMercuryMini()) {
            Log.d(TAG,"supportCAChangeByProvision,false");
            return false;
        }
        Log.d(TAG,"supportCAChangeByProvision,true");
        return true;
    }
    public int installWebUserCertificate(String path,String password) {
        GsCertContext.USER_CERT_TYPE type = GsCertContext.USER_CERT_TYPE.WEBSERVER;
        // A non-zero install status is returned unchanged, and nothing is written to NVRAM.
        int ret = GsSecurityManager.instance().installPKCS12(path, type, password);
        if (ret != 0) return ret;

        String cert = GsSecurityManager.instance().exportUserCert(type);
        // Without exported text the certificate cannot be copied into NVRAM, so the certificate
        // just installed is removed to keep the service and NVRAM in step.
        if (cert == null) {
            GsSecurityManager.instance().deleteUserCert(type);
            return GsCertContext.CERT_OPT_CODE.OPT_ERR_CERT_ENCODING.code;
        }

        // The exported certificate text is stored and committed under this key, which
        // deleteWebUserCertificate unsets.
        NvramManager.instance().set("8472", cert);
        NvramManager.instance().commit();
        return 0;
    }

    public void deleteWebUserCertificate() {
        GsCertContext.USER_CERT_TYPE type = GsCertContext.USER_CERT_TYPE.WEBSERVER;
        GsSecurityManager.instance().deleteUserCert(type);
        NvramManager.instance().unset("8472");
        NvramManager.instance().commit();
    }
    public byte[] readUcEnginePassword() {
        // The password is loaded from the service under this fixed alias; the result is null when
        // the service is missing or the call fails.
        String key = "uc-engine-pwd";
        return GsSecurityManager.instance().credentialLoadPassword(key);
    }

}
