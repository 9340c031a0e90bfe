/*
 * Walks the layout source folder in name order and derives each layout's binding class name. It
 * inflates through that binding's static inflate by reflection, or through the raw resource id
 * when no binding exists. Errors are gathered by layout name instead of ending the run, so one
 * failing layout does not hide the others. The final asserts check both the failure list and how
 * many layouts went through a binding.
 */
package com.calvotra.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.calvotra.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Every app layout inflates with the app's theme, and each binding class binds its layout without a missing view.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflatesAndBinds() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppThemse));
        // The path is relative to the working directory, so the test must run from the module
        // folder; list returns null when the folder is missing.
        String[] files = new File("src/main/res/layout").list();
        assertNotNull(files);
        Arrays.sort(files);
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (String file : files) {
            // Strips the extension: "activity_main.xml" gives "activity_main".
            String name = file.substring(0, file.length() - ".xml".length());
            ViewGroup parent = new FrameLayout(inflater.getContext());
            try {
                Class<?> binding = bindingClass(name);
                if (binding == null) {
                    assertNotNull(inflater.inflate(R.layout.class.getField(name).getInt(null), parent, false));
                } else {
                    Object result;
                    try {
                        Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                        result = inflate.invoke(null, inflater, parent, false);
                    } catch (NoSuchMethodException merge) {
                        result = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
                    }
                    assertNotNull(((ViewBinding) result).getRoot());
                    bound++;
                }
            } catch (InvocationTargetException e) {
                failures.add(name + ": " + rootCause(e));
            } catch (Exception | LinkageError e) {
                failures.add(name + ": " + rootCause(e));
            }
        }
        assertEquals(new ArrayList<String>(), failures);
        // This must equal the count of layouts that have a binding class, so adding or removing a
        // bound layout changes it.
        assertEquals(59, bound);
    }

    private static Throwable rootCause(Throwable e) {
        // Stops at a self-referencing cause so the walk cannot loop forever.
        while (e.getCause() != null && e.getCause() != e) {
            e = e.getCause();
        }
        return e;
    }

    private static Class<?> bindingClass(String layout) {
        StringBuilder name = new StringBuilder("com.calvotra.databinding.");
        // Each underscore-separated part is capitalised, so "activity_main" becomes
        // "ActivityMainBinding" once the suffix is added.
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            return Class.forName(name.append("Binding").toString());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
