/*
 * Checks Home's saved-passwords list against Realm. One test writes a Password row directly and
 * expects it listed with the empty-state image gone; the other writes nothing and expects the
 * empty-state image with the list hidden.
 */
package com.melvatro.wifihelpermaster;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melvatro.wifihelpermaster.model.Password;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

import java.io.IOException;

/** Home's saved-passwords button and the list of the networks that the QR sheet saved. */
@RunWith(RobolectricTestRunner.class)
public class SavedPasswordsTest {
    @After
    public void pictures() throws IOException {
        AppHost.pictures();
    }

    @Test
    public void savedPasswordIsListed() throws Exception {
        // Stored as the QR sheet's Connect stores it.
        Realm.getDefaultInstance().executeTransaction(realm -> {
            // createObject takes the primary key as its second argument, here 1, and must run
            // inside a write transaction, which executeTransaction provides.
            Password saved = realm.createObject(Password.class, 1);
            saved.setSsid("CafeNet");
            saved.setPassword("latte2024");
        });
        Activity list = HomeButtons.press(HomeButtons.home(), R.id.btn_mfc_show_pwd);
        ListView rows = list.findViewById(R.id.lv_password_list);
        // populateItems makes Robolectric lay out the adapter's rows; without it, getChildAt(0)
        // would have no row view to read.
        shadowOf(rows).populateItems();
        assertEquals(View.GONE, list.findViewById(R.id.iv_no_password).getVisibility());
        assertEquals(1, rows.getCount());
        assertEquals("CafeNet", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_shi_name)).getText().toString());
        assertEquals("latte2024", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_shi_password)).getText().toString());
    }

    @Test
    public void noSavedPasswordShowsEmptyState() throws Exception {
        Activity list = HomeButtons.press(HomeButtons.home(), R.id.btn_mfc_show_pwd);
        assertEquals(View.VISIBLE, list.findViewById(R.id.iv_no_password).getVisibility());
        // Both visibilities are checked, so the screen must hide the list as well as show the
        // image.
        assertEquals(View.GONE, list.findViewById(R.id.lv_password_list).getVisibility());
    }
}
