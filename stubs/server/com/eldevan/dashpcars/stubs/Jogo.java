// STAND-IN, not the real thing: a small replacement for the PC racing game's HTTP API (the game cannot be had here).
// Serves GET /crest/v1/api on 127.0.0.1:8080 as a JSON object like the game's, whose carState.mSpeed (metres per
// second) is the speed given at start. Other paths give 404.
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
        return "{\"carState\":{\"mSpeed\":" + v + "}}";
    }
}
