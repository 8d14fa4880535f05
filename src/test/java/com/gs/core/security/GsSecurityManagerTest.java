/*
 * Tests GsSecurityManager and GsSecurityAdapter over the standin Device's security store, using
 * PEM, DER and PKCS#12 files made by TestCerts. setUp rebuilds those files, installs the standin,
 * empties the system, intermediate and user certificate stores, and resets model and OEM, so each
 * test starts with no certificates. Adapter calls are checked against the manager's state and
 * against the NVRAM items they write, such as the stored web certificate and comma-joined CA alias
 * lists. Files the code writes are read back from Device.SECURITY.writtenFiles.
 */
package com.gs.core.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.http.SslCertificate;

import com.gs.nvram.NvramManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;

import java.io.File;
import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.security.cert.X509Certificate;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.List;

import standin.Device;
import testsupport.TestCerts;

@RunWith(RobolectricTestRunner.class)
public class GsSecurityManagerTest {
    private GsSecurityManager security;
    private GsSecurityAdapter adapter;

    @Before
    public void setUp() throws Exception {
        TestCerts.make();
        Device.install();
        security = GsSecurityManager.instance();
        adapter = GsSecurityAdapter.instance();
        Device.SECURITY.systemCas.clear();
        Device.SECURITY.intermediateCas.clear();
        Device.SECURITY.userCerts.clear();
        NvramManager.instance().set("base_model", "GXV3370");
        NvramManager.instance().set(":oem_id", "");
    }

    /**
     * Counts matches of part, a regular expression, in text. The -1 limit keeps trailing empty
     * pieces so a match at the very end still counts: "aXbX" split on "X" gives ["a","b",""],
     * length 3, result 2.
     */
    private static int count(String text, String part) {
        return text.split(part, -1).length - 1;
    }

    // J25
    @Test
    public void caCertificatesInstallDecodeCombineAndDelete() throws Exception {
        // A successful install returns key 0 and the new alias as the value.
        AbstractMap.SimpleEntry<Integer, String> ca = security.installCaCert(TestCerts.PEM.getPath());
        assertEquals(Integer.valueOf(0), ca.getKey());
        AbstractMap.SimpleEntry<Integer, String> inter = security.installIntermediateCaCert(TestCerts.DER.getPath());
        assertEquals(Integer.valueOf(0), inter.getKey());
        assertEquals(Arrays.asList(ca.getValue()), security.getSystemCaAliases());
        assertEquals(Arrays.asList(inter.getValue()), security.getIntermediateCaAliases());
        // getAllCaAliases lists system aliases before intermediate ones.
        assertEquals(Arrays.asList(ca.getValue(), inter.getValue()), security.getAllCaAliases());

        SslCertificate ssl = security.decodeCaAlias(ca.getValue());
        assertEquals("dev01", ssl.getIssuedTo().getCName());
        X509Certificate x509 = security.decodeCaAliasX509(inter.getValue());
        assertEquals("CN=intermediate", x509.getSubjectX500Principal().getName());
        // An unknown alias decodes to null rather than throwing.
        assertNull(security.decodeCaAlias("no-such-alias"));

        File file = new File(security.fileForCaAlias(ca.getValue()));
        assertTrue(new String(Files.readAllBytes(file.toPath())).startsWith("-----BEGIN CERTIFICATE-----"));

        List<String> both = Arrays.asList(ca.getValue(), inter.getValue());
        // Combining writes both certificates to the given path, and exporting returns the same two
        // PEM blocks as a string.
        security.combineCaAliasToFile(both, "/data/system/certs/combined.pem");
        assertEquals(2, count(Device.SECURITY.writtenFiles.get("/data/system/certs/combined.pem"), "BEGIN CERTIFICATE"));
        assertEquals(2, count(security.exportCaAlias(both), "BEGIN CERTIFICATE"));

        security.deleteCaAlias(ca.getValue());
        security.deleteIntermediateCaAlias(inter.getValue());
        assertTrue(security.getAllCaAliases().isEmpty());
        // After deletion the alias maps to no file and the earlier file is gone from disk.
        assertNull(security.fileForCaAlias(ca.getValue()));
        assertFalse(file.exists());

        // A fresh manager, built through the non-public constructor after the service is marked
        // unavailable, returns null rather than an empty list.
        ShadowServiceManager.setServiceAvailability("gs_security_service", false);
        Constructor<GsSecurityManager> withoutService = GsSecurityManager.class.getDeclaredConstructor();
        withoutService.setAccessible(true);
        assertNull(withoutService.newInstance().getAllCaAliases());
    }

