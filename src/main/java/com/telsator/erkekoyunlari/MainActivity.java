/*
 * Runs the main game-browser screen: a three-column grid of games under a row of category tabs,
 * with search, a banner ad, push setup and two dialogs. onCreate sets up four fixed tabs and nine
 * bundled games at once. Two single Firebase reads then append remote games and categories, and
 * every change ends in refreshAdapter, which puts fresh adapters on both lists. gameListFiltered
 * is the one list the grid adapter is given, and changeTab refills it from gameList, newGamesList
 * or offlineGameList, depending on the chosen tab. Tapping a game stores it in the local Database
 * before GameActivity opens, and onResume reads those rows back so played remote games join the
 * Offline tab.
 */
package com.telsator.erkekoyunlari;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telsator.erkekoyunlari.adapter.CategoryListAdapter;
import com.telsator.erkekoyunlari.adapter.GameGridAdapter;
import com.telsator.erkekoyunlari.data.CategoryData;
import com.telsator.erkekoyunlari.data.GameData;
import com.telsator.erkekoyunlari.utils.Database;
import com.telsator.erkekoyunlari.utils.GameClickListener;
import com.telsator.erkekoyunlari.utils.ItemClickListener;
import com.telsator.erkekoyunlari.utils.SpaceItemDecorator;
import com.telsator.erkekoyunlari.utils.Utils;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

/**
 * The activity is its own listener for both adapters: refreshAdapter passes this to
 * GameGridAdapter, which reports game taps to onGameClick, and to CategoryListAdapter, which
 * reports tab taps to onItemClick.
 */
public class MainActivity extends AppCompatActivity implements GameClickListener, ItemClickListener {
    private RecyclerView rcview, categoryView;
    /**
     * gameList holds every game, bundled first and remote after. gameListFiltered is the list
     * handed to the grid adapter and is refilled in place by changeTab. newGamesList keeps remote
     * games whose isNew is 1. lastPlayedGamesList mirrors the local Database rows and must be
     * cleared before each reread.
     */
    private List<GameData> gameList = new ArrayList<>(),gameListFiltered =new ArrayList<>(), newGamesList = new ArrayList<>(), lastPlayedGamesList=new ArrayList<>();
    private GameGridAdapter adapter;
    private List<CategoryData> categoryList = new ArrayList<>();
    private DatabaseReference database;
    Database db;
    /**
     * Starts as the nine bundled asset games and grows with played games that need a connection,
     * added by offlineGameListRefresh; the Offline tab shows a reversed copy of it.
     */
    private List<GameData> offlineGameList=new ArrayList<>();
    private SharedPreferences ratePref;
    /**
     * Cleared by checkInternet when there is no network and by ratingSystem once it shows its
     * dialog, so at most one of the two dialogs opens at startup; this relies on checkInternet
     * running before ratingSystem.
     */
    private boolean showRate=true;
    /**
     * Handed to OneSignal.setAppId in initOneSignal.
     */
    private final String oneSignalAppID="YOUR_ONESIGNAL_APP_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: rcview and categoryView must be found before fetchOfflineGames,
        // whose refreshAdapter sets adapters on both, and database and db must exist before the
        // Firebase reads and lastPlayedGames use them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Initialize Admob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // Nothing waits for this callback; loadAds requests the banner without checking
            // initialization status.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        //Toolbar init
        initToolbar();

        //Init Firebase
        database = FirebaseDatabase.getInstance().getReference();

        //Init Database for Last Played Games
        db=new Database(MainActivity.this);
        rcview = findViewById(R.id.rcview);

        //New Category View for New-Offline-AllGames
        categoryView=findViewById(R.id.categoryView);
        //Set for Categories as horizontal
        categoryView.setLayoutManager(new LinearLayoutManager(MainActivity.this,RecyclerView.HORIZONTAL,false));
        //Add Categories
        categoryList.add(new CategoryData(0,getString(R.string.all_games),getString(R.string.all_games),"null",true));
        // changeTab compares each tab's id and each game's gameCategory with the value it
        // receives, so ids 0 to 3 pick the fixed branches and any other value shows only games of
        // that gameCategory.
        categoryList.add(new CategoryData(1,getString(R.string.new_games),getString(R.string.new_games),"null",false));
        categoryList.add(new CategoryData(2,getString(R.string.offline),getString(R.string.offline),"null",false));
        categoryList.add(new CategoryData(3,getString(R.string.popular),getString(R.string.popular),"null",false));

