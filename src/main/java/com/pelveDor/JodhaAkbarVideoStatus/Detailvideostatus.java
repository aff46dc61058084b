/*
 * Shows one video passed in through intent extras and plays it from its remote URL or from a saved
 * copy. It also lets the user download the video to a folder on external storage or share it to
 * other apps. onCreate reads the URL, title and thumbnail, checks a directory listing for a file
 * named title + ".MP4", and wires five buttons. Each share button sends the saved file at once; if
 * the file is missing, it records the wanted target in shareTarget, sets downloadMode and calls
 * mayur, whose completion callback reads both fields to decide whether to share afterwards. Banner
 * and interstitial ads load alongside, and the player is released on pause.
 */
package com.pelveDor.JodhaAkbarVideoStatus;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.bumptech.glide.Glide;
import com.github.lzyzsd.circleprogress.CircleProgress;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

/**
 * Activity holding the player, the download progress circle and the share and download buttons;
 * every button handler and the download callback read and write the same fields below.
 */
public class Detailvideostatus extends AppCompatActivity {
    /**
     * Filled from the extras "message1", "message2" and "messagethub"; videoTitle also names the
     * saved file, so a title "Song Clip" is stored as "Song Clip.MP4".
     */
    String videoUrl, videoTitle, thumbUrl;
    CircleProgress downloadProgress;
    ProgressBar loadingBar;
    TextView titleText;
    JZVideoPlayerStandard videoPlayer;
    /**
     * doneButton starts a plain download; the other four share the saved file, downloading it
     * first when it is absent.
     */
    ImageView facebookButton, instagramButton, whatsAppButton, shareButton, doneButton;
    /**
     * Rebuilt from listFile on every saved-copy check, with index i of both arrays describing
     * listFile[i]; FileNameStrings is what the contains test searches.
     */
    private String[] FilePathStrings, FileNameStrings;
    private File[] listFile;
    /**
     * Folder named by the app_name string resource directly under the external storage root; it is
     * reassigned on each button tap.
     */
    File storageFolder;
    /**
     * shareTarget picks where to share after a download: 1 is the general chooser, 2 to 4 are the
     * app-bound buttons, and any other value falls to the general chooser. downloadMode is 2 for
     * download-only and 3 for download-then-share; with the starting value 1 the completion
     * callback does nothing.
     */
    int shareTarget = 0, downloadMode = 1;
    /**
     * Set when the activity object is constructed; the click listeners pass it to the ad loader,
     * because inside an anonymous listener this refers to the listener.
     */
    Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen flag is set before the layout is inflated, so the screen opens without a
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_second);
        RelativeLayout bannerContainer=findViewById(R.id.adView);
        // Banner ad is added into the adView container before the rest of the views are bound.
        Banner(bannerContainer,context,FireID.bnr_admob);

        videoPlayer = findViewById(R.id.videoplayer);
        downloadProgress = findViewById(R.id.progresss);
        shareButton = findViewById(R.id.shar);
        doneButton = findViewById(R.id.doun);
        whatsAppButton = findViewById(R.id.whatsup);
        instagramButton = findViewById(R.id.insata);
        facebookButton = findViewById(R.id.face);
        titleText = findViewById(R.id.text1);
        loadingBar = findViewById(R.id.progreshbar);

        Intent intent = getIntent();
        videoUrl = intent.getStringExtra("message1");
        videoTitle = intent.getStringExtra("message2");
        thumbUrl = intent.getStringExtra("messagethub");
        // Only spaces are escaped, so "a b.mp4" becomes "a%20b.mp4" and other characters pass
        // through unchanged; the same is done for the thumbnail below.
        videoUrl=videoUrl.replace(" ","%20");
        thumbUrl=thumbUrl.replace(" ","%20");
        titleText.setText(videoTitle);
        // The player first points at the remote URL; if a saved copy is found below, it is set up
        // again with the local path.
        videoPlayer.setUp(videoUrl
                , JZVideoPlayerStandard.SCREEN_LAYOUT_NORMAL, videoTitle);
        // Glide loads the thumbnail into the player's own thumbnail view, shown until playback
        // starts.
        Glide.with(this).load(thumbUrl).into(videoPlayer.thumbImageView);

        // Without mounted storage, only a toast is shown; storageFolder stays null and the
        // download buttons still appear as laid out.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ) {
            Toast.makeText(Detailvideostatus.this, "Error! No SDCARD Found!", Toast.LENGTH_SHORT).show();
        } else {
            storageFolder = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
            // mkdirs does nothing when the folder already exists, so calling it on every visit is
            // harmless.
            storageFolder.mkdirs();
        }
        // storageFolder is assigned only when storage is mounted; without it the saved-copy check
        // is skipped and the screen stays open.
        if (storageFolder != null && storageFolder.isDirectory()) {
            listFile = storageFolder.listFiles();
            FilePathStrings = new String[listFile.length];
            FileNameStrings = new String[listFile.length];
            for (int i = 0; i < listFile.length; i++){
                    FilePathStrings[i] = listFile[i].getAbsolutePath();
                    FileNameStrings[i] = listFile[i].getName();
            }
            // Arrays.asList gives a fixed-size list view of the names, used only for contains.
            List TitleHolder = Arrays.asList(FileNameStrings);
            // Exact, case-sensitive name match, so only "Title.MP4" counts as saved and
            // "Title.mp4" does not.
            if (TitleHolder.contains(videoTitle + ".MP4")) {
                doneButton.setImageResource(R.drawable.done);
                doneButton.setVisibility(View.VISIBLE);
                downloadProgress.setVisibility(View.GONE);
                FileProvider.getUriForFile(this,"com.pelveDor.JodhaAkbarVideoStatus.provider", new File(storageFolder, videoTitle + ".MP4"));
                File file=new File(storageFolder, videoTitle + ".MP4");
                // Setting the player to the local file means a saved video plays without the
                // network.
                videoPlayer.setUp(file.getAbsolutePath(), JZVideoPlayerStandard.SCREEN_LAYOUT_NORMAL,videoTitle);
                // Already saved, so the done button shows the done image and ignores taps.
                doneButton.setClickable(false);
            } else {
                    // Not saved yet: the progress circle stays hidden until mayur starts a
                    // download, and the done button is shown so the user can start one.
                    downloadProgress.setVisibility(View.GONE);
                doneButton.setVisibility(View.VISIBLE);
            }
        }
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An interstitial ad is requested on every tap and shows itself whenever it
                // finishes loading, independently of the share below.
                Google_Interstitial_Ads(context,FireID.int_admob);
                shareButton.setImageResource(R.drawable.share);
                // Storage is checked again on each tap because it may have been unmounted since
                // onCreate; without it the handler stops after the toast.
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ) {
                    Toast.makeText(Detailvideostatus.this, "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    storageFolder = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
                    storageFolder.mkdirs();
                }
                // If the path is not a directory, FileNameStrings keeps whatever the last listing
                // stored, and the check below runs on those old names.
                if (storageFolder.isDirectory()) {
                    listFile = storageFolder.listFiles();
                    FilePathStrings = new String[listFile.length];
                    FileNameStrings = new String[listFile.length];
                    for (int i = 0; i < listFile.length; i++) {
                        FilePathStrings[i] = listFile[i].getAbsolutePath();
                        FileNameStrings[i] = listFile[i].getName();
                    }
                }
                List TitleHolder = Arrays.asList(FileNameStrings);
                // A saved copy is shared immediately; otherwise the download is started and the
                // share happens in the download callback.
                if (TitleHolder.contains(videoTitle + ".MP4")) {
                    Uri uri = FileProvider.getUriForFile(Detailvideostatus.this, "com.pelveDor.JodhaAkbarVideoStatus.provider", new File(storageFolder, videoTitle + ".MP4"));
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    // The store link text is sent as EXTRA_TEXT next to the video stream, for
                    // targets that accept both.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "If You would like download more Video status then Download App. App Link Here : https://play.google.com/store/apps/details?id=" + getPackageName());
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    // This second setType replaces "text/plain", so the intent goes out typed as
                    // video/MP4.
                    shareIntent.setType("video/MP4");
                    // The chooser lets the user pick any app that accepts the send, since no
                    // package is set here.
                    startActivity(Intent.createChooser(shareIntent, "Share video to.."));
                }else{
                    // Both fields must be set before mayur runs, because onDownloadComplete reads
                    // them to know that it should share and where; 1 means the general chooser.
                    downloadMode=3;
                    shareTarget = 1;
                    mayur(videoUrl);
                }
            }
        });

        whatsAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Google_Interstitial_Ads(context,FireID.int_admob);
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ) {
                    Toast.makeText(Detailvideostatus.this, "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    storageFolder = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
                    storageFolder.mkdirs();
                }
                if (storageFolder.isDirectory()) {
                    listFile = storageFolder.listFiles();
                    FilePathStrings = new String[listFile.length];
                    FileNameStrings = new String[listFile.length];
                    for (int i = 0; i < listFile.length; i++) {
                        FilePathStrings[i] = listFile[i].getAbsolutePath();
                        FileNameStrings[i] = listFile[i].getName();
                    }
                }
                // Same saved-copy test as the share button; only the target package and
                // shareTarget value differ.
                List TitleHolder = Arrays.asList(FileNameStrings);
                if (TitleHolder.contains(videoTitle + ".MP4")) {
                    Uri uri = FileProvider.getUriForFile(Detailvideostatus.this, "com.pelveDor.JodhaAkbarVideoStatus.provider", new File(storageFolder, videoTitle + ".MP4"));
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "If You would like download more Video status then Download App. App Link Here : https://play.google.com/store/apps/details?id=" + getPackageName());
                    shareIntent.setType("text/plain");
                    // setPackage limits the send to one fixed app package, so the chooser offers
                    // only that app.
                    shareIntent.setPackage("com.whatsapp");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.setType("video/MP4");
                    // The read-permission flag lets the receiving app open the FileProvider
                    // content URI of the saved file.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(shareIntent, "Share video to.."));
                }else {
                    downloadMode=3;
                    // shareTarget 2 makes the download callback rebuild this same package-bound
                    // intent after the file arrives.
                    shareTarget = 2;
                    mayur(videoUrl);
                }
            }
        });

        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Google_Interstitial_Ads(context,FireID.int_admob);
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ) {
                    Toast.makeText(Detailvideostatus.this, "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    storageFolder = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
                    storageFolder.mkdirs();
                }
                if (storageFolder.isDirectory()) {
                    listFile = storageFolder.listFiles();
                    FilePathStrings = new String[listFile.length];
                    FileNameStrings = new String[listFile.length];
                    for (int i = 0; i < listFile.length; i++) {
                        FilePathStrings[i] = listFile[i].getAbsolutePath();
                        FileNameStrings[i] = listFile[i].getName();
                    }
                }
                List TitleHolder = Arrays.asList(FileNameStrings);
                if (TitleHolder.contains(videoTitle + ".MP4")) {
                    Uri uri = FileProvider.getUriForFile(Detailvideostatus.this, "com.pelveDor.JodhaAkbarVideoStatus.provider", new File(storageFolder, videoTitle + ".MP4"));
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "If You would like download more Video status then Download App. App Link Here : https://play.google.com/store/apps/details?id=" + getPackageName());
                    shareIntent.setType("text/plain");
                    // Bound to a different fixed package; otherwise the intent matches the
                    // whatsAppButton handler.
                    shareIntent.setPackage("com.facebook.katana");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.setType("video/MP4");
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(shareIntent, "Share video to.."));
                } else {
                    downloadMode=3;
                    // shareTarget 3 selects this package in the download callback.
                    shareTarget = 3;
                    mayur(videoUrl);
                }
            }
        });

        instagramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Google_Interstitial_Ads(context,FireID.int_admob);
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ) {
                    Toast.makeText(Detailvideostatus.this, "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    storageFolder = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
                    storageFolder.mkdirs();
                }
                if (storageFolder.isDirectory()) {
                    listFile = storageFolder.listFiles();
                    FilePathStrings = new String[listFile.length];
                    FileNameStrings = new String[listFile.length];
                    for (int i = 0; i < listFile.length; i++) {
                        FilePathStrings[i] = listFile[i].getAbsolutePath();
                        FileNameStrings[i] = listFile[i].getName();
                    }
                }
                List TitleHolder = Arrays.asList(FileNameStrings);
                if (TitleHolder.contains(videoTitle + ".MP4")) {
                    Uri uri = FileProvider.getUriForFile(Detailvideostatus.this, "com.pelveDor.JodhaAkbarVideoStatus.provider", new File(storageFolder, videoTitle + ".MP4"));
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "If You would like download more Video status then Download App. App Link Here : https://play.google.com/store/apps/details?id=" + getPackageName());
                    shareIntent.setType("text/plain");
                    // Bound to a third fixed package, with the same text, stream, type and
                    // permission flag.
                    shareIntent.setPackage("com.instagram.android");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.setType("video/MP4");
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(shareIntent, "Share video to.."));
                } else {
                    downloadMode=3;
                    // shareTarget 4 selects this package in the download callback.
                    shareTarget = 4;
                    mayur(videoUrl);
                }
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled first so a second tap cannot start another download while this one
                // runs; onError makes it clickable again.
                doneButton.setClickable(false);
                Google_Interstitial_Ads(context,FireID.int_admob);
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ) {
                    Toast.makeText(Detailvideostatus.this, "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    storageFolder = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
                    storageFolder.mkdirs();
                }
                if (storageFolder.isDirectory()) {
                    listFile = storageFolder.listFiles();
                    FilePathStrings = new String[listFile.length];
                    FileNameStrings = new String[listFile.length];
                    for (int i = 0; i < listFile.length; i++) {
                        FilePathStrings[i] = listFile[i].getAbsolutePath();
                        FileNameStrings[i] = listFile[i].getName();
                    }
                }
                List TitleHolder = Arrays.asList(FileNameStrings);
                // Already saved: nothing is downloaded and the button stays unclickable.
                if (TitleHolder.contains(videoTitle + ".MP4")) {
                    doneButton.setClickable(false);
                } else {
                    // Mode 2 makes onDownloadComplete only update the buttons; shareTarget is left
                    // as it is and ignored in this mode.
                    downloadMode=2;
                    mayur(videoUrl);
                }
            }
        });
    }
    /**
     * Each call builds a fresh InterstitialAd, starts loading it, and shows it from onAdLoaded.
     * Load failures and closing do nothing, and any exception thrown during setup is caught and
     * dropped, so the calling click handler always carries on.
     */
    public void Google_Interstitial_Ads(Context context, String int_id) {
        try {
            final AdRequest adRequest = new AdRequest.Builder().build();
            final InterstitialAd interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(int_id);
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    interstitialAd.show();
                }
                @Override
                public void onAdFailedToLoad(int errorCode) {
                }
                @Override
                public void onAdClosed() {
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Downloads mUrl into the app folder as videoTitle + ".MP4", the exact name the saved-copy
     * checks look for. It swaps the done button for the progress circle while running and, on
     * completion, either just restores the buttons or shares the file, depending on downloadMode
     * and shareTarget. On error it restores the done button.
     */
    public void mayur(String mUrl) {
        // If mUrl is not a valid URL, url stays null and the toString call below throws.
        URL url = null;
        try {
            url = new URL(mUrl);
        } catch (Exception ignored) {
        }
        String fileName = videoTitle + ".MP4";
        File folder = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
        // The folder is created here as well, since mayur can run after the folder was removed.
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // Progress circle replaces the done button for the length of the download.
        doneButton.setVisibility(View.GONE);
        downloadProgress.setVisibility(View.VISIBLE);
        // The library writes the response to folder/fileName; the tag and priority are passed
        // through to its request builder.
        AndroidNetworking.download(url.toString(), folder.toString(), fileName)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long bytesDownloaded, long totalBytes) {
                        // Percent by integer division, truncated: 2,500,000 of 10,000,000 bytes
                        // gives 250,000,000 / 10,000,000 = 25.
                        long progress = (bytesDownloaded * 100 / totalBytes);
                        downloadProgress.setProgress((int) progress);
                    }
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // Download-only mode: the done image is shown, the circle is hidden, and
                        // its finished colour is set to dark green for the next time it appears.
                        if (downloadMode == 2) {
                            doneButton.setVisibility(View.VISIBLE);
                            doneButton.setImageResource(R.drawable.done);
                            downloadProgress.setVisibility(View.GONE);
                            downloadProgress.setFinishedColor(Color.parseColor("#1B5E20"));
                        } else if (downloadMode == 3) {
                            doneButton.setImageResource(R.drawable.done);
                            doneButton.setVisibility(View.VISIBLE);
                            downloadProgress.setVisibility(View.GONE);
                            downloadProgress.setFinishedColor(Color.parseColor("#1B5E20"));

                        // If storage was unmounted during the download, storageFolder keeps the
                        // value set by the click handler that started it.
                        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            Toast.makeText(Detailvideostatus.this, "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();
                        } else {
                            storageFolder = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
                            storageFolder.mkdirs();
                        }
                        // The listing is refreshed so later checks in this session see the new
                        // file.
                        if (storageFolder.isDirectory()) {
                            listFile = storageFolder.listFiles();
                            FilePathStrings = new String[listFile.length];
                            FileNameStrings = new String[listFile.length];
                            for (int i = 0; i < listFile.length; i++) {
                                FilePathStrings[i] = listFile[i].getAbsolutePath();
                                FileNameStrings[i] = listFile[i].getName();
                            }
                            // The branches repeat the matching button handlers: 1 is the general
                            // chooser, and 2 to 4 are bound to the same packages as
                            // whatsAppButton, facebookButton and instagramButton.
                            if (shareTarget == 1) {
                                Uri uri = FileProvider.getUriForFile(Detailvideostatus.this, "com.pelveDor.JodhaAkbarVideoStatus.provider", new File(storageFolder, videoTitle + ".MP4"));
                                Intent shareIntent = new Intent();
                                shareIntent.setAction(Intent.ACTION_SEND);
                                shareIntent.putExtra(Intent.EXTRA_TEXT, "If You would like download more Video status then Download App. App Link Here : https://play.google.com/store/apps/details?id=" + getPackageName());
                                shareIntent.setType("text/plain");
                                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                                shareIntent.setType("video/MP4");
                                startActivity(Intent.createChooser(shareIntent, "Share video to.."));
                            } else if (shareTarget == 2) {
                                Uri uri = FileProvider.getUriForFile(Detailvideostatus.this, "com.pelveDor.JodhaAkbarVideoStatus.provider", new File(storageFolder, videoTitle + ".MP4"));
                                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                shareIntent.putExtra(Intent.EXTRA_TEXT, "If You would like download more Video status then Download App. App Link Here : https://play.google.com/store/apps/details?id=" + getPackageName());
                                shareIntent.setType("text/plain");
                                shareIntent.setPackage("com.whatsapp");
                                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                                shareIntent.setType("video/MP4");
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                startActivity(Intent.createChooser(shareIntent, "Share video to.."));
                            } else if (shareTarget == 3) {
                                Uri uri = FileProvider.getUriForFile(Detailvideostatus.this, "com.pelveDor.JodhaAkbarVideoStatus.provider", new File(storageFolder, videoTitle + ".MP4"));
                                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                shareIntent.putExtra(Intent.EXTRA_TEXT, "If You would like download more Video status then Download App. App Link Here : https://play.google.com/store/apps/details?id=" + getPackageName());
                                shareIntent.setType("text/plain");
                                shareIntent.setPackage("com.facebook.katana");
                                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                                shareIntent.setType("video/MP4");
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                startActivity(Intent.createChooser(shareIntent, "Share video to.."));
                            } else if (shareTarget == 4) {
                                Uri uri = FileProvider.getUriForFile(Detailvideostatus.this, "com.pelveDor.JodhaAkbarVideoStatus.provider", new File(storageFolder, videoTitle + ".MP4"));
                                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                shareIntent.putExtra(Intent.EXTRA_TEXT, "If You would like download more Video status then Download App. App Link Here : https://play.google.com/store/apps/details?id=" + getPackageName());
                                shareIntent.setType("text/plain");
                                shareIntent.setPackage("com.instagram.android");
                                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                                shareIntent.setType("video/MP4");
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                startActivity(Intent.createChooser(shareIntent, "Share video to.."));
                            } else {
                                Uri uri = FileProvider.getUriForFile(Detailvideostatus.this, "com.pelveDor.JodhaAkbarVideoStatus.provider", new File(storageFolder, videoTitle + ".MP4"));
                                Intent shareIntent = new Intent();
                                shareIntent.setAction(Intent.ACTION_SEND);
                                shareIntent.putExtra(Intent.EXTRA_TEXT, "If You would like download more Video status then Download App. App Link Here : https://play.google.com/store/apps/details?id=" + getPackageName());
                                shareIntent.setType("text/plain");
                                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                                shareIntent.setType("video/MP4");
                                startActivity(Intent.createChooser(shareIntent, "Share video to.."));
                            }
                        }
                    }
                }

                @Override
                public void onError(ANError anError) {
                    // After a failed download the done button is shown and clickable again so the
                    // user can retry.
                    downloadProgress.setVisibility(View.GONE);
                    doneButton.setVisibility(View.VISIBLE);
                    doneButton.setClickable(true);
                }
            });
    }
    @Override
    public void onBackPressed() {
        // When the player reports that it handled the back press itself, the activity stays open;
        // otherwise normal back handling runs.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // All players are released when the activity leaves the foreground, so playback and its
        // resources stop with the screen.
        JZVideoPlayer.releaseAllVideos();
    }
    /**
     * Adds a large banner to bannerContainer right away but makes the container visible only once
     * an ad loads. On a failed load its visibility stays as the layout set it.
     */
    public void Banner(final RelativeLayout bannerContainer, Context context, String banner_id) {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.LARGE_BANNER);
        adView.setAdUnitId(banner_id);
        adView.loadAd(new AdRequest.Builder().build());
        bannerContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                bannerContainer.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        });
    }
}