    @Test
    public void missingOrBadCaFilesAreRefused() throws Exception {
        // A missing file yields a nonzero key and an empty alias.
        AbstractMap.SimpleEntry<Integer, String> missing = security.installCaCert("target/no-such.pem");
        assertNotEquals(Integer.valueOf(0), missing.getKey());
        assertEquals("", missing.getValue());

        File junk = new File(TestCerts.DIR, "junk.pem");
        Files.write(junk.toPath(), "not a certificate".getBytes());
        // Unparseable content gives the OPT_ERR_CA_FORMAT code, the adapter's int result is
        // nonzero as well, and nothing ends up installed.
        assertEquals(Integer.valueOf(GsCertContext.CERT_OPT_CODE.OPT_ERR_CA_FORMAT.code),
                security.installCaCert(junk.getPath()).getKey());
        assertNotEquals(Integer.valueOf(0), security.installIntermediateCaCert(junk.getPath()).getKey());
        assertNotEquals(0, adapter.installSystemCA(junk.getPath()));
        assertTrue(security.getAllCaAliases().isEmpty());
    }

    // J26
    @Test
    public void userCertificatesFromPkcs12() {
        GsCertContext.USER_CERT_TYPE machine = GsCertContext.USER_CERT_TYPE.MACHINE;
        assertFalse(security.isUserCertInstalled(machine));
        assertNull(security.loadUserCert(machine));
        // installPKCS12 returns 0 on success, and the loaded certificate's common name also
        // becomes the 802.1X TLS user name.
        assertEquals(0, security.installPKCS12(TestCerts.P12.getPath(), machine, TestCerts.PASSWORD));
        assertTrue(security.isUserCertInstalled(machine));
        assertEquals("dev01", security.loadUserCert(machine).getIssuedTo().getCName());
        assertEquals("USRCERT_machine",
                security.getUserCertAlias(machine, GsCertContext.USER_KEY_TYPE.USER_KEY_PUBLIC));
        assertTrue(security.exportUserCert(machine).startsWith("-----BEGIN CERTIFICATE-----"));
        assertEquals("dev01", adapter.get8021xTlsUserName());

        // Deleting clears the installed flag, the TLS user name and the export.
        security.deleteUserCert(machine);
        assertFalse(security.isUserCertInstalled(machine));
        assertNull(adapter.get8021xTlsUserName());
        assertNull(security.exportUserCert(machine));
    }

    @Test
    public void wrongPasswordOrMissingFileInstallsNothing() {
        GsCertContext.USER_CERT_TYPE sip = GsCertContext.USER_CERT_TYPE.SIP;
        // A wrong password or missing file returns nonzero and leaves the target type uninstalled,
        // for SIP through either API and for the web server through the adapter.
        assertNotEquals(0, security.installPKCS12(TestCerts.P12.getPath(), sip, "wrong"));
        assertNotEquals(0, adapter.installUserCA("target/no-such.p12", sip, TestCerts.PASSWORD));
        assertFalse(security.isUserCertInstalled(sip));
        assertNotEquals(0, adapter.installWebUserCertificate(TestCerts.P12.getPath(), "wrong"));
        assertFalse(security.isUserCertInstalled(GsCertContext.USER_CERT_TYPE.WEBSERVER));
    }

