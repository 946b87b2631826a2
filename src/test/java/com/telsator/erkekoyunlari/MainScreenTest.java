/*
 * Robolectric tests of the main screen: its tabs, game grid, search, offline start and rate
 * prompt. launch goes through SplashActivity as Android does, then builds MainActivity from the
 * intent it started. tap, tapTab and highlightedTabs read and click items through
 * StartApp.boundItems, which binds every adapter position whether it is on screen or not. Several
 * tests launch more than once, because some behaviour (the rate prompt, the offline list) depends
 * on what an earlier launch stored.
 */
package com.telsator.erkekoyunlari;

import static com.telsator.erkekoyunlari.StartApp.boundItems;
import static com.telsator.erkekoyunlari.StartApp.highlighted;
import static com.telsator.erkekoyunlari.StartApp.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The bundled games in the order the grid first lists them, ahead of the remote ones.
     */
    static final List<String> BUNDLED = Arrays.asList("Battleship War", "Car Rush", "Hex Fall", "Kule Olusturma",
            "Missile Game", "Fidget Spinner", "Table Tennis", "Tic Tac Toe", "High Speed Motor");
    static final List<String> TABS = Arrays.asList("All Games", "New", "Offline", "Popular", "Action", "Racing");

    /** Starts the app from its launcher, as Android does, and returns the main screen it opens. */
    static MainActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash must finish itself and pass showRate true to the main screen.
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("showRate", false));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Idling lets remote data and other posted work reach the screen before tests read it.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static List<String> games(MainActivity main) {
        return texts(main.findViewById(R.id.rcview), R.id.textView);
    }

    static void tap(RecyclerView list, int textId, String text) {
        // Only the first item whose text matches is clicked; no match fails the test.
        for (View item : boundItems(list)) {
            if (((TextView) item.findViewById(textId)).getText().toString().equals(text)) {
                item.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reaching this line means no bound item carried the text.
        throw new AssertionError(text + " not in the list");
    }

    static void tapTab(MainActivity main, String tab) {
        tap(main.findViewById(R.id.categoryView), R.id.categoryText, tab);
    }

    static List<String> highlightedTabs(MainActivity main) {
        List<String> highlighted = new ArrayList<>();
        for (View tab : boundItems(main.findViewById(R.id.categoryView))) {
            if (highlighted(tab)) {
                highlighted.add(((TextView) tab.findViewById(R.id.categoryText)).getText().toString());
            }
        }
        return highlighted;
    }

    static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.dialogTitle)).getText().toString();
    }

    /**
     * Returns a new list, first followed by rest, and leaves first unchanged.
     */
    static List<String> with(List<String> first, String... rest) {
        List<String> all = new ArrayList<>(first);
        all.addAll(Arrays.asList(rest));
        return all;
    }

    @Test
    public void launcherOpensTheMainScreenWithTabsAndGames() {
        MainActivity main = launch();
        assertEquals(TABS, texts(main.findViewById(R.id.categoryView), R.id.categoryText));
        assertEquals(Arrays.asList("All Games"), highlightedTabs(main));
        // On a first launch, All Games lists the bundled games and then the four remote ones.
        assertEquals(with(BUNDLED, "Bike Race", "Ninja Run", "Street Race", "Zombie Shot"), games(main));
    }

    @Test
    @Config(qualifiers = "tr")
    public void turkishLocaleShowsTurkishNames() {
        List<String> games = games(launch());
        assertEquals("Amrial Battı", games.get(0));
        // Index 10 is the eleventh game: 9 bundled games, then Bike Race at 9, puts Ninja Run at
        // 10.
        assertEquals("Ninja Koşusu", games.get(10));
    }

    @Test
    public void tabsFilterAndSortTheGrid() {
        MainActivity first = launch();
        // Street Race is played on an earlier launch so that the second launch counts it as
        // available offline.
        tap(first.findViewById(R.id.rcview), R.id.textView, "Street Race");
        MainActivity main = launch();

        tapTab(main, "New");
        assertEquals(Arrays.asList("New"), highlightedTabs(main));
        assertEquals(Arrays.asList("Bike Race", "Zombie Shot"), games(main));

        tapTab(main, "Offline");
        List<String> offline = new ArrayList<>(BUNDLED);
        offline.add("Sokak Yarışı");
        Collections.reverse(offline);
        // Offline holds the bundled games plus the played remote one, in reverse of that order.
        assertEquals(offline, games(main));

        // Popular sorts by play count, and All Games keeps that order once Popular has been
        // chosen.
        List<String> byPlayCount = with(Arrays.asList("Ninja Run", "Bike Race", "Street Race", "Zombie Shot"), BUNDLED.toArray(new String[0]));
        tapTab(main, "Popular");
        assertEquals(byPlayCount, games(main));
        tapTab(main, "All Games");
        assertEquals(byPlayCount, games(main));

        tapTab(main, "Racing");
        assertEquals(Arrays.asList("Racing"), highlightedTabs(main));
        assertEquals(Arrays.asList("Bike Race", "Street Race"), games(main));
    }

    @Test
    public void aGamePlayedNowJoinsTheOfflineTabOnReturn() {
        // Built directly without the splash, so the intent carries no showRate extra.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity main = controller.get();
        GameScreenTest.play(main, R.id.rcview, "Street Race");
        // Repeated pause and resume must add the played game to Offline only once.
        controller.pause().resume().pause().resume();

        tapTab(main, "Offline");
        List<String> offline = new ArrayList<>(BUNDLED);
        offline.add("Sokak Yarışı");
        Collections.reverse(offline);
        assertEquals(offline, games(main));
    }

    @Test
    public void searchNarrowsTheGridByNameIgnoringCase() throws InterruptedException {
        MainActivity main = launch();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        EditText query = toolbar.getMenu().findItem(R.id.searchMain).getActionView().findViewById(androidx.appcompat.R.id.search_src_text);
        RecyclerView grid = main.findViewById(R.id.rcview);

        query.setText("CAR");
        // CAR is expected to match two games whatever their case; an empty query brings back all
        // 13 (9 bundled plus 4 remote).
        awaitItemCount(grid, 2);
        assertEquals(Arrays.asList("Car Rush", "Fidget Spinner"), games(main));

        query.setText("");
        awaitItemCount(grid, 13);
    }

    // The adapter's Filter works on a thread of its own and publishes on the main thread.
    static void awaitItemCount(RecyclerView grid, int count) throws InterruptedException {
        // Up to 500 tries of 10 ms each, about 5 s, before the final assertion reports the count.
        for (int tries = 0; tries < 500 && grid.getAdapter().getItemCount() != count; tries++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, grid.getAdapter().getItemCount());
    }

    @Test
    public void offlineStartOffersTheOfflineTabAndNoRatePrompt() {
        launch();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The first launch records one start; with no active network, the second start then shows
        // the no-internet dialog and not the rate prompt.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = launch();

        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.no_internet_connection), title(dialog));
        // The no-internet dialog offers only a positive button, and pressing it highlights the
        // Offline tab.
        assertEquals(View.GONE, dialog.findViewById(R.id.negativeBtn).getVisibility());
        dialog.findViewById(R.id.positiveBtn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("Offline"), highlightedTabs(main));
    }

    @Test
    public void ratePromptShowsOnTheSecondStartUntilRated() {
        launch();
        // The first start shows no dialog, and the second start shows the rate prompt.
        assertNull(ShadowDialog.getLatestDialog());
        MainActivity main = launch();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.rate_us), title(prompt));

        prompt.findViewById(R.id.positiveBtn).performClick();
        assertFalse(prompt.isShowing());
        assertStorePage(main);
        launch();
        // After rating, a third launch shows no new dialog, so the count stays at 1.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void cancelJustClosesTheRatePrompt() {
        launch();
        MainActivity main = launch();
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.negativeBtn).performClick();
        assertFalse(prompt.isShowing());
        // Cancel starts no activity, and the prompt comes back on the next launch, giving 2
        // dialogs in all.
        assertNull(shadowOf(main).getNextStartedActivity());
        launch();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void rateAppMenuOpensTheStorePage() {
        MainActivity main = launch();
        shadowOf(main).clickMenuItem(R.id.rateApp);
        assertStorePage(main);
    }

    static void assertStorePage(MainActivity main) {
        // Rating opens the app's Play Store listing through an ACTION_VIEW intent.
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.telsator.erkekoyunlari", store.getDataString());
    }
}
