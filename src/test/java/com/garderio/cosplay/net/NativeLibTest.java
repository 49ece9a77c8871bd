package com.garderio.cosplay.net;

import static org.junit.Assert.assertEquals;

import com.garderio.cosplay.AppTestBase;
import com.garderio.cosplay.GPub;
import com.garderio.cosplay.server.StandInServer;

import org.junit.Test;

public class NativeLibTest extends AppTestBase {
    @Test
    public void getBaseUrlReturnsTheSettingGiven() {
        try {
            System.setProperty("cosplay.baseUrl", "http://127.0.0.1:8181");
            assertEquals("http://127.0.0.1:8181", Net.getBaseUrl());
            System.setProperty("cosplay.baseUrl", "http://localhost:9292/api-root");
            assertEquals("http://localhost:9292/api-root", Net.getBaseUrl());
        } finally {
            StandInServer.get(); // points the settings back at the stand-in server
        }
        assertEquals(server.baseUrl(), Net.getBaseUrl());
    }

    @Test
    public void md5Decode32IsTheUpperCaseHexDigest() {
        assertEquals("900150983CD24FB0D6963F7D28E17F72", GPub.md5Decode32("abc"));
        assertEquals("D41D8CD98F00B204E9800998ECF8427E", GPub.md5Decode32(""));
    }
}
