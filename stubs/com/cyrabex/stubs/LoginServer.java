package com.cyrabex.stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/** Stand-in for the merchant login server, which can't be had here: accounts are "user:opId" -> password. */
public class LoginServer {

    private final HttpServer server;

    public LoginServer(int port, Map<String, String> accounts) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/login", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next().split("&")) {
                String[] field = pair.split("=", 2);
                form.put(field[0], URLDecoder.decode(field[1], "UTF-8"));
            }
            boolean matches = form.get("password").equals(accounts.get(form.get("username") + ":" + form.get("opId")));
            byte[] body = (matches ? "{\"code\":0}" : "{\"code\":1,\"msg\":\"Wrong account or password\"}").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }
}
