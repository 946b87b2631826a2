package com.telsator.erkekoyunlari;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command runs this in the app's host here, Robolectric: it starts the launcher
 * activity as Android does, follows it into the main screen, lets the remote data arrive and prints
 * what the main screen shows. It is not a test; the test command does not run it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws ClassNotFoundException {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity launcher = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        StringBuilder tabs = new StringBuilder();
        for (View tab : boundItems(main.findViewById(R.id.categoryView))) {
            String label = ((TextView) tab.findViewById(R.id.categoryText)).getText().toString();
            tabs.append(highlighted(tab) ? " [" + label + "]" : " " + label);
        }
        System.out.println(main.getString(R.string.app_name) + " (launched by " + launcher.getClass().getSimpleName() + ")");
        System.out.println("Tabs ([highlighted]):" + tabs);
        System.out.println("Games: " + String.join(", ", texts(main.findViewById(R.id.rcview), R.id.textView)));
    }

    /** Whether a tab of the category bar is shown highlighted. */
    static boolean highlighted(View tab) {
        return ((CardView) tab).getCardBackgroundColor().getDefaultColor() == ContextCompat.getColor(tab.getContext(), R.color.secondary);
    }

    /** Each item of a list as its adapter binds it, whether on screen or not. */
    static List<View> boundItems(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<View> items = new ArrayList<>();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
            items.add(holder.itemView);
        }
        return items;
    }

    /** The text of the view textId in each item of a list. */
    static List<String> texts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (View item : boundItems(list)) {
            texts.add(((TextView) item.findViewById(textId)).getText().toString());
        }
        return texts;
    }
}
