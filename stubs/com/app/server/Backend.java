/** Stand-in for the app's backend: a small in-memory HTTP server on this machine (port 8080 when run alone). */
package com.app.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.*;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.*;
import java.util.zip.*;

public class Backend implements HttpHandler {
	private static final JSONObject DATA = JSON.parseObject("{'/protocols':{urls:{privacy:'/protocol/privacy'}},"
			+ "'/protocol/privacy':{content:'privacy'},'/adverts':{images:['/ad/1.png','/ad/2.png']},"
			+ "'/themes':{themes:[{id:'1',color:'#E53935'},{id:'2',color:'#1E88E5'}]},'/theme/1':{id:'1',color:'#E53935'},'/theme/2':{id:'2',color:'#1E88E5'},"
			+ "'/regions/0':{list:[{id:'11',name:'Beijing'},{id:'44',name:'Guangdong'}]},'/regions/44':{list:[{id:'4401',name:'Guangzhou'},{id:'4403',name:'Shenzhen'}]}}");
	public final Map<String, String> codes = new HashMap<>();
	public final List<String> feedback = new ArrayList<>();
	private final Map<String, JSONObject> users = new HashMap<>();
	private final Map<Object, JSONObject> sessions = new HashMap<>();
	private HttpServer server;

	public static void main(String[] args) throws IOException {
		new Backend().start(8080);
	}

	public int start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this);
		server.start();
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public synchronized void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		if (path.equals("/bundle/latest")) {
			exchange.sendResponseHeaders(200, 0);
			ZipOutputStream zip = new ZipOutputStream(exchange.getResponseBody());
			zip.putNextEntry(new ZipEntry("pages/main.js"));
			zip.close();
			return;
		}
		JSONObject in = JSON.parseObject(exchange.getRequestBody(), JSONObject.class);
		JSONObject user = sessions.get(in.get("sid"));
		JSONObject out = new JSONObject().fluentPut("error", 0);
		String code = in.getString("code");
		String mobile = in.getString("mobile");
		String key = in.containsKey("id") ? path + "/" + in.get("id") : path;
		if (path.equals("/code")) {
			codes.put(mobile, "" + new Random().nextInt(1000000));
		} else if (path.equals("/bind") && code.equals(codes.get(mobile)) && sessions.containsKey(in.get("bind_sid"))) {
			sessions.get(in.get("bind_sid")).put("mobile", mobile);
		} else if (path.equals("/login") && code != null) {
			users.putIfAbsent(code, new JSONObject().fluentPut("id", "" + users.size()));
			String sid = UUID.randomUUID().toString();
			sessions.put(sid, users.get(code));
			out.fluentPutAll(users.get(code)).put("sid", sid);
		} else if (path.equals("/info") && user != null) {
			out.putAll(user);
		} else if (path.equals("/logout") && user != null) {
			sessions.remove(in.get("sid"));
		} else if (path.equals("/feedback") && user != null) {
			feedback.add(in.getString("content"));
			user.put("unread", true);
		} else if (path.equals("/message") && user != null) {
			out.put("hasNew", user.remove("unread") != null);
		} else if (path.matches("/app|/bundle")) {
			if ("1.1".compareTo(in.getString("version")) > 0) {
				out.put("url", path + "/latest");
			}
		} else if (DATA.containsKey(key)) {
			out.putAll(DATA.getJSONObject(key));
		} else {
			out.fluentPut("error", 1).put("error_reason", "refused: " + path);
		}
		byte[] body = out.toJSONString().getBytes("UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}
}
