/*
 * Hosts one web game in a WebView, driven by intent extras. onCreate shows the loading layout,
 * starts an interstitial ad load, configures the WebView and, when the required extras are
 * present, loads the cover image, starts the game URL and may bump the game's remote play count.
 * The WebView client callbacks then switch between the loading, game and error layouts. Back press
 * opens an exit dialog; confirming shows the interstitial if one has loaded (mInterstitialAd,
 * shared with loadAds) and finishes the activity.
 */
package com.telsator.erkekoyunlari;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class GameActivity extends AppCompatActivity {


    private WebView gameView;
    private RelativeLayout loadingLayout;
    private LinearLayout errorLayout;
    private TextView loadingPercent, gameName;
    /**
     * Set by the loadAds callbacks and cleared on load failure, dismissal or show failure; while
     * null, leaving finishes at once.
     */
    private InterstitialAd mInterstitialAd = null;
    private ImageView gameImage;
    private DatabaseReference database;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        gameView = findViewById(R.id.gameView);
        loadingLayout = findViewById(R.id.loadingLayout);
        errorLayout = findViewById(R.id.errorLayout);
        loadingPercent = findViewById(R.id.loadingPercent);
        gameName = findViewById(R.id.gameName);
        gameImage = findViewById(R.id.gameImage);
        // Start in the loading state; the WebViewClient in initWebView later reveals either the
        // game or the error layout.
        gameView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        database = FirebaseDatabase.getInstance().getReference();
        // The ad load is asynchronous, so whether an ad appears on exit depends on it completing
        // before the user confirms leaving.
        loadAds();
        WebSettings webSettings = gameView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSaveFormData(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        gameView.setSoundEffectsEnabled(true);

        WebView.setWebContentsDebuggingEnabled(true);

        // All four extras are required; if any is missing nothing is loaded and only the error
        // layout is shown. gameOri and gid are optional.
        if (getIntent().hasExtra("gameUrl") && getIntent().hasExtra("name") && getIntent().hasExtra("imgUrl")
                && getIntent().hasExtra("needConnection")) {
            gameName.setText(getIntent().getStringExtra("name"));
            // With needConnection 0, imgUrl is a drawable resource name resolved in this package;
            // any other value treats it as a URL for Glide.
            if (getIntent().getIntExtra("needConnection", 0) == 0) {
                Glide.with(this).load(getResources().getIdentifier(getIntent().getStringExtra("imgUrl"), "drawable", getPackageName())).centerCrop().placeholder(R.drawable.loading).into(gameImage);
            } else {
                Glide.with(this).load(getIntent().getStringExtra("imgUrl")).centerCrop().placeholder(R.drawable.loading).into(gameImage);
            }
            initWebView(getIntent().getStringExtra("gameUrl"));
            // Only 1 forces landscape; a missing gameOri defaults to 0 and leaves orientation
            // unchanged.
            if(getIntent().getIntExtra("gameOri",0)==1){
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            // The remote play count is only touched for needConnection 1 with a non-null gid.
            if (getIntent().getIntExtra("needConnection", 0) == 1) {
                String gid=getIntent().getStringExtra("gid");
                if(gid!=null){
                    increasePlayCount(gid);
                }
            }

        } else {
            gameView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView along with the activity.
        gameView.destroy();
    }

    private void initWebView(String url) {
        gameView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress 45 displays as "%45".
                loadingPercent.setText("%" + newProgress);
            }
        });
        gameView.setWebViewClient(new WebViewClient() {
            // Per-client flag; once set, it stays set for every later page event of this WebView.
            boolean wvError=false;
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished can still fire after a failed load, so the flag keeps the error
                // layout from being replaced by a broken game view.
                if(!wvError){
                    gameView.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.d("testRun",description);
                errorLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                gameView.setVisibility(View.GONE);
                wvError=true;
            }

        });
        gameView.loadUrl(url);
    }

    /**
     * Reads games/<gid>/playCount, then writes back that value plus one: a missing node gives 0+1
     * = 1, a stored 41 gives 42. The value is parsed from its string form, and a failed read
     * writes nothing.
     */
    private void increasePlayCount(String gid){
        database.child("games").child(gid).child("playCount").get().addOnCompleteListener(new OnCompleteListener<DataSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DataSnapshot> task) {
                if(task.isSuccessful()){
                    database.child("games").child(gid).child("playCount").setValue((task.getResult().getValue()==null?0:Integer.parseInt(task.getResult().getValue().toString()))+1);
                }
            }
        });
    }

    private void loadAds(){
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // The ad unit id comes from the inter string resource.
        InterstitialAd.load(this,getString(R.string.inter), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; it goes through the confirmation dialog.
        goBackAlertDialog();
    }

    private void showInterstitialAndGoBack(){
        if (mInterstitialAd != null) {
            mInterstitialAd.show(GameActivity.this);
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    // Called when a click is recorded for an ad.
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Cleared so the consumed ad is not shown again.
                    mInterstitialAd = null;
                    // Called when ad is dismissed.
                    finish();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when ad fails to show.
                    Log.d("testRun",adError.toString());
                    // On show failure the activity still finishes, so the user can always leave.
                    mInterstitialAd = null;
                    finish();
                }

                @Override
                public void onAdImpression() {
                    // Called when an impression is recorded for an ad.
                }

                // Finishes as soon as the ad appears, so the activity is already closing when the
                // ad is dismissed.
                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    finish();
                }
            });
        }
        else{
            // No ad loaded yet, or loading failed: leave immediately.
            finish();
        }
    }

    public void goBackAlertDialog() {
        final Dialog alertDialog = new Dialog(this);
        alertDialog.setContentView(R.layout.dialog_exit);
        // A transparent window background lets the dialog_exit layout supply the visible shape.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ImageButton okButton = alertDialog
                .findViewById(R.id.positiveBtn);
        ImageButton cancelButton = alertDialog
                .findViewById(R.id.negativeBtn);
        TextView title = alertDialog
                .findViewById(R.id.dialogTitle);
        TextView msg = alertDialog
                .findViewById(R.id.dialogMsg);
        title.setText(getString(R.string.exit_game));
        msg.setText(getString(R.string.exit_game_info));
        // Confirm starts the ad-or-finish path, then closes the dialog.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInterstitialAndGoBack();
                alertDialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; the game keeps running.
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }
}
