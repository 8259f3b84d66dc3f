package com.telmelix.fruittarget.library;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Calls to the game's score server.
 */
public class UserFunctions {

	/**
	 * Asks the server for the score details of the given id. The answer holds "scoreDetailMap",
	 * the scores highest first.
	 */
	public JSONObject getScoreDetail(long id) throws IOException, JSONException {
		// The server is this machine unless the system property fruittarget.server names another.
		String server = System.getProperty("fruittarget.server", "http://127.0.0.1:8080");
		try (InputStream in = new URL(server + "/getScoreDetail?id=" + id).openStream();
				Scanner scanner = new Scanner(in, "UTF-8")) {
			return new JSONObject(scanner.useDelimiter("\\A").next());
		}
	}
}
