/*
 * Joins a given SSID by one of two paths, chosen at run time by the SDK level. From Android 10 (Q)
 * it asks ConnectivityManager for a matching Wi-Fi network and binds the whole process to it once
 * it is available; below that it adds a WifiConfiguration and enables it. attach must run before
 * connect, because connect reads the context that attach stores.
 */
package app.common.net.wifi;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;

/**
 * Joins the phone to a Wi-Fi network (the device hotspot) from inside the app: from Android 10 a
 * network request whose network the app's traffic is then bound to, before that a configured
 * network that is enabled.
 */
public class WifiHelper {

    /**
     * Null until attach is called, and connect dereferences it.
     */
    private Context context;

    public void attach(Activity activity) {
        context = activity.getApplicationContext();
    }

    public void connect(String ssid, String pwd) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WifiNetworkSpecifier.Builder specifier = new WifiNetworkSpecifier.Builder().setSsid(ssid);
            // An empty password asks for an open network; pwd must not be null.
            if (!pwd.isEmpty()) {
                specifier.setWpa2Passphrase(pwd);
            }
            ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
            // Removing NET_CAPABILITY_INTERNET lets the request match a network that gives no
            // internet access.
            connectivity.requestNetwork(new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .setNetworkSpecifier(specifier.build()).build(), new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    // From here on, the process's new sockets go through this network instead of
                    // the default one.
                    connectivity.bindProcessToNetwork(network);
                }
            });
        } else {
            WifiConfiguration config = new WifiConfiguration();
            // The framework takes a text SSID wrapped in double quotes, so Cam is stored as "Cam".
            config.SSID = "\"" + ssid + "\"";
            if (pwd.isEmpty()) {
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            } else {
                config.preSharedKey = "\"" + pwd + "\"";
            }
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // addNetwork returns the new network id, or -1 when it fails; true also disables the
            // other configured networks.
            wifi.enableNetwork(wifi.addNetwork(config), true);
        }
    }
}
