package com.melvatro.wifihelpermaster;

import androidx.lifecycle.ViewModel;

/**
 * The splash screen's view model; it holds no state of its own yet.
 */
public class VPNPRXY_SplashViewModel extends ViewModel {
}
