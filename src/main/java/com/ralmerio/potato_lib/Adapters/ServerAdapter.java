/*
 * Binds ServerListModel rows into row views and reports each tap as that row's file URL through
 * ItemUpdatedListener. The first row is special: its flagUrl holds a drawable resource id as text
 * and its fileUrl is shown as the name, while later rows load a flag URL and take the name from
 * the file name. The arrow shows the select image when the row's file URL matches
 * Main.topmostSelectedConf, ignoring case, and unselect otherwise, so rebinding after that field
 * changes refreshes the marker.
 */
package com.ralmerio.potato_lib.Adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralmerio.potato_lib.Activities.Main;
import com.ralmerio.potato_lib.Models.ServerListModel;
import com.ralmerio.potato_lib.R;
import com.ralmerio.potato_lib.Utils.HelperResizer;
import com.ralmerio.potato_lib.Utils.ItemUpdatedListener;
import com.ralmerio.potato_lib.Utils.Utils;
import com.ralmerio.potato_lib.databinding.ServerListRowBinding;

import java.util.List;

public class ServerAdapter extends RecyclerView.Adapter<ServerAdapter.ServerViewHolder> {

    /**
     * Indexed by adapter position both at bind time and at click time, so each change to this list
     * must be followed by the matching notify call.
     */
    private final List<ServerListModel> folderList;
    private final ItemUpdatedListener onServerClick;

    public ServerAdapter(List<ServerListModel> folderList, ItemUpdatedListener onServerClick) {
        this.folderList = folderList;
        this.onServerClick = onServerClick;
    }

    @NonNull
    @Override
    public ServerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ServerViewHolder(ServerListRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ServerViewHolder holder, int position) {
        Log.d("TAG", "onBindViewHolder: " + folderList.get(position).getFileUrl());

        String flag = folderList.get(position).getFlagUrl();
        String file = folderList.get(position).getFileUrl();

        // Rows other than the first load a flag URL and take the name from the file. For example,
        // ".../fr_Paris_1.ovpn" becomes "fr_Paris_1.ovpn", then "fr_Paris_1", then
        // ["fr","Paris","1"], and "Paris" is shown. A name without an underscore is shown whole.
        // The name needs a dot, or substring throws.
        if (holder.getAdapterPosition() != 0) {
            Glide.with(holder.itemView.getContext())
                    .load(flag)
                    .placeholder(R.drawable.ic_earth)
                    .into(holder.binding.flagThumb);
            file = Utils.chopToName(file);

            String name = file.substring(0, file.lastIndexOf("."));
            name = name.replace(".opvn", "");
            // Splits into at most three parts: "us_New_York_2" gives ["us","New","York_2"], so
            // "New" is shown.
            String[] fileData = name.split("_", 3);
            if (fileData[0] != null) {
                holder.binding.name.setText(fileData[fileData.length > 1 ? 1 : 0]);
            }
        } else {
            // the first row carries a drawable resource id instead of a flag url
            Glide.with(holder.itemView.getContext())
                    .load(Integer.parseInt(flag))
                    .placeholder(R.drawable.ic_earth)
                    .into(holder.binding.flagThumb);

            // For the first row only ".opvn" is removed; the text is otherwise shown as stored,
            // with no underscore splitting.
            String name = file.replace(".opvn", "");
            holder.binding.name.setText(name);
        }
        // The clicked row is looked up by its position at click time, not the position it was
        // bound at. A row that has no position then (removed, or the list is being updated) is
        // ignored.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                onServerClick.itemUpdated((folderList.get(holder.getAdapterPosition())).getFileUrl());
            }
        });
        // Both the null case and a mismatch set unselect explicitly, since a recycled view may
        // still show select from an earlier row.
        if (Main.topmostSelectedConf != null) {
            if (Main.topmostSelectedConf.equalsIgnoreCase(folderList.get(holder.getAdapterPosition()).getFileUrl())) {
                holder.binding.arrow.setImageResource(R.drawable.select);
            } else
                holder.binding.arrow.setImageResource(R.drawable.unselect);
        } else
            holder.binding.arrow.setImageResource(R.drawable.unselect);
    }

    @Override
    public int getItemCount() {
        Log.d("TAG", "getItemCount: " + folderList.size());
        return folderList.size();
    }

    /**
     * Inner rather than static so the click handler in bind can reach folderList and
     * onServerClick.
     */
    protected class ServerViewHolder extends RecyclerView.ViewHolder {
        private final ServerListRowBinding binding;

        public ServerViewHolder(@NonNull ServerListRowBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            // getheightandwidth is called with the row's context before the three setSize calls,
            // which pass the row, flag and arrow views with fixed width and height values.
            HelperResizer.getheightandwidth(itemView.getRoot().getContext());
            com.ralmerio.potato_lib.Utils.HelperResizer.setSize(itemView.mainLayHolder, 900, 150, true);
            com.ralmerio.potato_lib.Utils.HelperResizer.setSize(itemView.flagThumb, 148, 103, true);
            com.ralmerio.potato_lib.Utils.HelperResizer.setSize(binding.arrow, 48, 48, true);
        }

        /**
         * A simpler binding than onBindViewHolder: later rows show the file name minus its last
         * extension, with no underscore splitting, and the first row shows the file text
         * unchanged. Its click handler likewise skips rows that have no position.
         */
        public void bind(String file, String flag) {

            if (getAdapterPosition() != 0) {
                Glide.with(itemView.getContext())
                        .load(flag)
                        .placeholder(R.drawable.ic_earth)
                        .into(binding.flagThumb);
                file = Utils.chopToName(file);
                var name = file.substring(0, file.lastIndexOf("."));
                binding.name.setText(name);
            } else {
                Glide.with(itemView.getContext())
                        .load(Integer.parseInt(flag))
                        .placeholder(R.drawable.ic_earth)
                        .into(binding.flagThumb);
                binding.name.setText(file);
            }
            binding.getRoot().setOnClickListener(view1 -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onServerClick.itemUpdated((folderList.get(getAdapterPosition())).getFileUrl());
                }
            });

        }

    }
}
