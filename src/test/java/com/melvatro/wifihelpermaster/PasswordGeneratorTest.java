/*
 * Drives the password generator reached from Home. Each test connects Wi-Fi, opens Home, clicks
 * the generator button and opens the activity that click started, after checking its class. One
 * test checks the default character sets, then toggles all four switches so only lowercase letters
 * and symbols remain, and checks the copy button's clipboard text and toast. The other turns both
 * default switches off and checks the placeholder, the warning toast and that nothing reaches the
 * clipboard.
 */
package com.melvatro.wifihelpermaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_HomeActivity;
import com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_PasswordGeneratorActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** Home's password generator button: 16 characters from the chosen sets, copied on request. */
@RunWith(RobolectricTestRunner.class)
public class PasswordGeneratorTest {
    @After
    public void pictures() throws IOException {
        AppHost.pictures();
    }

    /**
     * The intent returned by AppHost.nextStarted must name the generator activity before it is
     * opened, so a click routed elsewhere fails here rather than in a later view lookup.
     */
    private static Activity openGenerator() throws Exception {
        AppHost.connectWifi();
        Activity home = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), WIFIMASTERHELPER_HomeActivity.class));
        home.findViewById(R.id.btn_mfc_pwd_gen).performClick();
        Intent next = AppHost.nextStarted(home, 5000);
        assertEquals(WIFIMASTERHELPER_PasswordGeneratorActivity.class.getName(), next.getComponent().getClassName());
        return AppHost.open(next);
    }

    private static ClipboardManager clipboard() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Test
    public void generatesSixteenCharactersOfTheChosenSetsAndCopiesThem() throws Exception {
        Activity generator = openGenerator();
        TextView password = generator.findViewById(R.id.tv_pga_password);

        // Numbers and capitals are on when the screen opens.
        generator.findViewById(R.id.btn_pga_generate).performClick();
        // The failure message is the generated text itself, so a mismatch shows the actual
        // password; the pattern allows only digits and capitals, exactly 16 of them.
        assertTrue(password.getText().toString(), password.getText().toString().matches("[0-9A-Z]{16}"));

        // Small letters and symbols only.
        generator.findViewById(R.id.switch_pga_numbers).performClick();
        generator.findViewById(R.id.switch_pga_uc_letters).performClick();
        generator.findViewById(R.id.switch_pga_lc_letters).performClick();
        generator.findViewById(R.id.switch_pga_char).performClick();
        generator.findViewById(R.id.btn_pga_generate).performClick();
        String generated = password.getText().toString();
        // The class holds the lowercase letters plus each accepted symbol, with brackets and the
        // backslash escaped once for the regex and again for Java; a generated symbol missing from
        // this list fails the test.
        assertTrue(generated, generated.matches("[a-z\\[\\]()#@?;:|<>_&=~+{}%/\\\\$*^!]{16}"));

        generator.findViewById(R.id.btn_pga_copy_pwd).performClick();
        assertEquals(generated, clipboard().getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Password copied to Clipboard!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withNoSetChosenShowsThePlaceholderAndCopiesNothing() throws Exception {
        Activity generator = openGenerator();
        generator.findViewById(R.id.switch_pga_numbers).performClick();
        generator.findViewById(R.id.switch_pga_uc_letters).performClick();
        generator.findViewById(R.id.btn_pga_generate).performClick();
        assertEquals("Select at least one option", ShadowToast.getTextOfLatestToast());
        assertEquals("--", ((TextView) generator.findViewById(R.id.tv_pga_password)).getText().toString());

        generator.findViewById(R.id.btn_pga_copy_pwd).performClick();
        // hasPrimaryClip must be false, so pressing copy while the placeholder shows must leave
        // the clipboard untouched.
        assertFalse(clipboard().hasPrimaryClip());
        assertEquals("Generate Password First", ShadowToast.getTextOfLatestToast());
    }
}
