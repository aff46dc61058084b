/*
 * Runs Detailvideostatus under Robolectric against a loopback HTTP server that serves a fixed
 * 50000-byte video at "/clip one.mp4", answers 404 to any other path and records every requested
 * path. Each test opens the screen with the extras MainActivity sends, pointed at that server. It
 * then checks the views, the download to "Video Status/Clip One.MP4" on external storage, sharing
 * of the saved file, the lifecycle and the no-storage case. Counting video requests lets tests
 * prove that a saved copy is reused and not fetched again.
 */
package com.pelveDor.JodhaAkbarVideoStatus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayerManager;
import cn.jzvd.JZVideoPlayerStandard;

import com.github.lzyzsd.circleprogress.CircleProgress;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class DetailvideostatusTest {
    private static final String TITLE = "Clip One";
    /**
     * Filled from a fixed seed, so the content is the same on every run, and the byte comparison
     * after a download catches truncated or reordered data.
     */
    private final byte[] video = new byte[50000];
    /**
     * The server's handler thread appends while the test thread reads, so the list must be safe
     * for concurrent use.
     */
    private final List<String> requested = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private String base;
    private File saved;
    private ActivityController<Detailvideostatus> controller;
    private Detailvideostatus activity;

    @Before
    public void serve() throws Exception {
        // FileProvider keeps its roots per authority in a static cache, made from the first test's
        // external storage folder; each test here gets a folder of its own.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        new Random(7).nextBytes(video);
        // Port 0 lets the system pick a free port, and the chosen port is read back into base
        // below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requested.add(exchange.getRequestURI().getPath());
            // getPath returns the decoded path, so the request for "/clip%20one.mp4" matches the
            // literal space here.
            boolean found = exchange.getRequestURI().getPath().equals("/clip one.mp4");
            // A length of -1 sends no body with the 404.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? video.length : -1);
            if (found) {
                exchange.getResponseBody().write(video);
            }
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Each test starts with storage mounted, and the no-storage test overrides this before
        // opening the screen.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        saved = new File(Environment.getExternalStorageDirectory(), "Video Status/" + TITLE + ".MP4");
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * setup() drives the activity through create, start and resume, so its views and listeners are
     * ready when this returns.
     */
    private void open(String videoPath) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Detailvideostatus.class)
                .putExtra("message1", base + videoPath)
                .putExtra("message2", TITLE)
                .putExtra("messagethub", base + "/clip one.jpg");
        controller = Robolectric.buildActivity(Detailvideostatus.class, intent).setup();
        activity = controller.get();
    }

    /**
     * Writes the exact served bytes under the final name, as if an earlier download had finished.
     */
    private void saveCopy() throws IOException {
        saved.getParentFile().mkdirs();
        Files.write(saved.toPath(), video);
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    /**
     * Polls up to 1000 times with 10 ms sleeps, about ten seconds, giving the server and
     * background threads real time and then running whatever they posted to the main looper. It
     * returns quietly on timeout, so callers assert the outcome themselves.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }

    private long videoRequests() {
        // Counts only video fetches and ignores the thumbnail request for "/clip one.jpg".
        return requested.stream().filter("/clip one.mp4"::equals).count();
    }

    private Intent nextShare() {
        // Each share must start a chooser that wraps the ACTION_SEND intent. This call consumes
        // it, so the next call sees the following share.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/MP4", share.getType());
        // Uses the authority the activity must use, and the URI must point at the saved local
        // file, not at the remote URL.
        Uri expected = FileProvider.getUriForFile(activity, "com.pelveDor.JodhaAkbarVideoStatus.provider", saved);
        assertEquals(expected, share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(activity.getPackageName()));
        return share;
    }

    /**
     * Covers the initial views and the asynchronous thumbnail load.
     */
    @Test
    public void opensWithTitlePlayerThumbnailAndBanner() throws InterruptedException {
        open("/clip one.mp4");
        JZVideoPlayerStandard player = view(R.id.videoplayer);
        assertEquals(TITLE, ((TextView) view(R.id.text1)).getText().toString());
        assertEquals(TITLE, player.titleTextView.getText().toString());
        // The player gets the URL with its space percent-encoded, while the server still sees the
        // decoded path.
        assertEquals(base + "/clip%20one.mp4", player.getCurrentUrl());
        assertEquals(View.VISIBLE, view(R.id.doun).getVisibility());
        RelativeLayout banner = view(R.id.adView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(AdSize.LARGE_BANNER, ((AdView) banner.getChildAt(0)).getAdSize());
        // The thumbnail loads in the background, so the test waits until its request reaches the
        // server.
        idleUntil(() -> requested.contains("/clip one.jpg"));
        assertTrue(requested.contains("/clip one.jpg"));
    }

    /**
     * With the file already on disk, the screen must show the done icon, hide the progress ring
     * and play the local path.
     */
    @Test
    public void savedCopyShowsDoneAndPlaysTheFile() throws IOException {
        saveCopy();
        open("/clip one.mp4");
        assertEquals(R.drawable.done, shadowOf(((ImageView) view(R.id.doun)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, view(R.id.progresss).getVisibility());
        assertEquals(saved.getAbsolutePath(), ((JZVideoPlayerStandard) view(R.id.videoplayer)).getCurrentUrl());
    }

    @Test
    public void downloadSavesTheVideoOnce() throws Exception {
        open("/clip one.mp4");
        View download = view(R.id.doun);
        download.performClick();
        // The progress ring appears at once on click. idleUntil then waits for the download button
        // to be visible again, which marks the end of the download.
        assertEquals(View.VISIBLE, view(R.id.progresss).getVisibility());
        idleUntil(() -> download.getVisibility() == View.VISIBLE);

        assertArrayEquals(video, Files.readAllBytes(saved.toPath()));
        assertEquals(100, ((CircleProgress) view(R.id.progresss)).getProgress());
        assertEquals(R.drawable.done, shadowOf(((ImageView) download).getDrawable()).getCreatedFromResId());
        // A second click on a finished download must not fetch the file again, so the request
        // count stays at one.
        download.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, videoRequests());
        assertEquals(View.VISIBLE, download.getVisibility());
    }

    /**
     * The 404 must leave the progress hidden, the button clickable and no file under the final
     * name.
     */
    @Test
    public void failedDownloadLetsTheUserRetry() throws Exception {
        open("/missing.mp4");
        View download = view(R.id.doun);
        download.performClick();
        idleUntil(() -> download.getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, view(R.id.progresss).getVisibility());
        assertTrue(download.isClickable());
        assertFalse(saved.exists());
    }

    /**
     * With no saved copy, the first share downloads the video and then opens a chooser with no
     * target package. The second share reuses the file, so the video is requested once in total.
     */
    @Test
    public void shareDownloadsFirstThenSharesTheSavedFile() throws Exception {
        open("/clip one.mp4");
        view(R.id.shar).performClick();
        idleUntil(() -> saved.exists() && view(R.id.doun).getVisibility() == View.VISIBLE);
        assertNull(nextShare().getPackage());

        view(R.id.shar).performClick();
        assertNotNull(nextShare());
        assertEquals(1, videoRequests());
    }

    /**
     * Each app button targets its own package and grants read access to the content URI. Because a
     * copy is saved beforehand, no video is requested.
     */
    @Test
    public void shareToOneAppLimitsTheIntentToItsPackage() throws IOException {
        saveCopy();
        open("/clip one.mp4");
        int[] buttons = {R.id.whatsup, R.id.face, R.id.insata};
        String[] packages = {"com.whatsapp", "com.facebook.katana", "com.instagram.android"};
        for (int i = 0; i < buttons.length; i++) {
            view(buttons[i]).performClick();
            Intent share = nextShare();
            assertEquals(packages[i], share.getPackage());
            assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        }
        assertEquals(0, videoRequests());
    }

    @Test
    public void pauseReleasesPlayersAndBackClosesTheScreen() {
        open("/clip one.mp4");
        // Registers the player as the current one, so the assertion shows that pausing cleared it.
        JZVideoPlayerManager.setFirstFloor(view(R.id.videoplayer));
        controller.pause();
        assertNull(JZVideoPlayerManager.getCurrentJzvd());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * Without storage, both opening the screen and tapping download must raise the toast, and the
     * screen must stay open.
     */
    @Test
    public void withoutStorageTheScreenShowsTheToastAndStaysOpen() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        open("/clip one.mp4");
        assertEquals("Error! No SDCARD Found!", ShadowToast.getTextOfLatestToast());

        // Clears the first toast so the next assertion proves that the download click raised its
        // own.
        ShadowToast.reset();
        view(R.id.doun).performClick();
        assertEquals("Error! No SDCARD Found!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
