package com.melvatro.wifihelpermaster.ui;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.melvatro.wifihelpermaster.databinding.WifimasterhelperActivitySignalStrengthBinding;
import com.melvatro.wifihelpermaster.fragment.WIFIMASTERHELPER_InfoFragment;
import com.melvatro.wifihelpermaster.fragment.WIFIMASTERHELPER_ScanFragment;

/**
 * Two pages: page 0 is the connected network's info and chart, page 1 the hold-to-record signal
 * scan. The info and scan buttons switch between them.
 */
public class WIFIMASTERHELPER_SignalStrengthActivity extends AppCompatActivity {

    WifimasterhelperActivitySignalStrengthBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = WifimasterhelperActivitySignalStrengthBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().hide();

        resize();

        binding.tbSsaTopBar.ivBack.setOnClickListener(view -> finish());

        binding.vpSsaPages.setAdapter(new PagesAdapter());
        // Pages change only through the buttons: a swipe would steal the scan page's held record
        // button.
        binding.vpSsaPages.setUserInputEnabled(false);
        binding.btnSsaInfo.setOnClickListener(view -> showPage(0));
        binding.btnSsaScan.setOnClickListener(view -> showPage(1));
        showPage(0);
    }

    /**
     * Switches without animation and marks the button of the shown page as selected.
     */
    void showPage(int position) {
        binding.vpSsaPages.setCurrentItem(position, false);
        binding.btnSsaInfo.setSelected(position == 0);
        binding.btnSsaScan.setSelected(position == 1);
    }

    private void resize() {
        WIFIMASTERHELPER_HelperResizer.getheightandwidth(this);
        WIFIMASTERHELPER_HelperResizer.setSize(binding.tbSsaTopBar.getRoot(), 1080, 150);
        WIFIMASTERHELPER_HelperResizer.setSize(binding.tbSsaTopBar.ivBack, 90, 90, true);
    }

    /**
     * The fragments take the activity as their context; InfoFragment reads it for sizes, the
     * connection and the chart.
     */
    class PagesAdapter extends FragmentStateAdapter {

        PagesAdapter() {
            super(WIFIMASTERHELPER_SignalStrengthActivity.this);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            if (position == 0) {
                return new WIFIMASTERHELPER_InfoFragment(WIFIMASTERHELPER_SignalStrengthActivity.this);
            }
            return new WIFIMASTERHELPER_ScanFragment(WIFIMASTERHELPER_SignalStrengthActivity.this);
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }
}
