/*
 * Holds its own copy of the networks and draws each one as a row whose look depends on whether it
 * is the network the device is on. setWifiList replaces the copy and redraws every row.
 * onBindViewHolder picks the view set, fills in the name, status and signal icon, and sends a row
 * tap to the listener given at construction.
 */
package com.melvatro.wifihelpermaster.ui;

import android.net.wifi.WifiManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvatro.wifihelpermaster.databinding.WifimasterhelperRecyclerItemWifiBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the Wi-Fi list. A row has two looks: the plain views for the network the device is on,
 * the "1" views for the others; the look not used is hidden.
 */
public class WIFIMASTERHELPER_WifiAdapter extends RecyclerView.Adapter<WIFIMASTERHELPER_WifiAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(WIFIMASTERHELPER_Wifi wifi);
    }

    /**
     * Only setWifiList fills this list, and it copies the entries, so later changes to the
     * caller's list show only after another call.
     */
    private final List<WIFIMASTERHELPER_Wifi> mWifiList = new ArrayList<>();
    private final OnItemClickListener mListener;

    public WIFIMASTERHELPER_WifiAdapter(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Earlier rows are dropped first, and notifyDataSetChanged rebinds every visible row instead
     * of animating single changes.
     */
    public void setWifiList(List<WIFIMASTERHELPER_Wifi> wifiList) {
        mWifiList.clear();
        mWifiList.addAll(wifiList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row itself.
        return new ViewHolder(WifimasterhelperRecyclerItemWifiBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WIFIMASTERHELPER_Wifi wifi = mWifiList.get(position);
        WifimasterhelperRecyclerItemWifiBinding b = holder.binding;
        boolean current = wifi.isCurrent();
        // Both view sets are set on every bind because holders are recycled: a holder that last
        // showed the connected network can be reused for another row and must not keep its
        // connected look.
        setVisible(current, b.connectBg, b.tvWifiName, b.tvWifiStatus, b.ivLevelSignalWifi);
        setVisible(!current, b.connectBg1, b.tvWifiName1, b.tvWifiStatus1, b.ivLevelSignalWifi1);

        (current ? b.tvWifiName : b.tvWifiName1).setText(wifi.SSID);
        (current ? b.tvWifiStatus : b.tvWifiStatus1).setText(current ? "Connected"
                : wifi.isSaved() ? "Saved" : wifi.isEncrypted() ? "Secured" : "Open");
        // 0 (weakest) to 4: a level-list drawable on the icon shows the matching bars.
        (current ? b.ivLevelSignalWifi : b.ivLevelSignalWifi1).setImageLevel(WifiManager.calculateSignalLevel(wifi.level, 5));

        // The listener is replaced on every bind, so a recycled row reports the network it now
        // shows.
        holder.itemView.setOnClickListener(v -> mListener.onItemClick(wifi));
    }

    private static void setVisible(boolean visible, View... views) {
        for (View view : views) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mWifiList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final WifimasterhelperRecyclerItemWifiBinding binding;

        ViewHolder(WifimasterhelperRecyclerItemWifiBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