        //Set Games Layout for MainActivity
        rcview.setLayoutManager(new GridLayoutManager(MainActivity.this,3));
        //Set Margin for Games List
        rcview.addItemDecoration(new SpaceItemDecorator(25,5,25,0));

        //Load Banner Ad
        loadAds();
        //Check Internet Connection
        checkInternet();

        //Fetch Games From Assets and Firebase
        fetchOfflineGames();
        // Both Firebase reads are asynchronous, so their games and categories are appended later
        // and the grid first shows only the bundled games.
        fetchOnlineGames();
        //Create Last played Games from Database
        lastPlayedGames();
        //Fetch Categories From Firebase
        fetchCategories();
        //Simple Rating System
        ratingSystem();
        //Refresh last played games for OfflineGameView
        offlineGameListRefresh();
        //Init OneSignal
        initOneSignal();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including right after onCreate, so the offline list
        // is refreshed twice at startup. The last-played games are read again first, so games
        // played since the screen was created join the Offline tab.
        lastPlayedGamesList.clear();
        lastPlayedGames();
        offlineGameListRefresh();
    }

    /**
     * Each bundled game has an id from 1 to 9, needConnection 0, playCount 0 and gameCategory 0,
     * and its image value is a drawable name such as amiral_batti, not a URL. With gameCategory 0
     * these games never appear in a remote category tab, and with playCount 0 they sort after any
     * remote game with plays in the Popular tab.
     */
    private void fetchOfflineGames() {
        //Add our offline games from Assets
        offlineGameList.add(new GameData(1,"amiralbatti","Amrial Battı","Battleship War","file:///android_asset/amiralbatti/index.html","amiral_batti",1,0,0,0));
        offlineGameList.add(new GameData(2,"carrush","Car Rush","Car Rush","file:///android_asset/carrush/index.html","car_rush",1,0,0,0));
        offlineGameList.add(new GameData(3,"hexfall","Hex Fall","Hex Fall","file:///android_asset/hexfall/index.html","hexagon_fall",0,0,0,0));
        offlineGameList.add(new GameData(4,"kuleolusturma","Kule Olusturma","Kule Olusturma","file:///android_asset/kuleolusturma/index.html","kule_olusturma",0,0,0,0));
        offlineGameList.add(new GameData(5,"missilegame","Roket Oyunu","Missile Game","file:///android_asset/missilegame/index.html","missile",1,0,0,0));
        offlineGameList.add(new GameData(6,"strescarki","Stres Carki","Fidget Spinner","file:///android_asset/strescarki/index.html","stres_carki",0,0,0,0));
        offlineGameList.add(new GameData(7,"tenisturnuvasi","Tenis Turnuvasi","Table Tennis","file:///android_asset/tenisturnuvasi/index.html","tabletennis",1,0,0,0));
        offlineGameList.add(new GameData(8,"tictactoe","Tic Tac Toe","Tic Tac Toe","file:///android_asset/tictactoe/index.html","tictactoe",0,0,0,0));
        offlineGameList.add(new GameData(9,"yuksekhizlimotor","Yüksek Hızlı Motor","High Speed Motor","file:///android_asset/yuksekhizlimotor/index.html","yuksek_hizli_motor",1,0,0,0));
        //For All Games
        gameList.addAll(offlineGameList);
        gameListFiltered.addAll(offlineGameList);
        // Shows the bundled games right away, before any network reply.
        refreshAdapter();
    }

    private void fetchOnlineGames() {
        // Cleared before the request so the list holds only this read's results.
        newGamesList.clear();
        database.child("games").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Ids start at 12 because c is raised before use, which keeps remote ids apart
                // from the bundled 1 to 9; the third child, for example, gets 14.
                int c=11;
                //Check data each one and add to game Lists
                for(DataSnapshot dataSnapshot:snapshot.getChildren()){
                    //Counter for ID
                    c++;
                    // Each child is built as three separate GameData objects, so the full,
                    // filtered and new lists never share an instance. needConnection is always 1
                    // for remote games.
                    // Only the All Games tab (index 0) shows every game; another tab keeps its own list.
                    if(categoryList.get(0).getIsActive()){
                        // Every child must have name, name_en, url, imgUrl, orientation,
                        // gameCategory and isNew, since getValue().toString() throws on a missing
                        // value and Integer.parseInt throws on non-numeric text; only playCount
                        // may be absent, and then counts as 0.
                        gameListFiltered.add(new GameData(
                                c,
                                dataSnapshot.getKey(),
                                dataSnapshot.child("name").getValue().toString(),
                                dataSnapshot.child("name_en").getValue().toString(),
                                dataSnapshot.child("url").getValue().toString(),
                                dataSnapshot.child("imgUrl").getValue().toString(),
                                Integer.parseInt(dataSnapshot.child("orientation").getValue().toString()),
                                1,
                                dataSnapshot.child("playCount").getValue()==null?0:Integer.parseInt(dataSnapshot.child("playCount").getValue().toString()),
                                Integer.parseInt(dataSnapshot.child("gameCategory").getValue().toString())));
                    }
                    // Added for every child regardless of the active tab, so changeTab can later
                    // rebuild any tab from it.
                    gameList.add( new GameData(
                            c,
                            dataSnapshot.getKey(),
                            dataSnapshot.child("name").getValue().toString(),
                            dataSnapshot.child("name_en").getValue().toString(),
                            dataSnapshot.child("url").getValue().toString(),
                            dataSnapshot.child("imgUrl").getValue().toString(),
                            Integer.parseInt(dataSnapshot.child("orientation").getValue().toString()),
                            1,
                            dataSnapshot.child("playCount").getValue()==null?0:Integer.parseInt(dataSnapshot.child("playCount").getValue().toString()),
                            Integer.parseInt(dataSnapshot.child("gameCategory").getValue().toString())));

                    //Check for add Games to New Games List
                    if(dataSnapshot.child("isNew").getValue().toString().equals("1")){
                        // isNew is compared as text, so both a stored number 1 and the string "1"
                        // mark a game as new.
                        newGamesList.add(new GameData(
                                c,
                                dataSnapshot.getKey(),
                                dataSnapshot.child("name").getValue().toString(),
                                dataSnapshot.child("name_en").getValue().toString(),
                                dataSnapshot.child("url").getValue().toString(),
                                dataSnapshot.child("imgUrl").getValue().toString(),
                                Integer.parseInt(dataSnapshot.child("orientation").getValue().toString()),
                                1,
                                dataSnapshot.child("playCount").getValue()==null?0:Integer.parseInt(dataSnapshot.child("playCount").getValue().toString()),
                                Integer.parseInt(dataSnapshot.child("gameCategory").getValue().toString())));
                    }
                }
                // One rebuild after the whole loop rather than one per child.
                refreshAdapter();
            }

            // A failed read is ignored: the lists keep only the bundled games and no message is
            // shown.
            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

  /**
   * Builds new adapters on each call instead of notifying the old ones, so the adapter field
   * always names the grid adapter for the current gameListFiltered, which onQueryTextChange
   * filters through. The category row is rebuilt too, so the active flags set by changeTab show
   * up.
   */
  private void refreshAdapter(){
      adapter=new GameGridAdapter(gameListFiltered,MainActivity.this,this);
      rcview.setAdapter(adapter);
      categoryView.setAdapter(new CategoryListAdapter(categoryList,MainActivity.this,this));
  }

    private void fetchCategories() {
        // Remote categories are appended after the four fixed tabs, all inactive; id must parse as
        // an integer and name, name_en and iconUrl must exist, or the callback throws.
        database.child("categories").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                for(DataSnapshot dataSnapshot:snapshot.getChildren()){
                   categoryList.add(new CategoryData(
                          Integer.parseInt( dataSnapshot.child("id").getValue().toString()),
                          dataSnapshot.child("name").getValue().toString(),
                          dataSnapshot.child("name_en").getValue().toString(),
                          dataSnapshot.child("iconUrl").getValue().toString(),
                           false));
                }
                refreshAdapter();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    /**
     * Runs only when the launching intent carries showRate, and removes that extra so later calls
     * on this intent skip it. Example: on the first qualifying start firstStart reads as its
     * default true, so nothing shows and it is set to false; on the second it reads false and the
     * dialog shows, and this repeats until userRated becomes true.
     */
    private void ratingSystem() {
        // ratePref is assigned here, after checkInternet may already have shown its dialog; only
        // the type 0 button in showCustomDialog writes to it.
        ratePref = getSharedPreferences("rating",MODE_PRIVATE);
        if(getIntent().hasExtra("showRate")){
            if(showRate){
                getIntent().removeExtra("showRate");
                if(!ratePref.getBoolean("userRated",false)){
                    if(!ratePref.getBoolean("firstStart",true)){
                        showRate=false;
                        showCustomDialog(getString(R.string.rate_us),getString(R.string.rate_us_info),getString(R.string.rate_yes),getString(R.string.cancel_text),0);
                    }
                    ratePref.edit().putBoolean("firstStart",false).apply();
                }
            }
        }

    }

    private void checkInternet() {
        // Utils.isNetworkAvailable decides; the resulting dialog has a single button, and its type
        // 1 makes that button open the Offline tab.
        if(!Utils.isNetworkAvailable(this)){
            showCustomDialog(getString(R.string.no_internet_connection), getString(R.string.no_internet_info),getString(R.string.continue_text),"null",1);
            showRate=false;
        }
    }

    private void lastPlayedGames() {
        // Appends without clearing, so a caller that reads again must clear lastPlayedGamesList
        // first, as onResume does; the count check skips the read when the table is empty.
        if(db.getCount()>0){
            lastPlayedGamesList.addAll(db.readData());
        }
    }

    private void offlineGameListRefresh(){
        // The reversal reorders lastPlayedGamesList itself on every call, including each onResume.
        Collections.reverse(lastPlayedGamesList);
        // Example: rows A, B, C with needConnection 1, 0, 1 are reversed to C, B, A, so C and then
        // A are appended after the bundled games if absent, and B is skipped.
        for(int x=0;x<lastPlayedGamesList.size();x++){
            GameData gameData =lastPlayedGamesList.get(x);
            // Only last-played entries with needConnection 1 are appended. The bundled games
            // already in the list carry 0, and contains, which compares gids, keeps an entry from
            // being appended twice.
            if(gameData.getNeedConnection()==1){
                if(!offlineGameList.contains(gameData)){
                    offlineGameList.add(gameData);
                }
            }
        }
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Get the support action bar
        ActionBar actionBar = getSupportActionBar();

        // Hide the title
        if(actionBar != null) {
            // Hides the activity title; the null check covers a missing action bar.
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    //Search Method for finding Games
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu,menu);
        MenuItem search = menu.findItem(R.id.searchMain); //initialize search menu item
        SearchView searchView = (SearchView) search.getActionView();
        // search_src_text is the AppCompat id of the SearchView's inner text field, looked up to
        // recolour its hint and text.
        EditText editText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        searchView.setQueryHint(getString(R.string.search));
        editText.setHintTextColor(Color.LTGRAY);
        editText.setTextColor(Color.BLACK);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submission to the SearchView's default handling;
                // filtering already happens on every change below.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters through the most recent grid adapter; adapter is first set in onCreate
                // by fetchOfflineGames, and each later refreshAdapter replaces it.
                adapter.getFilter().filter(newText);
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if(item.getItemId()==R.id.lastPlayed){
            //If Last Played Games item Selected. Then Show the Last Played Games Screen
            startActivity(new Intent(MainActivity.this, LastPlayedActivity.class));
        }else if(item.getItemId()==R.id.rateApp){
            // Opens the store listing for this package in whatever app handles the view intent.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName()) ));
        }
        // The superclass result is returned even when an item was handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onGameClick(int id, String gameUrl, String name, String nameEn,String imgUrl, int gameOri,String gid ,int needConnection) {
        //If GID not Added to DB ,Add to DB
        if(!db.checkData(gid)){
            // A game is stored only once per gid, with playCount and gameCategory written as 0.
            // The row exists before GameActivity opens, so onResume on return reads it and, if
            // needConnection is 1, adds it to the Offline tab.
            db.insertData(new GameData(
                    id,
                    gid,
                    name,
                    nameEn,
                    gameUrl,
                    imgUrl,
                    gameOri,
                    needConnection,
                    0,
                    0
            ));
        }
        // id and nameEn are not passed on; GameActivity receives the URL, name, image,
        // orientation, gid and connection flag.
        Intent game=new Intent(MainActivity.this, GameActivity.class);
        game.putExtra("gameUrl",gameUrl);
        game.putExtra("name",name);
        game.putExtra("imgUrl",imgUrl);
        game.putExtra("gameOri",gameOri);
        game.putExtra("gid",gid);
        game.putExtra("needConnection",needConnection);
        startActivity(game);
    }

    @Override
    public void onItemClick(int position) {
        changeTab(position);
    }

    /**
     * Rebuilds categoryList in place with new CategoryData objects, so every tab whose id equals
     * position becomes active and all others inactive; if no tab has that id, none is active.
     */
    private void changeTab(int position) {
        List<CategoryData> clist=new ArrayList<>();
        clist.addAll(categoryList);
        categoryList.clear();
        for(int x=0;x<clist.size();x++){
            CategoryData categoryData=clist.get(x);
            if(categoryData.getId()==position){
                categoryList.add(new CategoryData(categoryData.getId(),categoryData.getName(),categoryData.getNameEn(),categoryData.getIconUrl(),true));
            }else{
                categoryList.add(new CategoryData(categoryData.getId(),categoryData.getName(),categoryData.getNameEn(),categoryData.getIconUrl(),false));
            }
        }
        // Copied before the sort below, so the category branch keeps gameList's earlier order
        // while the other branches see it sorted.
        List<GameData> list=new ArrayList<>();
        list.addAll(gameList);
        gameListFiltered.clear();
        //Category 0=All
        //Category 1=New
        //Category 2=Offline
        //Category 3=Most Popular
        List<GameData> offline=new ArrayList<>();
        offline.addAll(offlineGameList);
        // Reversed copy: last-played remote games, appended at the end of offlineGameList, come
        // first, followed by the bundled games from id 9 down to 1.
        Collections.reverse(offline);
        // Sorts gameList itself, highest playCount first, so once a tab has been chosen the All
        // tab shows the same order as Popular. The sort is stable, so equal counts keep their
        // earlier order. Example: counts 5, 0, 12 become 12, 5, 0.
        Collections.sort(gameList, new Comparator<GameData>() {
            @Override
            public int compare(GameData o1, GameData o2) {
                return Integer.compare(o2.getPlayCount(),o1.getPlayCount());
            }
        });
        if(position==0){
            gameListFiltered.addAll(gameList);
        }else if(position==1){
            gameListFiltered.addAll(newGamesList);
        }else if(position==2){
            gameListFiltered.addAll(offline);
        }else if(position==3){
            gameListFiltered.addAll(gameList);
        }else{
            // Any other value is treated as a remote category id matched against each game's
            // gameCategory, and each match is copied into a new GameData.
            for(int x=0;x<list.size();x++){
                GameData d=list.get(x);
                if(d.getGameCategory()==position){
                    gameListFiltered.add(new GameData(d.getId(),d.getGid(),d.getName(),d.getNameEn(),d.getUrl(),d.getImgUrl(),d.getOrientation(),d.getNeedConnection(),d.getPlayCount(),d.getGameCategory()));
                }
            }
        }
        // Rebuilds both adapters so the new active tab and game list show.
        refreshAdapter();
    }

    private void loadAds(){
        AdView mAdView = findViewById(R.id.adView);
        // A default request with no extra parameters, sent to the AdView from the layout.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
    private void initOneSignal(){
        // Logs everything to logcat and shows no on-screen log alerts; initWithContext runs before
        // setAppId.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        OneSignal.setAppId(oneSignalAppID);
    }
    //Custom Dialog
    public void showCustomDialog(String title,String info,String positiveBtnText,String negativeBtnText, int type) {
        //type 1
        //Offline Mode
        //type 0
        //Rate
        final Dialog dialog = new Dialog(this);
        // One layout serves both dialogs, with the title, message and button labels taken from the
        // arguments.
        dialog.setContentView(R.layout.dialog_rate);
        // A transparent window background lets only the layout's own drawing show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        Button negativeButton = dialog.findViewById(R.id.negativeBtn);
        Button positiveButton = dialog.findViewById(R.id.positiveBtn);

        TextView dialogTitle=dialog.findViewById(R.id.dialogTitle);
        TextView dialogMsg=dialog.findViewById(R.id.dialogMsg);
        dialogTitle.setText(title);
        dialogMsg.setText(info);
        positiveButton.setText(positiveBtnText);
        negativeButton.setText(negativeBtnText);

        // The string "null", as checkInternet passes, hides the negative button; a real null would
        // not match and the button would stay visible.
        if(Objects.equals(negativeBtnText, "null")){
            negativeButton.setVisibility(View.GONE);
        }


        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 is the rating dialog: opening the store sets userRated so ratingSystem
                // never asks again; any other type switches to the Offline tab, id 2.
                if(type==0){
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName()) ));
                    ratePref.edit().putBoolean("userRated",true).apply();
                }else{
                    //Open Offline Games Section
                    changeTab(2);
                }
                dialog.dismiss();
            }
        });

        // Only dismisses; for the rating dialog userRated stays false, so a later qualifying start
        // asks again.
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.show();
    }


}
