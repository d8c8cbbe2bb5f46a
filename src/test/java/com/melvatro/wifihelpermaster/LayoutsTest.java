/*
 * Finds each generated binding class of the app and of potato_lib in target/classes and inflates
 * it through its static inflate method.
 */
package com.melvatro.wifihelpermaster;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import org.robolectric.RuntimeEnvironment;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;

/** Every layout inflates through its binding class with the app's theme. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.AppTheme));
        int count = 0;
        for (String pkg : new String[]{"com.melvatro.wifihelpermaster.databinding", "com.ralmerio.potato_lib.databinding"}) {
            File dir = new File("target/classes/" + pkg.replace('.', '/'));
            // dir.list() returns null for a missing folder, so a missing folder fails the test
            // here instead of being skipped.
            for (String name : dir.list()) {
                if (!name.endsWith("Binding.class")) {
                    continue;
                }
                Class<?> type = Class.forName(pkg + "." + name.replace(".class", ""));
                Method inflate = type.getMethod("inflate", LayoutInflater.class);
                // The receiver is null because inflate is static; a failing inflation surfaces as
                // InvocationTargetException.
                ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater);
                assertNotNull(name, binding.getRoot());
                count++;
            }
        }
        // Sets a floor on the count, so a build that generated fewer bindings than expected cannot
        // pass with few or none checked.
        assertTrue(count >= 47);
    }
}
