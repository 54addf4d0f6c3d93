/*
 * Builds the launcher activity and prints its view tree to standard output, one line per view
 * indented two spaces per level. Each line names the view's class, resource id and text, and for
 * the gallery its item count, selection and image names.
 */
package com.evnoto.wallpaper.oceanpicture;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part: starts the launcher activity under Robolectric and prints what its screen
 * shows. Run it with the README's start command; `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        // setup runs create, start, resume and visible, so the decor view holds the laid-out
        // content when printed.
        infos screen = Robolectric.buildActivity(infos.class).setup().get();
        print(screen.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        String line = indent + view.getClass().getSimpleName();
        // Views with no id print only their class name; others add their resource entry name.
        if (view.getId() != View.NO_ID) {
            line += " #" + view.getResources().getResourceEntryName(view.getId());
        }
        if (view instanceof TextView) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        // A gallery line shows its count, its selected position (-1 when none) and the formation
        // array names; its child views are not printed.
        if (view instanceof Gallery) {
            Gallery gallery = (Gallery) view;
            line += " items=" + gallery.getCount() + " selected=" + gallery.getSelectedItemPosition();
            String[] names = view.getResources().getStringArray(R.array.formation);
            line += " images=" + String.join(",", names);
        }
        System.out.println(line);
        if (view instanceof ViewGroup && !(view instanceof Gallery)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
