/*
 * Checks the last-played store end to end: insert, count, newest gid, lookup by gid, read back in
 * newest-first order, and delete. A bundled game (asset page, needConnection 0) and a remote one
 * (web address, needConnection 1) are stored so that both kinds of row are read back.
 */
package com.telsator.erkekoyunlari.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telsator.erkekoyunlari.data.GameData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @Test
    public void storesPlayedGamesNewestFirst() {
        Database db = new Database(RuntimeEnvironment.getApplication());
        assertEquals(0, db.getCount());
        // On an empty store getLastGid returns the text "null", not a null reference.
        assertEquals("null", db.getLastGid());

        db.insertData(new GameData(1, "carrush", "Car Rush", "Car Rush", "file:///android_asset/carrush/index.html", "car_rush", 1, 0, 0, 0));
        db.insertData(new GameData(12, "ninjarun", "Ninja Koşusu", "Ninja Run", "https://games.example.com/ninjarun/", "https://games.example.com/ninjarun.png", 0, 1, 75, 4));
        assertEquals(2, db.getCount());
        // The game inserted last counts as the newest.
        assertEquals("ninjarun", db.getLastGid());
        assertTrue(db.checkData("carrush"));
        assertFalse(db.checkData("tictactoe"));

        // readData returns the newest first, and each row keeps its own orientation and connection
        // flag.
        List<GameData> games = db.readData();
        GameData newest = games.get(0);
        assertEquals("ninjarun", newest.getGid());
        assertEquals("Ninja Koşusu", newest.getNameEn());
        assertEquals("https://games.example.com/ninjarun/", newest.getUrl());
        assertEquals("https://games.example.com/ninjarun.png", newest.getImgUrl());
        assertEquals(0, newest.getOrientation());
        assertEquals(1, newest.getNeedConnection());
        assertEquals("carrush", games.get(1).getGid());
        assertEquals(1, games.get(1).getOrientation());

        // Deletion uses the id that readData returned; once the newest row is gone, the older one
        // becomes the last gid.
        db.deleteData(newest.getId());
        assertEquals(1, db.getCount());
        assertEquals("carrush", db.getLastGid());
        assertFalse(db.checkData("ninjarun"));
    }
}
