/*
 * Lazily created singleton around the "timezone_service" binder (ITzManager). It sets the time
 * zone by hand or from a configuration source (CPE/provision, AutoConfig, DHCP option) and asks
 * the service to refresh after the clock changes. setTz is just configByManual. getTzId does not
 * ask the service: it reads this process's default TimeZone. Missing services make calls no-ops,
 * and a RemoteException is logged and swallowed.
 */
package com.gs.core.tz;

import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import java.util.TimeZone;

public class TzManager {

    private ITzManager mService;

    /**
     * Volatile so the double-checked locking in instance() publishes a fully constructed manager.
     */
    private static volatile TzManager instance = null;

    private static final String TAG = "TzManager";

    public static TzManager instance() {

        if (instance == null) {
            synchronized (TzManager.class) {
                if (instance == null) {
                    instance = new TzManager();
                }
            }
        }

        return instance;
    }

    private TzManager()
    {
        mService = ITzManager.Stub.asInterface(ServiceManager.getService("timezone_service"));

        if (mService == null) {
            Log.e(TAG, "Tz Manager get service failed!");
        }
    }

    /**
     * Retries the lookup only while the proxy is null; a proxy whose process has died is kept.
     */
    private ITzManager getService()
    {
        if (mService == null)
        {
            mService = ITzManager.Stub.asInterface(ServiceManager.getService("timezone_service"));
        }

        return mService;
    }

    /**
     * 设置时区
     */
    public void setTz(String tz)
    {
        configByManual(tz);
    }

    /**
     * 获取默认时区的ID
     */

    public String getTzId(){
        // Local to this process: the result reflects TimeZone.getDefault(), such as
        // "Asia/Shanghai", not what the service last stored.
        TimeZone tz = TimeZone.getDefault();
        return  tz.getID();//得到时区 ID
    }

    /**
     * 时间变化时更新时区
     */
    public void updateWhenTimeChanged()
    {
        ITzManager itm = getService();

        try {
            if (itm != null)
            {
                itm.updateWhenTimeChanged();
            }
        } catch(RemoteException e) {
            Log.e(TAG, "updateWhenTimeChanged error!");
        }
    }

    /**
     * 设置手动的时区
     *
     * @param tzId 配置的时区id
     */
    public void configByManual(String tzId)
    {
        ITzManager itm = getService();

        try {
            if (itm != null)
            {
                // The id is passed unchecked; null or unknown ids are left for the service to
                // handle.
                itm.configByManual(tzId);
            }
        } catch (RemoteException e) {
            Log.e(TAG, "configByManual error!");
        }
    }

    /**
     * 通过CPE或provision配置时区
     */
    public void configByCpeOrProvision()
    {
        ITzManager itm = getService();

        try {
            if (itm != null)
            {
                itm.configByCpeOrProvision();
            }
        } catch(RemoteException e) {
            Log.e(TAG, "configByCpeOrProvision error!");
        }
    }

    /**
     * 配上AutoConfig时区
     */
    public void configByAutoConfig(String tzid)
    {
        ITzManager itm = getService();

        try {
            if (itm != null)
            {
                // Like configByManual, the id is forwarded as given.
                itm.configByAutoConfig(tzid);
            }
        } catch(RemoteException e) {
            Log.e(TAG, "configByAutoConfig error!");
        }
    }

    /**
     * 配上DHCPOption时区
     */
    public void configByDhcpOption()
    {
        ITzManager itm = getService();

        try {
            if (itm != null)
            {
                itm.configByDhcpOption();
            }
        } catch(RemoteException e) {
            Log.e(TAG, "configByDhcpOption error!");
        }
    }

}
