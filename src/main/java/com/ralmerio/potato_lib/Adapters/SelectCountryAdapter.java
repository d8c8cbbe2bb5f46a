/*
 * Shows a list of ServerModel rows and turns a tap into a server choice. Each row gets its flag
 * through Glide, except the row named FAST_SERVER, which gets a green background and a flash icon
 * instead. A tap stores the name in VpnManger, hands the name and ovpn value to the one static
 * OnServerClick callback, then closes the SelectCountry screen. setOnServerClick must be called
 * before any row is tapped, and the adapter must be shown inside a SelectCountry activity.
 */
package com.ralmerio.potato_lib.Adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralmerio.potato_lib.Activities.SelectCountry;
import com.ralmerio.potato_lib.Models.ServerModel;
import com.ralmerio.potato_lib.R;
import com.ralmerio.potato_lib.Utils.Utils;
import com.ralmerio.potato_lib.Utils.VpnManger;
import com.ralmerio.potato_lib.databinding.ServerRowBinding;

import java.util.List;

public class SelectCountryAdapter extends RecyclerView.Adapter<SelectCountryAdapter.SelectCountryViewHolder> {

    /**
     * Static, so every adapter instance shares the last callback passed to setOnServerClick; it
     * stays null until that call.
     */
    private static OnServerClick onServerClick;

    private final List<ServerModel> list;

    public interface OnServerClick {
        void onServerClick(String country, String ovpn);
    }

    public SelectCountryAdapter(List<ServerModel> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public SelectCountryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectCountryViewHolder(ServerRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SelectCountryViewHolder holder, int position) {
        var data = list.get(position);
        holder.bind(data.getFlagUrl(), data.getCountry(), data.getOvpn());
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    protected static class SelectCountryViewHolder extends RecyclerView.ViewHolder {
        private final ServerRowBinding binding;

        public SelectCountryViewHolder(@NonNull ServerRowBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;

        }

        public void bind(String thumb, String name, String filePath) {
            // The match is exact and case-sensitive, so only a row whose name equals FAST_SERVER
            // gets the flash icon.
            if (name.equals(Utils.Constance.FAST_SERVER)) {
                binding.thumb.setBackgroundColor(Color.parseColor("#8ED738"));
                Glide.with(itemView.getContext()).load(R.drawable.ic_round_flash_on_34).override(160, 120).into(binding.thumb);
            } else {
                Glide.with(itemView.getContext()).load(thumb).override(160, 120).into(binding.thumb);
            }
            binding.name.setText(name);
            // Order matters: the country is stored before the callback runs, and the screen closes
            // last; the cast fails if the row's context is not a SelectCountry.
            binding.getRoot().setOnClickListener(view -> {
                VpnManger.setCountry(name);
                SelectCountryAdapter.onServerClick.onServerClick(name, filePath);
                ((SelectCountry) itemView.getContext()).onBackPressed();
            });
        }

    }

    public static void setOnServerClick(OnServerClick callBack) {
        SelectCountryAdapter.onServerClick = callBack;
    }


}
