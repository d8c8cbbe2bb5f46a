/*
 * Shows the Wi-Fi name and password passed in the fragment arguments and offers two actions: copy
 * the password to the clipboard, or save it and connect. Connecting first writes a Password row
 * through an asynchronous Realm transaction. On Android 10 and later it then opens the system
 * Wi-Fi panel and closes the sheet. On earlier versions it runs ConnectToWifi, which shows a
 * progress dialog and a result toast. The Realm instance lives from onCreateView to onDestroyView,
 * and closing the sheet notifies the listener set through setBottomSheetDismissListener.
 */
package com.melvatro.wifihelpermaster.bottomsheet;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvatro.wifihelpermaster.R;
import com.melvatro.wifihelpermaster.interfaces.WIFIMASTERHELPER_BottomSheetDismissListener;
import com.melvatro.wifihelpermaster.model.Password;
import com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_HelperResizer;
import com.melvatro.wifihelpermaster.utility.WIFIMASTERHELPER_Utils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.realm.Realm;

public class WIFIMASTERHELPER_QrScanBottomSheet extends BottomSheetDialogFragment {

    /**
     * Opened in onCreateView and closed in onDestroyView. addPassword only schedules work on it,
     * and the write itself runs on the instance Realm passes into the transaction lambda.
     */
    Realm realm;
    View view;
    TextView tvWifiName, tvPassword;
    ImageView ivPasswordLabel, btnConnect, btnCopy;
    /**
     * Set by the host through setBottomSheetDismissListener. onDismiss calls it without a null
     * check, so it must be set before the sheet can be dismissed.
     */
    WIFIMASTERHELPER_BottomSheetDismissListener bottomSheetDismissListener;
    ConstraintLayout clQrWifiContainer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        realm = Realm.getDefaultInstance();
        view = inflater.inflate(R.layout.wifimasterhelper_layout_qr_scanner_sheet, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        realm.close();
    }

    public void setBottomSheetDismissListener(WIFIMASTERHELPER_BottomSheetDismissListener bottomSheetDismissListener) {
        this.bottomSheetDismissListener = bottomSheetDismissListener;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initViews must run before resize and before the texts are set, because both use the
        // fields it fills.
        initViews(view);
        resize();

        Bundle bundle = getArguments();

        // Without arguments the method returns before any click listener is attached, so both
        // buttons do nothing and the texts keep their layout values.
        if (bundle == null) return;

        String name = bundle.getString("name");
        String password = bundle.getString("password");
        // getInt yields 0 when the key is absent. The value is only forwarded to ConnectToWifi.
        int encryptionType = bundle.getInt("encryptionType");
        tvWifiName.setText(name);
        tvPassword.setText(password);


        // The lambdas capture the argument values, so what is copied or saved does not depend on
        // the TextViews.
        btnCopy.setOnClickListener(view1 -> copyPassword(password));

        btnConnect.setOnClickListener(view1 -> {
            try {
                Log.d("TAG", "onViewCreated:1 ");
                // The record is queued before either connect branch runs. executeTransactionAsync
                // returns at once, so a failure inside the transaction never reaches this catch.
                addPassword(new Password(name, password));
            } catch (Exception e) {
                Log.d("TAG", "onViewCreated:2 ");
            }

            // From API 29 the sheet opens the system Wi-Fi panel and closes, leaving the user to
            // join the network there. Older versions connect in the background through
            // ConnectToWifi.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startActivity(new Intent(Settings.Panel.ACTION_WIFI));
                dismiss();
            } else {
                // AsyncTask takes String varargs, so the arguments go in the order name, type as
                // text, password, and doInBackground parses the type back.
                new ConnectToWifi().execute(name, String.valueOf(encryptionType), password);
            }

        });
    }

    /**
     * getheightandwidth is called with the context before the four setSize calls size the
     * container and both buttons.
     */
    private void resize() {
        WIFIMASTERHELPER_HelperResizer.getheightandwidth(getContext());
        WIFIMASTERHELPER_HelperResizer.setSize(clQrWifiContainer, 1000, 550);
        WIFIMASTERHELPER_HelperResizer.setSize(ivPasswordLabel, 177, 31);
        WIFIMASTERHELPER_HelperResizer.setSize(btnConnect, 347, 136);
        WIFIMASTERHELPER_HelperResizer.setSize(btnCopy, 347, 136);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        bottomSheetDismissListener.onDismiss();
    }

    /**
     * Appends a Password row whose id is one more than the current maximum, or 1 when the table is
     * empty. For stored ids 1, 2 and 5 the new id is 6, and gaps are not reused.
     */
    void addPassword(Password model) {
        realm.executeTransactionAsync(realm -> {
            try {
                Log.d("TAG", "onViewCreated:3 ");
                // max returns null when no Password rows exist, which the branch below maps to id
                // 1.
                Number currentIdNum = realm.where(Password.class).max("id");
                int nextId;
                if (currentIdNum == null) {
                    nextId = 1;
                } else {
                    nextId = currentIdNum.intValue() + 1;
                }

                Password realmObject = realm.createObject(Password.class, nextId);
                realmObject.setSsid(model.getSsid());
                realmObject.setPassword(model.getPassword());
                // Wall-clock milliseconds taken when the transaction runs on its background
                // thread.
                realmObject.setTimeStamp(System.currentTimeMillis());

            } catch (Exception e) {
                Log.d("TAG", "onViewCreated:4 ");
            }
        });
    }

    /**
     * Replaces whatever the primary clip held with the password under the label "password", then
     * confirms with a toast.
     */
    void copyPassword(String password) {
        ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("password", password);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(requireContext(), "Password copied to Clipboard!", Toast.LENGTH_SHORT).show();

    }

    private void initViews(View view) {
        tvWifiName = view.findViewById(R.id.tv_qsa_wifi_name);
        tvPassword = view.findViewById(R.id.tv_qsa_password_value);
        ivPasswordLabel = view.findViewById(R.id.iv_qsa_password_label);
        clQrWifiContainer = view.findViewById(R.id.cl_qr_wifi_container);
        btnConnect = view.findViewById(R.id.btn_qsa_connect);
        btnCopy = view.findViewById(R.id.btn_qsa_copy);

    }

    /**
     * Runs connectToNetwork off the main thread while a progress dialog covers the sheet. It
     * expects exactly three strings: name, encryption type as a decimal integer, and password.
     */
    public class ConnectToWifi extends AsyncTask<String, Void, Boolean> {
        ProgressDialog dialog;
        boolean status;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled, so the user waits until onPostExecute closes it.
            dialog = new ProgressDialog(getContext());
            dialog.setMessage("Trying to Connect...");
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            // When a debugger is attached, the worker thread pauses here until the debugger is
            // ready.
            if (Debug.isDebuggerConnected())
                Debug.waitForDebugger();
            // parseInt would throw for a non-numeric second string. The value built by
            // String.valueOf in onViewCreated always parses back to the same int.
            status = WIFIMASTERHELPER_Utils.connectToNetwork(getActivity(), strings[0], Integer.parseInt(strings[1]), strings[2]);
            return status;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // Reads the status field set in doInBackground, which holds the same value as
            // aBoolean.
            if (status)
                Toast.makeText(getContext(), getResources().getString(R.string.connected), Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(getContext(), getResources().getString(R.string.cannot_connect), Toast.LENGTH_SHORT).show();
            // The dialog is closed after the toast in both outcomes.
            dialog.dismiss();
        }
    }
}
