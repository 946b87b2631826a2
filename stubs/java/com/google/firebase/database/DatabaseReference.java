/*
 * Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): a path into the
 * in-memory tree. Reads answer on the main thread, as the real client does.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String[] path;

    DatabaseReference(FirebaseDatabase database, String[] path) {
        this.database = database;
        this.path = path;
    }

    /**
     * Unlike the real client, this drops empty parts without checking for characters such as '.',
     * '#', '$', '[' or ']', which the real client rejects.
     */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(Arrays.asList(path));
        for (String part : pathString.split("/")) {
            if (!part.isEmpty()) {
                childPath.add(part);
            }
        }
        return new DatabaseReference(database, childPath.toArray(new String[0]));
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot()));
    }

    /**
     * Here the task is complete at once, while the real client's task finishes later.
     */
    public Task<DataSnapshot> get() {
        return Tasks.forResult(snapshot());
    }

    /**
     * This returns nothing, whereas the real client returns a Task<Void>.
     */
    public void setValue(Object value) {
        try {
            database.root = with(database.root, 0, FirebaseDatabase.toTree(value));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private Object with(Object node, int depth, Object value) {
        if (depth == path.length) {
            return value;
        }
        Map<String, Object> copy = new TreeMap<>();
        if (node instanceof Map) {
            copy.putAll((Map<String, Object>) node);
        }
        copy.put(path[depth], with(copy.get(path[depth]), depth + 1, value));
        return copy;
    }

    private DataSnapshot snapshot() {
        Object node = database.root;
        for (String part : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(part) : null;
        }
        return new DataSnapshot(path.length == 0 ? null : path[path.length - 1], node);
    }
}
