/*
 * Starts the test shop server with a catalogue whose version block is rewritten, launches the main
 * screen and checks the update offer against an installed version of 1. Each test starts its own
 * server in launchWithServerVersion, and @After stops it.
 */
package com.bellanix.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.bellanix.AppRunner;
import com.bellanix.mainfragment.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.util.Scanner;

import shop.ShopServer;

/** The update check MainActivity makes at launch, against the version the server's catalogue names (installed: 1). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class UpdateManagerTest {

    private ShopServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    private MainActivity launchWithServerVersion(int versionCode) throws Exception {
        JsonObject catalogue;
        try (InputStream in = ShopServer.class.getResourceAsStream("/shop/catalogue.json")) {
            // The \A delimiter makes the scanner return the whole resource as one token.
            catalogue = JsonParser.parseString(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
        }
        JsonObject version = catalogue.getAsJsonObject("version");
        version.addProperty("version_code", versionCode);
        version.addProperty("version_name", "1." + versionCode);
        // Name and download link follow the code: code 2 gives name 1.2 and a link ending in
        // bellanix-2.apk.
        version.addProperty("url", "http://m.shop.example/app/bellanix-" + versionCode + ".apk");
        // Removes the catalogue's popup entry before the server starts, so the launch under test
        // runs without it.
        catalogue.remove("popup");
        server = ShopServer.start(catalogue.toString());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRunner.settle();
        return main;
    }

    @Test
    public void newerVersionOffersTheDownload() throws Exception {
        // Server version 2 is newer than the installed 1, so a dialog titled with name 1.2 shows
        // and its positive button opens the apk link for viewing.
        MainActivity main = launchWithServerVersion(2);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本 1.2", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.settle();
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://m.shop.example/app/bellanix-2.apk", download.getDataString());
    }

    @Test
    public void sameVersionOffersNothing() throws Exception {
        // Equal versions show no dialog at all during launch.
        launchWithServerVersion(1);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
