/*
 * Reads the first line served at the config's Update.url once, on construction; an IOException or
 * an empty reply leaves it null, which counts as not connected.
 */
package com.velroria.utils.UpdateChecker;

import com.velroria.utils.Utilities;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

public class UpdateChecker {

	private final Utilities plugin;
	private String latestVersion;

	public UpdateChecker(Utilities plugin) {
		this.plugin = plugin;
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(plugin.getConfig().getString("Update.url")).openStream()))) {
			latestVersion = reader.readLine();
		} catch (IOException e) {
			latestVersion = null;
		}
	}

	public boolean isConnected() {
		return latestVersion != null;
	}

	public boolean hasUpdate() {
		// This is plain string inequality, so a remote 1.3 against a local 1.4 still counts as an
		// update.
		return isConnected() && !latestVersion.equals(plugin.getDescription().getVersion());
	}

	public String getLatestVersion() {
		return latestVersion;
	}
}
