package com.melvatro.wifihelpermaster;

import java.util.List;

/**
 * The main activity updates views in onFinished and onFailed, so these callbacks need to be
 * delivered on the main thread.
 */
public interface WIFIMASTERHELPER_OnDeviceFoundListener {

    /**
     * Triggered after the queries finished
     * @param impl The implementation
     * @param hosts A list containing the found devices (IP Address and more)
     */
    void onFinished(WIFIMASTERHELPER_DeviceFinder impl, List<WIFIMASTERHELPER_DeviceItem> hosts);

    /**
     * Triggered once the task starts.
     * @param impl The impl
     */
    void onStart(WIFIMASTERHELPER_DeviceFinder impl);

    /**
     * Triggered in case of some error
     * @param impl The impl
     * @param errorCode The error code
     */
    void onFailed(WIFIMASTERHELPER_DeviceFinder impl, int errorCode);
}
