/*
 * Wraps the system binder service registered as "gs_security_service" in a lazily created
 * singleton that offers CA, user certificate and stored-password operations. The constructor looks
 * the service up only once, so if it is absent at that point, every method on the instance takes
 * its null-service branch and returns a fallback value. Otherwise each method forwards its
 * arguments, sending a certificate kind as its appName string. Each method also catches
 * RemoteException, prints the stack trace and returns a fallback. The fallbacks differ by method:
 * null, an empty list or string, false, or -1.
 */
package com.gs.core.security;

import android.net.http.SslCertificate;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.security.KeyChain;
import android.util.Log;

import java.security.cert.X509Certificate;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

public class GsSecurityManager {
    private final String   TAG        = GsSecurityManager.class.getSimpleName();
    private static volatile GsSecurityManager INSTANCE = null;
    /**
     * Assigned only in the constructor, and it stays null if the service lookup found nothing.
     */
    private ISecurityManager mSecurityService = null;

    private GsSecurityManager() {
        // ServiceManager.getService finds the binder by name and asInterface wraps it in a typed
        // proxy; a null binder leaves the field null.
        mSecurityService = ISecurityManager.Stub.asInterface(ServiceManager.getService("gs_security_service"));
        if (mSecurityService == null) {
            Log.e(TAG,"GsSecurityManager get service failed!");
        }
    }

