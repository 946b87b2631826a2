/*
 * Lists games from the local Database in a three-column grid and shows an empty message when there
 * are none. Tapping a game stores it when the database has no entry for its gid, then opens
 * GameActivity with the extras that activity reads.
 */
package com.telsator.erkekoyunlari;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telsator.erkekoyunlari.adapter.GameGridAdapter;
import com.telsator.erkekoyunlari.data.GameData;
import com.telsator.erkekoyunlari.utils.Database;
import com.telsator.erkekoyunlari.utils.GameClickListener;
import com.telsator.erkekoyunlari.utils.SpaceItemDecorator;

public class LastPlayedActivity extends AppCompatActivity implements GameClickListener {

    private RecyclerView rcview;
    private GameGridAdapter adapter;
    Database db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last_played);
        initToolbar();
        rcview=findViewById(R.id.rcView);
        TextView noRecentGame=findViewById(R.id.noRecentGame);
        rcview.setLayoutManager(new GridLayoutManager(this,3));
        rcview.addItemDecoration(new SpaceItemDecorator(25,5,25,0));
        db=new Database(LastPlayedActivity.this);
        // With no stored games no adapter is attached, so the grid stays empty behind the message.
        if (db.getCount() > 0) {
            adapter = new GameGridAdapter(db.readData(), LastPlayedActivity.this, this);
            rcview.setAdapter(adapter);
            noRecentGame.setVisibility(View.GONE);
        } else {
            noRecentGame.setVisibility(View.VISIBLE);
        }
    }

    private void initToolbar() {
        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public void onGameClick(int id, String gameUrl, String name, String nameEn, String imgUrl,int orientation,String gid,int needConnection) {
        // checkData is keyed on gid, so replaying a game already stored adds no duplicate row.
        if(!db.checkData(gid)){
            db.insertData(new GameData(id, gid, name, nameEn, gameUrl, imgUrl,orientation,needConnection,0,0));
        }
        // The name, gameUrl, imgUrl and needConnection extras must all be set, or GameActivity
        // shows only its error layout; gameOri 1 forces landscape there.
        Intent intent = new Intent(LastPlayedActivity.this, GameActivity.class);
        intent.putExtra("gameUrl", gameUrl);
        intent.putExtra("name", name);
        intent.putExtra("imgUrl", imgUrl);
        intent.putExtra("gameOri", orientation);
        intent.putExtra("gid",gid);
        intent.putExtra("needConnection",needConnection);
        startActivity(intent);
    }
}
