/*
 * Stand-in for the Firebase Realtime Database client, which no registry here serves and whose server
 * can't be had. The database is a JSON tree held in memory, loaded on first use from the file that
 * the system property firebase.database.file names; without it the database starts empty.
 */
package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    // Inner nodes are TreeMaps, so children come in key order; a write copies the maps on its path,
    // so that snapshots already handed out keep their values.
    Object root;

    private FirebaseDatabase(Object root) {
        this.root = root;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            String file = System.getProperty("firebase.database.file");
            try {
                instance = new FirebaseDatabase(file == null ? new TreeMap<String, Object>()
                        : toTree(new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8))));
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("cannot load the database from " + file, e);
            }
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new String[0]);
    }

    // JSON objects become key-ordered maps; whole numbers are Longs, as the real client gives them.
    static Object toTree(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> node = new TreeMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                node.put(key, toTree(object.get(key)));
            }
            return node;
        }
        return json instanceof Integer ? Long.valueOf((Integer) json) : json;
    }
}
