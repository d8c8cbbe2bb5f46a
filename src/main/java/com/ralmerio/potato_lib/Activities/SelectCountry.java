/*
 * An activity that lists the servers for one country in a RecyclerView. The country key arrives as
 * the "name" intent extra and is looked up in DataManager.getAllServerMap().
 */
package com.ralmerio.potato_lib.Activities;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.ralmerio.potato_lib.Adapters.SelectCountryAdapter;
import com.ralmerio.potato_lib.Models.ServerModel;
import com.ralmerio.potato_lib.Utils.DataManager;
import com.ralmerio.potato_lib.databinding.ActivitySelectCountryNewBinding;

import java.util.List;

public class SelectCountry extends AppCompatActivity  {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActivitySelectCountryNewBinding binding = ActivitySelectCountryNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // When the extra is missing or empty, no adapter is set and the list stays empty.
        String name = getIntent().getStringExtra("name");

        if (name != null && !name.isEmpty()) {

            // The cast is unchecked, so a wrong element type would surface only where the adapter
            // reads the items.
            List<ServerModel> server = (List<ServerModel>) DataManager.getAllServerMap().get(name);

            SelectCountryAdapter adapter = new SelectCountryAdapter(server);
            binding.serverListRecycle.setAdapter(adapter);


        }
    }

}