    /**
     * Singleton class method
     *
     * @return GsSecurityManager instance
     */
    public static GsSecurityManager instance() {
        // Same double-checked locking as GsSecurityAdapter.instance(), so the constructor and its
        // service lookup run at most once.
        if (INSTANCE == null) {
            synchronized (GsSecurityManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new GsSecurityManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Interface for {@link GsSecurityManager#getSystemCaAliases()}.
     *
     */
    public List<String> getSystemCaAliases() {
        // A missing service returns null but a failed call returns an empty list, so callers can
        // tell the two cases apart.
        if (mSecurityService == null) {
            Log.e(TAG,"security service is null");
            return null;
        }
        try {
            return mSecurityService.getSystemCaAliases();
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
        return new ArrayList<>();
    }

    public List<String> getIntermediateCaAliases() {
        // Same fallbacks as getSystemCaAliases: null for a missing service, an empty list for a
        // failed call.
        if (mSecurityService == null) {
            Log.e(TAG,"security service is null");
            return null;
        }
        try {
            return mSecurityService.getIntermediateCaAliases();
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
        return new ArrayList<>();
    }

    public List<String> getAllCaAliases() {
        List<String> systemCAs =getSystemCaAliases();
        List<String> interCAs = getIntermediateCaAliases();
        // Both lists are null when the service is missing, and so is the result.
        if (systemCAs == null) {
            return null;
        }
        // addAll changes the system CA list in place; interCAs is not null here because both
        // lookups check the same field, and each returns null only when that field is null.
        systemCAs.addAll(interCAs);
        return systemCAs;
    }

    /**
     * Interface for {@link GsSecurityManager#decodeCaAlias(String)}.
     *
     */
    public SslCertificate decodeCaAlias(String caAlias) {
        if (mSecurityService == null) {
            Log.e(TAG,"security service is null");
            return null;
        }
        // The empty initial array is replaced by the service's answer, and a null answer returns
        // null.
        byte[] encodedCertificate = new byte[0];
        try {
            encodedCertificate = mSecurityService.decodeCaAlias(caAlias);

            if (encodedCertificate == null) return null;


            // KeyChain.toCertificate parses the encoded bytes into an X509Certificate, and
            // SslCertificate then wraps it.
            X509Certificate cert = KeyChain.toCertificate(encodedCertificate);
            return new SslCertificate(cert);
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Same lookup as decodeCaAlias, but it returns the parsed X509Certificate without the
     * SslCertificate wrapper.
     */
    public X509Certificate decodeCaAliasX509(String caAlias) {
        if (mSecurityService == null) {
            Log.e(TAG,"security service is null");
            return null;
        }
        byte[] encodedCertificate = new byte[0];
        try {
            encodedCertificate = mSecurityService.decodeCaAlias(caAlias);

            if (encodedCertificate == null) return null;


            return KeyChain.toCertificate(encodedCertificate);
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
        return null;
    }
    /**
     * Interface for {@link GsSecurityManager#installCaCert(String)}.
     *
     */
    public AbstractMap.SimpleEntry<Integer,String> installCaCert(String path) {
        int code;
        if (mSecurityService == null) {
            Log.e(TAG,"security service is null");
            // -1 matches CERT_OPT_CODE.OPT_FAILED, and every failure entry from this method has an
            // empty value.
            return new AbstractMap.SimpleEntry<>(-1, "");
        }
        try {
            // The service answers with a string array: element 0 is the status code, and element 1
            // is read only when that code is 0. For example, {"0","x"} gives (0,"x") and {"-4"}
            // gives (-4,"").
            String []ret = mSecurityService.installCaAlias(path);
            code = Integer.parseInt(ret[0]);
            AbstractMap.SimpleEntry<Integer,String> entry = new AbstractMap.SimpleEntry<>(code,"");

            if (code == 0) {
                entry.setValue(ret[1]);
            }
            return entry;
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
        return new AbstractMap.SimpleEntry<>(-1,"");
    }

    public AbstractMap.SimpleEntry<Integer,String> installIntermediateCaCert(String path) {
        int code;
        if (mSecurityService == null) {
            Log.e(TAG,"security service is null");
            return new AbstractMap.SimpleEntry<>(-1, "");
        }
        try {
            // Same result layout and fallbacks as installCaCert, but it goes through the service's
            // intermediate CA install.
            String []ret = mSecurityService.installIntermediateCa(path);
            code = Integer.parseInt(ret[0]);
            AbstractMap.SimpleEntry<Integer,String> entry = new AbstractMap.SimpleEntry<>(code,"");

            if (code == 0) {
                entry.setValue(ret[1]);
            }
            return entry;
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
        return new AbstractMap.SimpleEntry<>(-1,"");
    }

    /**
     * Interface for {@link GsSecurityManager#deleteCaAlias(String)}.
     *
     */
    public void deleteCaAlias(String alias) {
        if (mSecurityService == null) {
            Log.e(TAG,"security service is null");
            return ;
        }
        try {
            mSecurityService.deleteCaAlias(alias);
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Interface for {@link GsSecurityManager#deleteCaAlias(String)}.
     *
     */
    public void deleteIntermediateCaAlias(String alias) {
        // Intermediate CAs are removed with the same service call as the other CA aliases.
        deleteCaAlias(alias);
    }

    /**
     * Interface for {@link GsSecurityManager#installPKCS12(String, GsCertContext.USER_CERT_TYPE, String)}.
     *
     */
    public int installPKCS12(String path,GsCertContext.USER_CERT_TYPE type,String password) {
        if (mSecurityService == null) {
            Log.e(TAG,"security service is null");
            return -1;
        }
        try {
            // Returns the service's install status for the kind's appName, or -1 when the service
            // is missing or the call fails.
            return mSecurityService.installPKCS12(path,type.appName,password);
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
        return -1;
    }

    /**
     * Interface for {@link GsSecurityManager#loadUserCert(GsCertContext.USER_CERT_TYPE)}.
     *
     */
    public SslCertificate loadUserCert(GsCertContext.USER_CERT_TYPE type) {

        if (mSecurityService == null) {
            Log.e(TAG,"security service is null");
            return null;
        }
        String userAlias = type.appName;
        byte[] encodedCertificate = new byte[0];
        try {
            // Looks the certificate up by the kind's appName. Unlike decodeCaAlias, a
            // RemoteException returns null at once, so the parse below runs only with a non-null
            // encoding.
            encodedCertificate = mSecurityService.decodeUserAlias(userAlias);
        } catch (RemoteException ex) {
            ex.printStackTrace();
            return null;
        }
        if (encodedCertificate == null) return null;

        X509Certificate cert = KeyChain.toCertificate(encodedCertificate);
        return new SslCertificate(cert);
    }

    /**
     * Interface for {@link GsSecurityManager#isUserCertInstalled}.
     *
     */
    public boolean isUserCertInstalled(GsCertContext.USER_CERT_TYPE type) {
        if (mSecurityService == null) {
            Log.e(TAG,"security service is null");
            return false;
        }
        try {
            // A missing service and a failed call both return false, the same answer as an
            // uninstalled certificate.
            return mSecurityService.isUserCertInstalled(type.appName);
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Interface for {@link GsSecurityManager#deleteUserCert}.
     *
     */
    public void deleteUserCert(GsCertContext.USER_CERT_TYPE type) {
        if (mSecurityService == null) {
            Log.e(TAG, "security service is null");
            return;
        }
        try {
            mSecurityService.deleteUserCert(type.appName);
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Interface for {@link GsSecurityManager#getUserCertAlias}.
     *
     */
    public String getUserCertAlias(GsCertContext.USER_CERT_TYPE certType, GsCertContext.USER_KEY_TYPE keyType) {
        if (mSecurityService == null) {
            Log.e(TAG,"security service is null");
            return null;
        }
        try {
            // Sends the kind's appName and the key type's prefix; for example, WIFI with
            // USER_KEY_PRIVATE sends "wifi" and "USRPKEY_". The result is null when the service is
            // missing or the call fails.
            return mSecurityService.getUserCertAlias(certType.appName, keyType.alias);
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Interface for {@link GsSecurityManager#fileForCaAlias(String)}.
     *
     */
    public String fileForCaAlias(String caAlias) {
        if (mSecurityService == null) {
            Log.e(TAG,"security service is null");
            return null;
        }
        try {
            // Returns the service's answer for the alias, or null when the service is missing or
            // the call fails.
            return mSecurityService.fileForCaAlias(caAlias);
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Interface for {@link GsSecurityManager#combineCaAliasToFile(List, String)}.
     */
    public void combineCaAliasToFile(List<String> CAs,String file) {
        if (mSecurityService == null) {
            Log.e(TAG,"security service is null");
            return;
        }

        Log.d(TAG,"combineCaAliasToFile,path:"+ file);
        try {
            // The service combines the listed CAs into the given path; GsSecurityAdapter passes a
            // USER_CA_TYPE exportPath here.
            mSecurityService.combineCAs(CAs, file);
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Interface for {@link GsSecurityManager#exportCaAlias(List)}.
     * @return the exported CAs, or an empty string on failure
     */
    public String exportCaAlias(List<String> CAs) {
        if (mSecurityService == null) {
            Log.e(TAG,"security service is null");
            return "";
        }

        try {
            // Failure returns an empty string here, whereas exportUserCert returns null.
            return mSecurityService.exportCAs(CAs);
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Interface for {@link GsSecurityManager#exportUserCert(GsCertContext.USER_CERT_TYPE)}.
     * @return the exported user certificate, or null on failure
     */
    public String exportUserCert(GsCertContext.USER_CERT_TYPE type) {
        if (mSecurityService == null) {
            Log.e(TAG,"security service is null");
            return null;
        }
        try {
            // The export uses the service's combineUserCert for the kind's appName;
            // GsSecurityAdapter treats a null result as a failed export and removes the
            // certificate.
            return mSecurityService.combineUserCert(type.appName);
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Interface for {@link GsSecurityManager#credentialSavePassword}.
     * Saves the password under the given alias.
     */
    public int credentialSavePassword(String alias, byte[] password) {
        if (mSecurityService == null) {
            Log.e(TAG,"security service is null");
            return -1;
        }
        try {
            // Returns the service's status for the save, or -1 when the service is missing or the
            // call fails.
            return mSecurityService.savePassword(alias, password);
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
        return -1;
    }

    /**
     * Interface for {@link GsSecurityManager#credentialLoadPassword}.
     * @return the password stored under the given alias, or null on failure
     */
    public byte[] credentialLoadPassword(String alias) {
        if (mSecurityService == null) {
            Log.e(TAG,"security service is null");
            return null;
        }
        try {
            // Returns the bytes the service holds for the alias; GsSecurityAdapter reads its
            // uc-engine-pwd alias through this method.
            return mSecurityService.loadPassword(alias);
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
        return null;
    }

}
