package com.caldanor.iscp.lmsm;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import app.config.AppStorage;
import lmsm.server.StubServer;

/** The in-process back end for a run, and the city gateway that points at it. */
public final class Backend {
    /** The 长春 entry of GatewayConfig, a gateway on this machine. */
    public static final String CITY_URL = "http://127.0.0.1:18888/dlv/";
    public static final String USER = "zhangwei";
    public static final String PASSWORD = "Zw@2024a";

    private Backend() {
    }

    /** The stand-in server, back at its seeded state; the app's reverse geocoding asks it too. */
    public static StubServer fresh() {
        try {
            StubServer server = StubServer.get();
            server.reset();
            System.setProperty("amap.regeo.url", "http://127.0.0.1:" + server.port + "/v3/geocode/regeo");
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A fresh back end, the city chosen and the user signed in through the login screen (with
     * "remember", so the profile is kept locally); returns the intent of the shell it opens.
     */
    public static android.content.Intent signIn(String user, String password) {
        fresh();
        chooseCity();
        android.app.Activity login = LoginTest.signIn(user, password, true);
        if (!Screens.await(() -> Screens.hasNext(login))) {
            throw new IllegalStateException("sign-in did not finish: " + Screens.describe(login));
        }
        return Screens.next(login);
    }

    /** The seeded delivery notes, planned for today. */
    public static void notesForToday(StubServer server) {
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        server.table("distTasks").forEach(task -> task.put("dist_date", today));
    }

    /** The device's position (the AMap stand-in's settings) and the city reverse geocoding names there. */
    public static void position(String latitude, String longitude, String city, String citycode) {
        System.setProperty("amap.latitude", latitude);
        System.setProperty("amap.longitude", longitude);
        System.setProperty("amap.city", city);
        System.setProperty("amap.citycode", citycode);
        // The location client's next report (every 2 s) brings it into LocationCache before a screen reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The default position again (长春). */
    public static void forgetPosition() {
        for (String key : new String[] {"amap.latitude", "amap.longitude", "amap.address", "amap.city", "amap.citycode"}) {
            System.clearProperty(key);
        }
    }

    /** 长春 as CitySelectActivity saves a picked city. */
    public static void chooseCity() {
        AppStorage.saveData("currentCity", "长春");
        AppStorage.saveData("LOGIN_URL", CITY_URL);
        AppStorage.saveData("LOGIN_TYPE", "");
        AppStorage.saveData("LOGIN_CITY_ID", "101060101");
    }
}
