/*
 * Reads every saved Password object from the default Realm once in onCreate and hands them to a
 * list adapter that shows each entry's SSID and password. Whether the list or the empty-state
 * images show is decided once, from the result size at that moment.
 */
package com.melvatro.wifihelpermaster.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.melvatro.wifihelpermaster.databinding.WifimasterhelperActivityShowPasswordBinding;
import com.melvatro.wifihelpermaster.databinding.WifimasterhelperLayoutShowPwdItemBinding;
import com.melvatro.wifihelpermaster.model.Password;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Lists the networks that the QR sheet saved in Realm, name and password, in stored order. With
 * none saved, it shows the "no password" images instead of the list.
 */
public class WIFIMASTERHELPER_ShowPasswordActivity extends AppCompatActivity {

    WifimasterhelperActivityShowPasswordBinding binding;
    RealmResults<Password> passwords;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = WifimasterhelperActivityShowPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().hide();

        resize();

        binding.tbSpaTopBar.ivBack.setOnClickListener(view -> finish());

        // findAll returns the results in the order Realm stores them. The adapter reads this same
        // field for its count and its rows.
        passwords = Realm.getDefaultInstance().where(Password.class).findAll();

        // Evaluated only here, so the choice between images and list is not revisited if the
        // results change while the screen is open.
        boolean empty = passwords.size() == 0;
        binding.ivNoPassword.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.ivNoPasswordText.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.lvPasswordList.setVisibility(empty ? View.GONE : View.VISIBLE);
        // The adapter is set even when the list is hidden.
        binding.lvPasswordList.setAdapter(new PasswordAdapter());
    }

    private void resize() {
        // Runs before the setSize calls that follow.
        WIFIMASTERHELPER_HelperResizer.getheightandwidth(this);
        WIFIMASTERHELPER_HelperResizer.setSize(binding.tbSpaTopBar.getRoot(), 1080, 150);
        WIFIMASTERHELPER_HelperResizer.setSize(binding.tbSpaTopBar.ivBack, 90, 90, true);
    }

    /**
     * One row per saved network: the SSID and its password as stored.
     */
    class PasswordAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Read on each call, so the row count follows the current size of the results.
            return passwords.size();
        }

        @Override
        public Password getItem(int position) {
            return passwords.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are simply the positions.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is bound again rather than inflated.
            WifimasterhelperLayoutShowPwdItemBinding row = convertView == null
                    ? WifimasterhelperLayoutShowPwdItemBinding.inflate(getLayoutInflater(), parent, false)
                    : WifimasterhelperLayoutShowPwdItemBinding.bind(convertView);
            // getItem goes to passwords.get, so each row shows the entry at the same index that
            // getCount counts.
            Password password = getItem(position);
            row.tvShiName.setText(password.getSsid());
            row.tvShiPassword.setText(password.getPassword());
            return row.getRoot();
        }
    }
}
