package com.health.aimanager.iwenyan.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import app.exec.GradientColors;
import app.poem.ui.BackgroundTask;
import app.poem.util.AppUiHelper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.health.aimanager.iwenyan.models.UserBigDataReportItemModel;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first-run usage report, sent to the report server stand-in in stubs/report-server. */
@RunWith(RobolectricTestRunner.class)
public class UsageReportTest {

    Process server;
    File log;

    @Before
    public void startServer() throws Exception {
        // App.onCreate keeps a preferences object from an earlier test's application: use this one's.
        AppUiHelper.preferences = RuntimeEnvironment.getApplication().getSharedPreferences("iwenyan_kv", 0);
        log = File.createTempFile("reports", ".log");
        log.delete();
        server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "stubs/report-server/ReportServer.java", "0", "target/report-server/server.p12", "changeit", log.getPath())
                .redirectErrorStream(true).start();
        String line = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8)).readLine();
        // "report server on 127.0.0.1:PORT": the setting that points HTTPS at this machine
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", line.substring(line.lastIndexOf(':') + 1));
    }

    @After
    public void stopServer() {
        server.destroy();
    }

    static void report() {
        UserBigDataReportItemModel model = new UserBigDataReportItemModel();
        model.codingStr = "新用户";
        new BackgroundTask(null, 10, model).run();
    }

    @Test
    public void firstRunReportIsAcceptedOnceAndNotSentAgain() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("iwenyan_kv", 0);
        GradientColors.idfv = "device-1";
        GradientColors.vipId = "13" + GradientColors.hashId(GradientColors.idfv);

        report();
        assertEquals("1", prefs.getString("isMyNewUser", null));
        List<String> lines = Files.readAllLines(log.toPath(), StandardCharsets.UTF_8);
        assertEquals(1, lines.size());
        JsonObject sent = JsonParser.parseString(lines.get(0)).getAsJsonObject();
        assertEquals(GradientColors.vipId, sent.get("vipid").getAsString());
        assertEquals("新用户", sent.get("codingStr").getAsString());

        report();
        assertEquals(1, Files.readAllLines(log.toPath(), StandardCharsets.UTF_8).size());
    }

    @Test
    public void reportWithoutVipIdIsNotSentAndRefusedReportLeavesFlagUnset() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("iwenyan_kv", 0);
        GradientColors.vipId = "";
        report();
        assertNull(prefs.getString("isMyNewUser", null));
        assertTrue(!log.exists());

        // the server refuses a report without an idfv: the flag stays unset, so a later run sends again
        GradientColors.vipId = "13123";
        GradientColors.idfv = "";
        report();
        assertNull(prefs.getString("isMyNewUser", null));
    }

    @Test
    public void signedParamsAndErrorCode() throws Exception {
        NetworkConfig config = new NetworkConfig();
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

        assertEquals(0, NetworkConfig.getErrorCode(JsonParser.parseString("{\"code\":0}").getAsJsonObject()));
        assertEquals(-1, NetworkConfig.getErrorCode(JsonParser.parseString("{}").getAsJsonObject()));
        assertEquals(-1, NetworkConfig.getErrorCode(JsonParser.parseString("{\"code\":null}").getAsJsonObject()));
        assertEquals(-1, NetworkConfig.getErrorCode(JsonParser.parseString("{\"code\":\"x\"}").getAsJsonObject()));
    }
}
