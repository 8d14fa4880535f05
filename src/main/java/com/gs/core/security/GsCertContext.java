/*
 * Holds the shared constants for the security code: broadcast action strings for certificate
 * changes, the two user CA kinds with the storage key and export file each one uses, and the user
 * certificate kinds whose names are sent to the security service. It also holds numeric result
 * codes and alias prefixes for key kinds, and adds only lookups over these constants.
 */
package com.gs.core.security;

public class GsCertContext {

    public static final String ACTION_USER_CERT_INSTALLED  = "android.net.conn.USER_CERT_INSTALLED";
    public static final String ACTION_USER_CERT_REMOVED    = "android.net.conn.USER_CERT_REMOVED";
    public static final String ACTION_8021X_CONFIG_CHANGE  = "android.net.conn.8021X_CONFIG_CHANGE";


    /**
     * User CA type.
     */
    public enum USER_CA_TYPE {
        /**
         * pValue is the NVRAM key under which GsSecurityAdapter stores this kind's comma-joined
         * alias list, and exportPath is the file the adapter asks the service to fill with those
         * CAs.
         */
        CA_TYPE_WIFI(1, "8439","/data/system/certs/ca.pem"),
        CA_TYPE_SYSLOG(2, "22348","/data/system/certs/ca_syslog.pem");

        public final int code;
        public final String pValue;
        public final String exportPath;

        private USER_CA_TYPE(int code, String pvalue,String path) {
            this.code = code;
            this.pValue = pvalue;
            this.exportPath = path;
        }
    }

    /**
     * User certificate and key type.
     */
    public enum USER_CERT_TYPE {
        /**
         * appName is the string each GsSecurityManager call sends to the service for this kind;
         * isWifi is true only for MACHINE and WIFI, because the two-argument constructor sets it
         * false.
         */
        MACHINE(1, "machine",true),
        SIP(2, "sip"),
        WEBSERVER(3, "webserver"),
        WIFI(4, "wifi",true);
        public final int value;
        public final String appName;
        public final boolean isWifi;

        private USER_CERT_TYPE(int value, String appName) {
            this.value = value;
            this.appName = appName;
            this.isWifi = false;
        }
        private USER_CERT_TYPE(int value, String appName,boolean isWifi) {
            this.value = value;
            this.appName = appName;
            this.isWifi = isWifi;
        }

        /**
         * Linear scan over values() that returns null when no constant has the given number, for
         * example 5.
         */
        public static USER_CERT_TYPE findPkcsByAppType(int value) {
            for (USER_CERT_TYPE temp : USER_CERT_TYPE.values()) {
                if (value == temp.value) return temp;
            }
            return null;
        }
        /**
         * Same scan matched by a case-sensitive equals on appName; a null name throws
         * NullPointerException.
         */
        public static USER_CERT_TYPE findPkcsByAppName(String name) {
            for (USER_CERT_TYPE temp : USER_CERT_TYPE.values()) {
                if (name.equals(temp.appName)) return temp;
            }
            return null;
        }
    }

    public enum CERT_OPT_CODE {
        /**
         * Zero means success and each error is negative; GsSecurityAdapter returns
         * OPT_ERR_CERT_ENCODING's -9 when an installed web certificate cannot be exported.
         */
        OPT_SUCCESS(0), OPT_FAILED(-1), OPT_ERR_IMPORT_PKEY(-2), OPT_ERR_IMPORT_UKEY(-3),
        OPT_ERR_IMPORT_CA(-4), OPT_ERR_READ_FILE(-5), OPT_ERR_PKCS12_LOAD(-6), OPT_ERR_PASSWORD(-7),
        OPT_ERR_LOAD_CA(-8), OPT_ERR_CERT_ENCODING(-9), OPT_ERR_CA_FORMAT(-10),OPT_ERR_INTERMEDIATE_CA_FORMAT(-11),
        OPT_ERR_CERT_EXPIRED(-12),OPT_ERR_CERT_USE_1024BIT(-13),OPT_ERR_CERT_USE_SHA1(-14), OTP_ERR_MAX(-255);

        public int code;

        private CERT_OPT_CODE(int code) {
            this.code = code;
        }
    }

    public enum USER_KEY_TYPE {
        /**
         * alias is the prefix that GsSecurityManager.getUserCertAlias sends to the service beside
         * the certificate kind's appName.
         */
        USER_KEY_PUBLIC(1, "USRCERT_"), USER_KEY_PRIVATE(2, "USRPKEY_"), USER_KEY_CA(3, "CACERT_"), USER_KEY_TYPE_MAX(255, "");
        public int type;
        public String alias;

        private USER_KEY_TYPE(int type, String alias) {
            this.type = type;
            this.alias = alias;
        }
    }

}
