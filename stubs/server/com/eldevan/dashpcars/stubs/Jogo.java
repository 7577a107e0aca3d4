// STAND-IN, not the real thing: a small replacement for the PC racing game's HTTP API (the game cannot be had here).
// Serves GET /crest/v1/api on 127.0.0.1:8080 as a JSON object like the game's, whose carState.mSpeed (metres per
// second) is the speed given at start; gear and rpm are worked out from that speed. Other paths give 404.
package com.eldevan.dashpcars.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;

public class Jogo implements HttpHandler {
    static final String CHAVE = "dashpcars.jogo", VELOCIDADE = "dashpcars.jogo.velocidade"; // both in System properties

    /** Starts the API with this speed in m/s; if it is already running, only its speed changes. */
    public static synchronized void iniciar(double velocidadeMs) {
        if (!Double.isFinite(velocidadeMs)) throw new IllegalArgumentException("velocidade inválida: " + velocidadeMs);
        System.setProperty(VELOCIDADE, Double.toString(velocidadeMs));
        ServidorWeb.subir(CHAVE, 8080, Jogo::new);
    }

    public static synchronized void parar() {
        ServidorWeb.descer(CHAVE);
        System.clearProperty(VELOCIDADE);
    }

    public static void main(String[] a) {
        iniciar(a.length > 0 ? Double.parseDouble(a[0]) : 27.78);
        ServidorWeb.esperar();
    }

    @Override public void handle(HttpExchange x) throws IOException {
        if (!x.getRequestURI().getPath().equals("/crest/v1/api")) { ServidorWeb.responder(x, 404, "text/plain", "Not Found"); return; }
        ServidorWeb.responder(x, 200, "application/json; charset=utf-8", estado(Double.parseDouble(System.getProperty(VELOCIDADE, "0"))));
    }

    static String estado(double v) {
        double kmh = Math.abs(v) * 3.6;
        int marcha = v < -0.1 ? -1 : v <= 0.1 ? 0 : Math.min(6, 1 + (int) (kmh / 50));
        int rpm = marcha <= 0 ? (marcha == 0 ? 900 : 2000) : (int) Math.min(7500, 2500 + (kmh - 50 * (marcha - 1)) * 100);
        return "{\"buildinfo\":{\"mVersion\":\"0.1\",\"mBuildNumber\":1,\"mBuildVersion\":\"stand-in\"},"
            + "\"gameStates\":{\"mGameState\":2,\"mSessionState\":5,\"mRaceState\":2},"
            + "\"carState\":{\"mSpeed\":" + v + ",\"mRpm\":" + rpm + ",\"mMaxRPM\":7500,\"mGear\":" + marcha + ",\"mNumGears\":6}}";
    }
}