    @Test
    public void adapterKeepsTheWebCertificateInItsItem() {
        // Item 8472 is emptied first, so the check below proves the adapter wrote the exported web
        // certificate there; deleting resets it to empty.
        NvramManager.instance().set("8472", "");
        assertEquals(0, adapter.installWebUserCertificate(TestCerts.P12.getPath(), TestCerts.PASSWORD));
        assertEquals(security.exportUserCert(GsCertContext.USER_CERT_TYPE.WEBSERVER),
                NvramManager.instance().get("8472"));
        adapter.deleteWebUserCertificate();
        assertEquals("", NvramManager.instance().get("8472"));
        assertFalse(security.isUserCertInstalled(GsCertContext.USER_CERT_TYPE.WEBSERVER));

        assertEquals(0, adapter.installUserCA(TestCerts.P12.getPath(), GsCertContext.USER_CERT_TYPE.WIFI, TestCerts.PASSWORD));
        adapter.deleteUserCA(GsCertContext.USER_CERT_TYPE.WIFI);
        assertFalse(security.isUserCertInstalled(GsCertContext.USER_CERT_TYPE.WIFI));
    }

    @Test
    public void tlsUserNameGetsADollarOnTheMercuryMini() {
        security.installPKCS12(TestCerts.P12.getPath(), GsCertContext.USER_CERT_TYPE.MACHINE, TestCerts.PASSWORD);
        // With model UC-2 and OEM 78, the TLS user name gains a trailing "$" and CA change by
        // provisioning is reported unsupported, unlike the default model in the last test.
        NvramManager.instance().set("base_model", "UC-2");
        NvramManager.instance().set(":oem_id", "78");
        assertEquals("dev01$", adapter.get8021xTlsUserName());
        assertFalse(adapter.supportCAChangeByProvision());
    }

    // J27
    @Test
    public void credentialsAreSavedAndLoaded() {
        assertNull(security.credentialLoadPassword("nothing-here"));
        byte[] secret = {1, 2, 3};
        assertEquals(0, security.credentialSavePassword("uc-engine-pwd", secret));
        assertArrayEquals(secret, security.credentialLoadPassword("uc-engine-pwd"));
        assertArrayEquals(secret, adapter.readUcEnginePassword());
    }

    // J28
    @Test
    public void userCaListsAreSavedLoadedAndExported() {
        // installSystemCA returns an int code, 0 on success, and the new alias is read back from
        // the adapter's list.
        int code = adapter.installSystemCA(TestCerts.PEM.getPath());
        assertEquals(0, code);
        String alias = adapter.getSystemCaAliases().get(0);
        String inter = security.installIntermediateCaCert(TestCerts.DER.getPath()).getValue();

        GsCertContext.USER_CA_TYPE wifi = GsCertContext.USER_CA_TYPE.CA_TYPE_WIFI;
        // Saving joins the aliases with commas into item 8439 for the Wi-Fi type and also writes
        // their certificates to the default Ethernet CA path.
        adapter.saveUserCAs(Arrays.asList(alias, inter), wifi);
        assertEquals(alias + "," + inter, NvramManager.instance().get("8439"));
        assertEquals(alias + "," + inter, adapter.loadUserCAs(wifi));
        assertEquals(Arrays.asList(alias, inter), adapter.loadUserCAsAsList(wifi));
        assertEquals("/data/system/certs/ca.pem", adapter.getDefaultEthernetCaPath());
        String exported = Device.SECURITY.writtenFiles.get(adapter.getDefaultEthernetCaPath());
        assertEquals(2, count(exported, "BEGIN CERTIFICATE"));

        // An empty list item loads as a one-element list holding the empty string, not as an empty
        // list.
        NvramManager.instance().set("22348", "");
        assertEquals(Arrays.asList(""), adapter.loadUserCAsAsList(GsCertContext.USER_CA_TYPE.CA_TYPE_SYSLOG));

        // After the system CA is deleted, exporting the Wi-Fi list again writes only the
        // intermediate certificate.
        adapter.deleteSystemCA(alias);
        adapter.exportUserCaCert(wifi);
        assertEquals(1, count(Device.SECURITY.writtenFiles.get("/data/system/certs/ca.pem"), "BEGIN CERTIFICATE"));
        assertTrue(adapter.supportCAChangeByProvision());
    }
}
