/*
 * Robolectric tests of the game screen and the last-played list. They drive the app the way a user
 * does: MainScreenTest.launch starts it, tap clicks a grid item, play captures the GameActivity
 * intent that the tap starts, and open builds that activity and idles the main looper so posted
 * work has run. Play counts are read back from the Firebase database path games/<gid>/playCount.
 * The last-played store is checked through Database.getCount.
 */
package com.telsator.erkekoyunlari;

import static com.telsator.erkekoyunlari.MainScreenTest.launch;
import static com.telsator.erkekoyunlari.MainScreenTest.tap;
import static com.telsator.erkekoyunlari.MainScreenTest.title;
import static com.telsator.erkekoyunlari.StartApp.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.telsator.erkekoyunlari.utils.Database;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

    /** Taps a game in a grid and returns the intent that the tap starts. */
    static Intent play(Activity screen, int gridId, String game) {
        // tap idles the main looper itself, so the started intent is already recorded when it is
        // read next.
        tap(screen.findViewById(gridId), R.id.textView, game);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static GameActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume; the idle that follows runs
        // work posted to the main thread before the caller asserts.
        GameActivity game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return game;
    }

    static long playCount(String gid) {
        // get().getResult() is read at once, so the task must already be complete; the stored
        // count comes back as a Long.
        return (Long) FirebaseDatabase.getInstance().getReference().child("games").child(gid).child("playCount").get().getResult().getValue();
    }

    static void assertShows(GameActivity game, int... visible) {
        // visible holds one flag per view, in this order; 1 means VISIBLE and any other value
        // GONE, so (0, 1, 0) means only the loading layout shows.
        int[] views = {R.id.gameView, R.id.loadingLayout, R.id.errorLayout};
        for (int i = 0; i < views.length; i++) {
            assertEquals(visible[i] == 1 ? View.VISIBLE : View.GONE, game.findViewById(views[i]).getVisibility());
        }
    }

    @Test
    public void tappingAGameRecordsItOnceAndOpensIt() {
        MainActivity main = launch();
        long before = playCount("bikerace");
        Intent intent = play(main, R.id.rcview, "Bike Race");
        // A second tap on the same game must leave a single row in the last-played store, and the
        // play count must rise by exactly one across both taps and the one open.
        play(main, R.id.rcview, "Bike Race");
        assertEquals(1, new Database(main).getCount());

        GameActivity game = open(intent);
        assertEquals("Motor Yarışı", ((TextView) game.findViewById(R.id.gameName)).getText().toString());
        WebView web = game.findViewById(R.id.gameView);
        // A remote game loads its web address and asks for landscape.
        assertEquals("https://games.example.com/bikerace/", shadowOf(web).getLastLoadedUrl());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, game.getRequestedOrientation());
        assertEquals(before + 1, playCount("bikerace"));
        // The loading layout stays up until the page reports it has finished; after that only the
        // web view shows.
        assertShows(game, 0, 1, 0);
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://games.example.com/bikerace/");
        assertShows(game, 1, 0, 0);
    }

    @Test
    public void aGameWithoutAPlayCountStartsOne() {
        DatabaseReference count = FirebaseDatabase.getInstance().getReference().child("games").child("zombieshot").child("playCount");
        Object before = count.get().getResult().getValue();
        // The count is removed to check that the first play writes 1; the finally block puts the
        // old value back so other tests see it.
        count.setValue(null);
        try {
            open(play(launch(), R.id.rcview, "Zombie Shot"));
            assertEquals(1L, playCount("zombieshot"));
        } finally {
            count.setValue(before);
        }
    }

    @Test
    public void bundledGameOpensItsPageInPortrait() {
        GameActivity game = open(play(launch(), R.id.rcview, "Hex Fall"));
        // A bundled game loads its page from the app's assets and leaves the orientation
        // unspecified.
        assertEquals("file:///android_asset/hexfall/index.html", shadowOf((WebView) game.findViewById(R.id.gameView)).getLastLoadedUrl());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, game.getRequestedOrientation());
    }

    @Test
    public void missingExtrasOrAFailedPageShowTheError() {
        // An intent with no extras shows only the error layout.
        assertShows(open(new Intent(RuntimeEnvironment.getApplication(), GameActivity.class)), 0, 0, 1);

        GameActivity game = open(play(launch(), R.id.rcview, "Car Rush"));
        WebView web = game.findViewById(R.id.gameView);
        // An error reported before onPageFinished keeps the error layout up even after the page
        // finishes.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR_FAILED", "file:///android_asset/carrush/index.html");
        shadowOf(web).getWebViewClient().onPageFinished(web, "file:///android_asset/carrush/index.html");
        assertShows(game, 0, 0, 1);
    }

    @Test
    public void leavingAGameAsksFirstThenGoesThroughTheInterstitial() {
        GameActivity game = open(play(launch(), R.id.rcview, "Tic Tac Toe"));
        // The first back press shows the exit dialog; its negative button only closes the dialog
        // and the activity stays open.
        game.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals(game.getString(R.string.exit_game), title(exit));
        exit.findViewById(R.id.negativeBtn).performClick();
        assertFalse(exit.isShowing());
        assertFalse(game.isFinishing());

        game.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveBtn).performClick();
        // The positive button does not finish the activity right away: InterstitialAd.show posts
        // its callbacks to the main looper, so finishing happens only after the looper idles.
        assertFalse(game.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.isFinishing());
    }

    @Test
    public void lastPlayedListsPlayedGamesNewestFirstAndOpensThem() {
        MainActivity main = launch();
        shadowOf(main).clickMenuItem(R.id.lastPlayed);
        // Before any game is played, the last-played screen shows its noRecentGame view.
        Activity empty = Robolectric.buildActivity(LastPlayedActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.noRecentGame).getVisibility());

        play(main, R.id.rcview, "Car Rush");
        play(main, R.id.rcview, "Ninja Run");
        shadowOf(main).clickMenuItem(R.id.lastPlayed);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LastPlayedActivity.class.getName(), intent.getComponent().getClassName());
        Activity last = Robolectric.buildActivity(LastPlayedActivity.class, intent).setup().get();
        assertEquals(View.GONE, last.findViewById(R.id.noRecentGame).getVisibility());
        // Games are listed newest first: Ninja Run was played after Car Rush.
        assertEquals(Arrays.asList("Ninja Koşusu", "Car Rush"), texts(last.findViewById(R.id.rcView), R.id.textView));

        // Replaying from this list uses the stored asset address, and the count stays 2 because
        // Car Rush is already stored.
        Intent replay = play(last, R.id.rcView, "Car Rush");
        assertEquals("file:///android_asset/carrush/index.html", replay.getStringExtra("gameUrl"));
        assertEquals(2, new Database(last).getCount());

        // Up goes to the parent that the manifest names (Robolectric does not carry out navigateUpTo).
        assertEquals(MainActivity.class.getName(), last.getParentActivityIntent().getComponent().getClassName());
    }
}
