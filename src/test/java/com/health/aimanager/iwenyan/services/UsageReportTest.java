/*
 * These tests check the first-run usage report end to end against ReportServer, run as a child JVM
 * for each test, and also check the request signing in NetworkConfig. startServer launches the
 * server on a free loopback port and points the JVM's HTTPS proxy settings at it, so the app's
 * requests reach it. The server appends each report it accepts to the log file, which the tests
 * then read. settle waits until the worker pool and the main looper are both quiet before anything
 * is checked.
 */
package com.health.aimanager.iwenyan.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.exec.GradientColors;
import app.exec.AppExecutors;
import app.feedback.VocabularyPickerView;
import app.poem.ui.BackgroundTask;
import app.poem.util.AppUiHelper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.health.aimanager.iwenyan.models.UserBigDataReportItemModel;
import com.health.aimanager.iwenyan.modules.myuser.mysplash.MySplashActivity;
import com.health.aimanager.iwenyan.modules.tabs.TabsActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The first-run usage report, sent to the report server stand-in in stubs/report-server. */
@RunWith(RobolectricTestRunner.class)
public class UsageReportTest {

    Process server;
    File log;

    @Before
    public void startServer() throws Exception {
        // App.onCreate keeps a preferences object from an earlier test's application: use this one's.
        AppUiHelper.preferences = RuntimeEnvironment.getApplication().getSharedPreferences("iwenyan_kv", 0);
        // The temp file is deleted at once, so it exists only if the server accepted and logged a
        // report.
        log = File.createTempFile("reports", ".log");
        log.delete();
        // Port 0 lets the OS choose a free port; the server runs from source on the same JVM as
        // the tests.
        server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "stubs/report-server/ReportServer.java", "0", "target/report-server/server.p12", "changeit", log.getPath())
                .redirectErrorStream(true).start();
        // readLine blocks until the server prints its first line, so the socket is listening
        // before any test sends. The text after the last ':' is the port, e.g. 51234.
        String line = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8)).readLine();
        // "report server on 127.0.0.1:PORT": the setting that points HTTPS at this machine
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", line.substring(line.lastIndexOf(':') + 1));
    }

    @After
    public void stopServer() {
        // Killing the process each time gives the next test a new server, port and log.
        server.destroy();
    }

    static void report() {
        UserBigDataReportItemModel model = new UserBigDataReportItemModel();
        model.codingStr = "新用户";
        // Runs the report task on the test thread, so its outcome is settled when run returns.
        new BackgroundTask(null, 10, model).run();
    }

    /** Lets the worker pool finish what the screens queued. */
    static void settle() throws InterruptedException {
        // This assumes workerPool is a ThreadPoolExecutor. The loop ends only when no task is
        // running or queued, and it idles the main looper each round because each side can post
        // work to the other.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AppExecutors.workerPool;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty());
    }

    @Test
    public void firstStartSendsOneAcceptedReport_andNoneAfterwards() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("iwenyan_kv", 0);
        // a new process: the home view has not reported yet
        VocabularyPickerView.bigDataReported = false;
        // consent (device info and vipId), then the tabs with the home view, as a new user goes
        MySplashActivity splash = Robolectric.buildActivity(MySplashActivity.class).setup().get();
        // Posted work runs before the consent dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(2131231236).performClick();
        Robolectric.buildActivity(TabsActivity.class).setup();
        settle();

        // isMyNewUser is "1" only after an accepted report, and the single log line is the body as
        // the app sent it.
        assertEquals("1", prefs.getString("isMyNewUser", null));
        List<String> lines = Files.readAllLines(log.toPath(), StandardCharsets.UTF_8);
        assertEquals(1, lines.size());
        JsonObject sent = JsonParser.parseString(lines.get(0)).getAsJsonObject();
        assertEquals(GradientColors.vipId, sent.get("vipid").getAsString());
        assertEquals("新用户", sent.get("codingStr").getAsString());

        // not sent again: neither by another home view nor by a later run
        Robolectric.buildActivity(TabsActivity.class).setup();
        // With the static flag cleared as in a new run, the count staying at one shows that saved
        // state alone stops a second report.
        VocabularyPickerView.bigDataReported = false;
        Robolectric.buildActivity(TabsActivity.class).setup();
        settle();
        assertEquals(1, Files.readAllLines(log.toPath(), StandardCharsets.UTF_8).size());
    }

    @Test
    public void reportWithoutVipIdIsNotSentAndRefusedReportLeavesFlagUnset() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("iwenyan_kv", 0);
        // An empty vipId stops the report before any request: no pref is set and the log file is
        // never created.
        GradientColors.vipId = "";
        report();
        assertNull(prefs.getString("isMyNewUser", null));
        assertTrue(!log.exists());

        // the server refuses a report without an idfv: the flag stays unset, so a later run sends again
        GradientColors.vipId = "13123";
        // For an empty idfv, ReportServer.check answers code 400.
        GradientColors.idfv = "";
        report();
        assertNull(prefs.getString("isMyNewUser", null));
    }

    @Test
    public void signedParamsAndErrorCode() throws Exception {
        NetworkConfig config = new NetworkConfig();
        // The nonce is 12 letters or digits, and sign is the lowercase hex MD5 of app id, secret,
        // timestamp, nonce and "1.0" joined, the same string ReportServer.check rebuilds. Each
        // call draws a new nonce.
        HashMap params = config.createSignedParams();
        String nonce = (String) params.get("nonce");
        assertEquals(12, nonce.length());
        assertTrue(nonce.matches("[A-Za-z0-9]{12}"));
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(("YOUR_APP_ID" + "YOUR_APP_SECRET" + params.get("timestamp") + nonce + "1.0").getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        assertEquals(hex.toString(), params.get("sign"));
        assertNotEquals(nonce, config.createSignedParams().get("nonce"));

        // getErrorCode returns the numeric code, and -1 when code is missing, JSON null or not a
        // number.
        assertEquals(0, NetworkConfig.getErrorCode(JsonParser.parseString("{\"code\":0}").getAsJsonObject()));
        assertEquals(-1, NetworkConfig.getErrorCode(JsonParser.parseString("{}").getAsJsonObject()));
        assertEquals(-1, NetworkConfig.getErrorCode(JsonParser.parseString("{\"code\":null}").getAsJsonObject()));
        assertEquals(-1, NetworkConfig.getErrorCode(JsonParser.parseString("{\"code\":\"x\"}").getAsJsonObject()));
    }
}
